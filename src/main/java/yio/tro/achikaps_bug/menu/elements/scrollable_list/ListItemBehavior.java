/*
 * Callbacks for the items of a scrollable list. Subclasses must supply reaction, and deleting and
 * selecting are allowed unless overridden.
 */
package yio.tro.achikaps_bug.menu.elements.scrollable_list;

public abstract class ListItemBehavior {

    public boolean deleteReaction(ScrollableListYio scrollableListYio, int itemNumber) {
        return true;
    }


    public boolean canBeSelected(ScrollableListYio scrollableListYio, int itemNumber) {
        return true;
    }


    public abstract void reaction(ScrollableListYio scrollableListYio, int itemNumber);
}
