package yio.tro.achikaps.menu.elements.customizable_list;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.AbstractRectangularUiElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.LongTapDetector;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.scroll_engine.ScrollEngineYio;

/**
 * Vertical list of rows of any kind (AbstractCustomListItem), stacked from the top in the order
 * they were added. Dragging scrolls it (unless scrolling is disabled), a tap on a row calls the
 * row's onClicked and a long press its onLongTapped; both run from checkToPerformAction, outside
 * the touch handling, because rows often open scenes. Rows are drawn clipped to maskPosition.
 */
public class CustomizableListYio extends AbstractRectangularUiElement {

    public ArrayList<AbstractCustomListItem> items;
    public RectangleYio maskPosition;
    public boolean embedded;
    public TextureRegion customBackgroundTexture;
    boolean scrollingEnabled;
    ScrollEngineYio scrollEngineYio;
    LongTapDetector longTapDetector;
    float scroll;
    float totalItemsHeight;
    AbstractCustomListItem touchedItem;
    AbstractCustomListItem clickedItem;
    AbstractCustomListItem longTappedItem;
    boolean longTapDone;


    public CustomizableListYio(MenuControllerYio menuControllerYio) {
        super(menuControllerYio);
        items = new ArrayList<>();
        maskPosition = new RectangleYio();
        embedded = false;
        customBackgroundTexture = null;
        scrollingEnabled = true;
        scroll = 0;
        totalItemsHeight = 0;
        touchedItem = null;
        clickedItem = null;
        longTappedItem = null;
        longTapDone = false;
        initScrollEngine();
        initLongTapDetector();
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        // position may not have its real height yet; setPosition sets the slider again once it
        // does.
        scrollEngineYio.setSlider(0, position.height);
        scrollEngineYio.setFriction(0.02);
        scrollEngineYio.setSoftLimitOffset(GraphicsYio.width * 0.05f);
        updateScrollLimits();
    }


    private void initLongTapDetector() {
        longTapDetector = new LongTapDetector() {
            @Override
            public void onLongTapDetected() {
                CustomizableListYio.this.onLongTap();
            }
        };
    }


    public void addItem(AbstractCustomListItem item) {
        // A subclass may empty the list its own way (UpgradesUiElement pools its rows).
        if (items.isEmpty()) totalItemsHeight = 0;
        item.setCustomizableListYio(this);
        // Each row's top offset is the sum of the heights of the rows above it, so rows 70 and 50
        // tall put the third row at 120.
        item.setTopOffset(totalItemsHeight);
        totalItemsHeight += item.position.height;
        items.add(item);
        updateScrollLimits();
        // Places the new row at once instead of waiting for the next onMove.
        item.updateViewPosition(viewPosition, scroll);
    }


    /**
     * Returns the list itself, so calls can be chained.
     */
    public CustomizableListYio clearItems() {
        // Pending clicks and long taps are dropped as well, so a tap on an old row cannot run
        // after the content changes.
        items.clear();
        totalItemsHeight = 0;
        touchedItem = null;
        clickedItem = null;
        longTappedItem = null;
        updateScrollLimits();
        // A fresh content starts from its first row.
        scrollEngineYio.resetToBottom();
        return this;
    }


    /**
     * Lays the rows out again from the top, for example after the list got a new size.
     */
    private void updateItemPositions() {
        // Offsets are rebuilt from zero in list order, using each row's current height.
        totalItemsHeight = 0;
        for (AbstractCustomListItem item : items) {
            item.setTopOffset(totalItemsHeight);
            totalItemsHeight += item.position.height;
        }
        updateScrollLimits();
    }


    private void updateScrollLimits() {
        // The range is never shorter than the list, so a short content simply cannot scroll.
        scrollEngineYio.setLimits(0, Math.max(totalItemsHeight, position.height));
    }


    @Override
    public void setPosition(RectangleYio position) {
        super.setPosition(position);
        // The slider spans one visible height of the list, from the scroll value a upward.
        scrollEngineYio.setSlider(0, this.position.height);
        updateItemPositions();
    }


    @Override
    protected void onMove() {
        scrollEngineYio.move();
        // scroll is the slider's start, the distance the content has moved from its first row.
        scroll = (float) scrollEngineYio.getSlider().a;
        longTapDetector.move();
        // The clip area follows the view position every frame, so it moves with the list's
        // animation.
        maskPosition.setBy(viewPosition);
        moveItems();
    }


