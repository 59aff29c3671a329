/*
 * Builds a modal editor panel with two sliders that set how much resource a deposit planet holds
 * and which resource type it has. setDepositPlanet must be called before create, because create
 * reads the planet to place both sliders. create builds a screen-sized close button and a base
 * panel, then builds the sliders (first call only) and fills them from the planet.
 * applyResourceToDeposit writes the slider values back to the planet and refreshes the overlay's
 * planet name label. hide destroys every element with an id from 530 to 539.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.slider.SbDepositResource;
import yio.tro.achikaps.menu.elements.slider.SbDepositType;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorDepositResourcePanel extends ModalSceneYio{

    RectangleYio base;
    ButtonYio closeButton;
    ButtonYio basePanel;
    public SliderYio sliderResource;
    public SliderYio sliderType;
    DepositPlanet depositPlanet;


    @Override
    protected void initialization() {
        super.initialization();

        // The panel is wider than the screen (1.02), so centering gives x = 0.5 - 0.51 = -0.01 and
        // the panel overhangs both edges equally.
        base = new RectangleYio(0, -0.01, 1.02, 0.36);
        base.x = 0.5f - base.width / 2;
        // Clearing sliderResource lets initSliders build the sliders on the next create.
        depositPlanet = null;
        sliderResource = null;
    }


    @Override
    public void create() {
        // This button covers the screen area from 0 to 0.9 in height and is not drawn, so a touch
        // outside the panel runs the hide reaction.
        closeButton = buttonFactory.getButton(generateRectangle(0, 0, 1, 0.9), 530, null);
        closeButton.setReaction(EditorActions.rbHideEditorDepositResourcePanel);
        closeButton.setAnimation(2);
        closeButton.setRenderable(false);

        basePanel = buttonFactory.getButton(generateRectangle(base.x, base.y, base.width, base.height), 531, " ");
        // The base panel has no reaction; it is the background that both sliders are linked to.
        basePanel.setReaction(null);
        basePanel.setAnimation(2);

        // Sliders link to basePanel, so they must be set up after it exists.
        initSliders();

        // Needs a non-null depositPlanet.
        updateSliderValue();

        sliderResource.appear();
        sliderType.appear();
    }


    private void updateSliderValue() {
        int amount = depositPlanet.getResource();
        // The stored amount is mapped to a slider index by SbDepositResource, and
        // applyResourceToDeposit uses the reverse mapping.
        sliderResource.setValueIndex(SbDepositResource.convertResourceToSliderIndex(amount));
        // resType is used directly as the index, and the type slider's range is 0 to 1.
        sliderType.setValueIndex(depositPlanet.resType);
    }


    private void initSliders() {
        // Sliders are built once and reused by later create calls.
        if (sliderResource != null) return;

        sliderResource = new SliderYio(menuControllerYio, 532);
        sliderResource.setInternalSegmentsHidden(true);
        sliderResource.setVerticalTouchOffset(GraphicsYio.width * 0.1f);
        sliderResource.setSolidWidth(true);
        // Index range 0 to 16. Each index stands for an amount through SbDepositResource.
        sliderResource.setValues(0.2d, 0, 16, 2);
        sliderResource.setPos(0.05d, 0, 0.9d, 0);
        sliderResource.setLinkedButton(basePanel, 0.21d);
        sliderResource.setBehavior(new SbDepositResource());
        sliderResource.setTitle("editor_deposit_resource");
        menuControllerYio.addElementToScene(sliderResource);

        sliderType = new SliderYio(menuControllerYio, 533);
        sliderType.setInternalSegmentsHidden(false);
        sliderType.setVerticalTouchOffset(GraphicsYio.width * 0.1f);
        sliderType.setSolidWidth(true);
        sliderType.setValues(0d, 0, 1, 2);
        sliderType.setPos(0.05d, 0, 0.9d, 0);
        sliderType.setLinkedButton(basePanel, 0.65d);
        sliderType.setBehavior(new SbDepositType());
        sliderType.setTitle("type");
        menuControllerYio.addElementToScene(sliderType);
    }


    @Override
    public void hide() {
        destroyByIndex(530, 539);
    }


    public void applyResourceToDeposit() {
        // The slider index is turned back into an amount before it is stored on the planet.
        depositPlanet.setResource(SbDepositResource.convertSliderIndexToResource(sliderResource.getValueIndex()));
        depositPlanet.setResType(sliderType.getValueIndex());
        // The planet label shows the new resource, so it is redrawn after the change.
        Scenes.gameOverlay.planetNameLabel.updateText();
    }


    public void setDepositPlanet(DepositPlanet depositPlanet) {
        this.depositPlanet = depositPlanet;
    }
}
