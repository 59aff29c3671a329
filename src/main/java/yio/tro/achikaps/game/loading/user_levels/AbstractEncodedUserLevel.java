/*
 * Base for user levels built from one level-code string: the decode manager reads the map size and
 * places the planets from it, while goals, rules and units stay empty.
 */
package yio.tro.achikaps.game.loading.user_levels;

public abstract class AbstractEncodedUserLevel extends AbstractUserLevel{


    @Override
    public abstract String getAuthorName();
    @Override
    public abstract String getMapName();
    public abstract String getLevelCode();


    @Override
    public void setupMapSize() {
        // Map size and planets both come from getLevelCode, so that method must return the same
        // code each time it is called.
        mapSize = gameController.decodeManager.extractLevelSize(getLevelCode());
    }


    @Override
    public void addGoals() {

    }


    @Override
    public void setupGameRules() {

    }


    @Override
    public void addPlanets() {
        gameController.decodeManager.perform(getLevelCode());
    }


    @Override
    public int getCampaignIndex() {
        return -1;
    }


    @Override
    public void addUnits() {

    }
}
