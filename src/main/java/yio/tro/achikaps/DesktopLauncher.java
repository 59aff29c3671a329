package yio.tro.achikaps;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Pc entry point: runs the game on libGDX's LWJGL3 backend in a phone-shaped window.
 */
public class DesktopLauncher {


    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Achikaps");
        // 405 by 720 is 9:16, the shape of a phone screen held upright.
        config.setWindowedMode(405, 720);
        // The platform is set before the game object is created, so everything built from here on
        // sees pc.
        YioGdxGame.platformType = PlatformType.pc;
        new Lwjgl3Application(new YioGdxGame(), config);
    }
}
