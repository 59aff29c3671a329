/*
 * Shows a centered, non-touchable panel with the text shown after a level export, padded to a
 * fixed height. Only the close button reacts, and hide destroys ids 620 to 629.
 */
package yio.tro.achikaps.menu.scenes.editor;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.scenes.gameplay.GamePanelSceneYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorExported extends GamePanelSceneYio {

    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, 0.15d, 0.95, 0.6);
        // Centered horizontally: x = (1 - 0.95) / 2 = 0.025.
        base.x = (1f - base.width) / 2f;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(620, 621, EditorActions.rbEditorHideExportedScene, false);

        basePanel.clearText();

        ArrayList<String> rawStrings = convertStringToArray(languagesManager.getString("on_exported") + " # #" + languagesManager.getString("use_pastebin"));
        basePanel.addManyLines(rawStrings);

        // pad with empty lines up to 14
        ArrayList<String> strings = buttonRenderer.parseText(rawStrings, Fonts.buttonFont);
        // The count uses lines after font wrapping. For example, 9 wrapped lines get 5 blank
        // lines, and 14 or more get none.
        int customLinesCount = 14 - strings.size();
        for (int i = 0; i < customLinesCount; i++) {
            basePanel.addTextLine(" ");
        }

        buttonRenderer.renderButton(basePanel);

        basePanel.setTouchable(false);
        basePanel.setAnimation(2);
    }


    @Override
    public void hide() {
        destroyByIndex(620, 629);
    }
}
