/*
 * Builds the centered gameplay actions panel. It has a wave progress bar, a force-threat button
 * and a countdown label along its top, a goals board listing the scenario goals in the middle, and
 * info, play/pause and fast-forward buttons along the bottom. create() lays the elements out,
 * sizes the panel to the number of active goals through updatePanelHeight(), and can pause the
 * game, keeping the previous speed in bckpSpeed. hide() destroys the elements and puts that speed
 * back if the game is still stopped. The panel's elements use ids 160–169 and 420–429, which
 * filterElement() and hide() both depend on.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.combat.NextWaveTimer;
import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.SwitchButton;
import yio.tro.achikaps.menu.elements.gameplay.ProgressButton;
import yio.tro.achikaps.menu.elements.gameplay.TimerLabelElement;
import yio.tro.achikaps.menu.elements.gameplay.goals_board.GoalView;
import yio.tro.achikaps.menu.elements.gameplay.goals_board.GoalsBoard;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

/**
 * Most child elements are created on the first create() and kept. Later opens make them appear
 * again instead of building them anew.
 */
public class SceneActionsPanel extends GamePanelSceneYio {


    ButtonYio dividerButton;
    GoalsBoard goalsBoard;
    double tabButtonHeight;
    public ButtonYio infoPanelButton;
    public ButtonYio forceThreatButton;
    public ButtonYio fastForwardButton;
    double progressVerOffset = 0.02;
    double progressHeight = 0.01;
    ProgressButton enemyProgressButton;
    private TimerLabelElement timerLabelElement;
    public SwitchButton playPauseButton;
    /**
     * Game speed saved by checkToPauseGame() so checkToRestoreSpeed() can bring it back on hide.
     */
    private int bckpSpeed;


    /**
     * These fields start as null so the create helpers know to build the elements on first use.
     */
    public SceneActionsPanel() {
        timerLabelElement = null;
        playPauseButton = null;
        fastForwardButton = null;
    }


    /**
     * The board is created once, spanning the base width and leaving 0.06 at the top for the
     * progress row. Later opens reuse it.
     */
    private void checkToInitGoalsBoard() {
        if (goalsBoard != null) return;
        goalsBoard = new GoalsBoard(163);
        goalsBoard.setPosition(generateRectangle(
                base.x, base.y,
                base.width, base.height - 0.06
        ));
        menuControllerYio.addElementToScene(goalsBoard);
    }


    @Override
    protected void initBaseMetrics() {
        // Base is 0.8 wide, so centering it puts x at 0.1.
        base = new RectangleYio(0, 0.1, 0.8, 0.47);
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        // Nothing is built while the game is paused, so the panel stays hidden in that state.
        if (yioGdxGame.gamePaused) return;
        createBaseAndCloseButton(160, 420, GameplayReactions.rbHideActionsMenu);
        tabButtonHeight = 0.05;
        dividerButton = buttonFactory.getButton(generateRectangle(base.x + 0.025, base.y + tabButtonHeight,
                base.width - 0.05, 0.0025), 169, null);
        loadButtonOnce(dividerButton, "pixels/bm_divider.png");
        dividerButton.setShadow(false);
        dividerButton.setBorder(false);
        dividerButton.setTouchable(false);
        dividerButton.setAnimation(7);
        createInternalStuff();
        updatePanelHeight();
        // Runs after every element exists so the whole panel is drawn above the game.
        forceElementsToTop();
        forceElementsToTop();

        // Pausing comes last so the play/pause button it syncs has already been created.
        checkToPauseGame();
    }


    /**
     * This runs only when the pauseInUnitsPanel setting is on. The current speed is stored before
     * stopping, so hide() can restore it.
     */
    private void checkToPauseGame() {
        if (!SettingsManager.getInstance().pauseInUnitsPanel) return;

        bckpSpeed = yioGdxGame.gameController.speedManager.getSpeed();
        yioGdxGame.gameController.speedManager.setPlayState(false);
        syncPlayPauseButtonWithSpeed();
    }


