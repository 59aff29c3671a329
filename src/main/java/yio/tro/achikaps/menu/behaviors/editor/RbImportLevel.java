/*
 * Imports a level from the system clipboard and picks one of two import paths based on the
 * clipboard text. Text containing the marker is passed to the loading manager as a level code; any
 * other non-null text goes through the legacy importer, which is handed only the game controller.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import com.badlogic.gdx.Gdx;

import yio.tro.achikaps.game.editor.LegacyImportManager;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.menu.behaviors.Reaction;

public class RbImportLevel extends Reaction {
    @Override
    protected void reaction() {
        String code = Gdx.app.getClipboard().getContents();
        // An empty clipboard can return null, in which case nothing is imported.
        if (code == null) return;
        // Only text containing this marker is loaded as a level code.
        if (code.contains("achikaps_level_code")) {
            LoadingParameters params = new LoadingParameters();
            params.addParameter("level_code", code);
            yioGdxGame.loadingManager.startLoading(9, params);
        } else {
            // A new importer is built for each import.
            LegacyImportManager legacyImportManager = new LegacyImportManager(gameController);
            legacyImportManager.importLevel();
        }
    }
}
