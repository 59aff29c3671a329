package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import yio.tro.achikaps.menu.elements.ButtonYio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The real game, started once per test run through the pc start (DesktopLauncher, so a display is
 * needed: CI runs the tests under Xvfb). Tests run their code on the game's render thread through
 * call and run, press buttons, and wait frames so that menus and the game move.
 */
public final class RunningGame {

    private static YioGdxGame game;
    private static final AtomicReference<Throwable> crash = new AtomicReference<>();


    public static synchronized YioGdxGame get() {
        if (game != null) return game;

        Thread thread = new Thread(() -> DesktopLauncher.main(new String[0]), "game");
        thread.setDaemon(true);
        thread.setUncaughtExceptionHandler((t, e) -> crash.set(e));
        thread.start();

        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            checkCrash();
            if (Gdx.app != null) {
                // The listener is known to the backend only on its own thread, inside its loop.
                YioGdxGame listener = callUnchecked(() -> (YioGdxGame) Gdx.app.getApplicationListener());
                if (callUnchecked(() -> listener.loadedResources)) {
                    game = listener;
                    frames(60);
                    return game;
                }
            }
            sleep(100);
        }
        fail("the game did not start");
        return null;
    }


    public static <T> T call(Callable<T> callable) {
        get();
        T result = callUnchecked(callable);
        checkNoExceptionReport();
        return result;
    }


    public static void run(Runnable runnable) {
        call(() -> {
            runnable.run();
            return null;
        });
    }


    /**
     * Lets the game run the given number of frames.
     */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            callUnchecked(() -> null);
        }
        checkNoExceptionReport();
    }


    /**
     * Presses a visible button of the current menu as a tap would, then lets the menu move.
     */
    public static void press(int buttonId) {
        run(() -> {
            ButtonYio button = game.menuControllerYio.getButtonById(buttonId);
            assertNotNull("no button " + buttonId, button);
            assertTrue("button " + buttonId + " is not visible", button.isVisible());
            button.pressArtificially();
        });
        settle();
    }


    /**
     * Lets the menu move after a tap: a pressed button acts no sooner than 100 ms later, which
     * fast frames can outrun, so this waits that long in frames, then 40 more.
     */
    public static void settle() {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 250) frames(1);
        frames(40);
    }


    private static <T> T callUnchecked(Callable<T> callable) {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.set(callable.call());
            } catch (Throwable t) {
                error.set(t);
            } finally {
                done.countDown();
            }
        });
        try {
            while (!done.await(100, TimeUnit.MILLISECONDS)) {
                checkCrash();
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (error.get() instanceof AssertionError) throw (AssertionError) error.get();
        if (error.get() != null) throw new RuntimeException(error.get());
        return result.get();
    }


    /**
     * The game catches exceptions of its moves and touches and shows them in a report scene; a
     * test fails on the first one.
     */
    private static void checkNoExceptionReport() {
        if (game != null && game.alreadyShownErrorMessageOnce) {
            fail("the game reported an exception, see the stack trace printed above");
        }
    }


    private static void checkCrash() {
        if (crash.get() != null) throw new RuntimeException("the game stopped", crash.get());
    }


    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
