/*
 * A debug test that builds a small player base around a central storage planet. For a fixed number
 * of frames it then orders random planet builds and cancels random pending plans, while keeping
 * the storage topped up with minerals so construction can continue. begin() lays out the map and
 * spawns ten units. moveTest() decrements commandsCountDown on each call and drives the build,
 * cancel and unit repeats only while it is positive; supply and the speed-up keep running
 * afterwards. The test finishes once the countdown is spent and no planet plans remain, and each
 * parent planet is used for a cancel at most once.
 */
package yio.tro.achikaps.game.debug;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class TestBuildAndCancel extends DebugTest{

    /**
     * Frames left during which build and cancel commands are issued, starting at 60 * 60 * 5 =
     * 18000 moveTest calls.
     */
    long commandsCountDown;
    Planet storage;
    RepeatYio<TestBuildAndCancel> repeatBuildCommand;
    RepeatYio<TestBuildAndCancel> repeatCancelCommand;
    SpeedUpHack speedUpHack;
    RepeatYio<TestBuildAndCancel> repeatCheckToSupply;
    /**
     * Parent planets whose plan has already been cancelled, compared by reference in
     * wasUsedToCancel.
     */
    ArrayList<Planet> usedToCancelBases;
    PointYio center;
    RepeatYio<TestBuildAndCancel> repeatBuildLinks;
    /**
     * Planet type ids that buildCommand picks from uniformly at random.
     */
    int[] buildTypes = new int[]{0, 1, 3, 5, 6, 9, 7, 10};


    public TestBuildAndCancel(GameController gameController) {
        super(gameController);
        speedUpHack = new SpeedUpHack(gameController, 15);
        commandsCountDown = 60 * 60 * 5;
        initRepeats();
    }


    private void initRepeats() {
        // Periods are in move calls: supply every 60, build every 300 and cancel every 900, so
        // about three builds are ordered per cancel.
        repeatCheckToSupply = new RepeatYio<TestBuildAndCancel>(this, 60) {
            @Override
            public void performAction() {
                parent.checkToSupplyStorage();
            }
        };

        repeatBuildCommand = new RepeatYio<TestBuildAndCancel>(this, 5 * 60) {
            @Override
            public void performAction() {
                parent.buildCommand();
            }
        };

        repeatCancelCommand = new RepeatYio<TestBuildAndCancel>(this, 15 * 60) {
            @Override
            public void performAction() {
                parent.cancelCommand();
            }
        };

        repeatBuildLinks = new RepeatYio<TestBuildAndCancel>(this, 5 * 60) {
            @Override
            public void performAction() {
                parent.addSomeLinks();
            }
        };
    }


    @Override
    protected void begin() {
        // The center must be set first, because the storage placement and the outward push both
        // measure from it.
        center = new PointYio(gameController.boundWidth / 2, gameController.boundHeight / 2);
        usedToCancelBases = new ArrayList<>();
        spawnThreePlatforms();
        // The push must run before the storage is added, because it moves every player planet
        // present; the storage would otherwise be shifted off the center too.
        moveFirstThreePlatformsAwayFromCenter();
        spawnStoragePlanet();
        spawnPlatformWays();
        for (int i = 0; i < 10; i++) spawnRandomUnit();
        gameController.scenario.addGoal(new GoalProduceMinerals(1, 250));
        GameRules.enemiesEnabled = false;
    }


    private void spawnStoragePlanet() {
        storage = PlanetFactory.createPlanet(gameController, 8);
        storage.position.setBy(center);
        storage.setViewPositionByRealPosition();
        // The limit of 100 holds the supply targets from checkToSupplyStorage, which total 8 + 15
        // + 8 + 25 + 40 = 96.
        storage.setMineralsLimit(100);
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, storage);
        for (int i = 0; i < 3; i++) {
            // Indices 0 to 2 require at least three player planets to exist at this point.
            Planet planet = gameController.planetsManager.playerPlanets.get(i);
            Planet.linkPlanets(storage, planet);
        }
    }


    private void moveFirstThreePlatformsAwayFromCenter() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            double angle = center.angleTo(planet.position);
            // The angle runs from the center to the planet, so each planet moves 0.05 of the
            // screen width further out.
            planet.position.relocateRadial(0.05 * GraphicsYio.width, angle);
        }
    }


    private void spawnPlatformWays() {
        for (int i = 0; i < 15; i++) {
            Planet platform = PlanetFactory.createPlanet(gameController, 0);
            // The start point lies just inside the map bounds, in a random direction from the
            // center.
            platform.position.setBy(getPositionForNewPlatform(Yio.getRandomAngle()));
            platform.setViewPositionByRealPosition();
            Planet connectedPlatform = findClosestParentPlanet(platform);
            double angle = platform.angleTo(connectedPlatform);
            double step = 0.05 * GraphicsYio.width;
            // The angle is fixed toward the parent, so each step shortens the gap until it is
            // within the build distance of sample 0.
            while (connectedPlatform.distanceTo(platform) > gameController.sampleManager.getSample(0).maxBuildDistance) {
                platform.position.relocateRadial(step, angle);
            }
            // The platform is registered and linked only after reaching its final position.
            PlanetFactory.addPlanetToArrays(gameController.planetsManager, platform);
            Planet.linkPlanets(platform, connectedPlatform);
        }
    }


    public PointYio getPositionForNewPlatform(double angle) {
        // A local center is built here instead of the field, so this method does not depend on
        // begin having run.
        PointYio center = new PointYio(gameController.boundWidth / 2, gameController.boundHeight / 2);
        // Half the bounds diagonal, so the first point sits on or outside the bounds in any
        // direction; for example, bounds 2 by 1 give a center of (1, 0.5) and a distance of about
        // 1.118.
        double startDistance = Yio.distance(0, 0, center.x, center.y);
        PointYio pos = new PointYio();
        pos.setBy(center);
        pos.relocateRadial(startDistance, angle);
        double w = 0.1 * gameController.w;
        double step = 0.05 * gameController.w;
        double finishAngle = angle + Math.PI;
        // The point walks back toward the center in steps of 0.05 * w until it is inside the
        // bounds with a margin of 0.1 * w.
        while (!gameController.isPointInsideBounds(pos, w)) {
            pos.relocateRadial(step, finishAngle);
        }
        return pos;
    }


    @Override
    protected void initRepeatCheckToFinish() {
        repeatCheckToFinish = new RepeatYio<DebugTest>(this, 60) {
            @Override
            public void performAction() {
                // Checked every 60 moves, so finishing can lag the last plan's completion by up to
                // 60 frames.
                if (commandsCountDown > 0) return;
                if (gameController.planetsManager.planetPlans.size() > 0) return;
                finish(0);
            }
        };
    }


    private void checkToSupplyStorage() {
        supplyStorage(3, 8);
        supplyStorage(4, 15);
        supplyStorage(5, 8);
        supplyStorage(0, 25);
        supplyStorage(1, 40);
    }


    private void supplyStorage(int mineralType, int requiredCount) {
        int countOfMineralInStorage = 0;
        for (Mineral mineral : storage.getStoredMinerals()) {
            if (mineral.getType() != mineralType) continue;
            countOfMineralInStorage++;
        }
        // Only a shortfall is refilled; surplus minerals of a type are never removed.
        if (countOfMineralInStorage >= requiredCount) return;
        int amountToSpawn = requiredCount - countOfMineralInStorage;
        for (int i = 0; i < amountToSpawn; i++) {
            MineralFactory.createMineral(gameController, mineralType, storage);
        }
    }


    private void buildCommand() {
        int randomIndex = YioGdxGame.random.nextInt(buildTypes.length);
        int randomDesiredType = buildTypes[randomIndex];
        PointYio randomPosition = new PointYio();
        randomPosition.x = YioGdxGame.random.nextFloat() * gameController.boundWidth;
        randomPosition.y = YioGdxGame.random.nextFloat() * gameController.boundHeight;
        // A random point anywhere in the bounds is pulled toward the nearest planet that can be a
        // parent, in steps of 0.05 of the screen width, until it is within 0.2 of the width.
        Planet closest = findClosestSuitablePlanet(randomPosition);
        double angle = randomPosition.angleTo(closest.position);
        double step = 0.05 * GraphicsYio.width;
        while (randomPosition.distanceTo(closest.position) > 0.2 * GraphicsYio.width) {
            randomPosition.relocateRadial(step, angle);
        }
        gameController.planetsManager.buildPlanet(randomPosition, randomDesiredType, closest);
    }


    protected Planet findClosestSuitablePlanet(PointYio point) {
        Planet closest = null;
        // The initial 0 is never compared, because the first eligible planet is taken through the
        // null check.
        double minDistance = 0;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!planet.canBeParent()) continue;
            double d = point.distanceTo(planet.position);
            if (closest == null || d < minDistance) {
                closest = planet;
                minDistance = d;
            }
        }
        return closest;
    }


    private boolean isPlanetLinkedToPlatform(Planet planet) {
        for (Link link : planet.adjoinedLinks) {
            Planet opposite = link.getOpposite(planet);
            if (opposite.getType() != 0) continue;
            return true;
        }
        return false;
    }


    private void addSomeLinks() {
        PlanetsManager planetsManager = gameController.planetsManager;
        for (int i = 0; i < 100; i++) {
            Planet p1 = planetsManager.getRandomPlayerPlanet();
            Planet p2 = planetsManager.getRandomPlayerPlanet();
            if (!planetsManager.canLinkPlanets(p1, p2)) continue;
            planetsManager.buildLink(p1, p2, 0);
        }
    }


    private void cancelCommand() {
        // This guard prevents the loop below from spinning forever when every pending plan's
        // parent has already been used.
        if (!hasSomethingToCancel()) return;
        ArrayList<PlanetPlan> pl = gameController.planetsManager.planetPlans;
        PlanetPlan planetPlan;
        do {
            // Random retries end because hasSomethingToCancel confirmed at least one plan with an
            // unused parent.
            planetPlan = pl.get(YioGdxGame.random.nextInt(pl.size()));
        } while(wasUsedToCancel(planetPlan.getParentPlanet()));
        tagPlanetAsUsedToCancel(planetPlan.getParentPlanet());
        gameController.planetsManager.deletePlanet(planetPlan);
    }


    private boolean hasSomethingToCancel() {
        for (PlanetPlan planetPlan : gameController.planetsManager.planetPlans) {
            if (wasUsedToCancel(planetPlan.getParentPlanet())) continue;
            return true;
        }
        return false;
    }


    private void tagPlanetAsUsedToCancel(Planet planet) {
        // A repeated tag only prints a warning and leaves the list unchanged.
        if (wasUsedToCancel(planet)) {
            System.out.println("Possible error in TestBuildAndCancel.tagPlanetAsUsedToCancel");
            return;
        }
        Yio.addByIterator(usedToCancelBases, planet);
    }


    private boolean wasUsedToCancel(Planet planet) {
        for (Planet p : usedToCancelBases) {
            if (p == planet) return true;
        }
        return false;
    }


    @Override
    protected void moveTest() {
        if (finished) return;
        // The decrement comes before the check, so commands run on 17999 calls; after that the
        // value keeps falling below zero.
        commandsCountDown--;
        // Supply continues after the countdown so that the remaining plans can still be built.
        repeatCheckToSupply.move();
        if (commandsCountDown > 0) {
            repeatBuildCommand.move();
            repeatCancelCommand.move();
            repeatKillAndCreateUnits.move();
        }
        speedUpHack.move();
    }


    @Override
    public void debugActions() {
        // The speed-up is set to rate 1 before the quest state is dumped.
        speedUpHack.setRate(1);
        gameController.questController.debugActions();
    }
}
