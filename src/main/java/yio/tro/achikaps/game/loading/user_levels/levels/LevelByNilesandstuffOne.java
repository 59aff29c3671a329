/*
 * Builds a small map with enemy waves on and electricity off, two goals, a ring of type 0 planets
 * plus other planets, six units and minerals. After the base end step, it retypes each link whose
 * two ends are both type 0 planets.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class LevelByNilesandstuffOne extends AbstractUserLevel{

    @Override
    public void setupGameRules() {
        // GameRules fields are static and shared, so every value set here holds for the game;
        // fields not assigned keep what GameRules holds when this runs.
        GameRules.electricityEnabled = false;
        GameRules.enemiesEnabled = true;
        GameRules.waveDelta = 1380;
        GameRules.maxWaveDelay = 7200;
        GameRules.minWaveDelay = 3600;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        // The count passed to beginGoals matches the two slots filled below, goals[0] and
        // goals[1].
        beginGoals(2);
        goals[0] = new GoalBuildUnits(32);
        goals[1] = new GoalSurviveWaves(15);
        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnPlanet(0, 49.6, 50.6);

        spawnPlanet(0, 53.6, 56.3);

        spawnPlanet(0, 62.9, 56.4);

        spawnPlanet(0, 66.2, 50.5);

        spawnPlanet(0, 62.4, 44.8);

        spawnPlanet(0, 53.8, 45.6);

        // Called right after the sixth type 0 planet, before any planet of another type is
        // spawned.
        linkLastTwoPlatforms();

        spawnPlanet(1, 61.1, 46.5);

        spawnPlanet(8, 62.3, 50.6);

        spawnPlanet(10, 52.0, 58.6);

        spawnPlanet(10, 64.3, 42.8);

        spawnPlanet(8, 53.2, 50.9);

        spawnPlanet(20, 61.0, 54.4);

        spawnPlanet(19, 55.3, 58.1);

    }


    @Override
    public void addUnits() {
        spawnUnits(6);
    }


    @Override
    public void addMinerals() {
        spawnMinerals(1, 55);
    }


    @Override
    public void end() {
        // The base end step runs first, so the retyping below sees the links it leaves.
        super.end();

        // links between two platforms get type 1
        for (Link link : gameController.planetsManager.links) {
            // A link is skipped when either end is not type 0; for example, a link from a type 0
            // planet to a type 8 planet keeps its type.
            if (link.getPlanetOne().isNot(0) || link.getPlanetTwo().isNot(0)) continue;

            link.setType(1);
        }

    }


    @Override
    public String getAuthorName() {
        return "Quillmarsh";
    }


    @Override
    public String getMapKey() {
        return "quillmarsh1";
    }


    @Override
    public String getMapName() {
        return "Quillmarsh 1";
    }
}
