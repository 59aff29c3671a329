/*
 * Scene showing a QuickConstructionPanel with id 711 and a close button with id 710; the panel is
 * built on the first create and reused, and hide destroys ids 710 to 719.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.gameplay.quick_construction.QuickConstructionPanel;

public class SceneQuickConstruction extends GamePanelSceneYio {

    QuickConstructionPanel quickConstructionPanel;


    @Override
    protected void initialization() {
        super.initialization();

        quickConstructionPanel = null;
    }


    @Override
    protected void initBaseMetrics() {

    }


    @Override
    public void create() {
        // The close button runs the shared gameplay reaction for hiding quick construction.
        createCloseButton(710, GameplayReactions.rbHideQuickConstruction);
        checkToInitPanel();
        quickConstructionPanel.appear();
    }


    private void checkToInitPanel() {
        if (quickConstructionPanel != null) return;

        quickConstructionPanel = new QuickConstructionPanel(menuControllerYio, 711);
        menuControllerYio.addElementToScene(quickConstructionPanel);
    }


    @Override
    public void hide() {
        // Covers both the close button 710 and the panel 711.
        destroyByIndex(710, 719);
    }
}
