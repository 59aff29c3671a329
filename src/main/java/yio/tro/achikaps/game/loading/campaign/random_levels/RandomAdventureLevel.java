/*
 * A level whose rules, size, goals, scripts and planets are generated rather than fixed, driven by
 * predictableRandom. setupGameRules builds the AdvGenController that the goal, script, planet and
 * end steps use, so it has to run before them. Every choice draws from one shared sequence, so
 * reordering draws changes the level.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.loading.AdventureGenerationParameters;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;

public class RandomAdventureLevel extends Level {

    AdvGenController advGenController;
    int levelNumber;
    MapSizeGenerator mapSizeGenerator;
    DifficultyManager difficultyManager;


    public RandomAdventureLevel(int levelNumber) {
        this.levelNumber = levelNumber;
    }


    @Override
    public void begin() {

    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;

        AdventureGenerationParameters parameters = new AdventureGenerationParameters();
        // Electricity is on in about 60 percent of levels.
        parameters.electricityEnabled = (RandomizeYio.predictableRandom.nextDouble() < 0.6);

        advGenController = new AdvGenController(gameController, parameters);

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

        difficultyManager = new DifficultyManager(levelNumber, RandomizeYio.predictableRandom);
        // The difficulty is set before init, and the recipe shuffle runs after init but before
        // applyGameRules.
        advGenController.setDifficulty(difficultyManager.getRandomDifficulty());

        advGenController.init();

        ProductionChainRandomizer pcr = new ProductionChainRandomizer(RandomizeYio.predictableRandom);
        pcr.execute(gameController);

        advGenController.applyGameRules();
    }


    @Override
    public void setupMapSize() {
        mapSizeGenerator = new MapSizeGenerator(levelNumber, RandomizeYio.predictableRandom);
        mapSize = mapSizeGenerator.getRandomMapSize();
    }


    @Override
    public void addGoals() {
        ArrayList<AbstractGoal> list = new ArrayList<>();
        advGenController.addGoals(list);

        // The copy loop runs over goals.length and reads list at the same index, so it relies on
        // the count passed to beginGoals.
        beginGoals(list.size());

        for (int i = 0; i < goals.length; i++) {
            goals[i] = list.get(i);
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
        // Gives 5 to 12 units, since nextInt(8) returns 0 to 7.
        int r = 5 + random.nextInt(8);
        spawnUnits(r);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public int getCampaignIndex() {
        return -1;
    }


    @Override
    public void end() {
        super.end();

        advGenController.guaranteeThatAdventuresCanBeCompleted();
        advGenController.cutRedundantGoals();
    }
}
