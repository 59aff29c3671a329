/*
 * Builds and updates the in-game overlay. create() puts up the parts that stay on screen: the
 * action menu, pause and units panel buttons, the optional timer and speed controls, and the
 * problem notifier. showBuildButtons sets up the buttons for a selected planet, and
 * hidePlanetButtons removes them. The show…UI methods set up each touch mode; they reuse the
 * planet name label with a placeholder planet whose name key gives the mode title. initialization
 * must run before the other methods, because it creates the label, the contextButtons list, the
 * delete-button rectangles, the reactions and the placeholder planets. Each hide…UI method does
 * nothing while the game is still in its own touch mode.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import java.util.ArrayList;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.TouchMode;
import yio.tro.achikaps.game.game_objects.planets.Airport;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.PlatformPlanet;
import yio.tro.achikaps.game.game_objects.planets.WorkablePlanet;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.ForefingerMenu;
import yio.tro.achikaps.menu.elements.SwitchButton;
import yio.tro.achikaps.menu.elements.gameplay.ActionsMenuButton;
import yio.tro.achikaps.menu.elements.gameplay.PlanetNameLabel;
import yio.tro.achikaps.menu.elements.gameplay.TimerLabelElement;
import yio.tro.achikaps.menu.elements.gameplay.problem_notifier.ProblemNotifierView;
import yio.tro.achikaps.menu.elements.gameplay.speed_controls.SpeedControlsElement;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

/**
 * Scene holding gameplay HUD elements; most buttons are obtained from buttonFactory by a numeric
 * id on every show call rather than kept alive between selections.
 */
public class SceneGameOverlay extends ModalSceneYio {

    public ForefingerMenu forefingerMenu;
    public PlanetNameLabel planetNameLabel;
    public ButtonYio glassButton;
    public ButtonYio buildMenuButton;
    public ButtonYio buildQueueButton;
    public SwitchButton playPauseButton;
    private ButtonYio quickPlatformButton;
    private ButtonYio quickLinksButton;
    public ButtonYio deleteButton;
    private ButtonYio quickConstructionButton;
    public ButtonYio resetTouchModeButton;
    public ButtonYio planetInfoButton;
    public ButtonYio okClickModeButton;
    public ButtonYio undoAddTagButton;
    public ButtonYio pauseMenuButton;
    public ActionsMenuButton actionMenuButton;
    public SpeedControlsElement speedControlsElement;
    public ProblemNotifierView problemNotifierView;
    public ButtonYio unitsPanelButton;
    /**
     * Public id for the units panel button, passed to buttonFactory.getButton in
     * createUnitsPanelButton.
     */
    public static final int UNITS_PANEL_BUTTON_ID = 3128773;
    TimerLabelElement timerLabelElement;
    private PlatformPlanet fakeObstaclePlanet;
    private RectangleYio defDelPos;                            // default delete planet position
    /**
     * Same 0.1 square as defDelPos but 0.15 lower (y = 0.85 - convertToHeight(0.11) against 1 -
     * convertToHeight(0.11)); used when the timer or speed controls take the top-left corner.
     */
    private RectangleYio lowerDelPos;
    /**
     * Placeholder planets built with a null argument whose only override is getNameKey; they are
     * handed to planetNameLabel so it shows a mode title instead of a real planet's name.
     */
    Planet fakeQuickPlatformModePlanet;
    Planet fakeAttackModePlanet;
    Planet fakeQuickLinksPlatform;
    /**
     * Reactions kept in fields so the same instance is reused; airportAttackBehavior and
     * rbPriorities are created lazily on first use.
     */
    private Reaction airportAttackBehavior;
    private Reaction qLinksReaction;
    private Reaction rbAddAttackTag;
    private Reaction rbUndoAddTag;
    private Reaction rbPriorities;
    private ButtonYio prioritiesButton;
    private ButtonYio attackButton;
    /**
     * Filled in order by showContextButtons and destroyed by hidePlanetButtons; it is cleared only
     * at the start of the next showContextButtons call.
     */
    ArrayList<ButtonYio> contextButtons; // buttons shown for the selected planet


