/*
 * Sets up a stage with no rule changes, won by surviving four waves and building 27 units.
 * addPlanets lays out obstacles and a starting base, links one pair of freshly spawned planets
 * directly, then retypes every link. The remaining members add 15 units and the starting minerals.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level17 extends Level{
    @Override
    public void setupGameRules() {
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(2);

        goals[0] = new GoalSurviveWaves(4);
        goals[1] = new GoalBuildUnits(27);

        endGoals();
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void addPlanets() {
        spawnObstacle(87, 89, 4);
        spawnObstacle(75, 24, 4);
        spawnObstacle(38, 74, 4);
        spawnObstacle(47, 74, 9);
        spawnObstacle(79, 17, 33);
        spawnObstacle(26, 33, 16);
        spawnObstacle(42, 14, 10);
        spawnObstacle(70, 56, 10);
        spawnObstacle(34, 70, 10);

        spawnPlanet(2, 43, 49);

        spawnPlanet(0, 55, 55);
        spawnPlanet(0, 48, 58);
        spawnPlanet(0, 39, 56);
        spawnPlanet(0, 58, 50);
        spawnPlanet(0, 55, 45);
        spawnPlanet(0, 46, 43);
        // spawnPlanet returns the new planet, which lets both planets be spawned and linked in one
        // statement.
        Planet.linkPlanets(spawnPlanet(0, 39, 46), spawnPlanet(0, 36, 51));

        spawnPlanet(10, 42, 54);
        spawnPlanet(10, 53, 47);

        spawnPlanet(3, 41, 48);
        spawnPlanet(1, 47, 46);
        spawnPlanet(5, 39, 51);
        spawnPlanet(6, 47, 56);
        spawnPlanet(9, 53, 54);
        spawnPlanet(8, 55, 50);

        // Must stay after the linkPlanets call above. It retypes only links that already exist, so
        // a link made later would keep its original type.
        for (Link link : gameController.planetsManager.links) {
            link.setType(1);
        }
    }


    @Override
    public void addUnits() {
        spawnUnits(15);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 17;
    }
}
