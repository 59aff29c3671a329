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

    @Test
    public void explore() {
        YioGdxGame game = RunningGame.get();
        for (int round = 0; round < 4; round++) {
        RunningGame.run(() -> Reaction.rbMainMenuFromPause.performWithoutButton(game.gameController));
        RunningGame.frames(40);
        RunningGame.press(3);
        RunningGame.press(82);
        RunningGame.press(83);
        RunningGame.frames(60);
        GameController gc = game.gameController;
        System.out.println(RunningGame.call(() -> {
            StringBuilder sb = new StringBuilder();
            java.util.ArrayList<Planet> all = new java.util.ArrayList<>(gc.planetsManager.playerPlanets);
            all.addAll(gc.planetsManager.otherPlanets);
            for (Planet a : gc.planetsManager.playerPlanets) {
                sb.append(a + " at " + a.position + " r=" + a.getRadius() + " links=" + a.adjoinedLinks.size() + "\n");
                for (Planet b : all) if (gc.planetsManager.canLinkPlanets(a, b)) sb.append("   can link " + b + " d=" + a.distanceTo(b) + "\n");
            }
            return sb.toString();
        }));
        }
    }
}