    @Override
    protected void initialization() {
        super.initialization();

        planetNameLabel = new PlanetNameLabel(menuControllerYio, 38);
        planetNameLabel.setPosition(generateRectangle(0.5, 0.99, 0, 0.1));
        menuControllerYio.addElementToScene(planetNameLabel);

        forefingerMenu = new ForefingerMenu(37);
        menuControllerYio.addElementToScene(forefingerMenu);

        // Lazily created elements are reset to null here so the checkToCreate/checkToInitialize
        // methods build them again.
        timerLabelElement = null;
        problemNotifierView = null;
        speedControlsElement = null;
        airportAttackBehavior = null;
        rbPriorities = null;
        rbAddAttackTag = null;
        contextButtons = new ArrayList<>();
        // Top-left 0.1 square for the delete button; its y matches the reset-touch-mode button in
        // showSpecificModeUI, so the two share a spot.
        defDelPos = generateSquare(0.01, 1 - GraphicsYio.convertToHeight(0.11), 0.1);
        lowerDelPos = generateSquare(0.01, 0.85 - GraphicsYio.convertToHeight(0.11), 0.1);

        createReactions();
        createFakePlanets();
    }


    /**
     * Builds the three reactions that need no lazy creation: confirm attack tags, undo the last
     * tag, and enter quick links mode.
     */
    private void createReactions() {
        rbAddAttackTag = new Reaction() {
            @Override
            protected void reaction() {
                // Tags are applied before the touch mode is reset, so they are committed while the
                // game is still in the attack-target mode.
                gameController.bombingManager.applyTags();
                gameController.resetTouchMode();
            }
        };

        rbUndoAddTag = new Reaction() {
            @Override
            protected void reaction() {
                gameController.bombingManager.removeLastAddedTag();
            }
        };

        qLinksReaction = new Reaction() {
            @Override
            protected void reaction() {
                // Buttons are hidden before the mode switch; if hidePlanetButtons ran after it,
                // hideQuickPlatformUI would destroy resetTouchModeButton and planetNameLabel,
                // because QUICK_LINKS is not one of the modes it skips.
                Scenes.gameOverlay.hidePlanetButtons();
                gameController.setTouchMode(TouchMode.QUICK_LINKS);
            }
        };
    }


    /**
     * Each placeholder differs only in the name key it returns; none of them has a position or a
     * parent.
     */
    private void createFakePlanets() {
        fakeQuickPlatformModePlanet = new PlatformPlanet(null) {
            @Override
            public String getNameKey() {
                return "quick_platform_construction";
            }
        };

        fakeAttackModePlanet = new PlatformPlanet(null) {
            @Override
            public String getNameKey() {
                return "choose_attack_target";
            }
        };

        fakeQuickLinksPlatform = new PlatformPlanet(null) {
            @Override
            public String getNameKey() {
                return "quick_links";
            }
        };

        fakeObstaclePlanet = new PlatformPlanet(null) {
            @Override
            public String getNameKey() {
                return "obstacle";
            }
        };
    }


    /**
     * Creates and adds the action menu button only once; initialization does not reset this field,
     * so later create calls reuse the same element.
     */
    private void checkToCreateActionMenuButton() {
        if (actionMenuButton != null) return;
        actionMenuButton = new ActionsMenuButton(menuControllerYio, 39);
        actionMenuButton.setPosition(generateSquare(0, 0, 0.07));
        menuControllerYio.addElementToScene(actionMenuButton);
    }


    @Override
    public void create() {
        beginMenuCreation();

        createGlassButton();
        glassButton.destroy();

        // Must run before createActionMenuButton, which dereferences actionMenuButton without a
        // null check.
        checkToCreateActionMenuButton();
        createPauseMenuButton();
        createUnitsPanelButton();
        createActionMenuButton();
        checkToCreateTimerLabel();
        checkToCreateSpeedControls();
        createProblemNotifier();

        endMenuCreation();
    }


