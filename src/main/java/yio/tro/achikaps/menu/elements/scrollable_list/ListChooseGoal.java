package yio.tro.achikaps.menu.elements.scrollable_list;

import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Scrollable list for choosing a goal, with rows one fifth of the usual size based on screen
 * width, vertically centred names, and an item flash on every accepted touch-down.
 */
public class ListChooseGoal extends ScrollableListYio {

    public ListChooseGoal(int id, MenuControllerYio parent) {
        super(id, parent);
        this.itemHeight = 0.12 * GraphicsYio.width;
        // Scroll offset of exactly one row.
        this.scrollOffset = itemHeight;
    }

    @Override
    protected void onAppear() {
        super.onAppear();

        // Centring must wait for onAppear, once items have their view sizes from the parent.
        for (ListItemYio item : listItems) {
            item.centerName();
        }
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        boolean r = super.touchDown(x, y, pointer, button);

        if (r) {
            checkToSelectItem();
        }

        return r;
    }

    /**
     * Uses the initial touch point and stops at the first item whose view rectangle contains it,
     * so at most one item flashes.
     */
    private void checkToSelectItem() {
        for (ListItemYio item : listItems) {
            if (isTouchInsideRectangle(initialTouch.x, initialTouch.y, item.getViewPosition())) {
                item.select();
                break;
            }
        }
    }

    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderListChooseGoal;
    }
}
