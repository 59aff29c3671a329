/*
 * Runs a production planet on the softener recipe. Its requests come from the recipe. When an
 * active softener gets a unit's work signal and its stored quantities meet the requests, it
 * removes those minerals and creates four or five new ones, depending on a coin flip. Each
 * particle step turns the planet forward and moves five SftFlyer objects, which circle in the
 * opposite direction.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeSoftener;
import yio.tro.achikaps.stuff.GraphicsYio;

public class Softener extends RequesterPlanet{

    public ArrayList<SftFlyer> flyers;


    public Softener(GameController gameController) {
        super(gameController, -1);
        setRecipePlate(ProductionRecipeType.softener);
        createFlyers();
    }


    private void createFlyers() {
        flyers = new ArrayList<>();
        // Five flyers spaced 2π/5 (72°) apart start at 0°, 72°, 144°, 216° and 288°.
        double baseAngle = 2 * Math.PI / 5;
        for (int i = 0; i < 5; i++) {
            SftFlyer flyer = new SftFlyer(this);
            flyer.setViewIndex(i);
            flyer.flyAngle = i * baseAngle;
            flyers.add(flyer);
        }
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.softener);
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // An inactive softener ignores work signals.
        if (!active) return;
        tryToProcessMinerals();
    }


    private boolean hasEnoughForNewMineral() {
        return compareQuantitiesToRequests();
    }


    private void tryToProcessMinerals() {
        // The inputs are removed before the outputs are made. Four minerals are always created and
        // one more on a coin flip, so each batch yields 4 or 5.
        if (!hasEnoughForNewMineral()) return;
        removeRequestedMinerals();
        MineralFactory.createMineral(gameController, 5, this);
        MineralFactory.createMineral(gameController, 5, this);
        MineralFactory.createMineral(gameController, 2, this);
        if (YioGdxGame.random.nextBoolean()) MineralFactory.createMineral(gameController, 2, this);
        MineralFactory.createMineral(gameController, 4, this);
        startSlowEffect();
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();
        // The planet angle grows with game speed while each flyer's angle shrinks, so the two turn
        // in opposite directions.
        angle += 0.0025 * getGameSpeed();
        for (SftFlyer flyer : flyers) {
            flyer.move();
        }
    }


    @Override
    public boolean hasWorkToDo() {
        // There is work while the softener is active and can either take more minerals or produce
        // a batch.
        return active && (canFitMoreMinerals() || hasEnoughForNewMineral());
    }


    @Override
    protected void initType() {
        type = 41;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeSoftener();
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
        return GameRender.renderSoftener;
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
    public boolean canBeMotivated() {
        return true;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public String getNameKey() {
        return "softener";
    }

}
