/*
 * Starts the game on Android: onCreate builds a libGDX configuration, marks the platform as
 * Android and passes a new YioGdxGame to initialize, while named preferences are served from
 * Android shared preferences.
 */
package yio.tro.achikaps;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidPreferences;

public class AndroidLauncher extends AndroidApplication {


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Immersive mode comes from the stored "full_screen" setting, false if absent, and has to
        // be set before initialize reads the config.
        config.useImmersiveMode = getPreferences("achikaps.settings").getBoolean("full_screen", false);
        YioGdxGame yioGdxGame = new YioGdxGame();
        YioGdxGame.platformType = PlatformType.android;
        initialize(yioGdxGame, config);
    }


    @Override
    public Preferences getPreferences(String name) {
        // Mode 0 is Context.MODE_PRIVATE, so each named store is private to the app.
        SharedPreferences sp = getSharedPreferences(name, 0);
        return new AndroidPreferences(sp);
    }


    /**
     * Empty override, so the activity's default back handling, which would finish it, never runs.
     */
    @Override
    public void onBackPressed() {
        return;
    }

}
