/*
 * Shows a slide-in dialog that offers construction options on three horizontally swipeable tabs,
 * with a strip of three tab-selector buttons along its bottom edge. Each frame, move() advances
 * the appear animation and the tab engine. It then lays the tabs side by side from the engine's
 * slider offset and derives the view, mask and bottom-strip rectangles from the animated position.
 * Touch input is split by the divider: touches above it select tab buttons and drive vertical
 * scrolling or tab swiping, and touches below it pick a tab. A click on a button is only recorded
 * in touchUp and run later by checkToPerformAction, either as a build action or, in edit-recipes
 * mode, by opening the price editor for that button's recipe.
 */
package yio.tro.achikaps.menu.elements.gameplay.construction_dialog;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.planets.RecipesManager;
import yio.tro.achikaps.game.game_objects.planets.SampleManager;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.DirectionDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.LongTapDetector;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.scroll_engine.ScrollEngineYio;
import yio.tro.achikaps.stuff.tabs_engine.TabsEngineYio;

public class ConstructionDialog extends InterfaceElement{

    MenuControllerYio menuControllerYio;
    public BitmapFont buttonFont;
    public float dividerHorOffset;
    public float dividerBottomOffset;
    /**
     * Resting rectangle of the dialog; viewPosition is this rectangle shifted down by the appear
     * animation and is what tabs, mask and strip are laid out from.
     */
    RectangleYio position;
    RectangleYio viewPosition;
    RectangleYio defaultTabPosition;
    /**
     * View area minus the bottom strip, i.e. the region where tab contents are visible.
     */
    RectangleYio maskPosition;
    RectangleYio bottomStrip;
    FactorYio appearFactor;
    FactorYio internalTransparencyFactor;
    /**
     * Buttons that are selected or still fading out, kept so their selection animation can run
     * after the finger leaves them.
     */
    ArrayList<LtuButton> selectedButtons;
    ArrayList<LtuTab> tabs;
    TabsEngineYio tabsEngineYio;
    ArrayList<CdSolidButton> solidButtons;
    private int tabsNumber;
    private float tabWidth;
    float animationDelta;
    /**
     * needToUpdateTabs gates tab creation in updateTabsMetrics and needsToRenderTabs gates
     * renderAllTabs, so each runs once until resetUpdateNeeds sets them again.
     */
    boolean editRecipesMode, needToUpdateTabs, needsToRenderTabs;
    CdActionPerformer actionPerformer;
    PointYio lastTouch, currentTouch;
    /**
     * Filled by initRecipes with fixed keys mapped to sample recipes, read through getRecipe.
     */
    HashMap<String, Recipe> recipeMap;
    LtuRenderer ltuRenderer;
    LtuLayout ltuLayout;
    LongTapDetector longTapDetector;
    RepeatYio<ConstructionDialog> repeatCheckToRemoveSelectedButtons;
    ClickDetector clickDetector;
    DirectionDetector directionDetector;
    private boolean tabAreaTouched;
    private boolean touched;
    /**
     * Result of the last appearFactor.move(); when false, the rectangles derived from the
     * animation are left as they were.
     */
    private boolean moved;
    /**
     * Set in touchUp when a selected button is clicked; the action itself runs on the next
     * checkToPerformAction call.
     */
    private boolean readyToPerformAction;
    private LtuButton actionButton;
    private boolean atLeastOneTabInSoftCorrectionMode;


    /**
     * The init calls depend on their order: initMetrics must run before initSolidButtons, which
     * reads position.width and dividerBottomOffset, or the buttons would be built with zero sizes.
     */
    public ConstructionDialog(int id, MenuControllerYio menuControllerYio) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        ltuRenderer = new LtuRenderer(this);
        ltuLayout = new LtuLayout(this);
        selectedButtons = new ArrayList<>();
        tabs = new ArrayList<>();
        currentTouch = new PointYio();
        maskPosition = new RectangleYio();
        actionPerformer = new CdActionPerformer(this);
        internalTransparencyFactor = new FactorYio();
        lastTouch = new PointYio();
        bottomStrip = new RectangleYio();
        editRecipesMode = false;
        recipeMap = new HashMap<>();
        tabsEngineYio = new TabsEngineYio();
        // Zero friction with a soft limit and a magnet, both scaled to screen width, so the tab
        // engine can overshoot slightly and be pulled onto a tab boundary.
        tabsEngineYio.setFriction(0);
        tabsEngineYio.setSoftLimitOffset(0.06 * GraphicsYio.width);
        tabsEngineYio.setMagnetMaxPower(0.01 * GraphicsYio.width);
        defaultTabPosition = new RectangleYio();
        buttonFont = Fonts.gameFont;
        clickDetector = new ClickDetector();
        directionDetector = new DirectionDetector();

