/*
 * Computes a target head count for each workgroup and then moves the workgroups panel sliders
 * toward it over several frames. beginBalance runs on a repeat timer when an auto-balance rule is
 * on. It calls calculateBestBalance, which draws units from a running pool in a fixed order: units
 * held back for bioreactors, then defense, then build, with the remainder split between cultivate
 * and carry. If the panel already matches the target nothing happens. Otherwise balance mode is
 * switched on, and each moveVisually call first sets every slider to idle and then shifts sliders
 * by speed until the target is reached or the step budget runs out; a unit death cancels it.
 */
package yio.tro.achikaps.game.workgroups;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Bioreactor;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.PlatformPlanet;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RepeatYio;

public class AutoBalanceController {

    GameController gameController;
    MenuControllerYio menuControllerYio;
    /**
     * Running pool of unassigned units: set to the alive count and decremented by each check in
     * turn.
     */
    private int unitsAvailable;
    /**
     * Slider change per balance step, one fifth of the alive count and at least 1, so 23 units
     * give a speed of 4.
     */
    int speed;
    /**
     * Target count per workgroup, indexed by the Workgroup.INDEX_* constants (five slots).
     */
    int[] distribution;
    boolean balanceMode;
    /**
     * Step budget set in beginBalance; balance mode ends when it drops below zero even if the
     * target was not reached.
     */
    int stepsLeftToTurnOff;
    boolean reachedIdleBalance;
    boolean reachedFinalBalance;
    RepeatYio<AutoBalanceController> repeatAutoBalance;
    private int counter;
    private int turrets;
    private int defensePlanets;
    private ArrayList<Planet> alreadyCountedPlatforms;


    public AutoBalanceController(GameController gameController) {
        this.gameController = gameController;
        menuControllerYio = gameController.yioGdxGame.menuControllerYio;
        turnOffBalanceMode();
        distribution = new int[5];
        alreadyCountedPlatforms = new ArrayList<>();

        // Calls beginBalance periodically, but only while moveAutoBalance lets the repeat advance.
        repeatAutoBalance = new RepeatYio<AutoBalanceController>(this, 100) {
            @Override
            public void performAction() {
                parent.beginBalance();
            }
        };
    }


    public void moveVisually() {
        moveAutoBalance();

        if (balanceMode) {
            // The step runs before the end check, so the step that completes the target is counted
            // before the mode turns off.
            balanceStep();
            if (reachedIdleBalance && reachedFinalBalance || stepsLeftToTurnOff < 0)
                turnOffBalanceMode();
        }
    }


    public void turnOffBalanceMode() {
        balanceMode = false;
    }


    private void moveAutoBalance() {
        if (!GameRules.repeatAutoBalance && !GameRules.cheatAutoBalance)
            return;

        repeatAutoBalance.move();
    }


    private void balanceStep() {
        stepsLeftToTurnOff--;

        // The first step only resets every slider to idle and returns, so moving toward the target
        // starts on the following call.
        if (!reachedIdleBalance) {
            Scenes.workgroupsPanel.pressAllSlidersToBeIdle();
            reachedIdleBalance = true;
            return;
        }

        if (!reachedFinalBalance)
            reachedFinalBalance = !Scenes.workgroupsPanel.moveToTargetDistribution(distribution, speed);
    }


    /**
     * Any death cancels balancing in progress, because the target was computed from the previous
     * alive count.
     */
    public void onUnitDeath(Unit unit) {
        turnOffBalanceMode();
    }


    private void calculateBestBalance() {
        unitsAvailable = gameController.unitsManager.numberOfUnitsAlive();

        // Must follow the alive count assignment, since speed is derived from unitsAvailable.
        prepareForCalculating();

        // Order matters: each check takes units from the pool, and an early return leaves every
        // later group at the 0 written by prepareForCalculating.
        checkForIdling();

        checkForDefense();
        if (unitsAvailable <= 0) return;

        checkForBuild();
        if (unitsAvailable <= 0) return;

        checkForCarryAndCultivate();
    }


