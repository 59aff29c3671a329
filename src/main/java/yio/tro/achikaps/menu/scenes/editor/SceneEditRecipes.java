/*
 * Modal scene for editing production recipes: a dialog (id 811) framed by rect, an embedded list
 * inset within it holding one EditRecipeItem per ProductionRecipeType, and an invisible close
 * button (810). The dialog and list are built once and reused. Each create shows them again and
 * has every item load its values. hide destroys 810–819 and the list separately.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.EditRecipeItem;
import yio.tro.achikaps.menu.elements.gameplay.edit_recipes_list.EditRecipesListDialog;
import yio.tro.achikaps.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditRecipes extends ModalSceneYio {

    private ButtonYio closeButton;
    CustomizableListYio customizableListYio;
    public EditRecipesListDialog editRecipesListDialog;
    RectangleYio rect;
    RectangleYio inner;
    int[] acceptedMineralTypes;


    @Override
    protected void initialization() {
        super.initialization();

        editRecipesListDialog = null;
        customizableListYio = null;

        // inner starts as a copy of rect, gets increase(-0.01) and then loses 0.08 of height; y is
        // unchanged, so the removed height comes off the top and leaves a strip of the dialog
        // above the list.
        rect = new RectangleYio(0.05, 0.1, 0.9, 0.65);
        inner = new RectangleYio();
        inner.setBy(rect);
        inner.increase(-0.01);
        inner.height -= 0.08;

        initAcceptedMineralTypes();
    }


    private void initAcceptedMineralTypes() {
        // Mineral type codes offered to every recipe item, in this order.
        acceptedMineralTypes = new int[]{14, 0, 1, 3, 4, 5, 7, 8, 9, 10, 12, 13, 15, 16, 17, 18};
    }


    @Override
    public void create() {
        createCloseButton();
        createDialog();
        createList();

        loadValues();
    }


    private void loadValues() {
        EditRecipeItem listItem;
        for (AbstractCustomListItem customListItem : customizableListYio.items) {
            // The cast holds because initList adds only EditRecipeItem instances.
            listItem = (EditRecipeItem) customListItem;
            listItem.loadValues();
        }
    }


    private void createList() {
        initList();
        customizableListYio.appear();
    }


    private void initList() {
        if (customizableListYio != null) return;

        customizableListYio = new CustomizableListYio(menuControllerYio);
        customizableListYio.setPosition(generateRectangle(inner.x, inner.y, inner.width, inner.height));
        customizableListYio.setEmbedded(true);
        menuControllerYio.addElementToScene(customizableListYio);

        // One item per enum constant in declaration order; each gets the accepted types before
        // being added and its recipe type after.
        for (ProductionRecipeType productionRecipeType : ProductionRecipeType.values()) {
            EditRecipeItem item = new EditRecipeItem();
            item.setAcceptedMineralTypes(acceptedMineralTypes);
            customizableListYio.addItem(item);
            item.setProductionRecipeType(productionRecipeType);
        }
    }


    private void createDialog() {
        if (editRecipesListDialog == null) {
            editRecipesListDialog = new EditRecipesListDialog(menuControllerYio, 811);
            editRecipesListDialog.setPosition(generateRectangle(rect.x, rect.y, rect.width, rect.height));
            menuControllerYio.addElementToScene(editRecipesListDialog);
        }
        // Runs on every create, including when the dialog already exists.
        editRecipesListDialog.appear();
    }


    private void createCloseButton() {
        closeButton = buttonFactory.getButton(generateRectangle(0, 0, 1, 0.9), 810, null);
        closeButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        });
        closeButton.setAnimation(2);
        closeButton.setRenderable(false);
    }


    @Override
    public void hide() {
        destroyByIndex(810, 819);
        // The null check covers hide running before any create.
        if (customizableListYio != null) {
            customizableListYio.destroy();
        }
    }
}
