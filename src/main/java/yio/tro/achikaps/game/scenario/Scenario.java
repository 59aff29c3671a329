package yio.tro.achikaps.game.scenario;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveMosquitoes;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.ScriptsManager;
import yio.tro.achikaps.stuff.RepeatYio;

/**
 * The goals and scripts of the current level. Goals are moved every tick and hear game events
 * while they are active; the level counts as complete once every goal is complete, and
 * GameController ends the match as a win then. Scripts are run by the scripts manager.
 */
public class Scenario {

    GameController gameController;
    ArrayList<AbstractGoal> goals;
    ScriptsManager scriptsManager;
    ArrayList<ScenarioListener> listeners;
    /**
     * Set by GameController once the win was shown without leaving the match, so it is not shown
     * again.
     */
    public boolean endProcessed;
    boolean complete;
    RepeatYio<Scenario> repeatCheckCompletion;


    public Scenario(GameController gameController) {
        this.gameController = gameController;
        goals = new ArrayList<>();
        scriptsManager = new ScriptsManager();
        listeners = new ArrayList<>();
        endProcessed = false;

        initRepeats();
        // With no goals yet, this makes a new scenario count as complete.
        updateCompleteState();
    }


    /**
     * Goals normally report their completion, but goals marked complete from outside do not, so
     * the state is also checked on a timer.
     */
    private void initRepeats() {
        repeatCheckCompletion = new RepeatYio<Scenario>(this, 60) {
            @Override
            public void performAction() {
                parent.updateCompleteState();
            }
        };
    }


    /**
     * Goals are walked by index, since a goal may add goals or scripts while it moves.
     */
    public void move() {
        // Goals and scripts do not run in the editor.
        if (gameController.gameMode == GameMode.EDITOR) return;
        for (int i = 0; i < goals.size(); i++) {
            goals.get(i).move();
        }

        scriptsManager.move();
        repeatCheckCompletion.move();
    }


    /**
     * The goal gets its scenario, controller, a unique id, its name and progress text before the
     * listeners hear of it, so views built for it show the right text.
     */
    public Scenario addGoal(AbstractGoal goal) {
        goal.setScenario(this);
        goal.setGameController(gameController);
        // Only a taken id is changed. For example, with ids 0, 1 and 4 already in use, a clashing
        // goal gets 5.
        if (!isGoalIdFree(goal.id, goal)) {
            goal.id = getNextGoalId();
        }
        Yio.addToEndByIterator(goals, goal);
        goal.updateName();
        goal.updateProgressString();

        // This runs before the listeners are told, so an unfinished goal marks the scenario
        // incomplete at once.
        updateCompleteState();

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onGoalAdded(goal);
        }

