/*
 * Turns delivered minerals into new units on a timer rather than on unit work signals. While the
 * planet is active, move() drives a repeater that calls tryToProcessMinerals(). Once four
 * conditions hold, the requested minerals are removed and a spawn phase starts: the requests are
 * met, a working eatery is nearby, no spawn is running and the units manager has capacity. During
 * that phase moveSpawnMode() advances spawnFactor each tick and sizes the progress bar rectangles.
 * When the factor reaches 1 a unit is created and the phase ends. The nearby eatery list comes
 * from the snack supply map whenever the position is set. The spawn phase and its progress are
 * saved and restored.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeCottage;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class Cottage extends RequesterPlanet{


    /**
     * Repeater built in createRepeat(); it only advances while move() sees the planet active, so a
     * deactivated cottage never starts a spawn.
     */
    RepeatYio<Cottage> repeatProcess;
    public ArrayList<CoSpinner> spinners;
    /**
     * Stays null until updateNearbyEateries() runs on position set, and hasWorkingEateryNearby()
     * treats null as no eatery. Entries are cast to Eatery, so only eateries may be stored here.
     */
    public ArrayList<PosMapObjectYio> nearbyEateries;
    /**
     * True between launchSpawnMode() and applySpawn(); while set, tryToProcessMinerals() refuses
     * to take more minerals.
     */
    public boolean spawnMode;
    public FactorYio spawnFactor;
    /**
     * Bar outline and its filled part, recomputed every spawn tick in updateProgressLine().
     */
    public RectangleYio spawnBackgroundPosition;
    public RectangleYio spawnForegroundPosition;
    float progressLineLength;


    public Cottage(GameController gameController) {
        super(gameController, -1);
        setRecipePlate(ProductionRecipeType.cottage);
        nearbyEateries = null;
        spawnMode = false;
        spawnFactor = new FactorYio();
        spawnBackgroundPosition = new RectangleYio();
        spawnForegroundPosition = new RectangleYio();
        progressLineLength = GraphicsYio.width * 0.035f;
        createSpinners();
        createRepeat();
    }


    private void createRepeat() {
        repeatProcess = new RepeatYio<Cottage>(this, 180) {
            @Override
            public void performAction() {
                parent.tryToProcessMinerals();
            }
        };
    }


    private void createSpinners() {
        spinners = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CoSpinner coSpinner = new CoSpinner(this);
            // Spreads the three spinners a third of a turn apart, starting at a quarter turn:
            // offsets of π/2, 7π/6 and 11π/6 radians.
            coSpinner.setDeltaAngle(i * Math.PI * 2 / 3 + Math.PI / 2);
            spinners.add(coSpinner);
        }
    }


    @Override
    public void move() {
        super.move();

        if (!active) return;

        repeatProcess.move();

        moveSpawnMode();
    }


    private void moveSpawnMode() {
        if (!spawnMode) return;

        spawnFactor.move();
        // The speed upgrade moves the factor a second time per tick, so the spawn phase takes
        // fewer ticks.
        if (gameController.upgradesManager.uCottageSpeed) {
            spawnFactor.move();
        }

        updateProgressLine();

        // applySpawn() runs only once the factor reaches 1, and it clears spawnMode, so a single
        // phase cannot create two units.
        if (spawnFactor.get() < 1) return;

        applySpawn();
    }


    private void updateProgressLine() {
        // The bar is centered horizontally on the planet and sits just below its center. With a
        // screen width of 1000 the length is 35 and the height 5, and at factor 0.4 the filled
        // part is 14 wide.
        spawnBackgroundPosition.x = viewPosition.x - progressLineLength / 2;
        spawnBackgroundPosition.width = progressLineLength;
        spawnBackgroundPosition.y = viewPosition.y - radius * 0.1f;
        spawnBackgroundPosition.height = progressLineLength / 7f;
        spawnForegroundPosition.setBy(spawnBackgroundPosition);
        spawnForegroundPosition.width = spawnFactor.get() * spawnBackgroundPosition.width;
    }


    private void applySpawn() {
        spawnMode = false;
        UnitFactory.createUnit(gameController, this);
        startSlowEffect();
    }


    void tryToProcessMinerals() {
        if (!isActive()) return;
        if (!hasEnoughForNewUnit()) return;
        if (!hasWorkingEateryNearby()) return;
        if (!gameController.unitsManager.hasCapacityForNewUnit()) return;
        // Checked before removeRequestedMinerals(), so minerals are never consumed while a unit is
        // still spawning.
        if (spawnMode) return;
        removeRequestedMinerals();
        launchSpawnMode();
        startSlowEffect();
    }


    private void launchSpawnMode() {
        spawnMode = true;
        spawnFactor.reset();
        spawnFactor.appear(0, 0.005);
    }


    private boolean hasEnoughForNewUnit() {
        return compareQuantitiesToRequests();
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.cottage);
    }


    /**
     * Units never drive production here, since isWorkable() is false; the repeater does.
     */
    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // do nothing
    }


    /**
     * True if at least one listed eatery is both alive and active; dead or deactivated ones are
     * skipped.
     */
    public boolean hasWorkingEateryNearby() {
        ArrayList<PosMapObjectYio> list = nearbyEateries;
        if (list == null) return false;

        for (PosMapObjectYio rawObject : list) {
            Eatery eatery = (Eatery) rawObject;
            if (!eatery.isAlive()) continue;
            if (!eatery.isActive()) continue;

            return true;
        }

        return false;
    }


    public void updateNearbyEateries() {
        gameController.planetsManager.snackSupplyMap.updateNearbyEateries(this);
    }


    @Override
    public void onSetPosition() {
        super.onSetPosition();

        updateNearbyEateries();
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();

        angle -= 0.005d * getGameSpeed();
        // Once the angle goes negative it is wrapped up by five full turns, keeping the value
        // bounded.
        if (angle < 0) angle += Math.PI * 10;

        for (CoSpinner coSpinner : spinners) {
            coSpinner.move();
        }
    }


    @Override
    protected void initType() {
        type = 43;
    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeCottage();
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
    public float getInternalRadius() {
        return radius * 1.1f;
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        super.saveTo(parent);
        parent.addChild("spawn_mode", spawnMode);
        parent.addChild("spawn_factor", spawnFactor.get());
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        super.loadFrom(parent);
        // On load, launchSpawnMode() restarts the factor and its animation, then setValue()
        // restores the saved progress; spawn_factor is only read when a spawn was in progress.
        spawnMode = parent.getChild("spawn_mode").getBooleanValue();
        if (spawnMode) {
            launchSpawnMode();
            double factorValue = parent.getChild("spawn_factor").getDoubleValue();
            spawnFactor.setValue(factorValue);
        }
    }


    @Override
    public AbstractPlanetRender getRender() {
        return GameRender.renderCottage;
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public boolean canBeDeleted() {
        return false;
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
    public String getNameKey() {
        return "cottage";
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }
}
