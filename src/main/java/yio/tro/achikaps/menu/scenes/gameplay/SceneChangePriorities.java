/*
 * Shows a scrollable list of the player's carry priorities, one row per planet type, between a
 * title row and a reset row. The constructor builds the reactions; create adds the close button,
 * builds the list on first use, plays its appear animation and then refills its rows through
 * loadValues. The list element is kept between openings and is only destroyed in hide, so each
 * opening rebuilds the rows, not the element. onPriorityChanged refreshes one row after a single
 * priority is edited elsewhere, and resetPriorities restores the defaults and refreshes every row.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.PriorityListItem;
import yio.tro.achikaps.menu.elements.customizable_list.ScrollListItem;
import yio.tro.achikaps.menu.elements.customizable_list.SliReaction;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;

public class SceneChangePriorities extends ModalSceneYio{

    private Reaction rbClose;
    private SliReaction sliReset;
    /**
     * Stays null until the first create, which is why isCurrentlyVisible checks it before use.
     */
    CustomizableListYio customList;


    public SceneChangePriorities() {
        customList = null;
        initReactions();
    }


    @Override
    public void create() {
        createCloseButton(1600, rbClose);
        createList();
        customList.appear();
        loadValues();
    }


    private void createList() {
        // Built once and reused on later openings; only its rows are cleared and refilled.
        if (customList != null) return;
        customList = new CustomizableListYio(menuControllerYio);
        customList.setPosition(generateRectangle(0.1, 0.05, 0.8, 0.7));
        menuControllerYio.addElementToScene(customList);
    }


    /**
     * Finds the row for this planet type and calls setPlanetType on it again with the same type;
     * if no row shows that type, nothing happens.
     */
    public void onPriorityChanged(int planetType) {
        PriorityListItem priorityListItem = getItem(planetType);
        if (priorityListItem == null) return;
        priorityListItem.setPlanetType(planetType);
    }


    public void resetPriorities() {
        // Defaults are restored first so that every row refreshed below reads the new values; the
        // type check skips the title and reset rows.
        CarryPriority.getInstance().defaultValues();
        for (AbstractCustomListItem item : customList.items) {
            if (!(item instanceof PriorityListItem)) continue;
            PriorityListItem priorityListItem = (PriorityListItem) item;
            priorityListItem.setPlanetType(priorityListItem.planetType);
        }
    }


    /**
     * Linear search that returns the first priority row whose type matches, or null when none
     * does.
     */
    private PriorityListItem getItem(int planetType) {
        for (AbstractCustomListItem item : customList.items) {
            if (!(item instanceof PriorityListItem)) continue;
            PriorityListItem priorityListItem = (PriorityListItem) item;
            if (priorityListItem.planetType != planetType) continue;
            return priorityListItem;
        }
        return null;
    }


    public void loadValues() {
        customList.clearItems();

        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(LanguagesManager.getInstance().getString("priorities"));
        customList.addItem(titleListItem);

        for (Planet planet : yioGdxGame.gameController.sampleManager.getAllSamples()) {
            // A sample is listed only if it is a player planet, a RequesterPlanet and not of type
            // 8.
            if (!planet.isPlayerPlanet()) continue;
            if (!(planet instanceof RequesterPlanet)) continue;
            if (planet.getType() == 8) continue;

            PriorityListItem priorityListItem = new PriorityListItem();
            priorityListItem.setTitle("temp");
            customList.addItem(priorityListItem);
            priorityListItem.setPlanetType(planet.getType());
        }

        ScrollListItem scrollListItem = new ScrollListItem();
        scrollListItem.setTitle("[" + LanguagesManager.getInstance().getString("reset") + "]");
        scrollListItem.setClickReaction(sliReset);
        customList.addItem(scrollListItem);
    }


    private void initReactions() {
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        };

        sliReset = new SliReaction() {
            @Override
            public void apply(AbstractCustomListItem item) {
                resetPriorities();
            }
        };
    }


    public boolean isCurrentlyVisible() {
        if (customList == null) return false;

        // Counts as visible while any part of the list is showing or while it is still appearing,
        // so a factor of 0 in the appear state still returns true.
        return customList.getFactor().get() > 0 || customList.getFactor().isInAppearState();
    }


    @Override
    public void hide() {
        if (customList != null) customList.destroy();
        destroyByIndex(1600, 1609);
    }
}