        return this;
    }


    /**
     * A goal loaded from a save keeps its id, so children and ready conditions that name it still
     * find it.
     */
    private boolean isGoalIdFree(int id, AbstractGoal exceptGoal) {
        for (AbstractGoal goal : goals) {
            // The goal itself is skipped, so re-adding a goal that is already in the list does not
            // change its id.
            if (goal == exceptGoal) continue;
            if (goal.id == id) return false;
        }
        return true;
    }


    private int getNextGoalId() {
        int maxId = -1;
        for (AbstractGoal goal : goals) {
            if (goal.id > maxId) maxId = goal.id;
        }
        return maxId + 1;
    }


    public void removeGoal(AbstractGoal goal) {
        Yio.removeByIterator(goals, goal);
        // Removing the only unfinished goal makes the scenario complete.
        updateCompleteState();
    }


    public ArrayList<AbstractGoal> getGoals() {
        return goals;
    }


    /**
     * Scripts keep an id given here, unique like goal ids, so saved conditions can refer to them.
     */
    public void addScript(ScriptYio scriptYio) {
        scriptYio.setGameController(gameController);
        if (!isScriptIdFree(scriptYio.id, scriptYio)) {
            scriptYio.id = getNextScriptId();
        }
        scriptsManager.addScript(scriptYio);
    }


    private boolean isScriptIdFree(int id, ScriptYio exceptScript) {
        for (ScriptYio scriptYio : scriptsManager.getScripts()) {
            if (scriptYio == exceptScript) continue;
            if (scriptYio.id == id) return false;
        }
        return true;
    }


    private int getNextScriptId() {
        int maxId = -1;
        for (ScriptYio scriptYio : scriptsManager.getScripts()) {
            if (scriptYio.id > maxId) maxId = scriptYio.id;
        }
        return maxId + 1;
    }


    public ArrayList<ScriptYio> getScripts() {
        return scriptsManager.getScripts();
    }


    public void notifyAboutEvent(int event) {
        // Goals hear such events with a null game object.
        notifyAboutEvent(event, null);
    }


    /**
     * Only active goals that are not complete yet hear events, so a goal waiting behind another
     * in a chain counts nothing before its turn.
     */
    public void notifyAboutEvent(int event, GameObject gameObject) {
        if (gameController.gameMode == GameMode.EDITOR) return;
        for (int i = 0; i < goals.size(); i++) {
            AbstractGoal goal = goals.get(i);
            // Inactive goals are skipped here, unlike in areThereOnlyMosquitoeGoals.
            if (!goal.isActive()) continue;
            if (goal.isComplete()) continue;

            goal.notifyAboutEvent(event, gameObject);
        }
    }


    /**
     * Reward scripts usually wait for a goal, so they are checked sooner after one completes.
     */
    public void onGoalCompletion(AbstractGoal goal) {
        updateCompleteState();
        scriptsManager.forceScriptsToFasterExecution();
    }


    public void onGoalActivated(AbstractGoal goal) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onGoalActivated(goal);
        }
    }


    public void onGoalDeath(AbstractGoal goal) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onGoalDeath(goal);
        }
    }


    private void updateCompleteState() {
        for (AbstractGoal goal : goals) {
            if (!goal.isComplete()) {
                complete = false;
                return;
            }
        }
        complete = true;
    }


    /**
     * True when every goal is complete. A scenario without goals counts as complete, so callers
     * that need goals check the goal list as well.
     */
    public boolean isComplete() {
        return complete;
    }


    /**
     * Goals marked here do not report it, so completion only shows at the next timed check or
     * after forceFasterCompletionCheck.
     */
    public void markAllGoalsAsCompleted() {
        for (AbstractGoal goal : goals) {
            goal.markAsCompleted();
        }
    }


    public void markAllScriptsAsDone() {
        for (ScriptYio scriptYio : scriptsManager.getScripts()) {
            scriptYio.markAsDone();
        }
    }


    /**
     * Makes the next completion check come on the next move instead of after the full period.
     */
    public void forceFasterCompletionCheck() {
        repeatCheckCompletion.setCountDown(1);
        scriptsManager.forceScriptsToFasterExecution();
    }


    /**
     * True when the goals still to be done are all mosquito goals, and there is at least one.
     */
    public boolean areThereOnlyMosquitoeGoals() {
        // Inactive mosquito goals that are not complete count here too, while
        // forceMosquitoeGoalThreat skips them.
        boolean found = false;
        for (AbstractGoal goal : goals) {
            if (goal.isComplete()) continue;
            if (!(goal instanceof GoalSurviveMosquitoes)) return false;
            found = true;
        }
        return found;
    }


    /**
     * Starts the mosquito attack of every active mosquito goal at once instead of after its timer.
     */
    public void forceMosquitoeGoalThreat() {
        for (AbstractGoal goal : goals) {
            if (!goal.isActive()) continue;
            if (goal.isComplete()) continue;
            if (!(goal instanceof GoalSurviveMosquitoes)) continue;

            ((GoalSurviveMosquitoes) goal).forceThreat();
        }
    }


    public void addListener(ScenarioListener listener) {
        // A listener added twice would hear every event twice, so a second add is ignored.
        if (listeners.contains(listener)) return;
        Yio.addToEndByIterator(listeners, listener);
    }


    public GameController getGameController() {
        return gameController;
    }
}
