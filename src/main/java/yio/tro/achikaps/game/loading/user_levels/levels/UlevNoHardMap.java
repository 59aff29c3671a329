/*
 * Builds a user level through the step-by-step AbstractUserLevel route, with no single encoded
 * string. The planet, link, mineral and recipe data go to restoreBase as one raw string. Rules are
 * written straight into static GameRules fields, and the map size, starting units, three goals, a
 * key and a name are each given by their own override. Because the rule values are static, they
 * stay set after this object is done, until other code writes them again.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalMakeFriends;
import yio.tro.achikaps.game.scenario.goals.GoalQuarrel;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveMosquitoes;

public class UlevNoHardMap extends AbstractUserLevel {


    @Override
    public void addPlanets() {
        // The sections are split by '#' and carry no labels, so their position gives their role.
        // In order they are planets, links, minerals, an empty section, building recipes and
        // recipes, the same order and entry shapes as the labelled encoded levels use. Planet
        // entries here have no true field. For example, 2 2 36.5 34.5 999999 1 has six numbers and
        // 0 0 42.8 34.5 has four. The planets section has ten entries, and the links section has
        // one, 0 1 0.
        String raw =
                "2 2 36.5 34.5 999999 1," +
                "31 3 0.6 98.7 ," +
                "31 4 2.2 98.6 ," +
                "23 5 97.3 98.7 ," +
                "23 6 97.6 99.4 ," +
                "23 7 98.9 98.7 ," +
                "23 8 98.9 99.8 ," +
                "2 9 42.9 32.1 999999 0," +
                "0 0 42.8 34.5 ," +
                "0 1 44.4 35.3 ," +
                "#0 1 0,"+
                "#0>0 1 1 0 1 1 ,1>1 1 1 1 1 ," +
                "##l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-," +
                "p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-," +
                "p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-," +
                "p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-," +
                "p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-," +
                "p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-," +
                "#3 3 1 4,0 4 3 5,0 0 0 0 4 6,8 7 5 10," +
                "#";
        restoreBase(raw);
    }


    @Override
    public void setupGameRules() {
        // Turns enemies off and sets every wave value to zero. Only the palace values get nonzero
        // numbers, in rising order: 720, 1440 and 2160.
        GameRules.electricityEnabled = false;
        GameRules.enemiesEnabled = false;
        GameRules.firstWaveNumber = 0;
        GameRules.waveDelta = 0;
        GameRules.minWaveDelay = 0;
        GameRules.maxWaveDelay = 0;
        GameRules.palaceFirstCount = 0;
        GameRules.palaceDelta = 720;
        GameRules.palaceMinDelay = 1440;
        GameRules.palaceMaxDelay = 2160;
    }


    @Override
    public void setupMapSize() {
        // This map uses 1 here, where the Not Enough Mine level uses 0.
        mapSize = 1;
    }


    @Override
    public void addUnits() {
        // Asks the base class to spawn 6 units; the level's unit count changes only through this
        // argument.
        spawnUnits(6);
    }


    @Override
    public void addGoals() {
        // The goals are passed as one array in the order written. Only GoalSurviveMosquitoes takes
        // an argument, 18.
        makeGoalsEasily(new AbstractGoal[]{
                new GoalMakeFriends(),
                new GoalQuarrel(),
                new GoalSurviveMosquitoes(18)
        });
    }


    @Override
    public String getAuthorName() {
        return "Moon Walker";
    }


    @Override
    public String getMapKey() {
        // The key is the map name in lowercase with underscores, No Hard Map becoming no_hard_map.
        // The encoded levels in this package define no such override.
        return "no_hard_map";
    }


    @Override
    public String getMapName() {
        return "No Hard Map";
    }
}
