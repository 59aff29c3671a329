/*
 * Builds a generated campaign level whose content comes from an AdvGenController. setupGameRules
 * creates the controller, picks a difficulty for the level number, may randomize recipes and has
 * the controller apply its rules. addGoals, addScripts and addPlanets then ask that same
 * controller for content, and end runs its completion guarantee and goal pruning. setupGameRules
 * must therefore run before those methods, which otherwise reach a null controller. Most choices
 * draw from RandomizeYio.predictableRandom, so call order decides the outcome, while addUnits uses
 * the inherited random.
 */
package yio.tro.achikaps_bug.game.loading.campaign.random_levels;

import java.util.ArrayList;

import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.RandomizeYio;
import yio.tro.achikaps_bug.game.loading.AdventureGenerationParameters;
import yio.tro.achikaps_bug.game.loading.campaign.Level;
import yio.tro.achikaps_bug.game.scenario.goals.AbstractGoal;

public class RandomAdventureLevel extends Level {

    int levelNumber;
    AdvGenController advGenController;
    DifficultyManager difficultyManager;
    MapSizeGenerator mapSizeGenerator;


    public RandomAdventureLevel(int levelNumber) {
        this.levelNumber = levelNumber;
    }


    @Override
    public void begin() {

    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;

        AdventureGenerationParameters advParams = new AdventureGenerationParameters();
        // Electricity is enabled with a 60% chance.
        advParams.electricityEnabled = RandomizeYio.predictableRandom.nextDouble() < 0.60;
        advGenController = new AdvGenController(gameController, advParams);

        GameRules.ammunitionEnabled = true;
        GameRules.bonesDisabled = false;
        GameRules.bombingEnabled = true;
        GameRules.dronesEnabled = true;
        GameRules.mosquitoesEnabled = true;
        GameRules.motivatorEnabled = false;
        GameRules.garbageFactoryEnabled = false;
        GameRules.pacifierEnabled = false;
        GameRules.eateryEnabled = true;
        GameRules.cottageEnabled = true;
        GameRules.mintingFactoryEnabled = false;
        // Difficulty is derived from the level number and the same shared random stream.
        difficultyManager = new DifficultyManager(levelNumber, RandomizeYio.predictableRandom);
        advGenController.setDifficulty(difficultyManager.getRandomDifficulty());
        advGenController.init();

        // Recipe randomizing sits between init and applyGameRules, drawing from the shared stream
        // in between those two calls.
        new ProductionChainRandomizer(RandomizeYio.predictableRandom).execute(gameController);

        advGenController.applyGameRules();
    }


    @Override
    public void setupMapSize() {
        mapSizeGenerator = new MapSizeGenerator(levelNumber, RandomizeYio.predictableRandom);
        mapSize = mapSizeGenerator.getRandomMapSize();
    }


    @Override
    public void addGoals() {
        // The controller fills a list first because beginGoals needs the goal count. The goals are
        // then copied into the array in list order.
        ArrayList<AbstractGoal> arr = new ArrayList<>();
        advGenController.addGoals(arr);
        beginGoals(arr.size());
        for (int i = 0; i < goals.length; i++) {
            goals[i] = arr.get(i);
        }
        endGoals();
    }


    @Override
    public void addScripts() {
        advGenController.addScripts(scenario);
    }


    @Override
    public void addPlanets() {
        advGenController.beginAddingPlanets();
        advGenController.executeIterations();
        advGenController.endAddingPlanets();
    }


    @Override
    public void addUnits() {
        // nextInt(8) gives 0 to 7, so the level starts with between 5 and 12 units.
        int quantity = random.nextInt(8) + 5;
        spawnUnits(quantity);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public void end() {
        // Base end processing runs first. The completion guarantee then precedes pruning, so goals
        // are pruned against the state the guarantee leaves, including any units it adds.
        super.end();

        advGenController.guaranteeThatAdventuresCanBeCompleted();
        advGenController.cutRedundantGoals();
    }
}
