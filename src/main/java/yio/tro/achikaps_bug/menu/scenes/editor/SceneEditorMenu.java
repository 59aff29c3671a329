/*
 * Builds the level editor's main menu: a back button, a backdrop panel holding a map size slider
 * and a new level button, plus load, play and import buttons, each wired to an editor reaction.
 * create wraps all building between beginMenuCreation and endMenuCreation. The slider is created
 * on the first call only and is shown again on every later call.
 */
package yio.tro.achikaps_bug.menu.scenes.editor;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.slider.SbMapSize;
import yio.tro.achikaps_bug.menu.elements.slider.SliderYio;
import yio.tro.achikaps_bug.menu.scenes.SceneYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class SceneEditorMenu extends SceneYio{

    ButtonYio basePanel;
    private ButtonYio newLevelButton;
    private ButtonYio loadLevelButton;
    private ButtonYio playLevelButton;
    public SliderYio sliderMapSize;
    private ButtonYio importButton;


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(0);

        spawnBackButton(290, Reaction.rbChooseGameModeMenu);

        // The panel has a blank label and no reaction and serves only as a backdrop. It must be
        // assigned before initSlider, which links the slider to it.
        basePanel = buttonFactory.getButton(generateRectangle(0.1, 0.55, 0.8, 0.2), 294, " ");
        basePanel.setReaction(null);
        basePanel.setAnimation(7);

        // initSlider needs basePanel already assigned. The slider is made to appear on every
        // create call, including later visits where it is reused.
        initSlider();
        sliderMapSize.appear();

        // Fills the right half of the panel's bottom strip, at x 0.5 with width 0.4. Its shadow is
        // turned off because it sits on the panel.
        newLevelButton = buttonFactory.getButton(generateRectangle(0.5, 0.55, 0.4, 0.06), 291, languagesManager.getString("editor_new_level"));
        newLevelButton.setReaction(EditorActions.rbNewEditorLevel);
        newLevelButton.setAnimation(7);
        newLevelButton.setShadow(false);

        loadLevelButton = buttonFactory.getButton(generateRectangle(0.1, 0.35, 0.8, 0.08), 292, languagesManager.getString("editor_load_level"));
        loadLevelButton.setReaction(EditorActions.rbEditorLoadMenu);
        loadLevelButton.setAnimation(7);

        playLevelButton = buttonFactory.getButton(generateRectangle(0.1, 0.25, 0.8, 0.08), 293, languagesManager.getString("editor_play_level"));
        playLevelButton.setReaction(EditorActions.rbEditorPlayLevelMenu);
        playLevelButton.setAnimation(7);

        // A bottom-right button whose y is 0.05 converted to a height fraction. Its touch area is
        // widened by 5% of the screen width.
        importButton = buttonFactory.getButton(generateRectangle(0.55, GraphicsYio.convertToHeight(0.05), 0.4, 0.06), 298, languagesManager.getString("import"));
        importButton.setReaction(EditorActions.rbImportLevel);
        importButton.setTouchOffset(0.05f * GraphicsYio.width);
        importButton.setAnimation(7);

        endMenuCreation();
    }


    /**
     * Creates the map size slider only when the field is null. Later calls keep the existing
     * slider object, so its runner position is not reset.
     */
    private void initSlider() {
        if (sliderMapSize == null) {
            sliderMapSize = new SliderYio(menuControllerYio, 295);
            sliderMapSize.setVerticalTouchOffset(GraphicsYio.width * 0.08f);
            sliderMapSize.setValues(0.5, 0, 2, 5);
            sliderMapSize.setPos(0.15, 0.65, 0.7, 0);
            sliderMapSize.setBehavior(new SbMapSize());
            sliderMapSize.setTitle("map_size");
            // Ties the slider's vertical placement to basePanel with relative offset 0.5.
            sliderMapSize.setLinkedButton(basePanel, 0.5);
            menuControllerYio.addElementToScene(sliderMapSize);
        }
    }

}
