package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

/**
 * First scene of the game: play, settings, help and exit. The play button has id 3, which the
 * Enter key presses (OnKeyReactions), and the exit button answers the back key.
 */
public class SceneMainMenu extends SceneYio {

    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(0);

        // Rows are 0.1 apart, from y 0.55 down to 0.25. Play must keep id 3 because the Enter key
        // presses that id.
        createMenuButton(3, 0.55, "play", Reaction.rbChooseGameModeMenu);
        createMenuButton(5, 0.45, "settings", Reaction.rbSettingsMenu);
        createMenuButton(6, 0.35, "help", Reaction.rbHelpMenuFromMenu);

        ButtonYio exitButton = createMenuButton(7, 0.25, "exit", Reaction.rbExit);
        // On the main menu the back key leaves the game.
        exitButton.tagAsBackButton();

        endMenuCreation();
    }


    /**
     * Every row shares the same box: x 0.1, width 0.8, height 0.08, so rows 0.1 apart leave a 0.02
     * gap between them.
     */
    private ButtonYio createMenuButton(int id, double y, String key, Reaction reaction) {
        ButtonYio button = buttonFactory.getButton(generateRectangle(0.1, y, 0.8, 0.08), id, languagesManager.getString(key));
        button.setReaction(reaction);
        button.setAnimation(7);
        return button;
    }

}
