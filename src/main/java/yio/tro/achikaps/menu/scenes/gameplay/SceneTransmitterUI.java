/*
 * Shows a close button and a fixed, non-scrolling list with a "transmitter" title followed by one
 * item for every TransmitType value. There is no base panel here (initBaseMetrics is empty). The
 * list is built and filled only on the first create; later calls just make it appear again.
 * Closing clears the game selection, and hide destroys the 2310 to 2319 id range and the list.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TransmitType;
import yio.tro.achikaps.stuff.GraphicsYio;

public class SceneTransmitterUI extends GamePanelSceneYio {

    private Reaction rbClose;
    public CustomizableListYio customizableListYio;


    @Override
    protected void initialization() {
        super.initialization();
        customizableListYio = null;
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
        createCloseButton(2310, rbClose);
        initTransmitUI();
        customizableListYio.appear();
        forceElementsToTop();
    }


    private void initTransmitUI() {
        // The list is created and filled only once, so items added by loadValues persist across
        // hide and create.
        if (customizableListYio != null) return;
        customizableListYio = new CustomizableListYio(menuControllerYio);
        customizableListYio.setPosition(generateRectangle(
                0.05,
                0.08,
                0.9,
                0.5
        ));
        customizableListYio.setCustomBackgroundTexture(GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false));
        customizableListYio.setScrollingEnabled(false);
        menuControllerYio.addElementToScene(customizableListYio);
        loadValues();
    }


    private void loadValues() {
        // Clearing before adding keeps a call on an already-filled list from duplicating the title
        // and items.
        customizableListYio.clearItems();
        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(languagesManager.getString("transmitter"));
        customizableListYio.addItem(titleListItem);
        // Items follow the enum's declaration order, one per constant, directly below the title.
        for (TransmitType transmitType : TransmitType.values()) {
            TransmitListItem transmitListItem = new TransmitListItem();
            transmitListItem.setTransmitType(transmitType);
            customizableListYio.addItem(transmitListItem);
        }
    }


    @Override
    public void hide() {
        destroyByIndex(2310, 2319);
        if (customizableListYio != null) {
            customizableListYio.destroy();
        }
    }
}
