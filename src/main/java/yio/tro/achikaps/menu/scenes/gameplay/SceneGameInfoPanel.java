/*
 * Game info panel scene owning one GameInfoPanel with id 651 and a close button with id 650, both
 * inside the id block 650 to 659. The panel is built lazily on the first create and reused
 * afterwards, while hide destroys everything in the block. movePanel and updateMineralsBlocks do
 * nothing until the panel exists, so they are safe to call at any time.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.game_info_panel.GameInfoPanel;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneGameInfoPanel extends GamePanelSceneYio {

    public GameInfoPanel gameInfoPanel;


    @Override
    protected void initialization() {
        super.initialization();

        gameInfoPanel = null;
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, 0.05, 0.9, 0.7);
        // Centers the base horizontally: width 0.9 gives x = 0.5 - 0.45 = 0.05.
        base.x = 0.5f - base.width / 2f;
    }


    @Override
    public void create() {
        createCloseButton(650, GameplayReactions.rbHideGameInfoPanel);
        checkToInitGameInfoPanel();
        gameInfoPanel.appear();
        forceElementsToTop();
        forceElementsToTop();
    }


    @Override
    protected boolean filterElement(InterfaceElement element) {
        // Matches ids 650 through 659 inclusive, the same block hide destroys.
        return element.id >= 650 && element.id <= 659;
    }


    public void defaultValues() {
        if (gameInfoPanel != null){
            gameInfoPanel.defaultValues();
        } else {
            // With no panel yet, create then hide builds the panel so it exists afterwards, and
            // hides it again at once.
            create();
            hide();
        }
    }


    public void movePanel() {
        if (gameInfoPanel == null) return;
        gameInfoPanel.gipGraph.moveHorizontalStuff();
    }


    public void updateMineralsBlocks() {
        if (gameInfoPanel == null) return;
        if (!gameInfoPanel.isVisible()) return;
        // Titles update only once the panel has fully appeared, with its factor at 1, not while it
        // animates in.
        if (gameInfoPanel.getFactor().get() < 1) return;
        gameInfoPanel.updateItemTitles();
    }


    private void checkToInitGameInfoPanel() {
        if (gameInfoPanel != null) return;

        gameInfoPanel = new GameInfoPanel(651, menuControllerYio);
        gameInfoPanel.setPosition(generateRectangle(base.x, base.y, base.width, base.height));
        menuControllerYio.addElementToScene(gameInfoPanel);
    }


    @Override
    public void hide() {
        destroyByIndex(650, 659);
    }
}
