/*
 * Handles taps in the quick-platform mode: each accepted tap builds a type 0 planet at the tap
 * point through planetsManager.buildPlanet, with a parent chosen among type 0 planets and plans.
 * Candidates within the max build distance are gathered into the shared nearbyPlanets list by two
 * position-map loopers. The closest of them becomes the parent, and the new plan is linked to
 * every other real planet in range. With nothing in range, the closest type 0 planet or plan on
 * the whole map is the parent, and if there is none the tap builds nothing. onModeBegin must run
 * before the first tap so that tap is not dropped by the cut-build check.
 */
package yio.tro.achikaps.game;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;

public class QuickPlatformManager {


    GameController gameController;
    PointYio selectPosition;
    /**
     * Filled by updateNearbyPlanets for the current tap; it holds both real planets and plans,
     * since PlanetPlan is a Planet.
     */
    ArrayList<Planet> nearbyPlanets;
    Planet parentPlanet;
    /**
     * Read again from sample 0 on every accepted tap, so a change to the sample takes effect on
     * the next tap.
     */
    double platformMaxBuildDistance;
    PosMapLooper looperAddNearbyPlanets;
    PosMapLooper looperAddNearbyPlans;
    PmSectorIndex sectorIndex;
    /**
     * Recorded after every accepted tap, even when finishWhenNothingNear found no parent and built
     * nothing.
     */
    PointYio lastBuildPosition;
    double cutBuildDistance;
    /**
     * True only from onModeBegin until the first accepted tap, which exempts that tap from the
     * cut-build distance check.
     */
    boolean firstTouch;


    public QuickPlatformManager(GameController gameController) {
        this.gameController = gameController;

        nearbyPlanets = new ArrayList<>();
        parentPlanet = null;
        selectPosition = new PointYio();
        sectorIndex = new PmSectorIndex();
        lastBuildPosition = new PointYio();
        // Scales with screen width: at a width of 1000 px, taps closer than 150 px to the last
        // build point are ignored.
        cutBuildDistance = 0.15f * GraphicsYio.width;
        firstTouch = false;

        initLoopers();
    }


