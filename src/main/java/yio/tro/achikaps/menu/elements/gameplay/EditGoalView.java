/*
 * A tappable goal row for the scenario editor: touching it highlights the row and opens the goal
 * editing scene for parentGoal. move() advances the appear and slide-in animations and recomputes
 * viewPosition and the name and progress text anchors from it each frame. While keepSelection is
 * set, the highlight is frozen at its current value, so the row stays highlighted until
 * clearSelection lets it fade. The progress text width and the doable flag are cached and change
 * only when updateTextMetrics and updateDoableStatus are called.
 */
package yio.tro.achikaps.menu.elements.gameplay;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class EditGoalView extends InterfaceElement {


    RectangleYio position;
    RectangleYio viewPosition;
    FactorYio appearFactor;
    PointYio namePosition;
    PointYio progressPosition;
    public AbstractGoal parentGoal;
    FactorYio selectionFactor;
    /**
     * Drives the slide-in offset of viewPosition, while appearFactor alone decides visibility.
     */
    FactorYio targetFactor;
    private final float nameHorOffset;
    private final float textVerOffset;
    private final float progressHorOffset;
    float progressWidth;
    boolean keepSelection;
    boolean doable;


    public EditGoalView(int id, AbstractGoal parentGoal) {
        super(id);
        this.parentGoal = parentGoal;

        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        namePosition = new PointYio();
        progressPosition = new PointYio();
        selectionFactor = new FactorYio();
        targetFactor = new FactorYio();

        nameHorOffset = 0.02f * GraphicsYio.width;
        textVerOffset = 0.02f * GraphicsYio.width;
        progressHorOffset = 0.01f * GraphicsYio.width;

        progressWidth = 0;
        keepSelection = false;
        doable = true;

        updateTextMetrics();
    }


    @Override
    public void move() {
        appearFactor.move();
        targetFactor.move();

        // Skipping the move keeps the highlight where select() put it.
        if (!keepSelection) {
            selectionFactor.move();
        }

        updateViewPosition();
    }


    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
        keepSelection = true;

        reactAction();
    }


    public void clearSelection() {
        keepSelection = false;
    }


    /**
     * The goal is handed to the scene before create(), so the scene is built for this goal.
     */
    private void reactAction() {
        Scenes.editorEditGoal.setGoal(parentGoal);
        Scenes.editorEditGoal.create();
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    public FactorYio getSelectionFactor() {
        return selectionFactor;
    }


    public void updateDoableStatus() {
        doable = parentGoal.isDoable();
    }


    private void updateViewPosition() {
        viewPosition.x = position.x;
        // With height 80 and targetFactor 0.25 the row is drawn 60 below position; at 1 it matches
        // position.
        viewPosition.y = position.y - (1 - targetFactor.get()) * position.height;
        viewPosition.width = position.width;
        viewPosition.height = position.height;

        updateTextPositions();
    }


    private void updateTextPositions() {
        namePosition.x = viewPosition.x + nameHorOffset;
        namePosition.y = viewPosition.y + viewPosition.height - textVerOffset;

        // Right-aligns the progress text using the cached width: with viewPosition x 0, width 300,
        // screen width 1000 (offset 10) and progressWidth 60, the text starts at x 230.
        progressPosition.x = viewPosition.x + viewPosition.width - progressHorOffset - progressWidth;
        progressPosition.y = viewPosition.y + viewPosition.height - textVerOffset;
    }


    public void updateTextMetrics() {
        // Call again whenever the goal's progress string changes, or the progress text keeps its
        // old alignment.
        progressWidth = GraphicsYio.getTextWidth(Fonts.gameFont, parentGoal.getProgress());
    }


    public String getName() {
        return parentGoal.getName();
    }


    public String getProgress() {
        return parentGoal.getProgress();
    }


    public PointYio getNamePosition() {
        return namePosition;
    }


    public PointYio getProgressPosition() {
        return progressPosition;
    }


    public void setPosition(RectangleYio newPosition) {
        position.setBy(newPosition);
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        return false;
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    /**
     * Returns the animated viewPosition rather than position, so touches are tested against where
     * the row is drawn.
     */
    @Override
    public RectangleYio getPosition() {
        return viewPosition;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public void destroy() {
        appearFactor.destroy(1, 3);
        targetFactor.destroy(1, 3);
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 1);
        // The slide-in restarts from zero on each appearance, and viewPosition is updated at once
        // so the first drawn frame starts at the offset position.
        resetTargetFactor();
        updateViewPosition();
    }

    public void resetTargetFactor() {
        targetFactor.setValues(0, 0);
        targetFactor.appear(3, 1);
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean checkToPerformAction() {
        // The action runs directly from touchDown through select(), so nothing is pending here.
        return false;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (isTouchInsideRectangle(screenX, screenY, getPosition())) {
            select();
            return true;
        }

        return false;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    public boolean isDoable() {
        return doable;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderEditGoalView;
    }
}
