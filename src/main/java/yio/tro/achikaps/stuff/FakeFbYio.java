package yio.tro.achikaps.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

/**
 * Stands in for a frame buffer when none can be created. Nothing is allocated on the GPU but a
 * 1x1 transparent texture given as the color buffer, so callers that take the texture keep
 * working. While it is bound, drawing goes nowhere: the current frame buffer stays and the
 * viewport is empty.
 */
public class FakeFbYio extends FrameBufferYio {


    private final Texture texture;


    public FakeFbYio() {
        // The super constructor calls build() before this body runs, so texture is still unset
        // during it.
        super(Pixmap.Format.RGBA8888, 1, 1, false, 1);
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(0, 0, 0, 0);
        pixmap.fill();
        texture = new Texture(pixmap);
        // The Texture has taken the pixels by now, so the pixmap is no longer needed.
        pixmap.dispose();
    }


    /**
     * Called by the FrameBuffer constructor; creates no GL objects.
     */
    @Override
    protected void build() {
        // no frame buffer, render buffers or color attachment
    }


    @Override
    public Texture getColorBufferTexture() {
        return texture;
    }


    /**
     * Keeps the frame buffer that is bound now.
     */
    @Override
    public void bind() {
        // nothing to bind
    }


    @Override
    protected void setFrameBufferViewport() {
        // A zero-size viewport lets draw calls cover no pixels, so the frame buffer bound now
        // stays untouched.
        Gdx.gl20.glViewport(0, 0, 0, 0);
    }
}
