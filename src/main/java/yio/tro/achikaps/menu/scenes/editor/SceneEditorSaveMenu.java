/*
 * Shows the editor's save-slot picker: a scrollable list filled from the save system's editor slot
 * preferences, with a locally built "new slot" row placed at index 0. Clicking a row takes a
 * snapshot of the current game. Row 0 adds that snapshot as a new slot, and any other row
 * overwrites the clicked slot; either way the game is saved under the slot's key and the editor
 * pause menu opens. Delete and rename forward to the save system with the same preference key, and
 * row 0 can be neither deleted nor selected. The list element is built once in initialization and
 * is repositioned and repopulated on every create.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListBehaviorYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SceneEditorSaveMenu extends SceneYio{

    /**
     * Single list element reused across every create call; only its position and items change
     * afterwards.
     */
    ScrollableListYio scrollableListYio;


    @Override
    protected void initialization() {
        super.initialization();

        scrollableListYio = new ScrollableListYio(321, menuControllerYio);
        scrollableListYio.setBehavior(getListBehavior());
        menuControllerYio.addElementToScene(scrollableListYio);
    }


    private ListBehaviorYio getListBehavior() {
        return new ListBehaviorYio() {
            @Override
            public void onItemClicked(ScrollableListYio scrollableList, int index) {
                // The snapshot is taken before branching so that both the add and overwrite paths
                // store the same game state.
                SaveSlotInfo saveSlotInfo =  yioGdxGame.gameController.createCurrentSaveSlotInfo();
                String key;

                if (index == 0) {
                    // new item

                    yioGdxGame.getSaveSystem().addSlot(saveSlotInfo, "achikaps.editor_slot_prefs");
                    // The key is read from the info after addSlot, so saveGame below writes to the
                    // slot that was just registered.
                    key = saveSlotInfo.key;
                } else {
                    // some existing item

                    ListItemYio listItem = scrollableList.getListItem(index);
                    // The existing slot keeps its key; only its metadata is replaced.
                    key = listItem.getKey();
                    // Refreshes the visible row in place, so the list shows the new info without
                    // being reloaded.
                    listItem.set(saveSlotInfo);

                    yioGdxGame.getSaveSystem().editSlot(key, saveSlotInfo, "achikaps.editor_slot_prefs");
                }

                // Runs after the slot metadata is recorded in either branch, writing the game data
                // under that same key.
                yioGdxGame.getSaveSystem().saveGame(key);

                Scenes.editorPauseMenu.create();
            }


            @Override
            public boolean deleteReaction(ScrollableListYio scrollableList, int index) {
                // The "new slot" row is refused here; returning false leaves the list unchanged.
                if (index == 0) { // the new slot item can't be deleted
                    return false;
                }

                // deleteSlot takes slot info rather than a key, so the stored info is first looked
                // up by the row's key.
                String key = scrollableList.getListItem(index).getKey();
                SaveSlotInfo saveSlotInfo = yioGdxGame.getSaveSystem().getSlotInfo(key, "achikaps.editor_slot_prefs");
                yioGdxGame.getSaveSystem().deleteSlot(saveSlotInfo, "achikaps.editor_slot_prefs");
                return true;
            }


            @Override
            public void onItemRenamed(ScrollableListYio scrollableList, int index) {
                ListItemYio listItem = scrollableList.getListItem(index);
                String key = listItem.getKey();
                // Passes the name the row holds when this callback runs, so the list item must
                // already carry the new name.
                yioGdxGame.getSaveSystem().renameSlot(key, listItem.getName(), "achikaps.editor_slot_prefs");
            }


            @Override
            public boolean canBeSelected(ScrollableListYio scrollableList, int index) {
                return index != 0; // because index 0 is always for new item
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        // Decorative header strip over the top 13% of the screen; it is not touchable.
        ButtonYio topBackground = buttonFactory.getButton(generateRectangle(0, 0.87, 1, 0.13), 320, null);
        topBackground.loadTexture("pixels/save_screen_top_background.png");
        topBackground.setTouchable(false);
        topBackground.setShadow(false);
        topBackground.setBorder(false);
        topBackground.setAnimation(1);

        ButtonYio backButton = spawnBackButton(321, EditorActions.rbEditorPauseMenu);
        backButton.setSolidOnTouch(true);

        scrollableListYio.setPosition(generateRectangle(0.05, 0.05, 0.9, 0.8));
        // The active area ends at 0.87, the lower edge of the header strip, so the list's touch
        // region stays below the header.
        scrollableListYio.setActiveArea(generateRectangle(0, 0, 1, 0.87));
        scrollableListYio.setEditable(true);
        // Saved slots are loaded first and the new-slot row is inserted at index 0 afterwards,
        // which keeps the behavior's index-0 checks pointing at that row.
        scrollableListYio.initItemsBySaveSystem(yioGdxGame.getSaveSystem(), "achikaps.editor_slot_prefs");
        addNewSaveSlotToSelector();
        scrollableListYio.appear();

        endMenuCreation();
    }


    /**
     * The placeholder info only supplies a label and description and is never added to the save
     * system.
     */
    private void addNewSaveSlotToSelector() {
        SaveSlotInfo newSlotInfo = new SaveSlotInfo();
        newSlotInfo.name = languagesManager.getString("new_slot");
        newSlotInfo.description = languagesManager.getString("new_slot_description");
        scrollableListYio.addListItem(newSlotInfo, 0);
    }
}
