/*
 * Keeps the level's greeting texts, each under an integer key, and lets the editor add, edit and
 * remove them by key. The list round-trips through one string in which every entry ends with "@".
 * That string goes into level codes and into save nodes under the child "code". Outside editor
 * mode, onEndCreation turns each greeting into a scenario script that shows its message
 * immediately.
 */
package yio.tro.achikaps.game.editor;

import java.util.ArrayList;

import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcImmediately;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GreetingsManager implements EncodeableYio, SavableYio, RestorableYio {

    GameController gameController;
    public ArrayList<Greeting> greetings;


    public GreetingsManager(GameController gameController) {
        this.gameController = gameController;
        greetings = new ArrayList<>();
    }


    public void defaultValues() {
        greetings.clear();
    }


    public void addGreeting(String defaultValue) {
        Greeting greeting = new Greeting(this);
        greeting.setValue(defaultValue);
        greeting.setKey(getNewKey());
        greetings.add(greeting);
    }


    /**
     * The new key is one above the largest existing key, or 0 for an empty list; keys 0 and 4 give
     * 5. Removing the highest key lets it be reused.
     */
    private int getNewKey() {
        int res = -1;
        for (Greeting greeting : greetings) {
            if (res == -1 || greeting.key > res) {
                res = greeting.key;
            }
        }
        res++;
        return res;
    }


    /**
     * Linear search returning the first greeting with the key, or null when none has it.
     */
    public Greeting getGreeting(int key) {
        for (Greeting greeting : greetings) {
            if (greeting.key != key) continue;
            return greeting;
        }
        return null;
    }


    public void modifyGreeting(int key, String newValue) {
        Greeting greeting = getGreeting(key);
        if (greeting == null) return;
        greeting.setValue(newValue);
    }


    public void removeGreeting(int key) {
        Greeting greeting = getGreeting(key);
        if (greeting == null) return;
        removeGreeting(greeting);
    }


    private void removeGreeting(Greeting greeting) {
        greetings.remove(greeting);
    }


    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();
        for (Greeting greeting : greetings) {
            builder.append(greeting.encode());
            // Every entry, the last included, ends with "@", so an empty list encodes to an empty
            // string.
            builder.append("@");
        }
        return builder.toString();
    }


    @Override
    public void decode(String source) {
        if (source == null) return;
        // Any source shorter than six characters is ignored entirely, so "hi@" adds nothing.
        if (source.length() < 6) return;

        // Empty pieces, such as those between "@@", are skipped. Each piece is appended through
        // addGreeting with fresh keys, so existing greetings stay and decoded keys are renumbered.
        String[] split = source.split("@");
        for (String rawGreeting : split) {
            if (rawGreeting.length() == 0) continue;
            addGreeting(rawGreeting);
        }
    }


    public void onEndCreation() {
        // In the editor no scripts are added, so greetings do not pop up while editing.
        if (gameController.gameMode == GameMode.EDITOR) return;

        for (Greeting greeting : greetings) {
            // Each greeting gets its own script pairing a show-message action with an immediate
            // condition, added in list order.
            SaShowMessage showMessage = new SaShowMessage(greeting.value);
            RcImmediately requirement = new RcImmediately(gameController.scenario);
            ScriptYio script = new ScriptYio(showMessage, requirement);
            gameController.scenario.addScript(script);
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        decode(rootNode.getChild("code").getValue());
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        rootNode.addChild("code", encode());
    }


    @Override
    public void updateReferences() {

    }


    public void move() {

    }
}
