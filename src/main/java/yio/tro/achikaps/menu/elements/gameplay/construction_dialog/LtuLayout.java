/*
 * Fills the three construction tabs with buttons stacked top-down in one column. Each make*Tab
 * method runs the same sequence. beginMakingTab clears the tab and recomputes metrics from the
 * screen width, and standardMetricsPositions puts the cursor at the top of defaultTabPosition.
 * Each addButton places one row and steps the cursor down, and updateTouchOffsets widens the hit
 * areas. endMakingTab then lifts the rows if the lowest sits too close to the divider and sizes
 * the tab's view. A building is skipped unless BuildPermissions allows it or the game is in editor
 * mode.
 */
package yio.tro.achikaps.menu.elements.gameplay.construction_dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class LtuLayout {

    ConstructionDialog constructionDialog;
    /**
     * All are multiples of baseMetric (2% of screen width) set in updateMetrics;
     * LtuTab.getScrollLimit also reads buttonHeight.
     */
    float baseMetric, leftOffset, topOffset, distanceFromTextToButtons, buttonHeight, buttonDelta, aboveDividerOffset;
    /**
     * Cursor for the next button during one tab build; y is its bottom edge and falls as buttons
     * are added.
     */
    private float x, y, width, height;
    private LtuTab currentTab;
    RectangleYio tabPosition;


    public LtuLayout(ConstructionDialog constructionDialog) {
        this.constructionDialog = constructionDialog;
    }


    /**
     * Example: a screen width of 1000 gives baseMetric 20, so buttons are 100 tall with a gap of
     * 30, a left offset of 60 and a top offset of 80.
     */
    private void updateMetrics() {
        baseMetric = 0.02f * GraphicsYio.width;
        leftOffset = 3 * baseMetric;
        topOffset = 4 * baseMetric;
        distanceFromTextToButtons = 3 * baseMetric;
        buttonHeight = 5 * baseMetric;
        buttonDelta = 1.5f * baseMetric;
        aboveDividerOffset = 3 * baseMetric;
    }


    /**
     * The strings are listed in display order from top to bottom. Each one serves as the command,
     * the texture file name and the language key.
     */
    public void makeInfrastructureTab(LtuTab ltuTab) {
        beginMakingTab(ltuTab);
        standardMetricsPositions();
        addButton("platform");
        addButton("link");
        addButton("fast_link");
        addButton("power_station");
        addButton("windmill");
        addButton("altar");
        addButton("cargo_station");
        addButton("biobait");
        addButton("motivator");
        addButton("transmitter");
        addButton("eatery");
        addButton("deproblemator");
        updateTouchOffsets();
        endMakingTab(ltuTab);
    }



    public void makeProductionTab(LtuTab ltuTab) {
        beginMakingTab(ltuTab);
        standardMetricsPositions();
        addButton("factory");
        addButton("mine");
        addButton("farm");
        addButton("meatgrinder");
        addButton("lab");
        addButton("palace");
        addButton("bomb_workshop");
        addButton("drone_assembler");
        addButton("smeltery");
        addButton("softener");
        addButton("minting_factory");
        updateTouchOffsets();
        endMakingTab(ltuTab);
    }


    public void makeMiscellaneousTab(LtuTab ltuTab) {
        beginMakingTab(ltuTab);
        standardMetricsPositions();
        addButton("home");
        addButton("storage");
        addButton("turret");
        addButton("laser");
        addButton("ammunition");
        addButton("bioreactor");
        addButton("airport");
        addButton("garbage_factory");
        addButton("science_center");
        addButton("pacifier");
        addButton("cottage");
        updateTouchOffsets();
        endMakingTab(ltuTab);
    }


    private boolean isInEditorMode() {
        return constructionDialog.menuControllerYio.yioGdxGame.gameController.gameMode == GameMode.EDITOR;
    }


    /**
     * Requires at least one button, since the last one is read directly; being added last, it is
     * the lowest. If its bottom is below dividerBottomOffset + aboveDividerOffset, every button
     * rises by the difference. For example, a bottom of 50 with 100 + 60 gives a delta of 110.
     * onPositionChanged is needed because touchArea is built from position, not linked to it. The
     * view is at least as tall as the dialog.
     */
    private void endMakingTab(LtuTab ltuTab) {
        ArrayList<LtuButton> buttons = ltuTab.buttons;
        LtuButton lastButton = buttons.get(buttons.size() - 1);
        float delta = constructionDialog.dividerBottomOffset + aboveDividerOffset - lastButton.position.y;
        if (delta > 0) {
            for (LtuButton b : buttons) {
                b.position.y += delta;
                b.onPositionChanged();
            }
        }
        ltuTab.updateScrollEngineLimits();
        ltuTab.viewPosition.width = constructionDialog.position.width;
        ltuTab.viewPosition.height = Math.max(
                constructionDialog.position.height,
                ltuTab.getScrollLimit() + constructionDialog.dividerBottomOffset
        );
    }


    /**
     * width leaves leftOffset on each side, so x equals leftOffset. Example: a tab of 800x1200
     * with offsets 60 and 80 and a button height of 100 gives width 680, x 60 and a first y of
     * 1020.
     */
    private void standardMetricsPositions() {
        width = tabPosition.width - 2 * leftOffset;
        height = buttonHeight;
        x = (tabPosition.width - width) / 2;
        y = tabPosition.height - topOffset - height;
    }


    /**
     * tabPosition refers to the dialog's defaultTabPosition itself. Metrics are recomputed on
     * every build so they follow the current screen width.
     */
    private void beginMakingTab(LtuTab ltuTab) {
        tabPosition = constructionDialog.defaultTabPosition;
        updateMetrics();
        currentTab = ltuTab;
        currentTab.clear();
    }


    /**
     * Replaces the 1% offset set in LtuButton.setPosition with 1.5% of screen width; each call
     * rebuilds that button's touch area.
     */
    private void updateTouchOffsets() {
        for (LtuButton b : currentTab.buttons) {
            b.setTouchOffset(0.015f * GraphicsYio.width);
        }
    }


    /**
     * One row step is the button height plus the gap, e.g. 100 + 30 = 130.
     */
    private void decreaseY() {
        y -= height + buttonDelta;
    }


    /**
     * A skipped building returns before decreaseY, so the column has no gaps. The texture file is
     * named after the command.
     */
    private void addButton(String language) {
        if (!BuildPermissions.isAllowed(constructionDialog.actionPerformer.convertCommandIntoBuildingType(language))
                && !isInEditorMode()) return;

        RectangleYio position = new RectangleYio(x, y, width, height);
        String path = "menu/gameplay/construction_dialog/" + getBgPath(language) + ".png";
        TextureRegion trBg = GraphicsYio.loadTextureRegion(path, false);
        currentTab.addButton(trBg, position, language);
        decreaseY();
    }


    private String getBgPath(String language) {
        return language;
    }
}
