/*
 * Shows a scrollable list of the game's blessings with a close button that clears the current
 * selection. The list has a title row followed by one row per entry in the blessings manager. It
 * is built and filled once, on the first create(), and later opens only make it appear again. The
 * close button uses ids 2320–2329, and hide() destroys the list on its own.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.blessings.BlessingItem;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.customizable_list.BlessingListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;
import yio.tro.achikaps.stuff.GraphicsYio;

public class SceneBlessingsUI extends GamePanelSceneYio {


    private Reaction rbClose;
    public CustomizableListYio customizableListYio;


    @Override
    protected void initialization() {
        // The list is reset to null after the parent's setup so initList() builds it on first use.
        super.initialization();
        customizableListYio = null;
        initReactions();
    }


    private void initReactions() {
        // Closing deselects in the game controller instead of hiding the scene directly.
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                yioGdxGame.gameController.deselect();
            }
        };
    }


    /**
     * Left empty because this scene has no base panel, only the close button and the list.
     */
    @Override
    protected void initBaseMetrics() {

    }


    @Override
    public void create() {
        createCloseButton(2320, rbClose);
        initList();
        customizableListYio.appear();
        forceElementsToTop();
    }


    private void initList() {
        // Items are loaded only here, so the rows reflect the blessings present when the list was
        // first built.
        if (customizableListYio != null) return;
        customizableListYio = new CustomizableListYio(menuControllerYio);
        customizableListYio.setPosition(generateRectangle(0.05, 0.08, 0.9, 0.55));
        customizableListYio.setCustomBackgroundTexture(GraphicsYio.loadTextureRegion(
                "menu/gameplay/construction_dialog/background.png",
                false
        ));
        menuControllerYio.addElementToScene(customizableListYio);
        loadValues();
    }


    private void loadValues() {
        customizableListYio.clearItems();

        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(languagesManager.getString("blessings"));
        customizableListYio.addItem(titleListItem);

        for (BlessingItem item : yioGdxGame.gameController.blessingsManager.items) {
            BlessingListItem blessingListItem = new BlessingListItem();
            // Each row is added to the list before its blessing is assigned.
            customizableListYio.addItem(blessingListItem);
            blessingListItem.setBlessingItem(item);
        }

    }


    @Override
    public void hide() {
        destroyByIndex(2320, 2329);
        // The list sits outside the destroyed id range, so it has to be destroyed separately.
        if (customizableListYio != null) customizableListYio.destroy();
    }
}
