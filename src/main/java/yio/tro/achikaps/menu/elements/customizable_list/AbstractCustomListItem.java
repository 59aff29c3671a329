package yio.tro.achikaps.menu.elements.customizable_list;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;
import yio.tro.achikaps.stuff.SelectionEngineYio;

/**
 * One row of a CustomizableListYio. position is the row's place inside the list, measured from the
 * list's top left corner downwards (so its y is the distance from the list top to the row bottom);
 * viewPosition is where the row is drawn on screen this frame, scrolled and animated with the list.
 * Offsets of texts and icons are set in onPositionChanged relative to the row's bottom left corner.
 * initialize runs in the constructor, so setters may be used before the item is added to a list;
 * anything that needs the game (getGameController) must wait until addItem.
 */
public abstract class AbstractCustomListItem {

    public CustomizableListYio customizableListYio;
    public RectangleYio position;
    public RectangleYio viewPosition;
    public SelectionEngineYio selectionEngineYio;


    public AbstractCustomListItem() {
        customizableListYio = null;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        selectionEngineYio = new SelectionEngineYio();
        // Called from the constructor: subclass field initializers and constructor bodies run
        // after it and can overwrite what it sets.
        initialize();
    }


    protected abstract void initialize();


    /**
     * Called by the list every frame, after viewPosition is updated.
     */
    protected abstract void move();


    protected abstract double getWidth();


    protected abstract double getHeight();


    protected abstract void onPositionChanged();


    protected abstract void onClicked();


    protected abstract void onLongTapped();


    public abstract AbstractRenderCustomListItem getRender();


    /**
     * Called by the list when a touch starts on this row; by default the row lights up.
     */
    public void onTouchDown() {
        selectionEngineYio.select();
    }


    void setCustomizableListYio(CustomizableListYio customizableListYio) {
        this.customizableListYio = customizableListYio;
    }


    /**
     * Puts the row at the given distance from the list top, taking its own width and height.
     */
    void setTopOffset(float topOffset) {
        position.width = (float) getWidth();
        position.height = (float) getHeight();
        position.x = 0;
        // y is the row bottom measured down from the list top; an offset of 100 and a height of 40
        // give 140.
        position.y = topOffset + position.height;
        onPositionChanged();
    }


    void updateViewPosition(RectangleYio listViewPosition, float scroll) {
        viewPosition.width = position.width;
        viewPosition.height = position.height;
        viewPosition.x = listViewPosition.x + position.x;
        // Screen y of the row bottom is the list top minus position.y, raised by scroll; with a
        // list top at 800, y 140 and scroll 0 this gives 660.
        viewPosition.y = listViewPosition.y + listViewPosition.height - position.y + scroll;
    }


    void moveSelection() {
        selectionEngineYio.move();
    }


    /**
     * Places a text at its delta from the row's bottom left corner.
     */
    protected void moveRenderableTextByDefault(RenderableTextYio renderableTextYio) {
        renderableTextYio.position.x = viewPosition.x + renderableTextYio.delta.x;
        renderableTextYio.position.y = viewPosition.y + renderableTextYio.delta.y;
        renderableTextYio.updateBounds();
    }


    /**
     * Rows are as wide as the list unless they say otherwise.
     */
    protected double getDefaultWidth() {
        // Works only once the item is in a list; before that customizableListYio is null.
        return customizableListYio.position.width;
    }


    protected GameController getGameController() {
        return customizableListYio.menuControllerYio.yioGdxGame.gameController;
    }


    public boolean isTouchedBy(PointYio touchPoint) {
        return InterfaceElement.isTouchInsideRectangle(touchPoint, viewPosition);
    }


    /**
     * True when some part of the row is inside the list's visible area.
     */
    public boolean isCurrentlyVisible() {
        RectangleYio mask = customizableListYio.maskPosition;
        // Any overlap counts, even a row that only touches the edge of the mask.
        if (viewPosition.y > mask.y + mask.height) return false;
        if (viewPosition.y + viewPosition.height < mask.y) return false;
        return true;
    }
}