    /**
     * Does nothing when the setting is off; otherwise the element is fetched once and then
     * repositioned on every call, since the timer setting may have changed.
     */
    private void checkToCreateSpeedControls() {
        if (!SettingsManager.getInstance().showSpeedControls) return;

        if (speedControlsElement == null) {
            speedControlsElement = SpeedControlsElement.getInstance(menuControllerYio);
        }

        // With the timer shown the controls move down by 0.04. Example: showTimer true gives topY
        // 0.96, so the rectangle starts at y 0.90 with height 0.06 and width two 0.06 squares
        // converted to width.
        double topY = SettingsManager.getInstance().showTimer ? 0.96 : 1;
        speedControlsElement.setPosition(generateRectangle(0, topY - 0.06, GraphicsYio.convertToWidth(0.06) * 2, 0.06));
        speedControlsElement.appear();
    }


    /**
     * The notifier is added to the scene only once, but appear is called on every create.
     */
    private void createProblemNotifier() {
        checkToInitializeProblemNotifier();
        problemNotifierView.appear();
    }


    private void checkToInitializeProblemNotifier() {
        if (problemNotifierView != null) return;
        problemNotifierView = new ProblemNotifierView(menuControllerYio, -1);
        menuControllerYio.addElementToScene(problemNotifierView);
    }


    /**
     * Binds the button to the enemies manager's next-wave timer, so it can show the countdown; the
     * touch offset widens its hit area by 10% of screen width.
     */
    private void createActionMenuButton() {
        actionMenuButton.setReaction(GameplayReactions.rbShowActionsMenu);
        actionMenuButton.setTouchOffset(0.1f * GraphicsYio.width);
        actionMenuButton.setNextWaveTimer(menuControllerYio.yioGdxGame.gameController.enemiesManager.getNextWaveTimer());
        actionMenuButton.appear();
    }


    private void createUnitsPanelButton() {
        // Square of 0.07 at x 0.93 and y 0, so its right edge meets the screen edge (0.93 + 0.07 =
        // 1.0).
        unitsPanelButton = buttonFactory.getButton(generateSquare(0.93, 0, 0.07), UNITS_PANEL_BUTTON_ID, null);
        loadButtonOnce(unitsPanelButton, "menu/gameplay/workers_panel.png");
        unitsPanelButton.setReaction(GameplayReactions.rbShowUnitsPanel);
        unitsPanelButton.setTouchOffset(0.10f* GraphicsYio.width);
        unitsPanelButton.setAnimation(2);
        unitsPanelButton.setShadow(false);
        unitsPanelButton.setBorder(false);
    }


    private void createPauseMenuButton() {
        // Top-right square whose size and x both use convertToWidth(0.07), so it stays square and
        // flush with the right edge on any aspect ratio.
        pauseMenuButton = buttonFactory.getButton(generateSquare(1 - GraphicsYio.convertToWidth(0.07), 0.93, GraphicsYio.convertToWidth(0.07)), 30, null);
        loadButtonOnce(pauseMenuButton, "menu_icon.png");
        pauseMenuButton.setReaction(Reaction.rbPauseMenu);
        pauseMenuButton.setAnimation(1);
        pauseMenuButton.setShadow(false);
        pauseMenuButton.setBorder(false);
        pauseMenuButton.tagAsBackButton();
    }


    /**
     * Skipped when the timer setting is off; the label is built once, but animation, underlay and
     * next-wave timer are set again on every call.
     */
    private void checkToCreateTimerLabel() {
        if (!SettingsManager.getInstance().showTimer) return;

        if (timerLabelElement == null) {
            timerLabelElement = TimerLabelElement.getButton(menuControllerYio, generateSquare(0.01, 0.99, 0), 34);
        }
        timerLabelElement.appear();
        timerLabelElement.setAnimation(1, true);
        timerLabelElement.setUnderlayEnabled(true);
        timerLabelElement.setNextWaveTimer(yioGdxGame.gameController.enemiesManager.getNextWaveTimer());
    }


