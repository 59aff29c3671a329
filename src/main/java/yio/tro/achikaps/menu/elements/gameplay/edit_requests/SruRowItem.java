/*
 * One row of the requests editor, split from left to right into a square icon zone, a slider and a
 * square value zone, all sized from the row's height. The row holds its mineral type and an
 * integer value from 0 to maxValue, which is the holder's mineral limit set through
 * updateMaxValue. setValue refreshes the value text and the slider pointer. setValueByTouchPoint
 * turns a touch's x into a value and then lets the owning panel rebalance the other rows.
 */
package yio.tro.achikaps.menu.elements.gameplay.edit_requests;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class SruRowItem {

    EditRequestsUiElement editRequestsUiElement;
    public RectangleYio position;
    public int mineralType;
    public float iconRadius;
    public PointYio iconPosition;
    public RectangleYio sliderZone;
    public RectangleYio valueZone;
    public BitmapFont valueFont;
    public String valueString;
    float valueWidth, valueHeight;
    public PointYio valuePosition, sliderStartPosition, sliderEndPosition, pointerPosition;
    public RectangleYio iconZone;
    public FactorYio iconSelectionFactor;
    public int value;
    /**
     * maxValue stays 0 until updateMaxValue runs.
     */
    int maxValue;


    public SruRowItem(EditRequestsUiElement editRequestsUiElement) {
        this.editRequestsUiElement = editRequestsUiElement;
        position = new RectangleYio();
        mineralType = -1;
        iconRadius = 0;
        iconPosition = new PointYio();
        sliderZone = new RectangleYio();
        valueZone = new RectangleYio();
        valueFont = editRequestsUiElement.titleFont;
        valuePosition = new PointYio();
        sliderStartPosition = new PointYio();
        sliderEndPosition = new PointYio();
        pointerPosition = new PointYio();
        iconZone = new RectangleYio();
        iconSelectionFactor = new FactorYio();

        setValue(0);
    }


    void updateMaxValue() {
        maxValue = editRequestsUiElement.requestsHolderYio.getMineralLimit();
        // setValue is run again so the pointer is placed against the new maximum.
        setValue(value); // reset dependants
    }


    void selectIcon() {
        // The selection highlight starts at full and then runs down through destroy; moveSelection
        // advances it, and isSelected holds while it is above zero.
        iconSelectionFactor.setValues(1, 0);
        iconSelectionFactor.destroy(1, 2);
    }


    void updatePointerPosition() {
        pointerPosition.y = sliderStartPosition.y;
        // The pointer sits at value/maxValue of the way along the track; for example, value 25
        // with a maximum of 100 puts it a quarter of the way from start to end.
        float f = (float) value / maxValue;
        pointerPosition.x = sliderStartPosition.x + f * (sliderEndPosition.x - sliderStartPosition.x);
    }


    public void setValue(int value) {
        this.value = value;

        // update
        valueString = "" + value;
        valueWidth = GraphicsYio.getTextWidth(valueFont, valueString);
        valueHeight = GraphicsYio.getTextHeight(valueFont, valueString);
        updateValuePosition();
        updatePointerPosition();
    }


    private void updateValuePosition() {
        valuePosition.set(
                valueZone.x + valueZone.width / 2 - valueWidth / 2,
                valueZone.y + valueZone.height / 2 + valueHeight / 2
        );
    }


    void moveSelection() {
        iconSelectionFactor.move();
    }


    public boolean isSelected() {
        return iconSelectionFactor.get() > 0;
    }


    void setPosition(double x, double y, double width, double height) {
        position.set(x, y, width, height);
        onPositionChanged();
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    private void onPositionChanged() {
        // The order matters: the pointer depends on the slider endpoints, and the endpoints depend
        // on sliderZone.
        updateIconRadius();
        updateIconPosition();
        updateSliderZone();
        updateValueZone();
        updateIconZone();
        updateValuePosition();
        updateSliderPosition();
        updatePointerPosition();
    }


    private void updateIconZone() {
        iconZone.setBy(position);
        // The icon zone is a square with sides equal to the row height, at the row's left edge.
        iconZone.width = position.height;
    }


    void move() {

    }


    void setValueByTouchPoint(PointYio currentTouch) {
        // The touch's x is mapped onto the track, clamped to 0..1, and truncated to an integer;
        // for example, a track from 100 to 300 with a touch at 250 gives 0.75, which with a
        // maximum of 40 gives 30.
        float f = (currentTouch.x - sliderStartPosition.x) / (sliderEndPosition.x - sliderStartPosition.x);
        if (f < 0) f = 0;
        if (f > 1) f = 1;
        setValue((int) (f * maxValue));

        editRequestsUiElement.onSliderValueChanged(this);
    }


    private void updateSliderPosition() {
        // Both track ends are inset by half the zone height, so the pointer stays inside the
        // slider zone at 0 and at the maximum.
        sliderStartPosition.x = sliderZone.x + sliderZone.height / 2;
        sliderStartPosition.y = sliderZone.y + sliderZone.height / 2;
        sliderEndPosition.x = sliderZone.x + sliderZone.width - sliderZone.height / 2;
        sliderEndPosition.y = sliderZone.y + sliderZone.height / 2;
    }


    private void updateValueZone() {
        valueZone.x = position.x + position.width - position.height;
        valueZone.y = position.y;
        valueZone.width = position.height;
        valueZone.height = position.height;
    }


    private void updateSliderZone() {
        sliderZone.setBy(position);
        // The slider takes the row width minus one row-height square at each end, one for the icon
        // and one for the value.
        sliderZone.width -= position.height * 2;
        sliderZone.x += position.height;
    }


    private void updateIconPosition() {
        iconPosition.set(position.x + position.height / 2, position.y + position.height / 2);
    }


    void updateIconRadius() {
        iconRadius = 0.2f * position.height;
    }

}
