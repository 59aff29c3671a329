/*
 * Sets up campaign level 3 on map size 0. begin stores an angle of 0.5, which addPlanets passes to
 * spawnThreePlatforms around centerPoint. There is one goal, three messages and planets that
 * include a linked pair. Six units are created on the planet kept in minePlanet.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;

public class Level3 extends Level{

    /**
     * Assigned in addPlanets and used by addUnits as the home of every created unit, so addUnits
     * needs addPlanets to have run.
     */
    private Planet minePlanet;


    public Level3() {
        super();
    }


    @Override
    public void begin() {
        // Read by addPlanets, so begin must run before planets are spawned.
        angle = 0.5;
    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
    }


    @Override
    public void setupMapSize() {
        mapSize = 0;
    }


    @Override
    public void addGoals() {
        // The array is sized by hand to one slot, and endGoals follows once that slot is filled.
        goals = new AbstractGoal[1];
        goals[0] = new GoalDiscoverMonuments(3);
        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_3_hello", immediately());
        addShowMessageScript("lvl_3_more", immediately());
        addShowMessageScript("lvl_3_bye", onGoalCompleted(goals[0]));
    }


    @Override
    public void addPlanets() {
        spawnThreePlatforms(centerPoint, angle);

        spawnPlanet(2, 47, 39);
        spawnPlanet(12, 43, 47, true);
        spawnPlanet(12, 82, 22);
        Planet doublePlanet = spawnPlanet(12, 49, 64);
        minePlanet = spawnPlanet(3, 48, 42);

        spawnPlanet(1, 54, 43);
        // The new type-0 planet is spawned inline and passed together with doublePlanet to
        // Planet.linkPlanets.
        Planet.linkPlanets(doublePlanet, spawnPlanet(0, 53, 67, false));
    }


    @Override
    public void addUnits() {
        // Creates exactly six units, each on minePlanet, through UnitFactory rather than
        // spawnUnits.
        for (int i=0; i<6; i++) {
            UnitFactory.createUnit(gameController, minePlanet);
        }
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public int getCampaignIndex() {
        return 3;
    }
}
