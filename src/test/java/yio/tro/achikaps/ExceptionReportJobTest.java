package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import yio.tro.achikaps.menu.scenes.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static yio.tro.achikaps.RunningGame.call;
import static yio.tro.achikaps.RunningGame.press;
import static yio.tro.achikaps.RunningGame.waitUntilShown;

/**
 * An exception thrown while the game handles a touch is shown in the exception report scene
 * instead of ending the game; the report copies the trace (told by a notification) and leads back
 * to the main menu.
 */
public class ExceptionReportJobTest {

    @Before
    public void startFromMainMenu() {
        // Every test starts from the main menu, whose button 3 shows once it has appeared.
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.waitUntilShown(3);
    }


    @Test
    public void anExceptionInATouchShowsTheReportWhichCopiesTheTraceAndLeadsToTheMainMenu() {
        YioGdxGame game = RunningGame.get();
        RunningGame.run(() -> {
            game.addTouchListener(new FailingListener());
            // The first exception is reported.
            game.touchDown(10, 10, 0, 0); // shown
            // Because alreadyShownErrorMessageOnce is set, "failure 2" never reaches the report.
            game.touchDown(10, 10, 0, 0); // a second one is not
            assertTrue(game.alreadyShownErrorMessageOnce);
            // If the flag stayed set, the check RunningGame.call makes after each call would fail
            // the test as soon as this run ended.
            game.alreadyShownErrorMessageOnce = false; // it was made on purpose
        });
        waitUntilShown(230);
        List<String> lines = call(() -> game.menuControllerYio.getButtonById(230).getText());
        assertTrue(lines.toString(), lines.contains("IllegalStateException"));
        assertTrue(lines.toString(), lines.contains("failure 1"));
        assertFalse(lines.toString(), lines.contains("failure 2"));
        // Trace lines name the class without its package, followed by the method.
        assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.startsWith("ExceptionReportJobTest$FailingListener.touchDown: ")));

        press(231); // copy
        String copied = call(() -> Gdx.app.getClipboard().getContents());
        assertTrue(copied, copied.startsWith("java.lang.IllegalStateException: failure 1"));
        assertTrue(copied, copied.contains("ExceptionReportJobTest$FailingListener.touchDown"));
        assertTrue(call(() -> Scenes.notification.notificationElement.isVisible()));
        assertEquals("copied_to_clipboard", call(() -> Scenes.notification.notificationElement.title.string));

        press(232); // ok
        waitUntilShown(3);
    }


    /**
     * Throws on the first two touches, then lets touches pass.
     */
    private static class FailingListener implements TouchListenerYio {

        int failures;


        @Override
        public boolean touchDown(float x, float y) {
            failures++;
            throw new IllegalStateException("failure " + failures);
        }


        @Override
        public boolean touchDrag(float x, float y) {
            return false;
        }


        @Override
        public boolean touchUp(float x, float y) {
            return false;
        }


        @Override
        public boolean isActive() {
            // After two failures the listener drops out, so later touches reach the menu.
            return failures < 2;
        }
    }
}
