package yio.tro.achikaps.menu.scenes.info;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

/**
 * Info scene for the about page, with two extra buttons laid over the base info menu built by
 * createInfoMenu: the help menu and the special thanks page. Back returns to the settings screen.
 */
public class SceneAboutGame extends AbstractInfoScene{

    @Override
    public void create() {
        createInfoMenu("about_game", Reaction.rbSettingsMenu, 16, 10, 1);

        // Same rectangle as the reset-progress button in the more-settings scene, so both sit in
        // the top-right corner.
        ButtonYio helpButton = buttonFactory.getButton(generateRectangle(0.55, 0.9, 0.4, 0.07), 14, languagesManager.getString("help"));
        helpButton.setReaction(Reaction.rbHelpMenuFromMenu);
        helpButton.setAnimation(1);

        ButtonYio specialThanksButton = buttonFactory.getButton(generateRectangle(0.5, 0.1, 0.45, 0.05), 15, languagesManager.getString("special_thanks_title"));
        specialThanksButton.setReaction(Reaction.rbSpecialThanks);
        specialThanksButton.setAnimation(2);
        specialThanksButton.setShadow(false);
    }


}
