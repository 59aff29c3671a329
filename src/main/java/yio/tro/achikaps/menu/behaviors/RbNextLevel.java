/*
 * Loads the level after the current one. currentLevelIndex plus one becomes the level parameter,
 * so index 4 loads level 5. The loading manager starts it with mode 1.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.game.loading.LoadingParameters;

public class RbNextLevel extends Reaction{
    @Override
    protected void reaction() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", gameController.currentLevelIndex+1);
        menuControllerYio.yioGdxGame.loadingManager.startLoading(1, loadingParameters);
    }
}