    private void checkForIdling() {
        // Only armies of at least 25 units hold anything back.
        if (unitsAvailable < 25) return;

        int recommendedIdleUnitsNumber = 0;

        // try reactors
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            // Planets of type 21 are cast to Bioreactor, and their intensities are summed into the
            // number of units to hold back.
            if (planet.isNot(21)) continue;
            Bioreactor bioreactor = (Bioreactor) planet;
            recommendedIdleUnitsNumber += bioreactor.getIntensity();
        }
        if (recommendedIdleUnitsNumber > 10) recommendedIdleUnitsNumber = 10;
        // Capped at 10 and at half the pool, e.g. 30 units with total intensity 14 keep 10 back
        // and leave 20. These units only leave the pool; no distribution slot is written here.
        if (recommendedIdleUnitsNumber > unitsAvailable / 2) recommendedIdleUnitsNumber = unitsAvailable / 2;
        unitsAvailable -= recommendedIdleUnitsNumber;
    }


    private void prepareForCalculating() {
        reachedIdleBalance = false;
        reachedFinalBalance = false;
        speed = unitsAvailable / 5;
        if (speed < 1) speed = 1;
        for (int i = 0; i < distribution.length; i++) {
            distribution[i] = 0;
        }
    }


    private void checkForCarryAndCultivate() {
        // One cultivate unit per workable, active, linked planet; the rest go to carry.
        double cultivatePlanetsDouble = 0;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (isPlanetValidForCultivate(planet)) {
                cultivatePlanetsDouble += 1;
            }
        }
        int recommendedCultivateUnits = (int) cultivatePlanetsDouble;
        int recommendedCarryUnits = unitsAvailable - recommendedCultivateUnits;

        // Moves units from carry to cultivate until carry is at most 1.5 times cultivate. For
        // example, a pool of 20 with 4 planets goes from 4/16 to 8 cultivate and 12 carry. With no
        // planets the ratio starts infinite and ends at the same 8/12; a pool of 0 with 0 planets
        // gives NaN, which fails the test at once.
        while (((double) recommendedCarryUnits / (double) recommendedCultivateUnits) > 1.5) {
            recommendedCultivateUnits++;
            recommendedCarryUnits--;
        }

        distribution[Workgroup.INDEX_CULTIVATE] += recommendedCultivateUnits;
        // Added rather than assigned, because checkForDefense may already have put units into the
        // carry slot.
        distribution[Workgroup.INDEX_CARRY] += recommendedCarryUnits;
    }


    private boolean isPlanetValidForCultivate(Planet planet) {
        return planet.isWorkable() && planet.isActive() && planet.isLinked();
    }


    private void checkForBuild() {
        int recommendedBuildUnitsNumber = 0;

        // build from plans
        int plansForExistingPlatforms = countPlansThatRequireBuilders();
        // Five builders per distinct platform planet that has plans, limited to the pool.
        recommendedBuildUnitsNumber += Math.min(unitsAvailable, plansForExistingPlatforms * 5);

        int linkPlans = gameController.planetsManager.linkPlans.size();
        // Two builders per link plan beyond the number of planet plans; a negative score lowers
        // the total, and the floor below keeps it at 0 or more.
        int linkScore = linkPlans - gameController.planetsManager.planetPlans.size();
        recommendedBuildUnitsNumber += Math.min(unitsAvailable, linkScore * 2);

        // limit number of builders
        if (recommendedBuildUnitsNumber > unitsAvailable / 2)
            recommendedBuildUnitsNumber = unitsAvailable / 2;

        // For example, a pool of 40 with 2 platforms (10) and 6 link plans against 3 planet plans
        // (6) gives 16. That is under both half the pool (20) and 25, so 16 builders are assigned
        // and 24 units remain.
        if (recommendedBuildUnitsNumber > 25)
            recommendedBuildUnitsNumber = 25;

        if (recommendedBuildUnitsNumber < 0)
            recommendedBuildUnitsNumber = 0;

        distribution[Workgroup.INDEX_BUILD] = recommendedBuildUnitsNumber;
        unitsAvailable -= recommendedBuildUnitsNumber;
    }


    /**
     * Counts distinct platform planets that are the parent of at least one plan;
     * alreadyCountedPlatforms prevents a platform with several plans from being counted twice.
     */
    private int countPlansThatRequireBuilders() {
        counter = 0;
        ArrayList<PlanetPlan> planetPlans = gameController.planetsManager.planetPlans;

        alreadyCountedPlatforms.clear();
        for (PlanetPlan planetPlan : planetPlans) {
            Planet planet = planetPlan.getParentPlanet();
            if (!(planet instanceof PlatformPlanet)) continue;
            if (alreadyCountedPlatforms.contains(planet)) continue;
            counter++;
            // A fresh list iterator starts at index 0, so each planet is inserted at the front;
            // order is irrelevant here because the list is only used for contains.
            alreadyCountedPlatforms.listIterator().add(planet);
        }

        return counter;
    }


    private void checkForDefense() {
        // Defense is assigned only when at least one type-10 planet exists and the situation is
        // not peaceful.
        if (!areThereAnyTurrets()) return;
        if (isSituationPeaceful()) return;

        // calculate recommended defense number
        int recommendedDefenseNumber = 0;
        // Base demand is 10 plus 2 per wave, limited by the pool. The enemy base's emergency
        // number can then raise it, and 5 per turret caps it.
        int globalEnemiesNumber = 10 + gameController.enemiesManager.getWaveNumber() * 2;
        recommendedDefenseNumber = Math.min(unitsAvailable, globalEnemiesNumber);

        // look around
        int emergencyNumber = gameController.enemiesManager.enemyBaseManager.numberOfUnitsNeededForDefense();
        if (recommendedDefenseNumber < emergencyNumber) recommendedDefenseNumber = emergencyNumber;

        int maxNumber = 5 * getTurretsNumber();
        if (recommendedDefenseNumber > maxNumber) recommendedDefenseNumber = maxNumber;

        // remove carry units
        int unitsToBeRemoved = Math.max(0, recommendedDefenseNumber - (int) (getTurretsRatio() * (double) unitsAvailable));
        unitsAvailable -= recommendedDefenseNumber;
        distribution[Workgroup.INDEX_DEFENSE] = recommendedDefenseNumber - unitsToBeRemoved;
        if (unitsToBeRemoved > 0)
            distribution[Workgroup.INDEX_CARRY] = unitsToBeRemoved;
    }


    /**
     * Fraction of defensive player planets that are of type 10; the counts are kept in the turrets
     * and defensePlanets fields.
     */
    private double getTurretsRatio() {
        turrets = 0;
        defensePlanets = 0;

        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isDefensive()) defensePlanets++;
            if (planet.getType() == 10) turrets++;
        }

        return (double) turrets / (double) defensePlanets;
    }


    private int getTurretsNumber() {
        int number = 0;

        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isNot(10)) continue;
            number++;
        }

        return number;
    }


    /**
     * Peaceful only when the enemy base is not threatening, no enemies are alive and the next-wave
     * timer is not in its warning time.
     */
    private boolean isSituationPeaceful() {
        if (gameController.enemiesManager.enemyBaseManager.isBaseThreatening()) return false; // base is threatening
        if (gameController.enemiesManager.numberOfEnemiesAlive() > 0) return false;
        if (gameController.enemiesManager.getNextWaveTimer().warningTime()) return false;
        return true;
    }


    private int countActivePlanets(int planetType) {
        counter = 0;

        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!planet.isActive()) continue;
            if (planet.isNot(planetType)) continue;
            counter++;
        }

        return counter;
    }


    private boolean areThereAnyTurrets() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.getType() == 10) return true;
        }
        return false;
    }


    public void beginBalance() {
        calculateBestBalance();

        if (Scenes.workgroupsPanel.hasSameDistribution(distribution)) return;

        balanceMode = true;
        // Budget is the panel's distance from the target plus 5 spare steps, e.g. a difference of
        // 12 allows 17 steps.
        stepsLeftToTurnOff = Scenes.workgroupsPanel.getDistributionDifference(distribution) + 5;
    }
}
