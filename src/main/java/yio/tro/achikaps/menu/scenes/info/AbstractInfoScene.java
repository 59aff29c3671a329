package yio.tro.achikaps.menu.scenes.info;

import java.util.ArrayList;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;

/**
 * Base of info and help pages: a full screen scene with a back button and one panel showing a
 * text from the language file ('#' marks a line break).
 */
public abstract class AbstractInfoScene extends SceneYio {

    /**
     * Fraction of the screen height; it also sets the padding in updatePanelText.
     */
    private static final double PANEL_HEIGHT = 0.7;


    /**
     * @param key            language key of the page text
     * @param backReaction   what the back button (and the back key) does
     * @param backButtonId   id of the back button
     * @param panelId        id of the text panel
     * @param backgroundIndex menu background shown behind the page
     */
    protected void createInfoMenu(String key, Reaction backReaction, int backButtonId, int panelId, int backgroundIndex) {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(backgroundIndex);

        spawnBackButton(backButtonId, backReaction);

        // Made with no text; updatePanelText fills and renders it.
        ButtonYio panel = buttonFactory.getButton(generateRectangle(0.05, 0.1, 0.9, PANEL_HEIGHT), panelId, null);
        updatePanelText(panel, languagesManager.getString(key));
        panel.setTouchable(false);
        panel.setAnimation(5);

        endMenuCreation();
    }


    private void updatePanelText(ButtonYio panel, String text) {
        ArrayList<String> lines = convertStringToArray(text);
        // Short texts are padded so every page keeps the same text size.
        int minLines = (int) (PANEL_HEIGHT / 0.06);
        while (lines.size() < minLines) {
            lines.add(" ");
        }

        // The panel keeps its texture between visits; it is drawn again only when the text
        // differs (first visit, or another page using the same id).
        if (panel.isRendered() && lines.equals(panel.getText())) return;

        panel.clearText();
        panel.addManyLines(lines);
        buttonRenderer.renderButton(panel);
    }

}
