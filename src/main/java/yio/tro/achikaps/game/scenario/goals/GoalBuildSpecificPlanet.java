/*
 * Completes after a planet of planetType is reported through event code 7. notifyAboutEvent only
 * raises the done flag, and the next polled checkCompletion turns that flag into completion. done
 * is kept in the saved tree so a reload keeps a match already seen, while encode carries only
 * planetType.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalBuildSpecificPlanet extends AbstractGoal{

    int planetType;
    boolean done;


    public GoalBuildSpecificPlanet(int planetType) {
        this.planetType = planetType;
    }


    @Override
    public void checkCompletion() {
        // Completion waits for polling, so between the event and the next poll the goal is not yet
        // complete.
        if (done) {
            markAsCompleted();
        }
    }


    @Override
    protected String getUpdatedProgressString() {
        // Based on complete rather than done, so the text stays "0/1" until a poll has marked the
        // goal complete.
        if (!complete) {
            return "0/1";
        } else {
            return "1/1";
        }
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_build_specific_planet";
    }


    @Override
    public void updateName() {
        // A throwaway planet of planetType is created only to read its display name for the goal
        // title.
        Planet planet = PlanetFactory.createPlanet(gameController, planetType);
        name = languagesManager.getString("goal_build_specific_planet") + " '" + planet.getName() + "'";
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.BUILD_SPECIFIC_PLANET;
    }


    @Override
    public int[] getParameters() {
        return new int[]{planetType};
    }


    @Override
    public void setParameters(int[] params) {
        planetType = params[0];
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        switch (event) {
            case 7:
                // The event must carry a Planet, or this cast throws ClassCastException; other
                // event codes are ignored.
                Planet planet = (Planet) gameObject;
                if (planet.getType() == planetType) {
                    done = true;
                }
                break;
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);
        rootNode.addChild("planet_type", planetType);
        rootNode.addChild("done", done);

    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);
        planetType = rootNode.getChild("planet_type").getIntValue();
        done = rootNode.getChild("done").getBooleanValue();
    }


    @Override
    protected String encodeAdditionalInfo() {
        return "" + planetType;
    }


    @Override
    protected void decodeAdditionalInfo(String encodedString) {
        planetType = Integer.valueOf(encodedString);
    }


    @Override
    public boolean isDoable() {
        return true;
    }
}