    /**
     * Entry point when a planet is selected; a null selection shows nothing. The name label comes
     * first, then the context row, the build menu and the delete button.
     */
    public void showBuildButtons(Planet selectedPlanet) {
        if (selectedPlanet == null) return;

        appearPlanetNameButton(selectedPlanet);
        showContextButtons(selectedPlanet);
        showBuildMenuButton(selectedPlanet);
        showDeleteButton(selectedPlanet);
    }


    /**
     * Each show method may add zero or more buttons; the order of the calls is the left-to-right
     * order after centerContextButtons. For example, a plan gets only the build queue button, plus
     * play/pause if it can be deactivated.
     */
    private void showContextButtons(Planet planet) {
        contextButtons.clear();
        showPlanetInfoButton(planet);
        showPlayPauseButton(planet);
        showBuildQueueButton(planet);
        showQuickConstructionButtons(planet);
        showAirportButtons(planet);
        showPalaceButtons(planet);
        centerContextButtons();
    }


    /**
     * Shown only for real planets of type 13, never for a plan and never in the editor. The
     * reaction is created on first use.
     */
    private void showPalaceButtons(Planet planet) {
        if (planet instanceof PlanetPlan) return;
        if (planet.isNot(13)) return;
        if (yioGdxGame.gameController.gameMode == GameMode.EDITOR) return;

        if (rbPriorities == null) {
            rbPriorities = new Reaction() {
                @Override
                protected void reaction() {
                    hidePlanetButtons();
                    Scenes.changePriorities.create();
                }
            };
        }

        // Every context button is made with the same square at x 0; only its x is changed later,
        // by centerContextButtons.
        prioritiesButton = buttonFactory.getButton(generateSquare(0, 0.95 - GraphicsYio.convertToHeight(0.08), 0.08), 709, null);
        loadButtonOnce(prioritiesButton, "menu/gameplay/build_icons/scales_icon.png");
        prioritiesButton.setReaction(rbPriorities);
        prioritiesButton.setAnimation(1);
        prioritiesButton.setShadow(false);
        prioritiesButton.setBorder(false);
        prioritiesButton.setTouchOffset(GraphicsYio.width * 0.03f);
        contextButtons.add(prioritiesButton);
        forceToTop(prioritiesButton);
    }


    /**
     * Shown only for real planets of type 24 outside the editor; the button's reaction is built on
     * first use and reused after that.
     */
    private void showAirportButtons(Planet planet) {
        if (planet instanceof PlanetPlan) return;
        if (planet.isNot(24)) return;
        if (yioGdxGame.gameController.gameMode == GameMode.EDITOR) return;

        if (airportAttackBehavior == null) {
            airportAttackBehavior = new Reaction() {
                @Override
                protected void reaction() {
                    onAirportAttackButtonPressed();
                }
            };
        }

        attackButton = buttonFactory.getButton(generateSquare(0, 0.95 - GraphicsYio.convertToHeight(0.08), 0.08), 705, null);
        loadButtonOnce(attackButton, "menu/gameplay/build_icons/attack_icon.png");
        attackButton.setReaction(airportAttackBehavior);
        attackButton.setAnimation(1);
        attackButton.setShadow(false);
        attackButton.setBorder(false);
        attackButton.setTouchOffset(GraphicsYio.width * 0.03f);
        contextButtons.add(attackButton);
        forceToTop(attackButton);
    }


    /**
     * Reads the currently selected planet rather than a parameter. If it is not an Airport, has no
     * ammo or is inactive, the press does nothing.
     */
    private void onAirportAttackButtonPressed() {
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        Planet selectedPlanet = gameController.planetsManager.selectedPlanet;
        if (!(selectedPlanet instanceof Airport)) return;

        Airport airport = (Airport) selectedPlanet;
        if (!airport.hasAmmo()) return;
        if (!airport.isActive()) return;

        // Must come before setTouchMode: hidePlanetButtons returns at once in
        // CHOOSE_ATTACK_TARGET, so the reverse order would leave the planet buttons on screen.
        Scenes.gameOverlay.hidePlanetButtons();
        gameController.setTouchMode(TouchMode.CHOOSE_ATTACK_TARGET);

        airport.onAttackButtonPressed();
    }


