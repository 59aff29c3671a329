/*
 * Editor screen listing saved editor levels in an editable scrollable list filled from the save
 * system under the "achikaps.editor_slot_prefs" prefs name. Tapping an item loads that slot, and
 * deleting or renaming an item applies the change to the save system. The list element is built
 * and registered once in initialization; create repositions it and refills its items every time
 * the screen opens.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListBehaviorYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.menu.scenes.SceneYio;

public class SceneEditorLoadMenu extends SceneYio{

	ScrollableListYio scrollableListYio;
	
	@Override
	protected void initialization() {
		super.initialization();
		scrollableListYio = new ScrollableListYio(331, menuControllerYio);
		scrollableListYio.setBehavior(getListBehavior());
		
		menuControllerYio.addElementToScene(scrollableListYio);
	}
	
	private ListBehaviorYio getListBehavior() {
		return new ListBehaviorYio(){
			
			@Override
			public void onItemClicked(ScrollableListYio scrollableListYio, int index) {
				ListItemYio listItemYio = scrollableListYio.getListItem(index);
				// Loads the slot whose key is stored on the clicked item.
				yioGdxGame.getSaveSystem().loadGame(5, listItemYio.getKey());
			}
			
			@Override
			public boolean deleteReaction(ScrollableListYio scrollableListYio, int index) {
				// The key is looked up by index in the save system's slot key list, not read from
				// the item, so the list's item order must match getSlotKeys; this method always
				// returns true.
				String key = yioGdxGame.getSaveSystem().getSlotKeys("achikaps.editor_slot_prefs").get(index);
				SaveSlotInfo slotInfo = yioGdxGame.getSaveSystem().getSlotInfo(key, "achikaps.editor_slot_prefs");
				yioGdxGame.getSaveSystem().deleteSlot(slotInfo, "achikaps.editor_slot_prefs");
				return true;
			}
			
			@Override
			public void onItemRenamed(ScrollableListYio scrollableListYio, int index) {
				ListItemYio listItem = scrollableListYio.getListItem(index);
				String slotKey = listItem.getKey();
				// Uses the name already edited into the item as the slot's new name.
				yioGdxGame.getSaveSystem().renameSlot(slotKey, listItem.getName(), "achikaps.editor_slot_prefs");
			}
		};
	}
	
	@Override
	public void create() {
		beginMenuCreation();
		yioGdxGame.beginBackgroundChange(2);
		
		// Decorative header strip covering the top 0.13 of the screen; it takes no touches.
		ButtonYio buttonYio = buttonFactory.getButton(generateRectangle(0, 0.87, 1, 0.13), 330, null);
		buttonYio.loadTexture("pixels/save_screen_top_background.png");
		buttonYio.setTouchable(false);
		buttonYio.setShadow(false);
		buttonYio.setBorder(false);
		buttonYio.setAnimation(1);
		
		spawnBackButton(331, EditorActions.rbEditorMenu).setSolidOnTouch(true);
		
		scrollableListYio.setPosition(generateRectangle(0.05, 0.05, 0.9, 0.8));
		// The active area stops at 0.87, under the header, so touches on the header don't reach
		// the list.
		scrollableListYio.setActiveArea(generateRectangle(0, 0, 1, 0.87));
		scrollableListYio.setEditable(true);
		
		// Items are reloaded on every create, so slots saved or deleted elsewhere appear when the
		// screen reopens.
		scrollableListYio.initItemsBySaveSystem(yioGdxGame.getSaveSystem(), "achikaps.editor_slot_prefs");
		scrollableListYio.appear();
		
		endMenuCreation();
	}

}
