/*
 * Draws each active goal of a goals board in the second layer. For each goal it draws the name and
 * progress text in the shared game font, a shading rectangle while the goal is selected, and a
 * strike line once the goal is complete. Nothing is drawn until the board's appearance factor
 * reaches one half, and the first and third layers stay empty.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.goals_board.GoalView;
import yio.tro.achikaps.menu.elements.gameplay.goals_board.GoalsBoard;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderGoalsBoard extends MenuRender{
    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        GoalsBoard goalsBoard = (GoalsBoard) element;

        // The factor only gates drawing and never sets an alpha. At 0.49 nothing appears, and at
        // 0.5 every active goal appears at full strength.
        if (goalsBoard.getFactor().get() < 0.5) return;

        for (GoalView goalView : goalsBoard.getGoalViews()) {
            // An inactive goal is skipped whole, including its selection shading and strike line.
            if (!goalView.goal.isActive()) continue;

            // draw name, progress

            if (goalView.alphaFactor.get() < 1) {
                // The font alpha is lowered only while this goal is fading. Fonts.gameFont is a
                // static font shared by every renderer, so the change has to be undone below.
                GraphicsYio.setFontAlpha(Fonts.gameFont, goalView.alphaFactor.get());
            }

            drawGoalName(goalView);

            drawGoalProgress(goalView);

            drawGoalSelection(goalView);

            if (goalView.goal.isComplete()) {
                // Drawn after the name and progress so the line lies over the text, from
                // strokeViewStart to strokeViewEnd at the standard border thickness.
                GraphicsYio.drawLine(batch, getBlackPixel(), goalView.strokeViewStart, goalView.strokeViewEnd, GraphicsYio.borderThickness);
            }

            if (goalView.alphaFactor.get() < 1) {
                // Puts the shared font back to opaque so the next goal and other renderers start
                // from alpha 1.
                GraphicsYio.setFontAlpha(Fonts.gameFont, 1);
            }
        }
    }


    private void drawGoalSelection(GoalView goalView) {
        // A zero select factor skips drawing and the two batch alpha changes.
        if (goalView.selectFactor.get() == 0) return;

        // Half-strength shading: a select factor of 1 gives alpha 0.5, and 0.5 gives 0.25. The
        // batch alpha is set back to 1 afterwards.
        GraphicsYio.setBatchAlpha(batch, 0.5 * goalView.selectFactor.get());
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), goalView.getTouchRectangle());
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void drawGoalProgress(GoalView goalView) {
        Fonts.gameFont.draw(batch, goalView.goal.getProgress(), goalView.progress.viewPosition.x, goalView.progress.viewPosition.y);
    }


    private void drawGoalName(GoalView goalView) {
        Fonts.gameFont.draw(batch, goalView.goalName, goalView.name.viewPosition.x, goalView.name.viewPosition.y);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