    /**
     * Skipped for plans and for planet types that the sample manager has no description for.
     */
    private void showPlanetInfoButton(Planet planet) {
        if (planet instanceof PlanetPlan) return;
        if (!yioGdxGame.gameController.sampleManager.hasDescription(planet.getType())) return;

        planetInfoButton = buttonFactory.getButton(generateSquare(0, 0.95 - GraphicsYio.convertToHeight(0.08), 0.08), 704, null);
        loadButtonOnce(planetInfoButton, "menu/gameplay/build_icons/question_mark.png");
        planetInfoButton.setReaction(GameplayReactions.rbShowPlanetDescriptionDialog);
        planetInfoButton.setAnimation(1);
        planetInfoButton.setShadow(false);
        planetInfoButton.setBorder(false);
        planetInfoButton.setTouchOffset(GraphicsYio.width * 0.03f);
        contextButtons.add(planetInfoButton);
        forceToTop(planetInfoButton);
    }


    /**
     * Each button takes up its width plus a touch offset on both sides. Example: screen width
     * 1000, three buttons 80 wide with offset 30 give total 420 and a start x of 290; the buttons
     * land at 320, 460 and 600, and the row ends at 710. An empty list changes nothing.
     */
    private void centerContextButtons() {
        float totalWidth = 0;
        for (ButtonYio contextButton : contextButtons) {
            totalWidth += contextButton.position.width + 2 * contextButton.horizontalTouchOffset;
        }

        float x = GraphicsYio.width / 2 - totalWidth / 2;
        for (ButtonYio contextButton : contextButtons) {
            x += contextButton.horizontalTouchOffset;
            contextButton.position.x = x;
            // x is written directly into position, so onPositionChanged is called so the button
            // can update anything derived from its position.
            contextButton.onPositionChanged();
            x += contextButton.position.width + contextButton.horizontalTouchOffset;
        }
    }


    private void appearPlanetNameButton(Planet selectedPlanet) {
        planetNameLabel.setSrcPlanet(selectedPlanet);
        // Resets the label's factor to zero before appear, so it animates in again even when it
        // was already showing for another planet.
        planetNameLabel.getFactor().setValues(0, 0);
        planetNameLabel.appear();
    }


    /**
     * Only planets that can be parents get the plus button; the glass strip across the bottom is
     * created with it as its backdrop.
     */
    private void showBuildMenuButton(Planet selectedPlanet) {
        if (!selectedPlanet.canBeParent()) return;

        createGlassButton();

        // Centred at the bottom: x = 0.5 - 0.035 = 0.465 for a 0.07 square.
        buildMenuButton = buttonFactory.getButton(generateSquare(0.5 - 0.07 / 2, 0.0025, 0.07), 31, null);
        loadButtonOnce(buildMenuButton, "menu/gameplay/plus.png");
        buildMenuButton.setReaction(GameplayReactions.rbShowConstructionDialog);
        buildMenuButton.setShadow(false);
        buildMenuButton.setBorder(false);
        buildMenuButton.setAnimation(2);
        buildMenuButton.setTouchOffset(0.1f * GraphicsYio.width);

        buildMenuButton.getFactor().appear(2, 2.5);
    }


    private void showDeleteButton(Planet planet) {
        if (!isDeleteButtonVisible(planet)) return;
        // The rectangle passed here is always replaced by one of the two branches below.
        deleteButton = buttonFactory.getButton(defDelPos, 32, null);

        // If either top-left element is enabled, the lower position and a different animation are
        // used to keep the button clear of them.
        if (SettingsManager.getInstance().showTimer || SettingsManager.getInstance().showSpeedControls) {
            deleteButton.setPosition(lowerDelPos);
            deleteButton.setAnimation(9);
        } else {
            deleteButton.setPosition(defDelPos);
            deleteButton.setAnimation(1);
        }

        // This remove-then-add pair is also used for the reset, OK and undo buttons in the
        // touch-mode methods.
        menuControllerYio.removeElementFromScene(deleteButton);
        menuControllerYio.addElementToScene(deleteButton);
        loadButtonOnce(deleteButton, "menu/gameplay/delete_icon.png");
        deleteButton.setReaction(GameplayReactions.rbDeletePlanet);
        deleteButton.setBorder(false);
        deleteButton.setShadow(false);
    }


