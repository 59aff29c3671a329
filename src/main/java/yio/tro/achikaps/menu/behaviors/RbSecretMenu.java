/*
 * Opens the secret screen scene by creating it.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.menu.scenes.Scenes;

public class RbSecretMenu extends Reaction{
    @Override
    protected void reaction() {
        Scenes.secretScreen.create();
    }
}
