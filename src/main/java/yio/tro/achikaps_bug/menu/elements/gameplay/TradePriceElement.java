/*
 * A non-interactive UI element that shows "price: N" with a coin icon beside it, centered as one
 * group in the element. N is the value of the first row of the trading UI's request editor
 * multiplied by the friendly base's coin price for that row's mineral. The constructor computes
 * the text once, so the trading UI's request editor must already exist with at least one row.
 * After that, a RepeatYio moved from onMove re-runs updateTitle, and the text is rebuilt only when
 * the price changes.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.friendly.FriendlyBaseManager;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.AbstractRectangularUiElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.edit_requests.EditRequestsUiElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.edit_requests.SruRowItem;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.CircleYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RenderableTextYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;

public class TradePriceElement extends AbstractRectangularUiElement{

    int previousPrice;
    public CircleYio iconPosition;
    public RenderableTextYio title;
    RepeatYio<TradePriceElement> repeatUpdateTitle;
    private String priceString;
    public int mineralType;


    public TradePriceElement(MenuControllerYio menuControllerYio) {
        super(menuControllerYio);
        priceString = LanguagesManager.getInstance().getString("price");
        iconPosition = new CircleYio();
        iconPosition.setRadius(0.015 * GraphicsYio.height);
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        // A start value of -1 makes the first updateTitle write the text unless the computed price
        // itself equals -1.
        previousPrice = -1;
        updateTitle();
        initRepeats();
    }


    private void initRepeats() {
        // Only updateTitle is repeated; layout is still recomputed on every move.
        repeatUpdateTitle = new RepeatYio<TradePriceElement>(this, 6) {
            @Override
            public void performAction() {
                parent.updateTitle();
            }
        };
    }


    @Override
    protected void onDestroy() {

    }


    @Override
    protected void onAppear() {

    }


    @Override
    protected void onMove() {
        repeatUpdateTitle.move();
        // The title must be placed before the icon, because the icon's x comes from the title's
        // final position and width.
        moveTitle();
        moveIconPosition();
    }


    private void moveIconPosition() {
        // The icon center sits one radius past the text's right end, so the circle starts exactly
        // where the text ends.
        iconPosition.center.x = title.position.x + title.width + iconPosition.radius;
        iconPosition.center.y = viewPosition.y + viewPosition.height / 2;
    }


    private void moveTitle() {
        title.centerVertical(viewPosition);
        // This centers the text-plus-icon group, whose total width is title.width + 2r. For
        // example, with center 500, text 100 and r 10, the group spans 440–560, so the text starts
        // at 500 − 50 − 10 = 440.
        title.position.x = viewPosition.x + viewPosition.width / 2 - title.width / 2 - iconPosition.radius;
        title.updateBounds();
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    protected void onClick() {

    }


    @Override
    protected void onTouchUp() {

    }


    @Override
    protected void onTouchDrag() {

    }


    @Override
    protected void onTouchDown() {

    }


    public void updateTitle() {
        EditRequestsUiElement editRequestsUiElement = Scenes.tradingUI.editRequestsUiElement;
        // Only row 0 is read, so an empty row list would fail here. mineralType is kept in a
        // public field for other code to read.
        SruRowItem rowItem = editRequestsUiElement.rowItems.get(0);
        mineralType = rowItem.mineralType;
        int mineralVolume = rowItem.value;
        YioGdxGame yioGdxGame = menuControllerYio.yioGdxGame;
        GameController gameController = yioGdxGame.gameController;
        FriendlyBaseManager friendlyBaseManager = gameController.friendlyBaseManager;
        // For example, a volume of 5 at 3 coins per unit gives a price of 15.
        int price = mineralVolume * friendlyBaseManager.getCoinPriceForMineral(mineralType);

        // Skipping unchanged prices avoids re-measuring the text on every repeat.
        if (price != previousPrice) {
            previousPrice = price;
            title.setString(priceString + ": " + price);
            title.updateMetrics();
        }
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderTradePriceElement;
    }
}
