/*
 * Closes the obstacle size panel and sets the game up to place an obstacle whose radius comes from
 * the panel's slider.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.game.TouchMode;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RbHideEditorObstacleSizePanel extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorObstacleSizePanel.hide();
        gameController.setTouchMode(TouchMode.ADD_PLANET);
        // The numeric build type is used as it stands.
        gameController.buildType = 14;
        // The slider index is read as a percentage: index 40 gives kf 0.4, and on a
        // 1000-pixel-wide screen the radius is 0.4 × 1000 × 0.5 = 200.
        float kf = Scenes.editorObstacleSizePanel.sliderRadius.getValueIndex() / 100f;
        float radius = kf * GraphicsYio.width * 0.5f;
        gameController.editorManager.obstacleRadius = radius;
    }
}