    /**
     * Grows or shrinks the panel to fit the active goals while keeping its bottom edge fixed.
     * Every top-anchored element moves by the same delta. For example, with prevHeight 500 px, two
     * active goals of 60 px each and a 1000 px screen, desiredHeight = 120 + 120 = 240, so the
     * delta is −260. It needs goalsBoard, forceThreatButton, timerLabelElement and
     * enemyProgressButton to already exist, so it must run after createInternalStuff().
     */
    public void updatePanelHeight() {
        float prevHeight = basePanel.position.height;
        int count = 0;
        for (GoalView goalView : goalsBoard.getGoalViews()) {
            if (!goalView.goal.isActive()) continue;
            count++;
        }
        // The 0.12 of screen height is reserved for the progress row at the top and the button row
        // at the bottom.
        float desiredHeight = count * goalsBoard.getSingleGoalHeight() + 0.12f * GraphicsYio.height;
        float deltaHeight = desiredHeight - prevHeight;

        basePanel.position.height += deltaHeight;
        basePanel.onPositionChanged();

        goalsBoard.getPosition().height += deltaHeight;
        goalsBoard.onPositionChanged();

        // These three elements sit at the panel's top edge, so they shift by the height change
        // instead of being resized.
        forceThreatButton.position.y += deltaHeight;
        forceThreatButton.onPositionChanged();

        timerLabelElement.position.y += deltaHeight;
        timerLabelElement.onPositionChanged();

        enemyProgressButton.position.y += deltaHeight;
        enemyProgressButton.onPositionChanged();
    }


    @Override
    protected boolean filterElement(InterfaceElement element) {
        // Claims both id ranges this panel creates, matching what hide() destroys.
        if (element.id >= 160 && element.id <= 169) return true;
        if (element.id >= 420 && element.id <= 429) return true;
        return false;
    }


    /**
     * The progress bar and buttons come before the goals board; this sets the order in which the
     * elements are added to the scene.
     */
    private void createInternalStuff() {
        createProgressBarStuff();
        createBottomButtons();
        checkToInitGoalsBoard();
        createGoalsTab();
    }


    private void createGoalsTab() {
        activateGoalsTab();
        goalsBoard.setScenario(menuControllerYio.yioGdxGame.gameController.scenario);
        goalsBoard.appear();
    }


    /**
     * All three top-row elements read the same NextWaveTimer from the enemies manager.
     */
    private void createProgressBarStuff() {
        NextWaveTimer nextWaveTimer = menuControllerYio.yioGdxGame.gameController.enemiesManager.getNextWaveTimer();

        // enemy progress button
        RectangleYio position = generateRectangle(
                base.x + 0.15, base.y + base.height - progressVerOffset - progressHeight,
                base.width - 0.15 - 0.15, progressHeight
        );
        // The bar leaves a 0.15 margin on each side of the base and sits progressVerOffset below
        // its top edge.
        enemyProgressButton = ProgressButton.getButton(menuControllerYio, position, 162);
        enemyProgressButton.setAnimation(7, true);
        enemyProgressButton.setNextWaveTimer(nextWaveTimer);

        // force threat button
        double buttonSize = GraphicsYio.convertToHeight(0.06);
        forceThreatButton = buttonFactory.getButton(generateSquare(
                base.x + base.width - 0.07,
                base.y + base.height - progressVerOffset - progressHeight / 2 - buttonSize / 2,
                0.06
        ), 161, null);
        loadButtonOnce(forceThreatButton, "menu/gameplay/actions_menu/force_wave.png");
        forceThreatButton.setReaction(GameplayReactions.rbForceThreat);
        forceThreatButton.setAnimation(7, true);
        forceThreatButton.setShadow(false);
        forceThreatButton.setBorder(false);
        forceThreatButton.setTouchOffset(0.01f * GraphicsYio.width);

        // timer label
        if (timerLabelElement == null) {
            timerLabelElement = TimerLabelElement.getButton(menuControllerYio, generateSquare(
                    base.x + progressVerOffset / 2,
                    base.y + base.height - progressVerOffset / 2,
                    0
            ), 421);
        }
        timerLabelElement.appear();
        timerLabelElement.setAnimation(7, true);
        timerLabelElement.setNextWaveTimer(nextWaveTimer);
    }


    /**
     * The width is split into slots + 1 parts, so with 3 slots d = 0.25 and the button centers
     * fall at 0.25, 0.5 and 0.75. h turns the tab height into a width fraction, which keeps the
     * buttons square.
     */
    private void createBottomButtons() {
        int slots = 3;
        double h = GraphicsYio.convertToWidth(tabButtonHeight);
        double d = 1f / (slots + 1f);
        createInfoPanelButton(h, d, d);
        double posX = 2 * d;
        createPlayPauseButton(h, posX, d);
        posX += d;
        createFastForwardButton(h, posX, d);
    }


