/*
 * Starts a sandbox game from the sandbox menu's current settings. It saves them, copies each
 * checkbox and slider into loading parameters, and hands these to the loading manager.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbStartSandboxGame extends Reaction{
    @Override
    public void reaction() {
        // Saving comes first, so the stored options match what this game starts with.
        Scenes.sandboxMenu.saveSandboxOptions();

        LoadingParameters loadingParameters = new LoadingParameters();
        // Palace is always off and electricity, below, always on; the other values come from the
        // menu controls.
        loadingParameters.addParameter("palace", false);
        loadingParameters.addParameter("enemy_base", Scenes.sandboxMenu.chkEnemyBases.isChecked());
        loadingParameters.addParameter("enemies", Scenes.sandboxMenu.chkEnemies.isChecked());
        loadingParameters.addParameter("rich_deposits", Scenes.sandboxMenu.chkRichDeposits.isChecked());
        // Sliders give the index of the chosen value, not the value itself.
        loadingParameters.addParameter("level_size", Scenes.sandboxMenu.mapSizeSlider.getValueIndex());
        loadingParameters.addParameter("difficulty", Scenes.sandboxMenu.difficultySlider.getValueIndex());
        loadingParameters.addParameter("resources", Scenes.sandboxMenu.startingResourcesSlider.getValueIndex());
        loadingParameters.addParameter("electricity", true);
        loadingParameters.addParameter("tasks", Scenes.sandboxMenu.chkTasks.isChecked());

        // Sandbox loading uses mode 0, while the next level uses 1 and the test level uses 3.
        yioGdxGame.loadingManager.startLoading(0, loadingParameters);
    }
}
