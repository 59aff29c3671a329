/*
 * Sets up an enemy-free stage won by meeting a GoalBurnMineral target built from 50 and 1. Two
 * messages are queued to show immediately. addPlanets lays out seven obstacles and a cluster of
 * nine type 0 and three type 8 planets. addMinerals then stocks only the type 0 player planets,
 * each with a random amount.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBurnMineral;

public class Level15 extends Level{
    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(1);

        goals[0] = new GoalBurnMineral(50, 1);

        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_15_hello", immediately());
        addShowMessageScript("lvl_15_more", immediately());
    }


    @Override
    public void addPlanets() {
        spawnObstacle(77, 73, 37);
        spawnObstacle(22, 77, 37);
        spawnObstacle(85, 32, 37);
        spawnObstacle(62, 11, 37);
        spawnObstacle(47, 14, 37);
        spawnObstacle(45, 21, 37);
        spawnObstacle(33, 21, 37);

        spawnPlanet(0, 48, 52);
        spawnPlanet(0, 53, 49);
        spawnPlanet(0, 51, 55);
        spawnPlanet(0, 49, 46);
        spawnPlanet(0, 45, 48);
        spawnPlanet(0, 43, 53);
        spawnPlanet(0, 57, 51);
        spawnPlanet(0, 56, 46);
        spawnPlanet(0, 48, 43);

        spawnPlanet(8, 50, 57);
        spawnPlanet(8, 53, 57);
        spawnPlanet(8, 54, 54);
    }


    @Override
    public void addUnits() {
        spawnUnits(21);
    }


    @Override
    public void addMinerals() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.getType() != 0) continue;
            // nextInt(4) yields 0 to 3, so the last argument falls between 6 and 9; a draw of 2,
            // for example, gives 8. The type check above skips each planet whose type is not 0, so
            // the type 8 planets receive nothing here.
            spawnMinerals(planet, 1, random.nextInt(4) + 6);
        }
    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 15;
    }
}
