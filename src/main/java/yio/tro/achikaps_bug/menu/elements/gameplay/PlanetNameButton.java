/*
 * A label element that shows a planet's name and slides into place as its appear factor grows.
 * setSrcPlanet stores the planet and calls updateText, which picks the label string and passes it
 * to setText; setText re-measures the text and widens or narrows position around its own center. A
 * RepeatYio created with a period argument of 100 re-runs updateText from move, so the label keeps
 * up with planet state without being told. Each move advances that repeater and the factor, then,
 * while visible, derives viewPosition and the text anchor from position. Every touch handler
 * returns false, so the element never consumes input.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class PlanetNameButton extends InterfaceElement {

    MenuControllerYio menuControllerYio;
    FactorYio appearFactor;
    RectangleYio position;
    RectangleYio viewPosition; // position is shifted for appearing animation
    String text;
    /**
     * horOffset is horizontal padding of 2% of screen width; it is added on both sides of the
     * measured text width and is also the text's left inset inside viewPosition.
     */
    float textX, textY, textHeight, horOffset;
    Planet srcPlanet;
    RepeatYio<PlanetNameButton> repeatUpdateText;


    public PlanetNameButton(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        appearFactor = new FactorYio();
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        horOffset = 0.02f* GraphicsYio.width;
        // Periodic refresh so the label reflects changes such as new altar buffs, with no callback
        // from the planet.
        repeatUpdateText = new RepeatYio<PlanetNameButton>(this, 100) {
            @Override
            public void performAction() {
                parent.updateText();
            }
        };
    }


    @Override
    public void move() {
        repeatUpdateText.move();
        appearFactor.move();
        // The view rectangle and text anchor are recomputed only while the factor is above zero,
        // so a hidden label keeps its last values.
        if (isVisible()) updateViewPosition();
    }


    private void updateViewPosition() {
        viewPosition.x = position.x;
        // The shift shrinks as the factor grows: factor 0 puts the view a full height above
        // position.y, 0.5 puts it half a height above, and 1 puts it exactly on position.
        viewPosition.y = position.y + (1 - appearFactor.get()) * position.height;
        viewPosition.width = position.width;
        viewPosition.height = position.height;
        textX = viewPosition.x + horOffset;
        textY = viewPosition.y;
    }


    public FactorYio getFactor() {
        return appearFactor;
    }


    public RectangleYio getPosition() {
        return position;
    }


    public void destroy() {
        // dy is cleared before destroy, just as appear clears it before appearing, so each
        // animation starts from rest.
        appearFactor.setDy(0);
        appearFactor.destroy(3, 2);
    }


    public boolean checkToPerformAction() {
        return false;
    }


    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    public boolean touchDrag(int screenX, int screenY, int pointer) {
        return false;
    }


    public boolean isTouchable() {
        return false;
    }


    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    public boolean isButton() {
        return false;
    }


    public void setTouchable(boolean touchable) {
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderPlanetNameButton;
    }


    public void appear() {
        appearFactor.setDy(0);
        appearFactor.appear(2, 2);
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    /**
     * Copies the rectangle's values rather than keeping the reference; calling this after setText
     * replaces the text-fitted width, so the position should be set before the text.
     */
    public void setPosition(RectangleYio position) {
        this.position.setBy(position);
    }


    public void setText(String text) {
        this.text = text;
        updateTextMetrics();
    }


    private void updateTextMetrics() {
        // Keeps the horizontal center fixed while resizing; for example x=100 and width=50 give
        // cx=125, and with text width 80 and horOffset 10, w=100, so x becomes 75.
        double cx = position.x + position.width / 2;
        double w = horOffset * 2 + GraphicsYio.getTextWidth(Fonts.gameFont, text);
        position.x = (float) (cx - w / 2);
        position.width = (float) w;
        textHeight = GraphicsYio.getTextHeight(Fonts.gameFont, text);
    }


    public String getText() {
        return text;
    }


    public float getTextX() {
        return textX;
    }


    public float getTextY() {
        return textY;
    }


    public void updateText() {
        // Without a source planet the current text, possibly null, is left unchanged.
        if (srcPlanet == null) return;

        // Defense planets with at least one altar buff show their name plus a localized "2x dmg"
        // tag; every other planet shows its top-label title.
        if (srcPlanet.isDefense() && srcPlanet.getAltarBuffCount() > 0) {
            setText(srcPlanet.getName() + " [2x " + LanguagesManager.getInstance().getString("dmg") + "]");
        } else {
            setText(srcPlanet.getTitleForTopLabel());
        }
    }


    public void setSrcPlanet(Planet srcPlanet) {
        this.srcPlanet = srcPlanet;
        // Refreshes at once so the label is correct before the repeater's next run.
        updateText();
    }
}
