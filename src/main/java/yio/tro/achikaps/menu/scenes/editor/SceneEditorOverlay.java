/*
 * Builds the editor's always-on overlay: a pause-menu icon in the top-right corner and a bottom
 * strip of tool icons. The strip holds an options icon at the right edge and, from the left, add,
 * select and erase icons spaced so that their enlarged touch areas sit side by side. The overlay
 * uses IDs 300–305, and destroy removes the range 300–309.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;

public class SceneEditorOverlay extends SceneYio{

    public ButtonYio pauseMenuButton, optionsButton, addButton;
    double touchOffset, iconWidth;


    @Override
    public void create() {
        beginMenuCreation();

        // The side is 0.07 converted to width units so the icon stays square. It sits flush with
        // the right edge at 0.93 of the screen height.
        pauseMenuButton = buttonFactory.getButton(
                generateSquare(1 - GraphicsYio.convertToWidth(0.07), 0.93, GraphicsYio.convertToWidth(0.07)),
                300,
                null
        );
        loadButtonOnce(pauseMenuButton, "menu_icon.png");
        pauseMenuButton.setReaction(EditorActions.rbEditorPauseMenu);
        pauseMenuButton.setAnimation(1);
        pauseMenuButton.setShadow(false);
        pauseMenuButton.setBorder(false);
        // The pause icon is marked as the overlay's back button.
        pauseMenuButton.tagAsBackButton();

        createStrip();

        endMenuCreation();
    }


    private void createStrip() {
        iconWidth = 0.08;
        touchOffset = 0.02;

        // The strip's height is iconWidth converted to height units, so it matches the square
        // icons.
        ButtonYio stripButton = buttonFactory.getButton(
                generateRectangle(0, 0, 1, GraphicsYio.convertToHeight(iconWidth)),
                301,
                null
        );
        loadButtonOnce(stripButton, "pixels/editor_strip.png");
        // The strip is only a background and takes no touches.
        stripButton.setTouchable(false);
        stripButton.setShadow(false);
        stripButton.setBorder(false);
        stripButton.setAnimation(2);

        optionsButton = buttonFactory.getButton(
                generateSquare(1 - iconWidth, 0, iconWidth),
                302,
                null
        );
        loadButtonOnce(optionsButton, "menu/editor/options.png");
        optionsButton.setReaction(EditorActions.rbShowEditorOptions);
        // The options icon gets a larger touch margin (0.05 of the width) than the left-hand tools
        // (0.02).
        optionsButton.setTouchOffset(GraphicsYio.width * 0.05f);
        optionsButton.setAnimation(2);
        optionsButton.setShadow(false);
        optionsButton.setBorder(false);

        addButton = buttonFactory.getButton(
                generateSquare(touchOffset, 0, iconWidth),
                303,
                null
        );
        loadButtonOnce(addButton, "menu/editor/plus.png");
        addButton.setReaction(EditorActions.rbShowEditorAddPanel);
        addButton.setTouchOffset((float) touchOffset * GraphicsYio.width);
        addButton.setAnimation(2);
        addButton.setShadow(false);
        addButton.setBorder(false);

        // Each tool icon takes iconWidth + 2*touchOffset = 0.12 of the width. The add icon is at
        // 0.02, select at 0.14 and erase at 0.26, so the gap between icons equals two touch
        // margins.
        double offset = touchOffset + (iconWidth + 2 * touchOffset);
        ButtonYio button = buttonFactory.getButton(
                generateSquare(offset, 0, iconWidth),
                304,
                null
        );
        loadButtonOnce(button, "menu/editor/select.png");
        button.setReaction(EditorActions.rbEditorSelectMode);
        button.setTouchOffset((float) touchOffset * GraphicsYio.width);
        button.setAnimation(2);
        button.setShadow(false);
        button.setBorder(false);

        offset += iconWidth + 2 * touchOffset;
        button = buttonFactory.getButton(
                generateSquare(offset, 0, iconWidth),
                305,
                null
        );
        loadButtonOnce(button, "menu/editor/erase.png");
        button.setReaction(EditorActions.rbEditorEraseMode);
        button.setTouchOffset((float) touchOffset * GraphicsYio.width);
        button.setAnimation(2);
        button.setShadow(false);
        button.setBorder(false);
    }


    /**
     * Removes the whole overlay ID range, including IDs this scene does not use.
     */
    public void destroy() {
        destroyByIndex(300, 309);
    }
}
