package yio.tro.achikaps.game;

import org.junit.Test;

import java.util.ArrayList;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.combat.EnemyBaseManager;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.CargoStation;
import yio.tro.achikaps.game.game_objects.planets.PalacePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.PowerStation;
import yio.tro.achikaps.game.game_objects.planets.TurretPlanet;
import yio.tro.achikaps.game.mosquitoes.Mosquitoe;
import yio.tro.achikaps.game.quests.Quest;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalDestroyEnemyBase;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.ConstructionDialog;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.LtuButton;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.LtuTab;
import yio.tro.achikaps.menu.elements.gameplay.quick_construction.QcButton;
import yio.tro.achikaps.menu.elements.gameplay.quick_construction.QuickConstructionPanel;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.PointYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The core of a sandbox game: units walk the links, carry minerals, build the planets and links
 * the player plans through the construction dialog and the quick construction panel.
 */
public class GameplayTest {

    /**
     * A platform placed through the construction dialog and a link planned to it from a second
     * planet are both built by the builders. The parent holds only metal, so the pearls of the
     * recipe have to be brought in after the spare metal is carried away.
     */
    @Test
    public void constructionDialogPlanIsBuiltAndLinked() {
        GameController gc = SandboxGame.start(false);
        Planet parent = RunningGame.call(() -> fullestPlatform(gc));
        Planet neighbour = RunningGame.call(() -> closestPlatform(gc, parent));
        PointYio spot = RunningGame.call(() -> freeSpotNear(gc, parent, neighbour));

        planThroughTheDialog(gc, parent, "platform", spot);
        PlanetPlan plan = RunningGame.call(() -> gc.planetsManager.planetPlans.get(0));
        assertEquals(0, (int) RunningGame.call(plan::getType));
        assertSame(parent, RunningGame.call(plan::getParentPlanet));

        SandboxGame.tapLevel(gc, neighbour.position);
        RunningGame.press(31);
        performDialogCommand("link");
        SandboxGame.bringCloser(gc, RunningGame.call(() -> new PointYio(plan.position.x, plan.position.y)));
        // Other plans and planets push a plan aside, so it is tapped where it is now.
        SandboxGame.tapLevel(gc, RunningGame.call(() -> new PointYio(plan.position.x, plan.position.y)));
        assertEquals(1, (int) RunningGame.call(() -> gc.planetsManager.linkPlans.size()));

        SandboxGame.hire(gc, Workgroup.workgroupBuild, 5);
        RunningGame.waitFor("the plan and its link to be built", 50,
                () -> gc.planetsManager.planetPlans.isEmpty() && gc.planetsManager.linkPlans.isEmpty());
        Planet built = RunningGame.call(() -> gc.planetsManager.playerPlanets.get(gc.planetsManager.playerPlanets.size() - 1));
        assertEquals(0, (int) RunningGame.call(built::getType));
        assertTrue(RunningGame.call(() -> built.isLinkedTo(parent) && built.isLinkedTo(neighbour)));
    }


