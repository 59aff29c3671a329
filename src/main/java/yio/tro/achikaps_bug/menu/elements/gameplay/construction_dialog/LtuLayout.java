/*
 * Fills the three construction tabs with full-width buttons stacked from the top down. Each tab
 * gets one button per command that BuildPermissions allows, or every command when the game mode is
 * 3. Each build runs beginMakingTab (clear the tab, derive spacing from screen width), then
 * standardMetricsPositions (place the cursor at the top), then addButton for each command, then
 * updateTouchOffsets and endMakingTab. These steps share the cursor fields x, y, width and height,
 * so they must run in that order.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class LtuLayout {

    ConstructionDialog constructionDialog;
    private LtuTab currentTab;
    RectangleYio tabPosition;
    float baseMetric;
    float leftOffset;
    private float height, width;
    private float buttonDelta;
    float topOffset;
    float buttonHeight;
    private float x, y;
    private float aboveDividerOffset;
    float distanceFromTextToButtons;


    public LtuLayout(ConstructionDialog constructionDialog) {
        this.constructionDialog = constructionDialog;
    }


    /**
     * All spacing scales with screen width. On a 1000 px screen baseMetric is 20, which gives side
     * margins of 60, a top margin of 80, a button height of 100 and a gap of 30.
     */
    private void updateMetrics() {
        baseMetric = 0.02f * GraphicsYio.width;
        leftOffset = baseMetric * 3;
        topOffset = baseMetric * 4;
        distanceFromTextToButtons = baseMetric * 3;
        buttonHeight = baseMetric * 5;
        buttonDelta = baseMetric * 1.5f;
        aboveDividerOffset = baseMetric * 3;
    }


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


    /**
     * Returns true only when the game mode equals 3; in that case addButton ignores build
     * permissions.
     */
    private boolean isInEditorMode() {
        return constructionDialog.menuControllerYio.yioGdxGame.gameController.gameMode == 3;
    }


    /**
     * Needs at least one button, because it reads the last one, which is the lowest. If that
     * button sits below the divider plus aboveDividerOffset, all buttons move up by the
     * difference; for example divider 50, offset 60 and last y -200 give dy 310. The view height
     * is then at least the dialog height and tall enough for the scroll limit.
     */
    private void endMakingTab(LtuTab ltuTab) {
        ArrayList<LtuButton> buttons = ltuTab.buttons;
        int size = buttons.size();
        LtuButton last = buttons.get(size - 1);
        float dy = constructionDialog.dividerBottomOffset + aboveDividerOffset - last.position.y;
        if (dy > 0) {
            for (LtuButton b : buttons) {
                b.position.y += dy;
                b.onPositionChanged();
            }
        }

        ltuTab.updateScrollEngineLimits();
        ltuTab.viewPosition.width = constructionDialog.position.width;
        ltuTab.viewPosition.height = Math.max(constructionDialog.position.height, ltuTab.getScrollLimit() + constructionDialog.dividerBottomOffset);
    }


    /**
     * Centres a row whose width is the tab width minus both margins; the first row's bottom sits
     * one margin plus one button height below the top. A 1000 by 1500 tab gives width 880, x 60
     * and y 1320.
     */
    private void standardMetricsPositions() {
        width = tabPosition.width - 2 * leftOffset;
        height = buttonHeight;

        x = (tabPosition.width - width) / 2;
        y = tabPosition.height - topOffset - height;
    }


    private void beginMakingTab(LtuTab ltuTab) {
        tabPosition = constructionDialog.defaultTabPosition;
        updateMetrics();

        currentTab = ltuTab;
        currentTab.clear();
    }


    /**
     * Runs once all buttons exist and replaces the 1% offset from setPosition with 1.5% of screen
     * width, which also rebuilds every touch area.
     */
    private void updateTouchOffsets() {
        for (LtuButton button : currentTab.buttons) {
            button.setTouchOffset(GraphicsYio.width * 0.015f);
        }
    }


    private void decreaseY() {
        y -= height + buttonDelta;
    }


    private String getBgPath(String command) {
        String path = command;
        return path;
    }


    /**
     * A skipped command returns before decreaseY, so it leaves no empty row. Each placed button
     * moves the cursor down by its height plus the gap, which is 130 px in the example above.
     */
    private void addButton(String command) {
        int bType = constructionDialog.actionPerformer.convertCommandIntoBuildingType(command);
        if (!BuildPermissions.isAllowed(bType) && !isInEditorMode()) return;

        RectangleYio position = new RectangleYio(x, y, width, height);

        TextureRegion textureRegion = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/" + getBgPath(command) + ".png", false);

        currentTab.addButton(textureRegion, position, command);
        decreaseY();
    }
}
