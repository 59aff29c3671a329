/*
 * A requester planet whose requests come from the minting_factory production recipe. Each work
 * signal, when the planet is active and the stored quantities meet every request, uses up the
 * requested minerals and creates one mineral of type 18, then plays the slow effect. Its angle
 * turns slowly as the particles move.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeMintingFactory;
import yio.tro.achikaps.stuff.GraphicsYio;

public class MintingFactory extends RequesterPlanet{

    public MintingFactory(GameController gameController, int numberOfRequests) {
        super(gameController, numberOfRequests);

        // The recipe plate is set once the super constructor has built the requests for the given
        // count.
        setRecipePlate(ProductionRecipeType.minting_factory);
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.minting_factory);
    }


    @Override
    public void onReceivedWorkSignal(Unit sender) {
        if (!active) return;
        tryToProcessMinerals();
    }


    private void tryToProcessMinerals() {
        // Nothing is used up unless the stored quantities cover every request, so a partial stock
        // is kept whole.
        if (!hasEnoughForNewMineral()) return;

        // The inputs are removed before the output is created, so each check produces exactly one
        // mineral.
        removeRequestedMinerals();
        MineralFactory.createMineral(gameController, 18, this);
        startSlowEffect();
    }


    private boolean hasEnoughForNewMineral() {
        return compareQuantitiesToRequests();
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();

        // It turns clockwise a little on each move, faster at higher game speed.
        angle -= 0.002d * getGameSpeed();
    }


    @Override
    public boolean hasWorkToDo() {
        // An inactive factory never reports work; an active one reports work when it can take more
        // minerals or already holds enough to mint.
        return active && (canFitMoreMinerals() || hasEnoughForNewMineral());
    }


    @Override
    protected void initType() {
        type = 44;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeMintingFactory();
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.13f;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public String getNameKey() {
        return "minting_factory";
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
    public boolean canBeMotivated() {
        return true;
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }

}
