/*
 * Restarts the current game along a path chosen by gameController.gameMode. Mode 4 reloads the
 * loaded slot through SaveSystem, and mode 5 loads by that slot key through LoadingManager. Mode 0
 * builds a new sandbox from the current rules, and mode 1 reloads the current campaign level.
 * Other modes leave the game as it is.
 */
package yio.tro.achikaps.game;

import yio.tro.achikaps.game.loading.LoadingManager;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.save.SaveSystem;

public class RestartController {


    GameController gameController;
    private final LoadingManager loadingManager;
    private final SaveSystem saveSystem;


    public RestartController(GameController gameController) {
        this.gameController = gameController;
        // Both are read once from yioGdxGame here, so they must exist before this controller is
        // constructed.
        loadingManager = gameController.yioGdxGame.loadingManager;
        saveSystem = gameController.yioGdxGame.getSaveSystem();
    }


    public void restart() {
        switch (gameController.gameMode) {
            case 4:
                restartCustomGame();
                break;
            case 5:
                restartUserLevel();
                break;
            case 0:
                restartSandbox();
                break;
            case 1:
                restartCampaign();
                break;
        }
    }


    private void restartUserLevel() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("key", GameRules.loadedSlotKey);
        gameController.yioGdxGame.loadingManager.startLoading(8, loadingParameters);
    }


    private void restartCustomGame() {
        // A slot key of length 2 or less makes the restart do nothing.
        if (GameRules.loadedSlotKey.length() < 3) return;
        saveSystem.loadGame(6, GameRules.loadedSlotKey);
    }


    private void restartCampaign() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", gameController.currentLevelIndex);
        loadingManager.startLoading(1, loadingParameters);
    }


    private void restartSandbox() {
        LoadingParameters loadingParameters = new LoadingParameters();
        // Whether there is a palace is taken from the live planet state and not from a rule, so
        // the new sandbox matches the game as it stands now.
        loadingParameters.addParameter("palace", gameController.planetsManager.hasPalace());
        loadingParameters.addParameter("enemy_base", GameRules.enemyBaseEnabled);
        loadingParameters.addParameter("enemies", GameRules.enemiesEnabled);
        loadingParameters.addParameter("rich_deposits", GameRules.richDeposits);
        // The level size comes from the value kept when the game was created, while the remaining
        // settings are read from GameRules.
        loadingParameters.addParameter("level_size", gameController.initialLevelSize);
        loadingParameters.addParameter("difficulty", GameRules.difficulty);
        loadingParameters.addParameter("resources", GameRules.startingResources);
        loadingParameters.addParameter("electricity", GameRules.electricityEnabled);
        loadingParameters.addParameter("tasks", GameRules.sandboxTasks);
        loadingManager.startLoading(0, loadingParameters);
    }

}
