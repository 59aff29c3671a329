/*
 * Shows the saved game slots with a leading new slot entry and writes the running game into
 * whichever entry is tapped. initialization makes the scrollable list once per menu controller and
 * gives it a behavior that maps taps, deletes and renames onto the save system, all under
 * SaveSystem.SLOT_PREFS. create refills the list from the save system and then inserts the new
 * slot entry at position 0, which every index 0 check in the behavior relies on. After a save the
 * pause menu is built again.
 */
package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.game.save.SaveSystem;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListBehaviorYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;

/**
 * Save screen of a game, opened from the pause menu: the saved games with a "new slot" entry at
 * index 0. Tapping an entry writes the current game there and goes back to the pause menu.
 */
public class SceneSavingMenu extends SceneYio {

    ScrollableListYio scrollableListYio;


    @Override
    protected void initialization() {
        super.initialization();
        scrollableListYio = new ScrollableListYio(73, menuControllerYio);
        scrollableListYio.setBehavior(getListBehavior());
        menuControllerYio.addElementToScene(scrollableListYio);
    }


    private ListBehaviorYio getListBehavior() {
        return new ListBehaviorYio() {
            @Override
            public void onItemClicked(ScrollableListYio scrollableList, int index) {
                // The info for the current game is built before the branch, so a new slot and an
                // overwritten one both get the same fresh description.
                SaveSlotInfo saveSlotInfo = yioGdxGame.gameController.createCurrentSaveSlotInfo();
                String key;

                if (index == 0) {
                    // the "new slot" entry
                    yioGdxGame.getSaveSystem().addSlot(saveSlotInfo, SaveSystem.SLOT_PREFS);
                    // The key is read only after addSlot has registered the slot.
                    key = saveSlotInfo.key;
                } else {
                    ListItemYio listItem = scrollableList.getListItem(index);
                    key = listItem.getKey();
                    // Updates the shown entry as well as the stored slot, keeping the old key so
                    // that the save replaces the earlier game.
                    listItem.set(saveSlotInfo);
                    yioGdxGame.getSaveSystem().editSlot(key, saveSlotInfo, SaveSystem.SLOT_PREFS);
                }

                // The slot is registered first, then the game is written under the same key.
                yioGdxGame.getSaveSystem().saveGame(key);

                // Leaves the saving screen for the pause menu once the game is written.
                Scenes.pauseMenu.create();
            }


            @Override
            public boolean deleteReaction(ScrollableListYio scrollableList, int index) {
                // The "new slot" entry is not a save.
                if (index == 0) return false;

                String key = scrollableList.getListItem(index).getKey();
                // The slot info is looked up by key because deleteSlot takes the info, not the
                // key.
                SaveSlotInfo saveSlotInfo = yioGdxGame.getSaveSystem().getSlotInfo(key, SaveSystem.SLOT_PREFS);
                yioGdxGame.getSaveSystem().deleteSlot(saveSlotInfo, SaveSystem.SLOT_PREFS);
                return true;
            }


            @Override
            public void onItemRenamed(ScrollableListYio scrollableList, int index) {
                ListItemYio listItem = scrollableList.getListItem(index);
                yioGdxGame.getSaveSystem().renameSlot(listItem.getKey(), listItem.getName(), SaveSystem.SLOT_PREFS);
            }


            @Override
            public boolean canBeSelected(ScrollableListYio scrollableList, int index) {
                return index != 0; // index 0 is always the new slot
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        ButtonYio topBackground = buttonFactory.getButton(generateRectangle(0, 0.87, 1, 0.13), 72, null);
        loadButtonOnce(topBackground, "pixels/save_screen_top_background.png");
        topBackground.setTouchable(false);
        topBackground.setShadow(false);
        topBackground.setBorder(false);
        topBackground.setAnimation(1);

        spawnBackButton(73, Reaction.rbPauseMenu).setSolidOnTouch(true);

        scrollableListYio.setPosition(generateRectangle(0.05, 0.05, 0.9, 0.8));
        scrollableListYio.setActiveArea(generateRectangle(0, 0, 1, 0.87));
        scrollableListYio.setEditable(true);
        // Fills the list from the slots stored under SLOT_PREFS; the new slot entry is added after
        // this, at position 0.
        scrollableListYio.initItemsBySaveSystem(yioGdxGame.getSaveSystem(), SaveSystem.SLOT_PREFS);
        addNewSaveSlotToList();
        scrollableListYio.appear();

        endMenuCreation();
    }


    private void addNewSaveSlotToList() {
        SaveSlotInfo newSlotInfo = new SaveSlotInfo();
        // Only name and description are set, because the entry stands for no save and the behavior
        // recognises it by index 0 alone.
        newSlotInfo.name = languagesManager.getString("new_slot");
        newSlotInfo.description = languagesManager.getString("new_slot_description");
        scrollableListYio.addListItem(newSlotInfo, 0);
    }

}
