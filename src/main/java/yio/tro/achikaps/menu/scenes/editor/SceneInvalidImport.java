/*
 * Shows a full-width message that an import was invalid, with an OK button that leads to the
 * editor menu. The label's text is built and rendered only while the button is not yet rendered,
 * so repeated create calls reuse the first render.
 */
package yio.tro.achikaps.menu.scenes.editor;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;

public class SceneInvalidImport extends SceneYio{

    private ButtonYio labelButton;
    private ButtonYio okButton;

    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(0);

        createInternals();

        endMenuCreation();
    }


    private void createInternals() {
        labelButton = buttonFactory.getButton(generateRectangle(0.05, 0.35, 0.9, 0.25),
                640, null);
        if (labelButton.notRendered()) {
            labelButton.clearText();
            ArrayList<String> list = convertStringToArray(languagesManager.getString("invalid_import"));
            labelButton.addManyLines(list);
            // Pads the wrapped text to six lines. For example, if parseText wraps the message into
            // 4 lines, rem is 2 and two blank lines are added; with 6 or more lines rem is zero or
            // negative and nothing is added.
            int rem = 6 - buttonRenderer.parseText(list, Fonts.buttonFont).size();
            for (int i = 0; i < rem; i++) {
                labelButton.addTextLine(" ");
            }
            buttonRenderer.renderButton(labelButton);
        }
        labelButton.setAnimation(5);
        labelButton.setTouchable(false);

        // The OK button spans x 0.5 to 0.95 at y 0.35, which is the bottom edge of the label's
        // rectangle.
        okButton = buttonFactory.getButton(generateRectangle(0.5, 0.35, 0.45, 0.06),
                642, languagesManager.getString("end_game_ok"));
        okButton.setAnimation(5);
        okButton.setReaction(EditorActions.rbEditorMenu);
        okButton.setShadow(false);
    }
}
