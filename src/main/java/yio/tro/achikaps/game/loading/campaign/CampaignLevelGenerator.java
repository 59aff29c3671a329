/*
 * Drives one campaign Level through the LevelGenerator hooks. The constructor fetches the level
 * for the index from LevelFactory, gives it the controller and lets it set its map size, all
 * before any hook runs; each hook then forwards to the matching Level method.
 */
package yio.tro.achikaps.game.loading.campaign;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.LevelGenerator;

public class CampaignLevelGenerator extends LevelGenerator {

    int levelIndex;
    public Level currentLevel;


    public CampaignLevelGenerator(GameController gameController, int levelIndex) {
        super(gameController);
        this.levelIndex = levelIndex;
        currentLevel = LevelFactory.getInstance().getCampaignLevel(levelIndex);
        currentLevel.setGameController(gameController);
        currentLevel.setupMapSize();
    }


    @Override
    protected void begin() {
        currentLevel.initCommonStuff(levelIndex);
        currentLevel.setupGameRules();
        // This runs after setupGameRules, so for levels with an index below 23 the palace stays
        // unbuildable whatever the level itself set.
        if (levelIndex < 23) GameRules.palaceUnbuildable = true;
        gameController.enemiesManager.initWaveNumber();
        gameController.enemiesManager.resetTimer();
        currentLevel.begin();
    }


    @Override
    protected void createPlanets() {
        currentLevel.addPlanets();
    }


    @Override
    protected void createUnits() {
        currentLevel.addUnits();
    }


    @Override
    protected void createMinerals() {
        currentLevel.addMinerals();
    }


    @Override
    protected void end() {
        // The scenario is handed over first because addGoals and the script helpers create goals,
        // conditions and scripts on it.
        currentLevel.setScenario(gameController.scenario);
        currentLevel.addGoals();
        currentLevel.addScripts();
        currentLevel.end();
        updatePalaces();
        cancelAllFastDeletionPhases();
    }
}
