/*
 * Spawns new units from delivered minerals, but only when a working eatery is nearby and the units
 * manager has room. Each time repeatProcess fires on an active cottage, tryToProcessMinerals
 * checks those conditions, removes the requested minerals and starts spawn mode. move then
 * advances spawnFactor from 0 to 1, twice as fast with the cottage speed upgrade, updating the
 * progress bar rectangles, and creates the unit once the factor reaches 1. nearbyEateries is
 * refilled from the planets manager's snack supply map whenever the position is set. Spawn mode
 * and progress are saved and restored.
 */
package yio.tro.achikaps_bug.game.game_objects.planets;

import java.util.ArrayList;
import java.util.Iterator;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.Unit;
import yio.tro.achikaps_bug.game.game_objects.UnitFactory;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps_bug.game.recipes.Recipe;
import yio.tro.achikaps_bug.game.recipes.RecipeCottage;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;
import yio.tro.achikaps_bug.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class Cottage extends RequesterPlanet {


    RepeatYio<Cottage> repeatProcess;
    public ArrayList<CoSpinner> spinners;
    /**
     * Filled by the snack supply map and null until then, which counts as no eatery nearby.
     * Entries are cast to Eatery when checked.
     */
    public ArrayList<PosMapObjectYio> nearbyEateries;
    /**
     * True from the moment a unit is paid for until it is created. While it is set,
     * tryToProcessMinerals will not start another spawn.
     */
    public boolean spawnMode;
    public FactorYio spawnFactor;
    /**
     * Progress bar frames: the background is the full bar and the foreground is the filled part.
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
        progressLineLength = 0.035f * GraphicsYio.width;

        createSpinners();
        createRepeat();
    }


    private void createRepeat() {
        // With the period 180 passed to RepeatYio, this calls tryToProcessMinerals. The repeat
        // only advances from move while the cottage is active.
        repeatProcess = new RepeatYio<Cottage>(this, 180) {
            @Override
            public void performAction() {
                parent.tryToProcessMinerals();
            }
        };
    }


    private void createSpinners() {
        spinners = new ArrayList<>();

        // Three spinners spaced a third of a turn apart, starting at a quarter turn: π/2, π/2+2π/3
        // and π/2+4π/3.
        double daStep = 2 * Math.PI / 3;

        for (int i = 0; i < 3; i++) {
            CoSpinner coSpinner = new CoSpinner(this);
            coSpinner.setDeltaAngle(i * daStep + Math.PI / 2);
            spinners.add(coSpinner);
        }
    }


    @Override
    public void move() {
        super.move();

        // A deactivated cottage neither starts new spawns nor advances a running one, so progress
        // pauses rather than resets.
        if (active) {
            repeatProcess.move();
            moveSpawnMode();
        }
    }


    private void moveSpawnMode() {
        if (!spawnMode) return;

        spawnFactor.move();

        // The upgrade moves the factor a second time in the same frame, doubling the spawn speed.
        if (gameController.upgradesManager.uCottageSpeed) {
            spawnFactor.move();
        }

        updateProgressLine();

        // The unit is created only once the factor has reached 1.
        if (spawnFactor.get() < 1) return;

        applySpawn();
    }


    private void updateProgressLine() {
        // The bar is centred horizontally on the view position, sits 0.1 radius below the centre
        // and is one seventh as tall as it is wide. At factor 0.5 the foreground covers the left
        // half.
        spawnBackgroundPosition.x = viewPosition.x - progressLineLength / 2;
        spawnBackgroundPosition.width = progressLineLength;
        spawnBackgroundPosition.y = viewPosition.y - 0.1f * radius;
        spawnBackgroundPosition.height = progressLineLength / 7;

        spawnForegroundPosition.setBy(spawnBackgroundPosition);
        spawnForegroundPosition.width = spawnFactor.get() * spawnBackgroundPosition.width;
    }


    private void applySpawn() {
        // Cleared before the unit is created so the next frame does not spawn again.
        spawnMode = false;

        UnitFactory.createUnit(gameController, this);
        startSlowEffect();
    }


    /**
     * Every condition must pass before any mineral is removed, so a failed check leaves the stock
     * intact for the next attempt.
     */
    void tryToProcessMinerals() {
        if (!isActive()) return;
        if (!hasEnoughForNewUnit()) return;
        if (!hasWorkingEateryNearby()) return;
        if (!gameController.unitsManager.hasCapacityForNewUnit()) return;
        if (spawnMode) return;

        removeRequestedMinerals();
        launchSpawnMode();
        startSlowEffect();
    }


    private void launchSpawnMode() {
        spawnMode = true;
        // The reset makes each spawn start from an empty bar, including the one replayed by
        // loadFrom.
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


    public boolean hasWorkingEateryNearby() {
        if (nearbyEateries == null) return false;

        for (PosMapObjectYio posMapObjectYio : nearbyEateries) {
            // Dead or inactive eateries are skipped; any single live, active one is enough.
            Eatery eatery = (Eatery) posMapObjectYio;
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
        // Which eateries are near depends on position, so the list is refreshed whenever the
        // position is set.
        updateNearbyEateries();
    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {

    }


    @Override
    protected void moveParticles() {
        super.moveParticles();

        angle -= 0.005 * getGameSpeed();

        for (CoSpinner spinner : spinners) {
            spinner.move();
        }
    }


    @Override
    protected void initType() {
        this.type = 43;
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public boolean canBeParent() {
        return false;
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
    public String getNameKey() {
        return "cottage";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeCottage();
    }


    @Override
    public AbstractPlanetRender getRender() {
        return GameRender.renderCottage;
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
    public float getInternalRadius() {
        return 1.1f * radius;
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

        spawnMode = parent.getChild("spawn_mode").getBooleanValue();

        // launchSpawnMode resets the factor, so the saved progress is applied after it. Minerals
        // are not removed again, because they were taken when the spawn began.
        if (spawnMode) {
            launchSpawnMode();
            double spawnValue = parent.getChild("spawn_factor").getDoubleValue();
            spawnFactor.setValue(spawnValue);
        }
    }


}
