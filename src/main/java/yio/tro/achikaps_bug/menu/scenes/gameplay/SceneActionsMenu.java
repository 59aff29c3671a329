/*
 * Builds the in-game actions panel. The top row holds an enemy wave progress bar with a timer and
 * a force-wave button, the middle holds a goals board, and a bottom strip under a divider holds
 * the info, play/pause and fast-forward buttons. create builds nothing while the game is paused.
 * Otherwise it creates the base, then the inner controls and the board, and finally resizes the
 * panel to fit the active goals. The panel's element ids fall in 160–169 and 420–429, which is how
 * filterElement and hide pick them. The goals board, timer and bottom buttons are kept in fields
 * and reused when the panel opens again.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import yio.tro.achikaps_bug.game.combat.NextWaveTimer;
import yio.tro.achikaps_bug.game.scenario.goals.Goal;
import yio.tro.achikaps_bug.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.SwitchButton;
import yio.tro.achikaps_bug.menu.elements.gameplay.ProgressButton;
import yio.tro.achikaps_bug.menu.elements.gameplay.TimerButton;
import yio.tro.achikaps_bug.menu.elements.gameplay.goals_board.GoalView;
import yio.tro.achikaps_bug.menu.elements.gameplay.goals_board.GoalsBoard;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SceneActionsMenu extends GamePanelSceneYio{

    ProgressButton enemyProgressButton;
    ButtonYio dividerButton;
    public ButtonYio forceWaveButton;
    public ButtonYio infoPanelButton;
    public SwitchButton playPauseButton;
    public ButtonYio fastForwardButton;
    private TimerButton timerButton;
    /**
     * Gap in screen fractions between the panel top and the progress bar. It also places the timer
     * button.
     */
    double progressVerOffset;
    double progressHeight;
    /**
     * Created once by checkToInitGoalsBoard and reused by later create calls.
     */
    GoalsBoard goalsBoard;
    /**
     * Height of the bottom button strip. It is set in create before the bottom buttons use it for
     * their sizes and touch areas.
     */
    double tabButtonHeight;


    /**
     * The null fields mark the reusable buttons as not yet built. The create helpers test these
     * fields to choose between building a button and making it reappear.
     */
    public SceneActionsMenu() {
        progressVerOffset = 0.02;
        progressHeight = 0.01;
        timerButton = null;
        playPauseButton = null;
        fastForwardButton = null;
    }


    /**
     * Builds the board once, covering the base rectangle minus 0.06 of its height. Later calls
     * return at once. updatePanelHeight then changes the board's height by the same delta as the
     * panel.
     */
    private void checkToInitGoalsBoard() {
        if (goalsBoard != null) return;
        goalsBoard = new GoalsBoard(163);
        goalsBoard.setPosition(generateRectangle(base.x, base.y, base.width, base.height - 0.06));
        menuControllerYio.addElementToScene(goalsBoard);
    }


    @Override
    protected void initBaseMetrics() {
        // The base is 0.8 wide and 0.47 tall and starts at y 0.1. x is set so the base is
        // centered: 0.5 − 0.4 = 0.1.
        base = new RectangleYio(0, 0.1, 0.8, 0.47);
        base.x = 0.5f - base.width / 2f;
    }


    @Override
    public void create() {
        // While the game is paused nothing is built, so the updatePanelHeight call below is
        // skipped too.
        if (yioGdxGame.gamePaused) return;

        createBaseAndCloseButton(160, 420, GameplayReactions.rbHideActionsMenu);
        tabButtonHeight = 0.05;
        double divOffset = 0.025;
        // A thin line just above the bottom strip, inset 0.025 on each side, so its width is 0.8 −
        // 0.05 = 0.75.
        dividerButton = buttonFactory.getButton(generateRectangle(
                base.x + divOffset,
                base.y + tabButtonHeight,
                base.width - 2 * divOffset,
                0.0025
        ), 169, null);
        loadButtonOnce(dividerButton, "pixels/bm_divider.png");
        dividerButton.setShadow(false);
        dividerButton.setBorder(false);
        dividerButton.setTouchable(false);
        dividerButton.setAnimation(7);
        // The inner controls must exist before updatePanelHeight, which reads the goals board and
        // moves the top-row buttons.
        createInternalStuff();
        updatePanelHeight();
        forceElementsToTop();
        forceElementsToTop();
    }


    /**
     * Sets the panel height to 0.12 of the screen height plus one goal row for each active goal.
     * The board and the top-row elements move by the same delta, so they stay at the panel's top
     * while its bottom stays put. Example: screen 1000, rows 50, three active goals gives 120 +
     * 150 = 270. If the panel was 300 tall, delta is −30, so the panel shrinks and the bar, timer
     * and force-wave button move down by 30. Every moved element must already exist.
     */
    public void updatePanelHeight() {
        float lastHeight = basePanel.position.height;
        int visibleGoals = 0;
        for (GoalView goalView : goalsBoard.getGoalViews()) {
            Goal goal = goalView.goal;
            // Inactive goals add no row to the height.
            if (!goal.isActive()) continue;
            visibleGoals++;
        }
        float updatedHeight = 0.12f * GraphicsYio.height + goalsBoard.getSingleGoalHeight() * visibleGoals;
        float delta = updatedHeight - lastHeight;
        basePanel.position.height += delta;
        basePanel.onPositionChanged();
        goalsBoard.getPosition().height += delta;
        goalsBoard.onPositionChanged();
        forceWaveButton.position.y += delta;
        forceWaveButton.onPositionChanged();
        timerButton.position.y += delta;
        timerButton.onPositionChanged();
        enemyProgressButton.position.y += delta;
        enemyProgressButton.onPositionChanged();
    }


    @Override
    protected boolean filterElement(InterfaceElement interfaceElement) {
        return interfaceElement.id >= 160 && interfaceElement.id <= 169
                || interfaceElement.id >= 420 && interfaceElement.id <= 429;
    }


    /**
     * createGoalsTab uses the board, so checkToInitGoalsBoard must run before it.
     */
    private void createInternalStuff() {
        createProgressBarStuff();
        createSpeedButtons();
        checkToInitGoalsBoard();
        createGoalsTab();
    }


    private void createGoalsTab() {
        activateGoalsTab();
        // Each time the panel opens, the board reads the current game's scenario.
        goalsBoard.setScenario(menuControllerYio.yioGdxGame.gameController.scenario);
        goalsBoard.appear();
    }


    private void createProgressBarStuff() {
        // The progress bar and the timer share one wave timer from the enemies model.
        NextWaveTimer nextWaveTimer = menuControllerYio.yioGdxGame.gameController.enemiesModel.getNextWaveTimer();
        double leftOffset = 0.15;
        double rightOffset = 0.07;
        // The bar runs from 0.15 inside the left edge to 0.07 before the right edge, so with a
        // base width of 0.8 it is 0.58 wide. It sits at the panel top, lowered by
        // progressVerOffset.
        RectangleYio rectangleYio = generateRectangle(
                base.x + leftOffset,
                base.y + base.height - progressVerOffset - progressHeight,
                base.width - leftOffset - rightOffset,
                progressHeight
        );
        enemyProgressButton = ProgressButton.getButton(menuControllerYio, rectangleYio, 162);
        enemyProgressButton.setAnimation(7, true);
        enemyProgressButton.setNextWaveTimer(nextWaveTimer);

        double fwWidth = 0.06;
        // The 0.06 width is converted to a height fraction so the icon is square on screen. Its y
        // centers it on the bar's midline, and its x puts it in the 0.07 gap right of the bar.
        double fwHeight = GraphicsYio.convertToHeight(fwWidth);
        forceWaveButton = buttonFactory.getButton(generateSquare(
                base.x + base.width - rightOffset,
                base.y + base.height - progressVerOffset - progressHeight / 2 - fwHeight / 2,
                fwWidth
        ), 161, null);
        loadButtonOnce(forceWaveButton, "menu/gameplay/actions_menu/force_wave.png");
        forceWaveButton.setReaction(GameplayReactions.rbForceEnemyWave);
        forceWaveButton.setAnimation(7, true);
        forceWaveButton.setShadow(false);
        forceWaveButton.setBorder(false);
        forceWaveButton.setTouchOffset(0.01f * GraphicsYio.width);

        // The timer is built once with zero size near the panel's top-left corner. On later opens
        // it only reappears and is rebound to the timer.
        if (timerButton == null) {
            timerButton = TimerButton.getButton(
                    menuControllerYio,
                    generateSquare(base.x + progressVerOffset / 2, base.y + base.height - progressVerOffset / 2, 0),
                    421
            );
        }
        timerButton.appear();
        timerButton.setAnimation(7, true);
        timerButton.setNextWaveTimer(nextWaveTimer);
    }


    private void createSpeedButtons() {
        // Icons are as wide as the strip is tall, converted to a width fraction. With n = 3, dx is
        // 1/(3+1) = 0.25, so the three buttons are centered at x 0.25, 0.5 and 0.75.
        double iconWidth = GraphicsYio.convertToWidth(tabButtonHeight);
        int n = 3;
        double dx = 1f / (n + 1f);
        double x = dx;

        createInfoPanelButton(iconWidth, x, dx);
        x += dx;

        createPlayPauseButton(iconWidth, x, dx);
        x += dx;

        createFastForwardButton(iconWidth, x, dx);
        x += dx;
    }


    /**
     * When the button already exists, it only reappears and touch is turned back on. Otherwise it
     * is built. offset = dx/2 − iconWidth/2 makes the touch rectangle exactly dx wide, so each
     * button's touch area fills its slot, with the strip's height.
     */
    private void createInfoPanelButton(double iconWidth, double x, double dx) {
        if (infoPanelButton != null) {
            infoPanelButton.appear();
            infoPanelButton.setTouchable(true);
            return;
        }

        infoPanelButton = buttonFactory.getButton(generateSquare(
                x - iconWidth / 2,
                base.y,
                iconWidth
        ), 165, null);
        loadButtonOnce(infoPanelButton, "menu/gameplay/actions_menu/info.png");
        infoPanelButton.setAnimation(2);
        infoPanelButton.setBorder(false);
        infoPanelButton.setShadow(false);
        infoPanelButton.setReaction(GameplayReactions.rbShowGameInfoPanel);
        double offset = dx / 2 - iconWidth / 2;
        infoPanelButton.setTouchRectangle(generateRectangle(
                x - iconWidth / 2 - offset,
                base.y,
                iconWidth + 2 * offset,
                tabButtonHeight
        ));
        // The vertical touch margin is half of (slot width − strip height), scaled by the screen
        // width.
        infoPanelButton.setVerticalTouchOffset((float) ((iconWidth + 2 * offset - tabButtonHeight) / 2) * GraphicsYio.width);
    }


    private void createFastForwardButton(double iconWidth, double x, double dx) {
        if (fastForwardButton != null) {
            fastForwardButton.appear();
            fastForwardButton.setTouchable(true);
            return;
        }

        fastForwardButton = buttonFactory.getButton(generateSquare(
                x - iconWidth / 2,
                base.y,
                iconWidth
        ), 164, null);
        loadButtonOnce(fastForwardButton, "menu/gameplay/actions_menu/fast_forward.png");
        fastForwardButton.setAnimation(2);
        fastForwardButton.setBorder(false);
        fastForwardButton.setShadow(false);
        fastForwardButton.setReaction(GameplayReactions.rbFastForward);
        double offset = dx / 2 - iconWidth / 2;
        fastForwardButton.setTouchRectangle(generateRectangle(
                x - iconWidth / 2 - offset,
                base.y,
                iconWidth + 2 * offset,
                tabButtonHeight
        ));
        // Unlike the other two buttons, it uses 0.9 × offset here, so its vertical touch margin is
        // smaller.
        fastForwardButton.setVerticalTouchOffset((float) ((iconWidth + 0.9*offset - tabButtonHeight) / 2) * GraphicsYio.width);
    }


    /**
     * On reopen the button is shown and synced again, so its state matches the speed at that
     * moment.
     */
    private void createPlayPauseButton(double iconWidth, double x, double dx) {
        if (playPauseButton != null) {
            playPauseButton.appear();
            syncPlayPauseButtonWithSpeed();
            return;
        }

        RectangleYio swPosition = generateSquare(
                x - iconWidth / 2,
                base.y,
                iconWidth
        );
        playPauseButton = SwitchButton.getButton(menuControllerYio, swPosition, 163);
        playPauseButton.setAnimation(2);
        playPauseButton.setReaction(GameplayReactions.rbPlayPause);
        double offset = dx / 2 - iconWidth / 2;
        playPauseButton.setTouchRectangle(generateRectangle(
                x - iconWidth / 2 - offset,
                base.y,
                iconWidth + 2 * offset,
                tabButtonHeight
        ));
        playPauseButton.setVerticalTouchOffset((float) ((iconWidth + 2 * offset - tabButtonHeight) / 2) * GraphicsYio.width);
        syncPlayPauseButtonWithSpeed();
    }


    /**
     * The state is true whenever the game speed is not zero. Before the button exists, the method
     * does nothing.
     */
    public void syncPlayPauseButtonWithSpeed() {
        if (playPauseButton == null) return;
        int speed = yioGdxGame.gameController.speedManager.getSpeed();
        boolean z = speed != 0;
        playPauseButton.setState(z);
    }


    private void activateGoalsTab() {
        goalsBoard.setActive(true);
    }


    @Override
    public void hide() {
        destroyByIndex(160, 169);
        destroyByIndex(420, 429);
        destroyIfNotNull(goalsBoard);
    }


    @Override
    public boolean isVisible() {
        return basePanel != null && basePanel.getFactor().get() > 0;
    }
}
