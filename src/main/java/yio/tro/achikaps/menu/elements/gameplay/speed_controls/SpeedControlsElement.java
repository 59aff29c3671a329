/*
 * Shows the play/pause and fast-forward buttons as one touchable element and forwards their clicks
 * to the game's speed manager. Each setPosition call splits the element's rectangle between the
 * two items and recomputes their centres and radii. A touch that starts inside the rectangle marks
 * the element as touched, selects any item under the finger and feeds the click detector. On
 * release, a detected click is matched against the items again, this time at the release point.
 * While a finger is down the item animations are frozen, and the alpha fade starts only after the
 * appear animation has finished.
 */
package yio.tro.achikaps.menu.elements.gameplay.speed_controls;

import java.util.ArrayList;

import yio.tro.achikaps.game.SpeedManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class SpeedControlsElement extends InterfaceElement {

    MenuControllerYio menuControllerYio;
    public ArrayList<SceItem> items;
    public FactorYio appearFactor, alphaFactor;
    RectangleYio position;
    boolean touched;
    PointYio currentTouch; // reuse this object on each onTouch event
    /**
     * Kept apart from items so the layout can address each button directly; both are also in items
     * for the loops.
     */
    private SceItem ppItem, ffItem;
    ClickDetector clickDetector;


    public SpeedControlsElement(int id, MenuControllerYio menuControllerYio) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        appearFactor = new FactorYio();
        alphaFactor = new FactorYio();
        createItems();
        position = new RectangleYio();
        touched = false;
        currentTouch = new PointYio();
        clickDetector = new ClickDetector();
    }


    private void createItems() {
        items = new ArrayList<>();
        ppItem = new SceItem(SceItem.PLAY_PAUSE);
        items.add(ppItem);
        ffItem = new SceItem(SceItem.FAST_FORWARD);
        items.add(ffItem);
    }


    /**
     * Creates an element with id -1 and registers it with the scene before returning it.
     */
    public static SpeedControlsElement getInstance(MenuControllerYio menuControllerYio) {
        SpeedControlsElement sce = new SpeedControlsElement(-1, menuControllerYio);
        menuControllerYio.addElementToScene(sce);
        return sce;
    }


    @Override
    public void move() {
        // The alpha fade starts only on a frame where appearFactor moved, is appearing and has
        // reached exactly 1, so it begins after the appear animation completes.
        if (appearFactor.move() && appearFactor.isInAppearState() && appearFactor.get() == 1) {
            alphaFactor.appear(3, 0.3);
        }
        moveItems();
        alphaFactor.move();
    }


    private void moveItems() {
        // Selection factors stay put while a finger is down, so an item selected in touchDown
        // holds its selected value until release.
        if (touched) return;

        for (SceItem item : items) {
            item.move();
        }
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
        appearFactor.destroy(1, 7);
        // Alpha drops to 0 at once instead of fading from its current value.
        alphaFactor.setValues(0, 0);
        alphaFactor.destroy(1, 1);
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 0.8);
        alphaFactor.stop();
    }


    @Override
    public boolean isVisible() {
        // Counts as visible only at the fully appeared value 1, not during the animation.
        return appearFactor.get() == 1;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    public void setPosition(RectangleYio position) {
        this.position.setBy(position);
        onPositionChanged();
    }


    private void onPositionChanged() {
        updateItemMetrics();
    }


    private void updateItemMetrics() {
        ppItem.setRadius(position.height / 3);
        ffItem.setRadius(position.height / 3);

        ppItem.setTouchRadius(position.height / 2);
        ffItem.setTouchRadius(position.height / 2);

        // Example: a rectangle at (0,0) sized 200 by 60 gives both items radius 20 and touch
        // radius 30. Play/pause sits at (50,30) and fast-forward at (150,30). A touch at x=100 is
        // inside the element but hits neither touch square.
        ppItem.position.set(position.x + 0.25 * position.width, position.y + position.height / 2);
        ffItem.position.set(position.x + 0.75 * position.width, position.y + position.height / 2);
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        currentTouch.set(screenX, screenY);

        // touched decides whether the drag and release events that follow are handled at all.
        touched = isTouchInsideRectangle(currentTouch, position);

        if (touched) {
            checkToSelectItems();
            clickDetector.onTouchDown(currentTouch);
        }

        return touched;
    }


    private void checkToSelectItems() {
        for (SceItem item : items) {
            if (!item.isTouched(currentTouch)) continue;

            item.select();
        }
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        currentTouch.set(screenX, screenY);

        if (touched) {
            clickDetector.onTouchDrag(currentTouch);
        }

        return touched;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        currentTouch.set(screenX, screenY);

        if (touched) {
            // Cleared first, so moveItems resumes on the next frame.
            touched = false;
            clickDetector.onTouchUp(currentTouch);
            if (clickDetector.isClicked()) {
                onClick();
            }

            return true;
        }

        return false;
    }


    /**
     * Uses the release point, so a click counts for an item only if the finger is lifted over its
     * touch square.
     */
    private void onClick() {
        for (SceItem item : items) {
            if (!item.isTouched(currentTouch)) continue;

            onItemClicked(item);
        }
    }


    private void onItemClicked(SceItem item) {
        // Looks up the speed manager through the menu controller's game on every click, so the
        // element holds no reference to it. Type values other than the two constants do nothing.
        SpeedManager speedManager = menuControllerYio.yioGdxGame.gameController.speedManager;
        switch (item.type) {
            case SceItem.PLAY_PAUSE:
                speedManager.onPlayPauseButtonPressed();
                break;
            case SceItem.FAST_FORWARD:
                speedManager.onFastForwardButtonPressed();
                break;
        }
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderSpeedControlsElement;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public boolean isButton() {
        return false;
    }
}
