/*
 * Converts a full set of requested minerals into a drone mineral at the planet. Production happens
 * only when a unit sends a work signal to an active assembler. tryToProcessMinerals() checks the
 * stored quantities against the recipe requests, removes them, creates the mineral and starts the
 * slow effect. hasWorkToDo() tells units whether there is room to deliver or a batch ready to
 * process.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeDroneAssembler;
import yio.tro.achikaps.stuff.GraphicsYio;

public class DroneAssembler extends RequesterPlanet{


    public DroneAssembler(GameController gameController, int numberOfRequests) {
        super(gameController, numberOfRequests);
        setRecipePlate(ProductionRecipeType.drone_assembler);
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.drone_assembler);
    }


    @Override
    public boolean hasWorkToDo() {
        if (!active) return false;
        // Work exists while more minerals fit or a full batch is waiting; an inactive assembler
        // reports none.
        return canFitMoreMinerals() || hasEnoughForNewMineral();
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        if (!active) return;
        tryToProcessMinerals();
    }


    private void tryToProcessMinerals() {
        // Nothing is removed unless every request is met, so partial deliveries stay stored.
        if (!hasEnoughForNewMineral()) return;

        removeRequestedMinerals();
        makeDrone();
        startSlowEffect();
    }


    private void makeDrone() {
        MineralFactory.createMineral(gameController, 12, this);
    }


    protected boolean hasEnoughForNewMineral() {
        return compareQuantitiesToRequests();
    }


    @Override
    protected void moveParticles() {
        // Does not call super.moveParticles(), so only the rotation angle advances here, at a
        // fifth of the Eatery's rate.
        angle -= 0.001d * getGameSpeed();
    }


    @Override
    protected void initType() {
        type = 28;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeDroneAssembler();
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
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_drone_assembler";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2f;
    }


    @Override
    public String getNameKey() {
        return "drone_assembler";
    }
}
