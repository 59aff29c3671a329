package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.RectangleYio;

import static org.junit.Assert.fail;

/**
 * The real game, started once per test run through the pc start (DesktopLauncher, so a display is
 * needed: CI runs the tests under Xvfb). Tests run their code on the game's render thread through
 * call and run, press buttons, and wait for what they check with waitFor, which lets the game run
 * until it holds.
 */
public final class RunningGame {

    private static YioGdxGame game;
    private static final AtomicReference<Throwable> crash = new AtomicReference<>();
    /**
     * The field is looked up once, when the class loads. If the field is renamed, every test fails
     * at the start.
     */
    private static final Field pendingAction = pendingActionField();


    public static synchronized YioGdxGame get() {
        if (game != null) return game;

        Thread thread = new Thread(() -> DesktopLauncher.main(new String[0]), "game");
        // As a daemon, the game thread lets the JVM exit when the tests end without the window
        // being closed.
        thread.setDaemon(true);
        // A crash is recorded here, and the waiting loops check it, so a dead game fails quickly
        // instead of being waited on.
        thread.setUncaughtExceptionHandler((t, e) -> crash.set(e));
        thread.start();

        // The start gets up to 60 s, checked every 100 ms.
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            checkCrash();
            if (Gdx.app != null) {
                // The listener is known to the backend only on its own thread, inside its loop.
                YioGdxGame listener = callUnchecked(() -> (YioGdxGame) Gdx.app.getApplicationListener());
                if (callUnchecked(() -> listener.loadedResources)) {
                    game = listener;
                    // Sixty frames let the first menu appear before any test acts.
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
            // Each empty call waits until the render thread has run one posted runnable, about a
            // frame.
            callUnchecked(() -> null);
        }
        checkNoExceptionReport();
    }


    /**
     * Presses a button of the current menu as a tap would, once it is shown and takes touches, and
     * lets the game run until its reaction has run: a pressed button acts no sooner than 100 ms
     * later, in a later frame.
     */
    public static void press(int buttonId) {
        waitFor("button " + buttonId + " to be shown and touchable", () -> {
            ButtonYio button = game.menuControllerYio.getButtonById(buttonId);
            return button != null && button.touchable && isShown(button);
        });
        ButtonYio button = call(() -> game.menuControllerYio.getButtonById(buttonId));
        run(button::pressArtificially);
        // The button's private flag clears once its action has run.
        waitFor("the reaction of button " + buttonId, () -> !pendingAction.getBoolean(button));
    }


    /**
     * A tap at a point in the game's coordinates (y up), pressed and released in one frame, once
     * touches reach the menu.
     */
    public static void tap(double x, double y) {
        waitUntilTouchesReachTheMenu();
        run(() -> {
            // Touches count y downward, so y is flipped: with h = 1000, y = 200 becomes 800.
            game.touchDown((int) x, game.h - (int) y, 0, 0);
            game.touchUp((int) x, game.h - (int) y, 0, 0);
        });
        settle();
    }


    /**
     * The game gives touches to the menu only after its background change is over and while the
     * game view does not move.
     */
    public static void waitUntilTouchesReachTheMenu() {
        waitFor("the menu to take touches", () -> game.transitionFactor.get() > 0.99 && !game.gameView.isInMotion());
    }


    /**
     * Lets the menu move after a tap, whose reaction may come later: a pressed button acts no
     * sooner than 100 ms later, which fast frames can outrun, so this waits that long in frames,
     * then 40 more. What a test checks after it is waited for with waitFor.
     */
    public static void settle() {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 250) frames(1);
        frames(40);
    }


    /**
     * Lets the game run until the condition holds (checked on the game's thread once a frame),
     * and fails, naming what did not come, once both the seconds and as many frames as they make
     * at 60 a second have passed: menus and the game keep a pace partly in time and partly in
     * frames, so neither a fast display nor a busy machine ends the wait too soon.
     */
    public static void waitFor(String what, double seconds, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + (long) (seconds * 1000);
        for (int frame = 0; !call(condition); frame++) {
            // Both limits must pass before the wait fails. For 15 s, that means at least 900
            // frames and 15 s of time.
            if (frame > seconds * 60 && System.currentTimeMillis() > deadline) {
                fail("waited " + seconds + " s in vain for " + what);
            }
        }
    }


