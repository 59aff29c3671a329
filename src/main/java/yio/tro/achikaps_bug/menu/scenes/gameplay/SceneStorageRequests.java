/*
 * Shows the storage planet's settings. Eight sliders set per-mineral request counts, each with an
 * icon, and two check buttons set ignore-sources and burn-all. create must run before
 * setStoragePlanet, which loads the planet's requests and flags into these controls. hide writes
 * the controls back to the planet before destroying them. Every slider change goes through
 * onSliderChange, which caps the total across sliders at 20.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import yio.tro.achikaps_bug.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps_bug.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.CheckButtonYio;
import yio.tro.achikaps_bug.menu.elements.slider.SliderListener;
import yio.tro.achikaps_bug.menu.elements.slider.SliderYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SceneStorageRequests extends GamePanelSceneYio implements SliderListener{

    /**
     * The planet that values are read from when it is set and written to when the panel hides.
     */
    StoragePlanet storagePlanet;
    ArrayList<SliderYio> sliders;
    public CheckButtonYio chkIgnoreSources;
    CheckButtonYio chkBurnAll;
    /**
     * The starting point for the sliders' linked positions. Slots step down from it by 2 ×
     * sliderOffset = 0.106.
     */
    private double topSliderPos;
    double sliderOffset;
    ArrayList<ButtonYio> icons;
    int numberOfSliders;


    public SceneStorageRequests() {
        topSliderPos = 1.13;
        sliderOffset = 0.053;
        numberOfSliders = 8;
    }


    @Override
    protected void initBaseMetrics() {
        // The base is 0.9 wide and 0.7 tall at y 0.05, centered: x = 0.5 − 0.45 = 0.05.
        base = new RectangleYio(0, 0.05, 0.9, 0.7);
        base.x = 0.5f - base.width / 2f;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(100, 101, GameplayReactions.rbHideStoragePanel);
        basePanel.setAnimation(7, true);
        // Sliders must exist before initIcons, because each icon's y comes from its slider's
        // linked position.
        initCheckButtons();

        initSliders();
        initIcons();

        for (ButtonYio icon : icons) {
            icon.appear();
        }

        for (SliderYio slider : sliders) {
            slider.appear();
        }
    }


    /**
     * Two square check buttons are stacked at the panel's top right, 0.045 apart. hSize is 0.04
     * converted to a height fraction. Each touch area spans 0.9 of the screen width and twice the
     * button height, centered on its row.
     */
    private void initCheckButtons() {
        double checkButtonSize = 0.04;
        double hSize = GraphicsYio.convertToHeight(checkButtonSize);
        double offset = 0.01;
        // Center of the first row: the panel top minus a 0.01 margin minus half the button height.
        double y = base.y + base.height - offset - hSize / 2;
        chkIgnoreSources = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(
                base.x + base.width - GraphicsYio.convertToWidth(offset) - checkButtonSize,
                y - hSize/ 2,
                checkButtonSize
        ), 102);
        chkIgnoreSources.setAnimation(7, true);
        chkIgnoreSources.setTitle("storage_ignore_sources");
        chkIgnoreSources.setTouchPosition(generateRectangle(0.05, y - 1 * hSize, 0.9, hSize * 2));

        y -= 0.045;

        chkBurnAll = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(
                base.x + base.width - GraphicsYio.convertToWidth(offset) - checkButtonSize,
                y - hSize/ 2,
                checkButtonSize
        ), 109);
        chkBurnAll.setAnimation(7, true);
        chkBurnAll.setTitle("storage_burn_all");
        chkBurnAll.setTouchPosition(generateRectangle(0.05, y - 1 * hSize, 0.9, hSize * 2));
    }


    /**
     * The icons are built once. Each one sits at its slider's linked height within the base,
     * lowered by 0.29 of the icon size, at x 0.11, left of the sliders, which start at 0.25. Their
     * ids 680–687 lie in the range that hide destroys.
     */
    private void initIcons() {
        if (icons != null) return;
        double iconSize = 0.06;
        icons = new ArrayList<>();
        for (int i = 0; i < numberOfSliders; i++) {
            double currentIconY = base.y + sliders.get(i).getLinkedPos() * base.height - 0.29 * iconSize;
            ButtonYio icon = buttonFactory.getButton(generateSquare(0.11, currentIconY, iconSize), 680 + i, null);
            icon.setAnimation(7, true);
            icon.setBorder(false);
            icon.setShadow(false);
            icon.setTouchable(false);
            icons.add(icon);
        }

        // Icon i pairs with slider i, which maps to request i on the planet, so this image order
        // follows the slider order.
        loadButtonOnce(icons.get(0), "game/minerals/bomb.png");
        loadButtonOnce(icons.get(1), "game/minerals/quad_mineral.png");
        loadButtonOnce(icons.get(2), "game/minerals/food_mineral.png");
        loadButtonOnce(icons.get(3), "game/minerals/junk_mineral.png");
        loadButtonOnce(icons.get(4), "game/minerals/meat_mineral.png");
        loadButtonOnce(icons.get(5), "game/minerals/gold_mineral.png");
        loadButtonOnce(icons.get(6), "game/minerals/chewing_gum_mineral.png");
        loadButtonOnce(icons.get(7), "game/minerals/z_bone.png");
    }


    /**
     * The sliders are built once and stay in the list after hide. Each one reports changes to
     * onSliderChange through this scene.
     */
    private void initSliders() {
        if (sliders != null) return;
        sliders = new ArrayList<>();
        for (int i = 0; i < numberOfSliders; i++) {
            SliderYio sliderYio = new SliderYio(menuControllerYio, 31823398 + i);
            sliderYio.setInternalSegmentsHidden(true);
            // The vertical touch margin is a little larger than sliderOffset, scaled by the screen
            // width in pixels.
            sliderYio.setVerticalTouchOffset((float) ((sliderOffset + 0.005) * Gdx.graphics.getWidth()));
            sliderYio.setSolidWidth(true);
            sliderYio.addListener(this);
            sliders.add(sliderYio);
        }
        // Sliders 0–3 get 1.13 − k × 0.106 for k = 6 down to 3, which is 0.494 up to 0.812.
        // Sliders 4–7 get k = 7 to 10, which is 0.388 down to 0.07. From top to bottom on screen
        // the order is therefore 3, 2, 1, 0, 4, 5, 6, 7.
        double yPos = topSliderPos;
        double sOffset = 2 * sliderOffset;
        sliders.get(0).setValues(0.0, 0, 20, 8); // bomb
        sliders.get(0).setPos(0.25, 0, 0.6, 0);
        sliders.get(0).setLinkedButton(basePanel, yPos - (numberOfSliders - 1 - 1) * sOffset);
        sliders.get(1).setValues(0.0, 0, 20, 8); // quad
        sliders.get(1).setPos(0.25, 0, 0.6, 0);
        sliders.get(1).setLinkedButton(basePanel, yPos - (numberOfSliders - 1 - 2) * sOffset);
        sliders.get(2).setValues(0.0, 0, 20, 8); // food
        sliders.get(2).setPos(0.25, 0, 0.6, 0);
        sliders.get(2).setLinkedButton(basePanel, yPos - (numberOfSliders - 1 - 3) * sOffset);
        sliders.get(3).setValues(0.0, 0, 20, 8); // junk
        sliders.get(3).setPos(0.25, 0, 0.6, 0);
        sliders.get(3).setLinkedButton(basePanel, yPos - (numberOfSliders - 1 - 4) * sOffset);
        sliders.get(4).setValues(0.0, 0, 20, 8); // meat
        sliders.get(4).setPos(0.25, 0, 0.6, 0);
        sliders.get(4).setLinkedButton(basePanel, yPos - (numberOfSliders - 1 + 0) * sOffset);
        sliders.get(5).setValues(0.0, 0, 20, 8); // gold
        sliders.get(5).setPos(0.25, 0, 0.6, 0);
        sliders.get(5).setLinkedButton(basePanel, yPos - (numberOfSliders - 1 + 1) * sOffset);
        sliders.get(6).setValues(0.0, 0, 20, 8); // chewing gum
        sliders.get(6).setPos(0.25, 0, 0.6, 0);
        sliders.get(6).setLinkedButton(basePanel, yPos - (numberOfSliders - 1 + 2) * sOffset);
        sliders.get(7).setValues(0.0, 0, 20, 8); // bone
        sliders.get(7).setPos(0.25, 0, 0.6, 0);
        sliders.get(7).setLinkedButton(basePanel, yPos - (numberOfSliders - 1 + 3) * sOffset);

        for (SliderYio slider : sliders) {
            menuControllerYio.addElementToScene(slider);
        }
    }


    @Override
    public void hide() {
        if (!isVisible()) return;
        applyChangesToStoragePlanet();
        destroyByIndex(100, 109);
        destroyByIndex(680, 689);
        for (SliderYio slider : sliders) {
            slider.destroy();
        }
    }


    /**
     * Slider i's runner index becomes request i, and the two flags come from the check buttons.
     * storagePlanet must be set.
     */
    void applyChangesToStoragePlanet() {
        for (int i = 0; i < sliders.size(); i++) {
            storagePlanet.setRequest(i, sliders.get(i).getCurrentRunnerIndex());
        }
        storagePlanet.setBurnAll(chkBurnAll.isChecked());
        storagePlanet.setIgnoreSources(chkIgnoreSources.isChecked());
    }


    /**
     * Every slider is zeroed before any value is loaded, so while loading, the other sliders hold
     * only zero or this planet's values. requests must not be longer than the slider list.
     */
    void loadParamsFromStoragePlanet() {
        int[] requests = storagePlanet.getRequests();
        int i;
        for (i = 0; i < requests.length; i++) { // clean sliders
            sliders.get(i).setRunnerValueByIndex(0);
        }
        for (i = 0; i < requests.length; i++) { // load values
            sliders.get(i).setRunnerValueByIndex(requests[i]);
        }
        chkBurnAll.setChecked(storagePlanet.isBurnAllEnabled());
        chkIgnoreSources.setChecked(storagePlanet.isIgnoreSourcesEnabled());
    }


    /**
     * create must have run first, because loading writes into the sliders and check buttons.
     */
    public void setStoragePlanet(StoragePlanet storagePlanet) {
        this.storagePlanet = storagePlanet;

        loadParamsFromStoragePlanet();
    }


    public int getNumberOfSliders() {
        return numberOfSliders;
    }


    @Override
    public void onSliderChange(SliderYio sliderYio) {
        // keeps the sum of all sliders at most 20 by lowering the largest other sliders
        int sum = 0;
        for (SliderYio slider : sliders) {
            sum += slider.getCurrentRunnerIndex();
        }
        int delta = sum - 20;

        if (delta < 0) return;
        for (int i = 0; i < delta; i++) {
            SliderYio maxSlider = getMaxSlider(sliderYio);
            // Listeners are switched off around the change, so lowering a slider does not run this
            // handler again.
            maxSlider.setListenersEnabled(false);
            maxSlider.setRunnerValueByIndex(maxSlider.getCurrentRunnerIndex() - 1);
            maxSlider.setListenersEnabled(true);
        }
    }


    /**
     * Returns the slider with the highest runner index other than filter. Ties go to the earliest
     * in list order, because only a strictly larger value replaces the current one. With eight
     * sliders the result is never null.
     */
    private SliderYio getMaxSlider(SliderYio filter) {
        SliderYio maxSlider = null;
        for (SliderYio slider : sliders) {
            if (slider == filter) continue;
            if (maxSlider == null) {
                maxSlider = slider;
                continue;
            }
            if (slider.getCurrentRunnerIndex() > maxSlider.getCurrentRunnerIndex()) {
                maxSlider = slider;
            }
        }
        return maxSlider;
    }
}
