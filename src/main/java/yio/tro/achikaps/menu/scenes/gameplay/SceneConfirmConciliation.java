/*
 * Asks the player to confirm making peace, using a text panel, yes and no buttons, and an
 * invisible button behind them. The reactions are built in initialization, after the superclass
 * setup, so they exist before create wires them to the buttons. Yes calls turnEnemyBaseIntoFriend
 * on the friendly base manager and then hides; no and the invisible button only hide. hide passes
 * only the panel id to destroyByIndex.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

public class SceneConfirmConciliation extends ModalSceneYio{

    private ButtonYio closeButton;
    private ButtonYio textPanel;
    private ButtonYio noButton;
    private ButtonYio yesButton;
    private Reaction rbHide;
    private Reaction rbYes;


    @Override
    protected void initialization() {
        super.initialization();
        initReactions();
    }


    @Override
    public void create() {
        createCloseButton();
        createTextPanel();
        createYesButton();
        createNoButton();
    }


    private void createNoButton() {
        // Covers the right half of the panel's width, from x 0.5 to 0.95; the yes button takes the
        // left half, from 0.05 to 0.5.
        noButton = buttonFactory.getButton(generateRectangle(0.5, 0.1, 0.45, 0.07), 1222, languagesManager.getString("no"));
        noButton.setReaction(rbHide);
        noButton.setAnimation(7, true);
        noButton.setShadow(false);
    }


    private void createYesButton() {
        yesButton = buttonFactory.getButton(generateRectangle(0.05, 0.1, 0.45, 0.07), 1223, languagesManager.getString("yes"));
        yesButton.setReaction(rbYes);
        yesButton.setAnimation(7, true);
        yesButton.setShadow(false);
    }


    private void createCloseButton() {
        // Unrendered button over the screen from the bottom up to 0.9 of its height, so a tap
        // outside the dialog hides it just as no does.
        closeButton = buttonFactory.getButton(generateRectangle(0, 0, 1, 0.9), 1221, null);
        closeButton.setReaction(rbHide);
        closeButton.setAnimation(2);
        closeButton.setRenderable(false);
    }


    private void initReactions() {
        rbHide = new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        };
        rbYes = new Reaction() {
            @Override
            protected void reaction() {
                gameController.friendlyBaseManager.turnEnemyBaseIntoFriend();
                hide();
            }
        };
    }


    private void createTextPanel() {
        textPanel = buttonFactory.getButton(generateRectangle(0.05, 0.1, 0.9, 0.2), 1220, null);
        // The text is laid out and rendered only while the panel has no rendered image, so later
        // openings reuse the first rendering.
        if (textPanel.notRendered()) {
            textPanel.clearText();
            textPanel.addTextLine(languagesManager.getString("confirm_make_peace"));
            textPanel.addTextLine(" ");
            textPanel.addTextLine(" ");
            buttonRenderer.renderButton(textPanel);
        }
        // Display only; the panel takes no taps itself.
        textPanel.setTouchable(false);
        textPanel.setAnimation(7, true);
    }


    @Override
    public void hide() {
        // The block 1220-1229: the text and the buttons 1221-1223.
        destroyByIndex(1220);
    }

}
