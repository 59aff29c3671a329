/*
 * Shows the coin price for the amount in the first row of the trading screen's request editor,
 * with a mineral icon beside it. The repeat helper re-runs updateTitle() from onMove().
 * updateTitle() multiplies that row's value by the friendly base's coin price for the mineral and
 * rebuilds the text only when the total changes. Each move then centers the title and icon pair
 * inside viewPosition.
 */
package yio.tro.achikaps.menu.elements.gameplay;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.AbstractRectangularUiElement;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.SruRowItem;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class TradePriceElement extends AbstractRectangularUiElement {

    RepeatYio<TradePriceElement> repeatUpdateTitle;
    private String priceString;
    public RenderableTextYio title;
    int previousPrice;
    public int mineralType;
    public CircleYio iconPosition;


    public TradePriceElement(MenuControllerYio menuControllerYio) {
        super(menuControllerYio);

        priceString = LanguagesManager.getInstance().getString("price");
        iconPosition = new CircleYio();
        iconPosition.setRadius(GraphicsYio.height * 0.015);
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        // Starting at -1 makes the first updateTitle() build the text.
        previousPrice = -1;

        // Reads Scenes.tradingUI at construction, so the trading UI and at least one row item must
        // exist by then.
        updateTitle();
        initRepeats();
    }


    private void initRepeats() {
        repeatUpdateTitle = new RepeatYio<TradePriceElement>(this, 6) {
            @Override
            public void performAction() {
                parent.updateTitle();
            }
        };
    }


    @Override
    protected void onMove() {
        repeatUpdateTitle.move();
        // The title is placed first because the icon's position is computed from the title's new x
        // and width.
        moveTitle();
        moveIconPosition();
    }


    private void moveIconPosition() {
        iconPosition.center.x = title.position.x + title.width + iconPosition.radius;
        iconPosition.center.y = viewPosition.y + viewPosition.height / 2;
    }


    private void moveTitle() {
        title.centerVertical(viewPosition);
        // Shifting left by the radius centers title and icon together. With x 0, width 400, title
        // width 100 and radius 10, the title sits at 140 and the icon center at 250, so the pair
        // spans 140 to 260 around 200.
        title.position.x = viewPosition.x + viewPosition.width / 2 - title.width / 2 - iconPosition.radius;
        title.updateBounds();
    }


    public void updateTitle() {
        SruRowItem sruRowItem = Scenes.tradingUI.editRequestsUiElement.rowItems.get(0);
        mineralType = sruRowItem.mineralType;
        // A value of 3 at a coin price of 5 gives 15, shown as the price word followed by ": 15".
        int newPrice = sruRowItem.value * menuControllerYio.yioGdxGame.gameController.friendlyBaseManager.getCoinPriceForMineral(mineralType);
        // Skipping an unchanged price avoids remeasuring the text on every repeat.
        if (newPrice == previousPrice) return;

        previousPrice = newPrice;
        title.setString(priceString + ": " + newPrice);
        title.updateMetrics();
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderTradePriceElement;
    }


    /**
     * Display only: the action check returns false, and the touch and lifecycle hooks below do
     * nothing.
     */
    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    protected void onTouchDown() {

    }


    @Override
    protected void onTouchUp() {

    }


    @Override
    protected void onTouchDrag() {

    }


    @Override
    protected void onAppear() {

    }


    @Override
    protected void onDestroy() {

    }


    @Override
    protected void onClick() {

    }
}