    private void moveItems() {
        for (AbstractCustomListItem item : items) {
            item.updateViewPosition(viewPosition, scroll);
            // A touched row stays lit until the finger is lifted.
            if (!touched) item.moveSelection();
            item.move();
        }
    }


    @Override
    protected void onAppear() {
        // Actions left from an earlier appearance are dropped, and touched is cleared so rows can
        // fade their selection.
        touched = false;
        clickedItem = null;
        longTappedItem = null;
    }


    @Override
    protected void onDestroy() {
        touchedItem = null;
        // Ends a drag that the destroy cut off, so the scroll engine does not keep it.
        scrollEngineYio.onTouchUp();
    }


    @Override
    protected void onTouchDown() {
        // A new touch may click again, even if the previous one ended in a long press.
        longTapDone = false;
        scrollEngineYio.onTouchDown();
        longTapDetector.onTouchDown(currentTouch);
        // Kept so onClick and onLongTap can check that the gesture ends on the row it began on.
        touchedItem = getItemUnderTouch();
        if (touchedItem != null) {
            touchedItem.onTouchDown();
        }
    }


    @Override
    protected void onTouchDrag() {
        longTapDetector.onTouchDrag(currentTouch);
        // The long tap detector still gets the drag when scrolling is off.
        if (!scrollingEnabled) return;
        // Moving the finger up pulls the rows up, towards the end of the list.
        scrollEngineYio.setSpeed(currentTouch.y - lastTouch.y);
    }


    @Override
    protected void onTouchUp() {
        scrollEngineYio.onTouchUp();
        longTapDetector.onTouchUp(currentTouch);
    }


    @Override
    protected void onClick() {
        // A release after a long press is not also a click.
        if (longTapDone) return;
        AbstractCustomListItem item = getItemUnderTouch();
        // The tap must end on the row it started on.
        if (item == null || item != touchedItem) return;
        // Stops the list drifting while the row reacts.
        scrollEngineYio.setSpeed(0);
        clickedItem = item;
    }


    private void onLongTap() {
        // A long press counts only while the finger is still down.
        if (!touched) return;
        AbstractCustomListItem item = getItemUnderTouch();
        if (item == null || item != touchedItem) return;
        longTapDone = true;
        longTappedItem = item;
    }


    private AbstractCustomListItem getItemUnderTouch() {
        // Rows scrolled out of the visible area cannot be touched.
        if (!isTouchInsideRectangle(currentTouch, maskPosition)) return null;
        for (AbstractCustomListItem item : items) {
            // The first row hit wins; stacked offsets keep rows from overlapping.
            if (!item.isTouchedBy(currentTouch)) continue;
            return item;
        }
        return null;
    }


    @Override
    public boolean checkToPerformAction() {
        // At most one action per call. The field is cleared before the row runs, so a row that
        // reopens or clears the list is not run twice.
        if (clickedItem != null) {
            AbstractCustomListItem item = clickedItem;
            clickedItem = null;
            // Only taps play the sound; long presses are silent.
            SoundManagerYio.playSound(SoundManagerYio.pressButton);
            item.onClicked();
            return true;
        }

        if (longTappedItem != null) {
            AbstractCustomListItem item = longTappedItem;
            longTappedItem = null;
            item.onLongTapped();
            return true;
        }

        return false;
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        if (!scrollingEnabled) return false;
        if (!isReadyForTouches()) return false;
        // A positive amount gives the same speed sign as a finger moving up, so it scrolls towards
        // the end; each notch adds 6% of the screen width. Zero changes nothing but still counts
        // as handled.
        if (amount > 0) {
            scrollEngineYio.setSpeed(GraphicsYio.width * 0.06);
        } else if (amount < 0) {
            scrollEngineYio.setSpeed(GraphicsYio.width * -0.06);
        }
        return true;
    }


    /**
     * An embedded list sits inside another element and draws only its rows, without shadow,
     * background or border.
     */
    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }


    public void setCustomBackgroundTexture(TextureRegion customBackgroundTexture) {
        this.customBackgroundTexture = customBackgroundTexture;
    }


    public boolean hasCustomBackground() {
        return customBackgroundTexture != null;
    }


    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
        if (!scrollingEnabled) {
            // Momentum is stopped so the list halts at once.
            scrollEngineYio.setSpeed(0);
        }
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderCustomizableList;
    }
}
