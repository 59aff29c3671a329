/*
 * Shows a modal scrollable list of carry priorities with a title row, one row per player-owned
 * RequesterPlanet sample (type 8 excepted) and a reset row at the end. create adds the close
 * button under id 1600 and builds the list element on the first call only. On every call it
 * refills the items from the game's sample manager. Other scenes call onPriorityChanged with a
 * planet type to refresh only the matching row. The reset row restores CarryPriority defaults and
 * refreshes each priority row, and hide destroys the list and ids 1600 to 1609.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import yio.tro.achikaps_bug.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps_bug.game.game_objects.planets.SampleManager;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps_bug.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps_bug.menu.elements.customizable_list.PriorityListItem;
import yio.tro.achikaps_bug.menu.elements.customizable_list.ScrollListItem;
import yio.tro.achikaps_bug.menu.elements.customizable_list.SliReaction;
import yio.tro.achikaps_bug.menu.elements.customizable_list.TitleListItem;

public class SceneChangePriorities extends ModalSceneYio {

    private Reaction rbClose;
    private SliReaction sliReset;
    CustomizableListYio customList;


    /**
     * The list starts as null so createList builds it on the first create. The reactions are built
     * here because create hands rbClose to the close button.
     */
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
        // The list is added to the scene only once; later openings reuse the same element, and
        // loadValues replaces its items.
        if (customList != null) return;
        customList = new CustomizableListYio(menuControllerYio);
        customList.setPosition(generateRectangle(0.1, 0.05, 0.8, 0.7));
        menuControllerYio.addElementToScene(customList);
    }


    /**
     * Does nothing when no row holds this type. Otherwise it re-applies the row's own type to it,
     * which is how a single row is refreshed after its priority was edited elsewhere.
     */
    public void onPriorityChanged(int planetType) {
        PriorityListItem item = getItem(planetType);
        if (item == null) return;
        item.setPlanetType(planetType);
    }


    /**
     * Defaults are written to the shared CarryPriority singleton before any row is touched, so the
     * rows re-applied below see the restored values.
     */
    public void resetPriorities() {
        CarryPriority carryPriority = CarryPriority.getInstance();
        carryPriority.defaultValues();
        for (AbstractCustomListItem item : customList.items) {
            // The title and reset rows are not PriorityListItem and are skipped.
            if (!(item instanceof PriorityListItem)) continue;
            PriorityListItem priorityListItem = (PriorityListItem) item;
            priorityListItem.setPlanetType(priorityListItem.planetType);
        }
    }


    /**
     * Linear scan that returns the first priority row whose planetType matches, or null when there
     * is none.
     */
    private PriorityListItem getItem(int planetType) {
        for (AbstractCustomListItem item : customList.items) {
            if (!(item instanceof PriorityListItem)) continue;
            if (((PriorityListItem) item).planetType != planetType) continue;
            return (PriorityListItem) item;
        }
        return null;
    }


    public void loadValues() {
        // The list is cleared first so that reopening the scene does not duplicate rows. Rows are
        // then added in a fixed order: title, planets, reset.
        customList.clearItems();

        // add title
        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(LanguagesManager.getInstance().getString("priorities"));
        customList.addItem(titleListItem);

        // load objects to list
        SampleManager sampleManager = yioGdxGame.gameController.sampleManager;
        for (Planet sample : sampleManager.getAllSamples()) {
            // A sample gets a row only if it is a player planet, is a RequesterPlanet and its type
            // is not 8; all three checks must pass.
            if (!sample.isPlayerPlanet()) continue;
            if (!(sample instanceof RequesterPlanet)) continue;
            if (sample.getType() == 8) continue;
            PriorityListItem priorityListItem = new PriorityListItem();
            priorityListItem.setTitle("temp");
            customList.addItem(priorityListItem);
            priorityListItem.setPlanetType(sample.getType());
        }

        // add reset button
        ScrollListItem rstItem = new ScrollListItem();
        rstItem.setTitle("[" + LanguagesManager.getInstance().getString("reset") + "]");
        // The reset row is the only item with a click reaction set here, and that reaction calls
        // resetPriorities.
        rstItem.setClickReaction(sliReset);
        customList.addItem(rstItem);
    }


    private void initReactions() {
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                SceneChangePriorities.this.hide();
            }
        };

        sliReset = new SliReaction() {
            @Override
            public void apply(AbstractCustomListItem item) {
                SceneChangePriorities.this.resetPriorities();
            }
        };
    }


    public boolean isCurrentlyVisible() {
        // True while the list's factor is above zero or it is in its appear state, so it counts as
        // visible during fade-in and fade-out. It is false before the list has ever been created.
        return customList != null && (customList.getFactor().get() > 0 || customList.getFactor().isInAppearState());
    }


    @Override
    public void hide() {
        if (customList != null) {
            customList.destroy();
        }
        // The id range covers the close button created with id 1600.
        destroyByIndex(1600, 1609);
    }
}
