/*
 * Trading panel where the player picks one mineral type and an amount to offer to the friendly
 * base. It serves as the RequestsHolderYio for a one-row EditRequestsUiElement: requestValues
 * stores the amount for each mineral type, and acceptedMineralTypes lists the types the row may
 * choose from. create builds the base and close button (2330, 2331), the requests element and a
 * TradePriceElement (each built once and reused), and an Ok button (2333). Pressing Ok hides the
 * panel, which makes the editor apply its values. It then sends the first row's type and value to
 * FriendlyBaseManager.onPlayerOfferedTrade.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.achikaps_bug.game.friendly.FriendlyBaseManager;
import yio.tro.achikaps_bug.game.game_objects.MineralType;
import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.gameplay.TradePriceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.edit_requests.EditRequestsUiElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.edit_requests.RequestsHolderYio;
import yio.tro.achikaps_bug.menu.elements.gameplay.edit_requests.SruRowItem;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SceneTradingUI extends GamePanelSceneYio implements RequestsHolderYio {

    public EditRequestsUiElement editRequestsUiElement;
    HashMap<Integer, Integer> requestValues; // map type-amount contains desired mineral types
    /**
     * The normal mineral types with type 18 removed, kept in their original order.
     */
    int[] acceptedMineralTypes;
    private Reaction rbClose;
    private Reaction rbOk;
    private TradePriceElement tradePriceElement;


    @Override
    protected void initialization() {
        super.initialization();
        editRequestsUiElement = null;
        requestValues = new HashMap<>();
        tradePriceElement = null;

        initAcceptedMineralTypes();
        // clearRequests sets keys 0 to 18 to zero, and only then is type 13 given amount 1. That
        // is the single nonzero request the editor sees on first open.
        clearRequests();

        setRequestByType(13, 1);
        initReactions();
    }


    private void initAcceptedMineralTypes() {
        // Filtering takes two passes because the array size is known only after filtering. For
        // example, 10 normal types that include 18 give an array of 9.
        ArrayList<Integer> tempList = new ArrayList<>();
        for (int i = 0; i < MineralType.normalMineralTypes.length; i++) {
            if (MineralType.normalMineralTypes[i] == 18) continue;
            tempList.add(MineralType.normalMineralTypes[i]);
        }
        acceptedMineralTypes = new int[tempList.size()];
        for (int i = 0; i < acceptedMineralTypes.length; i++) {
            acceptedMineralTypes[i] = tempList.get(i);
        }
    }


    private void initReactions() {
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                // Closing only calls deselect on the game controller; the panel is not hidden by
                // this reaction itself.
                yioGdxGame.gameController.deselect();
            }
        };

        rbOk = new Reaction() {
            @Override
            protected void reaction() {
                SceneTradingUI.this.onOkButtonPressed();
            }
        };
    }


    @Override
    protected void initBaseMetrics() {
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
        ButtonYio okButton = buttonFactory.getButton(generateRectangle(
                0.65, base.y, 0.3, 0.045
        ), 2333, "Ok");
        okButton.setShadow(false);
        okButton.setAnimation(7, true);
        okButton.setTouchOffset(0.05f * GraphicsYio.width);
        okButton.setReaction(rbOk);
    }


    private void onOkButtonPressed() {
        // hide runs first, which calls applyValues on the requests element before its row is read
        // below.
        hide();

        // send order
        SruRowItem sruRowItem = editRequestsUiElement.rowItems.get(0);
        int mineralType = sruRowItem.mineralType;
        int quantity = sruRowItem.value;
        FriendlyBaseManager friendlyBaseManager = yioGdxGame.gameController.friendlyBaseManager;
        friendlyBaseManager.onPlayerOfferedTrade(mineralType, quantity);
    }


    private void createTradePriceElement() {
        initTradePriceElement();
        tradePriceElement.appear();
    }


    private void initTradePriceElement() {
        if (tradePriceElement != null) return;
        tradePriceElement = new TradePriceElement(menuControllerYio);
        double h = 0.06;
        // With the base above, y = 0.08 + 0.35 - 0.23 - 0.06 = 0.14, and the strip spans the full
        // base width.
        tradePriceElement.setPosition(generateRectangle(base.x, base.y + base.height - 0.23 - h, base.width, h));
        menuControllerYio.addElementToScene(tradePriceElement);
    }


    private void createRequestsElement() {
        initRequestsElement();
        editRequestsUiElement.appear();
        editRequestsUiElement.loadValues();
    }


    private void initRequestsElement() {
        if (editRequestsUiElement != null) return;
        editRequestsUiElement = new EditRequestsUiElement(menuControllerYio);
        double oh = 0.03;
        double hh = 0.08;
        // Inset by oh on each side: x = 0.05 + 0.03 = 0.08, width = 0.9 - 0.06 = 0.84, and y =
        // 0.08 + 0.35 - 0.06 - 0.08 = 0.29.
        editRequestsUiElement.setPosition(generateRectangle(
                base.x + oh, base.y + base.height - 2 * oh - hh, base.width - 2 * oh, hh
        ));
        editRequestsUiElement.setRowsNumber(1);
        editRequestsUiElement.setBalanceEnabled(false);
        editRequestsUiElement.setTitle("trading");
        // The editor reads and writes amounts through this scene's getRequestByType and
        // setRequestByType.
        editRequestsUiElement.setRequestsHolderYio(this);
        menuControllerYio.addElementToScene(editRequestsUiElement);
    }


    @Override
    public void hide() {
        // Returns early when the scene is not visible, so the editor's values are applied only
        // while the panel is shown.
        if (!isVisible()) return;
        destroyByIndex(2330);
        if (editRequestsUiElement != null) {
            editRequestsUiElement.applyValues();
            editRequestsUiElement.destroy();
        }
        if (tradePriceElement != null) {
            tradePriceElement.destroy();
        }
    }


    @Override
    public int getRequestByType(int resourceType) {
        // clearRequests fills keys 0 through 18, so those types have an entry here.
        return requestValues.get(resourceType);
    }


    @Override
    public void setRequestByType(int resourceType, int amount) {
        requestValues.put(resourceType, amount);
    }


    @Override
    public int[] getAcceptedMineralTypes() {
        return acceptedMineralTypes;
    }


    @Override
    public int getMineralLimit() {
        return 10;
    }


    @Override
    public void clearRequests() {
        // Amounts are set to zero rather than removed, which keeps keys 0 to 18 present for
        // getRequestByType.
        for (int i = 0; i < 19; i++) {
            requestValues.put(i, 0);
        }
    }
}
