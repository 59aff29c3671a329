/*
 * Builds a map with enemies and electricity off whose one goal is building units. addPlanets keeps
 * references to several type 0 planets and the type 12 planet in fields, so that addUnits and
 * addMinerals can place units and minerals on those exact planets. Both of those methods rely on
 * addPlanets having run first; otherwise they pass null planets.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;

public class LevelByNilesandstuffTwo extends AbstractUserLevel {

    /**
     * Set in addPlanets and read in addUnits and addMinerals.
     */
    private Planet platformTopOne;
    private Planet platformNearPalace, monument;
    private Planet platformBottomOne, platformBottomTwo, platformTopTwo;


    @Override
    public void setupGameRules() {
        // Only palace timing is set here; the wave fields are left as GameRules holds them when
        // this runs.
        GameRules.electricityEnabled = false;
        GameRules.enemiesEnabled = false;
        GameRules.palaceDelta = 720;
        GameRules.palaceMaxDelay = 7200;
        GameRules.palaceMinDelay = 2100;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(1);
        goals[0] = new GoalBuildUnits(20);
        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnPlanet(2, 49.3, 23.2);

        spawnObstacle(61.4, 23.2, 3);

        spawnObstacle(64.0, 20.2, 10);

        spawnObstacle(63.8, 16.3, 14);

        spawnObstacle(47.9, 11.4, 17);

        spawnObstacle(64.4, 24.6, 17);

        spawnObstacle(73.9, 28.2, 25);

        spawnObstacle(39.1, 7.1, 25);

        spawnObstacle(41.9, 17.6, 25);

        platformTopOne = spawnPlanet(0, 56.2, 41.5);

        platformTopTwo = spawnPlanet(0, 56.2, 35.4);

        platformNearPalace = spawnPlanet(0, 47.7, 31.1, false);

        spawnPlanet(13, 43.5, 31.2);

        platformBottomOne = spawnPlanet(0, 55.5, 17.1, false);

        platformBottomTwo = spawnPlanet(0, 55.7, 23.6, false);

        // The Link returned by linkLastTwoPlatforms is retyped to 1 at once, so no later loop is
        // needed for it.
        linkLastTwoPlatforms().setType(1);

        monument = spawnPlanet(12, 70.9, 19.3);

    }


    @Override
    public void addUnits() {
        // All six units are created on the same planet, platformTopOne.
        for (int i = 0; i < 6; i++) {
            UnitFactory.createUnit(gameController, platformTopOne);
        }
    }


    @Override
    public void addMinerals() {
        // Each of the six stored planets gets exactly one spawnMinerals call.
        spawnMinerals(platformNearPalace, 5, 1);
        spawnMinerals(platformTopOne, 0, 2);
        spawnMinerals(platformTopTwo, 1, 3);
        spawnMinerals(platformBottomOne, 1, 5);
        spawnMinerals(platformBottomTwo, 0, 2);
        spawnMinerals(monument, 5, 3);
    }


    @Override
    public String getAuthorName() {
        return "Quillmarsh";
    }


    @Override
    public String getMapKey() {
        return "quillmarsh2";
    }


    @Override
    public String getMapName() {
        return "Quillmarsh 2";
    }
}
