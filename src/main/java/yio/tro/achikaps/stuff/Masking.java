package yio.tro.achikaps.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Clips drawing to a shape with the depth buffer. Usage: end the batch, call begin(), draw the
 * mask shape (e.g. with a ShapeRenderer), begin the batch, call continueAfterBatchBegin(), draw
 * what must be clipped, then call end(batch) while the batch is still open. The surface needs a
 * depth buffer (the launchers' default surface has one and no stencil).
 */
public class Masking {


    /**
     * Clears the depth to 1 and makes the next drawing write depth 0 into it instead of colors.
     */
    public static void begin() {
        // the depth write mask also limits glClear, so it is opened first
        Gdx.gl.glDepthMask(true);
        Gdx.gl.glClearDepthf(1);
        Gdx.gl.glClear(GL20.GL_DEPTH_BUFFER_BIT);
        // With the depth test off, GL writes no depth at all, so the mask would leave no mark.
        Gdx.gl.glEnable(GL20.GL_DEPTH_TEST);
        // The mask shape only marks depth and leaves no color.
        Gdx.gl.glColorMask(false, false, false, false);
        // every fragment gets depth 0, whatever its z
        Gdx.gl.glDepthRangef(0, 0);
        // ALWAYS also lets overlapping parts of the mask pass, where LESS would reject 0 against
        // 0.
        Gdx.gl.glDepthFunc(GL20.GL_ALWAYS);
    }


    /**
     * Turns colors back on and lets pixels through only where the mask was drawn, for all that
     * is drawn from now on until end.
     */
    public static void continueAfterBatchBegin() {
        Gdx.gl.glColorMask(true, true, true, true);
        // The depth stays as the mask left it. Clipped drawing, also at depth 0, must not change
        // it.
        Gdx.gl.glDepthMask(false);
        // All fragments get depth 0, because the range is still 0 to 0. They pass only where the
        // mask wrote 0, and the cleared 1 rejects them elsewhere.
        Gdx.gl.glDepthFunc(GL20.GL_EQUAL);
    }


    /**
     * Flushes what the batch holds, so it is still clipped, then stops the depth test. The
     * batch stays open.
     */
    public static void end(Batch batch) {
        // Sprites still queued in the batch would otherwise be drawn after the test is off,
        // unclipped.
        batch.flush();
        // Restores the GL default depth range and depth function.
        Gdx.gl.glDepthRangef(0, 1);
        Gdx.gl.glDepthFunc(GL20.GL_LESS);
        Gdx.gl.glDisable(GL20.GL_DEPTH_TEST);
    }
}
