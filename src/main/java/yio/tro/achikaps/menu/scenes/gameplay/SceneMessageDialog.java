/*
 * Modal message dialog that pauses the game while it is open. createMessage blocks a fixed set of
 * buttons, stores the current speed and pauses, removes any previous dialog elements, then builds
 * a full-screen invisible button, a text panel sized to its lines and an OK button. hide destroys
 * these, makes the blocked buttons touchable again, restores the stored speed and syncs the
 * play/pause button. addSecondaryButton adds an optional extra button. It has to be called after
 * createMessage, because createMessage removes the previous secondary button from the scene.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SceneMessageDialog extends ModalSceneYio {

    ButtonYio textPanel, invisibleCloseButton;
    public ButtonYio okButton;
    /**
     * Ids of buttons made untouchable while the dialog is open; any id with no button is skipped.
     */
    int[] buttonsToBlock = {30, 31, 32, 130, 131, 132};
    /**
     * The speed before the pause, written by applyTacticalPause and restored by hide.
     */
    int storeSpeed;
    ButtonYio secondaryButton;


    @Override
    protected void initialization() {
        super.initialization();

        secondaryButton = null;
    }


    public void createMessage(String key) {
        // The localized text is split into a list of lines before display.
        createMessage(SceneYio.convertStringToArray(languagesManager.getString(key)));
    }


    public void createMessage(ArrayList<String> lines) {
        setBlockButtonsTouchable(false);
        applyTacticalPause();
        // Removing the previous elements keeps repeated createMessage calls from stacking dialogs.
        removeElementsFromScene();
        createInvisibleCloseButton();
        createTextPanel(lines);
        createOkButton();
    }


    private void createOkButton() {
        // The dialog uses ids 200 for the text, 201 for OK, 202 for the invisible button and 203
        // for the secondary button.
        okButton = buttonFactory.getButton(
                generateRectangle(0.6, 0.1, 0.4, 0.07),
                201,
                languagesManager.getString("end_game_ok")
        );
        okButton.setShadow(false);
        okButton.setReaction(Reaction.rbHideMessageDialog);
        okButton.setAnimation(7, true);
        okButton.getFactor().appear(3, 1.5);
    }


    private void createTextPanel(ArrayList<String> lines) {
        // Adds two blank lines to the caller's own list, so they count in the height estimate: 3
        // lines become 5.
        for (int i = 0; i < 2; i++) {
            lines.add("");
        }
        textPanel = buttonFactory.getButton(
                generateRectangle(0.0, 0.0, 1.0, 1.0),
                200,
                null
        );
        // The panel is sized after the blank lines are added, starting at y 0.1.
        textPanel.setPosition(generateRectangle(0.0, 0.1, 1.0, getEstimatedHeight(lines)));
        textPanel.clearText();
        textPanel.addManyLines(lines);
        // Rendered after the text is replaced, so the drawn texture matches the new lines.
        buttonRenderer.renderButton(textPanel);
        textPanel.setTouchable(false);
        textPanel.setAnimation(7, true);
        textPanel.getFactor().appear(3, 1.5);
    }


    private void createInvisibleCloseButton() {
        invisibleCloseButton = buttonFactory.getButton(
                generateRectangle(0.0, 0.0, 1.0, 1.0),
                202,
                null
        );
        // Covers the whole screen with a no-op reaction and is never drawn.
        invisibleCloseButton.setReaction(Reaction.rbNothing);
        invisibleCloseButton.setAnimation(2);
        invisibleCloseButton.setRenderable(false);
    }


    private void removeElementsFromScene() {
        menuControllerYio.removeElementFromScene(textPanel);
        menuControllerYio.removeElementFromScene(okButton);
        menuControllerYio.removeElementFromScene(invisibleCloseButton);
        menuControllerYio.removeElementFromScene(secondaryButton);
    }


    public void addSecondaryButton(String buttonTitleKey, Reaction reaction) {
        secondaryButton = buttonFactory.getButton(
                generateRectangle(0.0, 0.1, 0.4, 0.07),
                203,
                languagesManager.getString(buttonTitleKey)
        );
        secondaryButton.setShadow(false);
        secondaryButton.setReaction(reaction);
        secondaryButton.setAnimation(2);
        secondaryButton.getFactor().appear(3, 1.5);
    }


    private void applyTacticalPause() {
        // The speed is read before pausing so hide can restore it.
        storeSpeed = yioGdxGame.gameController.speedManager.getSpeed();
        yioGdxGame.gameController.speedManager.setPlayState(false);
    }


    private double getEstimatedHeight(ArrayList<String> lines) {
        // The offset is reset so parsing measures from a fresh start; each parsed line adds 0.05
        // of height, so 5 lines give 0.25.
        buttonRenderer.resetHorizontalOffset();
        return buttonRenderer.parseText(lines, Fonts.buttonFont).size() * 0.05;
    }


    public boolean isCurrentlyVisible() {
        if (textPanel == null) return false;
        // Counts as visible while the factor is above zero, including while it animates out.
        return textPanel.getFactor().get() > 0;
    }


    private void setBlockButtonsTouchable(boolean touchable) {
        for (int i = 0; i < buttonsToBlock.length; i++) {
            ButtonYio button = getButtonById(buttonsToBlock[i]);
            if (button == null) continue;

            button.setTouchable(touchable);
        }
    }


    @Override
    public void create() {
        // Shows the message for key "Test".
        createMessage("Test");
    }


    @Override
    public void hide() {
        // Assumes createMessage has run; otherwise these fields are null.
        textPanel.destroy();
        okButton.destroy();
        invisibleCloseButton.destroy();

        textPanel.getFactor().destroy(2, 2);
        okButton.getFactor().destroy(2, 2);
        invisibleCloseButton.getFactor().destroy(2, 2);

        if (secondaryButton != null) {
            secondaryButton.destroy();
            secondaryButton.getFactor().destroy(2, 2);
        }

        // Restored only after the dialog elements are destroyed.
        setBlockButtonsTouchable(true);

        // The stored speed is applied back, then the actions menu's play/pause button is synced to
        // match.
        yioGdxGame.gameController.speedManager.setSpeed(storeSpeed);
        Scenes.actionsMenu.syncPlayPauseButtonWithSpeed();
    }
}
