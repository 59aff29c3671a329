/*
 * A wide description dialog for the currently selected planet, showing its sample's name as a
 * title, an icon slot and the localized description wrapped to fit. appear() reads the selected
 * planet and rebuilds the title and text, and the number of text lines sets the dialog height.
 * move() then recomputes, in order, the frame, the title, the icon centre and the text anchor,
 * each step reading the one before it. All four steps are skipped on frames where
 * appearFactor.move() returns false. While the dialog is touchable, any touch is claimed, and
 * releasing it closes the dialog.
 */
package yio.tro.achikaps.menu.elements.gameplay;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class PlanetDescriptionDialog extends InterfaceElement {


    MenuControllerYio menuControllerYio;
    RectangleYio position;
    /**
     * Result of the latest appearFactor.move(); it gates every layout update in the current frame.
     */
    private boolean factorMoved;
    FactorYio appearFactor;
    float iconOffset;
    PointYio currentTouch;
    public PointYio titlePosition;
    public String title;
    public BitmapFont titleFont;
    public PointYio iconPosition;
    float titleWidth, titleHeight;
    public float iconRadius;
    public ArrayList<String> text;
    public PointYio textPosition;
    public BitmapFont textFont;
    public int planetType;
    public float textLineHeight;
    public ArrayList<String> rawLines;
    boolean touchable;
    boolean touched;
    float targetDialogWidth;
    public boolean boneDepositMode;
    float textOffset;


    public PlanetDescriptionDialog(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        position = new RectangleYio();
        appearFactor = new FactorYio();
        currentTouch = new PointYio();
        titlePosition = new PointYio();
        title = "-";
        titleFont = Fonts.titleFont;
        iconPosition = new PointYio();
        titleWidth = 0;
        titleHeight = 0;
        text = new ArrayList<>();
        textPosition = new PointYio();
        textFont = Fonts.gameFont;
        rawLines = new ArrayList<>();
        touchable = true;
        boneDepositMode = false;

        initMetrics();
    }


    private void initMetrics() {
        iconOffset = 0.03f * GraphicsYio.width;
        iconRadius = 0.05f * GraphicsYio.width;
        // Text starts one offset plus a full icon diameter below the icon centre: with screen
        // width 1000, iconOffset 30 and iconRadius 50 give 130.
        textOffset = iconOffset + 2 * iconRadius;
        textLineHeight = GraphicsYio.height * 0.05f;
        targetDialogWidth = GraphicsYio.width * 0.9f;
    }


    @Override
    public void move() {
        factorMoved = appearFactor.move();
        updatePosition();
        updateTitlePosition();
        updateIconPosition();
        updateTextPosition();
    }


    private void updateTextPosition() {
        if (!factorMoved) return;

        textPosition.setBy(iconPosition);
        textPosition.y -= textOffset;
    }


    private void updateIconPosition() {
        if (!factorMoved) return;

        iconPosition.x = position.x + iconOffset + iconRadius;
        iconPosition.y = position.y + position.height - iconOffset - iconRadius;
    }


    private void updateTitlePosition() {
        if (!factorMoved) return;

        titlePosition.x = position.x + (position.width - titleWidth) / 2;
        // Centred horizontally, and placed on the icon centre line shifted up by half the title
        // height.
        titlePosition.y = position.y + position.height - iconOffset - iconRadius + titleHeight / 2;
    }


    private void updatePosition() {
        if (!factorMoved) return;

        position.width = targetDialogWidth;
        position.x = (GraphicsYio.width - position.width) / 2;
        position.height = getHeight();
        // Centred in the lower 90% of the screen and sliding down by half its height as it hides:
        // with screen height 1000 and a 560-high dialog, y is 170 when fully shown and -110 at
        // zero.
        position.y = (GraphicsYio.height * 0.9f - position.height) / 2 + (appearFactor.get() - 1) * 0.5f * position.height;
    }


    private float getHeight() {
        // Descriptions wrapped to more than six lines get the taller layout, at 0.75 of screen
        // height instead of 0.56.
        if (text.size() > 6) return 0.75f * GraphicsYio.height;
        return 0.56f * GraphicsYio.height;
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
    public boolean isButton() {
        return false;
    }


    @Override
    public void destroy() {
        appearFactor.destroy(1, 3);
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 2);
        // The bone flag is cleared first so a previous bone deposit does not carry over;
        // updatePlanetType sets it again when needed.
        boneDepositMode = false;
        updatePlanetType();
    }


    private void updatePlanetType() {
        Planet planet = getGameController().planetsManager.selectedPlanet;

        // With no selection, the previous planet type, title and text are kept.
        if (planet == null) return;

        setPlanetType(planet.getType());

        if (!(planet instanceof DepositPlanet)) return;
        DepositPlanet depositPlanet = (DepositPlanet) planet;

        // resource type 1 is bones
        if (depositPlanet.resType != 1) return;

        enableBoneDepositMode();
    }


    public void setPlanetType(int planetType) {
        this.planetType = planetType;

        onPlanetTypeUpdated();
    }


    public void enableBoneDepositMode() {
        boneDepositMode = true;
    }


    private GameController getGameController() {
        return menuControllerYio.yioGdxGame.gameController;
    }


    private void onPlanetTypeUpdated() {
        title = getGameController().sampleManager.getSample(planetType).getName();
        titleWidth = GraphicsYio.getTextWidth(titleFont, title);
        titleHeight = GraphicsYio.getTextHeight(titleFont, title);
        updateText();
    }


    private void updateText() {
        String key = getGameController().sampleManager.getSample(planetType).getDescriptionKey();
        String rawText = LanguagesManager.getInstance().getString(key);
        // A missing localized string leaves a single "Error" line and keeps the old rawLines.
        if (rawText == null) {
            text.clear();
            text.add("Error");
            return;
        }
        rawLines = SceneYio.convertStringToArray(rawText);
        // The wrap width leaves out the icon column and both side offsets: with screen width 1000
        // it is 900 - 60 - 100 = 740. The list that parseText returns replaces text.
        text = menuControllerYio.buttonRenderer.parseText(rawLines, textFont, targetDialogWidth - iconOffset * 2 - 2 * iconRadius, true);
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    private void updateCurrentTouch(int x, int y) {
        currentTouch.set(x, y);
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);
        // There is no bounds check, so a touch anywhere on screen is claimed while the dialog is
        // touchable.
        if (touchable) touched = true;
        return touched;
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        if (touched) updateCurrentTouch(screenX, screenY);
        return touched;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);
        // A claimed touch is consumed on release; an unclaimed release still closes a touchable
        // dialog but lets the event pass on.
        if (touched) {
            touched = false;
            destroy();
            return true;
        } else {
            if (touchable) destroy();
        }
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }


    @Override
    public boolean isTouchable() {
        return touchable;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderPlanetDescriptionDialog;
    }
}
