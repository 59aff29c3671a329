/*
 * Scrollable list of planet types for the help screens, with one row for each type whose sample
 * planet has a description key. The element owns the scroll engine, the hook offset and the
 * animated view rectangle. Each move call advances the appear animation, then the scroll engine,
 * then the hook, and finally each MleItem, which reads hook and viewPosition to place itself.
 * Touch handlers feed drag deltas into the scroll engine and a ClickDetector, and a click on a row
 * hides this scene and opens the planet description for that row's type. setPosition must be
 * called to size the rows and the slider.
 */
package yio.tro.achikaps.menu.elements.gameplay.module_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.SampleManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.scroll_engine.ScrollEngineYio;

public class HelpModuleListElement extends InterfaceElement {

    MenuControllerYio menuControllerYio;
    public FactorYio appearFactor;
    RectangleYio position;
    boolean touched;
    PointYio currentTouch;
    ClickDetector clickDetector;
    PointYio hook;
    PointYio lastTouch;
    public BitmapFont font;
    public float itemHeight;
    public float textOffset;
    RectangleYio viewPosition;
    public float iconOffset;
    public FactorYio internalAlphaFactor;
    public ArrayList<MleItem> items;
    ScrollEngineYio scrollEngineYio;
    boolean reducedAnimationMode;


    public HelpModuleListElement(int id, MenuControllerYio menuControllerYio) {
        super(id);

        this.menuControllerYio = menuControllerYio;

        appearFactor = new FactorYio();

        position = new RectangleYio();

        touched = false;
        currentTouch = new PointYio();
        clickDetector = new ClickDetector();
        hook = new PointYio();
        lastTouch = new PointYio();
        font = Fonts.gameFont;
        viewPosition = new RectangleYio();
        internalAlphaFactor = new FactorYio();
        reducedAnimationMode = false;

        // The order matters: item deltas need itemHeight, and the scroll limit needs the finished
        // item list.
        initMetrics();
        createItems();
        initScrollEngine();
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        scrollEngineYio.setSlider(0, GraphicsYio.width);
        // The upper limit is the summed height of all rows; for example, 20 rows at 7% of screen
        // height give 1.4 screen heights.
        scrollEngineYio.setLimits(0, getScrollLimit());
        scrollEngineYio.setFriction(0.02);
        scrollEngineYio.setSoftLimitOffset(GraphicsYio.width * 0.05f);
    }


    private double getScrollLimit() {
        return items.size() * itemHeight;
    }


    private void initMetrics() {
        itemHeight = GraphicsYio.height * 0.07f;
        // Text starts 1.5 row heights from the row's left edge, and the icon center sits 0.7 row
        // heights in.
        textOffset = itemHeight * 1.5f;
        iconOffset = itemHeight * 0.7f;
    }


