/*
 * Displays a scrollable, touchable help list with one MleItem per sample planet type. The
 * constructor builds sizes, then the items, then a scroll engine whose limit depends on the item
 * count. Each frame, move advances the appear and alpha animations and the scroll engine, copies
 * the negated slider value into hook, and moves the items. Touch input selects items, drags set
 * the scroll speed, and a click on an item opens the planet description scene for that item's
 * type. appearFactor slides viewPosition in or out, and internalAlphaFactor fades in only after
 * the appear animation finishes.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.module_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.planets.SampleManager;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.ClickDetector;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;
import yio.tro.achikaps_bug.stuff.scroll_engine.ScrollEngineYio;

public class HelpModuleListElement extends InterfaceElement{

    MenuControllerYio menuControllerYio;
    public FactorYio appearFactor;
    RectangleYio position;
    boolean touched;
    PointYio currentTouch;
    ClickDetector clickDetector;
    /**
     * Only y is ever written, holding the negated scroll slider position.
     */
    PointYio hook;
    /**
     * Holds the previous touch point so that touchDrag can turn the difference into scroll speed.
     */
    PointYio lastTouch;
    public ArrayList<MleItem> items;
    public float itemHeight;
    public float textOffset;
    public float iconOffset;
    public BitmapFont font;
    ScrollEngineYio scrollEngineYio;
    RectangleYio viewPosition;
    public FactorYio internalAlphaFactor;
    /**
     * Picks the direction and distance of the slide offset in updateViewPosition. It is switched
     * on when an item is clicked.
     */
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
        // The order is required: createItems needs itemHeight for the item offsets, and
        // initScrollEngine reads items.size() for its limit.
        initMetrics();
        createItems();
        initScrollEngine();
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        // The slider size starts at screen width and is replaced by the list height in
        // onPositionChanged.
        scrollEngineYio.setSlider(0, GraphicsYio.width);
        scrollEngineYio.setLimits(0, getScrollLimit());
        scrollEngineYio.setFriction(0.02);
        scrollEngineYio.setSoftLimitOffset(0.05f * GraphicsYio.width);
    }


    private double getScrollLimit() {
        // For example, 20 items at itemHeight 70 give a scroll limit of 1400.
        return items.size() * itemHeight;
    }


    private void initMetrics() {
        // With a screen height of 1000 this gives itemHeight 70, textOffset 105 and iconOffset 49.
        itemHeight = 0.07f * GraphicsYio.height;
        textOffset = itemHeight * 1.5f;
        iconOffset = itemHeight * 0.7f;
    }


    private void createItems() {
        items = new ArrayList<>();
        SampleManager sampleManager = getSampleManager();
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        if (gameController.autoBalanceController == null) {
            gameController.productionRecipesManager.defaultValues();
            gameController.createGameObjects();
        }
        int currentIndex = 0;
        for (int type : sampleManager.getTypes()) {
            // Type 26 never gets a list entry.
            if (type == 26) continue;
            MleItem mleItem = new MleItem(this);
            mleItem.setDelta(itemHeight * (currentIndex + 1));
            mleItem.setPlanetType(type);
            // Items whose text stays null are dropped, and currentIndex grows only for kept items,
            // so offsets stay contiguous: the first kept item gets itemHeight, the second 2 ×
            // itemHeight, and so on.
            if (mleItem.text != null) {
                items.add(mleItem);
                currentIndex++;
            }
        }
    }


    protected SampleManager getSampleManager() {
        return menuControllerYio.yioGdxGame.gameController.sampleManager;
    }


    public static HelpModuleListElement getInstance(MenuControllerYio menuControllerYio, int id) {
        HelpModuleListElement element = new HelpModuleListElement(id, menuControllerYio);
        menuControllerYio.addElementToScene(element);
        return element;
    }


    @Override
    public void move() {
        if (appearFactor.move()) {
            updateViewPosition();
            // Once the appear animation reaches full value, the internal alpha restarts from 0, so
            // item content fades in only after the panel has arrived.
            if (appearFactor.isInAppearState() && appearFactor.get() == 1) {
                internalAlphaFactor.setValues(0 , 0);
                internalAlphaFactor.appear(3, 1);
            }
        }
        internalAlphaFactor.move();
        // The scroll engine moves before hook is updated, and hook before the items, so the items
        // see this frame's slider position.
        scrollEngineYio.move();
        updateHook();
        moveItems();
    }


    private void updateViewPosition() {
        viewPosition.setBy(position);
        if (!reducedAnimationMode) {
            // Normally the panel rises from 10% of screen width below its place; in reduced mode
            // it sits above by 30% of width. At width 1000 and factor 0.5 that is y − 50 versus y
            // + 150.
            viewPosition.y -= (1.0f - appearFactor.get()) * 0.1f * GraphicsYio.width;
        } else {
            viewPosition.y += (1.0f - appearFactor.get()) * 0.3f * GraphicsYio.width;
        }
    }


    private void updateHook() {
        hook.y = -(float) scrollEngineYio.getSlider().a;
    }


    private void moveItems() {
        for (MleItem item : items) {
            // Selection animation is frozen while a finger is down, so a touched item stays
            // highlighted.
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
        appearFactor.destroy(2, 3);
        internalAlphaFactor.destroy(2, 3);
    }


    @Override
    public void appear() {
        appearFactor.appear(2, 3);
        onAppear();
    }


    private void onAppear() {

    }


    public void setPosition(RectangleYio position) {
        this.position.setBy(position);
        // Items are resized to the new width, and the slider size becomes the visible height.
        onPositionChanged();
    }


    private void onPositionChanged() {
        for (MleItem item : items) {
            item.setSize(position.width, itemHeight);
        }
        scrollEngineYio.setSlider(0, position.height);
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    private void updateCurrentTouch(int screenX, int screenY) {
        lastTouch.setBy(currentTouch);
        currentTouch.set(screenX, screenY);
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);
        // Hit-testing uses the resting position rather than the animated viewPosition.
        touched = isTouchInsideRectangle(currentTouch, position);
        if (touched) {
            scrollEngineYio.onTouchDown();
            // Items under the finger are selected at touch down, before it is known whether the
            // gesture is a click or a drag.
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
            // The speed is the vertical movement since the previous touch event.
            scrollEngineYio.setSpeed(currentTouch.y - lastTouch.y);
        }
        return touched;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        boolean result = false;
        updateCurrentTouch(screenX, screenY);
        // The scroll engine is told about the release even when the touch began outside the list.
        scrollEngineYio.onTouchUp();
        if (touched) {
            touched = false;
            clickDetector.onTouchUp(currentTouch);
            if (clickDetector.isClicked()) {
                onClick();
            }
            result = true;
        }
        return result;
    }


    private void onClick() {
        // Scrolling stops on a click, and every item containing the touch point is opened.
        scrollEngineYio.setSpeed(0);
        for (MleItem item : items) {
            if (item.isTouched(currentTouch)) {
                onItemClicked(item);
            }
        }
    }


    private void onItemClicked(MleItem item) {
        // Reduced mode is set before the list is hidden, so its exit animation uses the upward 30%
        // offset.
        setReducedAnimationMode(true);
        Scenes.topicModuleList.hide();
        Scenes.topicPlanetDescription.create();
        Scenes.topicPlanetDescription.dialog.setPlanetType(item.planetType);
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // Only wheel amounts of exactly 1 or −1 change speed (±6% of screen width); any amount is
        // still reported as handled.
        if (amount == 1) {
            scrollEngineYio.setSpeed(0.06 * GraphicsYio.width);
        } else {
            if (amount == -1) {
                scrollEngineYio.setSpeed(-0.06 * GraphicsYio.width);
            }
        }
        return true;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderHelpModuleList;
    }


    public void setReducedAnimationMode(boolean reducedAnimationMode) {
        this.reducedAnimationMode = reducedAnimationMode;
    }
}
