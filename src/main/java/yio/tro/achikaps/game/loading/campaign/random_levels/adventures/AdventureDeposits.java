/*
 * Requests planets of type 2, with one extra planet when boneDeposit is chosen, and sometimes adds
 * a capture goal. After the level exists, it adds resource to random type-2 planets until the
 * DepositPlanet total covers 4 per unit of the largest build-units goal. On hard global difficulty
 * it also calls fillUpDeposits(800). addGoals reads quantity, which initNeededPlanets sets.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalCaptureDeposits;

public class AdventureDeposits extends Adventure {

    public boolean boneDeposit;
    int quantity;


    public AdventureDeposits(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void initNeededPlanets() {
        quantity = 0;

        switch (difficulty) {
            case 0:
                // Easy asks for 3 or 4 planets, medium 4 to 6 and hard 5 to 8, before the minimum
                // and the bone deposit are applied.
                quantity = 3 + random.nextInt(2);
                break;
            case 1:
                quantity = 4 + random.nextInt(3);
                break;
            case 2:
                quantity = 5 + random.nextInt(4);
                break;
        }

        // The generation parameters can raise the count to a minimum. This happens before the bone
        // deposit adds one more planet.
        if (quantity < adventureGenerationParameters.minNumberOfDeposits) quantity = adventureGenerationParameters.minNumberOfDeposits;

        boneDeposit = random.nextBoolean();
        if (adventureGenerationParameters.forceBoneDeposit) boneDeposit = true;
        // The bone deposit is an extra planet on top of the count, so 4 becomes 5.
        if (boneDeposit) quantity++;

        for (int i = 0; i < quantity; i++) {
            neededPlanets.add(2);
        }
    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {
        if (random.nextDouble() < 0.30) {
            // With a 30% chance, the goal target is 1 to 3, but never more than the number of
            // requested planets.
            goals.add(new GoalCaptureDeposits(Math.min(quantity, random.nextInt(3) + 1)));
        }
    }


    @Override
    public void applyGameRules() {

    }


    @Override
    public int getPriority() {
        return 1;
    }


    @Override
    public void guaranteeCompletion() {
        // This check guards the top-up loop, which keeps drawing random planets until it finds one
        // of type 2.
        if (isThereAtLeastOneDeposit()) {
            checkAboutUnitsToBuild();
        }

        // Uses the global GameRules.difficulty, not this adventure's own difficulty field.
        if (GameRules.difficulty == 2) {
            giveAdditionalMetalForHardDifficulty();
        }
    }


    private void giveAdditionalMetalForHardDifficulty() {
        advGenController.fillUpDeposits(800);
    }


    private void checkAboutUnitsToBuild() {
        int numberOfUnits = getNumberOfUnitsToBuild();

        // Each unit is budgeted 4 resource. A largest goal of 30 units needs a total of 120 across
        // all deposits, and each pass adds 35 to 64. With no build-units goal the target is 0 and
        // the loop does not run.
        while (getCurrentMetalOnLevel() < numberOfUnits * 4) {
            giveSomeMetalToRandomDeposit();
        }
    }


    private void giveSomeMetalToRandomDeposit() {
        int delta = 35 + random.nextInt(30);
        // The cast assumes that every type-2 planet is a DepositPlanet.
        DepositPlanet planet = (DepositPlanet) getRandomDeposit();
        planet.setResource(planet.getResource() + delta);
    }


    private boolean isThereAtLeastOneDeposit() {
        for (Planet planet : getGameController().planetsManager.otherPlanets) {
            if (!planet.isNot(2)) {
                return true;
            }
        }
        return false;
    }


    private Planet getRandomDeposit() {
        Planet planet;
        // Keeps drawing random planets from otherPlanets until one of type 2 turns up.
        do {
            planet = getRandomPlanet();
        } while (planet.isNot(2));
        return planet;
    }


    public Planet getRandomPlanet() {
        ArrayList<Planet> list = getGameController().planetsManager.otherPlanets;
        // Returns null when there are no other planets.
        if (list.size() == 0) return null;
        return list.get(random.nextInt(list.size()));
    }


    private int getCurrentMetalOnLevel() {
        int sum = 0;
        for (Planet planet : getGameController().planetsManager.otherPlanets) {
            if (!(planet instanceof DepositPlanet)) continue;
            DepositPlanet depositPlanet = (DepositPlanet) planet;
            sum += depositPlanet.getResource();
        }
        return sum;
    }


    private int getNumberOfUnitsToBuild() {
        // Returns the largest target among the scenario's build-units goals, or 0 when there are
        // none.
        int max = 0;
        for (AbstractGoal goal : getGameController().scenario.getGoals()) {
            if (!(goal instanceof GoalBuildUnits)) continue;
            GoalBuildUnits buildUnits = (GoalBuildUnits) goal;
            max = Math.max(max, buildUnits.getTargetNumber());
        }
        return max;
    }


    private GameController getGameController() {
        return advGenController.getGameController();
    }


    @Override
    public void addScripts(Scenario scenario) {

    }


    @Override
    public void initNeededMinerals() {
        // no minerals
    }
}
