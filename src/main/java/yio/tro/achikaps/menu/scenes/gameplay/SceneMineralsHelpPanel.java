/*
 * Help panel listing every normal mineral type under a localized "minerals" title, with a close
 * button under id 440. The list is built and filled once, on the first create, and reused
 * afterwards. hide needs that list to exist, so it must only run after create.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.MiListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;

public class SceneMineralsHelpPanel extends GamePanelSceneYio {

    CustomizableListYio customList = null;


    @Override
    public void hide() {
        customList.destroy();
        // Ids 440 to 449 include the close button.
        destroyByIndex(440, 449);
    }


    @Override
    protected void initBaseMetrics() {

    }


    @Override
    public void create() {
        createCloseButton(440, GameplayReactions.rbHideMineralsHelpPanel);
        createList();
        customList.appear();
    }


    public boolean isCurrentlyVisible() {
        if (customList == null) return false;
        // Also counts as visible at the start of appearing, when the factor may still be 0 but the
        // appear state is set.
        return customList.getFactor().get() > 0 || customList.getFactor().isInAppearState();
    }


    private void createList() {
        // Items are added only on this first build, so repeated creates don't duplicate rows.
        if (customList != null) return;

        customList = new CustomizableListYio(menuControllerYio);
        customList.setPosition(generateRectangle(0.1, 0.05, 0.8, 0.52));
        menuControllerYio.addElementToScene(customList);

        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(LanguagesManager.getInstance().getString("minerals"));
        customList.addItem(titleListItem);

        for (int mt : MineralType.normalMineralTypes) {
            MiListItem miListItem = new MiListItem();
            miListItem.setMineralType(mt);
            customList.addItem(miListItem);
        }
    }
}
