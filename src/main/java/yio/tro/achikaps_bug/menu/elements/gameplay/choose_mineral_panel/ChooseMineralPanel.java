/*
 * A touchable panel that lays out a fixed grid of mineral icons (CmpItem) and reports the tapped
 * one to an IMineralInfoReceiver. setPosition recomputes each item's offset (delta). Each move
 * advances the appear factor, recomputes viewPosition if the factor moved, and lets every item
 * place itself at viewPosition plus its delta. touchDown records the tapped item and raises
 * readyToPerform; the menu's later checkToPerformAction call delivers the type to the receiver and
 * hides the chooseMineral scene. appear clears the previous selection so an old tap is never
 * delivered again.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.choose_mineral_panel;

import java.util.ArrayList;

import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class ChooseMineralPanel extends InterfaceElement{

    MenuControllerYio menuControllerYio;
    RectangleYio position;
    public RectangleYio viewPosition;
    public FactorYio appearFactor;
    IMineralInfoReceiver iMineralInfoReceiver;
    /**
     * Holds the result of the last appearFactor.move(); viewPosition is recomputed only when it is
     * true, so it is not updated on frames where the factor did not move.
     */
    private boolean factorMoved;
    /**
     * Set by touchDown when an item is hit and consumed exactly once by checkToPerformAction.
     */
    boolean readyToPerform;
    public ArrayList<CmpItem> items;
    PointYio currentTouch;
    CmpItem selectedItem;


    public ChooseMineralPanel(MenuControllerYio menuControllerYio, int id) {
        super(id);

        this.menuControllerYio = menuControllerYio;
        iMineralInfoReceiver = null;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        factorMoved = false;
        currentTouch = new PointYio();

        createItems();
    }


    private void createItems() {
        items = new ArrayList<>();
        int[] list = getMineralTypesList();
        for (int i = 0; i < list.length; i++) {
            CmpItem item = new CmpItem(this);
            item.setMineralType(list[i]);
            items.add(item);
        }
    }


    private int[] getMineralTypesList() {
        // The array order fixes the grid order; twelve entries fill two rows of six.
        return new int[]{14, 0, 1, 3, 4, 5, 7, 8, 9, 10, 12, 13};
    }


    public void setMineralInfoReceiver(IMineralInfoReceiver iMineralInfoReceiver) {
        this.iMineralInfoReceiver = iMineralInfoReceiver;
    }


    @Override
    public void move() {
        factorMoved = appearFactor.move();
        updateViewPosition();

        moveItems();
    }


    private void moveItems() {
        for (CmpItem item : items) {
            item.move();
        }
    }


    private void updateViewPosition() {
        if (!factorMoved) return;

        viewPosition.setBy(position);
        // Slides the panel down by the unrevealed fraction of its height: at factor 0 the view
        // sits one full height below position, and at factor 1 it sits on it.
        viewPosition.y -= (1 - appearFactor.get()) * position.height;
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    public void setPosition(RectangleYio position) {
        this.position.setBy(position);
        onPositionChanged();
    }


    private void onPositionChanged() {
        updateItemDeltas();
    }


    private void updateItemDeltas() {
        // n is the number of columns; items are spaced offset apart and the row is centered, e.g.
        // with offset 0.1W the row spans 0.5W, so a panel 0.9W wide gives leftOffset 0.2W.
        int n = 6;

        float offset = 0.1f * GraphicsYio.width;
        float internalWidth = offset * (n - 1);
        float leftOffset = (position.width - internalWidth)/2;
        float x = leftOffset;
        float y = position.y + position.height - offset;

        for (int i = 0; i < items.size(); i++) {
            CmpItem item = items.get(i);
            item.delta.x = x;
            item.delta.y = y;

            x += offset;
            // The row wraps after every sixth item: at i=5, (5+1)%6 is 0, so items 0 to 5 form the
            // first row and 6 to 11 the second, one offset lower.
            if (i > 0 && (i+1)%n == 0) {
                x = leftOffset;
                y -= offset;
            }
        }
    }


    @Override
    public void destroy() {
        appearFactor.destroy(1, 3);
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 1.5);
        onAppear();
    }


    private void onAppear() {
        // Clearing the selection on each appearance stops a tap from an earlier showing from being
        // performed.
        selectedItem = null;
        readyToPerform = false;
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean checkToPerformAction() {
        boolean result = false;
        // The flag is cleared and true is returned even when no receiver is set; in that case
        // nothing is delivered and the scene stays open.
        if (readyToPerform) {
            readyToPerform = false;
            if (iMineralInfoReceiver != null) {
                iMineralInfoReceiver.onMineralTypeChosen(selectedItem.mineralType);
                Scenes.chooseMineral.hide();
            }
            result = true;
        }

        return result;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    void updateCurrentTouch(int screenX, int screenY) {
        currentTouch.set(screenX, screenY);
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);
        // Touches above the panel's top edge return false so other elements can handle them; any
        // lower touch is consumed, even one that hits no item.
        boolean touched = currentTouch.y < position.y + position.height;

        if (!touched) return false;

        // Every item is tested, so when hit areas overlap the last matching item in the list
        // becomes selectedItem.
        for (CmpItem item : items) {
            if (item.isTouched(currentTouch)) {
                item.select();
                readyToPerform = true;
                selectedItem = item;
            }
        }

        return touched;
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        return false;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderChooseMineralPanel;
    }

}