    /**
     * A turret planned from the quick construction panel is not built while nobody brings the
     * pearl its parent lacks, and the delete button removes the plan and frees the metal it had
     * reserved.
     */
    @Test
    public void quickConstructionPlanWaitsForItsMineralsAndCanBeDeleted() {
        GameController gc = SandboxGame.start(false);
        Planet parent = RunningGame.call(() -> fullestPlatform(gc));
        int turrets = RunningGame.call(() -> gc.planetsManager.countPlanets(10));
        planTurret(gc, parent);
        PlanetPlan plan = RunningGame.call(() -> gc.planetsManager.planetPlans.get(0));
        assertEquals(10, (int) RunningGame.call(plan::getType));

        RunningGame.frames(300);
        assertTrue(RunningGame.call(() -> gc.planetsManager.planetPlans.contains(plan)));
        assertEquals(turrets, (int) RunningGame.call(() -> gc.planetsManager.countPlanets(10)));
        assertEquals(3, (int) RunningGame.call(() -> countOwnedMinerals(parent)));

        RunningGame.press(710);
        SandboxGame.bringCloser(gc, RunningGame.call(() -> new PointYio(plan.position.x, plan.position.y)));
        // A fresh plan's delete button goes away once, when its quick deletion phase ends.
        RunningGame.waitFor("the plan's quick deletion phase to end", 25, () -> !plan.isInFastDeletionPhase());
        SandboxGame.tapLevel(gc, RunningGame.call(() -> new PointYio(plan.position.x, plan.position.y)));
        assertSame(plan, RunningGame.call(() -> gc.planetsManager.selectedPlanet));
        RunningGame.press(32);
        // With the "confirm deletion" setting a yes/no dialog comes first.
        if (RunningGame.call(() -> {
            ButtonYio yes = RunningGame.get().menuControllerYio.getButtonById(1411);
            return yes != null && yes.isVisible();
        })) RunningGame.press(1411);
        RunningGame.waitFor("the plan and its quest to be deleted", () -> gc.planetsManager.planetPlans.isEmpty()
                && gc.questController.getQuests().isEmpty() && countOwnedMinerals(parent) == 0);
        assertTrue(RunningGame.call(() -> gc.questController.getQuests().isEmpty()));
        assertEquals(0, (int) RunningGame.call(() -> countOwnedMinerals(parent)));
    }


    /**
     * Two plans on one platform are built one after the other: while the first (a factory) is a
     * plan, no builder works for the second (a windmill), whose minerals would fill the platform
     * and keep out the factory's pearls. Both are planned at free spots, where they can be built.
     */
    @Test
    public void secondPlanOnAParentWaitsForTheFirst() {
        GameController gc = SandboxGame.start(false);
        Planet parent = RunningGame.call(() -> fullestPlatform(gc));
        PointYio factorySpot = RunningGame.call(() -> freeSpotNear(gc, parent, closestPlatform(gc, parent)));
        planThroughTheDialog(gc, parent, "factory", factorySpot);
        PointYio windmillSpot = RunningGame.call(() -> roomiestSpotAround(gc, parent, parent.position.distanceTo(factorySpot)));
        planThroughTheDialog(gc, parent, "windmill", windmillSpot);
        assertEquals(2, (int) RunningGame.call(() -> gc.planetsManager.planetPlans.size()));
        PlanetPlan factoryPlan = RunningGame.call(() -> gc.planetsManager.planetPlans.get(0));
        Quest windmillQuest = RunningGame.call(() -> gc.questController.findFirstQuestByPlanet(gc.planetsManager.planetPlans.get(1)));

        SandboxGame.hire(gc, Workgroup.workgroupBuild, 5);
        RunningGame.run(() -> GameplayReactions.rbFastForward.performWithoutButton(gc));
        RunningGame.waitFor("the factory to be built", 33, () -> {
            if (firstPlanet(gc, 1) != null) return true;
            assertTrue("the factory plan was deleted", gc.planetsManager.planetPlans.contains(factoryPlan));
            for (Unit unit : gc.unitsManager.units) {
                assertFalse(unit + " works for the windmill while the factory is a plan",
                        unit.getTask() != null && unit.getTask().getMasterQuest() == windmillQuest);
            }
            return false;
        });
        RunningGame.waitFor("the windmill to be built", 33, () -> firstPlanet(gc, 19) != null);
    }


    /**
     * The power station asks for batteries: they stay where they are until carriers are hired,
     * then one is walked over and dropped on the station.
     */
    @Test
    public void carriersDeliverABatteryToTheRequestingPowerStation() {
        GameController gc = SandboxGame.start(false);
        Planet station = RunningGame.call(() -> firstPlanet(gc, 17));
        RunningGame.frames(300);
        assertEquals(0, (int) RunningGame.call(() -> countMinerals(station, PowerStation.FUEL_MINERAL_TYPE)));

        SandboxGame.hire(gc, Workgroup.workgroupCarry, 3);
        RunningGame.waitFor("a battery on the power station", 25, () -> countMinerals(station, PowerStation.FUEL_MINERAL_TYPE) > 0);
    }


