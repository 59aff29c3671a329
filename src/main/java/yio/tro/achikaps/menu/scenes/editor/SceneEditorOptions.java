/*
 * Builds the level editor's modal options panel and applies its choices to GameRules when the
 * panel closes. The panel holds a unit-count slider, a difficulty slider, electricity and grid
 * check buttons, and a two-column grid of buttons that open other editor scenes. create builds the
 * sliders first, then the checks, then the bottom buttons, and this order is required because the
 * button grid is placed below the grid check's touch position. The sliders are built only once and
 * reused on later openings, while the check buttons and the other buttons are rebuilt on every
 * create. hide copies the check states into GameRules and then calls destroyByIndex over 340–359,
 * a range that includes every ID this scene assigns.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.random_levels.DifficultyManager;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.CheckButtonYio;
import yio.tro.achikaps.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorOptions extends ModalSceneYio{

    /**
     * Layout values for the bottom buttons, as fractions of the screen: the button size and the
     * vertical gap between buttons in a column.
     */
    private double bWidth, bHeight, innerOffset;
    /**
     * Placement cursor for the next bottom button; addInnerButton moves it down and switches it to
     * the right column when the left one is full.
     */
    private double currentX, currentY;
    private CheckButtonYio chkElectricity;
    ButtonYio basePanel, closeButton;
    private CheckButtonYio chkGrid;
    /**
     * Stays null until initSliders first runs, and initSliders uses that null as its "not built
     * yet" flag.
     */
    public SliderYio sliderUnits;
    public SliderYio sliderDifficulty;
    RectangleYio base;
    Reaction rbEditRecipes;
    private Reaction rbGreetings;
    private Reaction rbRandomAdventure;


    @Override
    protected void initialization() {
        super.initialization();
        // Clearing the slider here makes the first create build both sliders.
        sliderUnits = null;
        // The panel is slightly wider than the screen and starts just below the bottom edge, so
        // its sides and bottom stay off screen.
        base = new RectangleYio(0, -0.01, 1.02, 0.6900000000000001);
        // Centres the panel horizontally: 0.5 - 1.02/2 = -0.01.
        base.x = 0.5f - base.width / 2;
        initReactions();
    }


    private void initReactions() {
        // Each of these reactions calls hide first, which applies the check states to GameRules,
        // and only then opens its target scene.
        rbEditRecipes = new Reaction() {
            @Override
            protected void reaction() {
                hide();
                Scenes.editRecipes.create();
            }
        };
        rbRandomAdventure = new Reaction() {
            @Override
            protected void reaction() {
                hide();
                Scenes.confirmGenerateRandomAdventure.create();
            }
        };
        rbGreetings = new Reaction() {
            @Override
            protected void reaction() {
                hide();
                Scenes.editorGreetings.create();
            }
        };
    }


    @Override
    public void create() {
        // Covers the full width and 0.9 of the height but is not drawn, so a tap outside the panel
        // runs rbHideEditorOptions.
        closeButton = buttonFactory.getButton(
                generateRectangle(0, 0, 1, 0.9),
                340,
                null
        );
        closeButton.setReaction(EditorActions.rbHideEditorOptions);
        closeButton.setAnimation(2);
        closeButton.setRenderable(false);

        // base panel
        basePanel = buttonFactory.getButton(
                generateRectangle(base.x, base.y, base.width, base.height),
                350,
                " "
        );
        // The panel has no action of its own; it only serves as the backdrop for the controls.
        basePanel.setReaction(null);
        basePanel.setAnimation(2);

        // Must come after basePanel is built, because the sliders are linked to basePanel when
        // initSliders builds them.
        createInternals();
    }


    private void createInternals() {
        // The checks must exist before the bottom buttons, because resetCurrentY reads chkGrid's
        // touch position.
        createSliders();
        createChecks();
        createBottomButtons();
    }


    private void createBottomButtons() {
        bWidth = 0.45;
        bHeight = 0.045;
        resetCurrentY();
        // Divides the height below the first button evenly so that one column holds four buttons
        // and four gaps, that is currentY = 4*bHeight + 4*innerOffset. For example, currentY = 0.3
        // gives (0.3 - 0.18) / 4 = 0.03.
        innerOffset = (currentY - 4 * bHeight) / 4;
        // The left column is centred at a quarter of the width: 0.25 - 0.225 = 0.025.
        currentX = 0.25 - bWidth / 2;

        // Seven buttons are placed. The fourth step brings currentY down to 0, below innerOffset,
        // so four buttons go in the left column and three in the right. With currentY = 0.3 the
        // left column sits at 0.3, 0.225, 0.15 and 0.075.
        addInnerButton(357, "recipes", rbEditRecipes);
        addInnerButton(343, "edit_goals", EditorActions.rbShowEditorEditGoalsBoard);
        addInnerButton(344, "enemies", EditorActions.rbShowEnemiesParams);
        addInnerButton(345, "palace", EditorActions.rbShowPalaceParams);
        addInnerButton(346, "export", EditorActions.rbEditorExport);
        addInnerButton(349, "random_adventure", rbRandomAdventure);
        addInnerButton(352, "greetings", rbGreetings);
    }


    private void resetCurrentY() {
        // The touch position is in pixels, so dividing by the screen height turns it into a
        // fraction. One button height plus a 0.05 margin is then subtracted so the first row
        // starts below the grid check.
        currentY = chkGrid.getTouchPosition().y / GraphicsYio.height
                - bHeight
                - 0.05;
    }


    private void addInnerButton(int ID, String key, Reaction reaction) {
        ButtonYio button = buttonFactory.getButton(
                generateRectangle(currentX, currentY, bWidth, bHeight),
                ID,
                null
        );
        button.setGrayBackgroundForced(true);
        // The text line has to be set before renderButton, so the render includes the label.
        button.setTextLine(languagesManager.getString(key));
        buttonRenderer.renderButton(button);
        button.setAnimation(2);
        button.setBorder(false);
        button.setReaction(reaction);
        // The touch area grows by half the gap between rows, converted to width units.
        button.setTouchOffset((float) (GraphicsYio.convertToWidth(innerOffset) / 2));
        button.setShadow(false);

        // Moves down one row. When the cursor falls below one gap, the column is full and
        // placement restarts at the top of the right column, centred at 0.75.
        currentY -= bHeight + innerOffset;
        if (currentY < innerOffset) { // go to right column
            currentX = 0.75 - bWidth / 2;
            resetCurrentY();
        }
    }


    private void createSliders() {
        initSliders();
        appearSliders();
        loadSliderValues();
    }


    private void loadSliderValues() {
        // The unit slider's index is set to the number of units currently in the game.
        sliderUnits.setValueIndex(yioGdxGame.gameController.unitsManager.units.size());
        // The difficulty index comes straight from GameRules.difficulty, and the behaviour shows
        // it as a name.
        sliderDifficulty.setValueIndex(GameRules.difficulty);
    }


    private void appearSliders() {
        sliderUnits.appear();
        sliderDifficulty.appear();
    }


    private void createChecks() {
        // Converting 0.045 to height units keeps the check square. The first row sits 0.27 below
        // the top of the panel.
        double height = GraphicsYio.convertToHeight(0.045);
        double y = base.y + base.height - 0.27;
        chkElectricity = CheckButtonYio.getCheckButton(
                menuControllerYio,
                generateSquare(0.9, y - height / 2, 0.045),
                347
        );
        // The touch area spans the full width and two check heights centred on the row, so a tap
        // anywhere on the row toggles it.
        chkElectricity.setTouchRectangle(generateRectangle(0, y - height, 1, 2 * height));
        chkElectricity.setTitle("electricity");
        chkElectricity.setAnimation(2);

        // The grid row sits two heights lower, so its touch area starts exactly where the
        // electricity row's ends.
        y -= 2 * height;

        chkGrid = CheckButtonYio.getCheckButton(
                menuControllerYio,
                generateSquare(0.9, y - height / 2, 0.045),
                351
        );
        chkGrid.setTouchRectangle(generateRectangle(0, y - height, 1, 2 * height));
        chkGrid.setTitle("grid");
        chkGrid.setAnimation(2);

        // Both checks start from the current GameRules values, and applyChanges writes them back
        // on hide.
        chkElectricity.setChecked(GameRules.electricityEnabled);
        chkGrid.setChecked(GameRules.gridEnabled);
    }


    private void initSliders() {
        // Once built, the sliders are kept and only reappear and reload their values on later
        // creates.
        if (sliderUnits != null) return;

        sliderUnits = new SliderYio(menuControllerYio, 342);
        sliderUnits.setInternalSegmentsHidden(true);
        sliderUnits.setVerticalTouchOffset(GraphicsYio.width * 0.1f);
        sliderUnits.setSolidWidth(true);
        sliderUnits.setValues(0, 0, 50, 2);
        sliderUnits.setPos(0.05, 0, 0.9, 0);
        // editorManager is registered as a listener so it receives the slider's value changes.
        sliderUnits.addListener(yioGdxGame.gameController.editorManager);
        // The units slider is linked higher on the panel (0.88) than the difficulty slider (0.7).
        sliderUnits.setLinkedButton(basePanel, 0.88);
        sliderUnits.setTitle("editor_options2");
        sliderUnits.setTitleOffset(GraphicsYio.width * 0.1f);
        menuControllerYio.addElementToScene(sliderUnits);

        sliderDifficulty = new SliderYio(menuControllerYio, 348);
        sliderDifficulty.setVerticalTouchOffset(GraphicsYio.width * 0.1f);
        sliderDifficulty.setSolidWidth(true);
        sliderDifficulty.setValues(0, 0, 2, 2);
        sliderDifficulty.setPos(0.05, 0, 0.9, 0);
        sliderDifficulty.addListener(yioGdxGame.gameController.editorManager);
        sliderDifficulty.setLinkedButton(basePanel, 0.7);
        sliderDifficulty.setTitle("difficulty");
        sliderDifficulty.setTitleOffset(GraphicsYio.width * 0.1f);
        sliderDifficulty.setBehavior(getDifficultySliderBehavior());
        menuControllerYio.addElementToScene(sliderDifficulty);
    }


    private SliderBehavior getDifficultySliderBehavior() {
        return new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // The slider index is shown as the name DifficultyManager gives for that index.
                return DifficultyManager.getDifficultyName(sliderYio.getValueIndex());
            }


            @Override
            public void onValueChanged(SliderYio sliderYio) {
                // Passes the sliderDifficulty field, which is the slider this behaviour is
                // attached to.
                yioGdxGame.gameController.editorManager.onDifficultySliderChange(sliderDifficulty);
            }


            @Override
            public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio anotherSlider) {

            }
        };
    }


    @Override
    public void hide() {
        // Without this guard, a second hide would apply the changes again and destroy elements
        // that are already gone.
        if (!isVisible()) return;

        // The check states are read before the elements are destroyed.
        applyChanges();

        destroyByIndex(340, 359);
    }


    private void applyChanges() {
        checkToApplyElectricityChange();

        GameRules.gridEnabled = chkGrid.isChecked();
    }


    private void checkToApplyElectricityChange() {
        // The previous value is kept so the follow-up work below runs only when electricity was
        // actually toggled.
        boolean originalElectricityValue = GameRules.electricityEnabled;
        GameRules.electricityEnabled = chkElectricity.isChecked();
        if (GameRules.electricityEnabled == originalElectricityValue) return;

        // Electricity was toggled, so the construction dialog's "infrastructure" tab is refreshed.
        Scenes.constructionDialog.dialog.updateSingleTab("infrastructure");

        if (!GameRules.electricityEnabled) { // electricity just disabled
            // When electricity is turned off, every player planet is unpaused.
            for (Planet planet : yioGdxGame.gameController.planetsManager.playerPlanets) {
                planet.setPaused(false);
            }
        }
    }


    public boolean isVisible() {
        // basePanel is null until the first create runs, and the scene counts as hidden in that
        // case.
        if (basePanel == null) return false;
        if (!basePanel.isVisible()) return false;
        return true;
    }
}
