package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;

/**
 * Lists the game modes: campaign (with its progress), sandbox, user levels, level editor and
 * loading a saved game. The sandbox button is pressed by the Enter key (OnKeyReactions).
 */
public class SceneChooseGameMode extends SceneYio {

    public ButtonYio campaignButton;
    public ButtonYio sandboxButton;
    public ButtonYio userLevelsButton;
    public ButtonYio editorButton;
    public ButtonYio loadButton;
    private Reaction rbUserLevels;


    @Override
    protected void initialization() {
        super.initialization();
        // Null until the first create(), so notifyAboutLevelCompletion does nothing before the
        // menu has been shown.
        campaignButton = null;
        rbUserLevels = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.userLevels.create();
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(0);

        spawnBackButton(80, Reaction.rbMainMenu);

        // Made without text, because updateCampaignButtonText sets the text and draws it.
        campaignButton = buttonFactory.getButton(generateRectangle(0.1, 0.65, 0.8, 0.08), 81, null);
        updateCampaignButtonText();
        campaignButton.setReaction(Reaction.rbCampaignMenu);
        campaignButton.setAnimation(7);

        // Rows step by 0.1 below the campaign button at 0.65. Each button is 0.08 tall, which
        // leaves a gap of 0.02.
        sandboxButton = createModeButton(82, 0.55, "game_mode_sandbox", Reaction.rbSandboxMenu);
        userLevelsButton = createModeButton(84, 0.45, "user_levels", rbUserLevels);
        editorButton = createModeButton(85, 0.35, "editor_game_mode", EditorActions.rbEditorMenu);
        loadButton = createModeButton(86, 0.25, "load_game", Reaction.rbLoadingMenu);

        endMenuCreation();
    }


    private ButtonYio createModeButton(int id, double y, String key, Reaction reaction) {
        ButtonYio button = buttonFactory.getButton(generateRectangle(0.1, y, 0.8, 0.08), id, languagesManager.getString(key));
        button.setReaction(reaction);
        button.setAnimation(7);
        return button;
    }


    /**
     * The campaign button shows how many of the available levels are complete, e.g. "Campaign
     * 12/51". It is drawn again only when that text changes.
     */
    private void updateCampaignButtonText() {
        String text = languagesManager.getString("game_mode_campaign") + " " + getCampaignProgressString();
        // A button that was never rendered, or that holds more than one line or other text, is
        // drawn again.
        if (campaignButton.isRendered() && campaignButton.getText().size() == 1 && text.equals(campaignButton.getText().get(0))) {
            return;
        }
        campaignButton.setTextLine(text);
        buttonRenderer.renderButton(campaignButton);
    }


    private String getCampaignProgressString() {
        int completed = CampaignProgressManager.getInstance().getNumberOfCompletedLevels();
        // Levels go from 0 to the last level that this version of the game has.
        int total = YioGdxGame.getIndexOfLastLevel() + 1;
        return completed + "/" + total;
    }


    /**
     * Called by the game controller when a campaign level is won, so the progress on the campaign
     * button is right when the player comes back here.
     */
    public void notifyAboutLevelCompletion(int levelIndex) {
        if (campaignButton == null) return;
        updateCampaignButtonText();
    }

}