    /**
     * A turret built next to the base and manned by defenders shoots down an enemy that comes
     * into its reach.
     */
    @Test
    public void mannedTurretShootsDownAnEnemyInReach() {
        GameController gc = SandboxGame.start(true);
        planTurret(gc, RunningGame.call(() -> fullestPlatform(gc)));
        SandboxGame.hire(gc, Workgroup.workgroupBuild, 4);
        SandboxGame.hire(gc, Workgroup.workgroupDefend, 2);
        RunningGame.waitFor("the turret to be built", 33, () -> firstPlanet(gc, 10) != null);
        Planet turret = RunningGame.call(() -> firstPlanet(gc, 10));

        AbstractEnemy enemy = RunningGame.call(() -> gc.enemiesManager.spawnEnemy(
                new PointYio(turret.position.x + TurretPlanet.REACH_RADIUS / 2, turret.position.y), false));
        RunningGame.waitFor("the enemy to be shot down", 10, () -> !enemy.isAlive());
    }


    /**
     * A storage holds for itself only what its requests ask for: with many starting resources the
     * minerals are in the storage, and builders take them for a turret whose parent lacks them.
     * The turret is planned at a free spot, where it can be built.
     */
    @Test
    public void buildersTakeTheMineralsAStorageDoesNotRequest() {
        GameController gc = SandboxGame.start(false, 2);
        Planet storage = RunningGame.call(() -> firstPlanet(gc, 8));
        assertTrue(RunningGame.call(storage::hasMinerals));
        assertEquals(0, (int) RunningGame.call(() -> countOwnedMinerals(storage)));
        Planet parent = RunningGame.call(() -> fullestPlatform(gc));
        PointYio spot = RunningGame.call(() -> freeSpotNear(gc, parent, closestPlatform(gc, parent)));
        planThroughTheDialog(gc, parent, "turret", spot);
        assertEquals(10, (int) RunningGame.call(() -> gc.planetsManager.planetPlans.get(0).getType()));
        SandboxGame.hire(gc, Workgroup.workgroupBuild, 5);
        RunningGame.waitFor("the turret to be built", 50, () -> firstPlanet(gc, 10) != null);
    }


    /**
     * A plan placed where it can be built, on a parent that already holds its whole recipe, is
     * built at once, and the recipe is used up.
     */
    @Test
    public void planOnAParentHoldingItsRecipeUsesItUp() {
        GameController gc = SandboxGame.start(false);
        Planet parent = RunningGame.call(() -> fullestPlatform(gc));
        PointYio spot = RunningGame.call(() -> freeSpotNear(gc, parent, closestPlatform(gc, parent)));
        RunningGame.run(() -> {
            while (parent.hasMinerals()) parent.burnMineral(parent.getStoredMinerals().get(0));
            for (int i = 0; i < 2; i++) {
                MineralFactory.createMineral(gc, 0, parent);
                MineralFactory.createMineral(gc, 1, parent);
            }
        });
        int platforms = RunningGame.call(() -> gc.planetsManager.countPlanets(0));

        planThroughTheDialog(gc, parent, "platform", spot);
        RunningGame.waitFor("the platform to be built", 5, () -> gc.planetsManager.countPlanets(0) > platforms);
        assertFalse(RunningGame.call(parent::hasMinerals));
    }