    /**
     * Whether a planet may be deleted is decided entirely by planetsManager for the current game
     * state.
     */
    private boolean isDeleteButtonVisible(Planet planet) {
        return menuControllerYio.yioGdxGame.gameController.planetsManager.canPlanetBeDeletedInCurrentState(planet);
    }

    /**
     * Only real planets of type 0 get the trio of quick construction, quick platform and quick
     * links buttons, added in that order; unlike the other context buttons they are not passed to
     * forceToTop.
     */
    private void showQuickConstructionButtons(Planet planet) {
        if (planet instanceof PlanetPlan) return;
        if (planet.isNot(0)) return;

        quickConstructionButton = buttonFactory.getButton(generateSquare(0, 0.95 - GraphicsYio.convertToHeight(0.08), 0.08), 701, null);
        loadButtonOnce(quickConstructionButton, "menu/gameplay/build_icons/quick_construction_icon.png");
        quickConstructionButton.setAnimation(1);
        quickConstructionButton.setReaction(GameplayReactions.rbShowQuickConstruction);
        quickConstructionButton.setShadow(false);
        quickConstructionButton.setBorder(false);
        quickConstructionButton.setTouchOffset(GraphicsYio.width * 0.03f);

        quickPlatformButton = buttonFactory.getButton(generateSquare(0, 0.95 - GraphicsYio.convertToHeight(0.08), 0.08), 702, null);
        loadButtonOnce(quickPlatformButton, "menu/gameplay/build_icons/quick_platform.png");
        quickPlatformButton.setAnimation(1);
        quickPlatformButton.setReaction(GameplayReactions.rbTouchModeQuickPlatform);
        quickPlatformButton.setShadow(false);
        quickPlatformButton.setBorder(false);
        quickPlatformButton.setTouchOffset(GraphicsYio.width * 0.03f);

        quickLinksButton = buttonFactory.getButton(generateSquare(0, 0.95 - GraphicsYio.convertToHeight(0.08), 0.08), 707, null);
        loadButtonOnce(quickLinksButton, "menu/gameplay/build_icons/quick_platform_icon.png");
        quickLinksButton.setAnimation(1);
        quickLinksButton.setReaction(qLinksReaction);
        quickLinksButton.setShadow(false);
        quickLinksButton.setBorder(false);
        quickLinksButton.setTouchOffset(GraphicsYio.width * 0.03f);

        contextButtons.add(quickConstructionButton);
        contextButtons.add(quickPlatformButton);
        contextButtons.add(quickLinksButton);
    }


    /**
     * The opposite of the other context checks: shown only when the selection is a plan.
     */
    private void showBuildQueueButton(Planet planet) {
        if (!(planet instanceof PlanetPlan)) return;

        buildQueueButton = buttonFactory.getButton(generateSquare(0, 0.95 - GraphicsYio.convertToHeight(0.08), 0.08), 700, null);
        loadButtonOnce(buildQueueButton, "menu/gameplay/build_icons/build_queue_icon.png");
        buildQueueButton.setReaction(GameplayReactions.rbShowBuildQueue);
        buildQueueButton.setAnimation(1);
        buildQueueButton.setShadow(false);
        buildQueueButton.setBorder(false);
        buildQueueButton.setTouchOffset(GraphicsYio.width * 0.03f);
        contextButtons.add(buildQueueButton);
    }


