/*
 * Turns requested minerals into a drone mineral of type 12 when an active assembler receives a
 * unit's work signal. hasWorkToDo keeps reporting work while it can hold more minerals or already
 * holds a full recipe. tryToProcessMinerals removes the requested amounts and creates the type-12
 * mineral at this planet, which a cargo station can burn to launch a drone.
 */
package yio.tro.achikaps_bug.game.game_objects.planets;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.MineralFactory;
import yio.tro.achikaps_bug.game.game_objects.Unit;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps_bug.game.recipes.Recipe;
import yio.tro.achikaps_bug.game.recipes.RecipeDroneAssembler;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class DroneAssembler extends RequesterPlanet {


    public DroneAssembler(GameController gameController, int jobNumber) {
        super(gameController, jobNumber);
        setRecipePlate(ProductionRecipeType.drone_assembler);
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.drone_assembler);
    }


    @Override
    public boolean hasWorkToDo() {
        if (!active) return false;
        // Work means the assembler is active and either has room for more input or has enough to
        // craft. An inactive assembler reports no work even when fully stocked.
        return canFitMoreMinerals() || hasEnoughForNewMineral();
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        if (active) {
            tryToProcessMinerals();
        }
    }


    private void tryToProcessMinerals() {
        // Needs a full set of requested minerals, and one signal crafts at most one drone.
        if (!hasEnoughForNewMineral()) return;

        removeRequestedMinerals();
        makeDrone();
        startSlowEffect();
    }


    private void makeDrone() {
        MineralFactory.createMineral(gameController, 12, this);
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    protected boolean hasEnoughForNewMineral() {
        return compareQuantitiesToRequests();
    }


    @Override
    protected void moveParticles() {
        angle -= 0.001 * getGameSpeed();
    }


    @Override
    protected void initType() {
        this.type = 28;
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
        return "drone_assembler";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_drone_assembler";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeDroneAssembler();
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
