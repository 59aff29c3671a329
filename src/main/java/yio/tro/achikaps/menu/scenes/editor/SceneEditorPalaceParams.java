/*
 * Editor panel with four sliders that edit the palace rules kept in GameRules: minimum delay,
 * maximum delay, delta and first count. The sliders are built once and linked to the base panel.
 * create makes them reappear and loadParams fills them from GameRules. applyParams writes the
 * values back and calls createRepeatCheckForSacrifice on each palace among the player's planets.
 * hide only destroys IDs 600–609 and does not apply anything itself.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.PalacePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.slider.SbTime;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.gameplay.GamePanelSceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorPalaceParams extends GamePanelSceneYio {

    public SliderYio minDelaySlider, maxDelaySlider, deltaSlider,
            firstCountSlider;


    @Override
    protected void initialization() {
        super.initialization();
        // A null minDelaySlider makes initSliders build all four sliders on the first create.
        minDelaySlider = null;
    }


    @Override
    protected void initBaseMetrics() {
        // The panel is 1.02 wide and starts just below the bottom edge. The next line centres it
        // at x = -0.01.
        base = new RectangleYio(0, -0.01, 1.02, 0.41500000000000004);
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        // Must run before the sliders are built, because createSlider links each slider to
        // basePanel.
        createBaseAndCloseButton(600, 601, EditorActions.rbHidePalaceParams);

        initSliders();
        minDelaySlider.appear();
        maxDelaySlider.appear();
        deltaSlider.appear();
        firstCountSlider.appear();

        loadParams();
    }


    /**
     * The null check on one slider stands in for all four, since they are always built together.
     */
    private void initSliders() {
        if (minDelaySlider != null) return;

        // The link offsets rise in steps of 0.228 (0.12, 0.348, 0.576, 0.804), so the sliders are
        // evenly stacked on the panel.
        minDelaySlider = createSlider(
                603,
                0.12,
                "min_delay"
        );
        minDelaySlider.setValues(0, 0, 120 * 60, 2);
        // The three time sliders use SbTime to display their value; the first-count slider keeps
        // the default display.
        minDelaySlider.setBehavior(new SbTime());

        maxDelaySlider = createSlider(
                604,
                0.348,
                "max_delay"
        );
        maxDelaySlider.setValues(0, 0, 180 * 60, 2);
        maxDelaySlider.setBehavior(new SbTime());

        deltaSlider = createSlider(
                605,
                0.576,
                "delta"
        );
        deltaSlider.setValues(0, 0, 1 * 60 * 60, 2);
        deltaSlider.setBehavior(new SbTime());

        firstCountSlider = createSlider(
                606,
                0.8039999999999999,
                "first_count"
        );
        firstCountSlider.setValues(0, 0, 50, 2);
    }


    /**
     * Shared setup for every slider here: hidden internal segments, full width with a 0.05 margin,
     * the game font for the title, and a link to basePanel at the given offset.
     */
    private SliderYio createSlider(int id, double offset, String titleKey) {
        SliderYio sliderYio = new SliderYio(menuControllerYio, id);
        sliderYio.setInternalSegmentsHidden(true);
        sliderYio.setVerticalTouchOffset(GraphicsYio.width * 0.075f);
        sliderYio.setSolidWidth(true);
        sliderYio.setPos(0.05, 0, 0.9, 0);
        sliderYio.setTitle(titleKey);
        sliderYio.setTitleOffset(GraphicsYio.width * 0.08f);
        sliderYio.setTitleFont(Fonts.gameFont);
        sliderYio.setLinkedButton(basePanel, offset);
        menuControllerYio.addElementToScene(sliderYio);
        return sliderYio;
    }


    public void loadParams() {
        minDelaySlider.setValueIndex(GameRules.palaceMinDelay);
        maxDelaySlider.setValueIndex(GameRules.palaceMaxDelay);
        deltaSlider.setValueIndex(GameRules.palaceDelta);
        firstCountSlider.setValueIndex(GameRules.palaceFirstCount);
    }


    public void applyParams() {
        GameRules.palaceMinDelay = minDelaySlider.getValueIndex();
        GameRules.palaceMaxDelay = maxDelaySlider.getValueIndex();
        GameRules.palaceDelta = deltaSlider.getValueIndex();
        GameRules.palaceFirstCount = firstCountSlider.getValueIndex();

        // Only palace planets are affected; each one rebuilds its repeating sacrifice check so it
        // uses the new rules.
        for (Planet planet : yioGdxGame.gameController.planetsManager.playerPlanets) {
            if (!(planet instanceof PalacePlanet)) continue;

            PalacePlanet palacePlanet = (PalacePlanet) planet;
            palacePlanet.createRepeatCheckForSacrifice();
        }
    }


    @Override
    public void hide() {
        // The range 600–609 covers the base panel, the close button and the slider IDs 603–606.
        destroyByIndex(600, 609);
    }
}
