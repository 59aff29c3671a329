/*
 * A horizontal euphoria bar for the dialog, with a localized title above it. It has a background
 * rectangle at the dialog's viewPosition plus delta, and a filled indicator whose width is the
 * entity's euphoriaValue times the bar width. The dialog sets delta and size in
 * updateEuphoriaItem. move then rebuilds the view position, indicator and title in that order.
 */
package yio.tro.achikaps.menu.elements.gameplay.friendly_bases;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class FedEuphoriaItem {

    FriendlyEntityDialog dialog;
    public RectangleYio viewPosition;
    public PointYio delta;
    public RectangleYio indicatorPosition;
    public RenderableTextYio title;


    public FedEuphoriaItem(FriendlyEntityDialog dialog) {
        this.dialog = dialog;
        viewPosition = new RectangleYio();
        delta = new PointYio();
        indicatorPosition = new RectangleYio();
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        // The title string is fixed at construction, so it stays in the language that was active
        // when the dialog was built.
        title.setString(LanguagesManager.getInstance().getString("euphoria"));
    }


    public void move() {
        updateViewPosition();
        updateIndicator();
        updateTitlePosition();
    }


    private void updateTitlePosition() {
        title.position.x = viewPosition.x;
        // The title sits above the bar, at the bar's top plus 4% of screen height.
        title.position.y = viewPosition.y + viewPosition.height + 0.04f*GraphicsYio.height;
    }


    private void updateIndicator() {
        // Used directly as a fraction of the bar width: 0.5 on a 200-wide bar gives a 100-wide
        // indicator. The value is not clamped here.
        double widthFactor = dialog.entity.euphoriaValue;
        double width = viewPosition.width;
        indicatorPosition.x = viewPosition.x;
        indicatorPosition.y = viewPosition.y;
        indicatorPosition.width = (float) (widthFactor * width);
        indicatorPosition.height = viewPosition.height;
    }


    private void updateViewPosition() {
        viewPosition.x = dialog.viewPosition.x + delta.x;
        viewPosition.y = dialog.viewPosition.y + delta.y;
    }
}
