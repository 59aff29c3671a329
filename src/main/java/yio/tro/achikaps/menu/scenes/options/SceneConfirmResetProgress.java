/*
 * Asks the player to confirm a campaign progress reset, with yes and no buttons sharing the bottom
 * edge of the text panel. Yes calls resetProgress and does not itself switch scenes; no goes back
 * to the more-settings screen.
 */
package yio.tro.achikaps.menu.scenes.options;

import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneConfirmResetProgress extends SceneYio {

    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(3);

        // The panel spans 0.4 to 0.62, and both buttons below are placed at its bottom, y 0.40.
        RectangleYio position = generateRectangle(0.05, 0.4, 0.9, 0.22);
        ButtonYio panel = buttonFactory.getButton(position, 750, null);
        // The text panel is left non-touchable so that taps reach only the two buttons drawn over
        // it.
        renderTextAndSomeEmptyLines(panel, languagesManager.getString("confirm_reset_progress"), 3);
        panel.setAnimation(5);
        panel.setTouchable(false);

        // Left half (0.05 to 0.50) for yes; the cancel button takes 0.50 to 0.95, so together they
        // cover the panel width.
        position = generateRectangle(0.05, 0.40, 0.45, 0.06);
        ButtonYio proceed = buttonFactory.getButton(position, 751, languagesManager.getString("yes"));
        proceed.setAnimation(5);
        proceed.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                CampaignProgressManager.getInstance().resetProgress();
            }
        });
        proceed.setShadow(false);

        position = generateRectangle(0.50, 0.40, 0.45, 0.06);
        ButtonYio cancel = buttonFactory.getButton(position, 752, languagesManager.getString("no"));
        cancel.setAnimation(5);
        cancel.setReaction(Reaction.rbMoreSettings);
        // Tagged as the back button, so the back action here cancels rather than resets.
        cancel.tagAsBackButton();
        cancel.setShadow(false);

        endMenuCreation();
    }

}
