/*
 * Transmitter panel that shows a non-scrolling list: a title followed by one TransmitListItem per
 * TransmitType constant, in declaration order. The list element, its background texture and its
 * items are all built on the first create. Later openings make the same list appear again. The
 * close button (2310) only calls deselect on the game controller, and hide destroys ids 2310 to
 * 2319 and the list.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps_bug.menu.elements.customizable_list.TitleListItem;
import yio.tro.achikaps_bug.menu.elements.customizable_list.TransmitListItem;
import yio.tro.achikaps_bug.menu.elements.customizable_list.TransmitType;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class SceneTransmitterUI extends GamePanelSceneYio{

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
    public void create() {
        createCloseButton(2310, rbClose);
        // Builds and fills the list on the first call only; after that the existing list is reused
        // unchanged.
        initTransmitUI();

        customizableListYio.appear();

        forceElementsToTop();
    }


    private void initTransmitUI() {
        if (customizableListYio != null) return;
        customizableListYio = new CustomizableListYio(menuControllerYio);
        customizableListYio.setPosition(generateRectangle(0.05, 0.08, 0.9, 0.5));
        // The background texture is loaded only once, because initTransmitUI returns early after
        // its first run.
        customizableListYio.setCustomBackgroundTexture(
                GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false)
        );
        customizableListYio.setScrollingEnabled(false);
        menuControllerYio.addElementToScene(customizableListYio);

        loadValues();
    }


    private void loadValues() {
        // The list is cleared first so it holds exactly the title plus one row per transmit type.
        customizableListYio.clearItems();

        TitleListItem title = new TitleListItem();
        title.setTitle(languagesManager.getString("transmitter"));
        customizableListYio.addItem(title);

        // values() returns the constants in declaration order, which sets the row order.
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


    @Override
    protected void initBaseMetrics() {

    }
}
