/*
 * Opens the message dialog for a stored message key. The key is saved and restored as
 * "message_key" next to the base type.
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class SaShowMessage extends ScriptAction{


    String messageKey;


    @Override
    public void execute() {
        // ScriptsManager does not run any script while this dialog is visible, so a shown message
        // holds back later scripts.
        Scenes.messageDialog.createMessage(messageKey);
    }


    public SaShowMessage(String messageKey) {
        this.messageKey = messageKey;
    }


    @Override
    protected void initType() {
        type = TYPE_SHOW_MESSAGE;
    }


    @Override
    public void saveTo(NodeYio<String, String> tree) {
        super.saveTo(tree);

        tree.addChild("message_key", messageKey);
    }


    /**
     * ScriptActionFactory builds this action with a null key, so the key comes from the tree here.
     */
    @Override
    public void loadFrom(NodeYio<String, String> tree) {
        super.loadFrom(tree);

        messageKey = tree.getChild("message_key").getValue();
    }
}
