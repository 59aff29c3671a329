/*
 * Closes the application through libGDX.
 */
package yio.tro.achikaps.menu.behaviors;

import com.badlogic.gdx.Gdx;

public class RbExit extends Reaction{
    @Override
    public void reaction() {
        // The game is marked as exiting before the exit request is made.
        menuControllerYio.yioGdxGame.startedExitProcess = true;
        Gdx.app.exit();
    }
}