        resetUpdateNeeds();
        initMetrics();
        initLongTapDetector();
        initSolidButtons();
        initRepeats();
        initRecipes();
    }


    private void initLongTapDetector() {
        longTapDetector = new LongTapDetector() {
            @Override
            public void onLongTapDetected() {
                ConstructionDialog.this.onLongTapDetected();
            }
        };
    }


    /**
     * After this, the next appear rebuilds the tabs and the next renderAllTabs renders them again.
     */
    public void resetUpdateNeeds() {
        needsToRenderTabs = true;
        needToUpdateTabs = true;
    }


    /**
     * Returns null for a key not put in by initRecipes.
     */
    public Recipe getRecipe(String key) {
        return recipeMap.get(key);
    }


    /**
     * The map is cleared first, so calling this again replaces every entry with the current sample
     * recipes rather than adding to them.
     */
    public void initRecipes() {
        SampleManager sampleManager = menuControllerYio.yioGdxGame.gameController.sampleManager;
        recipeMap.clear();
        recipeMap.put("platform", sampleManager.getRecipe(0));
        recipeMap.put("link", sampleManager.getLinkRecipe(0));
        recipeMap.put("fast_link", sampleManager.getLinkRecipe(1));
        recipeMap.put("power_station", sampleManager.getRecipe(17));
        recipeMap.put("windmill", sampleManager.getRecipe(19));
        recipeMap.put("altar", sampleManager.getRecipe(11));
        recipeMap.put("cargo_station", sampleManager.getRecipe(27));
        recipeMap.put("biobait", sampleManager.getRecipe(35));
        recipeMap.put("motivator", sampleManager.getRecipe(36));
        recipeMap.put("eatery", sampleManager.getRecipe(42));
        recipeMap.put("deproblemator", sampleManager.getRecipe(45));

        recipeMap.put("factory", sampleManager.getRecipe(1));
        recipeMap.put("mine", sampleManager.getRecipe(3));
        recipeMap.put("farm", sampleManager.getRecipe(5));
        recipeMap.put("meatgrinder", sampleManager.getRecipe(6));
        recipeMap.put("lab", sampleManager.getRecipe(9));
        recipeMap.put("palace", sampleManager.getRecipe(13));
        recipeMap.put("bomb_workshop", sampleManager.getRecipe(25));
        recipeMap.put("drone_assembler", sampleManager.getRecipe(28));
        recipeMap.put("smeltery", sampleManager.getRecipe(29));
        recipeMap.put("softener", sampleManager.getRecipe(41));
        recipeMap.put("minting_factory", sampleManager.getRecipe(44));

        recipeMap.put("home", sampleManager.getRecipe(7));
        recipeMap.put("storage", sampleManager.getRecipe(8));
        recipeMap.put("turret", sampleManager.getRecipe(10));
        recipeMap.put("laser", sampleManager.getRecipe(16));
        recipeMap.put("ammunition", sampleManager.getRecipe(20));
        recipeMap.put("bioreactor", sampleManager.getRecipe(21));
        recipeMap.put("airport", sampleManager.getRecipe(24));
        recipeMap.put("garbage_factory", sampleManager.getRecipe(30));
        recipeMap.put("science_center", sampleManager.getRecipe(37));
        recipeMap.put("pacifier", sampleManager.getRecipe(38));
        recipeMap.put("transmitter", sampleManager.getRecipe(40));
        recipeMap.put("cottage", sampleManager.getRecipe(43));
    }


    /**
     * Splits 90% of the dialog width into three equal touch zones, each with a square icon centred
     * in it. With a width of 900 and a dividerBottomOffset of 80: zones are 270 wide, the first
     * starts at 45, its icon at 45 + (270 - 80) / 2 = 140, and the next zones start at 315 and
     * 585.
     */
    private void initSolidButtons() {
        solidButtons = new ArrayList<>();
        float width = 0.9f * position.width;
        float zoneWidth = width / 3;
        float horOffset = (position.width - width) / 2;
        float height = dividerBottomOffset;
        for (int i = 0; i < 3; i++) {
            CdSolidButton csb = new CdSolidButton(this);
            csb.touchPosition.set(0, 0, zoneWidth, dividerBottomOffset);
            csb.delta.set(horOffset, 0);
            csb.iconDelta.set(horOffset + (zoneWidth - height) / 2, 0);
            csb.renderPosition.set(0, 0, height, height);
            // tabIndex matches the tab's position in tabs, which jumpToTab and
            // checkToFocusSolidButton rely on.
            csb.tabIndex = i;
            solidButtons.add(csb);
            horOffset+= zoneWidth;
        }
    }


    private void initRepeats() {
        // Pruning of faded-out buttons is driven from moveSelectedButtons each frame through this
        // repeat, rather than done on every frame.
        repeatCheckToRemoveSelectedButtons = new RepeatYio<ConstructionDialog>(this, 30) {
            @Override
            public void performAction() {
                parent.checkToRemoveSelectedButtons();
            }
        };
    }


    private void initMetrics() {
        initPositionMetrics();
        animationDelta = 0.2f * position.height;
        tabWidth = position.width;
        // Must equal the number of tabs built in createTabs and of solid buttons; the tab engine
        // limits are computed from it.
        tabsNumber = 3;
        dividerHorOffset = 0.025f * GraphicsYio.width;
        dividerBottomOffset = 0.08f * GraphicsYio.width;
    }


    /**
     * Example: with a screen width of 1000 the dialog is 900 wide, starts at x = 50, and is 972
     * tall; its bottom sits at 8% of the screen height.
     */
    private void initPositionMetrics() {
        position.width = 0.9f * GraphicsYio.width;
        position.x = (GraphicsYio.width - position.width) / 2;
        position.y = 0.08f * GraphicsYio.height;
        position.height = 1.08f * position.width;
    }


    @Override
    public void move() {
        // Skips all work once the dialog is fully hidden and still heading toward hidden.
        if (appearFactor.get() == 0 && appearFactor.getGravity() < 0) return;

        moved = appearFactor.move();
        internalTransparencyFactor.move();
        tabsEngineYio.move();
        moveTabs();
        updateViewPosition();
        updateMaskPosition();
        updateBottomStrip();
        updateSolidButtons();
        // Runs after updateViewPosition so tabs are placed from this frame's view rectangle.
        applyTabEngine();
        // Keeps the focused solid button in step with whichever tab the engine currently shows,
        // including during swipes.
        checkToFocusSolidButton();
        moveSelectedButtons();
    }


    private void updateBottomStrip() {
        if (!moved) return;

        bottomStrip.setBy(viewPosition);
        bottomStrip.height = dividerBottomOffset;
    }


    private void moveTabs() {
        // Recomputed every frame: true while any tab's scroll engine reports it is past its top.
        atLeastOneTabInSoftCorrectionMode = false;

        for (LtuTab ltuTab : tabs) {
            ltuTab.move();
            if (ltuTab.scrollEngineYio.isOverTop()) {
                atLeastOneTabInSoftCorrectionMode = true;
            }
        }
    }


    /**
     * The index comes from the tab engine and is used directly on solidButtons, so the engine's
     * tab count must not exceed the three buttons.
     */
    private void checkToFocusSolidButton() {
        int index = tabsEngineYio.getCurrentTabIndex();
        CdSolidButton csb = solidButtons.get(index);
        if (csb.focused) return;

        unFocusAllSolidButtons();
        csb.focused = true;
    }


    private void updateSolidButtons() {
        for (CdSolidButton csb : solidButtons) {
            csb.moveSelection();
            // Selection fades always advance, but button layout follows the dialog only on frames
            // where the appear animation moved.
            if (!moved) continue;
            csb.move();
        }
    }


    private void updateMaskPosition() {
        if (!moved) return;

        maskPosition.setBy(viewPosition);
        maskPosition.y += dividerBottomOffset;
        maskPosition.height -= dividerBottomOffset;
    }


    public TabsEngineYio getTabsEngineYio() {
        return tabsEngineYio;
    }


    private void moveSelectedButtons() {
        // View positions track the moving tabs every frame, while selection fades are held back
        // during a touch, so a pressed button stays highlighted.
        for (LtuButton ltuButton : selectedButtons) {
            ltuButton.updateViewPosition();
            if (!touched) {
                ltuButton.moveSelection();
            }
        }
        repeatCheckToRemoveSelectedButtons.move();
    }


    private void checkToRemoveSelectedButtons() {
        ListIterator<LtuButton> iterator = selectedButtons.listIterator();
        while (iterator.hasNext()) {
            LtuButton ltuButton = iterator.next();
            // A button stays in the list while selected or while its selection factor is still
            // above zero, i.e. until its fade-out ends.
            if (ltuButton.isSelected() || ltuButton.selectionFactor.get() > 0) continue;
            iterator.remove();
        }
    }


    /**
     * Tabs sit edge to edge starting at the slider offset. With a slider at tabWidth = 900, tab 0
     * is placed at viewPosition.x - 900 (off screen), tab 1 at viewPosition.x and tab 2 at
     * viewPosition.x + 900.
     */
    private void applyTabEngine() {
        float mLeft = (float) (viewPosition.x - tabsEngineYio.getSlider().a);
        for (LtuTab ltuTab : tabs) {
            ltuTab.viewPosition.x = mLeft;
            ltuTab.viewPosition.y = viewPosition.y + ltuTab.hook.y;
            mLeft += tabWidth;
        }
    }


    private void updateTabsMetrics() {
        if (!needToUpdateTabs) return;
        needToUpdateTabs = false;

        // Scroll range covers all tabs, e.g. 0 to 2700 for three 900-wide tabs, with a slider one
        // tab wide.
        tabsEngineYio.setLimits(0, tabsNumber * tabWidth);
        tabsEngineYio.setSlider(0, tabWidth);
        tabsEngineYio.setNumberOfTabs(tabsNumber);

        createTabs();
    }


    private void createTabs() {
        // Replaces all existing tabs; the order they are added sets their index for the tab engine
        // and the solid buttons.
        defaultTabPosition.setBy(position);

        tabs.clear();

        // infrastructure
        LtuTab ltuTab = new LtuTab(this, "infrastructure");
        makeTab(ltuTab);
        tabs.add(ltuTab);

        // production
        ltuTab = new LtuTab(this, "production");
        makeTab(ltuTab);
        tabs.add(ltuTab);

        // miscellaneous
        ltuTab = new LtuTab(this, "miscellaneous");
        makeTab(ltuTab);
        tabs.add(ltuTab);

    }


    /**
     * Dispatches by tab name to the matching layout builder; a name matching none of the three
     * leaves the tab untouched.
     */
    private void makeTab(LtuTab ltuTab) {
        if (ltuTab.name.equals("infrastructure")) {
            ltuLayout.makeInfrastructureTab(ltuTab);
            return;
        }

        if (ltuTab.name.equals("production")) {
            ltuLayout.makeProductionTab(ltuTab);
            return;
        }

        if (ltuTab.name.equals("miscellaneous")) {
            ltuLayout.makeMiscellaneousTab(ltuTab);
            return;
        }
    }


    public void renderAllTabs() {
        if (!needsToRenderTabs) return;

        needsToRenderTabs = false;
        ltuRenderer.renderAllTabs();
    }


    /**
     * Frees each tab's rendered texture; tabs must be rendered again (as onResume does) before
     * they are drawn.
     */
    public void disposeAllTabTextures() {
        for (LtuTab ltuTab : tabs) {
            ltuTab.textureRegion.getTexture().dispose();
        }
    }


    /**
     * Updates only the first tab with that name and does nothing when no tab matches.
     */
    public void updateSingleTab(String name) {
        for (LtuTab ltuTab : tabs) {
            if (ltuTab.name.equals(name)) {
                updateSingleTab(ltuTab);
                return;
            }
        }
    }


    /**
     * Rebuilds the tab's layout before rendering it, so the texture reflects the current button
     * set.
     */
    public void updateSingleTab(LtuTab ltuTab) {
        makeTab(ltuTab);
        ltuRenderer.renderTab(ltuTab);
    }


    public void updateAllTabs() {
        for (LtuTab ltuTab : tabs) {
            updateSingleTab(ltuTab);
        }
    }


    private void updateViewPosition() {
        if (!moved) return;

        viewPosition.setBy(position);
        // Slides the dialog down by the part of the animation still to go. With animationDelta
        // 194.4 and the factor at 0.5, the view is 97.2 below its resting y.
        viewPosition.y -= (1 - appearFactor.get()) * animationDelta;
    }


    public ArrayList<LtuTab> getTabs() {
        return tabs;
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 2);
        internalTransparencyFactor.appear(3, 2);
        onAppear();
    }


    /**
     * updateTabsMetrics runs first so that, on the first appearance, the tabs exist before their
     * buttons are deselected and their scroll is reset. Edit-recipes mode is switched off on every
     * appearance, so setEditRecipesMode must be called after appear to take effect.
     */
    private void onAppear() {
        atLeastOneTabInSoftCorrectionMode = false;
        editRecipesMode = false;
        touched = false;
        updateTabsMetrics();
        deselectButtons();
        unFocusAllSolidButtons();
        resetScrollInAllTabs();
    }


    private void resetScrollInAllTabs() {
        for (LtuTab ltuTab : tabs) {
            ltuTab.resetScroll();
        }
    }


    private void unFocusAllSolidButtons() {
        for (CdSolidButton cdSolidButton : solidButtons) {
            cdSolidButton.focused = false;
        }
    }

    @Override
    public void destroy() {
        appearFactor.destroy(1, 4);
        internalTransparencyFactor.destroy(2, 2);
        onDestroy();
    }


    /**
     * Passes a touch-up at the last touch point to the long-tap detector so a press in progress
     * when the dialog closes is ended there.
     */
    private void onDestroy() {
        longTapDetector.onTouchUp(currentTouch);
    }


    private void deselectButtons() {

        for (LtuTab tab : tabs) {
            for (LtuButton ltuButton : tab.buttons) {
                ltuButton.deselect();
            }
        }

        // Prunes the selected list right away; buttons whose fade has not ended stay in it until
        // it finishes.
        checkToRemoveSelectedButtons();
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderConstructionDialog;
    }


    /**
     * In edit-recipes mode a button opens the price editor for its recipe instead of running its
     * normal action.
     */
    public void performButtonAction(LtuButton button) {
        if (editRecipesMode) {
            performEditRecipe(button);
            return;
        }

        actionPerformer.perform(button);
    }


    /**
     * Hides this dialog, marks the button's recipe as current in the recipes manager, and opens
     * the edit-price scene with that manager.
     */
    private void performEditRecipe(LtuButton button) {
        Scenes.constructionDialog.hide();

        Recipe recipe = getRecipeByCommand(button.command);
        RecipesManager recipesManager = menuControllerYio.yioGdxGame.gameController.sampleManager.recipesManager;
        recipesManager.setCurrentSelectedRecipe(recipe);
        Scenes.editBuildingPrice.create();
        Scenes.editBuildingPrice.setRecipesManager(recipesManager);
    }


    /**
     * Tries the command as a building type first and as a link type only if that gives -1; returns
     * null when neither conversion recognises it.
     */
    public Recipe getRecipeByCommand(String command) {
        RecipesManager recipesManager = menuControllerYio.yioGdxGame.gameController.sampleManager.recipesManager;
        int buildingType = actionPerformer.convertCommandIntoBuildingType(command);

        if (buildingType != -1) {
            return recipesManager.getRecipe(buildingType);
        }

        int linkType = actionPerformer.convertCommandIntoLinkType(command);

        if (linkType != -1) {
            return recipesManager.getLinkRecipe(linkType);
        }

        return null;
    }


    /**
     * Compares recipes by reference, so it finds the tab whose button command resolves to this
     * exact recipe object, or null when none does.
     */
    public LtuTab findTab(Recipe recipe) {
        for (LtuTab tab : tabs) {
            for (LtuButton button : tab.buttons) {
                if (recipe != getRecipeByCommand(button.command)) continue;

                return tab;
            }
        }
        return null;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public boolean checkToPerformAction() {
        // Runs the action deferred by tabsClickReaction once and clears the flag; on calls with
        // nothing pending it advances the long-tap detector instead.
        if (readyToPerformAction) {
            performButtonAction(actionButton);
            readyToPerformAction = false;
            return true;
        } else {
            longTapDetector.move();
            return false;
        }
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    private void updateCurrentTouch(int screenX, int screenY) {
        currentTouch.set(screenX, screenY);
    }


    /**
     * A second touch-down while a gesture is active is ignored and reported as unhandled.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (touched) return false;

        updateCurrentTouch(screenX, screenY);
        directionDetector.touchDown(currentTouch);
        // Hits are first decided by the vertical span of position; a touch on a solid button then
        // counts as a hit as well.
        touched = isTouched(screenX, screenY);
        longTapDetector.onTouchDown(currentTouch);

        if (checkToSelectSolidButtons()) {
            touched = true;
        }

        // Computed even for touches outside the dialog; it decides whether the tab engine, tab
        // buttons and direction detection take part in this gesture.
        tabAreaTouched = isCurrentTouchAboveDivider();

        if (touched) {
            if (tabAreaTouched) {
                tabsEngineYio.onTouchDown();
            }
            clickDetector.onTouchDown(currentTouch);
            checkToSelectButtons(screenX, screenY);
            for (LtuTab tab : tabs) {
                tab.onTouchDown();
            }
        }

        // Seeds lastTouch so the first drag computes its speed from this point.
        lastTouch.setBy(currentTouch);

        return touched;
    }


    private boolean isTouched(int touchX, int touchY) {
        if (touchY > position.y + position.height) return false;
        if (touchY < position.y) return false;

        return true;
    }


    private boolean isCurrentTouchAboveDivider() {
        return currentTouch.y > viewPosition.y + dividerBottomOffset;
    }


    private boolean checkToSelectSolidButtons() {
        for (CdSolidButton cdSolidButton : solidButtons) {
            if (cdSolidButton.isTouched(currentTouch)) {
                cdSolidButton.select();
                return true;
            }
        }
        return false;
    }


    /**
     * Only touches in the tab area can select tab buttons; each button hit is added to
     * selectedButtons so its selection can fade later.
     */
    private void checkToSelectButtons(int touchX, int touchY) {
        if (!tabAreaTouched) return;

        for (LtuTab ltuTab : tabs) {
            for (LtuButton ltuButton : ltuTab.buttons) {
                if (ltuButton.isTouched(touchX, touchY)) {
                    ltuButton.select();
                    addSelectedButton(ltuButton);
                }
            }
        }
    }


    /**
     * Prunes faded buttons first, then skips buttons already in the list so none is added twice.
     */
    private void addSelectedButton(LtuButton ltuButton) {
        checkToRemoveSelectedButtons();
        if (selectedButtons.contains(ltuButton)) return;
        Yio.addToEndByIterator(selectedButtons, ltuButton);
    }


    public ArrayList<LtuButton> getSelectedButtons() {
        return selectedButtons;
    }


    /**
     * A click in the tab area may queue a button action, while a click on the bottom strip may
     * switch tabs.
     */
    private void onClick(int touchX, int touchY) {
        if (tabAreaTouched) {
            tabsClickReaction(touchX, touchY);
        } else {
            solidButtonsClickReaction();
        }
    }


    private void onLongTapDetected() {
        System.out.println("ConstructionDialog.onLongTapDetected");
    }


    /**
     * A tab switch needs the solid button to have been selected on touch-down and the release to
     * land on the same button.
     */
    private void solidButtonsClickReaction() {
        for (CdSolidButton cdSolidButton : solidButtons) {
            if (!cdSolidButton.isSelected()) continue;
            if (!cdSolidButton.isTouched(currentTouch)) continue;

            jumpToTab(cdSolidButton.tabIndex);
            break;
        }
    }


    /**
     * A button must be both selected on touch-down and under the release point to be queued, so a
     * press that slides off a button does nothing.
     */
    private void tabsClickReaction(int touchX, int touchY) {
        for (LtuTab ltuTab : tabs) {
            for (LtuButton ltuButton : ltuTab.buttons) {
                if (!ltuButton.isSelected()) continue;
                if (!ltuButton.isTouched(touchX, touchY)) continue;

                readyToPerformAction = true;
                actionButton = ltuButton;
                break;
            }
        }
    }


    /**
     * Swipes by the difference of indices, e.g. from tab 0 to tab 2 gives swipeTab(2); a press on
     * the current tab's button does nothing.
     */
    private void jumpToTab(int tabIndex) {
        int delta = tabIndex - tabsEngineYio.getCurrentTabIndex();
        if (delta == 0) return;

        tabsEngineYio.swipeTab(delta);
    }


    /**
     * Once the direction detector decides, vertical drags scroll the visible tab at 1.3 times the
     * finger's movement, and horizontal drags move the tab engine by the finger's movement.
     */
    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        if (touched) {
            updateCurrentTouch(screenX, screenY);
            longTapDetector.onTouchDrag(currentTouch);
            clickDetector.onTouchDrag(currentTouch);
            if (tabAreaTouched) {
                directionDetector.touchDrag(currentTouch);
            }

            if (directionDetector.isDetected()) {
                if (directionDetector.isDirectionVertical()) {
                    int i = tabsEngineYio.getCurrentTabIndex();
                    ScrollEngineYio scrollEngineYio = tabs.get(i).scrollEngineYio;
                    scrollEngineYio.setSpeed(1.3 * (lastTouch.y - screenY));
                } else {
                    tabsEngineYio.setSpeed(lastTouch.x - screenX);
                }
            }
        }

        // Updated on every drag, even when the gesture was not accepted, so the next speed is
        // measured from the latest point.
        lastTouch.setBy(currentTouch);

        return touched;
    }


    @Override
    public void onPause() {
        super.onPause();

        disposeAllTabTextures();
    }


    /**
     * Renders directly rather than through renderAllTabs, whose flag would skip it after the first
     * render, because onPause freed the textures.
     */
    @Override
    public void onResume() {
        super.onResume();

        ltuRenderer.renderAllTabs();
    }


    /**
     * Always returns false, and always clears the touch flags so the next touch-down can start a
     * new gesture.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touched) {
            updateCurrentTouch(screenX, screenY);
            longTapDetector.onTouchUp(currentTouch);
            clickDetector.onTouchUp(currentTouch);
            if (tabAreaTouched) {
                tabsEngineYio.onTouchUp();
            }
            if (isClicked()) {
                onClick(screenX, screenY);
                // Stops the tab engine after a click so a short tap does not leave the tabs
                // gliding.
                tabsEngineYio.setSpeed(0);
            }
            for (LtuTab tab : tabs) {
                tab.onTouchUp();
            }
        }

        touched = false;
        tabAreaTouched = false;

        return false;
    }


    private boolean isClicked() {
        return clickDetector.isClicked();
    }


    /**
     * Scrolls the visible tab by -3% of screen width per wheel step, e.g. -30 for one step on a
     * 1000-wide screen, and then corrects it back inside its limits.
     */
    @Override
    public boolean onMouseWheelScrolled(int amount) {
        int tabIndex = tabsEngineYio.getCurrentTabIndex();
        LtuTab ltuTab = tabs.get(tabIndex);
        ltuTab.scrollEngineYio.giveImpulse(GraphicsYio.width * -0.03f * amount);
        ltuTab.scrollEngineYio.hardCorrection();
        return true;
    }


    public RectangleYio getMaskPosition() {
        return maskPosition;
    }


    public void setEditRecipesMode(boolean editRecipesMode) {
        this.editRecipesMode = editRecipesMode;
    }


    public RectangleYio getBottomStrip() {
        return bottomStrip;
    }


    /**
     * True while the tab engine or any tab's scroll has been pushed past its limit, as recorded in
     * moveTabs.
     */
    public boolean isTabAreaBackgroundVisible() {
        if (tabsEngineYio.isInSoftCorrectionMode()) return true;
        if (atLeastOneTabInSoftCorrectionMode) return true;

        return false;
    }


    public ArrayList<CdSolidButton> getSolidButtons() {
        return solidButtons;
    }


    public FactorYio getInternalTransparencyFactor() {
        return internalTransparencyFactor;
    }


    public void showDebugInfoInConsole() {
        System.out.println("ConstructionDialog: " + tabsEngineYio.getSlider());
    }
}
