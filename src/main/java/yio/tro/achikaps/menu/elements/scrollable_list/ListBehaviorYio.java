/*
 * Callbacks a scrollable list uses to react to clicks, renames, deletions and selection, where
 * every hook but onItemClicked has a permissive default.
 */
package yio.tro.achikaps.menu.elements.scrollable_list;

public abstract class ListBehaviorYio {


    public abstract void onItemClicked(ScrollableListYio scrollableListYio, int index);

    public void onItemRenamed(ScrollableListYio scrollableListYio, int index) {

    }

    /**
     * Returning true lets the deletion proceed by default.
     */
    public boolean deleteReaction(ScrollableListYio scrollableListYio, int index) {
        return true;
    }

    public boolean canBeSelected(ScrollableListYio scrollableListYio, int index) {
        return true;
    }
}