    /**
     * The same within the time a menu needs to move, and more.
     */
    public static void waitFor(String what, Callable<Boolean> condition) {
        waitFor(what, 15, condition);
    }


    /**
     * Waits until the element of the current menu is shown: on screen, fully appeared and not
     * leaving.
     */
    public static void waitUntilShown(int id) {
        waitFor("element " + id + " to be shown", () -> isShown(id));
    }


    public static void waitUntilShown(String what, InterfaceElement element) {
        waitFor(what + " to be shown", () -> isShown(element));
    }


    /**
     * Waits until the element has left the screen.
     */
    public static void waitUntilHidden(String what, InterfaceElement element) {
        waitFor(what + " to be hidden", () -> !element.isVisible());
    }


    /**
     * Waits until the rectangle that position gives (null while there is none) stays the same for
     * a frame, and returns it: a row of a list that scrolls, or an element that moves in, is
     * tapped once it rests.
     */
    public static RectangleYio waitUntilStill(String what, Callable<RectangleYio> position) {
        RectangleYio[] last = {null};
        waitFor(what + " to rest", () -> {
            RectangleYio now = position.call();
            // A null never counts as still, so a missing rectangle is waited for until it appears
            // and rests.
            boolean still = now != null && last[0] != null && now.x == last[0].x && now.y == last[0].y
                    && now.width == last[0].width && now.height == last[0].height;
            // A copy is kept, so a rectangle changed in place is compared against its old values.
            last[0] = now == null ? null : new RectangleYio(now.x, now.y, now.width, now.height);
            return still;
        });
        return last[0];
    }


    /**
     * Waits until done holds, closing the level's messages with their ok button as a player does:
     * a message stops the game clock until it is closed.
     */
    public static void waitClosingMessages(String what, double seconds, Callable<Boolean> done) {
        // At most 20 messages are closed, then done is checked one last time.
        for (int i = 0; i < 20 && !call(done); i++) {
            waitFor("a message or " + what, seconds, () -> done.call() || isShown(201));
            // done may have come during the wait, and then no ok button is pressed.
            if (!call(done)) press(201);
        }
        if (!call(done)) fail(what + " did not come");
    }


    public static boolean isShown(int id) {
        InterfaceElement element = game.menuControllerYio.getElementById(id);
        return element != null && isShown(element);
    }


    public static boolean isShown(InterfaceElement element) {
        // The factor must be exactly 1 in its appear state, so an element that is still arriving
        // or already leaving does not count.
        return element.isVisible() && element.getFactor().isInAppearState() && element.getFactor().get() == 1;
    }


    private static <T> T callUnchecked(Callable<T> callable) {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The callable runs on the render thread. The test thread only waits for it.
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
            // The wait goes in 100 ms slices, so a crashed game fails the test instead of hanging
            // it.
            while (!done.await(100, TimeUnit.MILLISECONDS)) {
                checkCrash();
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Assertion errors are rethrown as they are, so JUnit reports a failure and not an error.
        if (error.get() instanceof AssertionError) throw (AssertionError) error.get();
        if (error.get() != null) throw new RuntimeException(error.get());
        return result.get();
    }


    /**
     * The game catches exceptions of its moves and touches and shows them in a report scene; a
     * test fails on the first one.
     */
    private static void checkNoExceptionReport() {
        // Before the game has started there is no report to check.
        if (game != null && game.alreadyShownErrorMessageOnce) {
            fail("the game reported an exception, see the stack trace printed above");
        }
    }


    private static void checkCrash() {
        if (crash.get() != null) throw new RuntimeException("the game stopped", crash.get());
    }


    /**
     * A pressed button's action waiting for its time, which the button keeps to itself.
     */
    private static Field pendingActionField() {
        try {
            Field field = ButtonYio.class.getDeclaredField("needToPerformAction");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }


    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
