/*
 * BombWorkshop is a requester planet whose requests come from the bomb_workshop recipe. On each
 * work signal while it is active, it checks that the stored quantities meet the requests, then
 * consumes them and creates one mineral of type 10 with a slow effect. hasWorkToDo reports work
 * while the planet is active and it either has room for more minerals or already holds enough for
 * a new one. The planet depends on electricity, can be deactivated and can be motivated.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeBombWorkshop;
import yio.tro.achikaps.stuff.GraphicsYio;

public class BombWorkshop extends RequesterPlanet {


    public static final int BOMB_WORKSHOP_MINERALS_LIMIT = 7;


    public BombWorkshop(GameController gameController, int numberOfRequests) {
        super(gameController, numberOfRequests);

        setRecipePlate(ProductionRecipeType.bomb_workshop);

        // Set after super() and the recipe plate, so this limit replaces any value the parent
        // constructor left.
        mineralsLimit = BOMB_WORKSHOP_MINERALS_LIMIT;
    }

    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public boolean canBeMotivated() {
        return true;
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.bomb_workshop);
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // A deactivated workshop ignores signals, so no minerals are consumed.
        if (!active) return;

        tryToProcessMinerals();
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public boolean hasWorkToDo() {
        if (!active) return false;

        // Room for more minerals keeps units bringing inputs, and a full set of inputs keeps units
        // coming to trigger production.
        return canFitMoreMinerals() || hasEnoughForNewMineral();
    }


    private void tryToProcessMinerals() {
        // The check runs first, so a partial set of inputs is never removed without a mineral
        // being produced.
        if (!hasEnoughForNewMineral()) return;

        removeRequestedMinerals();
        MineralFactory.createMineral(gameController, 10, this);
        startSlowEffect();
    }


    protected boolean hasEnoughForNewMineral() {
        return compareQuantitiesToRequests();
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public String getNameKey() {
        return "bomb_workshop";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_bomb_workshop";
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public void onBuilt() {
        super.onBuilt();
        // super.onBuilt runs first, and the random angle is applied after it.
        angle = (float) Yio.getRandomAngle();
    }


    @Override
    protected void initType() {
        type = 25;
    }


    @Override
    protected void moveParticles() {

    }


    @Override
    public Recipe getRecipe() {
        return new RecipeBombWorkshop();
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getDefaultRadius() {
        return 0.03f * GraphicsYio.width;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public int getAssignWorkPriority() {
        // The assign-work priority is 7.
        return 7;
    }
}
