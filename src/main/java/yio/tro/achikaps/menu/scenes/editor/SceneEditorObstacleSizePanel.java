/*
 * Modal editor panel with an obstacle-size slider on a wide strip along the bottom of the screen.
 * An invisible button over the lower 0.9 of the screen hides the panel through EditorActions. The
 * slider is built and registered once and reused on later opens; hide destroys the elements in the
 * 390–399 index range.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.slider.SbObstacleRadius;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorObstacleSizePanel extends ModalSceneYio{

	ButtonYio closeButton;
	ButtonYio basePanel;
	public SliderYio sliderRadius;
	RectangleYio base;
	
	
	@Override
	protected void initialization() {
		super.initialization();
		// 1.02 wide, so recentring gives x = 0.5 - 0.51 = -0.01 and, with y at -0.01, the strip
		// reaches just past the left, right and bottom screen edges.
		base = new RectangleYio(0, -0.01, 1.02, 0.16);
		base.x = 0.5f - base.width / 2;
	}
	
	
	@Override
	public void create() {
		closeButton = buttonFactory.getButton(generateRectangle(0, 0, 1, 0.9), 390, null);
		closeButton.setReaction(EditorActions.rbHideEditorObstacleSizePanel);
		closeButton.setAnimation(2);
		closeButton.setRenderable(false);
		
		basePanel = buttonFactory.getButton(generateRectangle(base.x, base.y, base.width, base.height), 391, " ");
		basePanel.setReaction(null);
		basePanel.setAnimation(2);
		
		initSlider();
		sliderRadius.appear();
	}

	private void initSlider() {
		// Guard so the slider is constructed and added to the scene only once.
		if(sliderRadius != null) return;
		
		sliderRadius = new SliderYio(menuControllerYio, 392);
		
		sliderRadius.setInternalSegmentsHidden(true);
		sliderRadius.setVerticalTouchOffset(0.1f*GraphicsYio.width);
		sliderRadius.setSolidWidth(true);
		sliderRadius.setValues(0.2, 0, 100, 2);
		sliderRadius.setPos(0.05, 0.05, 0.9, 0);
		sliderRadius.setBehavior(new SbObstacleRadius());
		sliderRadius.setTitle("editor_obstacle_size");
		// The slider is placed relative to basePanel, so the panel must exist first, which create
		// ensures by building it before initSlider.
		sliderRadius.setLinkedButton(basePanel, 0.35);
		menuControllerYio.addElementToScene(sliderRadius);
	}
	
	
	@Override
	public void hide() {
		destroyByIndex(390, 399);
	}
	
}
