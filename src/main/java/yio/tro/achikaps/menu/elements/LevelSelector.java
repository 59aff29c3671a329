/*
 * Shows campaign levels as a grid of icons split over panels that scroll sideways, one screen
 * width apart. Each panel is drawn once into a frame buffer and kept as a texture, so per frame
 * only the panel rectangles move. The tabs engine owns the horizontal scroll: move() rebuilds
 * every panel rectangle from defPos and the slider, then adds the appear animation. A click
 * selects a cell and starts selectionFactor; when that factor reaches 1, checkToPerformAction
 * loads the level. Pausing disposes the panel textures and resuming redraws them except on iOS.
 */
package yio.tro.achikaps.menu.elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.PlatformType;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.editor.EditorManager;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.FrameBufferYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.LongTapDetector;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.tabs_engine.TabsEngineYio;

public class LevelSelector extends InterfaceElement {

    /**
     * Screen size copied from the game in the constructor; defPos and the icon sizes derive from
     * it.
     */
    int w, h;
    SpriteBatch batch;
    public FactorYio appearFactor;
    public TextureRegion[] textures;
    MenuControllerYio menuControllerYio;
    FrameBuffer frameBuffer;
    /**
     * Screen rectangle of each panel; recomputed on every move from defPos, so any earlier values
     * are discarded.
     */
    public RectangleYio[] pos;
    public float horOffset, verOffset, offsetBetweenPanels;
    public RectangleYio defPos;
    public float iconRadius, iconDiameter;
    /**
     * Grid cell of the last selection; together with selectedPanelIndex, checkToPerformAction
     * turns it into a level number.
     */
    public int selIndexX, selIndexY;
    int levelNumber;
    /**
     * rowSize counts cells across a panel and columnSize counts cells down it, despite the names.
     */
    int columnSize, rowSize;
    float lastTouchX;
    float touchDownY;
    public int touchDownPanelIndex;
    PointYio tempPoint;
    boolean longTapMode;
    long touchDownTime;
    LongTapDetector longTapDetector;
    TabsEngineYio tabsEngineYio;
    public FactorYio selectionFactor;
    public TextureRegion lockedIcon, unlockedIcon, backgroundTexture, completedIcon;
    ClickDetector clickDetector;
    public int selectedPanelIndex;
    private int levelsOnOnePanel;
    PointYio currentTouch;


    /**
     * The order matters: defPos and the icon size must exist before initTextures, which derives
     * the grid from them and draws every panel. Example with w 1000: defPos.width is 850, 850 / 5
     * = 170, minus 10 gives 160, so iconRadius is 80 and iconDiameter 160.
     */
    public LevelSelector(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;

        levelNumber = YioGdxGame.getIndexOfLastLevel();
        w = menuControllerYio.yioGdxGame.w;
        h = menuControllerYio.yioGdxGame.h;
        appearFactor = new FactorYio();
        selectionFactor = new FactorYio();
        batch = new SpriteBatch();
        defPos = new RectangleYio(0.075 * w, 0.05 * h, 0.85 * w, 0.8 * h);
        iconRadius = ((defPos.width / 5) - w * 0.01f) / 2;
        iconDiameter = iconRadius * 2;
        offsetBetweenPanels = defPos.width + w * 0.05f;
        tempPoint = new PointYio();
        tabsEngineYio = new TabsEngineYio();
        // Zero friction and a magnet make a released swipe settle on a whole tab.
        tabsEngineYio.setFriction(0);
        tabsEngineYio.setSoftLimitOffset(0.06 * GraphicsYio.width);
        tabsEngineYio.setMagnetMaxPower(0.01 * GraphicsYio.width);
        clickDetector = new ClickDetector();
        currentTouch = new PointYio();

        initLongTapDetector();
        initTextures();
    }


    private void initLongTapDetector() {
        longTapDetector = new LongTapDetector()
        {
            @Override
            public void onLongTapDetected() {
                LevelSelector.this.onLongTap();
            }
        };
    }


