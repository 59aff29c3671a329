package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.MiListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;
import yio.tro.achikaps.menu.scenes.SceneYio;

/**
 * Help topic listing every normal mineral type; tapping one opens the how-to-make dialog for it
 * over the list. Back returns to the help menu.
 */
public class SceneTopicMinerals extends SceneYio {

    private CustomizableListYio customList;


    @Override
    protected void initialization() {
        super.initialization();
        // Reset so the next create builds and registers a list in the new menu controller.
        customList = null;
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(1);

        spawnBackButton(1730, Reaction.rbHelpMenuFromTopic);

        createList();
        // appear runs on every visit, also when createList returned early and kept the list from
        // an earlier visit.
        customList.appear();

        endMenuCreation();
    }


    private void createList() {
        // The list and its rows are built once and reused on later visits.
        if (customList != null) return;

        customList = new CustomizableListYio(menuControllerYio);
        // Same area as the module list topic: 0.05 in from the left and 0.9 wide, so the margins
        // on both sides are 0.05.
        customList.setPosition(generateRectangle(0.05, 0.1, 0.9, 0.7));
        // Added to the scene only when the list is built, so later visits do not register it
        // again.
        menuControllerYio.addElementToScene(customList);

        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(languagesManager.getString("minerals"));
        // Added before any mineral, so the title is the first row.
        customList.addItem(titleListItem);

        // MiListItem opens Scenes.howToMakeMineral when tapped.
        for (int mineralType : MineralType.normalMineralTypes) {
            MiListItem miListItem = new MiListItem();
            miListItem.setMineralType(mineralType);
            customList.addItem(miListItem);
        }
    }

}