    /**
     * An enemy base shot down is gone from the enemy base, so the goal to destroy it completes.
     */
    @Test
    public void enemyBaseShotDownCompletesItsGoal() {
        GameController gc = SandboxGame.start(true);
        EnemyBaseManager enemyBase = gc.enemiesManager.enemyBaseManager;
        Planet enemyPlanet = RunningGame.call(() -> {
            enemyBase.spawnEnemyPlanet(new PointYio(gc.boundWidth * 0.9, gc.boundHeight * 0.9), 23);
            return enemyBase.enemyPlanets.get(enemyBase.enemyPlanets.size() - 1);
        });
        AbstractGoal goal = new GoalDestroyEnemyBase();
        RunningGame.run(() -> gc.scenario.addGoal(goal));
        RunningGame.frames(300);
        assertFalse(RunningGame.call(goal::isComplete));

        RunningGame.run(() -> {
            while (enemyPlanet.isAlive()) enemyPlanet.onBulletHit(null);
        });
        RunningGame.waitFor("the goal to complete", 10, goal::isComplete);
        assertEquals(0, (int) RunningGame.call(enemyBase::getNumberOfEnemyPlanets));
    }


    /**
     * A unit on a link to a deleted planet is moved to the far end when that end has one other
     * link to go on.
     */
    @Test
    public void unitOnALinkToADeletedPlanetMovesOnToTheOtherLink() {
        GameController gc = SandboxGame.start(false);
        RunningGame.run(() -> {
            // A chain parent - far - deleted, so far has just one other link.
            Planet parent = fullestPlatform(gc);
            Planet far = gc.planetsManager.addPlanetByTouch(freeSpotNear(gc, parent, closestPlatform(gc, parent)), 0);
            Planet deleted = gc.planetsManager.addPlanetByTouch(roomiestSpotAround(gc, far, far.position.distanceTo(parent.position)), 0);
            Planet.linkPlanets(parent, far);
            Link link = Planet.linkPlanets(far, deleted);
            Unit unit = gc.unitsManager.units.get(0);
            unit.teleportToPlanet(deleted, link);

            gc.planetsManager.deletePlanet(deleted);
            assertTrue("the unit was killed", unit.isAlive());
            assertTrue(unit.currentLink.isConnectedTo(far) && !unit.currentLink.isConnectedTo(deleted));
        });
    }


    /**
     * The drones of a deleted cargo station are no longer given out as free drones.
     */
    @Test
    public void dronesOfADeletedCargoStationAreNotFree() {
        GameController gc = SandboxGame.start(false);
        RunningGame.run(() -> {
            Planet parent = fullestPlatform(gc);
            CargoStation station = (CargoStation) gc.planetsManager.addPlanetByTouch(
                    freeSpotNear(gc, parent, closestPlatform(gc, parent)), 27);
            gc.cargoDronesManager.makeDrone(station);
            gc.planetsManager.deletePlanet(station);
            assertNull(gc.cargoDronesManager.getFreeDrone(station.position));
        });
    }


    @Test
    public void loadedPlaneWhoseAirportIsNotThereIsLeftOut() {
        GameController gc = SandboxGame.start(false);
        RunningGame.run(() -> {
            gc.bombingManager.decodePlanes("-1 true 0.5 0.5 0.6 0.6 ,");
            assertNull(gc.bombingManager.findClosestAlivePlane(new PointYio()));
        });
    }


    /**
     * A palace waits the first count before its first tax, then the longest delay less one step.
     */
    @Test
    public void palaceTaxesFirstAfterTheFirstCount() {
        GameController gc = SandboxGame.start(false);
        RunningGame.run(() -> {
            PalacePlanet palace = (PalacePlanet) PlanetFactory.createPlanet(gc, 13);
            assertEquals(GameRules.palaceFirstCount, palace.getCurrentCountDown());
            palace.checkForSacrifice();
            assertEquals(GameRules.palaceMaxDelay - GameRules.palaceDelta, palace.getCurrentCountDown());
        });
    }


