/*
 * Holds the on-screen state of one scenario goal: name and progress texts, a strike-through
 * stroke, a touch area and fade and highlight factors. It listens to its goal unless the goal is
 * already complete, in which case the stroke animation starts at once. GoalsBoard writes its
 * layout fields and calls appear, move and destroy; alphaFactor is created only in appear(), so
 * appear() must run before move() or destroy().
 */
package yio.tro.achikaps.menu.elements.gameplay.goals_board;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalListener;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class GoalView implements GoalListener{

    public AbstractGoal goal;
    public GVText name;
    public GVText progress;
    public String goalName;
    RectangleYio strokePosition;
    public PointYio strokeViewStart;
    public PointYio strokeViewEnd;
    public FactorYio strokeFactor;
    public FactorYio selectFactor;
    public FactorYio alphaFactor;
    double nameHeight;
    double progressRightSide;
    RectangleYio touchRectangle;
    private float animDistance;

    public GoalView(AbstractGoal goal) {
        this.goal = goal;
        name = new GVText();
        progress = new GVText();
        goalName = goal.getName();
        strokePosition = new RectangleYio();
        strokeViewStart = new PointYio();
        strokeViewEnd = new PointYio();
        strokeFactor = new FactorYio();
        selectFactor = new FactorYio();
        touchRectangle = new RectangleYio();
        animDistance = 0.2f * GraphicsYio.width;
        initListener(goal);
        progressStringWidth = 0;
    }


    private void initListener(AbstractGoal goal) {
        // A goal that is already complete gets no listener, so later progress updates will not
        // reach this view.
        if (goal.isComplete()){
            onGoalComplete(goal);
        } else {
            goal.setListener(this);
        }
    }


    /**
     * Cuts only when the name takes at least 86% of the line; e.g. a 40-character name 200 wide on
     * a 200-wide line gives max 172, then (int)(172/200*40)-3 = 31 characters plus "...".
     */
    public void checkToCutGoalName(double nameWidth, float lineWidth) {
        double maxTextWidth = lineWidth * 0.86f;
        if (nameWidth < maxTextWidth) return;

        // shorten proportionally, leaving room for the ellipsis
        int length = (int) (maxTextWidth / nameWidth * goalName.length()) - 3;
        goalName = goalName.substring(0, length) + "...";
    }


    void move() {
        // Texts move first because moveStroke reads name.viewPosition, which name.move() has just
        // updated.
        name.move();
        progress.move();
        alphaFactor.move();
        selectFactor.move();

        moveStroke();
        moveTouchRectangle();
    }


    private void moveTouchRectangle() {
        touchRectangle.x = name.position.x;
        // The hit area spans from 1.5 name heights below the name anchor to 0.5 above it, and from
        // the name's x to the progress text's right edge.
        touchRectangle.y = (float) (name.position.y - 1.5 * nameHeight);
        touchRectangle.width = (float) (progressRightSide - touchRectangle.x);
        touchRectangle.height = 2 * (float) nameHeight;
    }


    private void moveStroke() {
        // The stroke's y follows the animated name on every move, even when the stroke factor is
        // idle.
        strokePosition.y = (float) (name.viewPosition.y - 0.65 * nameHeight);
        strokeViewStart.y = strokePosition.y;
        strokeViewEnd.y = strokeViewStart.y;

        // Stroke x endpoints are refreshed only when strokeFactor.move() returns true; the end
        // point grows from the start by factor times stroke width.
        if (!strokeFactor.move()) return;

        strokeViewStart.x = strokePosition.x;
        strokeViewEnd.x = strokeViewStart.x + strokeFactor.get() * strokePosition.width;
    }


    @Override
    public void onGoalComplete(AbstractGoal goal) {
        // Resetting to zero first makes the strike-through grow from nothing to the full name
        // width.
        strokeFactor.setValues(0, 0);
        strokeFactor.appear(3, 1);
    }


    void appear() {
        alphaFactor = new FactorYio();
        alphaFactor.appear(2, 2);
        // Starting both texts at y 0 makes them rise toward their laid-out positions through
        // GVText easing.
        name.viewPosition.y = 0;
        progress.viewPosition.y = 0;
    }


    void destroy() {
        // Both targets are moved to animDistance while the alpha factor fades out.
        name.position.y = animDistance;
        progress.position.y = animDistance;
        alphaFactor.setDy(0);
        alphaFactor.destroy(3, 4);
    }


    public void updateProgressPosition() {
        updateProgressWidth();
        // Right-aligns the progress text: its left edge is the right side minus its measured
        // width.
        progress.position.x = (float) (progressRightSide - progressStringWidth);
    }


    public void select() {
        // Starts the highlight at 1 and lets it fade, then opens a dialog with the description
        // and, if any rewards exist, a blank line, a reward header and one dash-prefixed line per
        // reward.
        selectFactor.setValues(1, 0);
        selectFactor.destroy(1, 3);

        ArrayList<String> lines = new ArrayList<>();
        lines.add(LanguagesManager.getInstance().getString(goal.getDescriptionKey()));

        if (goal.getRewards().size() > 0) {
            lines.add("");
            lines.add(LanguagesManager.getInstance().getString("reward") + ":");
            for (String reward : goal.getRewards()) {
                lines.add("- " + reward);
            }
        }

        Scenes.messageDialog.createMessage(lines);
    }


    public void updateProgressWidth() {
        progressStringWidth = GraphicsYio.getTextWidth(Fonts.gameFont, goal.getProgress());
    }


    @Override
    public void onProgressUpdated(AbstractGoal goal) {
        updateProgressPosition();
    }


    public RectangleYio getTouchRectangle() {
        return touchRectangle;
    }


    /**
     * Set by updateProgressWidth before updateProgressPosition reads it.
     */
    double progressStringWidth;
}
