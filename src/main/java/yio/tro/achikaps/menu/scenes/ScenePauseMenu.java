package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

/**
 * Pause menu of a game: resume, save, restart, help and leaving to the main menu. Restart and
 * leaving each ask for confirmation first; the back key resumes the game.
 */
public class ScenePauseMenu extends SceneYio {

    private Reaction rbConfirmMainMenu;


    @Override
    protected void initialization() {
        super.initialization();
        // This reaction only opens Scenes.confirmMainMenu, so leaving the game always passes
        // through a confirmation.
        rbConfirmMainMenu = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.confirmMainMenu.create();
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(3);

        // Ids 60 to 64 go from y 0.65 down to 0.25 in steps of 0.1.
        ButtonYio resumeButton = createButton(60, 0.65, "pause_menu_resume", Reaction.rbResumeGame);
        resumeButton.tagAsBackButton();

        createButton(61, 0.55, "pause_menu_save", Reaction.rbSavingMenu);
        createButton(62, 0.45, "restart", Reaction.rbCreateConfirmRestart);
        createButton(63, 0.35, "help", Reaction.rbHelpMenuFromGame);
        createButton(64, 0.25, "main_menu", rbConfirmMainMenu);

        endMenuCreation();
    }


    /**
     * Same row box as the main menu: x 0.1, width 0.8, height 0.08.
     */
    private ButtonYio createButton(int id, double y, String key, Reaction reaction) {
        ButtonYio button = buttonFactory.getButton(generateRectangle(0.1, y, 0.8, 0.08), id, languagesManager.getString(key));
        button.setReaction(reaction);
        button.setAnimation(7);
        return button;
    }

}
