/*
 * Opens the confirm-reset scene instead of resetting progress right away.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.menu.scenes.Scenes;

public class RbAskToResetProgress extends Reaction{
    @Override
    protected void reaction() {
        Scenes.confirmResetProgress.create();
    }
}
