/*
 * Builds the community screen: a text panel with two link buttons stacked over its lower part and
 * a back button to the main menu. createPanel runs before either button, because it sets baseY,
 * and both buttons are placed relative to it. Each link button copies its address to the
 * clipboard, shows a notification and then asks the platform to open the address.
 */
package yio.tro.achikaps.menu.scenes.options;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneCommunity extends SceneYio {

    /**
     * Non-touchable text panel; its height and bottom edge are kept in the fields below for the
     * buttons.
     */
    private ButtonYio panel;
    double panelHeight;
    double baseY;


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);
        spawnBackButton(198231, getBackReaction());
        createPanel();
        createRedditButton();
        createDiscordButton();
        endMenuCreation();
    }


    private void createDiscordButton() {
        String title = LanguagesManager.getInstance().getString("Go to Discord");
        // x 0.17 with width 0.66 centres the button (0.17 + 0.33 = 0.5); with baseY 0.175 it sits
        // at 0.265, above the other link button.
        RectangleYio position = generateRectangle(0.16999999999999998, baseY + 0.09, 0.66, 0.06);
        ButtonYio button = buttonFactory.getButton(position, 198234, title);
        button.setShadow(false);
        button.setReaction(getDiscordReaction());
        button.setAnimation(7, true);
    }


    private Reaction getDiscordReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                String url = getDiscordLink();
                // The clipboard copy comes before openURI, so the link is still available if
                // nothing opens it.
                Gdx.app.getClipboard().setContents(url);
                Scenes.notification.show("link_copied_to_clipboard");
                Gdx.net.openURI(url);
            }
        };
    }


    private void createPanel() {
        // Worked numbers: baseY = 0.45 - 0.275 = 0.175, so the panel spans 0.175 to 0.725 and is
        // centred on 0.45.
        panelHeight = 0.55;
        baseY = 0.45 - panelHeight / 2;
        // One text line per 0.06 of height: (int) (0.55 / 0.06) = (int) 9.17 = 9 lines at least.
        int minLines = (int) (panelHeight / 0.06);

        RectangleYio position = generateRectangle(0.05, baseY, 0.9, panelHeight);
        panel = buttonFactory.getButton(position, 198230, null);
        panel.clearText();
        String string = LanguagesManager.getInstance().getString("about_community");
        ArrayList<String> lines = convertStringToArray(string);
        panel.addManyLines(lines);

        // Pads short translations with blank lines so the text fills the panel's height rather
        // than bunching up.
        while (panel.text.size() < minLines) {
            panel.addTextLine(" ");
        }

        // Rendered only after all lines are added, so the padded text is what gets drawn.
        buttonRenderer.renderButton(panel);
        panel.setTouchable(false);
        panel.setAnimation(7, true);
    }


    private void createRedditButton() {
        String title = LanguagesManager.getInstance().getString("Go to Reddit");
        // baseY + 0.02 = 0.195 puts this button just inside the panel's bottom edge, below the
        // other link button.
        RectangleYio position = generateRectangle(0.16999999999999998, baseY + 0.02, 0.66, 0.06);
        ButtonYio button = buttonFactory.getButton(position, 198233, title);
        button.setShadow(false);
        button.setReaction(getRedditReaction());
        button.setAnimation(7, true);
    }


    private Reaction getRedditReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                String url = getRedditLink();
                Gdx.app.getClipboard().setContents(url);
                Scenes.notification.show("link_copied_to_clipboard");
                Gdx.net.openURI(url);
            }
        };
    }


    private Reaction getBackReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.mainMenu.create();
            }
        };
    }


    private String getDiscordLink() {
        return "https://chat.example/invite/community";
    }


    private String getRedditLink() {
        return "https://forum.example/r/community_games/hot/";
    }

}
