/*
 * Help panel listing every normal mineral type under a title in a scrollable list, with a close
 * button at id 440. The list and its items are built on the first create only. Later openings make
 * the same list appear again, so the items never change after that. hide destroys the list and ids
 * 440 to 449.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import yio.tro.achikaps_bug.game.game_objects.MineralType;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps_bug.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps_bug.menu.elements.customizable_list.MiListItem;
import yio.tro.achikaps_bug.menu.elements.customizable_list.TitleListItem;

public class SceneMineralsHelpPanel extends GamePanelSceneYio {

    CustomizableListYio customList = null;


    @Override
    protected void initBaseMetrics() {

    }


    @Override
    public void hide() {
        // Assumes create has already built the list.
        customList.destroy();
        destroyByIndex(440, 449);
    }


    @Override
    public void create() {
        createCloseButton(440, GameplayReactions.rbHideMineralsHelpPanel);
        createList();
        customList.appear();
    }


    public boolean isCurrentlyVisible() {
        // True while the list is fading in, shown or fading out; false before the list exists.
        return customList != null && (customList.getFactor().get() > 0 || customList.getFactor().isInAppearState());
    }


    private void createList() {
        if (customList != null) return;
        customList = new CustomizableListYio(menuControllerYio);
        customList.setPosition(generateRectangle(0.1, 0.05, 0.8, 0.52));
        menuControllerYio.addElementToScene(customList);

        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(LanguagesManager.getInstance().getString("minerals"));
        customList.addItem(titleListItem);

        // One MiListItem per entry in normalMineralTypes, in array order.
        for (int mineralType : MineralType.normalMineralTypes) {
            MiListItem miListItem = new MiListItem();
            miListItem.setMineralType(mineralType);
            customList.addItem(miListItem);
        }
    }
}
