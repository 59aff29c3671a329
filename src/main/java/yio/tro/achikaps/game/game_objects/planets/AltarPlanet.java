/*
 * Runs an altar planet that burns stored minerals as sacrifices and, while it has bone fuel, lends
 * an altar buff to nearby defensive planets. Three timers drive it from move(): one burns a
 * reserved mineral, one drains fuel, and one may create a bone when the blessingFountain rule is
 * set. Fuel is refilled by burning a stored bone, either when a mineral arrives or when the
 * counter runs out. The buff state follows both the active flag and the fuel through
 * updateBuffStatus, and every switch of that state raises or lowers a buff counter on each nearby
 * defensive planet.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeAltar;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.workgroups.RequestQueue;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class AltarPlanet extends RequesterPlanet{

    /**
     * Timers for the sacrifice check, fuel drain and bone spawning. Each one calls back into this
     * altar as its parent.
     */
    RepeatYio<AltarPlanet> repeatCheckForSacrifice;
    RepeatYio<AltarPlanet> repeatEatFuel;
    RepeatYio<AltarPlanet> repeatCheckToSpawnBone;
    PmSectorIndex sectorIndex;
    /**
     * Fuel counts down by one on each repeatEatFuel action, and the buff is on only while it is
     * above zero.
     */
    int fuel;
    boolean buffActive;
    /**
     * Mineral type the altar asks for and reports as sacrificed; negative means no type is chosen.
     */
    int sacrificeType;
    /**
     * Reused list for setRecipePlate, so no new list is built on each change.
     */
    ArrayList<Integer> tempList;
    PosMapLooper<AltarPlanet> looperOnEnabled, looperOnDisabled;
    private final float sectorSize;
    public static final float REACH_RADIUS = GraphicsYio.width * 0.6f;
    public static final int FUEL_MINERAL_TYPE = 9; // bone
    /**
     * One burned bone buys 45 drain steps. For example, a bone burned at fuel 0 sets fuel to 45,
     * so the buff lasts 45 repeatEatFuel actions before another bone is needed.
     */
    public static final int FULL_FUEL = 45;


    public AltarPlanet(GameController gameController, int id) {
        // One request slot for each normal mineral type; initRequestsAndTypes fills in the types.
        super(gameController, MineralType.normalMineralTypes.length);
        sectorIndex = new PmSectorIndex();
        sectorSize = gameController.planetsManager.posMapPlanets.sectorSize;
        fuel = 0;
        buffActive = false;
        sacrificeType = -1; // none
        tempList = new ArrayList<>();
        tempList.add(FUEL_MINERAL_TYPE);
        // Until a sacrifice type is set, the recipe plate shows the bone fuel type.
        setRecipePlate(tempList, -1);
        initRepeats();
        initLoopers();
    }


    private void initLoopers() {
        // Number of sectors to scan around the altar: PowerStation.REACH_RADIUS divided by the
        // sector size, rounded down, plus one.
        int nearbySectors = (int) (PowerStation.REACH_RADIUS / sectorSize) + 1;
        // Both loopers visit the same nearby sectors and apply the same filter, so each enable and
        // the disable after it touch the same set of planets.
        looperOnEnabled = new PosMapLooper<AltarPlanet>(this, nearbySectors) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objectsList) {
                Planet planet;
                for (PosMapObjectYio object : objectsList) {
                    planet = (Planet) object;
                    if (!isPlanetValidForLoop(planet)) continue;
                    planet.increaseAltarBuffCount();
                }
            }
        };
        looperOnDisabled = new PosMapLooper<AltarPlanet>(this, nearbySectors) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objectsList) {
                Planet planet;
                for (PosMapObjectYio object : objectsList) {
                    planet = (Planet) object;
                    if (!isPlanetValidForLoop(planet)) continue;
                    planet.decreaseAltarBuffCount();
                }
            }
        };
    }


    private void checkToSpawnBone() {
        // Bones appear only under the blessingFountain rule, and only while there is room to store
        // them.
        if (!GameRules.blessingFountain) return;

        if (!canFitMoreMinerals()) return;

        MineralFactory.createMineral(gameController, FUEL_MINERAL_TYPE, this);
    }


    private boolean isPlanetValidForLoop(Planet planet) {
        if (!planet.isDefensive()) return false;
        // The slack of one sector size added to REACH_RADIUS widens the range a little beyond the
        // reach radius.
        if (distanceTo(planet) > REACH_RADIUS + sectorSize) return false;
        return true;
    }


    private void initRepeats() {
        repeatCheckForSacrifice = new RepeatYio<AltarPlanet>(this, 200) {
            @Override
            public void performAction() {
                parent.checkForSacrifice();
            }
        };

        repeatEatFuel = new RepeatYio<AltarPlanet>(this, 60) {
            @Override
            public void performAction() {
                parent.eatFuel();
            }
        };

        repeatCheckToSpawnBone = new RepeatYio<AltarPlanet>(this, 180) {
            @Override
            public void performAction() {
                parent.checkToSpawnBone();
            }
        };
    }


    private void resetFuel() {
        fuel = FULL_FUEL;
        updateBuffStatus();
    }


    private boolean hasFuel() {
        return fuel > 0;
    }


    private void eatFuel() {
        // Once the fuel is empty, draining stops. Only addStoredMineral can light the altar again,
        // through checkToRefuel.
        if (fuel <= 0) return;

        fuel--;
        // Refuelling happens before the zero check. If a bone is in storage when fuel drops from 1
        // to 0, fuel goes straight back to 45 and the buff never turns off.
        checkToRefuel();

        // The buff is rechecked only on the step that empties the fuel, so steps that leave fuel
        // above zero cause no looper pass.
        if (fuel == 0) {
            updateBuffStatus();
        }
    }


    private void checkToRefuel() {
        // Bones are burned only when the fuel is empty, so a full altar keeps its stored bones for
        // later.
        if (hasFuel()) return;

        if (storedMinerals.size() < 1) return;

        Mineral fuelMineral = getFuelMineral();
        if (fuelMineral == null) return;

        burnMineral(fuelMineral);
        // The refuel is reported to the scenario as event 4, with the burned bone as its payload.
        gameController.scenario.notifyAboutEvent(4, fuelMineral);
        startSlowEffect();
        resetFuel();
    }


    private Mineral getFuelMineral() {
        Mineral mineral;
        // The scan runs backward, so the bone nearest the end of the list is burned first. Unlike
        // the sacrifice search, it does not check the owner.
        for (int i = storedMinerals.size() - 1; i >= 0; i--) {
            mineral = storedMinerals.get(i);
            if (mineral.isNot(FUEL_MINERAL_TYPE)) continue;
            return mineral;
        }
        return null;
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        boolean added = super.addStoredMineral(mineral);
        if (!added) return false;
        // A mineral that arrives at an empty altar is checked at once, so a delivered bone lights
        // the buff without waiting for the fuel timer.
        checkToRefuel();
        return true;
    }


    @Override
    protected void initRequestsAndTypes() {
        // The request types are the normal mineral types in the same order, which lets
        // setRequestByType find a slot by mineral type.
        System.arraycopy(MineralType.normalMineralTypes, 0, requestTypes, 0, requestTypes.length);
        resetRequests();
    }


    private void resetRequests() {
        for (int i = 0; i < requests.length; i++) {
            setRequest(i, 0);
        }
        // The default demand is two bones as fuel, with no other mineral requested.
        setRequestByType(FUEL_MINERAL_TYPE, 2);
    }


    @Override
    protected void initParticles() {
        super.initParticles();
        // Eight particles are spaced 2π/8 ≈ 0.785 rad apart. Their distance starts at 0 and is set
        // to radius * 1.1 in initRadius.
        int n = 8;
        double angleIncrement = (2 * Math.PI) / n;
        double currentAngle = 0;
        DecorationParticle decorationParticle;
        for (int i = 0; i < n; i++) {
            decorationParticle = new DecorationParticle(this);
            decorationParticle.polarPosition.set(0, currentAngle);
            decorationParticle.setRadius(GraphicsYio.width * 0.007);
            Yio.addToEndByIterator(particles, decorationParticle);
            currentAngle += angleIncrement;
        }
    }


    @Override
    public void move() {
        super.move();
        repeatCheckForSacrifice.move();
        repeatCheckToSpawnBone.move();

        // In the editor, fuel is never consumed, so once the buff is lit it stays on.
        if (gameController.gameMode != GameMode.EDITOR) {
            repeatEatFuel.move();
        }
    }


    @Override
    protected void moveParticles() {
        // The planet turns one way while its particle ring turns the other way. The parent
        // particle motion is not called.
        angle -= 0.005;

        for (DecorationParticle dp : particles) {
            dp.polarPosition.y += 0.004;
            dp.move();
        }
    }


    private void checkForSacrifice() {

        // Each check burns at most one mineral, so sacrifices proceed one per
        // repeatCheckForSacrifice action.
        if (storedMinerals.size() == 0) return;

        Mineral firstReservedMineral = getFirstReservedMineral();
        if (firstReservedMineral == null) return;

        // Any mineral this altar owns is burned, whether or not it matches sacrificeType, except
        // bones kept for fuel. Only a matching type reports event 1.
        burnMineral(firstReservedMineral);
        if (firstReservedMineral.getType() == sacrificeType) {
            gameController.scenario.notifyAboutEvent(1, firstReservedMineral);
        }
        startSlowEffect();
    }


    private Mineral getFirstReservedMineral() {
        for (Mineral m : storedMinerals) {
            // Only minerals owned by this altar count as reserved. Stored minerals with another
            // owner are skipped, and bones stay as fuel unless bones are the sacrifice type.
            if (m.getOwner() != this) continue;
            if (m.getType() == FUEL_MINERAL_TYPE && sacrificeType != FUEL_MINERAL_TYPE) continue;
            return m;
        }
        return null;
    }


    /**
     * Finds every sacrifice goal for this altar's mineral type and forces a completion check. The
     * altar switches itself off when a matching goal is complete.
     */
    private void checkToDeactivate() {
        ArrayList<AbstractGoal> goals = gameController.scenario.getGoals();
        GoalSacrificeMinerals gsm;
        for (AbstractGoal g : goals) {
            if (!(g instanceof GoalSacrificeMinerals)) continue;
            gsm = (GoalSacrificeMinerals) g;
            if (gsm.getSacrificeMineralType() != getSacrificeType()) continue;
            g.checkCompletion();
            if (g.isComplete()) {
                setActive(false);
            }
        }
    }


    @Override
    protected void onActivated() {
        updateBuffStatus();
    }


    @Override
    protected void onDeactivated() {
        updateBuffStatus();
        // Unowned minerals in the request queue that were still headed here are released for other
        // requesters. The scan runs backward over the list.
        cancelApplicants();
    }


    private void cancelApplicants() {
        ArrayList<Mineral> minerals = RequestQueue.getInstance().minerals;
        Mineral mineral;
        for (int i = minerals.size() - 1; i >= 0; i--) {
            mineral = minerals.get(i);
            if (!mineral.hasApplicant()) continue;
            if (mineral.isOwned()) continue;
            if (mineral.getApplicant() != this) continue;
            mineral.resetApplicant();
        }
    }


    public void updateBuffStatus() {
        // An inactive altar never shows the buff, whatever fuel it holds.
        if (!active) {
            setBuffActive(false);
            return;
        }

        setBuffActive(fuel > 0);
    }


    public void setBuffActive(boolean buffActive) {
        // This guard keeps the counts on nearby planets paired: each increase is followed by
        // exactly one decrease, and setting the same state twice changes nothing.
        if (this.buffActive == buffActive) return;

        this.buffActive = buffActive;
        if (buffActive) {
            onBuffEnabled();
        } else {
            onBuffDisabled();
        }
    }


    public boolean isBuffActive() {
        return buffActive;
    }


    private void onBuffEnabled() {
        // The sector is recomputed from the current position before each pass, so the pass is
        // centred where the altar is now.
        updateSectorIndex();
        looperOnEnabled.forNearbySectors(gameController.planetsManager.posMapPlanets, sectorIndex);
    }


    private void onBuffDisabled() {
        updateSectorIndex();
        looperOnDisabled.forNearbySectors(gameController.planetsManager.posMapPlanets, sectorIndex);
    }


    private void updateSectorIndex() {
        gameController.planetsManager.posMapPlanets.transformCoorToIndex(position, sectorIndex);
    }


    @Override
    protected void initRadius() {
        super.initRadius();

        for (DecorationParticle dp : particles) {
            dp.polarPosition.x = radius * 1.1f;
        }
    }


    @Override
    protected void initType() {
        type = 11;
    }


    @Override
    public String getNameKey() {
        return "altar";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_altar";
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.022f;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        // Deletion is allowed unless the bonesDisabled rule is set.
        return !GameRules.bonesDisabled;
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {

    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.08f;
    }


    @Override
    protected boolean areRequestsMutable() {
        return true;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 1;
    }


    @Override
    public void onBuilt() {
        // Reported to the scenario as event 13, with this altar as the payload.
        gameController.scenario.notifyAboutEvent(13, this);
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeAltar();
    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    public void setSacrificeType(int sacrificeType) {
        this.sacrificeType = sacrificeType;
        // Old requests are cleared before the new type is requested. A negative type leaves them
        // cleared and the recipe plate unchanged.
        clearRequests();
        if (this.sacrificeType < 0) return;
        // The altar asks for five minerals of the chosen type and shows that type on its recipe
        // plate.
        setRequestByType(this.sacrificeType, 5);
        tempList.clear();
        tempList.add(this.sacrificeType);
        setRecipePlate(tempList, -1);
    }


    public int getSacrificeType() {
        return sacrificeType;
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderDefenseDecoration;
    }


    @Override
    protected void onClicked() {
        super.onClicked();
        gameController.planetsManager.showBuffAreas(BuffViewType.altar);
    }


    @Override
    public void saveTo(NodeYio<String, String> nodeYio) {
        super.saveTo(nodeYio);
        // Only the fuel is added to the save; the buff state is rebuilt from it on load.
        nodeYio.addChild("fuel", fuel);
    }


    @Override
    public void loadFrom(NodeYio<String, String> nodeYio) {
        super.loadFrom(nodeYio);
        fuel = nodeYio.getChild("fuel").getIntValue();
        // This reapplies the buff to nearby planets from the loaded fuel and the active flag.
        updateBuffStatus();
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public String toString() {
        return "[" + getUniqueMemoryId() + ": " + getClass().getSimpleName() + ", fuel=" + fuel + "]";
    }


    @Override
    public void showPlanetInConsole() {
        super.showPlanetInConsole();
        System.out.println("* Sacrifice mineral: " + Mineral.getName(sacrificeType));
    }


    @Override
    public void onDeath() {
        super.onDeath();
        // The buff is switched off first, so nearby planets lose this altar's count before the
        // death is reported as event 12.
        setBuffActive(false);
        gameController.scenario.notifyAboutEvent(12, this);
    }


    @Override
    public float getReachRadius() {
        return REACH_RADIUS;
    }

}
