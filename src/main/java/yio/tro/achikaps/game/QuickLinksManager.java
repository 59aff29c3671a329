/*
 * Touch mode that builds and upgrades links as the finger sweeps over the map. onModeBegin arms
 * it, and each touch down or drag reads gameController.convertedTouchPoint but is processed only
 * after moving more than 3% of screen width from the last processed point. A processed touch
 * gathers the player's planets in nearby sectors. Crossing onto a new planet may build a type 0
 * link from the previously hit planet; if none is built, the closest eligible link around those
 * planets may be rebuilt as type 1. Touch up disarms the mode and calls resetTouchMode on the
 * controller.
 */
package yio.tro.achikaps.game;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.LinkPlan;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;

public class QuickLinksManager {

    GameController gameController;
    boolean active;

    ArrayList<Planet> nearbyPlanets;
    PmSectorIndex sectorIndex;
    private PointYio touchPoint;
    PosMapLooper<QuickLinksManager> posMapLooper;
    Planet previousHitPlanet;
    Planet currentHitPlanet;
    ArrayList<Link> nearbyLinks;
    PointYio linkCenterPosition;
    PointYio lastApplyPoint;


    public QuickLinksManager(GameController gameController) {
        this.gameController = gameController;

        nearbyPlanets = new ArrayList<>();
        sectorIndex = new PmSectorIndex();
        nearbyLinks = new ArrayList<>();
        linkCenterPosition = new PointYio();
        lastApplyPoint = new PointYio();
        active = false;

        initPosMapLooper();
    }


