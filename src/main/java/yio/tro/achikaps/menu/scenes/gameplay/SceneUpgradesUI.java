/*
 * Shows a close button and the upgrades list element, created once and reused on later visits.
 * Callers can report upgrade changes: a single status change is forwarded only while the element
 * is showing, while a reset to default values reloads the element whenever it exists, even if
 * hidden. Closing clears the game selection.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.upgrades.Upgrade;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.gameplay.upgrades_list.UpgradesUiElement;
import yio.tro.achikaps.stuff.GraphicsYio;

public class SceneUpgradesUI extends GamePanelSceneYio {

    private Reaction rbClose;
    public UpgradesUiElement upgradesUiElement;


    @Override
    protected void initialization() {
        super.initialization();
        upgradesUiElement = null;
        initReactions();
    }


    private void initReactions() {
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                yioGdxGame.gameController.deselect();
            }
        };
    }


    @Override
    protected void initBaseMetrics() {

    }


    @Override
    public void create() {
        createCloseButton(2300, rbClose);
        initUpgradesUI();
        upgradesUiElement.appear();
        forceElementsToTop();
    }


    private void initUpgradesUI() {
        if (upgradesUiElement != null) return;
        upgradesUiElement = new UpgradesUiElement(menuControllerYio);
        upgradesUiElement.setPosition(generateRectangle(
                0.05,
                0.08,
                0.9,
                GraphicsYio.convertToHeight(1)
        ));
        upgradesUiElement.setCustomBackgroundTexture(GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false));
        menuControllerYio.addElementToScene(upgradesUiElement);
    }


    public void onUpgradesReturnedToDefaultValues() {
        if (upgradesUiElement == null) return;
        upgradesUiElement.loadValues();
    }


    public void onUpgradeStatusChanged(Upgrade upgrade) {
        // When hidden, the event is dropped; onUpgradesReturnedToDefaultValues instead reloads
        // everything whenever the element exists.
        if (!isCurrentlyVisible()) return;
        upgradesUiElement.onUpgradeStatusChanged(upgrade);
    }


    public boolean isCurrentlyVisible() {
        if (upgradesUiElement == null) return false;
        // Visibility is judged by the element's appearance factor being above zero, not by a flag
        // of the scene, so the element counts as visible for as long as that factor is positive.
        return upgradesUiElement.getFactor().get() > 0;
    }


    @Override
    public void hide() {
        destroyByIndex(2300, 2309);
        if (upgradesUiElement != null) {
            upgradesUiElement.destroy();
        }
    }
}
