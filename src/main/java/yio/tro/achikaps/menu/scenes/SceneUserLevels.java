/*
 * Lists the user levels from UserLevelFactory and starts one when it is tapped. initialization
 * makes the scrollable list once per menu controller, with renaming off, together with the
 * reactions that open the filters and how-to-add scenes. Every create clears and refills the list,
 * so changes to filters, hidden keys or completion show on each visit. fillList drops duplicate
 * keys and asks isLevelShown, which follows the two SceneUlFilters flags; deleting an item only
 * adds its key to UlevHiddenManager.
 */
package yio.tro.achikaps.menu.scenes;

import java.util.ArrayList;

import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.loading.user_levels.UserLevelProgressManager;
import yio.tro.achikaps.game.loading.user_levels.levels.UlevHiddenManager;
import yio.tro.achikaps.game.loading.user_levels.levels.UserLevelFactory;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListBehaviorYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;

/**
 * List of the levels made by players (UserLevelFactory), with author and completion. Tapping one
 * plays it; deleting one in edit mode hides it (UlevHiddenManager). What is listed follows the
 * filters of SceneUlFilters, and a button below tells how to add a level of one's own.
 */
public class SceneUserLevels extends SceneYio {

    ScrollableListYio scrollableListYio;
    private Reaction rbFilters;
    private Reaction rbHowToAdd;


    @Override
    protected void initialization() {
        super.initialization();
        scrollableListYio = new ScrollableListYio(181, menuControllerYio);
        scrollableListYio.setBehavior(getListBehavior());
        // The behavior here handles no renames, and renaming is turned off for this list.
        scrollableListYio.setRenameAllowed(false);
        menuControllerYio.addElementToScene(scrollableListYio);

        rbFilters = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.ulFilters.create();
            }
        };
        rbHowToAdd = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.howToAddUserLevel.create();
            }
        };
    }


    private ListBehaviorYio getListBehavior() {
        return new ListBehaviorYio() {
            @Override
            public void onItemClicked(ScrollableListYio scrollableList, int index) {
                LoadingParameters loadingParameters = new LoadingParameters();
                // The level is given to the loader only by its map key.
                loadingParameters.addParameter("key", scrollableList.getListItem(index).getKey());
                yioGdxGame.loadingManager.startLoading(LoadingParameters.TYPE_PLAY_USER_LEVEL, loadingParameters);
            }


            @Override
            public boolean deleteReaction(ScrollableListYio scrollableList, int index) {
                // Built-in levels can't be deleted, only hidden from the list.
                UlevHiddenManager.getInstance().addKey(scrollableList.getListItem(index).getKey());
                // The level stays in the factory, so it appears again when the show hidden filter
                // is on.
                return true;
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        ButtonYio topBackground = buttonFactory.getButton(generateRectangle(0, 0.87, 1, 0.13), 180, null);
        loadButtonOnce(topBackground, "pixels/save_screen_top_background.png");
        topBackground.setTouchable(false);
        topBackground.setShadow(false);
        topBackground.setBorder(false);
        topBackground.setAnimation(1);

        spawnBackButton(184, Reaction.rbChooseGameModeMenu).setSolidOnTouch(true);

        // Opens SceneUlFilters, whose back button rebuilds this scene with the new choice.
        ButtonYio filtersButton = buttonFactory.getButton(generateRectangle(0.55, 0.9, 0.4, 0.07), 182, languagesManager.getString("filters"));
        filtersButton.setReaction(rbFilters);
        filtersButton.setAnimation(1);
        filtersButton.setSolidOnTouch(true);

        // Below the list: how a level of one's own gets into this list.
        ButtonYio howToAddButton = buttonFactory.getButton(generateRectangle(0.05, 0.02, 0.9, 0.07), 183, languagesManager.getString("how_to_add_user_level_title"));
        howToAddButton.setReaction(rbHowToAdd);
        howToAddButton.setAnimation(2);

        scrollableListYio.setPosition(generateRectangle(0.05, 0.12, 0.9, 0.73));
        // The active area runs from just above the how-to-add button up to the top bar, slightly
        // larger than the list's own rectangle at 0.12 to 0.85.
        scrollableListYio.setActiveArea(generateRectangle(0, 0.1, 1, 0.77));
        scrollableListYio.setEditable(true);
        fillList();
        scrollableListYio.appear();

        endMenuCreation();
    }


    private void fillList() {
        scrollableListYio.clearItems();
        // Keys already listed during this fill.
        ArrayList<String> addedKeys = new ArrayList<>();
        String authorPrefix = languagesManager.getString("map_author") + ": ";
        String completedString = languagesManager.getString("completed");

        for (AbstractUserLevel level : UserLevelFactory.getInstance().levels) {
            String key = level.getMapKey();
            // The factory may hold a level twice; it is listed once.
            if (addedKeys.contains(key)) continue;
            if (!isLevelShown(key)) continue;
            addedKeys.add(key);

            // For an author named A and a completed level, this gives the map_author string, then
            // ": A, ", then the completed string.
            String description = authorPrefix + level.getAuthorName();
            if (UserLevelProgressManager.getInstance().isLevelCompleted(key)) {
                description += ", " + completedString;
            }
            // Despite the parameter names the list takes name, description and key in this order.
            scrollableListYio.addListItem(level.getMapName(), description, key);
        }
    }


    private boolean isLevelShown(String key) {
        // A level is left out if it is completed while completed levels are hidden, or if the
        // player hid it while hidden levels are not shown; a completed and hidden level passes
        // only when both flags allow it.
        if (Scenes.ulFilters.isCompletedHidden() && UserLevelProgressManager.getInstance().isLevelCompleted(key)) return false;
        if (!Scenes.ulFilters.isHiddenShown() && UlevHiddenManager.getInstance().isHidden(key)) return false;
        return true;
    }

}
