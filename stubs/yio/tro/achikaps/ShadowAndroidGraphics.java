package yio.tro.achikaps;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in, not part of the game: a Robolectric shadow of libGDX's AndroidGraphics.checkGL20.
 * The real method asks the device's EGL whether it has OpenGL ES 2.0 before libGDX builds its view;
 * Robolectric has no EGL and keeps javax.microedition.khronos outside its sandbox, so EGL itself can't be
 * shadowed. This answers as a device with ES 2.0 does. It takes effect only in tests whose @Config lists it
 * in shadows and com.badlogic.gdx.backends.android in instrumentedPackages.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {


    @Implementation
    protected boolean checkGL20() {
        // Fixed true; the real method can return false.
        return true;
    }

}
