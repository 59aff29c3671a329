/*
 * Opens the construction dialog as a game panel whose elements use ids 660 to 669, and can pause
 * the game while it is open. create adds the close button, builds the ConstructionDialog (id 661)
 * once and reuses it, then makes it appear and render its tabs. If the pauseInUnitsPanel setting
 * is on, it saves the current speed and pauses play. hide destroys the id range and puts the saved
 * speed back under the same setting, but only when the dialog's factor has reached 0.5.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import yio.tro.achikaps_bug.SettingsManager;
import yio.tro.achikaps_bug.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog.ConstructionDialog;

public class SceneConstructionDialog extends GamePanelSceneYio {

    public ConstructionDialog dialog;
    private int bckpSpeed;


    @Override
    protected void initialization() {
        super.initialization();
        dialog = null;
    }


    @Override
    protected void initBaseMetrics() {

    }


    @Override
    public void create() {
        createCloseButton(660, GameplayReactions.rbHideConstructionDialog);

        // The dialog must exist before createConstructionDialog, which calls appear on it without
        // a null check.
        checkToInitConstructionDialog();
        createConstructionDialog();
        checkToPauseGame();
        forceElementsToTop();
    }


    private void checkToPauseGame() {
        if (!SettingsManager.getInstance().pauseInUnitsPanel) return;

        // The speed is stored before pausing so that checkToRestoreSpeed can set it back when the
        // panel closes.
        bckpSpeed = yioGdxGame.gameController.speedManager.getSpeed();
        yioGdxGame.gameController.speedManager.setPlayState(false);
    }


    @Override
    protected boolean filterElement(InterfaceElement interfaceElement) {
        // This scene's own elements are those with ids 660 to 669, which covers the close button
        // (660) and the dialog (661).
        return interfaceElement.id >= 660
                && interfaceElement.id <= 669;
    }


    public void performFullUpdate() {
        // Before the first create there is no dialog, so full updates and permission updates are
        // no-ops.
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
        // If the dialog's factor is below 0.5, the saved speed is not applied.
        if (dialog.getFactor().get() < 0.5) return;

        yioGdxGame.gameController.speedManager.setSpeed(bckpSpeed);
    }
}
