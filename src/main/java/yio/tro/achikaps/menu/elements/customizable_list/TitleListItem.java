/*
 * Non-interactive list row whose single title is centered both horizontally and vertically.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class TitleListItem extends AbstractCustomListItem {

    public RenderableTextYio title;


    @Override
    protected void initialize() {
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
    }


    @Override
    protected void move() {
        moveRenderableTextByDefault(title);
    }


    public void setTitle(String title) {
        this.title.setString(title);
        this.title.updateMetrics();
    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected double getHeight() {
        return 0.07f * GraphicsYio.height;
    }


    @Override
    protected void onLongTapped() {

    }


    @Override
    protected void onPositionChanged() {
        // Centers the text: a row width of 600 and a title width of 200 give an x offset of 200.
        title.delta.x = (float) (getWidth() / 2 - title.width / 2);
        title.delta.y = (float) (getHeight() / 2 + title.height / 2);
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderTitleListItem;
    }


    /**
     * Clicks are ignored; the row only labels a list section.
     */
    @Override
    protected void onClicked() {

    }

}