    private void createInfoPanelButton(double h, double cellCenter, double cellSize) {
        // emptySpace pads the touch area so it fills the whole cell. For example, if h came to
        // 0.09 with a cell of 0.25, emptySpace is 0.08 and the touch width is 0.09 + 0.16 = 0.25.
        double emptySpace = cellSize / 2 - h / 2;
        // On later opens the existing button is shown again and made touchable. Its position is
        // not recomputed.
        if (infoPanelButton != null) {
            infoPanelButton.appear();
            infoPanelButton.setTouchable(true);
            return;
        }
        infoPanelButton = buttonFactory.getButton(generateSquare(cellCenter - h / 2, base.y, h), 165, null);
        loadButtonOnce(infoPanelButton, "menu/gameplay/actions_menu/info.png");
        infoPanelButton.setAnimation(2);
        infoPanelButton.setBorder(false);
        infoPanelButton.setShadow(false);
        infoPanelButton.setReaction(GameplayReactions.rbShowGameInfoPanel);
        infoPanelButton.setTouchRectangle(generateRectangle(
                cellCenter - h / 2 - emptySpace, base.y,
                h + emptySpace * 2, tabButtonHeight
        ));
        // The touch area is centered vertically on the icon by half the gap between its padded
        // size and the tab height, scaled to pixels.
        infoPanelButton.setVerticalTouchOffset((float) ((h + emptySpace * 2 - tabButtonHeight) / 2) * GraphicsYio.width);
    }


    /**
     * Built the same way as the info button, in the third cell.
     */
    private void createFastForwardButton(double h, double cellCenter, double d) {
        double emptySpace = d / 2 - h / 2;
        if (fastForwardButton != null) {
            fastForwardButton.appear();
            fastForwardButton.setTouchable(true);
            return;
        }
        fastForwardButton = buttonFactory.getButton(generateSquare(cellCenter - h / 2, base.y, h), 164, null);
        loadButtonOnce(fastForwardButton, "menu/gameplay/actions_menu/fast_forward.png");
        fastForwardButton.setAnimation(2);
        fastForwardButton.setBorder(false);
        fastForwardButton.setShadow(false);
        fastForwardButton.setReaction(GameplayReactions.rbFastForward);
        fastForwardButton.setTouchRectangle(generateRectangle(
                cellCenter - h / 2 - emptySpace, base.y,
                h + emptySpace * 2, tabButtonHeight
        ));
        fastForwardButton.setVerticalTouchOffset((float) ((h + emptySpace * 0.9 - tabButtonHeight) / 2) * GraphicsYio.width);
    }


    private void createPlayPauseButton(double h, double cellCenter, double d) {
        double emptySpace = d / 2 - h / 2;
        // An existing button only needs its on/off state refreshed, since the speed may have
        // changed while the panel was closed.
        if (playPauseButton != null) {
            playPauseButton.appear();
            syncPlayPauseButtonWithSpeed();
            return; // already created, all is set
        }
        RectangleYio position = generateSquare(cellCenter - h / 2, base.y, h);
        playPauseButton = SwitchButton.getButton(menuControllerYio, position, 163);
        playPauseButton.setAnimation(2);
        playPauseButton.setReaction(GameplayReactions.rbPlayPause);
        playPauseButton.setTouchRectangle(generateRectangle(
                cellCenter - h / 2 - emptySpace, base.y,
                h + emptySpace * 2, tabButtonHeight
        ));
        playPauseButton.setVerticalTouchOffset((float) ((h + emptySpace * 2 - tabButtonHeight) / 2) * GraphicsYio.width);
        syncPlayPauseButtonWithSpeed();
    }


    /**
     * The button is on while the speed is not zero, so it shows "playing". This does nothing
     * before the button exists.
     */
    public void syncPlayPauseButtonWithSpeed() {
        if (playPauseButton == null) return;
        boolean state = yioGdxGame.gameController.speedManager.getSpeed() != 0;
        playPauseButton.setState(state);
    }


    private void activateGoalsTab() {
        goalsBoard.setActive(true);
    }


    @Override
    public void hide() {
        // Destroys the two id ranges claimed in filterElement(). The goals board is destroyed on
        // its own.
        destroyByIndex(160, 169);
        destroyByIndex(420, 429);
        destroyIfNotNull(goalsBoard);

        checkToRestoreSpeed();
    }


    /**
     * Restores the speed only if the setting is on and the game is still stopped. If the player
     * resumed while the panel was open, the speed they chose is kept.
     */
    private void checkToRestoreSpeed() {
        if (!SettingsManager.getInstance().pauseInUnitsPanel) return;
        if (yioGdxGame.gameController.speedManager.getSpeed() != 0) return;
        yioGdxGame.gameController.speedManager.setSpeed(bckpSpeed);
    }


    @Override
    public boolean isVisible() {
        // The panel counts as visible while its appear factor is above zero, including during
        // animations.
        if (basePanel == null) return false;
        return basePanel.getFactor().get() > 0;
    }

}