    /**
     * A mosquito spawned while the swarm sleeps, as the debug action does, flies all the same.
     */
    @Test
    public void mosquitoSpawnedWhileTheSwarmSleepsFlies() {
        GameController gc = SandboxGame.start(false);
        Mosquitoe mosquitoe = RunningGame.call(() -> gc.mosquitoesManager.addMosquitoe());
        PointYio start = RunningGame.call(() -> new PointYio(mosquitoe.position.x, mosquitoe.position.y));
        RunningGame.waitFor("the mosquito to fly", () -> mosquitoe.position.distanceTo(start) > 0);
    }


    /**
     * Selects the parent, opens the construction dialog, chooses the building and taps the spot.
     */
    private static void planThroughTheDialog(GameController gc, Planet parent, String command, PointYio spot) {
        SandboxGame.tapLevel(gc, parent.position);
        assertSame(parent, RunningGame.call(() -> gc.planetsManager.selectedPlanet));
        RunningGame.press(31);
        performDialogCommand(command);
        SandboxGame.centerOn(gc, spot);
        SandboxGame.tapLevel(gc, spot);
    }


    private static void planTurret(GameController gc, Planet parent) {
        SandboxGame.tapLevel(gc, parent.position);
        RunningGame.press(701);
        RunningGame.waitUntilShown(711);
        QcButton button = RunningGame.call(() -> quickConstructionButton(10));
        RunningGame.tap(button.position.x + button.position.width / 2, button.position.y + button.position.height / 2);
    }


    static Planet firstPlanet(GameController gc, int type) {
        for (Planet planet : gc.planetsManager.playerPlanets) {
            if (planet.getType() == type && planet.isAlive()) return planet;
        }
        return null;
    }


    static int countMinerals(Planet planet, int type) {
        int count = 0;
        for (Mineral mineral : planet.getStoredMinerals()) {
            if (mineral.getType() == type) count++;
        }
        return count;
    }


    static int countOwnedMinerals(Planet planet) {
        int count = 0;
        for (Mineral mineral : planet.getStoredMinerals()) {
            if (mineral.isOwned()) count++;
        }
        return count;
    }


    static QcButton quickConstructionButton(int planetType) {
        QuickConstructionPanel panel = (QuickConstructionPanel) RunningGame.get().menuControllerYio.getElementById(711);
        for (QcButton button : panel.qcButtons) {
            if (button.planetType == planetType && button.visible) return button;
        }
        throw new AssertionError("no quick construction button for " + planetType);
    }


    /**
     * A drag moves the camera so that the level point under the finger stays under it, the wheel
     * zooms in around the middle of the screen, and a touch is turned back into the level point
     * drawn under it: a tap there selects the planet.
     */
    @Test
    public void cameraDragAndZoomKeepTouchesOnTheLevel() {
        GameController gc = SandboxGame.start(false);
        Planet planet = RunningGame.call(() -> fullestPlatform(gc));
        PointYio middle = new PointYio(RunningGame.call(() -> gc.w) / 2f, RunningGame.call(() -> gc.h) / 2f);
        float zoom = RunningGame.call(() -> gc.cameraController.viewZoomLevel);
        // The drag starts a little below the middle, where no button of the overlay takes it.
        RunningGame.run(() -> gc.cameraController.focusOnPoint(new PointYio(planet.position.x, planet.position.y + 0.15 * gc.h * zoom)));
        SandboxGame.waitForCamera(gc);

        SandboxGame.drag(SandboxGame.toScreen(gc, planet.position), middle);
        assertEquals(0, RunningGame.call(() -> gc.convertedTouchPoint.distanceTo(planet.position)), 2 * zoom);
        assertEquals(0, SandboxGame.toScreen(gc, planet.position).distanceTo(middle), 2);

        RunningGame.run(() -> RunningGame.get().scrolled(-1));
        SandboxGame.waitForCamera(gc);
        assertTrue(RunningGame.call(() -> gc.cameraController.viewZoomLevel) < zoom);
        assertEquals(0, SandboxGame.toScreen(gc, planet.position).distanceTo(middle), 2);
        PointYio aside = new PointYio(middle.x + 50, middle.y - 80);
        RunningGame.tap(aside.x, aside.y);
        assertEquals(0, SandboxGame.toScreen(gc, RunningGame.call(() -> new PointYio(gc.convertedTouchPoint.x, gc.convertedTouchPoint.y))).distanceTo(aside), 1);
        RunningGame.tap(middle.x, middle.y);
        assertSame(planet, RunningGame.call(() -> gc.planetsManager.selectedPlanet));
    }


