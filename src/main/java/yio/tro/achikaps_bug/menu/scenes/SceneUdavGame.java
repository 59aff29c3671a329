package yio.tro.achikaps_bug.menu.scenes;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.udav.UdavElement;

public class SceneUdavGame extends SceneYio{

    private UdavElement udavElement;


    public SceneUdavGame() {
        udavElement = null;
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(4);
        spawnBackButton(123381231, Reaction.rbSecretMenu);

        initUdav();
        udavElement.appear();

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
