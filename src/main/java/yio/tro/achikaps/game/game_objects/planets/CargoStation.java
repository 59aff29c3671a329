/*
 * CargoStation is a requester planet whose requests come from GameRules.csRequestRecipe, and it
 * accepts any mineral type. Each stored mineral of type 12 triggers a launch attempt. A launch
 * burns a reserved type-12 mineral, counts the drone and asks cargoDronesManager to make it, with
 * a cap of DRONES_LIMIT per station plus the manager's own limit. The station's drones are killed
 * when it dies, and launchedDrones is persisted across saves.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeCargoStation;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class CargoStation extends RequesterPlanet{


    /**
     * Incremented on each launch and compared with DRONES_LIMIT; saved and loaded as
     * "launched_drones".
     */
    int launchedDrones;
    public static final int DRONES_LIMIT = 3;


    public CargoStation(GameController gameController, int numberOfRequests) {
        super(gameController, numberOfRequests);

        setRecipePlate(GameRules.csRequestRecipe, -1);

        launchedDrones = 0;

        initRepeats();
    }

    private void initRepeats() {

    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(GameRules.csRequestRecipe);
    }


    @Override
    public boolean acceptsMineral(int type) {
        return true;
    }


    private void checkToLaunchDrone() {
        // The limit is checked before a mineral is fetched, so no mineral is burned when no drone
        // can be made.
        if (!canLaunchMoreDrones()) return;

        Mineral mineral = getReservedMineral(12, this);
        // With no reserved type-12 mineral, the attempt ends without changing any state.
        if (mineral == null) return;
        burnMineral(mineral);

        launchedDrones++;
        gameController.cargoDronesManager.makeDrone(this);
        startSlowEffect();
    }


    @Override
    public void onDeath() {
        super.onDeath();
        // The parent's death handling runs first, then every drone tied to this station is
        // removed.
        gameController.cargoDronesManager.killDrones(this);
    }


    @Override
    protected void moveParticles() {
        // The station turns by -0.005 × game speed per call; for example, speed 2 gives -0.01.
        angle -= 0.005 * getGameSpeed();
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        boolean result = super.addStoredMineral(mineral);

        // Only a mineral that was actually stored can trigger a launch, so rejected minerals never
        // do.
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


    boolean canLaunchMoreDrones() {
        return launchedDrones < DRONES_LIMIT && gameController.cargoDronesManager.canBuildMoreDrones();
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
    public boolean isWorkable() {
        return false;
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
    public void onBuilt() {

    }


    @Override
    public void move() {
        super.move();
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {

    }


    public void onPalaceBuilt() {
        // Makes up to DRONES_LIMIT attempts, and each one needs its own stored type-12 mineral;
        // once the limit is reached, the remaining attempts return at once.
        for (int i = 0; i < DRONES_LIMIT; i++) {
            checkToLaunchDrone();
        }
    }


    /**
     * Returns 0 without links; otherwise it returns the angle from the far end of the first link
     * toward this station.
     */
    private float getDefaultAngle() {
        if (adjoinedLinks.size() == 0) {
            return 0;
        }else {
            return (float) adjoinedLinks.get(0).getOpposite(this).angleTo(this);
        }
    }


    @Override
    protected void initType() {
        type = 27;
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
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);

        rootNode.addChild("launched_drones", launchedDrones);
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);

        // The key must match the one written in saveTo.
        launchedDrones = rootNode.getChild("launched_drones").getIntValue();
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }

}
