package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.stuff.RectangleYio;

/**
 * Yes/no question from the pause menu before the level starts over. The yes button (id 73612321)
 * is pressed by the Enter key; the back key answers no.
 */
public class SceneConfirmRestart extends SceneYio {

    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(3);

        RectangleYio position = generateRectangle(0.05, 0.4, 0.9, 0.22);
        ButtonYio panel = buttonFactory.getButton(position, 74, null);
        // Empty lines leave room for the yes/no buttons at the panel's bottom edge.
        renderTextAndSomeEmptyLines(panel, languagesManager.getString("confirm_restart"), 3);
        panel.setAnimation(5);
        panel.setTouchable(false);

        // Yes and no split the panel's bottom edge at y 0.4, with each taking half of its 0.9
        // width.
        position = generateRectangle(0.05, 0.4, 0.45, 0.06);
        // The Enter key finds this button by its id, so the id and that key handling must change
        // together.
        ButtonYio yesButton = buttonFactory.getButton(position, 73612321, languagesManager.getString("yes"));
        yesButton.setAnimation(5);
        yesButton.setReaction(Reaction.rbRestartGame);
        yesButton.setShadow(false);

        position = generateRectangle(0.5, 0.4, 0.45, 0.06);
        ButtonYio noButton = buttonFactory.getButton(position, 75, languagesManager.getString("no"));
        noButton.setAnimation(5);
        // No only returns to the pause menu, and the level goes on unchanged.
        noButton.setReaction(Reaction.rbPauseMenu);
        noButton.tagAsBackButton();
        noButton.setShadow(false);

        endMenuCreation();
    }

}
