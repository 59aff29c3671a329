/*
 * Configures campaign level 46 on a size-2 map, with enemies, electricity and ammunition switched
 * on and difficulty set to 2. Waves and palace events get explicit timings. There are four goals:
 * surviving waves, two separate mineral sacrifices and capturing deposits. The small base lies
 * along a row of type-0 planets near y 55, and the level starts with 25 units plus extra minerals.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalCaptureDeposits;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level46 extends Level{

    @Override
    public void setupGameRules() {
        // All three feature switches are set explicitly because GameRules is static. Any field
        // left unset would keep the value from the previously loaded level.
        GameRules.enemiesEnabled = true;
        GameRules.electricityEnabled = true;
        GameRules.ammunitionEnabled = true;
        GameRules.palaceFirstCount = 0;
        GameRules.palaceMaxDelay = 3600;
        GameRules.palaceMinDelay = 1800;
        GameRules.palaceDelta = 720;
        GameRules.firstWaveNumber = 0;
        GameRules.maxWaveDelay = 7200;
        GameRules.minWaveDelay = 2700;
        GameRules.waveDelta = 600;
        GameRules.difficulty = 2;
    }


    @Override
    public void setupMapSize() {
        mapSize = 2;
    }


    @Override
    public void addGoals() {
        // The two GoalSacrificeMinerals entries differ in both arguments, (5, 10) and (4, 15), so
        // each is a separate goal rather than a duplicate.
        beginGoals(4);
        goals[0] = new GoalSurviveWaves(10);
        goals[1] = new GoalSacrificeMinerals(5, 10);
        goals[2] = new GoalSacrificeMinerals(4, 15);
        goals[3] = new GoalCaptureDeposits(3);
        endGoals();
    }


    @Override
    public void addPlanets() {
        // Four type-2 planets, one of them far from the base at (57,71).
        spawnPlanet(2, 26, 59);
        spawnPlanet(2, 19, 54);
        spawnPlanet(2, 36, 51);
        spawnPlanet(2, 57, 71);

        spawnObstacle(90, 84, 14);
        spawnObstacle(32, 87, 20);

        // The type-0 row steps east from x 29 to x 42. The typed planets below are placed among
        // these coordinates.
        spawnPlanet(0, 29, 57);
        spawnPlanet(0, 33, 56);
        spawnPlanet(0, 37, 55);
        spawnPlanet(0, 42, 53);

        spawnPlanet(10, 28, 58);
        spawnPlanet(10, 45, 53);
        spawnPlanet(10, 36, 54);
        spawnPlanet(1, 27, 56);
        spawnPlanet(3, 27, 58);
        spawnPlanet(5, 42, 51);
        spawnPlanet(8, 30, 55);
        spawnPlanet(13, 43, 55);
        spawnPlanet(11, 33, 57);
        spawnPlanet(17, 38, 55);
    }


    @Override
    public void addUnits() {
        spawnUnits(25);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
        // spawnMinerals(5, 3) runs after the starting pack, adding to it rather than replacing it.
        spawnMinerals(5, 3);
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 46;
    }
}
