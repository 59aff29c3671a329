/*
 * Applies the palace parameters, then hides that panel.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbHidePalaceParams extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorPalaceParams.applyParams();
        Scenes.editorPalaceParams.hide();
    }
}
