/*
 * Base class for scenario goals. On each game tick, move drives periodic completion checks and
 * progress refreshes. After completion it drives a delayed death that hands control to child
 * goals. Subclasses supply the type, description, parameters and completion test through the
 * abstract methods, and set complete through markAsCompleted. The scenario is told about
 * completion, death and activation, and an optional listener hears about completion and
 * progress-text changes. setScenario must be called before the goal can complete, die or be
 * activated, since those paths call the scenario directly.
 */
package yio.tro.achikaps_bug.game.scenario.goals;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.GameObject;
import yio.tro.achikaps_bug.game.game_objects.RestorableYio;
import yio.tro.achikaps_bug.game.game_objects.SavableYio;
import yio.tro.achikaps_bug.game.scenario.Scenario;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.stuff.RepeatYio;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;

public abstract class Goal implements SavableYio, RestorableYio {

    public int id;
    String name;
    /**
     * Last progress text. It starts null, so the first updateProgressString always stores a value
     * and notifies the listener.
     */
    String progress;
    RepeatYio<Goal> repeatCheckCompletion;
    RepeatYio<Goal> repeatUpdateProgress;
    RepeatYio<Goal> repeatCheckToDie;
    Scenario scenario;
    String descriptionKey;
    /**
     * An inactive goal ignores move entirely. Goals added as children start inactive until their
     * parent dies.
     */
    boolean complete, active;
    public int goalType;
    /**
     * Optional; every call site checks it for null before use.
     */
    GoalListener listener;
    public static final int TYPE_BUILD_PLANETS = 1;
    public static final int TYPE_SACRIFICE = 2;
    public static final int TYPE_BUILD_SPECIFIC_PLANET = 3;
    public static final int TYPE_DISCOVER_MONUMENTS = 4;
    public static final int TYPE_BUILD_UNITS = 5;
    public static final int TYPE_CAPTURE_DEPOSITS = 6;
    public static final int TYPE_SURVIVE_WAVES = 7;
    public static final int TYPE_KILL_ENEMIES = 8;
    public static final int TYPE_PRODUCE_MINERALS = 9;
    public static final int TYPE_BURN_MINERAL = 10;
    public static final int TYPE_DO_SPECIFIC_ACTION = 11;
    public static final int TYPE_KILL_ENEMY_SPAWNERS = 12;
    public static final int TYPE_SACRIFICE_UNITS = 13;
    public static final int TYPE_DESTROY_ENEMY_BASE = 14;
    public static final int TYPE_DECREASE_POPULATION = 15;
    public static final int TYPE_SAVE_UP = 16;
    GameController gameController;
    ArrayList<Goal> children; // goals that get activated when this goal dies after completion
    LanguagesManager languagesManager;
    ArrayList<String> rewards;


    public abstract void setParameters(int[] parameters);


    public abstract int[] getParameters();


    public abstract void updateName();


    protected abstract void initGoalType();


    protected abstract void initDescription();


    protected abstract String getUpdatedProgressString();


    public abstract boolean isDoable();


    public abstract void checkCompletion();


    public abstract void notifyAboutEvent(int eventType, GameObject whoNotifies);


    /**
     * initGoalType and initDescription are abstract and run here, before a subclass's own field
     * initializers, so overrides must not rely on subclass fields being set yet.
     */
    public Goal() {
        languagesManager = LanguagesManager.getInstance();
        gameController = null;
        listener = null;
        active = true;
        complete = false;
        children = new ArrayList<>();
        rewards = new ArrayList<>();
        initGoalType();
        initDescription();
        initRepeats();
    }


    private void initRepeats() {
        repeatCheckCompletion = new RepeatYio<Goal>(this, 200) {
            @Override
            public void performAction() {
                parent.checkCompletion();
            }
        };

        repeatUpdateProgress = new RepeatYio<Goal>(this, 120) {
            @Override
            public void performAction() {
                parent.updateProgressString();
            }
        };

        repeatCheckToDie = new RepeatYio<Goal>(this, 120, 120) {
            @Override
            public void performAction() {
                parent.kill();
            }
        };
    }


    /**
     * Ends the goal: it stops reacting to move, the scenario is told, and each child is activated.
     * activate ignores children that are already active.
     */
    private void kill() {
        active = false;
        scenario.onGoalDeath(this);
        for (Goal child : children) {
            child.activate();
        }
    }


    /**
     * Per-tick driver. While the goal is incomplete, it advances the completion-check and
     * progress-refresh repeats. If complete became true during this call, completionActions runs
     * once, and later calls only advance the death repeat. If complete was set between calls, the
     * next call goes straight to the death branch and completionActions is not run.
     */
    public void move() {
        if (!active) return;

        if (isComplete()) {
            repeatCheckToDie.move();
        } else {
            repeatCheckCompletion.move();
            repeatUpdateProgress.move();

            if (isComplete()) {
                completionActions();
            }
        }
    }


    /**
     * The scenario is told first. The progress refresh comes before onGoalComplete, so the
     * listener may get onProgressUpdated with the final text before the completion callback.
     */
    private void completionActions() {
        scenario.onGoalCompletion(this);
        updateProgressString();
        if (listener != null) {
            listener.onGoalComplete(this);
        }
    }


    /**
     * The guard makes repeated activation a no-op, so the scenario hears onGoalActivated only when
     * the goal was inactive.
     */
    public void activate() {
        if (active) return;
        active = true;
        scenario.onGoalActivated(this);
        updateProgressString();
    }


    /**
     * The listener is notified only when the text actually changes. A new call that yields the
     * same string as before stores nothing and fires nothing.
     */
    public void updateProgressString() {
        String newProgressString = getUpdatedProgressString();
        if (newProgressString.equals(progress)) return;
        progress = newProgressString;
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
        // Refreshes progress first, so printing a goal can trigger onProgressUpdated.
        updateProgressString();
        return "[" + name + "(" + active + ", " + complete + "): " + progress + "]";
    }


    public void setListener(GoalListener listener) {
        this.listener = listener;
    }


    /**
     * Children are written only as a list of their ids under the children node, not as full goal
     * nodes.
     */
    @Override
    public void saveTo(NodeYio<String, String> nodeYio) {
        nodeYio.addChild("goal_type", goalType);
        nodeYio.addChild("description", descriptionKey);
        nodeYio.addChild("name", name);
        nodeYio.addChild("progress", progress);
        nodeYio.addChild("active", active);
        nodeYio.addChild("complete", complete);
        nodeYio.addChild("id", id);

        NodeYio<String, String> nodeChildren = nodeYio.addChild("children");
        for (Goal goal : children) {
            nodeChildren.addChild("id", goal.id);
        }
    }


    /**
     * goalType is not read back here; the constructor's initGoalType sets it.
     */
    @Override
    public void loadFrom(NodeYio<String, String> nodeYio) {
        name = nodeYio.getChild("name").getValue();
        descriptionKey = nodeYio.getChild("description").getValue();
        progress = nodeYio.getChild("progress").getValue();
        active = nodeYio.getChild("active").getBooleanValue();
        complete = nodeYio.getChild("complete").getBooleanValue();
        id = nodeYio.getChild("id").getIntValue();
    }


    @Override
    public void updateReferences() {

    }


    /**
     * A goal that is already complete takes no new children. The child is forced inactive, so it
     * only starts when this goal is killed.
     */
    public void addChild(Goal goal) {
        if (complete) return;
        goal.active = false;
        Yio.addToEndByIterator(children, goal);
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
