/*
 * Holds one button of the construction dialog. Its touch and render rectangles follow the dialog's
 * view position by fixed offsets, delta and iconDelta, and a selection factor drives its
 * highlight. move must run after the dialog moves so touch tests use current coordinates, and
 * moveSelection advances the highlight's factor.
 */
package yio.tro.achikaps.menu.elements.gameplay.construction_dialog;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class CdSolidButton {

    ConstructionDialog constructionDialog;

    public RectangleYio touchPosition, renderPosition;
    PointYio delta, iconDelta;
    FactorYio selectionFactor;
    boolean focused;
    /**
     * Stays -1 until a tab is assigned.
     */
    public int tabIndex;


    public CdSolidButton(ConstructionDialog constructionDialog) {
        this.constructionDialog = constructionDialog;

        touchPosition = new RectangleYio();
        renderPosition = new RectangleYio();
        delta = new PointYio();
        iconDelta = new PointYio();
        selectionFactor = new FactorYio();

        focused = false;
        tabIndex = -1;
    }


    void select() {
        selectionFactor.setValues(1, 0);
        // Setting the value to 1 first restarts the highlight from full strength on every press
        // before destroy(1, 1) takes over.
        selectionFactor.destroy(1, 1);
    }


    boolean isTouched(PointYio touchPoint) {
        if (touchPoint.x < touchPosition.x) return false;
        if (touchPoint.x > touchPosition.x + touchPosition.width) return false;
        if (touchPoint.y > touchPosition.y + touchPosition.height) return false;
        // The vertical test accepts y from touchPosition.y - height to touchPosition.y + height, a
        // band twice the height, while x spans only x to x + width.
        if (touchPoint.y < touchPosition.y - touchPosition.height) return false;
        return true;
    }


    public boolean isSelected() {
        return getSelectionFactorValue() > 0;
    }


    public double getSelectionFactorValue() {
        // A focused button never reports below 0.3, so isSelected stays true while it is focused
        // even after the factor reaches 0.
        if (focused) return Math.max(0.3, selectionFactor.get());
        return selectionFactor.get();
    }


    public boolean isInFocus() {
        // Compares this button's tab with the dialog's current tab.
        return tabIndex == constructionDialog.tabsEngineYio.getCurrentTabIndex();
    }


    void move() {
        touchPosition.x = constructionDialog.viewPosition.x + delta.x;
        touchPosition.y = constructionDialog.viewPosition.y + delta.y;
        renderPosition.x = constructionDialog.viewPosition.x + iconDelta.x;
        renderPosition.y = constructionDialog.viewPosition.y + iconDelta.y;
    }


    void moveSelection() {
        selectionFactor.move();
    }

}
