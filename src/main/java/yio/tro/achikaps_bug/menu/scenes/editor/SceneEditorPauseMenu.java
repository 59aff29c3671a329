/*
 * Builds the editor's pause menu with resume, save and return-to-lobby buttons, and switches the
 * background when it opens. Going to the lobby takes two taps: the first only shows a confirmation
 * notice, and the second opens the lobby.
 */
package yio.tro.achikaps_bug.menu.scenes.editor;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.scenes.SceneYio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class SceneEditorPauseMenu extends SceneYio {

    private Reaction rbGoToLobby;
    /**
     * Counts lobby taps. It is reset to 0 whenever the menu is built, so every visit needs its own
     * second tap.
     */
    int counter;


    @Override
    protected void initialization() {
        super.initialization();

        rbGoToLobby = new Reaction() {
            @Override
            protected void reaction() {
                onGoToLobbyButtonPressed();
            }
        };
    }


    /**
     * First tap: the counter goes from 0 to 1 and a notice asks for another tap. Any later tap
     * opens the editor lobby.
     */
    private void onGoToLobbyButtonPressed() {
        if (counter == 0) {
            counter++;
            Scenes.notification.show("tap_again_to_confirm");
        } else {
            Scenes.editorLobby.create();
        }
    }


    @Override
    public void create() {
        // Button creation sits between beginMenuCreation and endMenuCreation.
        beginMenuCreation();

        yioGdxGame.beginBackgroundChange(3);

        createResumeButton();
        createSaveButton();
        createLobbyButton();

        endMenuCreation();
    }


    private void createLobbyButton() {
        counter = 0;
        ButtonYio editorMenuButton = buttonFactory.getButton(generateRectangle(0.1, 0.35, 0.8, 0.08), 312, languagesManager.getString("editor_menu"));
        editorMenuButton.setReaction(rbGoToLobby);
        editorMenuButton.setAnimation(7);
        // The lobby button is also tagged as the back button, so it shares the same two-tap
        // confirmation.
        editorMenuButton.tagAsBackButton();
    }


    private void createSaveButton() {
        ButtonYio saveButton = buttonFactory.getButton(generateRectangle(0.1, 0.45, 0.8, 0.08), 313, languagesManager.getString("pause_menu_save"));
        saveButton.setReaction(EditorActions.rbEditorSaveMenu);
        saveButton.setAnimation(7);
    }


    private void createResumeButton() {
        ButtonYio resumeButton = buttonFactory.getButton(generateRectangle(0.1, 0.55, 0.8, 0.08), 314, languagesManager.getString("pause_menu_resume"));
        resumeButton.setReaction(EditorActions.rbResumeEditor);
        resumeButton.setAnimation(7);
    }
}
