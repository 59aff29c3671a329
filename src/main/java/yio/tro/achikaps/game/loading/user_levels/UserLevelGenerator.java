/*
 * Builds a user level. The constructor picks the level by name from UserLevelFactory and sets its
 * map size. The planet, unit and mineral hooks pass straight to the level, while begin and end
 * wrap them with rule setup and with goals, scripts and palace updates.
 */
package yio.tro.achikaps.game.loading.user_levels;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.LevelGenerator;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.loading.user_levels.levels.UserLevelFactory;

public class UserLevelGenerator extends LevelGenerator{

    public final Level level;


    public UserLevelGenerator(GameController gameController, String levelName) {
        super(gameController);

        level = UserLevelFactory.getInstance().createLevel(levelName);
        level.setGameController(gameController);
        // Map size is set in the constructor, before any generation hook runs.
        level.setupMapSize();
    }


    @Override
    protected void begin() {
        level.initCommonStuff(-1);
        // The shared defaults go first so the level's own setupGameRules can override them;
        // swapping the two calls would erase the level's rules.
        prepareUserLevelGameRules();
        level.setupGameRules();
        gameController.enemiesManager.initWaveNumber();
        gameController.enemiesManager.resetTimer();
        level.begin();
    }


    public static void prepareUserLevelGameRules() {
        GameRules.ammunitionEnabled = true;
        GameRules.electricityEnabled = true;
        GameRules.bonesDisabled = false;
        GameRules.bombingEnabled = true;
        GameRules.dronesEnabled = true;
        GameRules.motivatorEnabled = true;
        GameRules.garbageFactoryEnabled = true;
        GameRules.pacifierEnabled = true;
        // All user levels get this feature set, with the minting factory kept off.
        GameRules.mintingFactoryEnabled = false;
    }


    @Override
    protected void createPlanets() {
        level.addPlanets();
    }


    @Override
    protected void createUnits() {
        level.addUnits();
    }


    @Override
    protected void createMinerals() {
        level.addMinerals();
    }


    @Override
    protected void end() {
        // The scenario is attached before goals and scripts are added. Goals come before
        // level.end(), which scans them for mosquito goals.
        level.setScenario(gameController.scenario);
        level.addGoals();
        level.addScripts();
        level.end();

        updatePalaces();
        cancelAllFastDeletionPhases();
    }


}
