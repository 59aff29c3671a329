package yio.tro.achikaps.menu.behaviors.menu_creation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Back button of the second settings page: stores it, applies a change of full screen mode, and
 * returns to the first settings page.
 */
public class RbExitMoreSettings extends Reaction {

    @Override
    protected void reaction() {
        // saveMoreSettings reports whether full screen changed, so the mode is switched only on an
        // actual change.
        boolean fullScreenChanged = SettingsManager.getInstance().saveMoreSettings();
        if (fullScreenChanged) {
            // Read after saving, so the mode applied is the value just stored.
            applyFullScreenMode(SettingsManager.getInstance().fullScreenMode);
        }
        Scenes.settingsMenu.create();
    }


    /**
     * On Android full screen is the immersive mode, which AndroidLauncher also reads at launch; it
     * has to be switched on the UI thread.
     */
    private void applyFullScreenMode(final boolean fullScreen) {
        // On other backends nothing is switched here; the stored value is all that changes.
        if (!(Gdx.app instanceof AndroidApplication)) return;

        final AndroidApplication application = (AndroidApplication) Gdx.app;
        application.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                application.useImmersiveMode(fullScreen);
            }
        });
    }
}
