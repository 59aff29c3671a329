/*
 * Sets up campaign level 23 as a large prebuilt base: enemies off, electricity on, difficulty 1
 * and palace timing set, with goals to build a type-13 planet and 135 units. addPlanets lays out
 * 19 type-0 planets, 37 type-7 planets, three type-17 planets and one type-19 planet, plus single
 * production planets. addUnits gives 95 units, and addMinerals adds the starting pack and then
 * spawnMinerals(5, 7). One message shows at once, and begin does nothing.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildSpecificPlanet;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;

public class Level23 extends Level{

    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        GameRules.electricityEnabled = true;
        GameRules.difficulty = 1;
        // palaceFirstCount is 0, and the delays are written as products: 60 * 60 = 3600 for the
        // maximum, 35 * 60 = 2100 for the minimum and 12 * 60 = 720 for palaceDelta.
        GameRules.palaceFirstCount = 0;
        GameRules.palaceMaxDelay = 60 * 60;
        GameRules.palaceMinDelay = 35 * 60;
        GameRules.palaceDelta = 12 * 60;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(2);

        goals[0] = new GoalBuildSpecificPlanet(13);
        goals[1] = new GoalBuildUnits(135);

        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript(
                "lvl_23_hello",
                immediately()
        );
    }


    @Override
    public void addPlanets() {
        spawnPlanet(2, 54, 64);
        spawnPlanet(2, 58, 63);

        // The local type is reused for each run of identical planets; it is 0 for the 19 calls
        // below and is later set to 7.
        int type = 0;
        spawnPlanet(type, 50, 50);
        spawnPlanet(type, 48, 45);
        spawnPlanet(type, 46, 54);
        spawnPlanet(type, 57, 52);
        spawnPlanet(type, 51, 40);
        spawnPlanet(type, 39, 42);
        spawnPlanet(type, 47, 60);
        spawnPlanet(type, 37, 55);
        spawnPlanet(type, 61, 58);
        spawnPlanet(type, 65, 49);
        spawnPlanet(type, 55, 59);
        spawnPlanet(type, 59, 44);
        spawnPlanet(type, 38, 48);
        spawnPlanet(type, 51, 34);
        spawnPlanet(type, 34, 37);
        spawnPlanet(type, 31, 59);
        spawnPlanet(type, 43, 66);
        spawnPlanet(type, 69, 61);
        spawnPlanet(type, 74, 51);

        spawnPlanet(3, 55, 62);
        spawnPlanet(1, 58, 60);
        spawnPlanet(5, 53, 57);
        spawnPlanet(6, 56, 56);
        spawnPlanet(9, 64, 56);
        spawnPlanet(8, 61, 60);

        // Type-7 planets come in four runs: 16 here, two with a literal 7 after the type-8 planet,
        // three after the second assignment and 16 in the last block, 37 in all.
        type = 7;
        spawnPlanet(type, 55, 53);
        spawnPlanet(type, 57, 49);
        spawnPlanet(type, 61, 53);
        spawnPlanet(type, 58, 46);
        spawnPlanet(type, 55, 45);
        spawnPlanet(type, 60, 41);
        spawnPlanet(type, 66, 51);
        spawnPlanet(type, 68, 47);
        spawnPlanet(type, 65, 46);
        spawnPlanet(type, 61, 48);
        spawnPlanet(type, 71, 52);
        spawnPlanet(type, 70, 59);
        spawnPlanet(type, 75, 48);
        spawnPlanet(type, 71, 63);
        spawnPlanet(type, 55, 39);
        spawnPlanet(type, 52, 43);

        spawnPlanet(8, 48, 40);

        spawnPlanet(7, 54, 35);
        spawnPlanet(7, 47, 33);

        type = 7;
        spawnPlanet(type, 51, 46);
        spawnPlanet(type, 51, 52);
        spawnPlanet(type, 45, 47);

        // The type-17 planets sit at (49,50), (68,61) and (37,48), spread across the base, with
        // the type-19 planet at (52,48).
        spawnPlanet(17, 49, 50);
        spawnPlanet(19, 52, 48);
        spawnPlanet(17, 68, 61);
        spawnPlanet(17, 37, 48);

        type = 7;
        spawnPlanet(type, 42, 41);
        spawnPlanet(type, 40, 40);
        spawnPlanet(type, 36, 43);
        spawnPlanet(type, 41, 44);
        spawnPlanet(type, 36, 35);
        spawnPlanet(type, 31, 39);
        spawnPlanet(type, 41, 50);
        spawnPlanet(type, 34, 54);
        spawnPlanet(type, 39, 57);
        spawnPlanet(type, 40, 53);
        spawnPlanet(type, 43, 56);
        spawnPlanet(type, 34, 60);
        spawnPlanet(type, 49, 55);
        spawnPlanet(type, 49, 62);
        spawnPlanet(type, 43, 60);
        spawnPlanet(type, 41, 68);
    }


    @Override
    public void addUnits() {
        spawnUnits(95);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
        spawnMinerals(5, 7);
    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 23;
    }
}
