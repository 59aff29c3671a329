/*
 * Starts the Android launcher activity under Robolectric and checks two things: that it becomes
 * the libGDX application running the game on the Android platform type, and that the game's
 * settings live in Android shared preferences. The second test stores the full_screen setting
 * before create, so the immersive flag only shows up if the launcher reads the setting while it
 * starts.
 */
package yio.tro.achikaps;

import android.content.SharedPreferences;
import android.view.View;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Android start under Robolectric; ShadowAndroidGraphics (stubs/) stands in for the device's EGL check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    @Test
    public void androidStartRunsTheGame() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();

        assertSame(launcher, Gdx.app);
        assertTrue(launcher.getApplicationListener() instanceof YioGdxGame);
        assertEquals(PlatformType.android, YioGdxGame.platformType);
    }


    @Test
    public void preferencesAreAndroidSharedPreferences() {
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("achikaps.settings", 0);
        // commit writes at once, so the value is stored before the activity is built.
        settings.edit().putBoolean("full_screen", true).commit();

        Robolectric.buildActivity(AndroidLauncher.class).create();
        int uiFlags = ((AndroidLauncher) Gdx.app).getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((uiFlags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);

        // Writing through libGDX and reading the Android object shows that both use one
        // preferences file.
        Gdx.app.getPreferences("achikaps.settings").putBoolean("full_screen", false).flush();
        assertFalse(settings.getBoolean("full_screen", true));
    }
}