    /**
     * The cast at 477 requires every planet that canBeDeactivated to be a WorkablePlanet; the
     * switch starts in the planet's active state.
     */
    private void showPlayPauseButton(Planet planet) {
        if (!planet.canBeDeactivated()) return;

        playPauseButton = SwitchButton.getButton(menuControllerYio, generateSquare(0,0.95-GraphicsYio.convertToHeight(0.08),0.08),36);
        playPauseButton.setAnimation(1);
        playPauseButton.setReaction(GameplayReactions.rbToggleModuleActiveStatus);
        playPauseButton.setState(((WorkablePlanet)planet).active);
        playPauseButton.setTouchOffset(GraphicsYio.width *0.03f);
        playPauseButton.setSwitchType(0);
        playPauseButton.setUnderlayEnabled(true);
        contextButtons.add(playPauseButton);
    }


    /**
     * The mode UI is put up before the manager's onModeBegin is called; the quick links and
     * obstacles versions below follow the same order.
     */
    public void showQuickPlatformUI() {
        showSpecificModeUI(fakeQuickPlatformModePlanet);
        yioGdxGame.gameController.quickPlatformManager.onModeBegin();
    }


    public void showQuickLinksUI() {
        showSpecificModeUI(fakeQuickLinksPlatform);
        yioGdxGame.gameController.quickLinksManager.onModeBegin();
    }


    public void showQuickObstaclesUI() {
        showSpecificModeUI(fakeObstaclePlanet);
        yioGdxGame.gameController.quickObstaclesManager.onModeBegin();
    }


    /**
     * While the game is still in QUICK_PLATFORM this does nothing, so hidePlanetButtons, which
     * calls it, leaves the mode's reset button and title in place.
     */
    public void hideQuickPlatformUI() {
        if (yioGdxGame.gameController.touchMode == TouchMode.QUICK_PLATFORM) return;
        destroyIfNotNull(resetTouchModeButton);
        destroyIfNotNull(planetNameLabel);
    }


    /**
     * Must follow showSpecificModeUI, which has just placed the reset button; it is then moved
     * right so the row reads reset 0.28, undo 0.45, OK 0.62, each 0.1 wide and 0.17 apart.
     */
    public void showAttackModeUI() {
        showSpecificModeUI(fakeAttackModePlanet);

        okClickModeButton = buttonFactory.getButton(generateSquare(0.62, 0.95 - GraphicsYio.convertToHeight(0.11), 0.1), 706, null);
        menuControllerYio.removeElementFromScene(okClickModeButton);
        menuControllerYio.addElementToScene(okClickModeButton);
        loadButtonOnce(okClickModeButton, "menu/gameplay/ok_icon.png");
        okClickModeButton.setReaction(rbAddAttackTag);
        okClickModeButton.setBorder(false);
        okClickModeButton.setShadow(false);
        okClickModeButton.setAnimation(1);
        okClickModeButton.setTouchOffset(GraphicsYio.width * 0.05f);

        undoAddTagButton = buttonFactory.getButton(generateSquare(0.45, 0.95 - GraphicsYio.convertToHeight(0.11), 0.1), 708, null);
        menuControllerYio.removeElementFromScene(undoAddTagButton);
        menuControllerYio.addElementToScene(undoAddTagButton);
        loadButtonOnce(undoAddTagButton, "menu/gameplay/delete_icon.png");
        undoAddTagButton.setReaction(rbUndoAddTag);
        undoAddTagButton.setBorder(false);
        undoAddTagButton.setShadow(false);
        undoAddTagButton.setAnimation(1);
        undoAddTagButton.setTouchOffset(GraphicsYio.width * 0.05f);

        resetTouchModeButton.setPosition(generateSquare(0.28, 0.95 - GraphicsYio.convertToHeight(0.11), 0.1));
    }


    public void hideQuickObstaclesModeUI() {
        if (yioGdxGame.gameController.touchMode == TouchMode.QUICK_OBSTACLES) return;
        destroyIfNotNull(resetTouchModeButton);
        destroyIfNotNull(planetNameLabel);
    }


    public void hideQuickLinksModeUI() {
        if (yioGdxGame.gameController.touchMode == TouchMode.QUICK_LINKS) return;
        destroyIfNotNull(resetTouchModeButton);
        destroyIfNotNull(planetNameLabel);
    }


