package yio.tro.achikaps.game;

import org.junit.Test;

import java.util.ArrayList;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.ConstructionDialog;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.LtuButton;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.LtuTab;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.PointYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

        SandboxGame.tapLevel(gc, parent.position);
        assertSame(parent, RunningGame.call(() -> gc.planetsManager.selectedPlanet));
        RunningGame.press(31);
        performDialogCommand("platform");
        SandboxGame.tapLevel(gc, spot);
        PlanetPlan plan = RunningGame.call(() -> gc.planetsManager.planetPlans.get(0));
        assertEquals(0, (int) RunningGame.call(plan::getType));
        assertSame(parent, RunningGame.call(plan::getParentPlanet));

        SandboxGame.tapLevel(gc, neighbour.position);
        RunningGame.press(31);
        performDialogCommand("link");
        SandboxGame.tapLevel(gc, RunningGame.call(() -> new PointYio(plan.position.x, plan.position.y)));
        assertEquals(1, (int) RunningGame.call(() -> gc.planetsManager.linkPlans.size()));

        SandboxGame.hire(gc, Workgroup.workgroupBuild, 5);
        SandboxGame.framesUntil(1500, () -> gc.planetsManager.planetPlans.isEmpty() && gc.planetsManager.linkPlans.isEmpty());
        RunningGame.run(() -> { gc.questController.showAllQuestsInConsole();
            System.out.println("DBG plans=" + gc.planetsManager.planetPlans + " ready=" + (gc.planetsManager.planetPlans.isEmpty() ? "-" : gc.planetsManager.planetPlans.get(0).isReadyToBuild()) + " linkPlans=" + gc.planetsManager.linkPlans + " parentMin=" + parent.getStoredMinerals() + " nbMin=" + neighbour.getStoredMinerals() + " parent=" + parent + " nb=" + neighbour + " d=" + parent.distanceTo(neighbour));
            for (yio.tro.achikaps.game.game_objects.Unit u : gc.unitsManager.units) {
                String extra = "";
                try {
                    Object t = u.getTask();
                    if (t instanceof yio.tro.achikaps.game.tasks.TaskDropMineralSomewhere) {
                        java.lang.reflect.Field f = t.getClass().getDeclaredField("currentWayTarget"); f.setAccessible(true);
                        java.lang.reflect.Field ps = yio.tro.achikaps.game.tasks.Task.class.getDeclaredField("phaseStop"); ps.setAccessible(true);
                        extra = " target=" + f.get(t) + " phaseStop=" + ps.get(t);
                    }
                    java.lang.reflect.Field lp = u.getClass().getDeclaredField("linkPosition"); lp.setAccessible(true);
                    java.lang.reflect.Field dir = u.getClass().getDeclaredField("direction"); dir.setAccessible(true);
                    extra += " lp=" + lp.get(u) + " dir=" + dir.get(u) + " way=" + u.way + " cur=" + u.getCurrentPlanet() + " link=" + u.currentLink.getPlanetOne() + "-" + u.currentLink.getPlanetTwo();
                } catch (Exception e) { extra = e.toString(); }
                System.out.println("DBG " + u + " " + u.getStoredMineral() + extra);
            }
            for (Planet pl : gc.planetsManager.playerPlanets) System.out.println("DBG planet " + pl + " min=" + pl.getStoredMinerals().size() + "/" + pl.getMineralsLimit() + " links=" + pl.adjoinedLinks.size() + " quest=" + gc.questController.findFirstQuestByPlanet(pl));
            if (!gc.planetsManager.linkPlans.isEmpty()) System.out.println("DBG lp valid=" + gc.planetsManager.linkPlans.get(0).valid + " ends " + gc.planetsManager.linkPlans.get(0).getPlanetOne() + " " + gc.planetsManager.linkPlans.get(0).getPlanetTwo());
        });
        assertTrue("the plan and its link were not built", SandboxGame.framesUntil(3000,
                () -> gc.planetsManager.planetPlans.isEmpty() && gc.planetsManager.linkPlans.isEmpty()));
        Planet built = RunningGame.call(() -> gc.planetsManager.playerPlanets.get(gc.planetsManager.playerPlanets.size() - 1));
        assertEquals(0, (int) RunningGame.call(built::getType));
        assertTrue(RunningGame.call(() -> built.isLinkedTo(parent) && built.isLinkedTo(neighbour)));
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
        RunningGame.frames(30);
    }
}
