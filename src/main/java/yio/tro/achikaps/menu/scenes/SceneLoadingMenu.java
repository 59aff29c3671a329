package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.game.save.SaveSystem;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListBehaviorYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;

/**
 * Lists the saved games. Tapping an item loads it, and the list also supports deleting and
 * renaming slots. RbLoadingMenu opens it only when there is at least one save.
 */
public class SceneLoadingMenu extends SceneYio {

    /**
     * Made once and added to the controller in initialization, then filled again and shown on each
     * visit.
     */
    ScrollableListYio scrollableListYio;


    @Override
    protected void initialization() {
        super.initialization();
        scrollableListYio = new ScrollableListYio(71, menuControllerYio);
        scrollableListYio.setBehavior(getListBehavior());
        menuControllerYio.addElementToScene(scrollableListYio);
    }


    private ListBehaviorYio getListBehavior() {
        return new ListBehaviorYio() {
            @Override
            public void onItemClicked(ScrollableListYio scrollableList, int index) {
                ListItemYio listItem = scrollableList.getListItem(index);
                // The item's key names the save slot to load, whatever its place in the list.
                yioGdxGame.getSaveSystem().loadGame(LoadingParameters.TYPE_LOAD_SAVE, listItem.getKey());
            }


            @Override
            public boolean deleteReaction(ScrollableListYio scrollableList, int index) {
                // The key is taken from the item itself, since the list moves the autosave slot
                // and so its order may differ from the stored key order.
                String key = scrollableList.getListItem(index).getKey();
                SaveSlotInfo slotInfo = yioGdxGame.getSaveSystem().getSlotInfo(key, SaveSystem.SLOT_PREFS);
                yioGdxGame.getSaveSystem().deleteSlot(slotInfo, SaveSystem.SLOT_PREFS);
                return true;
            }


            @Override
            public void onItemRenamed(ScrollableListYio scrollableList, int index) {
                ListItemYio listItem = scrollableList.getListItem(index);
                // Renames the slot under the item's key to the name that the item now holds.
                yioGdxGame.getSaveSystem().renameSlot(listItem.getKey(), listItem.getName(), SaveSystem.SLOT_PREFS);
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        ButtonYio topBackground = buttonFactory.getButton(generateRectangle(0, 0.87, 1, 0.13), 70, null);
        loadButtonOnce(topBackground, "pixels/save_screen_top_background.png");
        topBackground.setTouchable(false);
        topBackground.setShadow(false);
        topBackground.setBorder(false);
        topBackground.setAnimation(1);

        spawnBackButton(79, Reaction.rbChooseGameModeMenu).setSolidOnTouch(true);

        scrollableListYio.setPosition(generateRectangle(0.05, 0.05, 0.9, 0.8));
        // The touch area ends at 0.87, the bottom of the top background, so touches on that strip
        // do not reach the list.
        scrollableListYio.setActiveArea(generateRectangle(0, 0, 1, 0.87));
        // Editable lets the list offer deleting and renaming, which the behavior above handles.
        scrollableListYio.setEditable(true);
        // Filled again on every visit, so new saves show up.
        scrollableListYio.initItemsBySaveSystem(yioGdxGame.getSaveSystem(), SaveSystem.SLOT_PREFS);
        scrollableListYio.appear();

        endMenuCreation();
    }

}