    private void initPosMapLooper() {
        posMapLooper = new PosMapLooper<QuickLinksManager>(this, 3) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> touchableObjects) {
                for (PosMapObjectYio posMapObjectYio : touchableObjects) {
                    // Only player planets count, each kept once even if the looper reports it
                    // again.
                    if (!(posMapObjectYio instanceof Planet)) continue;
                    Planet planet = (Planet) posMapObjectYio;
                    if (!planet.isPlayerPlanet()) continue;
                    if (nearbyPlanets.contains(planet)) continue;
                    nearbyPlanets.add(planet);
                }
            }
        };
    }


    public void onModeBegin() {
        previousHitPlanet = null;
        currentHitPlanet = null;
        active = true;
        // Parked at (-width, -height), away from the screen, so the first touch of the mode clears
        // the distance check.
        lastApplyPoint.set(-GraphicsYio.width, -GraphicsYio.height);
    }


    private void updateNearbyPlanets() {
        nearbyPlanets.clear();
        PosMapYio posMapYio = gameController.planetsManager.posMapPlanets;
        posMapYio.transformCoorToIndex(touchPoint, sectorIndex);
        posMapLooper.forNearbySectors(posMapYio, sectorIndex);
    }


    private void applyTouch(PointYio touchPoint) {
        // Holds a reference to the caller's point, not a copy; the search helpers read it through
        // this field.
        this.touchPoint = touchPoint;

        // Throttle: on a 1000-wide screen the touch has to move over 30 units since the last
        // processed point.
        if (!isReadyToUpdate()) return;

        updateNearbyPlanets();

        if (checkForLastTwoPlanets()) {
            // abandon search of another link to upgrade
        } else {
            checkToUpgradeClosestLink();
        }

        // Updated only after a full pass, so skipped touches do not move the reference point.
        lastApplyPoint.setBy(touchPoint);
    }


    private boolean checkForLastTwoPlanets() {
        Planet closestPlanet = findClosestPlanet();
        if (closestPlanet == null) return false;

        // Hit radius is the planet radius plus 10% of screen width; lingering on the same planet
        // returns false so a link upgrade is tried instead.
        if (closestPlanet.position.distanceTo(touchPoint) > closestPlanet.getRadius() + GraphicsYio.width * 0.1f) return false;
        if (closestPlanet == currentHitPlanet) return false;

        // The hit history shifts even when no link gets built, so the next planet reached pairs
        // with this one.
        previousHitPlanet = currentHitPlanet;
        currentHitPlanet = closestPlanet;

        if (previousHitPlanet == null) return false;
        if (!gameController.planetsManager.canLinkPlanets(previousHitPlanet, currentHitPlanet)) return false;
        if (previousHitPlanet.isLinkedTo(currentHitPlanet)) return false;
        // Skipped when a link plan already joins the pair.
        if (isLinkQuestAlreadyGiven(previousHitPlanet, currentHitPlanet)) return false;

        gameController.planetsManager.buildLink(previousHitPlanet, currentHitPlanet, 0);
        return true;
    }


    private boolean isLinkQuestAlreadyGiven(Planet planet1, Planet planet2) {
        for (LinkPlan next : gameController.planetsManager.linkPlans) {
            if (!next.isConnectedTo(planet1)) continue;
            if (!next.isConnectedTo(planet2)) continue;
            return true;
        }
        return false;
    }


    private Planet findClosestPlanet() {
        Planet desiredObject = null;
        double minDist = 0;
        for (Planet planet : nearbyPlanets) {
            double dist = touchPoint.distanceTo(planet.position);
            if (desiredObject != null && dist >= minDist) continue;
            minDist = dist;
            desiredObject = planet;
        }
        return desiredObject;
    }


    private void checkToUpgradeClosestLink() {
        updateNearbyLinks();
        checkToUpgradeLink(findClosestLink());
    }


    private boolean isReadyToUpdate() {
        return lastApplyPoint.distanceTo(touchPoint) > GraphicsYio.width * 0.03f;
    }


    private void checkToUpgradeLink(Link link) {
        if (link == null) return;
        if (link.getType() != 0) return;
        // Only type 0 links are rebuilt, and only when no link plan joins their ends, at least one
        // end gives false for isNot(0), and the view length is at least 10% of screen width.
        if (isLinkQuestAlreadyGiven(link.getPlanetOne(), link.getPlanetTwo())) return;
        if (link.getPlanetOne().isNot(0) && link.getPlanetTwo().isNot(0)) return;
        if (link.viewLength < GraphicsYio.width * 0.1f) return;

        upgradeLink(link);
    }


    private void upgradeLink(Link link) {
        // Starts with planet one as destination. The ends swap when that planet's isNot(0) is
        // false or planet two's type is not 0, and the type 1 link then runs from origin to
        // destination.
        Planet destinationPlanet = link.getPlanetOne();
        Planet originPlanet = link.getPlanetTwo();

        if (!destinationPlanet.isNot(0) || originPlanet.getType() != 0) {
            Planet b = destinationPlanet;
            destinationPlanet = originPlanet;
            originPlanet = b;
        }

        gameController.planetsManager.buildLink(originPlanet, destinationPlanet, 1);
    }


    private void updateLinkCenterPosition(Link link) {
        linkCenterPosition.x = (link.getPlanetOne().position.x + link.getPlanetTwo().position.x) / 2;
        linkCenterPosition.y = (link.getPlanetOne().position.y + link.getPlanetTwo().position.y) / 2;
    }


    /**
     * Closeness is measured to each link's midpoint, not to the segment: planets at (0,0) and
     * (100,0) give (50,0).
     */
    private Link findClosestLink() {
        Link desiredObject = null;
        double minDist = 0;
        for (Link link : nearbyLinks) {
            updateLinkCenterPosition(link);

            double dist = touchPoint.distanceTo(linkCenterPosition);
            if (desiredObject != null && dist >= minDist) continue;
            minDist = dist;
            desiredObject = link;
        }
        return desiredObject;
    }


    private void updateNearbyLinks() {
        // Rebuilt from the nearby planets' adjoined links; a link joining two nearby planets would
        // appear twice without the contains check.
        nearbyLinks.clear();
        for (Planet nearbyPlanet : nearbyPlanets) {
            for (Link adjoinedLink : nearbyPlanet.adjoinedLinks) {
                if (nearbyLinks.contains(adjoinedLink)) continue;
                nearbyLinks.add(adjoinedLink);
            }
        }
    }


    public void onTouchDown() {
        if (!active) return;
        applyTouch(gameController.convertedTouchPoint);
    }


    public void onTouchDrag() {
        if (!active) return;
        applyTouch(gameController.convertedTouchPoint);
    }


    public void onTouchUp() {
        if (!active) return;
        // After this no touch is applied until onModeBegin arms the mode again.
        active = false;
        gameController.resetTouchMode();
    }
}
