/*
 * Starts loading a debug level by putting debug_type 5 into loading parameters and passing them to
 * the loading manager with mode 3.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.game.loading.LoadingParameters;

public class RbActivateTestLevel extends Reaction{
    @Override
    protected void reaction() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("debug_type", 5);
        yioGdxGame.loadingManager.startLoading(3, loadingParameters);
    }
}
