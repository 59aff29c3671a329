package yio.tro.achikaps.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Clips drawing to a shape with the stencil buffer. Usage: end the batch, call begin(), draw the
 * mask shape (e.g. with a ShapeRenderer), begin the batch, call continueAfterBatchBegin(), draw
 * what must be clipped, then call end(batch) while the batch is still open. The surface needs a
 * stencil buffer.
 */
public class Masking {


    /**
     * Clears the stencil and makes the next drawing write 1 into it instead of colors.
     */
    public static void begin() {
        // the stencil write mask also limits glClear, so it is opened first
        Gdx.gl.glStencilMask(0xFF);
        Gdx.gl.glClearStencil(0);
        Gdx.gl.glClear(GL20.GL_STENCIL_BUFFER_BIT);
        Gdx.gl.glEnable(GL20.GL_STENCIL_TEST);
        Gdx.gl.glColorMask(false, false, false, false);
        Gdx.gl.glStencilFunc(GL20.GL_ALWAYS, 1, 0xFF);
        Gdx.gl.glStencilOp(GL20.GL_REPLACE, GL20.GL_REPLACE, GL20.GL_REPLACE);
    }


    /**
     * Turns colors back on and lets pixels through only where the mask was drawn, for all that
     * is drawn from now on until end.
     */
    public static void continueAfterBatchBegin() {
        Gdx.gl.glColorMask(true, true, true, true);
        Gdx.gl.glStencilMask(0x00);
        Gdx.gl.glStencilFunc(GL20.GL_EQUAL, 1, 0xFF);
        Gdx.gl.glStencilOp(GL20.GL_KEEP, GL20.GL_KEEP, GL20.GL_KEEP);
    }


    /**
     * Flushes what the batch holds, so it is still clipped, then stops the stencil test. The
     * batch stays open.
     */
    public static void end(Batch batch) {
        batch.flush();
        Gdx.gl.glStencilMask(0xFF);
        Gdx.gl.glDisable(GL20.GL_STENCIL_TEST);
    }
}
