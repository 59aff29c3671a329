/*
 * A vertically scrolling menu list of items, such as save slots, that the user can drag, fling,
 * tap and long-tap. Each frame, move() runs the appear animation, shifts every item's offset by
 * the scroll speed dy, pulls the list back inside its bounds and slows dy down. The touch handlers
 * record the start, previous and current points. A quick, short tap selects an item and arms a
 * delayed click, which checkToPerformAction later passes to the ListBehaviorYio. A long tap
 * toggles edit mode, in which taps toggle selection and the delete and rename icons act on the
 * selected items. updateItems must run after any change to the items or the position, because it
 * rebuilds the offsets, the first and last item references and the border height.
 */
package yio.tro.achikaps.menu.elements.scrollable_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.game.save.SaveSystem;
import yio.tro.achikaps.menu.KeyboardManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.keyboard.AbstractKbReaction;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.LongTapDetector;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ScrollableListYio extends InterfaceElement{

    MenuControllerYio menuControllerYio;
    /**
     * Current scroll speed in pixels per frame. Dragging sets it and the move loop decays it.
     */
    double dy;
    /**
     * scrollOffset is how far the list may be pulled past either end before it is hard-clamped. It
     * starts equal to itemHeight.
     */
    protected double itemOffset, itemHeight, scrollOffset, borderHeight;
    ListBehaviorYio listBehavior;
    LongTapDetector longTapDetector;
    public static final double TOP_BEZEL = 0.87;
    RectangleYio position, viewPosition, activeArea, deleteIconPosition;
    FactorYio appearFactor;
    PointYio initialTouch, currentTouch, lastTouch;
    ArrayList<ListItemYio> listItems;
    boolean editable;
    ListItemYio firstItem, lastItem;
    boolean touched, inEditMode, canMoveItems;
    /**
     * Speed threshold, 0.7% of screen width, below which the scroll speed is damped much harder.
     */
    double minSpeedCut;
    /**
     * Index of the tapped item and the number of checkToPerformAction calls to skip before it is
     * reported.
     */
    int clickItemIndex, reactCountDown;
    long touchDownTime;
    boolean readyToReact;
    public BitmapFont nameFont, descFont;
    boolean canBeEdited;
    private float iconSize;
    RectangleYio renameIconPosition;
    public boolean renameAllowed;


    public ScrollableListYio(int id, MenuControllerYio menuControllerYio) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        appearFactor = new FactorYio();
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        activeArea = new RectangleYio();
        deleteIconPosition = new RectangleYio();
        initListItems();
        initialTouch = new PointYio();
        currentTouch = new PointYio();
        lastTouch = new PointYio();
        touched = false;
        // For example, on a 1000 px wide screen the threshold is 7 px per frame.
        minSpeedCut = GraphicsYio.width * 0.007d;
        firstItem = null;
        lastItem = null;
        readyToReact = false;
        editable = false;
        inEditMode = false;
        nameFont = Fonts.gameFont;
        descFont = Fonts.microFont;
        canBeEdited = true;
        renameIconPosition = new RectangleYio();
        iconSize = 0.09f * GraphicsYio.width;
        renameAllowed = true;

        // The long-tap detector is fed from touchDown, touchDrag and touchUp, and is advanced in
        // move().
        initLongTapDetector();
    }


    private void initLongTapDetector() {
        longTapDetector = new LongTapDetector() {
            @Override
            public void onLongTapDetected() {
                ScrollableListYio.this.onLongTap();
            }
        };
    }


    private void initListItems() {
        itemHeight = 0.2 * GraphicsYio.width;
        itemOffset = 0;
        // By default the list can be overscrolled by one item height past either end.
        scrollOffset = itemHeight;
        listItems = new ArrayList<ListItemYio>();
    }


    public void initItemsBySaveSystem(SaveSystem saveSystem, String keyPrefix) {
        // Existing items are dropped so that the list mirrors exactly the slots the save system
        // returns for this prefix.
        clearItems();
        ArrayList<String> slotKeys = saveSystem.getSlotKeys(keyPrefix);
        SaveSlotInfo ssi;
        ListItemYio itemYio;
        for (String key : slotKeys) {
            ssi = saveSystem.getSlotInfo(key, keyPrefix);
            itemYio = new ListItemYio(this);
            itemYio.set(ssi);
            listItems.add(itemYio);
        }
        // The autosave slot is reordered before updateItems runs, so the offsets it assigns
        // already reflect the new order.
        pushAutosaveSlotToTop();
        updateItems();
    }


    /**
     * The autosave item is removed and put back at the front of the list.
     */
    private void pushAutosaveSlotToTop() {
        ListItemYio targetItem = null;
        for (ListItemYio item : listItems) {
            if (item.key.equals("autosave")) {
                targetItem = item;
                break;
            }
        }
        if (targetItem == null) return;
        Yio.removeByIterator(listItems, targetItem);
        Yio.addByIterator(listItems, targetItem);
    }


    public void addListItem(String key, String name, String description) {
        ListItemYio item = new ListItemYio(this);
        item.set(key, name, description);
        listItems.add(item);
        updateItems();
    }


    public void addListItem(SaveSlotInfo saveSlotInfo) {
        // With index size() the new slot goes after the current last item, and an empty list is
        // handled too.
        addListItem(saveSlotInfo, listItems.size());
    }


    /**
     * Inserting at index shifts later items down. updateItems then reassigns every offset, so
     * visible positions follow list order.
     */
    public void addListItem(SaveSlotInfo saveSlotInfo, int index) {
        ListItemYio listItem = new ListItemYio(this);
        listItem.set(saveSlotInfo);
        listItems.add(index, listItem);
        updateItems();
    }


    public void clearItems() {
        listItems.clear();
    }


    public void updateItemReferences() {
        // An empty list leaves firstItem, lastItem and canMoveItems as they were.
        if (listItems.size() == 0) return;
        firstItem = listItems.get(0);
        lastItem = listItems.get(listItems.size() - 1);
        // Scrolling is enabled only when the last item sits below zero, i.e. the items are taller
        // than the area. With height 1000 and items 200 high, five items end at 0 and stay fixed,
        // while six end at -200 and can scroll.
        canMoveItems = lastItem.positionDelta.y < 0;
    }


    public void move() {
        appearFactor.move();
        // While fully hidden, nothing moves and dy keeps its value.
        if(appearFactor.get() == 0) return;
        updateViewPosition();

        longTapDetector.move();
        // Speed is applied first, then clamped by limitItems, so a fast fling cannot leave items
        // beyond the overscroll limit.
        relocateAllItems(dy);
        limitItems();
        moveItems();
        moveDy();
    }


    private void moveItems(){
        for (ListItemYio listItemYio : listItems) {
            listItemYio.move();
        }
    }


    private void onLongTap() {
        // A long tap has no effect on lists marked as not editable by setCanBeEdited.
        if (!canBeEdited) return;
        if (inEditMode) {
            exitEditMode();
        } else {
            enterEditMode();
        }
    }


    private void enterEditMode() {
        if (inEditMode) return;
        inEditMode = true;
        for (ListItemYio listItemYio : listItems) {
            // Every item is reset first, and then only the item under the long-tap's starting
            // point becomes selected.
            listItemYio.indicateByFastDeselection();
            if (isTouchInsideRectangle(initialTouch.x, initialTouch.y, listItemYio.getViewPosition())) {
                listItemYio.select();
            }
        }
    }


    private void exitEditMode() {
        if (!inEditMode) return;
        inEditMode = false;
        for (ListItemYio listItemYio : listItems) {
            listItemYio.indicateByFastDeselection();
        }
    }


    private void limitItems() {
        if (!canMoveItems) return;
        // At rest and not touched, the list eases back by 10% of the remaining gap each frame. A
        // 50 px gap at the top closes by 5 px, then 4.5 px, and so on.
        if (!touched && dy == 0) {
            // The first case is when the first item has moved down from its home slot at the top,
            // leaving a gap above it.
            if ((double) position.height - itemHeight - firstItem.positionDelta.y > 0) {
                relocateAllItems((position.height - itemHeight - firstItem.positionDelta.y) * 0.1d);
                return;
            }

            // The second case is when the last item is above zero, leaving a gap below it.
            if ((double) 0 - lastItem.positionDelta.y < 0) {
                relocateAllItems(((double) 0 - lastItem.positionDelta.y) * 0.1d);
                return;
            }
        }


        // The hard limit lets the first item drop at most scrollOffset below its home slot.
        // Hitting the limit also cancels the scroll speed.
        double topBorderPosition = position.height - scrollOffset - itemHeight;
        if(topBorderPosition - firstItem.positionDelta.y > 0){
            relocateAllItems(topBorderPosition - firstItem.positionDelta.y);
            dy = 0;
            return;
        }

        double bottomBorderPosition = 0 + scrollOffset;
        if(bottomBorderPosition - lastItem.positionDelta.y < 0){
            relocateAllItems(bottomBorderPosition - lastItem.positionDelta.y);
            dy = 0;
        }
    }


    private void relocateAllItems(double dy) {
        // This is a no-op when all items fit, so short lists never drift from the offsets
        // updateItemPositions gave them.
        if (!canMoveItems) return;
        for (ListItemYio listItemYio : listItems) {
            listItemYio.positionDelta.y += dy;
        }
    }


    private void moveDy() {
        // The speed loses 5% every frame. Once it falls below minSpeedCut, it is multiplied by a
        // further 0.7 each frame and cut to zero when small.
        dy *= 0.95;
        if (Math.abs(dy) < minSpeedCut) {
            dy *= 0.7;
            if (dy < minSpeedCut / 10) dy = 0;
        }

    }


    private void updateViewPosition() {
        viewPosition.x = position.x;
        // The view slides down by up to 10% of its height as the appear factor drops. At factor
        // 0.5 and height 1000, it sits 50 px lower.
        viewPosition.y = position.y - (1 - appearFactor.get()) * position.height * 0.1f;
        viewPosition.width = position.width;
        viewPosition.height = position.height;
    }


    public void setActiveArea(RectangleYio activeArea) {
        // The active area, not the drawn position, decides whether touchDown claims a touch.
        this.activeArea.setBy(activeArea);
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    public void setPosition(RectangleYio position) {
        // The given rectangle itself is kept, not a copy. Icon positions are then recomputed, and
        // delete must come before rename because rename copies its y.
        this.position = position;
        updateItems();
        updateDeleteIconPosition();
        updateRenameIconPosition();
    }


    private void updateRenameIconPosition() {
        renameIconPosition.height = renameIconPosition.width = iconSize;
        renameIconPosition.y = deleteIconPosition.y;
        // The rename icon sits in the top-right corner, mirroring the delete icon in the top-left.
        renameIconPosition.x = position.x + position.width - iconSize;
    }


    private void updateDeleteIconPosition() {
        deleteIconPosition.height = deleteIconPosition.width = iconSize;
        deleteIconPosition.x = position.x;
        deleteIconPosition.y = position.y + position.height - deleteIconPosition.height;
    }


    private void updateItems() {
        // Positions must be set before the references are taken, because canMoveItems reads the
        // last item's fresh offset.
        updateItemPositions();
        updateItemReferences();
        updateBorderHeight();
    }


    private void updateItemPositions() {
        // Items are stacked top-down from one item height below the top. With height 1000 and
        // items 200 high, offsets are 800, 600, 400 and so on.
        float currentY = (float) (position.height - itemHeight);
        for (ListItemYio listItemYio : listItems) {
            listItemYio.viewPosition.width = position.width;
            listItemYio.viewPosition.height = (float) itemHeight;
            listItemYio.positionDelta.x = 0;
            listItemYio.positionDelta.y = currentY;
            listItemYio.updateDeltas();
            currentY -= itemHeight + itemOffset;
        }
    }


    private void updateBorderHeight() {
        if (firstItem == null) {
            borderHeight = 0;
            return;
        }

        // This is the span from the top of the first item to the bottom of the last, capped at the
        // list height. Three 200 px items at 800, 600 and 400 give 800 + 200 - 400 = 600.
        borderHeight = firstItem.positionDelta.y + itemHeight - lastItem.positionDelta.y;
        if(borderHeight > position.height){
            borderHeight = position.height;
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
        // A list that is already hidden is left alone, so repeated destroy calls do nothing.
        if(appearFactor.get() == 0) return;
        // Scrolling stops so the list does not keep drifting while it fades out.
        dy = 0;
        appearFactor.setDy(0);
        appearFactor.destroy(2, 2);
        for (ListItemYio listItemYio : listItems) {
            listItemYio.destroy();
        }
        exitEditMode();
    }


    @Override
    public void appear() {
        appearFactor.setDy(0);
        appearFactor.appear(2, 2);

        double delay;
        for(int i = 0; i < listItems.size(); i++){
            // Each item gets a delay value that falls by 0.5 per index, down to a floor of 1. Item
            // 0 gets 4, item 2 gets 3, and items 6 and later get 1.
            delay = 4 - i * 0.5;
            if(delay < 1) delay = 1;
            listItems.get(i).appear(delay);
        }

        onAppear();
    }


    public boolean isInEditMode() {
        return inEditMode;
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public boolean checkToPerformAction() {
        if (!readyToReact) return false;
        // With reactCountDown set to 2, the first two calls only count down and the third reports
        // the click. This gives the selection a couple of frames to show.
        if (reactCountDown > 0) {
            reactCountDown--;
            return false;
        }
        // The flag is cleared before the callback, so each tap is reported once.
        readyToReact = false;
        listBehavior.onItemClicked(this, clickItemIndex);
        return true;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Touches outside the active area are not claimed and no touch state changes.
        if (!isTouchInsideRectangle(screenX, screenY, activeArea)) return false;
        initialTouch.set(screenX, screenY);
        touched = true;

        touchDownTime = System.currentTimeMillis();

        longTapDetector.onTouchDown(initialTouch);

        // Both the previous and current points start at the press, so the first drag measures
        // movement from it.
        lastTouch.setBy(initialTouch);
        currentTouch.setBy(initialTouch);
        return true;
    }


    @Override
    public boolean touchDrag(int touchX, int touchY, int deltaX) {
        if (!touched) return false;
        currentTouch.set(touchX, touchY);

        longTapDetector.onTouchDrag(currentTouch);

        updateDyByTouch();
        lastTouch.setBy(currentTouch);

        return true;
    }


    private void updateDyByTouch() {
        // The speed becomes the vertical distance moved since the previous drag event, so the list
        // follows the finger and keeps that speed after release.
        dy = currentTouch.y - lastTouch.y;
    }


    @Override
    public boolean touchUp(int touchX, int touchY, int pointer, int button) {
        if (!touched) return false;
        currentTouch.set(touchX, touchY);

        longTapDetector.onTouchUp(currentTouch);

        // The click test compares the initial and release points. A drag that wanders and returns
        // near the start still counts.
        if (satisfiesClickConditions()) {
            onClick();
        }

        touched = false;
        return true;
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // Wheel steps of plus or minus 1 set the speed to 6% of screen width. Any other amount
        // leaves the speed as it is.
        if(amount == 1){
            dy = 0.06 * GraphicsYio.width;
        }else if(amount == -1){
            dy = -0.06 * GraphicsYio.width;
        }
        limitItems();
        return true;
    }


    public RectangleYio getDeleteIconPosition() {
        return deleteIconPosition;
    }


    public RectangleYio getRenameIconPosition() {
        return renameIconPosition;
    }


    private void onClick() {
        // In edit mode, the icons are checked before the items, so a tap on an icon never toggles
        // an item under it.
        if(inEditMode && isTouchInsideRectangle(initialTouch, deleteIconPosition)){
            onDeleteIconClicked();
            return;
        }

        if(inEditMode && isTouchInsideRectangle(initialTouch, renameIconPosition)){
            onRenameIconClicked();
            return;
        }

        for (final ListItemYio listItemYio : listItems) {
            if (isTouchInsideRectangle(initialTouch.x, initialTouch.y, listItemYio.getViewPosition())) {
                itemClicked(listItemYio);
                break;
            }
        }
    }


    private void onRenameIconClicked() {
        if(!renameAllowed) return;
        // Only the first selected item in list order is renamed, even if more are selected.
        final ListItemYio firstSelectedItem = findFirstSelectedItem();
        if(firstSelectedItem == null) return;

        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        // The keyboard is opened with the current name. The reply arrives later, after edit mode
        // has already been left.
        keyboardManager.apply(firstSelectedItem.name, new AbstractKbReaction() {
            @Override
            public void onInputFromKeyboardReceived(String inputText) {
                firstSelectedItem.name = inputText;
                firstSelectedItem.updateDeltas();
                // The index is looked up when the input arrives, not when the keyboard opened.
                listBehavior.onItemRenamed(ScrollableListYio.this, listItems.indexOf(firstSelectedItem));
            }
        });
        exitEditMode();
    }


    private ListItemYio findFirstSelectedItem() {
        for (ListItemYio listItem : listItems) {
            if(!listItem.isSelected()) continue;
            return listItem;
        }
        return null;
    }


    void onDeleteIconClicked() {
        deleteSelectedItems();
        exitEditMode();
    }


    private void deleteSelectedItems() {
        // The behavior is asked about each selected item from last to first. An item it refuses,
        // by returning false, is deselected and so kept.
        for (int i = listItems.size() - 1; i >= 0; i--) {
            ListItemYio listItem = listItems.get(i);
            if(!listItem.isSelected()) continue;
            if(listBehavior.deleteReaction(this, i)) continue;
            listItem.deselect();
        }

        // The start value is past the end, so if nothing is removed the replay loop below does not
        // run.
        int indexToPlayAppear = listItems.size() + 1;
        // Removing from the end keeps earlier indices valid. Afterwards, indexToPlayAppear holds
        // the lowest removed index.
        for (int i = listItems.size() - 1; i >= 0; i--) {
            ListItemYio listItem = listItems.get(i);
            if(!listItem.isSelected()) continue;
            listItems.remove(i);
            indexToPlayAppear = i;
        }

        // Only the items that moved up into the freed slots replay a short appear.
        for (int i = indexToPlayAppear; i < listItems.size(); i++) {
            ListItemYio listItem = listItems.get(i);
            listItem.shortAppear();
        }

        updateItems();
    }


    private void itemClicked(final ListItemYio listItemYio) {
        if (!inEditMode) {
            // Outside edit mode, a tap selects the item, plays a sound and arms the delayed click
            // for checkToPerformAction.
            listItemYio.select();
            SoundManagerYio.playSound(SoundManagerYio.pressButton);
            clickItemIndex = listItems.indexOf(listItemYio);
            readyToReact = true;
            reactCountDown = 2;
        } else {
            // In edit mode, a tap only toggles selection and reports nothing to the behavior.
            listItemYio.switchSelection();
        }
    }


    public void setCanBeEdited(boolean canBeEdited) {
        this.canBeEdited = canBeEdited;
    }


    private boolean satisfiesClickConditions() {
        // A tap qualifies only if it lasts at most 300 ms and the finger stays within 5% of screen
        // width of where it went down.
        if (System.currentTimeMillis() - touchDownTime > 300) return false;
        if (initialTouch.distanceTo(currentTouch) > 0.05f * GraphicsYio.width) return false;
        return true;
    }


    /**
     * An empty hook that appear() calls last, after every item has been told to appear.
     */
    protected void onAppear() {

    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderScrollableListYio;
    }


    public ArrayList<ListItemYio> getListItems() {
        return listItems;
    }


    /**
     * The index must be in range, or the list lookup throws.
     */
    public ListItemYio getListItem(int i) {
        return listItems.get(i);
    }


    public void setBehavior(ListBehaviorYio listBehaviorYio) {
        this.listBehavior = listBehaviorYio;
    }


    public RectangleYio getActiveArea() {
        return activeArea;
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }


    public void setItemHeight(double itemHeight) {
        this.itemHeight = itemHeight;
    }


    public void setRenameAllowed(boolean renameAllowed) {
        this.renameAllowed = renameAllowed;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean isTouchable() {
        return true;
    }
}
