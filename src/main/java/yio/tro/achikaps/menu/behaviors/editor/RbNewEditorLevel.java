/*
 * Starts loading a new, empty editor level using the map size chosen in the editor lobby.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbNewEditorLevel extends Reaction {
    @Override
    protected void reaction() {
        LoadingParameters loadingParameters = new LoadingParameters();
        // The slider's index is passed, not a size in pixels or cells.
        loadingParameters.addParameter("map_size", Scenes.editorLobby.sliderMapSize.getValueIndex());
        // The lobby's slider is read at the moment of the call, so the lobby scene must already
        // exist.
        yioGdxGame.loadingManager.startLoading(4, loadingParameters);
    }
}
