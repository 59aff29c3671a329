/*
 * Display-only list row with a single left-aligned title, taller than the other rows. Clicks and
 * long taps do nothing.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class SampleListItem extends AbstractCustomListItem {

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


    /**
     * updateMetrics is needed because onPositionChanged uses the title's measured height.
     */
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
        return 0.12f * GraphicsYio.height;
    }


    @Override
    protected void onLongTapped() {

    }


    @Override
    protected void onPositionChanged() {
        // Horizontal inset is based on screen width, while the other rows here base theirs on
        // screen height.
        title.delta.x = GraphicsYio.width * 0.04f;
        title.delta.y = (float) (getHeight() / 2 + title.height / 2);
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderSampleListItem;
    }


    @Override
    protected void onClicked() {

    }

}
