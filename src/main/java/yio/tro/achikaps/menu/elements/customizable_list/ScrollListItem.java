package yio.tro.achikaps.menu.elements.customizable_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * General purpose text row: its tap runs the click reaction given by the scene, and key lets the
 * scene tell the rows apart. The height is fixed before the row is added to the list.
 */
public class ScrollListItem extends AbstractSingleLineItem {

    public String key;
    SliReaction clickReaction;
    /**
     * Defaults to 7% of the screen height.
     */
    double height = 0.07 * GraphicsYio.height;
    boolean centered;


    public void setKey(String key) {
        this.key = key;
    }


    public void setClickReaction(SliReaction clickReaction) {
        this.clickReaction = clickReaction;
    }


    public void setHeight(double height) {
        this.height = height;
    }


    public void setCentered(boolean centered) {
        this.centered = centered;
        // A row not yet in a list is placed when the list lays it out.
        if (customizableListYio != null) {
            onPositionChanged();
        }
    }


    @Override
    protected BitmapFont getTitleFont() {
        return Fonts.gameFont;
    }


    @Override
    protected double getHeight() {
        return height;
    }


    @Override
    protected void onPositionChanged() {
        // super sets y and the default x first; centring only replaces x.
        super.onPositionChanged();
        if (!centered) return;
        // Half the row width minus half the text width: a 400 wide row with 120 wide text starts
        // the text at 140.
        title.delta.x = (float) (getWidth() / 2 - title.width / 2);
    }


    @Override
    protected void onClicked() {
        // A row without a reaction only lights up when tapped.
        if (clickReaction == null) return;
        clickReaction.apply(this);
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderSingleListItem;
    }
}
