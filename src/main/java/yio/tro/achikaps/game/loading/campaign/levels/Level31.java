/*
 * Sets up a small level with enemies and electricity switched off, whose only goal is building 50
 * units. The planets come from one encoded text handed to restoreBase. Twelve units are then
 * created on the planet returned by getPlanetByType(1). Two scripts run at once: a message, then
 * the description for index 27. Minerals and begin are left empty.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowPlanetDescription;

public class Level31 extends Level{


    @Override
    public void addGoals() {
        // The count given to beginGoals matches the single slot filled below, and endGoals closes
        // the list.
        beginGoals(1);

        goals[0] = new GoalBuildUnits(50);

        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_31_drones", immediately());
        addScript(new SaShowPlanetDescription(27), immediately());
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void setupGameRules() {
        // GameRules fields are assigned through the class, so each value here replaces the one
        // held before this level. The wave and palace timings are set even though enemies are off.
        GameRules.electricityEnabled = false;
        GameRules.enemiesEnabled = false;
        GameRules.firstWaveNumber = 0;
        GameRules.waveDelta = 720;
        GameRules.minWaveDelay = 1440;
        GameRules.maxWaveDelay = 2160;
        GameRules.palaceFirstCount = 0;
        GameRules.palaceDelta = 720;
        GameRules.palaceMinDelay = 1440;
        GameRules.palaceMaxDelay = 2160;
    }


    @Override
    public void addPlanets() {
        // The text is built piece by piece: comma-separated entries, a '#' marker, more
        // comma-separated entries, a '#' section of '>' lists, and a closing '##'. restoreBase
        // receives the whole string in one call.
        String s = "";
        s += "2 15 61.3 48.8 500000 0,0 0 49.1 47.8 ";
        s += ",0 1 47.6 53.4 ";
        s += ",0 2 55.2 52.1 ";
        s += ",0 3 56.0 47.3 ";
        s += ",0 4 43.1 45.8 ";
        s += ",0 5 41.7 49.0 ";
        s += ",0 6 42.0 52.5 ";
        s += ",1 7 58.2 53.3 ";
        s += ",8 8 50.0 45.4 ";
        s += ",27 9 38.3 47.8 ";
        s += ",0 10 49.4 35.4 ";
        s += ",0 11 45.2 31.6 ";
        s += ",0 12 52.2 31.7 ";
        s += ",0 13 47.4 38.2 ";
        s += ",0 14 42.9 41.6 ";
        s += ",#";
        s += "13 14 0,";
        s += "4 14 0,";
        s += "10 13 0,";
        s += "0 1 0,";
        s += "1 2 1,";
        s += "0 3 1,";
        s += "0 4 0,";
        s += "4 5 0,";
        s += "5 6 0,";
        s += "5 0 0,";
        s += "6 1 0,";
        s += "2 3 1,";
        s += "2 7 0,";
        s += "0 8 0,";
        s += "5 9 0,";
        s += "10 11 0,";
        s += "10 12 0,";
        s += "11 12 0,";
        s += "#8";
        s += ">12 12 12 12 ";
        s += ",";
        s += "10";
        s += ">1 1 1 1 1 1 1 ";
        s += ",";
        s += "11";
        s += ">1 1 1 ";
        s += ",";
        s += "12";
        s += ">1 1 1 1 ";
        s += ",";
        s += "##";
        restoreBase(s);
    }


    @Override
    public void addUnits() {
        // All twelve units start at this one planet, so the encoded text above must yield a planet
        // that getPlanetByType(1) can find.
        Planet baseByType = getPlanetByType(1);
        for (int i = 0; i < 12; i++) {
            UnitFactory.createUnit(gameController, baseByType);
        }
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 31;
    }
}
