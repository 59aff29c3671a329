/*
 * Runs the life cycle shared by scenario goals, while each subclass supplies the completion test,
 * the progress text and the parameter encoding. move() polls completion and progress through
 * RepeatYio callbacks. Once the goal is complete, it informs the Scenario and the listener, and a
 * later repeat kills the goal, which deactivates it and activates its child goals. State is stored
 * as a NodeYio tree through saveTo/loadFrom, or as a string led by goalType through encode/decode.
 * setScenario must be called before move(), and so must setGameController for subclasses that read
 * the game.
 */
package yio.tro.achikaps.game.scenario.goals;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public abstract class AbstractGoal implements SavableYio, RestorableYio, EncodeableYio{

    GameController gameController;
    Scenario scenario;
    String descriptionKey, name, progress;
    public int goalType, id;
    boolean complete, active;
    GoalListener listener;
    ArrayList<AbstractGoal> children; // goals activated once this one is done
    RepeatYio<AbstractGoal> repeatCheckCompletion;
    RepeatYio<AbstractGoal> repeatUpdateProgress;
    LanguagesManager languagesManager;
    RepeatYio<AbstractGoal> repeatCheckToDie;
    ArrayList<String> rewards;


    /**
     * The init hooks run inside this constructor, before any subclass constructor body. They may
     * therefore only set constants such as goalType and descriptionKey, and must not read fields
     * that a subclass constructor assigns.
     */
    public AbstractGoal() {
        complete = false;
        listener = null;
        active = true;
        children = new ArrayList<>();
        languagesManager = LanguagesManager.getInstance();
        rewards = new ArrayList<>();
        initGoalType();
        initDescription();
        initRepeats();
    }


    protected abstract void decodeAdditionalInfo(String encodedString);


    protected abstract String encodeAdditionalInfo();


    /**
     * Each repeat is given this goal as its parent and calls back into it; move() decides which of
     * the three gets advanced.
     */
    private void initRepeats() {
        repeatCheckCompletion = new RepeatYio<AbstractGoal>(this, 200) {
            @Override
            public void performAction() {
                parent.checkCompletion();
            }
        };
        repeatUpdateProgress = new RepeatYio<AbstractGoal>(this, 60) {
            @Override
            public void performAction() {
                parent.updateProgressString();
            }
        };
        repeatCheckToDie = new RepeatYio<AbstractGoal>(this, 120, 120) {
            @Override
            public void performAction() {
                parent.kill();
            }
        };
    }


    /**
     * active goes false first, so move() returns early from then on and the kill is not repeated.
     * addChild made the children inactive, so each activate() call here goes through and notifies
     * the scenario.
     */
    private void kill() {
        active = false;
        scenario.onGoalDeath(this);

        for (AbstractGoal goalNode : children) {
            goalNode.activate();
        }
    }


    protected abstract void initDescription();


    protected abstract void initGoalType();


    public void move() {
        if (!active) return;

        if (isComplete()) {
            repeatCheckToDie.move();
            return;
        }

        repeatCheckCompletion.move();
        repeatUpdateProgress.move();

        // Checked again after polling so that completionActions runs in the call where the poll
        // set complete; later calls take the earlier branch, so it is not repeated.
        if (isComplete()) {
            completionActions();
        }
    }


    private void completionActions() {
        scenario.onGoalCompletion(this);
        updateProgressString();

        if (listener != null) {
            listener.onGoalComplete(this);
        }
    }


    public abstract void checkCompletion();


    public abstract int[] getParameters();


    public abstract void setParameters(int[] params);


    /**
     * Has no effect on a goal that is already active, so only goals made inactive, for example by
     * addChild, get activated here.
     */
    public void activate() {
        if (active) return;
        active = true;
        scenario.onGoalActivated(this);
        updateProgressString();
    }


    protected abstract String getUpdatedProgressString();


    public abstract void notifyAboutEvent(int event, GameObject gameObject);


    /**
     * progress starts null, so the first call always stores the string. After that the listener is
     * called only on a real change: "3/5" followed by "3/5" fires nothing.
     */
    public void updateProgressString() {
        String newProgress = getUpdatedProgressString();

        if (newProgress.equals(progress)) return;

        progress = newProgress;

        if (listener != null) {
            listener.onProgressUpdated(this);
        }
    }


    public boolean isComplete() {
        return complete;
    }


    public void markAsCompleted() {
        complete = true;
    }


    public abstract void updateName();


    public abstract boolean isDoable();


    public SliderBehavior getSliderBehavior() {
        return null;
    }


    public int getSliderMaxValue() {
        return 100;
    }


    public String getDescriptionKey() {
        return descriptionKey;
    }


    public String getName() {
        return name;
    }


    public String getProgress() {
        return progress;
    }


    @Override
    public String toString() {
        // Refreshing the progress here can fire onProgressUpdated as a side effect of printing.
        updateProgressString();
        return "[" + name + "(" + active + ", " + complete + "): " + progress + "]";
    }


    public void setListener(GoalListener listener) {
        this.listener = listener;
    }


    /**
     * progress must already be set, for example by updateProgressString, because contains is
     * called on it. Children are written as ids only, not as nested goals.
     */
    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        rootNode.addChild("goal_type", goalType);
        rootNode.addChild("description", descriptionKey);
        rootNode.addChild("name", name);

        // A progress text that contains a colon is stored as "-" instead of its own text.
        if (!progress.contains(":")) {
            rootNode.addChild("progress", progress);
        } else {
            rootNode.addChild("progress", "-");
        }

        rootNode.addChild("active", active);
        rootNode.addChild("complete", complete);
        rootNode.addChild("id", id);

        NodeYio<String, String> childrenNode = rootNode.addChild("children");
        for (AbstractGoal goalNode : children) {
            childrenNode.addChild("id", goalNode.id);
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        name = rootNode.getChild("name").getValue();
        descriptionKey = rootNode.getChild("description").getValue();
        progress = rootNode.getChild("progress").getValue();
        active = rootNode.getChild("active").getBooleanValue();
        complete = rootNode.getChild("complete").getBooleanValue();
        id = rootNode.getChild("id").getIntValue();
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public String encode() {
        return goalType + " " + encodeAdditionalInfo();
    }


    @Override
    public void decode(String encodedString) {
        // split drops trailing empty strings. A goal with empty additional info therefore encodes
        // as goalType plus a space, splits into one part, and is skipped here.
        if (encodedString.split(" ").length < 2) return;

        // Only the text after the first space is decoded, so the leading goalType is never read
        // back: "<goalType> 10 3" passes "10 3".
        decodeAdditionalInfo(encodedString.substring(encodedString.indexOf(" ") + 1));
    }


    public void addChild(AbstractGoal goalNode) {
        // Ignored once this goal is complete. The child is made inactive so that it waits until
        // this goal's kill() activates it.
        if (complete) return;
        goalNode.active = false;
        Yio.addToEndByIterator(children, goalNode);
    }


    public boolean isActive() {
        return active;
    }


    public void setGameController(GameController gameController) {
        this.gameController = gameController;
    }


    public void setActive(boolean active) {
        this.active = active;
    }


    public void setScenario(Scenario scenario) {
        this.scenario = scenario;
    }


    public void addReward(String reward) {
        Yio.addToEndByIterator(rewards, reward);
    }


    public ArrayList<String> getRewards() {
        return rewards;
    }
}
