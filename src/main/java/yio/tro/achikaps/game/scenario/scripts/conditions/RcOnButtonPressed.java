/*
 * Ready condition that becomes true after the menu reports a press of the interface element with
 * the stored id. The constructor registers it as a menu listener, and once the flag is set by the
 * first matching press it stays set.
 */
package yio.tro.achikaps.game.scenario.scripts.conditions;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.menu.MenuControllerListener;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class RcOnButtonPressed extends ReadyCondition implements MenuControllerListener {

    int id;
    boolean isButtonPressed;


    public RcOnButtonPressed(Scenario scenario, int id) {
        super(scenario);

        this.id = id;
        scenario.getGameController().yioGdxGame.menuControllerYio.addListener(this);
        // Only button_id is saved, so a condition rebuilt from a save starts unpressed again.
        isButtonPressed = false;
    }


    @Override
    public boolean isReadyToExecute(GameController gameController) {
        return isButtonPressed;
    }


    @Override
    public boolean onButtonPressed(InterfaceElement interfaceElement) {
        // Returns true only for the first matching press; other elements and repeat presses return
        // false.
        if (interfaceElement.id != id) return false;
        if (isButtonPressed) return false;
        isButtonPressed = true;
        return true;
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        node.addChild("button_id", id);
    }


    @Override
    protected void initType() {
        type = TYPE_ON_BUTTON;
    }
}
