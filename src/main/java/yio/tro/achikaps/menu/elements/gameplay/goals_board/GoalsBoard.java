/*
 * Draws the current scenario's goals as a list that slides in and out. setScenario builds one
 * GoalView per goal and subscribes to the scenario, so goals added, activated or dying later
 * trigger a new layout. updateTextMetrics lays out active goals from the top edge down, and move
 * forwards animation to every view while the board is visible. A touch selects the first active
 * goal whose area contains it.
 */
package yio.tro.achikaps.menu.elements.gameplay.goals_board;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.ScenarioListener;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class GoalsBoard extends InterfaceElement implements ScenarioListener {

    FactorYio appearFactor;
    RectangleYio position, viewPosition;
    Scenario scenario;
    ArrayList<GoalView> goalViews;
    boolean active;
    double horOffset, verOffset;
    double textHeight;
    float animDistance;


    public GoalsBoard(int id) {
        super(id);
        appearFactor = new FactorYio();
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        goalViews = new ArrayList<>();
        horOffset = 0.02f * GraphicsYio.width;
        verOffset = 0.05f * GraphicsYio.width;
        animDistance = 0.2f * GraphicsYio.width;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public void move() {
        appearFactor.move();
        // Views stop animating whenever the board is hidden, including while active is false.
        if (!isVisible()) return;

        updateViewPosition();
    }


    private void updateViewPosition() {
        // The board sits animDistance below its place when hidden and rises as the factor grows;
        // at factor 0.5 it is 0.1 screen widths low.
        viewPosition.y = position.y - (1 - appearFactor.get()) * animDistance;
        for (GoalView goalView : goalViews) {
            goalView.move();
        }
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public void destroy() {
        appearFactor.setDy(0);
        appearFactor.destroy(2, 2);
        for (GoalView goalView : goalViews) {
            goalView.destroy();
        }
    }


    @Override
    public void appear() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(2, 2);
        for (GoalView goalView : goalViews) {
            goalView.appear();
        }
    }


    @Override
    public boolean isVisible() {
        // Both a positive factor and the active flag are needed, so setActive(false) hides the
        // board at any factor.
        return appearFactor.get() > 0 && active;
    }


    @Override
    public boolean isTouchable() {
        // Touches count only once the board has fully appeared.
        return appearFactor.get() == 1;
    }


    @Override
    public void setTouchable(boolean touchable) {}


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public boolean touchDown(int touchX, int touchY, int pointer, int button) {
        for (GoalView goalView : goalViews) {
            // Inactive goals are skipped because layout gives them no touch area.
            if (!goalView.goal.isActive()) continue;
            if (!isTouchInsideRectangle(touchX, touchY, goalView.getTouchRectangle())) continue;

            goalView.select();
            return true;
        }
        return false;
    }


    @Override
    public boolean touchDrag(int touchX, int touchY, int pointer) {
        return false;
    }


    @Override
    public boolean touchUp(int touchX, int touchY, int pointer, int button) {
        return false;
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    public void setPosition(RectangleYio position) {
        // Values are copied into the existing rectangle; viewPosition y is left for move to
        // animate.
        this.position.setBy(position);
        onPositionChanged();
    }


    public void onPositionChanged() {
        viewPosition.x = position.x;
        viewPosition.width = position.width;
        viewPosition.height = position.height;
        updateTextMetrics();
    }


    private void updateTextMetrics() {
        // Nothing is laid out without a scenario or with no goals.
        if (scenario == null) return;
        ArrayList<AbstractGoal> goals = scenario.getGoals();
        if (goals.size() == 0) return;
        // The first goal's name height sets row spacing for every row.
        textHeight = GraphicsYio.getTextHeight(Fonts.gameFont, goals.get(0).getName());
        // Rows step down from the top edge by textHeight plus verOffset; with width 1 and text
        // height 0.03, the second row sits 0.08 below the top.
        double currentY = position.y + position.height;
        for (GoalView goalView : goalViews) {
            if (!goalView.goal.isActive()) continue;

            goalView.nameHeight = GraphicsYio.getTextHeight(Fonts.gameFont, goalView.goalName);
            goalView.name.position.set(
                    position.x + horOffset,
                    currentY
            );

            double nameWidth = GraphicsYio.getTextWidth(Fonts.gameFont, goalView.goalName);
            // Width is measured before cutting, so the stroke spans the uncut name width plus
            // horOffset.
            goalView.checkToCutGoalName(nameWidth, position.width);
            goalView.strokePosition.width = (float) (nameWidth + horOffset);
            goalView.strokePosition.x = (float) (position.x + horOffset / 2);
            goalView.progressRightSide = position.x + position.width - horOffset;
            goalView.progress.position.y = (float) currentY;
            goalView.updateProgressPosition();

            currentY -= textHeight + verOffset;
        }
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderGoalsBoard;
    }


    public void setScenario(Scenario scenario) {
        // Ignoring the same scenario keeps the listener from being added twice.
        if (this.scenario == scenario) return;

        this.scenario = scenario;
        scenario.addListener(this);
        initGoalsViews();
    }


    private void initGoalsViews() {
        // Clearing first drops views of any earlier scenario.
        goalViews.clear();
        for (AbstractGoal goal : scenario.getGoals()) {
            goalViews.add(new GoalView(goal));
        }
        updateTextMetrics();
    }


    @Override
    public void forceDestroyToEnd() {
        appearFactor.setValues(0, 0);
        // Setting the factor to zero hides the board immediately, with no fade-out.
        appearFactor.destroy(1, 1);
    }


    public ArrayList<GoalView> getGoalViews() {
        return goalViews;
    }


    @Override
    public void onGoalAdded(AbstractGoal goal) {
        GoalView goalView = new GoalView(goal);
        Yio.addToEndByIterator(goalViews, goalView);
        // Layout runs before appear so the new view animates toward real positions; appear also
        // creates the alpha factor that move needs.
        updateTextMetrics();
        goalView.appear();
        Scenes.actionsMenu.updatePanelHeight();
    }


    @Override
    public void onGoalActivated(AbstractGoal goal) {
        updateTextMetrics();
        Scenes.actionsMenu.updatePanelHeight();
        // Moving at once applies the new layout without waiting for the next frame, though only
        // while the board is visible.
        move();
    }


    @Override
    public void onGoalDeath(AbstractGoal goal) {
        updateTextMetrics();
    }


    public void setActive(boolean active) {
        this.active = active;
    }


    public float getSingleGoalHeight() {
        // Height of one laid-out row, the same step used between rows in layout.
        return (float) (textHeight + verOffset);
    }
}
