/*
 * Shows a read-only planet description dialog under a back button, with the background switched to
 * variant 1. The dialog is created once and reused on later visits. Back opens the topic module
 * list, and hide removes ids 770 to 779, which covers the back button (770) and the dialog (771).
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.gameplay.PlanetDescriptionDialog;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SceneTopicPlanetDescription extends SceneYio{

    public PlanetDescriptionDialog dialog;
    Reaction backBehavior;


    @Override
    protected void initialization() {
        super.initialization();
        // Reset here so that checkToInitDialog builds a fresh dialog the first time create runs
        // after initialization.
        dialog = null;
        backBehavior = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.topicModuleList.create();
            }
        };
    }


    private void checkToInitDialog() {
        if (dialog != null) return;
        dialog = new PlanetDescriptionDialog(menuControllerYio, 771);
        // The dialog ignores touches, so taps on it are not handled by the dialog.
        dialog.setTouchable(false);
        menuControllerYio.addElementToScene(dialog);
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(1);
        spawnBackButton(770, backBehavior);
        checkToInitDialog();
        dialog.appear();
        endMenuCreation();
    }

    public void hide() {
        destroyByIndex(770, 779);
    }
}
