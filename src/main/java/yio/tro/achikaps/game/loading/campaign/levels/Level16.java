/*
 * Sets up a short defence stage with enemies on, won by surviving three waves. Nine planets are
 * placed in a three-by-three block around the centre. addMinerals stocks them by type: each type
 * 16 planet gets one mineral set and each type 10 planet another, while the central type 0 planet
 * gets none.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level16 extends Level{
    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = true;

        // maxWaveDelay is 60*30 = 1800 and minWaveDelay is 60*12 = 720, which keeps the lower
        // bound below the upper.
        GameRules.firstWaveNumber = 20;
        GameRules.waveDelta = 900;
        GameRules.maxWaveDelay = 60 * 30;
        GameRules.minWaveDelay = 60 * 12;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(1);

        goals[0] = new GoalSurviveWaves(3);

        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_16_hello", immediately());
        addShowMessageScript("lvl_16_laser_good", immediately());
        addShowMessageScript("lvl_16_laser_bad", immediately());
    }


    @Override
    public void addPlanets() {
        spawnPlanet(0, 50, 50);
        spawnPlanet(10, 50, 52);
        spawnPlanet(16, 53, 52);
        spawnPlanet(16, 53, 50);
        spawnPlanet(16, 53, 48);
        spawnPlanet(10, 50, 48);
        spawnPlanet(16, 47, 48);
        spawnPlanet(16, 47, 50);
        spawnPlanet(16, 47, 52);
    }


    @Override
    public void addUnits() {
        spawnUnits(10);
    }


    @Override
    public void addMinerals() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            // The two checks are independent, but a planet has one type, so at most one applies.
            // Six planets match 16 and two match 10.
            if (planet.getType() == 16) {
                spawnMinerals(planet, 7, 2);
            }
            if (planet.getType() == 10) {
                spawnMinerals(planet, 8, 3);
            }
        }
    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 16;
    }
}
