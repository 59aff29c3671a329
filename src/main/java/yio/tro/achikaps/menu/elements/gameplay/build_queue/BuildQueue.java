/*
 * Shows the quest controller's non-cancelled quests as a horizontal, scrollable strip of square
 * items. Each frame, move runs the scroll momentum, the long-tap check and edit-mode drag, item
 * easing and the appear slide, in that order. A drag scrolls the strip. A long tap swaps the
 * touched item for a shared blank placeholder and enters edit mode, where the blank follows the
 * finger and edge zones scroll the strip. On release, the item either fills the blank's slot and
 * the quest is relocated, or its quest is cancelled if dropped outside the strip. A short tap
 * focuses the camera on the item.
 */
package yio.tro.achikaps.menu.elements.gameplay.build_queue;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.LinkPlan;
import yio.tro.achikaps.game.quests.Quest;
import yio.tro.achikaps.game.quests.QuestBuildLink;
import yio.tro.achikaps.game.quests.QuestBuildPlanet;
import yio.tro.achikaps.game.quests.QuestController;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class BuildQueue extends InterfaceElement {

    RectangleYio position;
    RectangleYio viewPosition;
    FactorYio appearFactor;
    ArrayList<BQItem> items;
    /**
     * Gap between items and at the strip's edges; setPosition sets it to 0.02 of the screen width.
     */
    double offset;
    /**
     * Scroll offset added to every item's x; limitKinetics keeps it between the strip's right edge
     * minus limitWidth and 0.
     */
    double leftX;
    /**
     * Scroll speed per frame, set by a drag delta or an edit-mode edge zone and damped by 0.95 in
     * moveKinetics.
     */
    double dx;
    QuestController questController;
    double itemSize;
    /**
     * Total content width, rebuilt by each updateItemPositions call.
     */
    double limitWidth;
    PointYio touchDownPos;
    long touchDownTime;
    PointYio currentTouchPos;
    PointYio lastTouchPos;
    RectangleYio touchPosition;
    boolean currentlyTouched;
    boolean inEditMode;
    PointYio tipViewPos;
    BQItem tipItem;
    /**
     * One placeholder reused for every edit; it is in items only while an item is being dragged.
     */
    BQItem blankItem;
    float tipVerticalOffset;
    /**
     * Item index of the blank when edit mode began, later passed to relocateQuest as the source
     * index.
     */
    int editQuestIndex;
    boolean tipOutside;
    RectangleYio editMoveLeftPosition;
    RectangleYio editMoveRightPosition;
    double editMoveOffset;
    MenuControllerYio menuControllerYio;
    /**
     * Makes the long-tap test run at most once per touch.
     */
    boolean checkedLongTap;
    public static final int CLICK_DELAY = 250;
    public static final int LONG_TAP_DELAY = 600;


    public BuildQueue(int id, MenuControllerYio menuControllerYio) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        questController = null;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        items = new ArrayList<>();
        touchDownPos = new PointYio();
        currentTouchPos = new PointYio();
        lastTouchPos = new PointYio();
        touchPosition = new RectangleYio();
        tipViewPos = new PointYio();
        editMoveLeftPosition = new RectangleYio();
        editMoveRightPosition = new RectangleYio();
        createBlankItem();
        leftX = 0;
        dx = 0;
        limitWidth = 0;
        currentlyTouched = false;
        tipVerticalOffset = 0.1f * GraphicsYio.width;
        editMoveOffset = 0.1 * GraphicsYio.width;
    }


    private void createBlankItem() {
        blankItem = new BQItem();
        blankItem.itemType = BQItem.ITEM_TYPE_BLANK;
    }


    /**
     * Reuses any element already registered under this id, so newPosition applies only when the
     * queue is first created.
     */
    public static BuildQueue getBuildQueue(MenuControllerYio menuController, int id, RectangleYio newPosition) {
        InterfaceElement element = menuController.getElementById(id);
        if (element != null) return (BuildQueue) element;
        BuildQueue buildQueue = new BuildQueue(id, menuController);
        buildQueue.setPosition(newPosition);
        menuController.addElementToScene(buildQueue);
        return buildQueue;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderBuildQueue;
    }


    @Override
    public void move() {
        moveKinetics();
        moveTouch();
        moveItems();
        updateViewPosition();
    }


    private void moveItems() {
        for (BQItem item : items) {
            item.move();
            // The highlight factor is frozen while the finger is down, so a touched item stays
            // highlighted until release.
            if (!currentlyTouched) item.moveTouchFactor();
        }
    }


    private void moveTouch() {
        if (!currentlyTouched) return;
        // After 600 ms, the touch counts as a long tap only if the finger is still within 0.03 of
        // the screen width from where it went down.
        if (!checkedLongTap && System.currentTimeMillis() - touchDownTime > LONG_TAP_DELAY) {
            checkedLongTap = true;
            if (currentTouchPos.distanceTo(touchDownPos) < 0.03 * GraphicsYio.width) {
                onLongTap();
            }
        }
        moveEditMode();
    }


    private void moveEditMode() {
        if (!inEditMode) return;
        // The dragged tip closes 30% of the gap to the finger each frame, offset vertically by
        // tipVerticalOffset.
        tipViewPos.x += 0.3 * (currentTouchPos.x - tipViewPos.x);
        tipViewPos.y += 0.3 * (currentTouchPos.y + tipVerticalOffset - tipViewPos.y);

        // Holding the finger in the left zone gives a positive dx, which shifts items right. The
        // right zone gives a negative dx. moveKinetics ignores both when the content fits the
        // strip.
        if (isTouchInsideRectangle(currentTouchPos, editMoveLeftPosition)) {
            dx = 0.02 * GraphicsYio.width;
        }
        if (isTouchInsideRectangle(currentTouchPos, editMoveRightPosition)) {
            dx = -0.02 * GraphicsYio.width;
        }
        tipOutside = !isTouchInsideRectangle(currentTouchPos, touchPosition);
        for (BQItem item : items) {
            // The test uses layout rectangles, not drawn ones. Hovering over the blank itself
            // changes nothing.
            if (!isTouchInsideRectangle(currentTouchPos, item.position)) continue;
            if (item.itemType != BQItem.ITEM_TYPE_BLANK) {
                moveBlankToItem(item);
            }
            break;
        }
    }


    /**
     * The blank is stepped one slot at a time, so each item in between shifts by one toward the
     * blank's old slot. With the blank at 1 and a target at 4, it visits 2, 3, then 4.
     */
    private void moveBlankToItem(BQItem item) {
        int targetIndex = items.indexOf(item);
        int blankIndex = items.indexOf(blankItem);
        if (targetIndex == blankIndex) return;
        int tempDirection = 1;
        if (targetIndex < blankIndex) tempDirection = -1;
        while (blankIndex != targetIndex) {
            blankIndex += tempDirection;
            moveBlankToIndex(blankIndex);
        }
        updateItemPositions();
    }


    /**
     * With the blank taken out, the iterator is advanced targetIndex places and add inserts before
     * the next element, so the blank lands exactly at targetIndex. targetIndex must not exceed the
     * shortened list size.
     */
    private void moveBlankToIndex(int targetIndex) {
        Yio.removeByIterator(items, blankItem);
        ListIterator<BQItem> iterator = items.listIterator();
        while (targetIndex > 0) {
            iterator.next();
            targetIndex--;
        }
        iterator.add(blankItem);
    }


    private BQItem detectItemByQuest(Quest quest) {
        for (BQItem item : items) {
            if (item.quest == quest) {
                return item;
            }
        }
        return null;
    }


    public void onQuestRemoved(Quest quest) {
        BQItem item = detectItemByQuest(quest);
        // The dragged quest's item is not in the list while its blank stands in for it, so the
        // blank is removed instead and edit mode ends.
        if (item == null && inEditMode && tipItem != null && tipItem.quest == quest) item = blankItem;
        if (item == null) return;
        int itemIndex = items.indexOf(item);

        if (item.itemType == BQItem.ITEM_TYPE_BLANK) {
            inEditMode = false;
        }

        if (inEditMode) {
            // A removed item before the edit origin shifts the origin down by one: with an origin
            // of 3 and item 1 removed, it becomes 2.
            if (editQuestIndex > itemIndex) {
                editQuestIndex--;
            }
        }

        Yio.removeByIterator(items, item);
        updateItemPositions();
        // Once the content is narrower than the strip, scrolling is disabled, so the offset is
        // reset to show the start.
        if (limitWidth < position.width) {
            leftX = 0;
            updateItemPositions();
        }
    }


    private void onLongTap() {
        BQItem item = detectTouchedItem();
        if (item == null) return;

        // The touched item is replaced in place by the blank, so the other items keep their slots.
        ListIterator<BQItem> iterator = items.listIterator();
        while (iterator.hasNext()) {
            BQItem bqItem = iterator.next();
            if (item == bqItem) {
                iterator.remove();
                iterator.add(blankItem);
                break;
            }
        }

        activateEditMode(item);

        updateItemPositions();
    }


    private void activateEditMode(BQItem tipItem) {
        inEditMode = true;
        this.tipItem = tipItem;
        tipViewPos.setBy(currentTouchPos);
        editQuestIndex = items.indexOf(blankItem);
        tipOutside = false;
    }


    private void moveKinetics() {
        if (dx == 0) return;
        // No scrolling happens while the content fits inside the strip.
        if (limitWidth < position.width) return;
        leftX += dx;
        dx *= 0.95;
        // The speed stops below one unit per frame; a dx of 20 takes about 59 frames to get there.
        if (Math.abs(dx) < 1) {
            dx = 0;
        }
        limitKinetics();
        updateItemPositions();
    }


    private void limitKinetics() {
        if (leftX > 0) leftX = 0;
        // Lower bound: the content's right end lines up with the strip's right end. With x 0,
        // width 500 and limitWidth 800, leftX cannot go below -300.
        if (leftX < position.x + position.width - limitWidth) {
            leftX = position.x + position.width - limitWidth;
        }
    }


    private void updateViewPosition() {
        if (!appearFactor.move()) return;
        viewPosition.x = position.x;
        viewPosition.width = position.width;
        // The strip slides up from below: at factor 0 it sits one full height under position, and
        // at 1 it sits on it.
        viewPosition.y = position.y - (1 - appearFactor.get()) * position.height;
        viewPosition.height = position.height;
    }


    public void initItems(QuestController questController) {
        this.questController = questController;
        items.clear();
        for (Quest quest : questController.getQuests()) {
            if (quest.isCancelled()) continue;
            BQItem item = new BQItem();
            initItemByQuest(item, quest);
            items.add(item);
        }
        updateItemPositions();
        // Drawing rectangles are snapped to the new layout so rebuilt items don't ease in from
        // their old places.
        forcePositions();
    }


    private void forcePositions() {
        for (BQItem item : items) {
            item.setViewPositionByRealPosition();
        }
    }


    private void initItemByQuest(BQItem item, Quest quest) {
        item.quest = quest;
        if (quest instanceof QuestBuildPlanet) {
            QuestBuildPlanet questBuildPlanet = (QuestBuildPlanet) quest;
            // A planet quest focuses on the planned planet. A link quest keeps the parent planet,
            // which onClick uses, and focuses on the midpoint of the link's two ends.
            item.planet = questBuildPlanet.getPlanetPlan();
            item.itemType = BQItem.ITEM_TYPE_PLANET;
            item.buildType= item.planet.getType();
            item.setFocusPos(item.planet.position.x, item.planet.position.y);
        }
        if (quest instanceof QuestBuildLink) {
            QuestBuildLink questBuildLink = (QuestBuildLink) quest;
            item.planet = questBuildLink.getParentPlanet();
            LinkPlan lp = questBuildLink.getLinkPlan();
            item.itemType = BQItem.ITEM_TYPE_LINK;
            item.buildType = questBuildLink.getLinkPlan().getType();
            item.setFocusPos((lp.getPlanetOne().position.x + lp.getPlanetTwo().position.x) / 2, (lp.getPlanetOne().position.y + lp.getPlanetTwo().position.y) / 2);
        }
    }


    /**
     * Lays items out left to right as squares with offset gaps. With offset 10, size 60 and 3
     * items, limitWidth = 3 × 70 + 10 = 230.
     */
    private void updateItemPositions() {
        double x = leftX + offset;
        limitWidth = 0;
        for (BQItem item : items) {
            item.position.set(x, position.y + offset, itemSize, itemSize);
            x += itemSize + offset;
            limitWidth += itemSize + offset;
        }
        limitWidth += offset;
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
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public void destroy() {
        appearFactor.destroy(2, 2);
    }


    @Override
    public void appear() {
        appearFactor.appear(2, 2);
        dx = 0;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean isVisible() {
        // The strip counts as visible at any appear factor above zero, including mid-slide.
        return appearFactor.get() > 0;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Touches outside the strip are not claimed, so other elements can take them.
        if (!isTouchInsideRectangle(screenX, screenY, touchPosition)) return false;

        for (BQItem item : items) {
            if (isTouchInsideRectangle(screenX, screenY, item.viewPosition)) {
                item.visualTouchReaction();
            }
        }

        touchDownPos.set(screenX, screenY);
        touchDownTime = System.currentTimeMillis();
        currentlyTouched = true;
        currentTouchPos.set(screenX, screenY);
        lastTouchPos.setBy(currentTouchPos);
        checkedLongTap = false;
        // Each new touch starts outside edit mode; only onLongTap turns it on.
        inEditMode = false;
        return true;
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        if (!currentlyTouched) return false;
        currentTouchPos.set(screenX, screenY);
        // In edit mode, dragging does not scroll the strip; only the edge zones do.
        if (!inEditMode) {
            dx = currentTouchPos.x - lastTouchPos.x;
        }
        lastTouchPos.setBy(currentTouchPos);
        return true;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!currentlyTouched) return false;
        currentTouchPos.set(screenX, screenY);

        // This must run before inEditMode is cleared just below, or a drop would be lost.
        checkForEditModeActions();

        currentlyTouched = false;
        inEditMode = false;

        // A click needs release within 250 ms and within 0.03 of the screen width. A long tap
        // needs 600 ms, so one touch can't be both.
        if (satisfiesClickConditions()) {
            onClick();
        }
        return true;
    }


    private void checkForEditModeActions() {
        if (!inEditMode) return;

        // Dropping outside the strip cancels the dragged quest instead of reordering it.
        if (tipOutside) {
            cancelQuest();
            return;
        }

        ListIterator<BQItem> iterator = items.listIterator();
        while (iterator.hasNext()) {
            BQItem next = iterator.next();
            if (next.itemType != BQItem.ITEM_TYPE_BLANK) continue;
            iterator.remove();
            // The tip item takes the blank's slot. Its drawn x starts at the finger so it eases in
            // from the drop point, and the quest moves from editQuestIndex to the new index.
            iterator.add(tipItem);
            tipItem.viewPosition.x = currentTouchPos.x;
            QuestController questController = menuControllerYio.yioGdxGame.gameController.questController;
            questController.relocateQuest(editQuestIndex, items.indexOf(tipItem));
            break;
        }

        updateItemPositions();
    }


    private void cancelQuest() {
        ListIterator<BQItem> iterator = items.listIterator();
        while (iterator.hasNext()) {
            BQItem next = iterator.next();
            if (next.itemType != BQItem.ITEM_TYPE_BLANK) continue;
            iterator.remove();
            break;
        }
        // The dragged item is not put back; the blank is dropped and its quest is force-cancelled.
        tipItem.quest.forceCancel();
        updateItemPositions();
    }


    private void onClick() {
        BQItem item = detectTouchedItem();
        if (item == null) return;
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        // The item's planet position is passed to the planets manager, and the camera moves to the
        // item's focus point.
        gameController.planetsManager.onClick(item.planet.position);
        gameController.cameraController.focusOnPoint(item.getFocusPos());
    }


    private BQItem detectTouchedItem() {
        for (BQItem item : items) {
            // Unlike the edit-mode hover test, this hit test uses the drawn rectangles and skips
            // the blank.
            if (item.itemType == BQItem.ITEM_TYPE_BLANK) continue;
            if (!isTouchInsideRectangle(currentTouchPos, item.viewPosition)) continue;
            return item;
        }
        return null;
    }


    private boolean satisfiesClickConditions() {
        if (System.currentTimeMillis() - touchDownTime > CLICK_DELAY) return false;
        if (currentTouchPos.distanceTo(touchDownPos) > 0.03 * GraphicsYio.width) return false;

        return true;
    }


    public ArrayList<BQItem> getItems() {
        return items;
    }


    public void setPosition(RectangleYio position) {
        this.position.setBy(position);
        setTouchPosition(position);
        offset = 0.02 * GraphicsYio.width;
        // Items fill the height less one gap above and below: a height of 100 with offset 20 gives
        // itemSize 60.
        itemSize = position.height - offset * 2;
    }


    public void setTouchPosition(RectangleYio t) {
        touchPosition.setBy(t);
        // The edge scroll zones are editMoveOffset (0.1 of the screen width) wide, at each end of
        // the touch area.
        editMoveLeftPosition.set(t.x, t.y, editMoveOffset, t.height);
        editMoveRightPosition.set(t.x + t.width - editMoveOffset, t.y, editMoveOffset, t.height);
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    public PointYio getTipViewPos() {
        return tipViewPos;
    }


    public double getItemSize() {
        return itemSize;
    }


    public BQItem getTipItem() {
        return tipItem;
    }


    public boolean isInEditMode() {
        return inEditMode;
    }


    public float getTipVerticalOffset() {
        return tipVerticalOffset;
    }


    public boolean isTipOutside() {
        return tipOutside;
    }
}
