package yio.tro.achikaps.game;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.behaviors.Reaction;

public class GpScratchTest {

    static void shot(String name) {
        try {
            new ProcessBuilder("import", "-window", "root", "/tmp/gp-" + name + ".png").inheritIO().start().waitFor();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static String state(YioGdxGame g) {
        GameController gc = g.gameController;
        StringBuilder sb = new StringBuilder();
        sb.append("paused=" + g.gamePaused + " mode=" + gc.gameMode + " bounds=" + gc.boundWidth + "x" + gc.boundHeight + "\n");
        for (Planet p : gc.planetsManager.playerPlanets) sb.append("  P " + p + " type=" + p.getType() + " minerals=" + p.getStoredMinerals().size() + " linked=" + p.isLinked() + "\n");
        sb.append("  other=" + gc.planetsManager.otherPlanets.size() + " links=" + gc.planetsManager.links.size() + " plans=" + gc.planetsManager.planetPlans.size() + " linkPlans=" + gc.planetsManager.linkPlans.size() + "\n");
        for (Unit u : gc.unitsManager.units) sb.append("  U " + u + " pos=" + u.position + " wg=" + u.getWorkgroup() + " min=" + u.getStoredMineral() + "\n");
        sb.append("  quests=" + gc.questController + "\n");
        return sb.toString();
    }

    static void tap(YioGdxGame g, float wx, float wy) {
        com.badlogic.gdx.math.Vector3 v = new com.badlogic.gdx.math.Vector3(wx, wy, 0);
        g.gameController.cameraController.orthoCam.project(v);
        int h = com.badlogic.gdx.Gdx.graphics.getHeight();
        g.touchDown((int) v.x, h - (int) v.y, 0, 0);
        g.touchUp((int) v.x, h - (int) v.y, 0, 0);
    }

    static String visible(YioGdxGame game) {
        return RunningGame.call(() -> { StringBuilder sb = new StringBuilder(); for (yio.tro.achikaps.menu.elements.InterfaceElement e : game.menuControllerYio.getInterfaceElements()) if (e.isVisible()) sb.append(e.id + ":" + e.getClass().getSimpleName() + " "); return sb.toString(); });
    }

    static String cam(GameController gc) {
        try {
            StringBuilder sb = new StringBuilder();
            for (String n : new String[]{"targetZoomLevel", "lastTapTime", "touched", "dragDistance", "touchDownTime", "hasTargetPosition"}) {
                java.lang.reflect.Field f = CameraController.class.getDeclaredField(n); f.setAccessible(true);
                sb.append(n + "=" + f.get(gc.cameraController) + " ");
            }
            return sb.toString() + " count=" + gc.currentTouchCount + " mode=" + gc.touchMode;
        } catch (Exception e) { return e.toString(); }
    }

    @Test
    public void explore() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(false);
        Planet parent = RunningGame.call(() -> GameplayTest.fullestPlatform(gc));
        SandboxGame.tapLevel(gc, parent.position);
        RunningGame.press(701);
        yio.tro.achikaps.menu.elements.gameplay.quick_construction.QcButton button = RunningGame.call(() -> GameplayTest.quickConstructionButton(17));
        SandboxGame.tapScreen(button.position.x + button.position.width / 2, button.position.y + button.position.height / 2);
        yio.tro.achikaps.game.game_objects.planets.PlanetPlan plan = RunningGame.call(() -> gc.planetsManager.planetPlans.get(0));
        RunningGame.press(710);
        yio.tro.achikaps.stuff.PointYio planPosition = RunningGame.call(() -> new yio.tro.achikaps.stuff.PointYio(plan.position.x, plan.position.y));
        yio.tro.achikaps.stuff.PointYio sc = SandboxGame.toScreen(gc, planPosition);
        System.out.println("DBG0 " + RunningGame.call(() -> cam(gc)) + " sc=" + sc + " " + GpScratchTest.visible(game));
        RunningGame.run(() -> {
            int h = com.badlogic.gdx.Gdx.graphics.getHeight();
            game.touchDown((int) sc.x, h - (int) sc.y, 0, 0);
            System.out.println("DBGa " + cam(gc));
            game.touchUp((int) sc.x, h - (int) sc.y, 0, 0);
            System.out.println("DBGb " + cam(gc));
            game.touchDown((int) sc.x, h - (int) sc.y, 0, 0);
            System.out.println("DBGc " + cam(gc));
            game.touchUp((int) sc.x, h - (int) sc.y, 0, 0);
            System.out.println("DBGd " + cam(gc));
        });
        RunningGame.frames(60);
        System.out.println("DBG1 " + RunningGame.call(() -> cam(gc)) + " zoom=" + gc.cameraController.viewZoomLevel);
    }

}
