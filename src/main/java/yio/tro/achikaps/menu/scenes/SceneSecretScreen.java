package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.udav.UdavElement;

/**
 * Hidden screen (key C, Reaction.rbSecretMenu) that holds the udav mini game.
 */
public class SceneSecretScreen extends SceneYio{

    private UdavElement udavElement;


    @Override
    protected void initialization() {
        super.initialization();
        // A new menu controller starts with an empty element list, so the element is made again.
        udavElement = null;
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(4);

        initUdav();
        // appear runs on every create, also when the element is reused from an earlier visit.
        udavElement.appear();
        // After the mini game, which covers the whole screen and takes every touch under it.
        spawnBackButton(123381231, Reaction.rbMainMenu);

        endMenuCreation();
    }

    /**
     * The element is created and added to the scene only once; later calls to create reuse the
     * same instance.
     */
    private void initUdav() {
        if (udavElement != null) return;
        udavElement = new UdavElement(-1);
        menuControllerYio.addElementToScene(udavElement);
    }
}
