/*
 * Holds one square quick-construction icon for a planet type, placed at a fixed delta from the
 * panel's corner. The panel sets its size, delta and visibility, and calls movePosition while its
 * own position changes.
 */
package yio.tro.achikaps.menu.elements.gameplay.quick_construction;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class QcButton {

    QuickConstructionPanel quickConstructionPanel;
    public RectangleYio position;
    public FactorYio selectFactor;
    public int planetType;
    public boolean visible;
    PointYio delta;
    float size;


    public QcButton(QuickConstructionPanel quickConstructionPanel) {
        this.quickConstructionPanel = quickConstructionPanel;
        position = new RectangleYio();
        delta = new PointYio();
        selectFactor = new FactorYio();
        // planetType stays -1 and visible stays false until the panel sets them, so the panel
        // ignores this button for presses until its appear computes visibility.
        planetType = -1;
        size = 0;
        visible = false;
    }


    void movePosition() {
        position.x = quickConstructionPanel.position.x + delta.x;
        position.y = quickConstructionPanel.position.y + delta.y;
        position.height = position.width = size;
    }


    void moveSelection() {
        selectFactor.move();
    }


    boolean isTouchInside(PointYio touchPoint) {
        return position.isPointInside(touchPoint);
    }


    public boolean isSelected() {
        return selectFactor.get() > 0;
    }


    void select() {
        // Starts the factor at 1 and then calls destroy, so isSelected stays true only until the
        // factor has fallen back to zero.
        selectFactor.setValues(1, 0);
        selectFactor.destroy(1, 2);
    }


    public void setDelta(float dx, float dy) {
        delta.set(dx, dy);
    }


    public void setPlanetType(int planetType) {
        this.planetType = planetType;
    }


    public void setSize(float size) {
        this.size = size;
    }

}
