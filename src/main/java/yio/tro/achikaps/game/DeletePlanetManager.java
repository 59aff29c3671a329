/*
 * Removes a planet or planned planet from the game and undoes everything attached to it.
 * deletePlanet hands plans to deletePlanetPlan, which also removes every plan whose parent is a
 * removed plan. For a real planet it runs a fixed sequence. It detaches links from neighbours,
 * explodes, and rescues or kills units on adjoining links. It then handles a stored bomb, notifies
 * quests, units and neighbours, and burns stored minerals. Finally it kills the planet, deletes
 * its child plans, collapses its links, drops it from the manager's arrays and rechecks
 * requesters. unitToDelete is scratch state reused by each deletion.
 */
package yio.tro.achikaps.game;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.LinkPlan;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.InvisibleLinkPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;

public class DeletePlanetManager {

    GameController gameController;
    /**
     * Scratch list refilled by each saveNearbyUnits call; units are collected first and killed
     * only after the scan over units ends.
     */
    private ArrayList<Unit> unitToDelete;
    PlanetsManager planetsManager;


    public DeletePlanetManager(GameController gameController, PlanetsManager planetsManager) {
        this.gameController = gameController;
        this.planetsManager = planetsManager;
        unitToDelete = new ArrayList<>();
    }


    public void deletePlanet(Planet planet) {
        if (planet instanceof PlanetPlan) {
            deletePlanetPlan((PlanetPlan) planet);
            return;
        }

        // Neighbours drop their links to this planet first, while the planet's own adjoinedLinks
        // stay intact for notifyEverybody and collapseAdjoinedLinks later on.
        clearPointers(planet);

        decorativeExplosion(planet);
        saveNearbyUnits(planet);
        checkForBombInside(planet);
        notifyEverybody(planet);
        planet.kill();
        deleteChildrenPlans(planet);
        collapseAdjoinedLinks(planet);

        // Request checks run after the planet leaves the manager's arrays, so requesters are
        // re-evaluated without it.
        planetsManager.removePlanetFromArrays(planet, true);
        updateRequestChecks(planet);
        planetsManager.onPlanetDeleted(planet);
    }


    private void checkForBombInside(Planet planet) {
        // Skipped in the editor; otherwise a planet holding a type-10 mineral triggers bomb
        // handling and a player notification.
        if (gameController.gameMode == GameMode.EDITOR) return;
        if (!planet.containsMineral(10)) return;
        gameController.bombingManager.onPlanetWithBombDeleted(planet);
        gameController.problemNotificationManager.notifyPlayerAboutProblem("problem_bomb_self_detonation");
    }


    private void updateRequestChecks(Planet planet) {
        // Minerals bound for a deleted requester lose their applicant; then every requester among
        // player planets rechecks its requests.
        if (planet instanceof RequesterPlanet) {
            resetApplicants((RequesterPlanet) planet);
        }

        for (Planet playerPlanet : planetsManager.playerPlanets) {
            if (!(playerPlanet instanceof RequesterPlanet)) continue;
            RequesterPlanet requesterPlanet = (RequesterPlanet) playerPlanet;
            requesterPlanet.checkRequestsRelevance();
        }
    }


    private void resetApplicants(RequesterPlanet requesterPlanet) {
        for (Planet planet : planetsManager.playerPlanets) {
            for (Mineral mineral : planet.getStoredMinerals()) {
                if (!mineral.hasApplicant()) continue;
                if (mineral.getApplicant() != requesterPlanet) continue;
                mineral.resetApplicant();
            }
        }
        for (Unit unit : gameController.unitsManager.units) {
            if (!unit.hasMineral()) continue;
            Mineral mineral = unit.getStoredMineral();
            if (!mineral.hasApplicant()) continue;
            if (mineral.getApplicant() != requesterPlanet) continue;
            mineral.resetApplicant();
        }
    }


    private void deleteChildrenPlans(Planet planet) {
        for (int i = planetsManager.planetPlans.size() - 1; i >= 0; i--) {
            PlanetPlan planetPlan = planetsManager.planetPlans.get(i);
            if (planetPlan.getParentPlanet() != planet) continue;
            // deletePlanetPlan can remove several plans, descendants included, so i is then reset
            // to the size and the loop's decrement resumes at the new last element.
            deletePlanetPlan(planetPlan);
            // the list changed, so scan again from its end
            i = planetsManager.planetPlans.size();
        }
    }


