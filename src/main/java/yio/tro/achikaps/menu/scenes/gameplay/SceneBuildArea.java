/*
 * Shows a single cancel button at the top-left while a build area is being placed. The button's
 * reaction cancels the placement, and hide() removes the button if it was ever created.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.stuff.GraphicsYio;

public class SceneBuildArea extends ModalSceneYio {


    ButtonYio cancelButton;


    @Override
    public void create() {
        // The 0.11 height offset keeps the square fully below the 0.9 line. Its reaction, set
        // below, handles the cancel.
        cancelButton = buttonFactory.getButton(generateSquare(0.01, 0.9 - GraphicsYio.convertToHeight(0.11), 0.1), 31723633, null);
        loadButtonOnce(cancelButton, "menu/gameplay/cancel.png");
        cancelButton.setReaction(GameplayReactions.rbCancelBuildArea);
        cancelButton.setBorder(false);
        cancelButton.setShadow(false);
        cancelButton.setAnimation(9);
        // The enlarged touch offset makes the small corner icon easier to hit.
        cancelButton.setTouchOffset(0.05f * GraphicsYio.width);
    }


    @Override
    public void hide() {
        if (cancelButton == null) return;
        cancelButton.destroy();
    }

}
