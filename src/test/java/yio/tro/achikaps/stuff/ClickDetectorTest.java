/*
 * Tests ClickDetector by feeding it a touch down, any drags and a touch up, then reading
 * isClicked. The setup gives the screen a width of 1000 without a real display, since GraphicsYio
 * needs one. A touch counts as a click when it stays near its start and ends quickly; going far
 * away or holding too long does not.
 */
package yio.tro.achikaps.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Proxy;

import static org.junit.Assert.*;

public class ClickDetectorTest {

    @BeforeClass
    public static void setScreenWidth() {
        // A Graphics is only faked when none exists; every int method returns 1000 and all other
        // methods return null.
        if (Gdx.graphics == null) {
            // GraphicsYio reads the screen size from Gdx.graphics when it is first used.
            Gdx.graphics = (Graphics) Proxy.newProxyInstance(
                    Graphics.class.getClassLoader(),
                    new Class[]{Graphics.class},
                    (proxy, method, args) -> method.getReturnType() == int.class ? 1000 : null
            );
        }
        // Set directly as well, so the width is 1000 even when a real Graphics was already
        // present.
        GraphicsYio.width = 1000;
    }


    /**
     * The first point is the touch down, the last the touch up and any in between are drags; with
     * one point both down and up use it, and an empty call throws.
     */
    private static ClickDetector touch(PointYio... points) {
        ClickDetector detector = new ClickDetector();
        detector.onTouchDown(points[0]);
        for (int i = 1; i < points.length - 1; i++) {
            detector.onTouchDrag(points[i]);
        }
        detector.onTouchUp(points[points.length - 1]);
        return detector;
    }


    @Test
    public void shortTouchThatStaysNearIsClick() {
        // The touch stays within 30 units of where it began.
        assertTrue(touch(new PointYio(100, 100), new PointYio(120, 110), new PointYio(130, 100)).isClicked());
    }


    @Test
    public void touchThatWentFarIsNotClickEvenIfItCameBack() {
        // A drag 100 units away spoils the click even though the touch ends on its start.
        assertFalse(touch(new PointYio(100, 100), new PointYio(200, 100), new PointYio(100, 100)).isClicked());
    }


    @Test
    public void touchHeldTooLongIsNotClick() throws InterruptedException {
        ClickDetector detector = new ClickDetector();
        detector.onTouchDown(new PointYio(100, 100));
        // Thread.sleep counts milliseconds, so this waits 50 ms longer than CLICK_DELAY between
        // down and up.
        Thread.sleep(ClickDetector.CLICK_DELAY + 50);
        detector.onTouchUp(new PointYio(100, 100));

        assertFalse(detector.isClicked());
    }
}
