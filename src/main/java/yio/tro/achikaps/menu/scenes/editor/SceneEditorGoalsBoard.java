/*
 * Builds the editor's goals board: a centered panel with a close button, an untouchable title
 * strip along its top, goal views managed by an EditGoalsManager and, while more goals fit, a plus
 * button at the bottom that opens the goal chooser. create draws the panel and title, then
 * loadGoals builds the manager on first use and reloads its views, and only then adds the plus
 * button. hide destroys the elements in the 550–559 index range along with the manager's views.
 * The manager object outlives hides, so the base and title offset it got on first creation are
 * reused.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.gameplay.EditGoalView;
import yio.tro.achikaps.menu.scenes.gameplay.GamePanelSceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorGoalsBoard extends GamePanelSceneYio{

    public EditGoalsManager editGoalsManager;
    private ButtonYio titleButton;
    private double titleHeight;
    private ButtonYio plusButton;
    private ButtonYio basementButton;
    private double basementHeight;


    @Override
    protected void initialization() {
        super.initialization();

        // The manager is reset only here, so the first create builds it and every later create
        // reuses the same instance.
        editGoalsManager = null;
    }


    @Override
    protected void initBaseMetrics() {
        // Sizes are screen fractions: 0.9 wide, 0.7 high, bottom edge at 0.15; recentring gives x
        // = 0.5 - 0.45 = 0.05.
        base = new RectangleYio(0, 0.15, 0.9, 0.7);
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(550, 551, EditorActions.rbHideEditGoalsBoard);

        titleHeight = 0.06;
        // The title takes the top 0.06 of the panel: y = 0.15 + 0.7 - 0.06 = 0.79.
        RectangleYio titleRect = generateRectangle(
                base.x,
                base.y + base.height - titleHeight,
                base.width,
                titleHeight
        );
        titleButton = buttonFactory.getButton(titleRect, 554, languagesManager.getString("edit_goals"));
        titleButton.setTouchable(false);
        titleButton.setAnimation(7, true);
        titleButton.setShadow(false);

        // Must be set before createPlusButton, which sizes and places the plus button from it.
        basementHeight = 0.06;
        loadGoals();
        createPlusButton();
    }


    /**
     * Rebuilds the plus button only when it was never made or is not visible; createPlusButton
     * still returns early if the manager reports no room for another goal.
     */
    public void checkToRevealPlusButton() {
        if (plusButton == null || !plusButton.isVisible()) {
            createPlusButton();
        }
    }


    private void createPlusButton() {
        if (!editGoalsManager.canFitMoreGoals()) return;

        // Converting the basement height into width units keeps the button square; (width - pad) /
        // 2 centers it horizontally on the panel's bottom edge.
        double pad = GraphicsYio.convertToWidth(basementHeight);
        RectangleYio plusRect = generateSquare(
                base.x + (base.width - pad) / 2,
                base.y,
                pad
        );
        plusButton = buttonFactory.getButton(plusRect, 553, null);
        loadButtonOnce(plusButton, "menu/editor/plus.png");
        plusButton.setReaction(EditorActions.rbShowEditorChooseGoalMenu);
        plusButton.setAnimation(7, true);
        // Widens the touch area by 5% of the screen width beyond the small icon.
        plusButton.setTouchOffset(0.05f * GraphicsYio.width);
        plusButton.setShadow(false);
        plusButton.setBorder(false);
    }


    /**
     * A background strip of basementHeight along the panel's bottom edge; it ignores touches.
     */
    private void createBasement() {
        RectangleYio basementRect = generateRectangle(
                base.x,
                base.y,
                base.width,
                basementHeight
        );
        basementButton = buttonFactory.getButton(basementRect, 552, null);
        loadButtonOnce(basementButton, "menu/big_button_background.png");
        basementButton.setTouchable(false);
        basementButton.setAnimation(7, true);
        basementButton.setShadow(false);
    }


    /**
     * Matches by reference, selects the first matching view and stops; a goal without a view
     * leaves the selection unchanged.
     */
    public void selectGoal(AbstractGoal parentGoal) {
        for (EditGoalView editGoalView : editGoalsManager.editGoalViews) {
            if (editGoalView.parentGoal == parentGoal) {
                editGoalView.select();
                return;
            }
        }
    }


    /**
     * Base and title offset are passed only when the manager is created.
     */
    private void loadGoals() {
        if (editGoalsManager == null) {
            editGoalsManager = new EditGoalsManager(yioGdxGame.gameController);
            editGoalsManager.setBase(base);
            editGoalsManager.setTitleOffset(titleHeight);
        }
        editGoalsManager.loadGoals();
        editGoalsManager.appear();
    }


    @Override
    public void hide() {
        destroyByIndex(550, 559);
        // Relies on create having run, since editGoalsManager stays null until then.
        editGoalsManager.destroy();
    }

}
