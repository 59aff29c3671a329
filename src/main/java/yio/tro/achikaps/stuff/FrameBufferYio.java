/*
 * libGDX FrameBuffer that carries a scale factor, telling callers how its size compares with the
 * requested size. getInstance tries a series of more modest configurations in turn and returns the
 * first that constructs without throwing. If none succeeds, it falls back to a FakeFbYio.
 */
package yio.tro.achikaps.stuff;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

public class FrameBufferYio extends FrameBuffer{


    /**
     * Set to 1 or 0.5 by the five-argument scale constructor; the stencil constructor leaves it at
     * its default 0.
     */
    public float scale;


    /**
     * Order of attempts: the requested format at full size, then RGBA8888, then RGB565 with depth
     * forced on, then the requested format at half size with scale 0.5. For example, 1081x1920
     * becomes 540x960 on the last try because of integer division.
     */
    public static FrameBufferYio getInstance(Pixmap.Format format, int width, int height, boolean hasDepth) {
        FrameBufferYio fbo;

        try {
            fbo = new FrameBufferYio(format, width, height, hasDepth, 1);
            return fbo;
        } catch (Exception oom) {
            // pass
        }

        try { // giving it another one more chance
            fbo = new FrameBufferYio(Pixmap.Format.RGBA8888, width, height, hasDepth, 1);
            return fbo;
        } catch (Exception oom) {
            // pass
        }

        try { // just in case
            fbo = new FrameBufferYio(Pixmap.Format.RGB565, width, height, true, 1);
            return fbo;
        } catch (Exception oom) {
            // pass
        }

        try { // try to create smaller fbo
            fbo = new FrameBufferYio(format, width / 2, height / 2, hasDepth, 0.5f);
            return fbo;
        } catch (Exception oom) {
            // pass
        }

        // there is no way to create fbo instance
        System.out.println("Fake FrameBuffer created");
        fbo = new FakeFbYio();

        return fbo;
    }


    public FrameBufferYio(Pixmap.Format format, int width, int height, boolean hasDepth, float scale) {
        super(format, width, height, hasDepth);
        this.scale = scale;
    }


    /**
     * Passes the stencil flag through to the base class, but scale is not assigned here.
     */
    public FrameBufferYio(Pixmap.Format format, int width, int height, boolean hasDepth, boolean hasStencil) {
        super(format, width, height, hasDepth, hasStencil);
    }


    @Override
    protected void disposeColorTexture(Texture texture) {
        // do nothing
    }
}
