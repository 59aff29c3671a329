package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.game_objects.UnitsManager;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.slider.SbWorkgroups;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

/**
 * Units panel: one slider per workgroup, indexed like Workgroup.INDEX_*, each showing how many
 * living units are in that group. Raising a slider takes units from the idle group, lowering it
 * gives them back; the idle slider only shows what is left. The auto balance moves units through
 * the same methods. Owns element ids 860-869 and may pause the game while open.
 */
public class SceneWorkgroupsPanel extends GamePanelSceneYio {

    /**
     * Order must match Workgroup.INDEX_*, and idle must stay first, because onSliderValueChanged
     * takes index 0 to be the idle slider.
     */
    private static final String[] TITLE_KEYS = {"idle", "build", "carry", "cultivate", "defense"};
    SliderYio[] sliders;
    /**
     * -1 matches no unit count, so the first updateSliderValues always sets the range.
     */
    private int sliderMax;
    /**
     * Written by checkToPauseGame and read back by checkToRestoreSpeed.
     */
    private int bckpSpeed;
    private Reaction rbHide;


    @Override
    protected void initialization() {
        super.initialization();
        // The new controller holds none of the old sliders, so initSliders builds them again.
        sliders = null;
        sliderMax = -1;
        rbHide = new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        };
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, -0.01, 1.02, 0.5);
        // Centers the base: with width 1.02, x is 0.5 - 0.51 = -0.01, so it overhangs both edges
        // equally.
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(860, 861, rbHide);
        // Sliders must exist before updateSliderValues, which does nothing while they are null.
        initSliders();
        updateSliderValues();
        for (SliderYio slider : sliders) {
            slider.appear();
        }
        // Brings ids 860-869 over the other elements (see filterElement).
        forceElementsToTop();

        checkToPauseGame();
    }


    private void initSliders() {
        if (sliders != null) return;

        sliders = new SliderYio[TITLE_KEYS.length];
        for (int i = 0; i < sliders.length; i++) {
            // Ids 862 to 866 for the five groups, inside the panel's block 860-869.
            SliderYio slider = new SliderYio(menuControllerYio, 862 + i);
            slider.setInternalSegmentsHidden(true);
            // Scales with the screen: 54 px on a screen 1080 px wide.
            slider.setVerticalTouchOffset(0.05f * GraphicsYio.width);
            slider.setSolidWidth(true);
            slider.setPos(0.05, 0, 0.9, 0);
            // Idle on top, then the groups in index order.
            slider.setLinkedButton(basePanel, 0.85 - i * 0.18);
            slider.setTitle(TITLE_KEYS[i]);
            slider.setBehavior(new SbWorkgroups());
            menuControllerYio.addElementToScene(slider);
            sliders[i] = slider;
        }
        // Idle units are whatever the other groups leave.
        sliders[Workgroup.INDEX_IDLE].setTouchable(false);
    }


    /**
     * Stores the speed before pausing so that hide can restore it, only when the
     * workgroups_panel_pause setting is on.
     */
    private void checkToPauseGame() {
        if (!SettingsManager.getInstance().pauseInUnitsPanel) return;

        // Saved before pausing, since getSpeed reads 0 once paused (see checkToRestoreSpeed).
        bckpSpeed = yioGdxGame.gameController.speedManager.getSpeed();
        yioGdxGame.gameController.speedManager.setPlayState(false);
    }


    @Override
    protected boolean filterElement(InterfaceElement element) {
        // The whole block 860-869 counts as this scene's, whatever its animation state, unlike the
        // default filter.
        return element.id >= 860 && element.id <= 869;
    }


    @Override
    public void hide() {
        // Inclusive range: base 860, close button 861 and sliders 862-866.
        destroyByIndex(860, 869);
        checkToRestoreSpeed();
    }


    /**
     * The speed is restored only if the game is still stopped; a resume while the panel was open
     * is kept.
     */
    private void checkToRestoreSpeed() {
        if (!SettingsManager.getInstance().pauseInUnitsPanel) return;
        if (yioGdxGame.gameController.speedManager.getSpeed() != 0) return;
        yioGdxGame.gameController.speedManager.setSpeed(bckpSpeed);
    }


    private UnitsManager getUnitsManager() {
        return yioGdxGame.gameController.unitsManager;
    }


    private int countUnits(int workgroupIndex) {
        return getUnitsManager().countUnitsInWorkgroup(Workgroup.getWorkgroupByIndex(workgroupIndex));
    }


    /**
     * Moves units between the dragged group and the idle group so the group gets the slider's
     * number, as far as idle units allow; the sliders then show what really happened.
     */
    public void onSliderValueChanged(SliderYio sliderYio) {
        int index = indexOfSlider(sliderYio);
        // Index 0 is the untouchable idle slider and -1 an unknown slider; neither of them moves
        // units.
        if (index > 0) {
            // No step limit: the whole difference moves at once, capped only by the idle units.
            moveGroupTowards(index, sliderYio.getValueIndex(), Integer.MAX_VALUE);
        }
        // Runs even when nothing moved, so a slider dragged past the idle units snaps back to the
        // real count.
        updateSliderValues();
    }


    private int indexOfSlider(SliderYio sliderYio) {
        if (sliders == null) return -1;
        for (int i = 0; i < sliders.length; i++) {
            if (sliders[i] == sliderYio) return i;
        }
        return -1;
    }


    /**
     * Moves at most maxStep units of the group towards target, through the idle group. Returns
     * whether the group's size changed.
     */
    private boolean moveGroupTowards(int index, int target, int maxStep) {
        Workgroup workgroup = Workgroup.getWorkgroupByIndex(index);
        Workgroup idle = Workgroup.getWorkgroupByIndex(Workgroup.INDEX_IDLE);
        int current = countUnits(index);

        if (current < target) {
            // Example: group at 3, target 7, idle 2, so amount is 2 and the group ends at 5.
            int amount = Math.min(maxStep, Math.min(target - current, countUnits(Workgroup.INDEX_IDLE)));
            // Zero when idle is empty or maxStep is not positive.
            if (amount <= 0) return false;
            getUnitsManager().transferFromWorkgroup(amount, idle, workgroup);
        } else if (current > target) {
            // Giving units back is capped only by maxStep, never by the size of idle.
            int amount = Math.min(maxStep, current - target);
            getUnitsManager().transferFromWorkgroup(amount, workgroup, idle);
        } else {
            return false;
        }

        // The count is measured again after the transfer rather than taken from amount.
        return countUnits(index) != current;
    }


    /**
     * Sends every unit to the idle group; the auto balance starts from there.
     */
    public void pressAllSlidersToBeIdle() {
        Workgroup idle = Workgroup.getWorkgroupByIndex(Workgroup.INDEX_IDLE);
        for (int i = 0; i < TITLE_KEYS.length; i++) {
            if (i == Workgroup.INDEX_IDLE) continue;
            Workgroup workgroup = Workgroup.getWorkgroupByIndex(i);
            // Moves the group's whole count, leaving the group empty.
            getUnitsManager().transferFromWorkgroup(countUnits(i), workgroup, idle);
        }
        updateSliderValues();
    }


    /**
     * One step of the auto balance: every group but idle moves up to speed units towards its
     * number in distribution (indexed like the sliders). Returns true while some group still
     * moved, false once nothing changes any more.
     */
    public boolean moveToTargetDistribution(int[] distribution, int speed) {
        boolean moved = false;
        // distribution needs an entry for every slider index; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < TITLE_KEYS.length; i++) {
            if (i == Workgroup.INDEX_IDLE) continue;
            // Groups step in index order, so earlier groups get first pick of idle units.
            if (moveGroupTowards(i, distribution[i], speed)) {
                moved = true;
            }
        }
        updateSliderValues();
        return moved;
    }


    /**
     * Compares every group but idle, whose size is just the rest.
     */
    public boolean hasSameDistribution(int[] distribution) {
        for (int i = 0; i < TITLE_KEYS.length; i++) {
            if (i == Workgroup.INDEX_IDLE) continue;
            if (countUnits(i) != distribution[i]) return false;
        }
        return true;
    }


    /**
     * How many units are away from the distribution, summed over every group but idle.
     */
    public int getDistributionDifference(int[] distribution) {
        int difference = 0;
        for (int i = 0; i < TITLE_KEYS.length; i++) {
            if (i == Workgroup.INDEX_IDLE) continue;
            // Example: counts {_, 3, 0, 5, 1} against {_, 2, 2, 5, 1} give 1 + 2 = 3.
            difference += Math.abs(countUnits(i) - distribution[i]);
        }
        return difference;
    }


    /**
     * Puts every slider on its group's size; the range is the number of living units. Does
     * nothing before the panel was first made.
     */
    public void updateSliderValues() {
        if (sliders == null) return;

        int total = getUnitsManager().numberOfUnitsAlive();
        // The range is reset only when the number of living units changes.
        boolean rangeChanged = total != sliderMax;
        sliderMax = total;

        for (int i = 0; i < sliders.length; i++) {
            SliderYio slider = sliders[i];
            if (rangeChanged) {
                slider.setValues(0, 0, total, 2);
            }
            slider.setValueIndex(countUnits(i));
            if (rangeChanged) {
                // A new range moves every runner; it jumps there instead of gliding from zero.
                slider.viewRunnerValue = slider.runnerValue;
            }
        }
    }

}
