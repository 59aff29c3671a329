/*
 * Draws a labeled button inside the recipe list panel. Its position is a fixed offset from the
 * dialog's viewPosition and is recomputed on every move(). selectionFactor drives a short flash
 * after a tap. The dialog sets the size and offset, and setText measures the label with the
 * dialog's bFont.
 */
package yio.tro.achikaps.menu.elements.gameplay.edit_recipes_list;

import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ErdButton {

    EditRecipesListDialog editRecipesListDialog;
    public RectangleYio position;
    PointYio delta;
    public String textString;
    float textWidth, textHeight;
    public PointYio textPosition;
    public String key;
    public FactorYio selectionFactor;

    public ErdButton(EditRecipesListDialog editRecipesListDialog) {
        this.editRecipesListDialog = editRecipesListDialog;
        position = new RectangleYio();
        delta = new PointYio();
        textWidth = 0;
        textHeight = 0;
        textPosition = new PointYio();
        selectionFactor = new FactorYio();
    }


    void move() {
        updatePosition();
        updateTextPosition();
        moveSelection();
    }


    void select() {
        // The factor jumps to 1 and then animates down, and isSelected stays true until it reaches
        // 0.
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
        // Centers the label. Half the text height is added to y because the text is drawn downward
        // from its y.
        textPosition.x = position.x + position.width / 2 - textWidth / 2;
        textPosition.y = position.y + position.height / 2 + textHeight / 2;
    }


    void setText(String key) {
        this.key = key;
        // The key is kept for lookups, while the displayed text is its translation.
        textString = LanguagesManager.getInstance().getString(key);
        textWidth = GraphicsYio.getTextWidth(editRecipesListDialog.bFont, textString);
        textHeight = GraphicsYio.getTextHeight(editRecipesListDialog.bFont, textString);
    }


    void setSize(double width, double height) {
        position.width = (float) width;
        position.height = (float) height;
    }


    private void updatePosition() {
        position.x = editRecipesListDialog.viewPosition.x + delta.x;
        position.y = editRecipesListDialog.viewPosition.y + delta.y;
    }
}
