/*
 * Edits the enemy wave rules kept in GameRules: minimum delay, maximum delay, delta and first wave
 * number. The four sliders are built once at fixed heights on the base panel. loadValues copies
 * GameRules into them, and applyValues writes them back, then tells enemiesManager to recompute
 * its wave number. Minimum delay, delta and first wave store the slider index as is. Maximum delay
 * goes through maxDelayMap, a 25-entry table, in both directions. hide destroys ids 590 to 599.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.slider.SbTime;
import yio.tro.achikaps.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.gameplay.GamePanelSceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorEnemiesParams extends GamePanelSceneYio{


    public SliderYio minDelaySlider;
    public SliderYio maxDelaySlider;
    public SliderYio deltaSlider;
    private int[] maxDelayMap;
    public SliderYio firstWaveSlider;


    @Override
    protected void initialization() {
        super.initialization();
        // Clearing this reference lets initSliders build all four sliders on the next create.
        minDelaySlider = null;
        initMaxDelayMap();
    }


    private void initMaxDelayMap() {
        maxDelayMap = new int[]{0, 1, 2, 5, 10, 15, 30, 36, 45, 60, 75, 90, 105, 120, 135, 150, 180, 210, 240, 300, 360, 420, 600, 900, 1200};
        // Every entry is multiplied by 60, so 5 becomes 300 and 1200 becomes 72000.
        for (int i = 0; i < maxDelayMap.length; i++) {
            maxDelayMap[i] *= 60;
        }
    }


    @Override
    protected void initBaseMetrics() {
        // The base height 0.415 leaves room for four sliders spaced 0.228 apart.
        base = new RectangleYio(0, -0.01, 1.02, 0.41500000000000004);
        base.x = 0.5f - base.width / 2f;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(590, 591, EditorActions.rbHideEnemiesParams);

        initSliders();
        minDelaySlider.appear();
        maxDelaySlider.appear();
        deltaSlider.appear();
        firstWaveSlider.appear();

        loadValues();
    }


    private void initSliders() {
        if (minDelaySlider != null) return;

        minDelaySlider = createSlider(593, 0.12, "min_delay");
        // Index range 0 to 7200. The index itself becomes GameRules.minWaveDelay, and SbTime
        // formats it.
        minDelaySlider.setValues(0, 0, 7200, 2);
        minDelaySlider.setBehavior(new SbTime());

        maxDelaySlider = createSlider(594, 0.348, "max_delay");
        // Index range 0 to 24, one position per table entry.
        maxDelaySlider.setValues(0, 0, maxDelayMap.length - 1, 2);
        maxDelaySlider.setBehavior(getMaxDelayBehavior());

        deltaSlider = createSlider(595, 0.576, "delta");
        deltaSlider.setValues(0, 0, 3600, 2);
        deltaSlider.setBehavior(new SbTime());

        firstWaveSlider = createSlider(596, 0.8039999999999999, "first_wave");
        // No behavior is set here, so the slider shows its default value text.
        firstWaveSlider.setValues(0, 0, 50, 2);
    }


    private SliderBehavior getMaxDelayBehavior() {
        // Only getValueString does work: it shows the table time for the current index. The change
        // callbacks are empty.
        return new SliderBehavior() {
            @Override
            public void onValueChanged(SliderYio sliderYio) {
            }


            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                int sliderIndex = sliderYio.getValueIndex();
                return Yio.convertTime(convertSliderIndexToMaxDelay(sliderIndex));
            }


            @Override
            public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio anotherSlider) {

            }
        };
    }


    private SliderYio createSlider(int id, double linkedPosition, String title) {
        SliderYio slider = new SliderYio(menuControllerYio, id);
        slider.setInternalSegmentsHidden(true);
        slider.setVerticalTouchOffset(GraphicsYio.width * 0.075f);
        slider.setSolidWidth(true);
        slider.setPos(0.05d, 0, 0.9d, 0);
        slider.setTitle(title);
        slider.setTitleOffset(GraphicsYio.width * 0.08f);
        slider.setLinkedButton(basePanel, linkedPosition);
        slider.setTitleFont(Fonts.gameFont);
        menuControllerYio.addElementToScene(slider);
        return slider;
    }


    public void loadValues() {
        minDelaySlider.setValueIndex(GameRules.minWaveDelay);
        // A stored maximum that is not exactly in the table maps to the index of the next larger
        // entry.
        maxDelaySlider.setValueIndex(convertMaxDelayToSliderIndex(GameRules.maxWaveDelay));
        deltaSlider.setValueIndex(GameRules.waveDelta);
        firstWaveSlider.setValueIndex(GameRules.firstWaveNumber);
    }


    public int convertSliderIndexToMaxDelay(int sliderIndex) {
        return maxDelayMap[sliderIndex];
    }


    public int convertMaxDelayToSliderIndex(int maxDelay) {

        // Zero matches the first table entry directly, since the range check below needs maxDelay
        // above v1.
        if (maxDelay == 0) return 0;

        for (int i = 0; i < maxDelayMap.length - 1; i++) {
            int v1 = maxDelayMap[i];
            int v2 = maxDelayMap[i + 1];
            // Finds the first pair with v1 < maxDelay <= v2. For example, 400 lies between 300
            // (index 3) and 600 (index 4), so the result is 4.
            if (maxDelay > v1 && maxDelay <= v2) {
                return i + 1;
            }
        }

        // Reached for negative values and for values above the last entry, 72000.
        return -1;
    }


    public void applyValues() {
        GameRules.minWaveDelay = minDelaySlider.getValueIndex();
        GameRules.maxWaveDelay = convertSliderIndexToMaxDelay(maxDelaySlider.getValueIndex());
        GameRules.waveDelta = deltaSlider.getValueIndex();
        GameRules.firstWaveNumber = firstWaveSlider.getValueIndex();

        // The enemies manager recomputes its wave number from the rules just written.
        yioGdxGame.gameController.enemiesManager.initWaveNumber();
    }


    @Override
    public void hide() {
        destroyByIndex(590, 599);
    }
}
