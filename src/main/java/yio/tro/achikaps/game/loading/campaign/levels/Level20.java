/*
 * Sets up campaign level 20 with electricity on. It has a small base with a power station, 15
 * units, no starting minerals and one goal, GoalProduceMinerals(5, 1), introduced by four messages
 * that all show at once. addPlanets keeps the power station in a field so that end, after running
 * super.end(), can set its fuel to 1.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.PowerStation;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;

public class Level20 extends Level{

    private PowerStation powerStation;


    @Override
    public void setupGameRules() {
        GameRules.electricityEnabled = true;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(1);

        goals[0] = new GoalProduceMinerals(5, 1);

        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript(
                "lvl_20_hello",
                immediately()
        );

        addShowMessageScript(
                "lvl_20_production_demands",
                immediately()
        );

        addShowMessageScript(
                "lvl_20_power_station_demands",
                immediately()
        );

        addShowMessageScript(
                "lvl_20_come_on",
                immediately()
        );
    }


    @Override
    public void addPlanets() {
        spawnPlanet(2, 49, 44);

        spawnPlanet(0, 50, 50);
        spawnPlanet(0, 55, 47);
        spawnPlanet(0, 44, 49);

        // The cast assumes that type 17 yields a PowerStation; any other class would throw
        // ClassCastException here.
        powerStation = (PowerStation) spawnPlanet(17, 50, 51);

        spawnPlanet(1, 57, 49);
        spawnPlanet(3, 51, 46);
        spawnPlanet(19, 42, 50);
        spawnPlanet(5, 42, 47);
        spawnPlanet(6, 46, 47);
        spawnPlanet(9, 56, 45);
    }


    @Override
    public void end() {
        // super.end() runs first and the fuel is set afterwards. powerStation stays null until
        // addPlanets has run, so end depends on that earlier call.
        super.end();
        powerStation.setFuel(1);
    }


    @Override
    public void addUnits() {
        spawnUnits(15);
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 20;
    }
}
