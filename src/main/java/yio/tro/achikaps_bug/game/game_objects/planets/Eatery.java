/*
 * Produces mineral type 17 from its requested minerals, one batch each time an active eatery
 * receives a unit's work signal. It registers itself with the planets manager's snack supply map
 * when built and unregisters on death, and cottages consult that map to decide whether a working
 * eatery is nearby. It depends on electricity, can be deactivated and motivated, and clicking it
 * shows the eatery buff areas.
 */
package yio.tro.achikaps_bug.game.game_objects.planets;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.MineralFactory;
import yio.tro.achikaps_bug.game.game_objects.Unit;
import yio.tro.achikaps_bug.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps_bug.game.recipes.Recipe;
import yio.tro.achikaps_bug.game.recipes.RecipeEatery;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class Eatery extends RequesterPlanet {


    /**
     * Computed once when the class is initialized, from the screen width at that moment, and
     * returned as this planet's reach radius.
     */
    public static final float REACH_RADIUS = 0.5f * GraphicsYio.width;


    public Eatery(GameController gameController) {
        super(gameController, -1);
        setRecipePlate(ProductionRecipeType.eatery);
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.eatery);
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        if (active) {
            tryToProcessMinerals();
        }
    }


    private void tryToProcessMinerals() {
        // Minerals are removed only once a full recipe is present, so partial stock stays stored.
        if (!hasEnoughForNewMineral()) return;

        removeRequestedMinerals();
        MineralFactory.createMineral(gameController, 17, this);
        startSlowEffect();
    }


    private boolean hasEnoughForNewMineral() {
        return compareQuantitiesToRequests();
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();

        angle -= 0.005 * getGameSpeed();
    }


    @Override
    public boolean hasWorkToDo() {
        if (!active) return false;
        // Reports work while there is room for input or enough to produce; an inactive eatery
        // never does.
        return canFitMoreMinerals() || hasEnoughForNewMineral();
    }


    @Override
    protected void initType() {
        this.type = 42;
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public boolean canBeMotivated() {
        return true;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public String getNameKey() {
        return "eatery";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    protected void onClicked() {
        super.onClicked();

        gameController.planetsManager.showBuffAreas(BuffViewType.eatery);
    }


    @Override
    public void onBuilt() {
        super.onBuilt();
        // After the base build handling, this makes the eatery visible to cottages within reach.
        gameController.planetsManager.snackSupplyMap.onEateryAdded(this);
    }


    @Override
    public void onDeath() {
        super.onDeath();
        // Removes the eatery from the map so cottages stop finding it; Cottage also skips dead
        // eateries on its own check.
        gameController.planetsManager.snackSupplyMap.onEateryRemoved(this);
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeEatery();
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public float getReachRadius() {
        return REACH_RADIUS;
    }


    @Override
    public AbstractPlanetRender getRender() {
        return GameRender.renderEatery;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getDefaultRadius() {
        return 0.03f * GraphicsYio.width;
    }


}