    static Planet fullestPlatform(GameController gc) {
        Planet best = null;
        for (Planet planet : gc.planetsManager.playerPlanets) {
            if (planet.getType() != 0 || !planet.isLinked()) continue;
            if (best == null || planet.getStoredMinerals().size() > best.getStoredMinerals().size()) best = planet;
        }
        return best;
    }


    static Planet closestPlatform(GameController gc, Planet planet) {
        Planet best = null;
        for (Planet other : gc.planetsManager.playerPlanets) {
            if (other == planet || other.getType() != 0 || !other.isLinked()) continue;
            if (best == null || other.distanceTo(planet) < best.distanceTo(planet)) best = other;
        }
        return best;
    }


    /**
     * The apex of a right isosceles triangle over the two planets, on the side farther from
     * everything else, so the new planet is in reach of both.
     */
    static PointYio freeSpotNear(GameController gc, Planet one, Planet two) {
        float mx = (one.position.x + two.position.x) / 2, my = (one.position.y + two.position.y) / 2;
        float hx = -(two.position.y - one.position.y) / 2, hy = (two.position.x - one.position.x) / 2;
        PointYio a = new PointYio(mx + hx, my + hy);
        PointYio b = new PointYio(mx - hx, my - hy);
        return distanceToClosestPlanet(gc, a) > distanceToClosestPlanet(gc, b) ? a : b;
    }


    /**
     * Of 24 spots at the distance around the planet and inside the level, the one farthest from
     * every planet and plan.
     */
    static PointYio roomiestSpotAround(GameController gc, Planet planet, double distance) {
        PointYio best = null;
        double bestRoom = -1;
        for (int k = 0; k < 24; k++) {
            double angle = k * Math.PI / 12;
            PointYio spot = new PointYio(planet.position.x + distance * Math.cos(angle), planet.position.y + distance * Math.sin(angle));
            double room = distanceToClosestPlanet(gc, spot);
            for (PlanetPlan plan : gc.planetsManager.planetPlans) {
                room = Math.min(room, plan.position.distanceTo(spot));
            }
            if (gc.isPointInsideBounds(spot, 50) && room > bestRoom) {
                best = spot;
                bestRoom = room;
            }
        }
        return best;
    }


    private static double distanceToClosestPlanet(GameController gc, PointYio point) {
        ArrayList<Planet> all = new ArrayList<>(gc.planetsManager.playerPlanets);
        all.addAll(gc.planetsManager.otherPlanets);
        double min = Double.MAX_VALUE;
        for (Planet planet : all) {
            min = Math.min(min, planet.position.distanceTo(point));
        }
        return min;
    }


    /**
     * Runs a construction dialog button the way a click on it does.
     */
    static void performDialogCommand(String command) {
        RunningGame.run(() -> {
            ConstructionDialog dialog = Scenes.constructionDialog.dialog;
            assertTrue(dialog.isVisible());
            for (LtuTab tab : dialog.getTabs()) {
                for (LtuButton button : tab.buttons) {
                    if (!button.command.equals(command)) continue;
                    dialog.performButtonAction(button);
                    return;
                }
            }
            throw new AssertionError("no dialog button " + command);
        });
        RunningGame.waitUntilHidden("the construction dialog", Scenes.constructionDialog.dialog);
    }
}
