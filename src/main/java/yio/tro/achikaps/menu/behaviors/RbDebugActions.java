/*
 * Passes the press straight to the game controller's debug actions.
 */
package yio.tro.achikaps.menu.behaviors;

public class RbDebugActions extends Reaction{
    @Override
    public void reaction() {
        gameController.debugActions();
    }
}
