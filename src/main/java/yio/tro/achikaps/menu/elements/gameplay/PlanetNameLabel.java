/*
 * Shows a non-interactive label with the name or title of one planet, plus buff suffixes, over a
 * backing plate centered on the screen. setSrcPlanet picks the planet and builds the text at once.
 * After that, move() re-runs updateText() through the repeat helper, so the text follows changes
 * to the planet. setText refits position around its own center to the text. Each frame, move()
 * derives viewPosition, the text anchor and the underlay from position and the appear factor, and
 * the render system then reads them.
 */
package yio.tro.achikaps.menu.elements.gameplay;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.game_objects.planets.MotivatedPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class PlanetNameLabel extends InterfaceElement {

    MenuControllerYio menuControllerYio;
    FactorYio appearFactor;
    RectangleYio position;
    RectangleYio viewPosition;
    public RectangleYio underlayPosition;
    float horOffset;
    Planet srcPlanet;
    RepeatYio<PlanetNameLabel> repeatUpdateText;
    String text;
    private float textWidth;
    float textHeight;
    float textX, textY;


    public PlanetNameLabel(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        appearFactor = new FactorYio();
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        underlayPosition = new RectangleYio();
        // Padding unit tied to screen width, used around the text and to size the underlay.
        horOffset = 0.02f * GraphicsYio.width;
        // Built with 100; its move() call inside move() re-runs updateText(), so the label picks
        // up name or buff changes without being told.
        repeatUpdateText = new RepeatYio<PlanetNameLabel>(this, 100) {
            @Override
            public void performAction() {
                parent.updateText();
            }
        };
    }


    @Override
    public void move() {
        // The repeat and the factor advance even while the label is hidden, so the text keeps
        // refreshing and an appear() can rise from zero. Only the layout is skipped while the
        // factor is at 0.
        repeatUpdateText.move();
        appearFactor.move();
        if (!isVisible()) return;

        updateViewPosition();
        updateUnderlayPosition();
    }


    private void updateUnderlayPosition() {
        underlayPosition.setBy(viewPosition);
        // The plate is one horOffset wider than position and is centered on the screen rather than
        // on position. It spans from textHeight plus horOffset below textY to horOffset above it:
        // with textY 500, textHeight 20 and horOffset 10 it gets y 470 and height 40.
        underlayPosition.width = textWidth + 3 * horOffset;
        underlayPosition.x = GraphicsYio.width / 2 - underlayPosition.width / 2;

        underlayPosition.y = textY - textHeight - horOffset;
        underlayPosition.height = textHeight + 2 * horOffset;
    }


    private void updateViewPosition() {
        viewPosition.x = position.x;
        // Slides in from above: at factor 0 the view is raised by a full height, and at 1 it
        // matches position. At 0.5 with height 40 it sits 20 higher.
        viewPosition.y = position.y + (1 - appearFactor.get()) * position.height;
        viewPosition.width = position.width;
        viewPosition.height = position.height;

        // The text starts one horOffset inside the left edge, matching the padding added in
        // updateTextMetrics.
        textX = viewPosition.x + horOffset;
        textY = viewPosition.y;
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public void destroy() {
        appearFactor.setDy(0);
        appearFactor.destroy(3, 2);
    }


    @Override
    public void appear() {
        appearFactor.setDy(0);
        appearFactor.appear(2, 2);
    }


    @Override
    public boolean isVisible() {
        // The label counts as visible while the factor is above zero, so a label that is still
        // fading out keeps being laid out.
        return appearFactor.get() > 0;
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    /**
     * Copies the rectangle and replaces any width fitted by setText; call setText or setSrcPlanet
     * afterwards to fit it to the text again.
     */
    public void setPosition(RectangleYio newPosition) {
        position.setBy(newPosition);
    }


    public void setText(String text) {
        this.text = text;
        updateTextMetrics();
    }


    private void updateTextMetrics() {
        // Keeps the horizontal center of position and refits the width to the text plus horOffset
        // on each side. Center 200, text width 80 and horOffset 10 give width 100 and x 150. It
        // reads position, so it should run after setPosition.
        double centerX = position.x + position.width / 2;
        textWidth = GraphicsYio.getTextWidth(Fonts.gameFont, text);
        double width = textWidth + 2 * horOffset;
        position.x = (float) (centerX - width / 2);
        position.width = (float) width;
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
        // With no planet set there is nothing to show, and the buff checks below rely on srcPlanet
        // being non-null.
        if (srcPlanet == null) return;

        // Any buff switches the text to name plus suffixes. Each suffix method rechecks its own
        // condition, so a motivated but unbuffed planet gets only " [M]".
        if (isPlanetAltarBuffed() || isPlanetMotivated()) {
            setText(srcPlanet.getName() + getAltarBuffText() + getMotivationBuffText());
            return;
        }

        setText(srcPlanet.getTitleForTopLabel());
    }


    String getMotivationBuffText() {
        if (!isPlanetMotivated()) return "";

        return " [M]";
    }


    private boolean isPlanetMotivated() {
        return (srcPlanet instanceof MotivatedPlanet && ((MotivatedPlanet)srcPlanet).isMotivated());
    }


    private String getAltarBuffText() {
        if (!isPlanetAltarBuffed()) return "";

        return " [2x " + LanguagesManager.getInstance().getString("dmg") + "]";
    }


    private boolean isPlanetAltarBuffed() {
        // Altar buffs count only on defensive planets.
        return srcPlanet.isDefensive() && srcPlanet.getAltarBuffCount() > 0;
    }


    public void setSrcPlanet(Planet srcPlanet) {
        // Builds the text at once instead of waiting for the next repeat.
        this.srcPlanet = srcPlanet;
        updateText();
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderPlanetNameLabel;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public boolean isTouchable() {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        return false;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }
}
