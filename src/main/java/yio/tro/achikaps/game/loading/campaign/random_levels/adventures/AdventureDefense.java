/*
 * Turns on enemies with wave delays chosen by difficulty and requests planets of type 10, plus
 * sometimes type 18. It adds a survive-waves goal, and a destroy-base goal whenever a type-18
 * planet was requested. guaranteeCompletion then fills up units and resets deposit resources.
 * addGoals reads spawners from initNeededPlanets, and guaranteeCompletion reads waves and
 * spawners, so the calls must run in that order.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalDestroyEnemyBase;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class AdventureDefense extends Adventure {

    /**
     * Set in addGoals. It also sets the number of units that guaranteeCompletion provides.
     */
    private int waves;
    /**
     * How many type-18 planets were requested. Any non-zero value adds GoalDestroyEnemyBase.
     */
    private int spawners;


    public AdventureDefense(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void applyGameRules() {
        GameRules.enemiesEnabled = true;

        // A difficulty outside 0 to 2 leaves the earlier delay values in GameRules untouched.
        switch (difficulty) {
            case 0:
                GameRules.maxWaveDelay = 4 * 3600;
                GameRules.minWaveDelay = 2 * 3600;
                GameRules.waveDelta = 30 * 60;
                break;
            case 1:
                GameRules.maxWaveDelay = 3 * 3600;
                GameRules.minWaveDelay = 90 * 60;
                GameRules.waveDelta = 30 * 60;
                break;
            case 2:
                GameRules.maxWaveDelay = 3 * 3600;
                GameRules.minWaveDelay = 60 * 60;
                GameRules.waveDelta = 30 * 60;
                break;
        }
    }


    @Override
    public void initNeededPlanets() {
        int n = 0;
        spawners = 0;

        switch (difficulty) {
            case 0:
                n = 2 + random.nextInt(2);
                break;
            case 1:
                n = 2;
                spawners = random.nextInt(1);
                break;
            case 2:
                n = 2 + random.nextInt(2);
                // Hard requests zero or one type-18 planet.
                spawners = random.nextInt(2);
                break;
        }

        for (int i = 0; i < n; i++) {
            neededPlanets.add(10);
        }

        for (int i = 0; i < spawners; i++) {
            neededPlanets.add(18);
        }
    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {
        waves = 0;

        switch (difficulty) {
            case 0:
                // Easy gets 3 to 5 waves, medium 5 to 8 and hard 8 to 14.
                waves = 3 + random.nextInt(3);
                break;
            case 1:
                waves = 5 + random.nextInt(4);
                break;
            case 2:
                waves = 8 + random.nextInt(7);
                break;
        }

        if (!isPalaceAdventureEnabled()) {
            // When no palace adventure is in the list, the wave count is scaled by a factor from 1
            // up to 2.5 and truncated. For example, 8 * 1.75 gives 14.
            waves *= 1.0 + random.nextDouble() * 1.5;
        }

        goals.add(new GoalSurviveWaves(waves));

        if (spawners > 0) {
            goals.add(new GoalDestroyEnemyBase());
        }
    }


    boolean isPalaceAdventureEnabled() {
        // Scans the controller's whole adventure list and returns true if any entry is an
        // AdventurePalace.
        for (Adventure adventure : advGenController.adventures) {
            if (!(adventure instanceof AdventurePalace)) continue;
            return true;
        }
        return false;
    }


    @Override
    public int getPriority() {
        return 6;
    }


    @Override
    public void guaranteeCompletion() {
        // The unit count starts at the wave count. It is doubled when there is a spawner and fewer
        // than 15 units, and is never below 20. For example, 9 waves with a spawner gives 18,
        // which is raised to 20; 14 waves with a spawner gives 28.
        int units = waves;
        if (spawners > 0 && units < 15) {
            units *= 2;
        }
        if (units < 20) units = 20;

        advGenController.fillUpUnits(units);

        for (Planet planet : advGenController.getGameController().planetsManager.otherPlanets) {
            if (!(planet instanceof DepositPlanet)) continue;
            DepositPlanet depositPlanet = (DepositPlanet) planet;
            // This sets the value rather than adding to it, so a deposit that held more than 250
            // ends up with 250.
            depositPlanet.setResource(250);
        }
    }


    @Override
    public void addScripts(Scenario scenario) {

    }


    @Override
    public void initNeededMinerals() {
        // no minerals
    }
}
