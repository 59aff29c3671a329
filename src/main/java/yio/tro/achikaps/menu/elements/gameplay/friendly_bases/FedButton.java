/*
 * A text button drawn inside the friendly entity dialog. Its box follows the dialog's viewPosition
 * plus a fixed offset, and its label is centred in that box. setText resolves a localized string
 * and measures it, and setSize with delta gives the box. move recomputes the box, then the label
 * position, then advances the selection factor. isSelected reports true while that factor stays
 * above zero.
 */
package yio.tro.achikaps.menu.elements.gameplay.friendly_bases;

import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class FedButton {

    FriendlyEntityDialog friendlyEntityDialog;
    public RectangleYio position;
    /**
     * Offset from the dialog's viewPosition corner, written by the dialog's updateButtonDeltas.
     */
    PointYio delta;
    public String textString;
    float textWidth, textHeight;
    public PointYio textPosition;
    public boolean visible;
    public FactorYio selectionFactor;
    public String key;

    public FedButton(FriendlyEntityDialog friendlyEntityDialog) {
        this.friendlyEntityDialog = friendlyEntityDialog;
        position = new RectangleYio();
        delta = new PointYio();
        textWidth = 0;
        textHeight = 0;
        textPosition = new PointYio();
        visible = false;
        selectionFactor = new FactorYio();
    }


    void move() {
        // Order matters: the label position is derived from the freshly updated box, so swapping
        // these would leave the label one frame behind the dialog.
        updatePosition();
        updateTextPosition();
        moveSelection();
    }


    void select() {
        // Setting the factor to 1 before starting destroy makes isSelected true on the same touch.
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3);
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    private void moveSelection() {
        selectionFactor.move();
    }


    private void updateTextPosition() {
        // Centres the label: x is the box middle minus half the text width; y is the box middle
        // plus half the text height, e.g. box y=100, height 40, text height 10 gives 125.
        textPosition.x = position.x + position.width/2 - textWidth/2;
        textPosition.y = position.y + position.height/2 + textHeight/2;
    }


    void setText(String key) {
        this.key = key;
        textString = LanguagesManager.getInstance().getString(key);
        // Size is measured only here, so a later change of font or language is not picked up until
        // setText runs again.
        textWidth = GraphicsYio.getTextWidth(friendlyEntityDialog.bFont, textString);
        textHeight = GraphicsYio.getTextHeight(friendlyEntityDialog.bFont, textString);
    }


    void setSize(double width, double height) {
        position.width = (float) width;
        position.height = (float) height;
    }


    private void updatePosition() {
        position.x = friendlyEntityDialog.viewPosition.x + delta.x;
        position.y = friendlyEntityDialog.viewPosition.y + delta.y;
    }
}
