/*
 * Editor pause menu with resume, save and back-to-lobby buttons stacked 0.1 apart. Leaving for the
 * lobby takes two taps: the first only shows a "tap again" notification.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SceneEditorPauseMenu extends SceneYio{

    /**
     * Counts taps on the lobby button since it was last created.
     */
    int counter;
    private Reaction rbGoToLobby;


    @Override
    protected void initialization() {
        super.initialization();
        initReactions();
    }


    private void initReactions() {
        rbGoToLobby = new Reaction() {
            @Override
            protected void reaction() {
                onGoToLobbyButtonPressed();
            }
        };
    }


    private void onGoToLobbyButtonPressed() {
        // On the first tap the counter goes to 1 and only the confirmation notice is shown. Any
        // later tap while the menu is up opens the editor lobby.
        if (counter == 0) {
            counter++;
            Scenes.notification.show("tap_again_to_confirm");
            return;
        }

        Scenes.editorLobby.create();
    }


    @Override
    public void create() {
        beginMenuCreation();

        // Starts the background change before the buttons are created.
        yioGdxGame.beginBackgroundChange(3);
        createResumeButton();
        createSaveButton();
        createLobbyButton();

        endMenuCreation();
    }


    private void createLobbyButton() {
        // Resetting here means every new opening of the menu asks for confirmation again.
        counter = 0;
        ButtonYio button = buttonFactory.getButton(
                generateRectangle(0.1, 0.35, 0.8, 0.08),
                312,
                languagesManager.getString("editor_menu")
        );
        button.setReaction(rbGoToLobby);
        button.setAnimation(7);
        // The lobby button is marked as this scene's back button.
        button.tagAsBackButton();
    }


    private void createSaveButton() {
        ButtonYio buttonYio = buttonFactory.getButton(
                generateRectangle(0.1, 0.45, 0.8, 0.08),
                313,
                languagesManager.getString("pause_menu_save")
        );
        buttonYio.setReaction(EditorActions.rbEditorSaveMenu);
        buttonYio.setAnimation(7);
    }


    private void createResumeButton() {
        ButtonYio buttonYio = buttonFactory.getButton(
                generateRectangle(0.1, 0.55, 0.8, 0.08),
                314,
                languagesManager.getString("pause_menu_resume")
        );
        buttonYio.setReaction(EditorActions.rbResumeEditor);
        buttonYio.setAnimation(7);
    }
}
