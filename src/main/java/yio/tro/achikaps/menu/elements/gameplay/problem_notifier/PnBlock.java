/*
 * Holds the state of one notification icon. ProblemNotifierView sets targetY and calls move each
 * frame. Each call advances the appear factor, eases viewY toward targetY and rebuilds the square
 * viewPosition from the view's blockSize.
 */
package yio.tro.achikaps.menu.elements.gameplay.problem_notifier;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class PnBlock {

    public FactorYio selectionFactor;
    ProblemNotifierView problemNotifierView;
    public FactorYio appearFactor;
    public RectangleYio viewPosition;
    boolean active;
    float targetY, viewY;
    String messageKey;

    public PnBlock(ProblemNotifierView problemNotifierView) {
        this.problemNotifierView = problemNotifierView;
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        selectionFactor = new FactorYio();
        messageKey = null;
        active = true;
    }


    void move() {
        appearFactor.move();

        updateViewDelta();
        updateViewPosition();
    }


    private void updateViewDelta() {
        // Closes 20% of the remaining gap per call: viewY 0 heading to 100 gives 20, then 36, then
        // 48.8.
        viewY += (targetY - viewY) * 0.2f;
    }


    void moveSelection() {
        selectionFactor.move();
    }


    private void updateViewPosition() {
        // Slides in from the right edge. Appear 0 puts x at width + 0.05·blockSize, just
        // off-screen; appear 1 puts it at width − 0.97·blockSize.
        viewPosition.x = GraphicsYio.width - (-0.05f + 1.02f * appearFactor.get()) * problemNotifierView.blockSize;
        viewPosition.y = viewY;
        viewPosition.width = problemNotifierView.blockSize;
        viewPosition.height = problemNotifierView.blockSize;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
    }


    void appear() {
        appearFactor.appear(3, 1);
    }


    void destroy() {
        appearFactor.destroy(1, 2);
    }

}
