/*
 * Counts sacrifices of one mineral type towards targetQuantity and ties the goal to a free altar
 * planet. When the game controller is set, and again on event 13, checkToFindAltar claims the
 * first player AltarPlanet whose sacrifice type is -1 and gives it this goal's mineral type; event
 * 12 for that altar drops the link. Sacrifices count from event 1 with a matching Mineral and, for
 * mineral type 6 only, from event 11. On completion the linked altar is set back to -1, and for
 * type 5 on difficulty 2 or above a one-time message script is queued.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.OneTimeInfo;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.AltarPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcImmediately;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalSacrificeMinerals extends AbstractGoal {

    /**
     * The altar claimed by this goal, or null. saveTo does not write it; it is searched for again
     * whenever setGameController runs or event 13 arrives.
     */
    AltarPlanet linkedAltar;
    int sacrificeMineralType, currentSacrificeCount, targetQuantity;


    public GoalSacrificeMinerals(int sacrificeMineralType, int targetQuantity) {
        this.sacrificeMineralType = sacrificeMineralType;
        this.targetQuantity = targetQuantity;
        resetLinkedAltar();
        currentSacrificeCount = 0;
    }


    @Override
    public void checkCompletion() {
        // Once the target is reached, every call runs all three steps; the one-time flag keeps the
        // message from being queued twice.
        if (currentSacrificeCount < targetQuantity) return;
        markAsCompleted();
        checkToDisableAltar();
        checkToShowOneTimeInfoAboutPalaceOnHardDifficulty();
    }


    private void checkToDisableAltar() {
        if (linkedAltar == null) return;
        // Writing -1 frees the altar, and -1 is exactly the value checkToFindAltar looks for, so
        // another goal can claim it.
        linkedAltar.setSacrificeType(-1);
    }


    private void checkToShowOneTimeInfoAboutPalaceOnHardDifficulty() {
        OneTimeInfo oneTimeInfo = OneTimeInfo.getInstance();
        // The message needs three things: the one-time flag still set, difficulty at least 2, and
        // mineral type 5.
        if (!oneTimeInfo.aboutPalaceOnHardDifficulty) return;
        if (GameRules.difficulty < 2) return;
        if (sacrificeMineralType != 5) return;

        // The flag is cleared and saved before the script is added, so the message is queued only
        // once even across sessions.
        oneTimeInfo.aboutPalaceOnHardDifficulty = false;
        oneTimeInfo.save();

        SaShowMessage showMessage = new SaShowMessage("one_time_palace_on_hard");
        RcImmediately immediately = new RcImmediately(scenario);
        // Pairs the show-message action with an immediate condition, so the message is meant to
        // appear right away.
        ScriptYio script = new ScriptYio(showMessage, immediately);
        scenario.addScript(script);
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        switch (event) {
            default:
                break;

            case 1:
                // Event 1 may carry objects that are not minerals, and those are ignored.
                if (!(gameObject instanceof Mineral)) {
                    return;
                }
                Mineral sacrificedMineral = (Mineral) gameObject;
                if (sacrificedMineral.getType() != sacrificeMineralType) return;
                currentSacrificeCount++;
                break;

            case 11:
                // Event 11 counts only for a goal whose type is 6, adding one per event.
                if (sacrificeMineralType != 6) return;
                currentSacrificeCount++;
                break;

            case 12:
                // Compares by identity: only the altar this goal claimed breaks the link, and
                // events for other altars are ignored.
                if (gameObject != linkedAltar) return;
                resetLinkedAltar();
                break;

            case 13:
                // Searches again for a free altar, which has an effect only while none is linked.
                checkToFindAltar(gameController);
                break;
        }
    }


    private void resetLinkedAltar() {
        linkedAltar = null;
    }


    @Override
    protected String getUpdatedProgressString() {
        return currentSacrificeCount + "/" + targetQuantity;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_sacrifice_minerals";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_sacrifice_minerals") + " '" + Mineral.getName(sacrificeMineralType) + "'";
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.SACRIFICE;
    }


    @Override
    public int[] getParameters() {
        return new int[]{
                targetQuantity,
                sacrificeMineralType
        };
    }


    @Override
    public void setParameters(int[] params) {
        targetQuantity = params[0];
        sacrificeMineralType = params[1];
    }


    @Override
    public boolean isDoable() {
        // Doable only when no other sacrifice goal in the scenario uses the same mineral type; for
        // example, two type-3 goals each report the other and are both rejected.
        return !isThereSimilarGoal();
    }


    private boolean isThereSimilarGoal() {
        for (AbstractGoal goal : scenario.getGoals()) {
            // Skipping itself keeps the goal from matching its own type.
            if (goal == this) continue;
            if (!(goal instanceof GoalSacrificeMinerals)) continue;
            GoalSacrificeMinerals sm = (GoalSacrificeMinerals) goal;
            if (isGoalSimilar(sm)) return true;
        }
        return false;
    }


    private boolean isGoalSimilar(GoalSacrificeMinerals sm) {
        return sm.sacrificeMineralType == sacrificeMineralType;
    }


    public int getSacrificeMineralType() {
        return sacrificeMineralType;
    }


    @Override
    public void saveTo(NodeYio<String, String> data) {
        super.saveTo(data);
        data.addChild("mineral_type", Integer.valueOf(sacrificeMineralType));
        data.addChild("total_number", Integer.valueOf(targetQuantity));
        data.addChild("current_count", Integer.valueOf(currentSacrificeCount));
    }


    @Override
    public void loadFrom(NodeYio<String, String> data) {
        super.loadFrom(data);
        sacrificeMineralType = data.getChild("mineral_type").getIntValue();
        targetQuantity = data.getChild("total_number").getIntValue();
        currentSacrificeCount = data.getChild("current_count").getIntValue();
    }


    @Override
    public void setGameController(GameController gameController) {
        super.setGameController(gameController);
        // The altar search needs the controller's list of player planets, so it runs here and not
        // in the constructor.
        checkToFindAltar(gameController);
    }


    private void checkToFindAltar(GameController gameController) {
        // An existing link is kept, a missing controller stops the search, and for type 5 no altar
        // is claimed while the player owns a type-13 planet.
        if (linkedAltar != null) return;
        if (gameController == null) return;
        if (sacrificeMineralType == 5 && levelHasPalace()) return;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!(planet instanceof AltarPlanet)) continue;
            AltarPlanet altar = (AltarPlanet) planet;
            // -1 marks an altar no goal has claimed; claiming it writes this goal's type, so later
            // searches by other goals skip it.
            if (altar.getSacrificeType() != -1) continue;

            // otherwise, we found our altar
            altar.setSacrificeType(sacrificeMineralType);
            linkedAltar = altar;
            return;
        }
    }


    private boolean levelHasPalace() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            // Returns true at the first player planet whose type is 13.
            if (planet.getType() != 13) continue;
            return true;
        }
        return false;
    }


    public int getCurrentSacrificeCount() {
        return currentSacrificeCount;
    }


    public int getTargetQuantity() {
        return targetQuantity;
    }


    @Override
    protected String encodeAdditionalInfo() {
        // The order here is type then quantity, the reverse of getParameters; for example, type 4
        // with quantity 10 encodes as "4 10", which decodeAdditionalInfo splits back in the same
        // order.
        return "" + sacrificeMineralType + " " + targetQuantity;
    }


    @Override
    protected void decodeAdditionalInfo(String additionalInfoEncoded) {
        String[] split = additionalInfoEncoded.split(" ");
        sacrificeMineralType = Integer.valueOf(split[0]);
        targetQuantity = Integer.valueOf(split[1]);
    }
}
