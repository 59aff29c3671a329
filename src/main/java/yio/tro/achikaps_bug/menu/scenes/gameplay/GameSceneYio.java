/*
 * Abstract scene base that requires each subclass to implement hiding and creation.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import yio.tro.achikaps_bug.menu.scenes.SceneYio;

public abstract class GameSceneYio extends SceneYio{


    public abstract void hide();
    @Override
    public abstract void create();

}
