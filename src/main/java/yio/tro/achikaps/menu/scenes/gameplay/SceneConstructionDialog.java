/*
 * Opens the construction dialog and, if the setting asks for it, pauses the game while the dialog
 * is shown. create adds the close button, builds the dialog once, shows it and renders its tabs,
 * pauses when required, and brings its elements to the top. hide destroys the id range 660 to 669
 * and, under the same setting, restores the saved speed.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.ConstructionDialog;

public class SceneConstructionDialog extends GamePanelSceneYio{

    public ConstructionDialog dialog;
    /**
     * Speed saved when the dialog pauses the game; checkToRestoreSpeed writes it back.
     */
    private int bckpSpeed;


    @Override
    protected void initialization() {
        super.initialization();
        dialog = null;
    }


    @Override
    public void create() {
        createCloseButton(660, GameplayReactions.rbHideConstructionDialog);
        checkToInitConstructionDialog();
        // Must follow checkToInitConstructionDialog, which guarantees that dialog is not null
        // here.
        createConstructionDialog();
        checkToPauseGame();
        forceElementsToTop();
    }


    private void checkToPauseGame() {
        if (!SettingsManager.getInstance().pauseInUnitsPanel) return;
        bckpSpeed = yioGdxGame.gameController.speedManager.getSpeed();
        yioGdxGame.gameController.speedManager.setPlayState(false);
    }


    @Override
    protected void initBaseMetrics() {
    }


    @Override
    protected boolean filterElement(InterfaceElement element) {
        // Accepts only ids 660 to 669 inclusive; for example, 659 and 670 are rejected.
        if (element.id < 660) return false;
        if (element.id > 669) return false;
        return true;
    }


    /**
     * Reloads the recipes before updating the tabs so the tabs show the new recipes; does nothing
     * before the first create.
     */
    public void performFullUpdate() {
        if (dialog == null) return;
        dialog.initRecipes();
        dialog.updateAllTabs();
    }


    private void createConstructionDialog() {
        dialog.appear();
        dialog.renderAllTabs();
    }


    public void onBuildingsPermissionsChanged() {
        if (dialog == null) return;
        dialog.updateAllTabs();
    }


    private void checkToInitConstructionDialog() {
        if (dialog != null) return;
        dialog = new ConstructionDialog(661, menuControllerYio);
        menuControllerYio.addElementToScene(dialog);
    }


    @Override
    public void hide() {
        destroyByIndex(660, 669);
        checkToRestoreSpeed();
    }


    private void checkToRestoreSpeed() {
        if (!SettingsManager.getInstance().pauseInUnitsPanel) return;
        if (dialog == null) return;
        // Speed is restored only if the dialog is at least half shown; a factor of 0.4, for
        // example, skips it.
        if (dialog.getFactor().get() < 0.5) return;

        yioGdxGame.gameController.speedManager.setSpeed(bckpSpeed);
    }

}
