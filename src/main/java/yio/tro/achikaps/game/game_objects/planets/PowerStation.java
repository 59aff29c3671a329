/*
 * Runs a small building that burns one fuel mineral type and shows lightning while powered. Each
 * move (outside the editor) drives a repeat that takes one unit of fuel. When fuel is empty or the
 * station is inactive, checkToRefuel burns a stored fuel mineral and refills to FULL_FUEL;
 * otherwise checkToDeactivate switches the station off. Minerals arrive through addStoredMineral,
 * which also runs the refuel check. Adding a link places the station beside the linked planet and
 * fixes the lightning segment, whose particles a second repeat spawns from moveParticles. The fuel
 * count is saved and restored with the planet.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipePowerStation;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class PowerStation extends RequesterPlanet {

    /**
     * Every accepted mineral is converted to this type in addStoredMineral. It is also the only
     * type acceptsMineral allows and the only type requested.
     */
    public static final int FUEL_MINERAL_TYPE = 7;
    /**
     * Fuel units granted by burning one mineral; eatFuel removes one unit per repeatEatFuel
     * action, so a full load lasts 30 such actions.
     */
    public static final int FULL_FUEL = 30;
    /**
     * Particles per burst, each placed at the centre of one equal slice of the lightning segment
     * (see launchLightning).
     */
    public static final int PARTICLES_IN_ONE_LIGHTNING = 8;
    /**
     * Fixed reach returned by getReachRadius, scaled from screen width rather than from the planet
     * radius.
     */
    public static final float REACH_RADIUS = GraphicsYio.width * 0.9f;
    /**
     * Remaining fuel; at zero the next refuel check may burn a stored mineral, and otherwise the
     * station is deactivated.
     */
    int fuel;
    /**
     * Endpoints of the lightning segment, recomputed by updateLightningPoints each time a link
     * places the station.
     */
    public PointYio lightningStart;
    public PointYio lightningFinish;
    RepeatYio<PowerStation> repeatLaunchLightning;
    RepeatYio<PowerStation> repeatEatFuel;


    public PowerStation(GameController gameController) {
        super(gameController, 1);
        lightningStart = new PointYio();
        lightningFinish = new PointYio();
        // At construction fuel still holds the int default 0, so resetFuel can activate the
        // station before filling it.
        resetFuel();
        initRepeats();
    }


    private void resetFuel() {
        // Activation is tied to an empty tank, so a caller that needs reactivation must zero fuel
        // before calling this.
        if (!hasFuel() && !active) {
            setActive(true);
        }
        fuel = FULL_FUEL;
    }


    private boolean hasFuel() {
        return fuel > 0;
    }


    private void initRepeats() {
        // The repeats get periods 300 and 60; this one is advanced from moveParticles, and each
        // time it fires it launches one lightning burst.
        repeatLaunchLightning = new RepeatYio<PowerStation>(this, 300) {
            @Override
            public void performAction() {
                parent.launchLightning();
            }
        };

        // Advanced only from move(), which skips it in editor mode.
        repeatEatFuel = new RepeatYio<PowerStation>(this, 60) {
            @Override
            public void performAction() {
                parent.eatFuel();
            }
        };
    }


    @Override
    public void initMineralsLimit() {
        // One stored mineral at a time; isRequestCheckListFull also compares against this, so a
        // single request check fills the list.
        mineralsLimit = 1;
    }


    @Override
    protected void initType() {
        type = 17;
    }


    @Override
    public void onBuilt() {
        // Registers with the electricity map; onDeath performs the matching removal.
        gameController.planetsManager.electricityMap.onPowerStationAdded(this);
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public void onDeath() {
        gameController.planetsManager.electricityMap.onPowerStationRemoved(this);
    }


    @Override
    public void addLink(Link link) {
        super.addLink(link);

        // Every added link repositions the station, always from the first link in adjoinedLinks,
        // so later links do not move it away from the first linked building.
        onLinkSet();
    }


    @Override
    protected void updateViewRadius() {
        viewRadius = viewFactor.get() * 2.5f * radius;
    }


    private void onLinkSet() {
        Planet linkedBuilding = adjoinedLinks.get(0).getOpposite(this);
        angle = (float) linkedBuilding.angleTo(this);
        position.setBy(linkedBuilding.position);
        // Places the centre just outside the linked planet, at its radius plus 1.5 own radii along
        // the direction from it to this station. For example, radius 20 and own radius 4 give a
        // distance of 26 from its centre.
        position.relocateRadial(linkedBuilding.getRadius() + 1.5 * getRadius(), angle);
        // angle is stored a quarter turn behind the outward direction; updateLightningPoints adds
        // π/2 back to recover it.
        angle -= Math.PI / 2;
        updateLightningPoints();
    }
    
    
    public void launchLightning() {
        // With 8 particles the fractions are 0.0625, 0.1875, … 0.9375, the centres of eight equal
        // slices, so no particle sits exactly on an endpoint.
        for (double i = 0; i < PARTICLES_IN_ONE_LIGHTNING; i++) {
            launchParticle((i + 0.5d) / PARTICLES_IN_ONE_LIGHTNING);
        }
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        // A mineral the parent rejects is returned as false and left untouched.
        if (!super.addStoredMineral(mineral)) return false;
        // Any accepted mineral becomes fuel. The refuel check that follows lets an empty or
        // inactive station burn it at once.
        if (mineral.getType() != FUEL_MINERAL_TYPE) {
            mineral.setType(FUEL_MINERAL_TYPE);
        }
        checkToRefuel();
        return true;
    }


    private void eatFuel() {
        // At zero this returns before any check, so an empty station is refilled only when a
        // mineral arrives through addStoredMineral.
        if (fuel <= 0) return;
        fuel--;
        // Refuel runs before deactivation. For example, fuel 1 drops to 0, a stored fuel mineral
        // (if present) is burned and fuel becomes 30, so checkToDeactivate keeps the station on;
        // with no mineral it switches off.
        checkToRefuel();
        checkToDeactivate();
    }


    @Override
    public void move() {
        super.move();

        // Fuel is not consumed in the editor.
        if (gameController.gameMode == GameMode.EDITOR) return;

        repeatEatFuel.move();
    }


    private void checkToDeactivate() {
        if (!active) return;
        if (hasFuel()) return;
        setActive(false);
    }


    private void checkToRefuel() {
        // Skips only while the station is both fuelled and active, so a partly filled but inactive
        // station can still burn a mineral.
        if (hasFuel() && active) return;
        if (storedMinerals.size() < 1) return;
        Mineral fuelMineral = getFuelMineral();
        if (fuelMineral == null) return;
        burnMineral(fuelMineral);
        gameController.scenario.notifyAboutEvent(4, fuelMineral);
        startSlowEffect();
        // Zeroing fuel makes resetFuel's hasFuel test fail, so an inactive station is reactivated
        // before fuel is refilled to FULL_FUEL.
        fuel = 0;
        resetFuel();
    }


    private Mineral getFuelMineral() {
        // Returns the first stored fuel mineral in list order, or null when none is fuel.
        for (Mineral mineral : storedMinerals) {
            if (mineral.getType() == PowerStation.FUEL_MINERAL_TYPE) {
                return mineral;
            }
        }

        return null;
    }


    @Override
    protected void onClicked() {
        super.onClicked();

        // just to activate area view when you click on this planet
        gameController.planetsManager.showBuffAreas(BuffViewType.electricity);
    }


    private void launchParticle(double fraction) {
        DecorationParticle particle = getNextParticle();
        // Linear interpolation between the two endpoints; fraction 0.5 gives the midpoint of the
        // segment.
        particle.viewPosition.set(lightningStart.x + fraction * (lightningFinish.x - lightningStart.x), lightningStart.y + fraction * (lightningFinish.y - lightningStart.y));
        particle.factorYio.setValues(1, 0);
        // The size factor runs from 1 down to 0, and moveParticles multiplies it into viewRadius
        // to shrink the particle.
        particle.factorYio.destroy(0, 0.3);
        particle.viewRadius = particle.radius;
        // Drift per move is 0.02 to 0.04 of the particle radius, in a random direction.
        double speedModule = (YioGdxGame.random.nextDouble() * 0.02 + 0.02) * particle.radius;
        double speedAngle = Yio.getRandomAngle();
        particle.speed.set(0, 0);
        particle.speed.relocateRadial(speedModule, speedAngle);
    }


    private DecorationParticle getNextParticle() {
        // Reuses the first invisible particle. A new one is created and kept only when all are
        // visible, so the pool grows to the peak number in flight.
        for (DecorationParticle particle : particles) {
            if (particle.isVisible()) continue;
            return particle;
        }
        DecorationParticle particle = new DecorationParticle(this);
        particle.setRadius(GraphicsYio.width * 0.0025);
        Yio.addByIterator(particles, particle);
        return particle;
    }


    @Override
    protected void moveParticles() {
        // Lightning bursts are timed here, alongside particle movement, so they also run only
        // while particles are being moved.
        repeatLaunchLightning.move();

        for (DecorationParticle particle : particles) {
            // Only visible particles shrink and drift; invisible ones stay pooled for
            // getNextParticle.
            if (!particle.isVisible()) continue;
            particle.factorYio.move();
            particle.viewRadius = particle.factorYio.get() * particle.radius;
            particle.viewPosition.x += particle.speed.x;
            particle.viewPosition.y += particle.speed.y;
        }
    }
    

    private void updateLightningPoints() {
        // directionAngle is the outward direction from the linked planet: angle plus the quarter
        // turn removed in onLinkSet.
        double directionAngle = angle + Math.PI / 2;
        lightningStart.setBy(position);
        // Both endpoints sit 1.75 radii outward, then one radius to either side. This gives a
        // segment two radii long, perpendicular to the outward direction; radius 4 puts the
        // endpoints 7 out and 4 to each side.
        lightningStart.relocateRadial(radius * 1.75d, directionAngle);
        lightningStart.relocateRadial(radius, directionAngle + Math.PI / 2);
        lightningFinish.setBy(position);
        lightningFinish.relocateRadial(radius * 1.75d, directionAngle);
        lightningFinish.relocateRadial(radius, directionAngle - Math.PI / 2);
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public void onNearbyPlanetDeleted(Planet removedPlanet) {
        // Any deleted nearby planet kills the station, whichever planet it was.
        kill();
    }


    @Override
    protected void initRequestsAndTypes() {
        // A single request slot asking for one fuel mineral.
        requestTypes[0] = FUEL_MINERAL_TYPE;
        setRequest(0, 1);
    }


    @Override
    public float getReachRadius() {
        return REACH_RADIUS;
    }


    @Override
    protected boolean isRequestCheckListFull() {
        // Full once the number of checks reaches mineralsLimit, which is 1 here.
        return requestChecks.size() >= mineralsLimit;
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {

    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public boolean isWalkable() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "power_station";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_power_station";
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderPowerStationDecoration;
    }


    @Override
    public boolean acceptsMineral(int mineralType) {
        return mineralType == FUEL_MINERAL_TYPE;
    }


    @Override
    protected boolean canRequestMinerals() {
        return true;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 0.5f;
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.025f;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.007f;
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        // Stored under "fuel" and read back by loadFrom.
        node.addChild("fuel", Integer.valueOf(fuel));
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);
        fuel = node.getChild("fuel").getIntValue();
        // Restores the inactive state of a station saved empty; a fuelled one keeps whatever
        // active state the parent load set.
        checkToDeactivate();
    }


    @Override
    public void setActive(boolean active) {
        this.active = active;
        updateDeactivationFactor();
        // Deactivation zeroes every particle's viewRadius so a burst in progress disappears at
        // once.
        if (!active) {
            for (DecorationParticle particle : particles) {
                particle.viewRadius = 0;
            }
        }
    }


    @Override
    public String toString() {
    	return "[" + getUniqueMemoryId() + ": " + getClass().getSimpleName() +
                ", fuel=" + fuel + "]";
    }


    public void setFuel(int fuel) {
        // As in loadFrom, setting fuel here can only switch the station off, never on.
        this.fuel = fuel;
        checkToDeactivate();
    }


    @Override
    public Recipe getRecipe() {
        // Returns a new recipe object on each call; RecipesManager caches one per planet type.
        return new RecipePowerStation();
    }
}
