/*
 * Tracks a goal that completes once the stored amount of one mineral type reaches a target. The
 * amount is refreshed from gameController.countMinerals through a RepeatYio helper that
 * checkCompletion moves, so completion and the progress text both use the last refreshed count
 * rather than a live query. State is written in two forms: saveTo and loadFrom keep target, type
 * and count, while the encoded info string keeps only target and type.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalSaveUp extends AbstractGoal {

    int mineralType;
    int target;
    int count;
    RepeatYio<GoalSaveUp> repeatUpdateCount;


    public GoalSaveUp(int mineralType, int count) {
        this.mineralType = mineralType;
        target = count;
        this.count = 0;
        repeatUpdateCount = new RepeatYio<GoalSaveUp>(this, 4) {
            @Override
            public void performAction() {
                ((GoalSaveUp)parent).updateCount();
            }
        };
    }


    private void updateCount() {
        // Overwrites count with the current total, so it can fall as well as rise; the goal
        // completes only on a check where the refreshed value is at least target.
        count = gameController.countMinerals(mineralType);
    }


    @Override
    public void checkCompletion() {
        // Moving the helper first lets any refresh that is due land before the comparison below.
        repeatUpdateCount.move();
        if (count >= target) markAsCompleted();
    }


    @Override
    protected String getUpdatedProgressString() {
        return count + "/" + target;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_save_up";
    }


    @Override
    public void notifyAboutEvent(int eventType, GameObject gameObject) {

    }


    @Override
    public boolean isDoable() {
        return true;
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_save_up") + " '" + Mineral.getName(mineralType) + "'";
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.SAVE_UP;
    }


    @Override
    public void saveTo(NodeYio<String, String> stringStringNodeYio) {
        super.saveTo(stringStringNodeYio);
        stringStringNodeYio.addChild("target", target);
        stringStringNodeYio.addChild("mineral_type", mineralType);
        stringStringNodeYio.addChild("count", count);
    }


    @Override
    public void loadFrom(NodeYio<String, String> stringStringNodeYio) {
        super.loadFrom(stringStringNodeYio);
        target = stringStringNodeYio.getChild("target").getIntValue();
        mineralType = stringStringNodeYio.getChild("mineral_type").getIntValue();
        count = stringStringNodeYio.getChild("count").getIntValue();
    }


    @Override
    protected String encodeAdditionalInfo() {
        // Space-separated, e.g. a target of 50 for type 3 gives "50 3"; count is not part of this
        // string.
        return target + " " + mineralType;
    }


    @Override
    protected void decodeAdditionalInfo(String source) {
        String[] pieces = source.split(" ");
        // Pieces follow encodeAdditionalInfo's order, target first and then mineral type, while
        // count keeps whatever value it already held.
        target = Integer.valueOf(pieces[0]);
        mineralType = Integer.valueOf(pieces[1]);
    }


    @Override
    public int[] getParameters() {
        return new int[0];
    }


    @Override
    public void setParameters(int[] parameters) {

    }
}
