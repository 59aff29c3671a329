/*
 * Shows a modal dialog that lists every production recipe type as an editable item, each limited
 * to one fixed set of mineral types. create builds an invisible close button, then the dialog,
 * then the list, and loads each item's current values. The dialog and list are built once and
 * reused on later opens, while hide destroys the elements in the 810 to 819 range together with
 * the list.
 */
package yio.tro.achikaps_bug.menu.scenes.editor;

import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps_bug.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps_bug.menu.elements.customizable_list.EditRecipeItem;
import yio.tro.achikaps_bug.menu.elements.gameplay.edit_recipes_list.EditRecipesListDialog;
import yio.tro.achikaps_bug.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SceneEditRecipes extends ModalSceneYio {

    public EditRecipesListDialog editRecipesListDialog;
    CustomizableListYio customizableListYio;
    private ButtonYio closeButton;
    RectangleYio rect;
    RectangleYio inner;
    int[] acceptedMineralTypes;


    @Override
    protected void initialization() {
        super.initialization();

        editRecipesListDialog = null;
        customizableListYio = null;
        // The dialog's frame; inner is derived from it so the list sits inside the dialog.
        rect = new RectangleYio(0.05, 0.1, 0.9, 0.65);
        inner = new RectangleYio();
        inner.setBy(rect);
        // Shrinks inner by 0.01, then takes 0.08 off its height. Because y is the bottom edge,
        // this leaves a free strip at the top of the dialog.
        inner.increase(-0.01);
        inner.height -= 0.08;

        initAcceptedMineralTypes();
    }


    private void initAcceptedMineralTypes() {
        // The same array is passed to every recipe item.
        acceptedMineralTypes = new int[]{14, 0, 1, 3, 4, 5, 7, 8, 9, 10, 12, 13, 15, 16, 17, 18};
    }


    /**
     * The close button is made first, so the dialog and list are created after it. Values are
     * loaded last because the list must already hold its items.
     */
    @Override
    public void create() {
        createCloseButton();
        createDialog();
        createList();

        loadValues();
    }


    /**
     * The cast holds because initList adds only EditRecipeItem objects to this list.
     */
    private void loadValues() {
        for (AbstractCustomListItem item : customizableListYio.items) {
            EditRecipeItem editRecipeItem = (EditRecipeItem) item;
            editRecipeItem.loadValues();
        }
    }


    private void createList() {
        initList();
        customizableListYio.appear();
    }


    /**
     * On later opens the list already exists, so the method returns early instead of adding a
     * second set of items.
     */
    private void initList() {
        if (customizableListYio == null) {
            customizableListYio = new CustomizableListYio(menuControllerYio);
            customizableListYio.setPosition(generateRectangle(inner.x, inner.y, inner.width, inner.height));
            customizableListYio.setEmbedded(true);
            menuControllerYio.addElementToScene(customizableListYio);
        } else return;

        // Creates one item for each recipe type value.
        for (ProductionRecipeType productionRecipeType : ProductionRecipeType.values()) {
            EditRecipeItem editRecipeItem = new EditRecipeItem();
            editRecipeItem.setAcceptedMineralTypes(acceptedMineralTypes);
            customizableListYio.addItem(editRecipeItem);
            editRecipeItem.setProductionRecipeType(productionRecipeType);
        }
    }


    private void createDialog() {
        if (editRecipesListDialog == null) {
            // Built once and kept between opens; only appear runs again on later calls.
            editRecipesListDialog = new EditRecipesListDialog(menuControllerYio, 811);
            editRecipesListDialog.setPosition(generateRectangle(rect.x, rect.y, rect.width, rect.height));
            menuControllerYio.addElementToScene(editRecipesListDialog);
        }

        editRecipesListDialog.appear();
    }


    private void createCloseButton() {
        // Spans the screen from 0 to 0.9 in height and is never drawn, so touching it closes the
        // scene.
        closeButton = buttonFactory.getButton(generateRectangle(0, 0, 1, 0.9), 810, null);
        closeButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                SceneEditRecipes.this.hide();
            }
        });
        closeButton.setAnimation(2);
        closeButton.setRenderable(false);
    }


    @Override
    public void hide() {
        // Removes the close button and dialog by their ids. The list is destroyed separately.
        destroyByIndex(810, 819);
        if (customizableListYio != null) {
            customizableListYio.destroy();
        }
    }
}
