/*
 * Sets up campaign level 2: a platform and storage pair on either side of the centre, hand-linked
 * planets, 8 units, minerals in two storages and enemy waves. It has three goals, with goal 1 made
 * a child of goal 0, and seven message scripts. addPlanets must run before addMinerals, which
 * reads playerPlanets index 1 and the secondStorage field that addPlanets fills.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlatformPlanet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildSpecificPlanet;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class Level2 extends Level{

    Planet storage;
    Planet secondStorage;


    @Override
    public void begin() {
        // angle is passed to Math.cos and Math.sin in spawnPlatformAndStorage, so 0.2 is in
        // radians, about 11.5 degrees.
        angle = 0.2d;
    }


    @Override
    public void setupGameRules() {
        // The products give 3600 for maxWaveDelay, 1800 for minWaveDelay and 600 for waveDelta.
        GameRules.maxWaveDelay = 120 * 30;
        GameRules.minWaveDelay = 60 * 30;
        GameRules.waveDelta = 20 * 30;
    }


    @Override
    public void setupMapSize() {
        mapSize = 0;
    }


    @Override
    public void addGoals() {
        goals = new AbstractGoal[3];

        goals[0] = new GoalBuildSpecificPlanet(7);
        goals[1] = new GoalBuildUnits(15);
        goals[2] = new GoalSurviveWaves(3);

        // set dependency
        goals[0].addChild(goals[1]);

        endGoals();
    }


    @Override
    public void addScripts() {
        // Later scripts read goals[0] to goals[2], so addGoals must have filled the array before
        // addScripts runs.
        addShowMessageScript(
                "lvl_2_hello",
                immediately()
        );

        addShowMessageScript(
                "lvl_2_build_home",
                immediately()
        );

        addShowMessageScript(
                "lvl_2_about_home",
                onGoalCompleted(goals[0])
        );

        addShowMessageScript(
                "lvl_2_enemies",
                onPreviousScriptsDone()
        );

        addShowMessageScript(
                "lvl_2_actions_menu",
                onButtonPressed(39)
        );

        addShowMessageScript(
                "lvl_2_units_done",
                onGoalCompleted(goals[1])
        );

        addShowMessageScript(
                "lvl_2_enemies_done",
                onGoalCompleted(goals[2])
        );
    }


    @Override
    public void addPlanets() {
        spawnPlatformAndStorage(centerPoint, angle);
        // Index 0 is the platform and index 1 the storage only because spawnPlatformAndStorage
        // adds them in that order as the first player planets.
        storage = gameController.planetsManager.playerPlanets.get(1);

        Planet planet = spawnPlanet(0, 52, 45, false);
        Planet.linkPlanets(planet, gameController.planetsManager.playerPlanets.get(0));
        Planet.linkPlanets(planet, storage);
        // The loop only reaches links that exist at this point: those from linkAllPlanets and the
        // two just made. Later links are untouched by it, which is why the secondStorage link
        // below passes type 1 itself.
        for (Link link : gameController.planetsManager.links){
            link.setType(1);
        }

        spawnPlanet(1, 46, 44);
        Planet secondPlanet = spawnPlanet(1, 50, 41);
        spawnPlanet(10, 57, 44);

        secondStorage = spawnPlanet(8, 56, 39, false);
        Planet.linkPlanets(secondStorage, planet, 1);

        spawnPlanet(2, 49, 36);
        Planet depot = spawnPlanet(3, 45, 39, false);
        Planet.linkPlanets(secondPlanet, depot);
    }


    protected void spawnPlatformAndStorage(PointYio p, double a){
        // The platform and storage sit at opposite ends of a line through p at angle a, each d
        // away from p. For example, with a width of 1000 and a = 0.2, d is 120 and the offset is
        // about (117.6, 23.8). The platform goes to p + offset and the storage to p - offset,
        // since cos and sin of a + PI are negated.
        double d = 0.12f * GraphicsYio.width;
        Planet platform = new PlatformPlanet(gameController);
        platform.setPosition(p.x + d * (float)Math.cos(a), p.y + d * (float)Math.sin(a));
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, platform);
        Planet storageAx = PlanetFactory.createPlanet(gameController, 8);
        storageAx.setPosition(p.x + d * (float)Math.cos(a + Math.PI), p.y + d * (float)Math.sin(a + Math.PI));
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, storageAx);
        linkAllPlanets();
    }


    @Override
    public void addUnits() {
        spawnUnits(8);
    }


    @Override
    public void addMinerals() {
        // Index 1 of playerPlanets is the storage spawned first in addPlanets, the same object
        // held in the storage field.
        spawnMinerals(gameController.planetsManager.playerPlanets.get(1), 0, 17);
        spawnMinerals(secondStorage, 4, 15);
    }


    @Override
    public int getCampaignIndex() {
        return 2;
    }
}
