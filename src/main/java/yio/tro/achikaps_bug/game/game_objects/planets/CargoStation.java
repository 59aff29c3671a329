/*
 * Turns stored drone minerals (type 12) into cargo drones, with at most three per station. A drone
 * is launched when a type-12 mineral is stored successfully or when onPalaceBuilt runs. Each
 * launch burns one such mineral, raises launchedDrones and asks gameController.cargoDronesManager
 * to make the drone. launchedDrones is saved and loaded with the planet, and when the station dies
 * the manager is told to kill its drones.
 */
package yio.tro.achikaps_bug.game.game_objects.planets;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.game.game_objects.Unit;
import yio.tro.achikaps_bug.game.recipes.Recipe;
import yio.tro.achikaps_bug.game.recipes.RecipeCargoStation;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;

public class CargoStation extends RequesterPlanet {


    /**
     * This is the cap for one station, checked against launchedDrones. The global cap belongs to
     * the cargo drones manager and is checked separately.
     */
    public static final int DRONES_LIMIT = 3;
    /**
     * Counts the drones this station has launched. It starts at zero and is persisted under
     * launched_drones.
     */
    int launchedDrones;


    public CargoStation(GameController gameController, int jobNumber) {
        super(gameController, jobNumber);
        setRecipePlate(GameRules.tsRequestRecipe, -1);
        launchedDrones = 0;

        initRepeats();
    }


    private void initRepeats() {

    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {

    }


    @Override
    public boolean acceptsMineral(int mineralType) {
        return true;
    }


    /**
     * Returns without effect when either cap is reached or no type-12 mineral is held, so callers
     * can run it repeatedly without checking first.
     */
    private void checkToLaunchDrone() {
        if (!canLaunchMoreDrones()) return;

        // mineral type 12 is the drone produced by the drone assembler
        Mineral worker = getReservedMineral(12, this);

        if (worker == null) return;

        // The mineral is consumed and the counter raised before the drone is made, so the next
        // call in a loop already sees the new count against DRONES_LIMIT.
        burnMineral(worker);
        launchedDrones++;
        gameController.cargoDronesManager.makeDrone(this);
        startSlowEffect();
    }


    @Override
    public void onDeath() {
        super.onDeath();
        // Base death handling runs first, then the manager removes every drone tied to this
        // station.
        gameController.cargoDronesManager.killDrones(this);
    }


    boolean canLaunchMoreDrones() {
        if (launchedDrones >= DRONES_LIMIT) return false;
        if (!gameController.cargoDronesManager.canBuildMoreDrones()) return false;

        return true;
    }


    /**
     * Tries three launches in a row, so up to three drones can start at once if enough type-12
     * minerals are stored. Each pass stops on its own when a cap or the stock runs out.
     */
    public void onPalaceBuilt() {
        for (int i = 0; i < DRONES_LIMIT; i++) {
            checkToLaunchDrone();
        }
    }


    @Override
    protected void initType() {
        this.type = 27;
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
    public void onBuilt() {

    }


    @Override
    protected void moveParticles() {
        angle -= 0.005 * getGameSpeed();
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        // The launch check runs only when the base class accepts the mineral. A rejected store
        // never burns anything or changes the count.
        boolean result = super.addStoredMineral(mineral);

        if (result) {
            onMineralAdded(mineral);
        }

        return result;
    }


    private void onMineralAdded(Mineral mineral) {
        if (mineral.type == 12) {
            checkToLaunchDrone();
        }
    }


    @Override
    public void move() {
        super.move();
    }


    private float getDefaultAngle() {
        float result;

        if (adjoinedLinks.size() == 0) {
            result = 0;
        } else {
            Planet startPlanet = adjoinedLinks.get(0).getOpposite(this);
            result = (float) startPlanet.angleTo(this);
        }

        return result;
    }


    @Override
    public String getNameKey() {
        return "cargo_station";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_cargo_station2";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeCargoStation();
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
    public void saveTo(NodeYio<String, String> parent) {
        super.saveTo(parent);
        parent.addChild("launched_drones", launchedDrones);
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        super.loadFrom(parent);

        // Expects the launched_drones child that saveTo writes.
        launchedDrones = parent.getChild("launched_drones").getIntValue();
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(GameRules.tsRequestRecipe);
    }

}
