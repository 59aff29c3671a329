/*
 * Shows a trade offer panel with a one-row requests editor, a trade price element and an Ok
 * button. The scene itself acts as the editor's request holder, keeping a map from mineral type to
 * amount. Pressing Ok hides the panel, reads the single row's mineral type and value, and passes
 * them to the friendly base manager as the player's offer. The editor and price element are built
 * once and reused by later create calls.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.gameplay.TradePriceElement;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.RequestsHolderYio;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.SruRowItem;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneTradingUI extends GamePanelSceneYio implements RequestsHolderYio{

    private Reaction rbClose, rbOk;
    public EditRequestsUiElement editRequestsUiElement;
    /**
     * Keys 0 through 18 are filled with zero by clearRequests; getRequestByType unboxes from this
     * map, so it depends on those keys being present.
     */
    HashMap<Integer, Integer> requestValues;
    /**
     * The normal mineral types with type 18 removed, in their original order; computed once during
     * initialization.
     */
    int[] acceptedMineralTypes;
    private TradePriceElement tradePriceElement;


    @Override
    protected void initialization() {
        super.initialization();
        editRequestsUiElement = null;
        requestValues = new HashMap<>();
        tradePriceElement = null;
        initAcceptedMineralTypes();
        // Clearing must come before setRequestByType, or the zero fill would overwrite type 13's
        // starting amount of 1.
        clearRequests();
        setRequestByType(13, 1);
        initReactions();
    }


    private void initAcceptedMineralTypes() {
        // mineral type 18 is excluded from trading
        int exceptionType = 18;
        // The list is collected first because the length of the result is only known after
        // filtering; it is then copied into a primitive array.
        ArrayList<Integer> realTypes = new ArrayList<>();
        for (int i = 0; i < MineralType.normalMineralTypes.length; i++) {
            if (MineralType.normalMineralTypes[i] != exceptionType) {
                realTypes.add(MineralType.normalMineralTypes[i]);
            }
        }
        acceptedMineralTypes = new int[realTypes.size()];
        for (int i = 0; i < acceptedMineralTypes.length; i++) {
            acceptedMineralTypes[i] = realTypes.get(i);
        }
    }


    private void initReactions() {
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                yioGdxGame.gameController.deselect();
            }
        };
        rbOk = new Reaction() {
            @Override
            protected void reaction() {
                onOkButtonPressed();
            }
        };
    }


    @Override
    protected void initBaseMetrics() {
        // The top edge is 0.08 + 0.35 = 0.43. The requests row sits at y 0.43 - 0.14 = 0.29 and
        // the price element at y 0.43 - 0.29 = 0.14, both measured from that top.
        base = new RectangleYio(0.05, 0.08, 0.9, 0.35);
    }


    @Override
    public void create() {
        createBaseAndCloseButton(2330, 2331, rbClose);
        basePanel.setAnimation(7, true);
        createRequestsElement();
        createTradePriceElement();
        createOkButton();
        forceElementsToTop();
    }


    private void createOkButton() {
        // Id 2333 lies in the 2330 block removed by hide. The button sits at x 0.65 with width
        // 0.3, so its right edge meets the base's right edge at 0.95.
        ButtonYio button = buttonFactory.getButton(
                generateRectangle(0.65, base.y, 0.3, 0.045),
                2333,
                "Ok"
        );
        button.setShadow(false);
        button.setAnimation(7, true);
        // The touch offset is given in pixels as 5% of the screen width, which enlarges the tap
        // area of this small button.
        button.setTouchOffset(0.05f * GraphicsYio.width);
        button.setReaction(rbOk);
    }


    private void onOkButtonPressed() {
        // hide runs first so the editor's applyValues happens before the offer is sent. The row is
        // read afterwards; the editor's row list remains accessible after destroy().
        hide();
        // The editor has exactly one row (setRowsNumber(1)), so index 0 is the whole offer.
        SruRowItem item = editRequestsUiElement.rowItems.get(0);
        int mineralType = item.mineralType;
        int value = item.value;
        yioGdxGame.gameController.friendlyBaseManager.onPlayerOfferedTrade(mineralType, value);
    }


    private void createTradePriceElement() {
        initTradePriceElement();
        tradePriceElement.appear();
    }


    private void initTradePriceElement() {
        if (tradePriceElement != null) return;
        tradePriceElement = new TradePriceElement(menuControllerYio);
        tradePriceElement.setPosition(generateRectangle(
                base.x,
                base.y + base.height - 0.23 - 0.06,
                base.width,
                0.06
        ));
        menuControllerYio.addElementToScene(tradePriceElement);
    }


    private void createRequestsElement() {
        initRequestsElement();
        editRequestsUiElement.appear();
        // Reloads the row from this scene's requestValues on every create, so the last applied
        // amount is shown when the panel reopens.
        editRequestsUiElement.loadValues();
    }


    private void initRequestsElement() {
        if (editRequestsUiElement != null) return;
        editRequestsUiElement = new EditRequestsUiElement(menuControllerYio);
        editRequestsUiElement.setPosition(generateRectangle(
                base.x + 0.03,
                base.y + base.height - 0.06 - 0.08,
                base.width - 0.06,
                0.08
        ));
        editRequestsUiElement.setRowsNumber(1);
        editRequestsUiElement.setBalanceEnabled(false);
        editRequestsUiElement.setTitle("trading");
        editRequestsUiElement.setRequestsHolderYio(this);
        menuControllerYio.addElementToScene(editRequestsUiElement);
    }


    @Override
    public void hide() {
        if (!isVisible()) return;
        // The block 2330-2339: base, close and Ok buttons.
        destroyByIndex(2330);
        // Null checks allow hide to run before create has ever built these elements.
        if (editRequestsUiElement != null) {
            editRequestsUiElement.applyValues();
            editRequestsUiElement.destroy();
        }
        if (tradePriceElement != null) {
            tradePriceElement.destroy();
        }
    }


    @Override
    public int getRequestByType(int mineralType) {
        return requestValues.get(mineralType);
    }


    @Override
    public void setRequestByType(int mineralType, int value) {
        requestValues.put(mineralType, value);
    }


    @Override
    public int[] getAcceptedMineralTypes() {
        return acceptedMineralTypes;
    }


    @Override
    public void clearRequests() {
        for (int mineralType = 0; mineralType < 19; mineralType++) {
            requestValues.put(mineralType, 0);
        }
    }


    @Override
    public int getMineralLimit() {
        // A fixed limit of 10 that the requests editor reads through the holder interface.
        return 10;
    }
}
