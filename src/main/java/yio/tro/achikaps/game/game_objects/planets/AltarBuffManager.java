/*
 * Refreshes altar buffs after defense planets are built. onDefensePlanetBuilt queues the planet
 * and sets hasSomethingToProcess; move then advances the period-60 repeat only while that flag is
 * set, and process clears both the flag and the queue. With fewer than USE_POS_MAP_CRITERIA queued
 * planets, only planets in sectors near each queued one are refreshed through the position map;
 * otherwise every player planet is refreshed.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;

public class AltarBuffManager {

    PlanetsManager planetsManager;
    ArrayList<Planet> processList;
    boolean hasSomethingToProcess;
    RepeatYio<AltarBuffManager> repeatCheckToProcess;
    PmSectorIndex sectorIndex;
    PosMapLooper<AltarBuffManager> looper;

    public static final int USE_POS_MAP_CRITERIA = 10;


    public AltarBuffManager(PlanetsManager planetsManager) {
        this.planetsManager = planetsManager;
        processList = new ArrayList<>();
        hasSomethingToProcess = false;
        sectorIndex = new PmSectorIndex();
        repeatCheckToProcess = new RepeatYio<AltarBuffManager>(this, 60) {
            @Override
            public void performAction() {
                parent.process();
            }
        };

        looper = new PosMapLooper<AltarBuffManager>(this, 2) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> elements) {
                for (PosMapObjectYio posMapObjectYio : elements) {
                    Planet planet = (Planet) posMapObjectYio;
                    AltarBuffManager.this.processSinglePlanet(planet);
                }
            }
        };
    }


    /**
     * Only planets passing the isNot(11) check are treated as AltarPlanet. The buff is switched
     * off before updateBuffStatus so it is recomputed from a cleared state.
     */
    private void processSinglePlanet(Planet planet) {
        if (planet.isNot(11)) return;
        AltarPlanet altarPlanet = (AltarPlanet) planet;
        altarPlanet.setBuffActive(false);
        altarPlanet.updateBuffStatus();
    }


    private void process() {
        hasSomethingToProcess = false;
        // A planet near several queued ones may be refreshed more than once. From 10 queued
        // planets upward, one pass over playerPlanets is used instead.
        if (processList.size() < USE_POS_MAP_CRITERIA) {
            for (Planet planet : processList) {
                planetsManager.posMapPlanets.transformCoorToIndex(planet.position, sectorIndex);
                looper.forNearbySectors(planetsManager.posMapPlanets, sectorIndex);
            }
        } else {
            for (Planet planet : planetsManager.playerPlanets) {
                processSinglePlanet(planet);
            }
        }
        processList.clear();
    }


    public void move() {
        // The repeat's timer advances only while work is pending.
        if (!hasSomethingToProcess) return;
        repeatCheckToProcess.move();
    }


    public void onDefensePlanetBuilt(Planet planet) {
        hasSomethingToProcess = true;
        processList.listIterator().add(planet);
    }

}
