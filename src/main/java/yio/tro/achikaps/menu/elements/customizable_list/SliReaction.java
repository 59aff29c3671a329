package yio.tro.achikaps.menu.elements.customizable_list;

/**
 * Callback that performs an action on a given custom list item.
 */
public abstract class SliReaction {

    public abstract void apply(AbstractCustomListItem item);
}