    private void initLoopers() {
        // The planet looper casts every object to Planet and the plan looper casts to PlanetPlan,
        // so each must only be run over its own position map.
        looperAddNearbyPlanets = new PosMapLooper<QuickPlatformManager>(this, 2) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objects) {
                parent.addToNearbyPlanets(objects);
            }
        };
        looperAddNearbyPlans = new PosMapLooper<QuickPlatformManager>(this, 2) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objects) {
                parent.addToNearbyPlans(objects);
            }
        };
    }


    private void addToNearbyPlans(ArrayList<PosMapObjectYio> objects) {
        for (PosMapObjectYio object : objects) {
            PlanetPlan plan = (PlanetPlan) object;
            // Keeps only type 0 plans within range of selectPosition, so selectPosition must be
            // set before the loopers run.
            if (plan.getType() != 0) continue;
            double distance = plan.position.distanceTo(selectPosition);
            if (distance > platformMaxBuildDistance) continue;
            Yio.addByIterator(nearbyPlanets, plan);
        }
    }


    private void addToNearbyPlanets(ArrayList<PosMapObjectYio> objects) {
        for (PosMapObjectYio object : objects) {
            Planet planet = (Planet) object;
            // Same filter as for plans: type 0 only, and no farther than platformMaxBuildDistance
            // from the tap.
            if (planet.isNot(0)) continue;
            double distance = planet.position.distanceTo(selectPosition);
            if (distance > platformMaxBuildDistance) continue;
            Yio.addByIterator(nearbyPlanets, object);
        }
    }


    public void onModeBegin() {
        firstTouch = true;
    }


    public void onClick(PointYio position) {
        // Cleared before the cut-build check, so a tap that is ignored still leaves parentPlanet
        // null.
        parentPlanet  = null;
        selectPosition.setBy(position);
        // An ignored tap returns before lastBuildPosition, firstTouch and the camera's last tap
        // are touched, so the reference point for the next check does not move.
        if (checkToCutBuild()) return;

        updateMaxBuildDistance();
        updateNearbyPlanets();

        if (nearbyPlanets.size() > 0) {
            finishWhenNearbyPlanetsFound();
        } else {
            finishWhenNothingNear();
        }

        lastBuildPosition.setBy(selectPosition);
        firstTouch = false;
        gameController.cameraController.forgetAboutLastTap();
    }


    boolean checkToCutBuild() {
        if (firstTouch) return false;
        // Example: last build at (100, 100) with a cut distance of 150; a tap at (200, 200) is
        // about 141 away and is ignored, and a tap at (220, 200) is about 156 away and builds.
        return selectPosition.distanceTo(lastBuildPosition) < cutBuildDistance;
    }


    private void finishWhenNothingNear() {
        Planet closestPlatform = findClosestPlatformFromAllPlanets();
        if (closestPlatform == null) return;
        buildPlatform(closestPlatform);
    }


    private Planet findClosestPlatformFromAllPlanets() {
        Planet minElement = null;
        // The zero is only a placeholder: the null check lets the first candidate win whatever its
        // distance.
        double minDistance = 0;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isNot(0)) continue;
            double distance = planet.position.distanceTo(selectPosition);
            if (minElement == null || distance < minDistance) {
                minElement = planet;
                minDistance = distance;
            }
        }
        // Plans compete with real planets, but the comparison is strict, so a real planet checked
        // earlier keeps its place on an equal distance.
        for (PlanetPlan planetPlan : gameController.planetsManager.planetPlans) {
            if (planetPlan.getType() != 0) continue;
            double distance = planetPlan.position.distanceTo(selectPosition);
            if (minElement == null || distance < minDistance) {
                minElement = planetPlan;
                minDistance = distance;
            }
        }
        return minElement;
    }


    private void finishWhenNearbyPlanetsFound() {
        // nearbyPlanets is known to be non-empty here, so a parent is always found.
        parentPlanet = findClosestNearbyPlanet();
        PlanetPlan createdPlan = buildPlatform(parentPlanet);

        for (Planet planet : nearbyPlanets) {
            if (planet == parentPlanet) continue;
            // Plans in range can be chosen as the parent but get no extra link.
            if (planet instanceof PlanetPlan) continue; // no plans should be included
            gameController.planetsManager.buildLink(createdPlan, planet, 0);
        }
    }


    private PlanetPlan buildPlatform(Planet parentPlanet) {
        return gameController.planetsManager.buildPlanet(selectPosition, 0, parentPlanet);
    }


    public void onClickModeReset() {
        PlanetsManager pm = gameController.planetsManager;
        // Updates all plans, then marks those that are to be deleted, then deletes them; each pass
        // depends on the one before.
        pm.updateAllPlanetPlans();
        pm.updateAllPlanetPlansGonnaBeDeletedStatus();
        pm.checkToDeletePlanetPlans();
    }


    /**
     * Uses the same strict comparison, so on a tie the entry added first wins; updateNearbyPlanets
     * adds planets before plans.
     */
    private Planet findClosestNearbyPlanet() {
        Planet minElement = null;
        double minDistance = 0;
        for (Planet nearbyPlanet : nearbyPlanets) {
            if (minElement == null) {
                minDistance = nearbyPlanet.position.distanceTo(selectPosition);
                minElement = nearbyPlanet;
                continue;
            }
            double distance = nearbyPlanet.position.distanceTo(selectPosition);
            if (distance < minDistance) {
                minDistance = distance;
                minElement = nearbyPlanet;
            }
        }
        return minElement;
    }


    private void updateMaxBuildDistance() {
        platformMaxBuildDistance = gameController.sampleManager.getSample(0).maxBuildDistance;
    }


    private void updateNearbyPlanets() {
        // The sector index is computed once from posMapPlanets and is also used to walk
        // posMapPlans.
        gameController.planetsManager.posMapPlanets.transformCoorToIndex(selectPosition, sectorIndex);
        // Cleared so that candidates from the previous tap are not kept.
        nearbyPlanets.clear();
        looperAddNearbyPlanets.forNearbySectors(gameController.planetsManager.posMapPlanets, sectorIndex);
        looperAddNearbyPlans.forNearbySectors(gameController.planetsManager.posMapPlans, sectorIndex);
    }
}