    /**
     * Breadth-first: plans are taken from the front of a work list, and each plan whose parent is
     * the current one is queued before the current one is removed, so for A parent of B parent of
     * C the removal order is A, B, C.
     */
    public void deletePlanetPlan(PlanetPlan planetPlan) {
        ArrayList<PlanetPlan> planetPlansToDelete = new ArrayList<>();
        planetPlansToDelete.add(planetPlan);

        while (planetPlansToDelete.size() > 0) {
            PlanetPlan currentPlan = planetPlansToDelete.get(0);
            planetPlansToDelete.remove(0);
            for (PlanetPlan plan : planetsManager.planetPlans) {
                if (plan.getParentPlanet() != currentPlan) continue;
                planetPlansToDelete.add(plan);
            }

            planetsManager.removePlanetPlan(currentPlan);
            notifySomeoneAboutPlanDeletion(currentPlan);
            decorativeExplosion(currentPlan);
        }
    }


    private void notifyEverybody(Planet planet) {
        gameController.questController.notifyAboutPlanetDeletion(planet);

        for (Unit unit : gameController.unitsManager.units) {
            unit.notifyAboutPlanetDeletion(planet);
        }

        // Loops on size rather than with a for-each so the list can shrink as each first mineral
        // is burned.
        while (planet.getStoredMinerals().size() > 0) {
            planet.burnMineral(planet.getStoredMinerals().get(0));
        }

        for (Link link : planet.adjoinedLinks) {
            Planet oppositePlanet = link.getOpposite(planet);
            // Links without an opposite planet are skipped.
            if (oppositePlanet == null) continue;

            oppositePlanet.onNearbyPlanetDeleted(planet);
        }
    }


    public void removeLinkPlanFromArrays(Planet planet, LinkPlan linkPlan) {
        Yio.removeByIterator(planet.adjoinedLinks, linkPlan);
        Yio.removeByIterator(planetsManager.linkPlans, linkPlan);
    }


    private void notifySomeoneAboutPlanDeletion(PlanetPlan planetPlan) {
        gameController.questController.notifyAboutPlanetDeletion(planetPlan);
    }


    private void saveNearbyUnits(Planet planet) {
        unitToDelete.clear();
        for (Unit unit : gameController.unitsManager.units) {
            // For a unit on a link touching the deleted planet, the opposite end decides its fate.
            // If that planet still lists the unit's link, the link is not counted. With 3 links
            // the planet has 2 others, so the unit teleports there onto another link. With no
            // other link the unit is killed. If clearPointers already removed the link there,
            // contains is false and nothing is subtracted.
            if (!unit.currentLink.isConnectedTo(planet)) continue;

            Planet oppositePlanet = unit.currentLink.getOpposite(planet);
            int otherLinks = oppositePlanet.adjoinedLinks.size();
            if (oppositePlanet.adjoinedLinks.contains(unit.currentLink)) otherLinks--;
            if (otherLinks < 1) {
                unitToDelete.add(unit);
            } else {
                Link nextLink = oppositePlanet.getAnyAdjoinedLinkExceptOne(unit.currentLink);
                unit.teleportToPlanet(oppositePlanet, nextLink);

            }
        }

        for (Unit unit : unitToDelete) {
            unit.kill();
        }
    }


    private void clearPointers(Planet planet) {
        for (Link link : planet.adjoinedLinks) {
            Planet opposite = link.getOpposite(planet);
            // Collapsing links stay on the neighbour; all others are removed from it.
            if (link.isCollapsing()) continue;

            opposite.removeLink(link);
        }

        gameController.planetsManager.buildAreaManager.removeBuildArea(planet);
    }


    private void collapseAdjoinedLinks(Planet planet) {
        for (Link link : planet.adjoinedLinks) {
            // Invisible planets on each link leave the arrays, with false passed as the flag,
            // before link.collapse(planet) runs.
            for (InvisibleLinkPlanet invisiblePlanet : link.getInvisiblePlanets()) {
                planetsManager.removePlanetFromArrays(invisiblePlanet, false);
            }

            link.collapse(planet);
        }
    }


    private void decorativeExplosion(Planet planet) {
        planetsManager.makePlanetExplosion(planet, ExplosionManager.EXPLOSION_TYPE_FIRE);
    }


}
