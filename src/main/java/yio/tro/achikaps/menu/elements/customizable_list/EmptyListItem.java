/*
 * A blank list row with no behaviour of its own: default width, a height of 3% of screen height,
 * nothing to initialize or move, no reaction to clicks or long taps, and its own render. It can
 * sit between other items as spacing.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.stuff.GraphicsYio;

public class EmptyListItem extends AbstractCustomListItem{


    @Override
    protected void initialize() {

    }


    @Override
    protected void move() {

    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected double getHeight() {
        return 0.03f * GraphicsYio.height;
    }


    @Override
    protected void onPositionChanged() {

    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderEmptyListItem;
    }


    @Override
    protected void onClicked() {

    }


    @Override
    protected void onLongTapped() {

    }
}