    /**
     * Besides the shared reset button and label, also removes the OK and undo buttons that only
     * the attack mode creates.
     */
    public void hideAttackModeUI() {
        if (yioGdxGame.gameController.touchMode == TouchMode.CHOOSE_ATTACK_TARGET) return;
        destroyIfNotNull(resetTouchModeButton);
        destroyIfNotNull(planetNameLabel);
        destroyIfNotNull(okClickModeButton);
        destroyIfNotNull(undoAddTagButton);
    }


    /**
     * Shared setup for every touch mode: a cancel button in the top-left corner and the name label
     * showing the placeholder planet's title.
     */
    private void showSpecificModeUI(Planet fakePlanet) {
        resetTouchModeButton = buttonFactory.getButton(generateSquare(0.01, 1 - GraphicsYio.convertToHeight(0.11), 0.1), 703, null);
        // The position is set again after getButton, so a reused button that showAttackModeUI
        // moved to x 0.28 goes back to the corner.
        resetTouchModeButton.setPosition(generateSquare(0.01, 1 - GraphicsYio.convertToHeight(0.11), 0.1));
        menuControllerYio.removeElementFromScene(resetTouchModeButton);
        menuControllerYio.addElementToScene(resetTouchModeButton);
        loadButtonOnce(resetTouchModeButton, "menu/gameplay/cancel.png");
        resetTouchModeButton.setReaction(GameplayReactions.rbResetTouchMode);
        resetTouchModeButton.setBorder(false);
        resetTouchModeButton.setShadow(false);
        resetTouchModeButton.setAnimation(1);
        resetTouchModeButton.setTouchOffset(GraphicsYio.width * 0.05f);

        appearPlanetNameButton(fakePlanet);
    }


    /**
     * Full-width strip at the bottom, convertToHeight(0.08) tall; it is set untouchable so taps
     * pass through it.
     */
    private void createGlassButton() {
        glassButton = buttonFactory.getButton(generateRectangle(0, 0, 1, GraphicsYio.convertToHeight(0.08)), 33, null);
        loadButtonOnce(glassButton,"menu/gameplay/glass.png");
        glassButton.setTouchable(false);
        glassButton.setShadow(false);
        glassButton.setBorder(false);
        glassButton.setAnimation(2);
        glassButton.getFactor().appear(3, 2d);
    }


    /**
     * Does nothing during attack-target selection, so the attack UI survives; in QUICK_PLATFORM
     * the name label is kept because it shows that mode's title.
     */
    public void hidePlanetButtons() {
        if (yioGdxGame.gameController.touchMode == TouchMode.CHOOSE_ATTACK_TARGET) return;

        destroyIfNotNull(glassButton);
        destroyIfNotNull(buildMenuButton);
        hideDeleteButton();
        hideQuickPlatformUI();

        if (yioGdxGame.gameController.touchMode != TouchMode.QUICK_PLATFORM && yioGdxGame.gameController.touchMode != TouchMode.CHOOSE_ATTACK_TARGET) {
            destroyIfNotNull(planetNameLabel);
        }

        // Destroys the buttons but leaves them in the list; showContextButtons clears it before
        // adding new ones.
        for (ButtonYio contextButton : contextButtons) {
            destroyIfNotNull(contextButton);
        }
    }


    public void hideDeleteButton() {
        destroyIfNotNull(deleteButton);
    }


    /**
     * Acts on the selected planet, not the button. paused is set to the negation of the switch
     * state, matching showPlayPauseButton, which seeds that state from active.
     */
    public void onToggleActiveStatusPressed() {
        Planet selectedPlanet = yioGdxGame.gameController.planetsManager.selectedPlanet;

        if (selectedPlanet == null) return;
        if (!selectedPlanet.canBeDeactivated()) {
            System.out.println("Probably bug in SceneGameOverlay.playPauseButtonPressed");
            return;
        }

        ((WorkablePlanet) selectedPlanet).setPaused(!playPauseButton.state);
    }


    /**
     * Left empty: this scene's elements are removed only through the specific hide methods above.
     */
    @Override
    public void hide() {

    }
}
