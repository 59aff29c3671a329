/*
 * Base for gameplay panels, which must build themselves in create and remove themselves in hide.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import yio.tro.achikaps_bug.menu.scenes.SceneYio;

abstract public class AbstractGameplayScene extends SceneYio {


    @Override
    abstract public void create();


    public abstract void hide();
}
