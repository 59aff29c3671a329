/*
 * One row of the help module list. It keeps its planet type, display name and fixed offset from
 * the list top, and each frame it recomputes its rectangle, text anchor and icon center from the
 * parent's viewPosition and hook. A selection factor drives the short highlight shown on touch.
 */
package yio.tro.achikaps.menu.elements.gameplay.module_list;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class MleItem {

    HelpModuleListElement helpModuleListElement;
    public RectangleYio position;
    public FactorYio selectionFactor;
    float delta;
    public int planetType;
    public String text;
    private RectangleYio viewPos;
    float textHeight;
    public PointYio textPosition;
    public PointYio iconPosition;


    public MleItem(HelpModuleListElement helpModuleListElement) {
        this.helpModuleListElement = helpModuleListElement;

        position = new RectangleYio();
        selectionFactor = new FactorYio();
        delta = 0;

        planetType = -1;
        // A placeholder until setPlanetType runs, which replaces it with the planet name or null.
        text = "...";

        textHeight = 0;
        textPosition = new PointYio();
        iconPosition = new PointYio();
    }


    void move() {
        viewPos = helpModuleListElement.viewPosition;
        // position.y is the row's bottom edge: the view top, raised by the slider value (hook.y is
        // its negation), minus delta.
        position.y = viewPos.y + viewPos.height - helpModuleListElement.hook.y - delta;
        position.x = viewPos.x;

        textPosition.x = position.x + helpModuleListElement.textOffset;
        // The text's y is its top, so adding half the text height centers it vertically in the
        // row.
        textPosition.y = position.y + position.height / 2 + textHeight / 2;

        iconPosition.x = position.x + helpModuleListElement.iconOffset;
        iconPosition.y = position.y + position.height / 2;
    }


    void moveSelection() {
        selectionFactor.move();
    }


    void setSize(float w, float h) {
        position.width = w;
        position.height = h;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    public void select() {
        // Jumps to full highlight and then fades out, so isSelected stays true only while the fade
        // lasts.
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2d);
    }


    public boolean isTouched(PointYio point) {
        return InterfaceElement.isTouchInsideRectangle(point, position);
    }


    public void setDelta(float delta) {
        this.delta = delta;
    }


    public boolean isVisible() {
        // This compares against the parent's position, not its animated view. A row counts as
        // hidden only when its bottom is above the list top or its top is below the list bottom.
        if (position.y > helpModuleListElement.position.y + helpModuleListElement.position.height) return false;
        if (position.y + position.height < helpModuleListElement.position.y) return false;
        return true;
    }


    public void setPlanetType(int type) {
        this.planetType = type;
        this.text = null;

        Planet planet = helpModuleListElement.getSampleManager().getSample(type);
        // Types whose sample has no description key keep text null, which the list uses to skip
        // them.
        if (planet.getDescriptionKey() != null) {
            text = planet.getName();
        }

        if (text != null) {
            // Measured once with the parent's font and used for vertical centering in move.
            textHeight = GraphicsYio.getTextHeight(helpModuleListElement.font, text);
        }
    }
}
