/*
 * Hand-placed user map of size 1 with enemies off. It lays out twenty obstacles, six deposit
 * planets, a small starting group of type-0 planets and a chain of further planets, then spawns 20
 * units and a fixed mineral stock. The player must meet four goals.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class LevelByBartWisialowskiFour extends AbstractUserLevel {

    @Override
    public String getMapName() {
        // The display name is the author name plus " 4", so it changes whenever getAuthorName
        // changes.
        return getAuthorName() + " 4";
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void setupGameRules() {
        GameRules.electricityEnabled = true;
        // With enemies off, no wave fields are set here, so they keep whatever values they already
        // held.
        GameRules.enemiesEnabled = false;
        GameRules.palaceFirstCount = 1;
        GameRules.palaceDelta = 900;
        GameRules.palaceMaxDelay = 10800;
        GameRules.palaceMinDelay = 1800;
    }


    @Override
    public void addGoals() {
        // The count 4 matches the slots filled below, indices 0 to 3, before endGoals.
        beginGoals(4);
        goals[0] = new GoalDiscoverMonuments(2);
        // The two GoalSacrificeMinerals entries take different arguments, (5, 15) and (4, 10), and
        // count as separate goals.
        goals[1] = new GoalSacrificeMinerals(5, 15);
        goals[2] = new GoalSacrificeMinerals(4, 10);
        goals[3] = new GoalBuildUnits(40);
        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnObstacle(27.7, 70.9, 5);
        spawnObstacle(74.3, 50.1, 5);
        spawnObstacle(21.6, 26.6, 5);
        spawnObstacle(35.4, 52.1, 5);
        spawnObstacle(44.1, 26.0, 5);
        spawnObstacle(39.2, 26.7, 9);
        spawnObstacle(12.3, 92.4, 9);
        spawnObstacle(10.7, 60.6, 11);
        spawnObstacle(66.8, 94.2, 7);
        spawnObstacle(89.9, 86.1, 7);
        spawnObstacle(65.1, 77.9, 10);
        spawnObstacle(31.7, 76.2, 12);
        spawnObstacle(62.8, 56.1, 7);
        spawnObstacle(69.7, 54.2, 11);
        spawnObstacle(63.7, 23.4, 2);
        spawnObstacle(67.2, 23.9, 5);
        spawnObstacle(73.9, 23.0, 7);
        spawnObstacle(36.0, 24.2, 5);
        spawnObstacle(26.7, 33.6, 5);
        spawnObstacle(22.7, 31.6, 10);

        // The cast relies on type 2 spawning a DepositPlanet. Five deposits hold 25 and one holds
        // 50, for 175 in total.
        DepositPlanet depositPlanet = (DepositPlanet) spawnPlanet(2, 50.5, 37.6);
        depositPlanet.setResource(25);
        depositPlanet = (DepositPlanet) spawnPlanet(2, 22.3, 36.1);
        depositPlanet.setResource(25);
        depositPlanet = (DepositPlanet) spawnPlanet(2, 33.9, 36.2);
        depositPlanet.setResource(25);
        depositPlanet = (DepositPlanet) spawnPlanet(2, 39.2, 21.7);
        depositPlanet.setResource(25);
        depositPlanet = (DepositPlanet) spawnPlanet(2, 24.0, 18.7);
        depositPlanet.setResource(50);
        depositPlanet = (DepositPlanet) spawnPlanet(2, 25.0, 28.4);
        depositPlanet.setResource(25);

        spawnPlanet(0, 25.1, 16.9);
        spawnPlanet(0, 31.3, 12.2);
        // Of these four type-0 planets only the third is kept in a variable, so it can be linked
        // explicitly below.
        Planet primePlanet = spawnPlanet(0, 22.6, 14.4);
        spawnPlanet(0, 25.5, 8.5);
        linkLastTwoPlatforms();
        // The planet spawned inline here is linked straight to primePlanet and is not kept in a
        // variable.
        Planet.linkPlanets(primePlanet, spawnPlanet(0, 17.0, 9.7));
        spawnPlanet(3, 26.4, 18.1);

        spawnPlanet(12, 68.4, 31.8);
        spawnPlanet(12, 77.5, 13.0);

        // Five type-0 planets run down the left edge toward the type-13 planet at 11.2, 38.3.
        spawnPlanet(0, 9.4, 12.4);
        spawnPlanet(0, 6.2, 17.9);
        spawnPlanet(0, 4.7, 24.1);
        spawnPlanet(0, 5.8, 30.2);
        spawnPlanet(0, 8.9, 35.8);
        spawnPlanet(13, 11.2, 38.3);
        spawnPlanet(11, 4.7, 16.6);

        spawnPlanet(17, 26.4, 8.3);
    }


    @Override
    public void addUnits() {
        spawnUnits(20);
    }


    @Override
    public void addMinerals() {
        // The second arguments of these six calls add up to 19.
        spawnMinerals(1, 9);
        spawnMinerals(5, 2);
        spawnMinerals(4, 2);
        spawnMinerals(7, 2);
        spawnMinerals(3, 1);
        spawnMinerals(0, 3);
    }


    @Override
    public String getAuthorName() {
        return "Tom Ferrow";
    }

    @Override
    public String getMapKey() {
        // Returns a fixed key instead of one derived from getMapName, so renaming the map keeps
        // the same key.
        return "tom_ferrow4";
    }
}