    /**
     * Continuing the example with h 1600: rowSize is 850 / 160 = 5 and columnSize is 1280 / 160 =
     * 8. horOffset is (850 - 800) / 2 = 25 and verOffset is 0, which centres the grid.
     * levelsOnOnePanel is 40, and a last level index of 100 gives 1 + 100 / 40 = 3 panels,
     * covering levels 0 to 119.
     */
    void initTextures() {
        rowSize = (int) (defPos.width / iconDiameter);
        columnSize = (int) (defPos.height / iconDiameter);
        horOffset = (defPos.width - rowSize * iconDiameter) / 2;
        verOffset = (defPos.height - columnSize * iconDiameter) / 2;
        selIndexY = columnSize - 1;
        levelsOnOnePanel = rowSize * columnSize;
        int panels = 1 + levelNumber / levelsOnOnePanel;
        textures = new TextureRegion[panels];
        pos = new RectangleYio[panels];
        backgroundTexture = GraphicsYio.loadTextureRegion("pixels/level_selector_background.png", false);
        lockedIcon = GraphicsYio.loadTextureRegion("menu/campaign/locked.png", true);
        unlockedIcon = GraphicsYio.loadTextureRegion("menu/campaign/unlocked.png", false);
        completedIcon = GraphicsYio.loadTextureRegion("menu/campaign/completed.png", false);

        for (int i = 0; i < panels; i++) {
            pos[i] = new RectangleYio(defPos.x + i * (defPos.width + 0.1 * w), defPos.y, defPos.width, defPos.height);
        }

        renderAllPanels();
    }


    public void renderAllPanels() {
        for (int i = 0; i < pos.length; i++) {
            renderPanel(i);
        }
    }


    /**
     * Drawing is in frame-buffer coordinates with the panel at the origin, so no panel position is
     * added. Cells past the last level are left empty. An icon is chosen in this order: locked,
     * then completed, then unlocked. The number is centred horizontally on its icon and raised by
     * a quarter radius.
     */
    void renderPanel(int panelIndex) {
        BitmapFont font = Fonts.gameFont;
        beginRender(panelIndex, font);

        batch.begin();
        for (int i = 0; i < rowSize; i++) {
            for (int j = 0; j < columnSize; j++) {
                int levelNumber = getLevelNumber(i, j, panelIndex);
                if (levelNumber > YioGdxGame.getIndexOfLastLevel()) continue;
                TextureRegion icon = lockedIcon;
                if (menuControllerYio.yioGdxGame.isLevelLocked(levelNumber)) {
                    icon = lockedIcon;
                } else if (menuControllerYio.yioGdxGame.isLevelComplete(levelNumber)){
                    icon = completedIcon;
                } else {
                    icon = unlockedIcon;
                }
                GraphicsYio.drawFromCenter(batch, icon, horOffset + iconRadius + i * iconDiameter, verOffset + iconRadius + j * iconDiameter, iconRadius);
                String numberString = getLevelStringNumber(levelNumber);
                float width = GraphicsYio.getTextWidth(font, numberString);
                font.draw(batch, numberString, horOffset + iconRadius + i * iconDiameter - width / 2, verOffset + iconRadius + j * iconDiameter + iconRadius * 0.25f);
            }
        }
        batch.end();

        endRender(panelIndex);
    }


    /**
     * Redraws the panel that holds levelNumber and, if the next level lies on another panel, that
     * one too. With 40 per panel, level 39 redraws panel 0 and then panel 1, so a level unlocked
     * by finishing 39 shows at once.
     */
    public void updateTextures(int levelNumber) {
        int updatePanelIndex = levelNumber / (rowSize * columnSize);
        renderPanel(updatePanelIndex);

        int nextPanelIndex = (levelNumber + 1) / (rowSize * columnSize);
        if (nextPanelIndex != updatePanelIndex) {
            renderPanel(nextPanelIndex);
        }
    }


    private String getLevelStringNumber(int levelNumber) {
        String numberString;
        // Level 0 is labelled "?" instead of a number.
        if (levelNumber == 0) {
            numberString = "?";
        } else {
            numberString = "" + levelNumber;
        }
        return numberString;
    }