    private void createItems() {
        items = new ArrayList<>();
        int index = 0;
        SampleManager sampleManager = getSampleManager();

        // Prepares game objects when no auto-balance controller exists, before the sample types
        // are read below.
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        if (gameController.autoBalanceController == null) {
            gameController.productionRecipesManager.defaultValues();
            gameController.createGameObjects();
        }

        int[] types = sampleManager.getTypes();
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            // Type 26 never gets a row.
            if (type == 26) continue;
            MleItem item = new MleItem(this);
            // Delta is the distance from the view top down to the row's bottom edge, so the first
            // row fills the top itemHeight. Because index counts only rows actually added, skipped
            // types leave no gaps.
            item.setDelta(itemHeight * (index + 1));
            item.setPlanetType(type);
            // setPlanetType leaves text null when the sample has no description key, and such
            // types are dropped here.
            if (item.text == null) continue;
            items.add(item);
            index++;
        }
    }


    protected SampleManager getSampleManager() {
        return menuControllerYio.yioGdxGame.gameController.sampleManager;
    }


    public static HelpModuleListElement getInstance(MenuControllerYio menuControllerYio, int id) {
        HelpModuleListElement item = new HelpModuleListElement(id, menuControllerYio);
        menuControllerYio.addElementToScene(item);

        return item;
    }


    @Override
    public void move() {
        // The view rectangle is recomputed only when appearFactor.move() returns true. Once the
        // factor reaches 1 in the appear state, the internal alpha restarts from 0, so row
        // contents fade in after the panel has arrived.
        if (appearFactor.move()) {
            updateViewPosition();

            if (appearFactor.isInAppearState()) {
                if (appearFactor.get() == 1) {
                    internalAlphaFactor.setValues(0, 0);
                    internalAlphaFactor.appear(3, 1d);
                }
            }
        }

        internalAlphaFactor.move();

        scrollEngineYio.move();

        // The hook must be updated after the scroll step and before the items, which read it for
        // placement.
        updateHook();
        moveItems();
    }


    private void updateViewPosition() {
        viewPosition.setBy(position);
        if (!reducedAnimationMode) {
            // In normal mode the panel slides up from below; at an appear factor of 0.5 it sits
            // 0.05 screen widths low. Reduced mode offsets it upward instead, by 0.3 widths times
            // one minus the factor.
            viewPosition.y -= 0.1f * (1 - appearFactor.get()) * GraphicsYio.width;
        } else {
            viewPosition.y += 0.3f * (1 - appearFactor.get()) * GraphicsYio.width;
        }
    }


    private void updateHook() {
        // The value is negated so that MleItem.move, which subtracts hook.y, moves rows up as the
        // slider value grows.
        hook.y = -(float) scrollEngineYio.getSlider().a;
    }


    private void moveItems() {
        for (MleItem item : items) {
            // Selection highlights fade only while no finger is down, so a pressed row stays lit.
            if (!touched) item.moveSelection();
            item.move();
        }
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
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
        // Both factors fade out together, and isVisible stays true until the appear factor reaches
        // 0.
        appearFactor.destroy(2, 3d);
        internalAlphaFactor.destroy(2, 3d);
    }


    @Override
    public void appear() {
        appearFactor.appear(2, 3d);
        onAppear();
    }


    private void onAppear() {

    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    public void setPosition(RectangleYio position) {
        // Copies the given rectangle's values rather than keeping the caller's object, then
        // resizes the rows and the slider to match.
        this.position.setBy(position);

        onPositionChanged();
    }


    private void onPositionChanged() {
        for (MleItem item : items) {
            item.setSize(position.width, itemHeight);
        }
        // Replaces the screen-width slider set in initScrollEngine with the element's height.
        scrollEngineYio.setSlider(0, position.height);
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    private void updateCurrentTouch(int screenX, int screenY) {
        lastTouch.setBy(currentTouch);
        currentTouch.set(screenX, screenY);
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);
        // The hit test uses position, not the animated viewPosition. A touch that starts outside
        // makes later drag and up events return false until the next touch inside.
        touched = isTouchInsideRectangle(currentTouch, position);

        if (touched) {
            scrollEngineYio.onTouchDown();
            // Rows under the finger light up at touch down, before any click is confirmed.
            checkToSelectItems();
            clickDetector.onTouchDown(currentTouch);
        }

        return touched;
    }


    private void checkToSelectItems() {
        for (MleItem item : items) {
            if (item.isTouched(currentTouch)) {
                item.select();
            }
        }
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        updateCurrentTouch(screenX, screenY);

        if (touched) {
            clickDetector.onTouchDrag(currentTouch);
            // Speed is the vertical change since the previous touch event; for example, a 15-pixel
            // move between events gives a speed of 15.
            scrollEngineYio.setSpeed(currentTouch.y - lastTouch.y);
        }

        return touched;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);
        // This runs even for touches that began outside the list.
        scrollEngineYio.onTouchUp();

        if (touched) {
            touched = false;
            clickDetector.onTouchUp(currentTouch);
            if (clickDetector.isClicked()) {
                // Only a touch that the ClickDetector accepts as a click opens a row; drags just
                // scroll.
                onClick();
            }
            return true;
        }
        return false;
    }


    private void onClick() {
        // Zeroing the speed halts any scrolling momentum left over from the touch.
        scrollEngineYio.setSpeed(0);
        for (MleItem item : items) {
            if (item.isTouched(currentTouch)) {
                onItemClicked(item);
            }
        }
    }


    private void onItemClicked(MleItem item) {
        // This is set before hiding, so the hide animation and any later appearance use the upward
        // offset in updateViewPosition.
        setReducedAnimationMode(true);
        Scenes.topicModuleList.hide();
        Scenes.topicPlanetDescription.create();
        Scenes.topicPlanetDescription.dialog.setPlanetType(item.planetType);
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // Only wheel steps of exactly 1 or -1 scroll, each by 6% of screen width; any other amount
        // is still reported as handled.
        if (amount == 1) {
            scrollEngineYio.setSpeed(GraphicsYio.width * 0.06);
        } else if (amount == -1) {
            scrollEngineYio.setSpeed(GraphicsYio.width * -0.06);
        }
        return true;
    }


    public void setReducedAnimationMode(boolean reducedAnimationMode) {
        this.reducedAnimationMode = reducedAnimationMode;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderHelpModuleList;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }
}
