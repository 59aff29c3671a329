/*
 * One animated row of a scrollable list, holding a name, a description and a key, and drawn at an
 * offset from the parent's view position. Three factors drive it: delayFactor postpones the appear
 * animation, appearFactor grows and slides the row in or out, and selectFactor fades a highlight.
 * move must run each frame in its fixed order, so the factors update before the view rectangle and
 * bottom line are derived from them. Selection fading pauses while the parent is touched, and in
 * edit mode a fully selected row stays lit.
 */
package yio.tro.achikaps.menu.elements.scrollable_list;

import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ListItemYio {


    /**
     * Divider under the row, spanning its middle 60% of width.
     */
    public RectangleYio bottomLine;
    ScrollableListYio parent;
    String name;
    String description;
    String key;


    FactorYio appearFactor; // 0 - dead, 1 - alive
    FactorYio selectFactor; // 1 - fully selected 0 - not selected
    FactorYio delayFactor;

    /**
     * Offsets of the text and the row relative to the parent and row origins.
     */
    PointYio nameDelta;
    PointYio descriptionDelta;
    PointYio positionDelta;

    RectangleYio viewPosition;

    boolean selected;
    /**
     * True between appear() and the moment delayFactor reaches 1.
     */
    boolean delayingAppearProcess;


    public ListItemYio(ScrollableListYio parent) {
        this.parent = parent;
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        selectFactor = new FactorYio();
        nameDelta = new PointYio();
        descriptionDelta = new PointYio();
        positionDelta = new PointYio();
        delayFactor = new FactorYio();
        bottomLine = new RectangleYio();

        delayingAppearProcess = false;
    }


    void move() {
        moveDelay();
        moveFactor();
        moveSelection();
        updateViewPosition();
        updateBottomLine();
    }


    private void updateBottomLine() {
        bottomLine.x = viewPosition.x + viewPosition.width * 0.2f;
        bottomLine.y = viewPosition.y;
        bottomLine.width = viewPosition.width * 0.6f;
    }


    private void moveFactor() {
        appearFactor.move();
    }


    /**
     * Height scales with appearFactor, and while it is below 1 the row's top edge slides down by 2
     * * itemHeight * (1 - f). With itemHeight 0.1 and f 0.5, the height is 0.05 and the top sits
     * 0.1 below its final position.
     */
    private void updateViewPosition() {
        viewPosition.x = parent.viewPosition.x + positionDelta.x;
        viewPosition.y = parent.viewPosition.y + positionDelta.y;
        viewPosition.height = (float) (appearFactor.get() * parent.itemHeight);
        if (appearFactor.get() < 1) {
            viewPosition.y += parent.itemHeight - viewPosition.height;
            viewPosition.y -= 2 * parent.itemHeight * (1 - appearFactor.get());
        }
    }


    private void moveDelay() {
        if (!delayingAppearProcess) return;
        delayFactor.move();
        // Only once the delay completes does the real appear animation start from a zero speed.
        if (delayFactor.get() == 1) {
            delayingAppearProcess = false;
            appearFactor.setDy(0);
            appearFactor.appear(3, 1);
        }
    }


    void appear(double delay) {
        delayingAppearProcess = true;
        delayFactor.setValues(0, 0);
        delayFactor.appear(0, delay);
    }


    void destroy() {
        appearFactor.setDy(0);
        appearFactor.destroy(1, 3);
    }


    /**
     * Restarts appearing from 0.7, giving a brief partial pop instead of a full grow.
     */
    void shortAppear() {
        appearFactor.setValues(0.7, 0);
        appearFactor.appear(3, 1);
    }


    /**
     * The highlight fades only when selected and the list is untouched, and the selected flag
     * clears once the fade reaches 0.
     */
    private void moveSelection() {
        if (!selected) return;
        if (parent.touched) return;
        if (parent.inEditMode && selectFactor.get() == 1) return;

        selectFactor.move();
        if (selectFactor.get() == 0) selected = false;
    }


    public void select() {
        // In edit mode the list behaviour can veto selection by this item's index.
        if (parent.isInEditMode()) {
            if (!parent.listBehavior.canBeSelected(parent, parent.listItems.indexOf(this))) return;
        }
        // The highlight starts fully lit and fades out, so outside edit mode a selection is a
        // flash.
        selectFactor.setValues(1, 0);
        selectFactor.destroy(1, 3);
        selected = true;
    }


    public void deselect() {
        selectFactor.setValues(0, 0);
        selectFactor.destroy(1, 1);
        selected = false;
    }


    public void switchSelection() {
        if (selected) {
            deselect();
        } else {
            select();
        }
    }


    /**
     * A weaker flash starting at 0.3 that clears selected when it fades to 0.
     */
    public void indicateByFastDeselection() {
        selectFactor.setValues(0.3, 0);
        selectFactor.destroy(1, 2);
        selected = true;
    }


    /**
     * Visible when the row overlaps the parent's active area vertically, including touching its
     * edges.
     */
    public boolean isVisible() {
        if (viewPosition.y + viewPosition.height < parent.activeArea.y) return false;
        return viewPosition.y <= parent.activeArea.y + parent.activeArea.height;
    }


    public float getNameX() {
        return viewPosition.x + nameDelta.x;
    }


    public float getNameY() {
        return viewPosition.y + nameDelta.y;
    }


    public float getDescriptionX() {
        return viewPosition.x + descriptionDelta.x;
    }


    public float getDescriptionY() {
        return viewPosition.y + descriptionDelta.y;
    }


    /**
     * Centres the name and description horizontally at 85% and 50% of the current view height, so
     * the result depends on the row size at call time.
     */
    public void updateDeltas() {
        double w = GraphicsYio.getTextWidth(parent.nameFont, name);
        nameDelta.x = (float) (viewPosition.width / 2 - w / 2);
        nameDelta.y = viewPosition.height * 0.85f;

        w = GraphicsYio.getTextWidth(parent.descFont, description);
        descriptionDelta.x = (float) (viewPosition.width / 2 - w / 2);
        descriptionDelta.y = viewPosition.height * 0.5f;
    }


    public void centerName() {
        // vertically center name

        float h = GraphicsYio.getTextHeight(parent.nameFont, name);
        // Overrides the name height set by updateDeltas, and keeps the horizontal centring from
        // it.
        nameDelta.y = viewPosition.height / 2 + h / 2;
    }


    public FactorYio getAppearFactor() {
        return appearFactor;
    }


    public FactorYio getSelectFactor() {
        return selectFactor;
    }


    public String getName() {
        return name;
    }


    public String getDescription() {
        return description;
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    public boolean isSelected() {
        return selected;
    }


    public String getKey() {
        return key;
    }


    public void setKey(String key) {
        this.key = key;
    }


    public void set(String name, String description, String key) {
        this.name = name;
        this.description = description;
        this.key = key;
        updateDeltas();
    }


    public void set(SaveSlotInfo slotInfo) {
        name = slotInfo.name;
        description = slotInfo.getDescription();
        // A slot without a key keeps the item's previous key.
        if (slotInfo.key != null) key = slotInfo.key;
        updateDeltas();
    }
}
