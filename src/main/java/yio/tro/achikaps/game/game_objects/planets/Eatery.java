/*
 * Produces a mineral from delivered requests and registers itself with the snack supply map that
 * cottages consult. As in the drone assembler, processing runs on a unit's work signal while
 * active and needs a full set of requested minerals. onBuilt() and onDeath() add and remove the
 * eatery in the snack supply map. Clicking it shows the eatery buff areas.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeEatery;
import yio.tro.achikaps.stuff.GraphicsYio;

public class Eatery extends RequesterPlanet{


    /**
     * Half the screen width, computed once when the class loads and returned by getReachRadius().
     */
    public static final float REACH_RADIUS = GraphicsYio.width * 0.5f;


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
        if (!active) return;

        tryToProcessMinerals();
    }


    private void tryToProcessMinerals() {
        // All requests must be satisfied; otherwise the work signal changes nothing.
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

        angle -= 0.005d * getGameSpeed();
    }


    @Override
    public boolean hasWorkToDo() {
        if (!active) return false;
        // An inactive eatery reports no work; otherwise there is work while minerals still fit or
        // a full batch waits.
        return canFitMoreMinerals() || hasEnoughForNewMineral();
    }


    @Override
    protected void initType() {
        type = 42;
    }


    @Override
    protected void onClicked() {
        super.onClicked();
        // Runs the base click handling first, then shows the eatery buff areas.
        gameController.planetsManager.showBuffAreas(BuffViewType.eatery);
    }


    @Override
    public void onBuilt() {
        super.onBuilt();
        // Registering on build and unregistering on death keeps the snack supply map in step with
        // the eatery's lifetime; Cottage reads that map through updateNearbyEateries().
        gameController.planetsManager.snackSupplyMap.onEateryAdded(this);
    }


    @Override
    public void onDeath() {
        super.onDeath();
        gameController.planetsManager.snackSupplyMap.onEateryRemoved(this);
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeEatery();
    }


    @Override
    public float getReachRadius() {
        return REACH_RADIUS;
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.13f;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public AbstractPlanetRender getRender() {
        return GameRender.renderEatery;
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean canBeMotivated() {
        return true;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2f;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public String getNameKey() {
        return "eatery";
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }
}
