/*
 * Builds a debug menu scene: a blank, non-touchable label across the screen, a check button placed
 * over the label's right end, and a back button to the choose-game-mode menu, all between
 * beginMenuCreation and endMenuCreation.
 */
package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.CheckButtonYio;

/**
 * Debug screen (key T) for trying menu elements: a label with a check button on it.
 */
public class SceneTestScreen extends SceneYio{
    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        double aHeight = 0.08;
        ButtonYio label = buttonFactory.getButton(generateRectangle(0.1, 0.67, 0.8, aHeight), 391231892, " ");
        // With touch off, the label serves only as a backdrop for the check button.
        label.setTouchable(false);
        label.setAnimation(3);

        CheckButtonYio checkButtonYio = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(0.75, 0.7, 0.05), 128371283);
        checkButtonYio.setAnimation(3);
        checkButtonYio.setTitle("check button");
        // The check button gets the label's rectangle as its touch position, which is 0.8 wide
        // against the square's 0.05.
        checkButtonYio.setTouchPosition(label.getPosition());

        spawnBackButton(38721132, Reaction.rbChooseGameModeMenu);
        endMenuCreation();
    }
}
