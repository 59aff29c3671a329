package yio.tro.achikaps.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

/**
 * Test helper: starts a sandbox game from the main menu as a player would, and taps and drags on
 * the level through the game's own input handler.
 */
final class SandboxGame {

    private SandboxGame() {
    }


    /**
     * Main menu, play, sandbox, then start with a medium map, normal resources and the given
     * enemies option. Works from any state, also from a running game.
     */
    static GameController start(boolean enemies) {
        // Resources index 1 is "normal" (0 few, 1 normal, 2 many).
        return start(enemies, 1);
    }


    /**
     * The same with the given starting resources (0 few, 1 normal, 2 many).
     */
    static GameController start(boolean enemies, int resources) {
        YioGdxGame game = RunningGame.get();
        // toMainMenu works from any state, which is why start can also be called during a running
        // game.
        toMainMenu();
        RunningGame.press(3);
        RunningGame.press(82);
        // The options are set directly in one run, before the start press reads them. Enemy bases
        // are always off.
        RunningGame.run(() -> {
            Scenes.sandboxMenu.mapSizeSlider.setValueIndex(1);
            Scenes.sandboxMenu.startingResourcesSlider.setValueIndex(resources);
            Scenes.sandboxMenu.chkEnemyBases.setChecked(false);
            Scenes.sandboxMenu.chkEnemies.setChecked(enemies);
        });
        RunningGame.press(83);
        RunningGame.waitFor("the sandbox to run", () -> !game.gamePaused);
        // toScreen and drag depend on a camera at rest, or their screen points would drift.
        waitForCamera(game.gameController);
        // A "start paused" setting left by another test would stop the game clock.
        RunningGame.run(() -> game.gameController.speedManager.setPlayState(true));
        return game.gameController;
    }


    static void toMainMenu() {
        YioGdxGame game = RunningGame.get();
        RunningGame.run(() -> Reaction.rbMainMenuFromPause.performWithoutButton(game.gameController));
        RunningGame.waitUntilShown(3);
    }


    /**
     * Level to screen through the camera's project, which gives y counted from the bottom, as the
     * tap helpers expect.
     */
    static PointYio toScreen(GameController gc, PointYio levelPoint) {
        return RunningGame.call(() -> {
            Vector3 v = new Vector3(levelPoint.x, levelPoint.y, 0);
            gc.cameraController.orthoCam.project(v);
            return new PointYio(v.x, v.y);
        });
    }


    static void tapLevel(GameController gc, PointYio levelPoint) {
        PointYio screen = toScreen(gc, levelPoint);
        RunningGame.tap(screen.x, screen.y);
    }


    /**
     * A finger put down at one screen point and moved in small steps to another, where it rests
     * for a moment before it is lifted, so the camera does not glide on. The game tells a click by
     * the level point under the finger, which a drag keeps, so the finger is held past a click's
     * time (ClickDetector, 300 ms) and lifted before a long tap's (LongTapDetector, 600 ms).
     */
    static void drag(PointYio from, PointYio to) {
        YioGdxGame game = RunningGame.get();
        // The input handler counts y from the top, so every event passes h - y.
        int h = Gdx.graphics.getHeight();
        // An array lets the lambda record the time of the finger going down.
        long[] downTime = {0};
        RunningGame.run(() -> {
            downTime[0] = System.currentTimeMillis();
            game.touchDown((int) from.x, h - (int) from.y, 0, 0);
            for (int i = 1; i <= 10; i++) {
                // Step i lies i/10 of the way. From (0,0) to (100,50), step 3 is at (30,15).
                float x = from.x + (to.x - from.x) * i / 10, y = from.y + (to.y - from.y) * i / 10;
                game.touchDragged((int) x, h - (int) y, 0);
            }
            game.touchDragged((int) to.x, h - (int) to.y, 0);
        });
        while (System.currentTimeMillis() - downTime[0] < 350) RunningGame.frames(1);
        RunningGame.run(() -> game.touchUp((int) to.x, h - (int) to.y, 0, 0));
        // The camera may still glide or settle after the finger is lifted.
        waitForCamera(game.gameController);
    }


    /**
     * Drags the level point to the middle of the screen.
     */
    static void centerOn(GameController gc, PointYio levelPoint) {
        drag(toScreen(gc, levelPoint), new PointYio(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() / 2f));
    }


    /**
     * Drags the level point to the middle of the screen and turns the wheel to zoom in there as
     * far as it goes.
     */
    static void bringCloser(GameController gc, PointYio levelPoint) {
        centerOn(gc, levelPoint);
        // Each scrolled(-1) zooms in one step, and six steps are used.
        for (int i = 0; i < 6; i++) {
            RunningGame.run(() -> RunningGame.get().scrolled(-1));
        }
        waitForCamera(gc);
    }


    /**
     * Waits until the camera rests: it glides on after a drag, and zooms and moves to its target
     * step by step.
     */
    static void waitForCamera(GameController gc) {
        RunningGame.waitUntilStill("the camera", () -> {
            OrthographicCamera camera = gc.cameraController.orthoCam;
            // The rectangle only carries three values (x, y, zoom), so that waitUntilStill can
            // compare them between frames.
            return new RectangleYio(camera.position.x, camera.position.y, camera.zoom, 0);
        });
    }


    /**
     * Moves idle units to a workgroup, as the units panel does.
     */
    static void hire(GameController gc, Workgroup workgroup, int amount) {
        // Units are taken from the idle workgroup only.
        RunningGame.run(() -> gc.unitsManager.transferFromWorkgroup(amount, Workgroup.workgroupIdle, workgroup));
    }
}
