/*
 * Starts the game on Android: it reads the saved full-screen flag to choose immersive mode, marks
 * the platform as Android, then hands the game to the libGDX backend. Named preferences are backed
 * by private SharedPreferences through the override below.
 */
package yio.tro.achikaps_bug;

import android.content.Context;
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
        // Goes through the getPreferences override, and the key matches the full_screen value
        // SettingsManager writes to achikaps.settings; it is non-immersive when nothing is saved.
        config.useImmersiveMode = getPreferences("achikaps.settings").getBoolean("full_screen", false);
        YioGdxGame yioGdxGame = new YioGdxGame();
        // Set before initialize so platform checks made later, such as the sound file extension,
        // see the Android value.
        YioGdxGame.platformType = PlatformType.android;
        initialize(yioGdxGame, config);
	}

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public com.badlogic.gdx.Preferences getPreferences(String name) {
        SharedPreferences sharedPreferences = getSharedPreferences(name, Context.MODE_PRIVATE);
        return new AndroidPreferences(sharedPreferences);
    }

}
