/*
 * Shows a small glass panel in the top-left corner, from x 0 to 0.2 and from y 0.95 to the top.
 * create returns early while the panel is fully on screen, so repeated calls do not restart its
 * appear animation; hide destroys the id range 520 to 529.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.gameplay.TimerLabelElement;

public class SceneFastInfoPanel extends ModalSceneYio{

    ButtonYio backgroundPanel;
    TimerLabelElement timerLabelElement;


    @Override
    public void create() {
        if (isFullyOnScreen()) return;

        backgroundPanel = buttonFactory.getButton(generateRectangle(0, 0.95, 0.2, 0.05), 520, null);
        loadButtonOnce(backgroundPanel, "menu/gameplay/glass.png");
        backgroundPanel.setAnimation(1);
        backgroundPanel.setTouchable(false);
        backgroundPanel.appearFactor.appear(3, 1);
        backgroundPanel.setShadow(false);
        backgroundPanel.setBorder(false);
    }


    private boolean isFullyOnScreen() {
        // True only when the appear factor is exactly 1; while the panel is still appearing or
        // hiding, create goes ahead.
        return backgroundPanel != null && backgroundPanel.getFactor().get() == 1;
    }


    @Override
    public void hide() {
        destroyByIndex(520, 529);
    }
}
