/*
 * Editor lobby menu: a back button, a panel holding a map-size slider and a "new level" button,
 * and buttons to load, play and import levels, each wired to an EditorActions reaction. The slider
 * is created once and linked to the panel; later opens reuse it and only call appear. Every
 * element is made between beginMenuCreation and endMenuCreation.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.slider.SbMapSize;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;

public class SceneEditorLobby extends SceneYio{

	ButtonYio basePanel;
	public SliderYio sliderMapSize;
	private ButtonYio newLevelButton;
	private ButtonYio loadLevelButton;
	private ButtonYio playLevelButton;
	private ButtonYio importButton;
	
	
	@Override
	public void create() {
		beginMenuCreation();
		yioGdxGame.beginBackgroundChange(0);
		
		spawnBackButton(290, Reaction.rbChooseGameModeMenu);
		
		// The panel spans 0.55 to 0.75 in height and has no reaction, so it only backs the slider
		// and the new-level button.
		basePanel = buttonFactory.getButton(generateRectangle(0.1, 0.55, 0.8, 0.2), 294, " ");
		basePanel.setReaction(null);
		basePanel.setAnimation(7);
		
		initSlider();
		sliderMapSize.appear();
		
		// Sits in the right half of the panel's bottom row: x 0.5, width 0.4, ending at the
		// panel's right edge 0.9.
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

        // The y offset of 0.05 goes through GraphicsYio.convertToHeight, placing the button in the
        // bottom-right corner; its touch area is widened by 5% of the screen width.
        importButton = buttonFactory.getButton(generateRectangle(0.55, GraphicsYio.convertToHeight(0.05), 0.4, 0.06), 298, languagesManager.getString("import"));
        importButton.setReaction(EditorActions.rbImportLevel);
        importButton.setTouchOffset(0.05f * GraphicsYio.width);
        importButton.setAnimation(7);
		
		endMenuCreation();
	}

	private void initSlider() {
		// Guard so the slider is constructed and added to the scene only once; later creates skip
		// straight to appear.
		if(sliderMapSize != null) return;
		
		sliderMapSize = new SliderYio(menuControllerYio, 295);
		
		sliderMapSize.setVerticalTouchOffset(0.08f*GraphicsYio.width);
		sliderMapSize.setValues(0.5, 0, 2, 5);
		sliderMapSize.setPos(0.15, 0.65, 0.7, 0);
		sliderMapSize.setBehavior(new SbMapSize());
		sliderMapSize.setTitle("map_size");
		sliderMapSize.setLinkedButton(basePanel, 0.5);
		menuControllerYio.addElementToScene(sliderMapSize);
	}
	
}
