/*
 * Lets the player edit a building price in a requests editor and then returns to the construction
 * dialog in edit recipes mode. create shows the base panel and builds the editor once;
 * setRecipesManager then binds the editor to a recipes manager and loads its values. Closing
 * applies the edited values, runs a full update of the construction dialog, destroys the panel ids
 * 930 to 939 and the editor, and reopens the construction dialog.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.game_objects.planets.RecipesManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditBuildingPrice extends GamePanelSceneYio{

    private Reaction rbHide;
    private EditRequestsUiElement editRequestsUiElement;
    private RecipesManager recipesManager;


    public SceneEditBuildingPrice() {
        initReactions();
    }


    private void initReactions() {
        rbHide = new Reaction() {
            @Override
            protected void reaction() {
                hide();
                Scenes.constructionDialog.create();
                Scenes.constructionDialog.dialog.setEditRecipesMode(true);
            }
        };
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, 0.1, 0.9, 0.4);
        // Centres the panel: 0.5 minus half of 0.9 gives x 0.05.
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(930, 931, rbHide);
        basePanel.setAnimation(7, true);
        initStorageRequestUiElement();
    }


    private void initStorageRequestUiElement() {
        if (editRequestsUiElement == null) {
            editRequestsUiElement = new EditRequestsUiElement(menuControllerYio);
            // Inset within the panel: x 0.1, y 0.2, width 0.8, and height 0.4 times 0.55, which is
            // 0.22.
            editRequestsUiElement.setPosition(generateRectangle(
                    base.x + 0.05,
                    base.y + 0.1,
                    base.width - 0.1,
                    base.height * 0.55
            ));
            editRequestsUiElement.setRowsNumber(3);
            editRequestsUiElement.setBalanceEnabled(true);
            // Three rows, with balance enabled and zero amounts refused.
            editRequestsUiElement.setForbidZero(true);
            editRequestsUiElement.setTitle("price");
            menuControllerYio.addElementToScene(editRequestsUiElement);
        }
        editRequestsUiElement.appear();
    }


    @Override
    public void hide() {
        // The visibility check stops a second hide from applying the values again.
        if (!isVisible()) return;
        applyValues();
        destroyByIndex(930, 939);
        editRequestsUiElement.destroy();
    }


    /**
     * Needs create first, because the editor is only built there.
     */
    public void setRecipesManager(RecipesManager recipesManager) {
        this.recipesManager = recipesManager;
        editRequestsUiElement.setRequestsHolderYio(recipesManager);
        loadValues();
    }


    private void applyValues() {
        editRequestsUiElement.applyValues();
        Scenes.constructionDialog.performFullUpdate();
    }


    private void loadValues() {
        editRequestsUiElement.loadValues();
    }
}