    /**
     * j is inverted, so j = columnSize - 1 is the first row of the panel. Example with 5 by 8
     * cells on panel 1: i 2 and j 7 give 40 + 0 + 2 = 42, while j 0 gives 40 + 35 + 2 = 77.
     */
    int getLevelNumber(int i, int j, int panelIndex) {
        int baseNumber = panelIndex * rowSize * columnSize;
        int rowNumber = columnSize - 1 - j;
        int columnNumber = i;
        int levelNumber = baseNumber + rowNumber * rowSize + columnNumber;
        return levelNumber;
    }


    /**
     * Searches every cell of every panel for the level and returns the shared tempPoint, which the
     * next call overwrites; returns null when no cell holds the level.
     */
    public PointYio getLevelPosition(int levelNumber) {
        for (int pi = 0; pi < pos.length; pi++) {
            for (int i = 0; i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    int currentLevelNumber = getLevelNumber(i, j, pi);
                    if (currentLevelNumber != levelNumber) continue;
                    tempPoint.x = pos[pi].x + horOffset + iconRadius + i * iconDiameter;
                    tempPoint.y = pos[pi].y + verOffset + iconRadius + j * iconDiameter;
                    return tempPoint;
                }
            }
        }
        return null;
    }


    /**
     * Both the frame buffer and the projection use screen pixels. frameWidth / width divides two
     * equal ints, so frameHeight equals the screen height. The background fills the whole frame
     * before any icon is drawn.
     */
    void beginRender(int panelIndex, BitmapFont font) {
        frameBuffer = FrameBufferYio.getInstance(
                Pixmap.Format.RGB565,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                false);
        frameBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        frameBuffer.begin();

        Matrix4 matrix4 = new Matrix4();
        int frameWidth = Gdx.graphics.getWidth();
        int frameHeight = (frameWidth / Gdx.graphics.getWidth() * Gdx.graphics.getHeight());
        matrix4.setToOrtho2D(0, 0, frameWidth, frameHeight);
        batch.setProjectionMatrix(matrix4);
        batch.begin();
        batch.draw(backgroundTexture, 0, 0, frameWidth, frameHeight);
        batch.end();
    }


    void endRender(int panelIndex) {
        frameBuffer.end();
        Texture texture = frameBuffer.getColorBufferTexture();

        // Only the defPos-sized corner is kept as the panel image; the region is flipped
        // vertically because a frame-buffer texture is stored upside down relative to SpriteBatch
        // drawing.
        textures[panelIndex] = new TextureRegion(texture, (int) defPos.width, (int) defPos.height);
        textures[panelIndex].flip(false, true);
    }


    TextureRegion getPanelTexture(int panelIndex) {
        return textures[panelIndex];
    }


    /**
     * applyTabEngine resets pos from defPos, so the transition offset has to be applied after it
     * or would be lost. selectionFactor advances only once the element has fully appeared.
     */
    @Override
    public void move() {
        appearFactor.move();
        tabsEngineYio.move();
        applyTabEngine();
        applyTransitionAnimation();
        longTapDetector.move();

        if (appearFactor.get() == 1) {
            selectionFactor.move();
        }
    }


    /**
     * Does nothing when the element is fully shown or hidden. Example: with the factor at 0.5 and
     * a height of 1280, the offset is 192, so each panel drops 192, narrows by 192 and moves right
     * by 96, which keeps it centred.
     */
    private void applyTransitionAnimation() {
        if (appearFactor.get() == 1 || appearFactor.get() == 0) return;
        float offset = 0.3f * defPos.height * (1 - appearFactor.get());
        for (int i = 0; i < pos.length; i++) {
            pos[i].y -= offset;
            pos[i].width -= offset;
            pos[i].x += offset / 2;
        }
    }


    private void jumpToTab(int tabIndex) {
        int delta = tabIndex - tabsEngineYio.getCurrentTabIndex();
        if (delta == 0) return;
        if (Math.abs(delta) == 1) {
            tabsEngineYio.swipeTab(delta);
        }
        if (Math.abs(delta) == 2) {
            tabsEngineYio.swipeTab(delta);
        }
    }


    /**
     * Panel i sits i screen widths to the right of defPos.x, minus the slider position. When
     * slider.a equals one screen width, panel 1 lands exactly on defPos.x.
     */
    private void applyTabEngine() {
        float shift = (float) (-tabsEngineYio.getSlider().a);
        for (int i = 0; i < pos.length; i++) {
            pos[i].setBy(defPos);
            pos[i].x += GraphicsYio.width * i;
            pos[i].x += shift;
        }
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return defPos;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderLevelSelector;
    }


    @Override
    public void destroy() {
        appearFactor.setDy(0);
        appearFactor.destroy(DES_TYPE, DES_SPEED);
    }


    @Override
    public void appear() {
        appearFactor.setValues(0.03, 0);
        appearFactor.appear(SPAWN_TYPE, SPAWN_SPEED);
        // Clears any long-tap mode left over from an earlier showing.
        onAppear();
    }


    private void onAppear() {
        longTapMode = false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    /**
     * One screen width per panel, matching the spacing used in applyTabEngine. Needs pos to be
     * built first, because its length sets the limits and the tab count.
     */
    public void updateTabsMetrics() {
        tabsEngineYio.setLimits(0, GraphicsYio.width * pos.length);
        tabsEngineYio.setSlider(0, GraphicsYio.width);
        tabsEngineYio.setNumberOfTabs(pos.length);
    }


    /**
     * Runs once selectionFactor reaches 1: the factor is pulled back and collapses, so the action
     * fires once per selection. A locked level is refused unless a debug or cheat unlock is on,
     * but true is still returned. Otherwise loading starts with the level under the "level"
     * parameter, and in long-tap mode the editor is opened.
     */
    @Override
    public boolean checkToPerformAction() {
        if (selectionFactor.get() == 1) {
            selectionFactor.setValues(0.99, 0);
            selectionFactor.destroy(1, 3);
            int levelNumber = getLevelNumber(selIndexX, selIndexY, selectedPanelIndex);
            if (menuControllerYio.yioGdxGame.isLevelLocked(levelNumber)){
                if (!DebugFlags.levelsUnlocked && !GameRules.cheatUnlockLevels) return true;
            }
            selectionFactor.setValues(0, 0);
            LoadingParameters loadingParameters = new LoadingParameters();
            loadingParameters.addParameter("level", levelNumber);
            menuControllerYio.yioGdxGame.loadingManager.startLoading(1, loadingParameters);
            checkToPerformLongTapAction();
            return true;
        }
        return false;
    }

    private void checkToPerformLongTapAction() {
        if (!longTapMode) return;

        EditorManager.openCurrentLevelInEditor(menuControllerYio.yioGdxGame.gameController);
    }


    /**
     * Only the vertical band of defPos is checked, and against the touch-down y, so drags and
     * releases are judged by where the touch began.
     */
    private boolean checkTouchableConditions() {
        if (touchDownY < defPos.y) return false;
        if (touchDownY > defPos.y + defPos.height) return false;

        return true;
    }


    private void updateCurrentTouch(int x, int y) {
        currentTouch.set(x, y);
    }


    /**
     * Touches are ignored until the element has fully appeared. touchDownY is stored before the
     * band check because drag and up reuse it.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (appearFactor.get() < 1) return false;

        updateCurrentTouch(screenX, screenY);
        touchDownY = screenY;
        longTapMode = false;

        if (!checkTouchableConditions()) return false;
        longTapDetector.onTouchDown(currentTouch);

        clickDetector.onTouchDown(currentTouch);
        tabsEngineYio.onTouchDown();
        lastTouchX = screenX;

        touchDownPanelIndex = -indexOfPanelThatContainsPoint(screenX, screenY);
        touchDownTime = System.currentTimeMillis();
        return true;
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        if (appearFactor.get() < 1) return false;

        updateCurrentTouch(screenX, screenY);
        longTapDetector.onTouchDrag(currentTouch);

        if (!checkTouchableConditions()) return false;

        // Dragging left by 10 pixels sets a speed of +10, which scrolls toward later panels.
        tabsEngineYio.setSpeed(lastTouchX - screenX);
        clickDetector.onTouchDrag(currentTouch);

        lastTouchX = screenX;
        return true;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (appearFactor.get() < 1) return false;

        updateCurrentTouch(screenX, screenY);
        longTapDetector.onTouchUp(currentTouch);

        if (!checkTouchableConditions()) return false;

        clickDetector.onTouchUp(currentTouch);
        tabsEngineYio.onTouchUp();

        // A click stops the scroll momentum so the panel under the finger stays put while the cell
        // is selected.
        if (clickDetector.isClicked()) {
            tabsEngineYio.setSpeed(0);
            return select(screenX, screenY);
        }

        return true;
    }


    public void onLongTap() {
        if (!GameRules.cheatsEnabled) return;
    }


    /**
     * A wheel amount of 1 moves one tab back and -1 one tab forward. Any other amount moves
     * nothing but is still reported as handled.
     */
    @Override
    public boolean onMouseWheelScrolled(int amount) {
        if (amount == 1) {
            tabsEngineYio.swipeTab(-1);
        } else if (amount == -1) {
            tabsEngineYio.swipeTab(1);
        }
        return true;
    }


    /**
     * The cell comes from the offset inside the panel, truncated toward zero. Example: panel x 75,
     * horOffset 25, touch x 300 gives dx 200, and 200 / 160 gives column 1. Out-of-grid cells and
     * levels past the last are rejected. A valid pick plays the press sound and starts
     * selectionFactor, which checkToPerformAction watches.
     */
    boolean select(int x, int y) {
        int panelIndex = indexOfPanelThatContainsPoint(x, y);
        if (panelIndex == -1) return false;

        float dx = x - (pos[panelIndex].x + horOffset);
        float dy = y - (pos[panelIndex].y + verOffset);

        int i = (int) (dx / (iconRadius * 2));
        int j = (int) (dy / (iconRadius * 2));
        int levelNumber = getLevelNumber(i, j, panelIndex);
        if (levelNumber > YioGdxGame.getIndexOfLastLevel()) return false;
        if (i < 0 || i >= rowSize || j < 0 || j >= columnSize) return false;

        selIndexX = i;
        selIndexY = j;
        selectedPanelIndex = panelIndex;

        selectionFactor.setValues(0, 0);
        selectionFactor.appear(3, 3);

        SoundManagerYio.playSound(SoundManagerYio.pressButton);
        return true;
    }


    /**
     * Returns the first panel whose rectangle strictly contains the point, or -1 if none does.
     */
    int indexOfPanelThatContainsPoint(int x, int y) {
        for (int i = 0; i < pos.length; i++) {
            if (isPointInsideRectangle(pos[i], x, y)) return i;
        }
        return -1;
    }


    /**
     * All four bounds are strict, so a point on an edge counts as outside, unlike the inclusive
     * check in InterfaceElement.
     */
    boolean isPointInsideRectangle(RectangleYio rectangleYio, float x, float y) {
        if (x <= rectangleYio.x) return false;
        if (x >= rectangleYio.x + rectangleYio.width) return false;
        if (y <= rectangleYio.y) return false;
        if (y >= rectangleYio.y + rectangleYio.height) return false;
        return true;
    }


    /**
     * Example with 40 levels per panel: relevant index 45 teleports to tab 1. Panel 0 needs no
     * jump.
     */
    public void focusOnRelevantLevel() {
        int relevantIndex = CampaignProgressManager.getInstance().getIndexOfRelevantLevel();
        int targetPanelIndex = relevantIndex / levelsOnOnePanel;
        if (targetPanelIndex == 0) return;
        tabsEngineYio.teleportToTab(targetPanelIndex);
    }


    /**
     * Disposes the GPU texture behind each panel region; the regions stay in the array until
     * onResume draws them again.
     */
    @Override
    public void onPause() {
        for (int i = 0; i < textures.length; i++) {
            if (textures[i] != null) {
                textures[i].getTexture().dispose();
            }
        }
    }


    @Override
    public void onResume() {
        if (YioGdxGame.platformType != PlatformType.ios)
        renderAllPanels();
    }


    public void resetToBottom() {
        tabsEngineYio.resetToBottom();
    }
}
