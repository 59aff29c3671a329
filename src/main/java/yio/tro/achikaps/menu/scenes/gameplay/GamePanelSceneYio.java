/*
 * Base for in-game panels. Subclasses fill the base rectangle in initBaseMetrics, which runs once
 * during initialization. createBaseAndCloseButton then builds a full-screen close button and a
 * panel button on that rectangle. isVisible reports whether the panel button exists and is
 * visible.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.stuff.RectangleYio;

public abstract class GamePanelSceneYio extends ModalSceneYio{

    protected RectangleYio base;
    protected ButtonYio basePanel;


    @Override
    protected void initialization() {
        super.initialization();

        // Subclasses must set base here, because createBaseAndCloseButton reads it later.
        initBaseMetrics();
    }


    protected abstract void initBaseMetrics();


    protected void createBaseAndCloseButton(int baseId, int closeId, Reaction rbHide, boolean createBase) {
        createCloseButton(closeId, rbHide);

        basePanel = buttonFactory.getButton(generateRectangle(base.x, base.y, base.width, base.height), baseId, null);
        // With createBase false, the panel gets no gray placeholder render here, and the caller
        // renders its own text (SceneAboutUpgrade does this in updateBaseText).
        if (createBase) {
            if (basePanel.notRendered()) {
                basePanel.setGrayBackgroundForced(true);
                basePanel.setTextLine(" ");
                buttonRenderer.renderButton(basePanel);
            }
        }
        // Clearing the reaction means touches on the panel itself trigger nothing.
        basePanel.setReaction(null);
        basePanel.setAnimation(7, true);
    }


    protected void createBaseAndCloseButton(int upgradeAboutId, int hideUpgradeAboutPanel, Reaction rbHide) {
        createBaseAndCloseButton(upgradeAboutId, hideUpgradeAboutPanel, rbHide, true);
    }


    public boolean isVisible() {
        // This is false until createBaseAndCloseButton has run at least once.
        if (basePanel == null) return false;
        if (!basePanel.isVisible()) return false;
        return true;
    }
}
