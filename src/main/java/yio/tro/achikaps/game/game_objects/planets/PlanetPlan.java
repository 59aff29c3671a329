/*
 * Models a planned building that drifts into a legal spot around a parent planet before it is
 * built. Each move tick drives the repeat counters: a collision pass every 5 ticks refreshes the
 * nearby planet and plan lists every 10th pass. It then pushes the plan out of other bodies, pulls
 * it back into the parent's build range and reruns the readiness checks every 5th pass. While the
 * plan is not ready and GameRules.plansDestroyable is on, a 180-tick countdown runs that ends by
 * marking it gonnaBeDeleted. parentPlanet must be set before move, saveTo or the placement methods
 * run, since each of them dereferences it.
 */
package yio.tro.achikaps.game.game_objects.planets;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.LinkPlan;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.info_plates.RecipePlate;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class PlanetPlan extends Planet{

    /**
     * Clearance kept from other bodies, radius times the sample's multiplier; radius 30 with
     * multiplier 4 gives 120.
     */
    protected float intimateDistance;
    ArrayList<Planet> nearbyPlanets;
    PosMapLooper looperAddNearbyPlanets, looperAddNearbyPlans;
    PmSectorIndex sectorIndex;
    public boolean readyToBuild;
    RepeatYio<PlanetPlan> repeatCollision, repeatCheckToDestroy, repeatUpdateNearbyObjects, repeatCheckPlacementCorrect;
    /**
     * imaginaryPlanet is a probe that checkWayToParent moves along the path to the parent; only
     * its position is used, overlap is tested with this plan's own radius.
     */
    Planet parentPlanet, imaginaryPlanet;
    /**
     * Step length for every push and pull, 2% of screen width, e.g. 21.6 on a 1080-wide screen.
     */
    double pushDistance;
    /**
     * checkToStartEffect is cleared the first time move sees the plan ready, so startEffect runs
     * once.
     */
    boolean checkToStartEffect, gonnaBeDeleted;
    ArrayList<PlanetPlan> nearbyPlans;


    public PlanetPlan(GameController gameController, int type) {
        super(gameController);

        setType(type);
        // This runs before initRepeats, which is why setReadyToBuild null-checks
        // repeatCheckToDestroy.
        setReadyToBuild(false);
        nearbyPlanets = new ArrayList<>();
        nearbyPlans = new ArrayList<>();
        sectorIndex = new PmSectorIndex();
        pushDistance = 0.02f * Gdx.graphics.getWidth();
        checkToStartEffect = true;
        gonnaBeDeleted = false;

        updateIntimateDistance();
        imaginaryPlanet = new InvisibleLinkPlanet(null);

        initLoopers();
        initRepeats();
        onResultTypeSet();
    }


    /**
     * Collisions and deletion are counted in move ticks, while the neighbour refresh and readiness
     * recheck are moved from performCollisions, so their periods count collision passes.
     */
    private void initRepeats() {
        repeatCollision = new RepeatYio<PlanetPlan>(this, 5) {
            @Override
            public void performAction() {
                parent.performCollisions();
            }
        };

        repeatCheckToDestroy = new RepeatYio<PlanetPlan>(this, 180) {
            @Override
            public void performAction() {
                parent.setGonnaBeDeleted(true);
            }
        };

        repeatUpdateNearbyObjects = new RepeatYio<PlanetPlan>(this, 10, 0) {
            @Override
            public void performAction() {
                parent.updateNearbyObjects();
            }
        };

        repeatCheckPlacementCorrect = new RepeatYio<PlanetPlan>(this, 5, 0) {
            @Override
            public void performAction() {
                parent.updateReadyToBuild();
            }
        };
    }


    private void initLoopers() {
        looperAddNearbyPlanets = new PosMapLooper<PlanetPlan>(this, 2) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objectYios) {
                parent.addToNearbyPlanets(objectYios);
            }
        };

        looperAddNearbyPlans = new PosMapLooper<PlanetPlan>(this, 2) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objectYios) {
                parent.addToNearbyPlans(objectYios);
            }
        };
    }


    private void onResultTypeSet() {
        initRadius();
        updateMaxDistance();
    }


    /**
     * Neighbours are refreshed before any push so pushes use current lists; the parent pull and
     * too-close correction come after the pushes so the parent constraints are applied last, and
     * readiness is judged only after all moves.
     */
    void performCollisions() {
        repeatUpdateNearbyObjects.move();

        for (Planet nearbyPlanet : nearbyPlanets) {
            pushAwayFrom(nearbyPlanet);
        }

        for (PlanetPlan nearbyPlanPlanet : nearbyPlans) {
            collideWithPlanetPlan(nearbyPlanPlanet);
        }

        pullBackToParent();
        checkForStupidSituations();
        repeatCheckPlacementCorrect.move();
    }


    private void updateNearbyObjects() {
        updateNearbyPlanets();
        updateNearbyPlans();
    }


    /**
     * If the plan ends inside its parent's clearance it is placed on the same bearing at parent
     * radius plus the midpoint of intimateDistance and maxBuildDistance; radius 30, 120 and 350
     * give 265 from the parent's centre, which is neither too close nor too far.
     */
    private void checkForStupidSituations() {
        if (parentPlanet == this) return;
        if (!isTooCloseTo(parentPlanet)) return;

        double angle = parentPlanet.angleTo(this);
        position.setBy(parentPlanet.position);
        position.relocateRadial(parentPlanet.getRadius() + (intimateDistance + maxBuildDistance) / 2, angle);
    }


    /**
     * The gap closes by one pushDistance per pass, so a plan far out of range returns over several
     * passes instead of snapping back.
     */
    private void pullBackToParent() {
        if (!isTooFarFrom(parentPlanet)) return;

        double angle = angleTo(parentPlanet);
        position.relocateRadial(pushDistance, angle);
    }


    /**
     * Separation is split unevenly: this plan steps back half a push, or a tenth if the other is
     * its child, while the other goes a full push, or a tenth if it is this plan's parent, so
     * parents in a chain barely move.
     */
    void collideWithPlanetPlan(PlanetPlan otherPlanet) {
        if (otherPlanet == this) return;

        if (!isTooCloseTo(otherPlanet)) return;

        double angle = angleTo(otherPlanet);

        if (otherPlanet.parentPlanet == this) {
            position.relocateRadial(-pushDistance / 10, angle);
        } else {
            position.relocateRadial(-pushDistance / 2, angle);
        }

        if (otherPlanet == this.parentPlanet) {
            otherPlanet.position.relocateRadial(pushDistance / 10, angle);
        } else {
            otherPlanet.position.relocateRadial(pushDistance, angle);
        }

        // Only plans already marked ready are rechecked here, so a collision can revoke readiness
        // at once while granting it waits for the periodic check.
        if (readyToBuild) {
            updateReadyToBuild();
        }

        if (otherPlanet.readyToBuild) {
            otherPlanet.updateReadyToBuild();
        }
    }


    /**
     * After a direct placement readiness is rechecked only if it was set, and attached link plans
     * are told to refresh.
     */
    public void jumpToPosition(PointYio newPosition) {
        position.setBy(newPosition);
        if (readyToBuild) {
            updateReadyToBuild();
        }
        notifyConnectedLinkPlans();
    }


    /**
     * Link plans that also touch this plan's parent are skipped; only links to other planets get
     * onConnectedPlanetPlanRelocated.
     */
    private void notifyConnectedLinkPlans() {
        ArrayList<LinkPlan> linkPlans = gameController.planetsManager.linkPlans;
        for (LinkPlan linkPlan : linkPlans) {
            if (!linkPlan.isConnectedTo(this)) continue;
            if (linkPlan.isConnectedTo(parentPlanet)) continue;

            linkPlan.onConnectedPlanetPlanRelocated();
        }
    }


    @Override
    public void move() {
        super.move();
        repeatCollision.move();

        // The deletion countdown advances only while the plan is not ready; setReadyToBuild
        // rewinds it to 180.
        if (!readyToBuild && GameRules.plansDestroyable) {
            repeatCheckToDestroy.move();
        }

        // Keeps this plan's entry in the plans position map in step with its position so other
        // plans find it as a neighbour.
        gameController.planetsManager.posMapPlans.updateObjectPos(this);

        if (checkToStartEffect && readyToBuild) {
            checkToStartEffect = false;
            startEffect();
        }
    }


    /**
     * Checks run in this order and the first failure sets not-ready: clearance from nearby built
     * planets, clearance from nearby plans, range to the parent, a free path to the parent, level
     * bounds, then grid distance when the grid is on. Neighbours are taken from the lists as last
     * refreshed.
     */
    public void updateReadyToBuild() {
        for (Planet nearbyPlanet : nearbyPlanets) {
            if (!isTooCloseTo(nearbyPlanet)) continue;

            setReadyToBuild(false);
            return;
        }


        for (PlanetPlan nearbyPlanPlanet : nearbyPlans) {
            if (!isTooCloseTo(nearbyPlanPlanet)) continue;

            setReadyToBuild(false);
            return;
        }

        if (isTooFarFrom(parentPlanet)) {
            setReadyToBuild(false);
            return;
        }

        if (!checkWayToParent()) {
            setReadyToBuild(false);
            return;
        }

        if (!isInsideLevelBounds()) {
            setReadyToBuild(false);
            return;
        }

        if (GameRules.gridEnabled && gameController.gridManager.isTooFarFromGrid(this)) {
            setReadyToBuild(false);
            return;
        }

        setReadyToBuild(true);
    }


    /**
     * Samples points on the line from the parent's centre to this plan, starting one plan radius
     * inside this plan's centre and stepping inward by one radius while above parent radius plus
     * 1.01 radii. At each point a disk of this plan's radius must not overlap any nearby planet or
     * plan except the parent, invisible link planets and itself. Example: parent radius 30, plan
     * radius 10, centres 100 apart: samples at 90, 80, 70, 60 and 50, then 40 is not above 40.1
     * and the path counts as clear.
     */
    private boolean checkWayToParent() {
        double angle = parentPlanet.angleTo(this);
        double distance = parentPlanet.distanceTo(this) - radius;
        while (distance > parentPlanet.getRadius() + radius * 1.01) {
            imaginaryPlanet.setPosition(parentPlanet.position.x + distance * Math.cos(angle), parentPlanet.position.y + distance * Math.sin(angle));

            for (Planet nearbyPlanet : nearbyPlanets) {
                if (nearbyPlanet instanceof InvisibleLinkPlanet) continue;
                if (nearbyPlanet == parentPlanet) continue;
                if (imaginaryPlanet.distanceTo(nearbyPlanet) < radius + nearbyPlanet.getRadius()) return false;
            }

            for (PlanetPlan nearbyPlanPlanet : nearbyPlans) {
                if (nearbyPlanPlanet == parentPlanet) continue;
                if (nearbyPlanPlanet == this) continue;
                if (imaginaryPlanet.distanceTo(nearbyPlanPlanet) < radius + nearbyPlanPlanet.radius) return false;
            }

            distance -= radius;
        }

        return true;
    }


    /**
     * Setting true, or changing a ready plan, rewinds the deletion countdown to 180; repeated
     * false on a plan that is not ready leaves the countdown running.
     */
    private void setReadyToBuild(boolean value) {
        if (this.readyToBuild || value) {
            if (repeatCheckToDestroy != null) {
                repeatCheckToDestroy.setCountDown(180);
            }
        }

        this.readyToBuild = value;
    }


    public void setGonnaBeDeleted(boolean gonnaBeDeleted) {
        this.gonnaBeDeleted = gonnaBeDeleted;
    }


    public boolean isGonnaBeDeleted() {
        return gonnaBeDeleted;
    }


    protected void updateIntimateDistance() {
        setIntimateDistance(gameController.sampleManager.getSample(type).getIntimateDistanceMultiplier());
    }


    private void setIntimateDistance(float k) {
        intimateDistance = radius * k;
    }


    @Override
    protected void initRadius() {
        radius = gameController.sampleManager.getSample(type).defaultRadius;
    }


    /**
     * Walks the plan outward from the parent in steps of a tenth of the parent's radius, starting
     * just past the clearance, runs a collision pass at each step and rereads the bearing so
     * bodies met on the way swing it around the parent. Example: parent radius 30,
     * intimateDistance 120, original distance 200: the walk starts at 150.3 and steps by 3 until
     * it passes 200.
     */
    public void initialWalkToRealPosition() {
        PointYio fixedPosition = new PointYio();
        fixedPosition.setBy(position);
        double angle = parentPlanet.angleTo(this);
        double distance = parentPlanet.distanceTo(this);
        double currentDist = intimateDistance + parentPlanet.getRadius() * 1.01;
        // A plan parent has its own clearance, so the start is 1.01 times this plan's clearance
        // plus the parent plan's clearance, without the parent radius.
        if (parentPlanet instanceof PlanetPlan) {
            PlanetPlan linkPlanet = (PlanetPlan) parentPlanet;
            currentDist = intimateDistance * 1.01 + linkPlanet.intimateDistance;
        }
        double step = parentPlanet.getRadius() * 0.1;

        while (currentDist < distance) {
            angle = parentPlanet.angleTo(this);
            position.set(parentPlanet.position.x + currentDist * Math.cos(angle), parentPlanet.position.y + currentDist * Math.sin(angle));
            performCollisions();
            currentDist += step;
        }

        // Only the bearing is kept from the walk; the distance goes back to the one measured
        // before it.
        position.set(parentPlanet.position.x + distance * Math.cos(angle), parentPlanet.position.y + distance * Math.sin(angle));
    }


    protected void updateMaxDistance() {
        maxBuildDistance = gameController.sampleManager.getSample(type).maxBuildDistance;
    }


    @Override
    public boolean canBeConnectedWithLink() {
        return type != PlanetType.POWER_STATION;
    }


    /**
     * Against another plan the smaller of the two clearances applies; against built planets this
     * plan's own clearance and fastDistanceTo are used. Example: clearances 120 and 80, other
     * radius 20: closer than 100 is too close.
     */
    private boolean isTooCloseTo(Planet planet) {
        if (planet instanceof PlanetPlan) {
            PlanetPlan planetPlan = (PlanetPlan) planet;
            return distanceTo(planet) < Math.min(intimateDistance, planetPlan.intimateDistance) + planet.getRadius();
        }
        return fastDistanceTo(planet) < intimateDistance + planet.getRadius();
    }


    /**
     * Range is measured from the parent's surface: centre distance minus its radius must not
     * exceed maxBuildDistance.
     */
    private boolean isTooFarFrom(Planet planet) {
        return distanceTo(planet) - planet.getRadius() > maxBuildDistance;
    }


    /**
     * Only this plan moves, one pushDistance straight away from the planet's centre.
     */
    private void pushAwayFrom(Planet planet) {
        if (!isTooCloseTo(planet)) {
            return;
        }

        double angle = planet.angleTo(this);
        position.relocateRadial(pushDistance, angle);
    }


    /**
     * The sector index comes from the planets map and updateNearbyPlans reuses it for the plans
     * map lookup.
     */
    private void updateNearbyPlanets() {
        updateSectorIndex();
        nearbyPlanets.clear();

        looperAddNearbyPlanets.forNearbySectors(gameController.planetsManager.posMapPlanets, sectorIndex);
    }


    private void updateNearbyPlans() {
        updateSectorIndex();
        nearbyPlans.clear();

        looperAddNearbyPlans.forNearbySectors(gameController.planetsManager.posMapPlans, sectorIndex);
    }


    private void updateSectorIndex() {
        gameController.planetsManager.posMapPlanets.transformCoorToIndex(position, sectorIndex);
    }


    /**
     * Every object from the plans map is cast to PlanetPlan; the plan itself is skipped.
     */
    void addToNearbyPlans(ArrayList<PosMapObjectYio> objects) {
        for (PosMapObjectYio object : objects) {
            if (object == this) continue;
            nearbyPlans.add((PlanetPlan) object);
        }
    }


    void addToNearbyPlanets(ArrayList<PosMapObjectYio> objects) {
        for (PosMapObjectYio object : objects) {
            if (object == this) continue;
            Yio.addByIterator(nearbyPlanets, object);
        }
    }


    /**
     * Acts only when the current parent is the first argument: parent and the plate's resource
     * planet both switch to the second; any other parent leaves the plan untouched.
     */
    public void checkToUpdateParent(Planet plan, Planet smelter) {
        if (this.parentPlanet != plan) return;

        this.parentPlanet = smelter;
        infoPlate.setResourcePlanet(smelter);
    }


    /**
     * Follows parent links until one is not a plan and returns that planet, or null once a parent
     * is unset; it ends only if the chain has no cycle.
     */
    public Planet findBuiltParentByChain() {
        Planet planet = this;

        do {
            planet = ((PlanetPlan) planet).getParentPlanet();
        } while (planet instanceof PlanetPlan);

        return planet;
    }


    /**
     * Refreshes the list first, then a linear scan keeps the first of equally close planets; null
     * when nothing is near.
     */
    Planet getClosestPlanet() {
        updateNearbyPlanets();

        if (nearbyPlanets.size() == 0) return null;
        Planet closest = nearbyPlanets.get(0);
        double distance = distanceTo(closest);
        for (Planet planet : nearbyPlanets) {
            double d = distanceTo(planet);
            if (d < distance) {
                distance = d;
                closest = planet;
            }
        }

        return closest;
    }


    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
    }


    @Override
    public String getNameKey() {
        return gameController.sampleManager.getSample(type).getNameKey();
    }


    public void setParentPlanet(Planet parentPlanet) {
        this.parentPlanet = parentPlanet;
    }


    public Planet getParentPlanet() {
        return parentPlanet;
    }


    public boolean isReadyToBuild() {
        return readyToBuild;
    }


    /**
     * A plan can parent further plans only when its type is PLATFORM.
     */
    @Override
    public boolean canBeParent() {
        return type == PlanetType.PLATFORM;
    }


    /**
     * parentPlanet must be non-null here, since its id is written as parent_id.
     */
    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        node.addChild("parent_id", parentPlanet.getId());
    }


    @Override
    public String getTitleForTopLabel() {
        return "< " + getName() + " >";
    }


    @Override
    public String toString() {
        return "[" + getUniqueMemoryId() + ": " + getClass().getSimpleName() + ", (" + SampleManager.getPlanetTypeName(type) + ")]";
    }


    @Override
    public boolean isNot(int type) {
        System.out.println("Warning! PlanetPlan.isNot() probably shouldn't be used. PlanetPlan uses 'type' field to store info about transformation.");
        return super.isNot(type);
    }


    @Override
    protected void onClicked() {
        super.onClicked();

        gameController.planetsManager.showAllPlanRecipePlates();
    }


    @Override
    public void onBuilt() {
    }


    /**
     * A plan's radius and range come from its sample through initRadius and updateMaxDistance, so
     * these Planet hooks return zero or null.
     */
    @Override
    public float getDefaultRadius() {
        return 0;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 0;
    }


    @Override
    protected void initType() {
    }


    @Override
    public Recipe getRecipe() {
        return null;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    /**
     * Replaces the info plate with a recipe plate listing the product minerals' types in list
     * order, with the parent as its resource planet and the given object as owner filter.
     */
    public void setRecipePlate(ArrayList<Mineral> products, GameObject routeFilter) {
        infoPlate = new RecipePlate(this);
        ArrayList<Integer> mineralTypesList = new ArrayList<>();
        for (Mineral mineral : products) {
            mineralTypesList.add(mineral.getType());
        }
        infoPlate.setProductionRecipe(mineralTypesList, -1);
        infoPlate.setResourcePlanet(parentPlanet);
        infoPlate.setOwnerFilter(routeFilter);
    }
}
