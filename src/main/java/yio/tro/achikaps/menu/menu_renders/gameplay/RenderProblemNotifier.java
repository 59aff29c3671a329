/*
 * Draws each problem notification block as a background texture, a border, and shading when the
 * block is selected. The blocks are drawn in list order, so a later block covers an earlier one
 * where they overlap.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.problem_notifier.PnBlock;
import yio.tro.achikaps.menu.elements.gameplay.problem_notifier.ProblemNotifierView;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderProblemNotifier extends MenuRender {

    private TextureRegion background;
    private ProblemNotifierView problemNotifierView;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/problem_notifier/problem_notification.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        problemNotifierView = (ProblemNotifierView) element;

        // All three parts of a block are drawn before moving to the next block.
        for (PnBlock pnBlock : problemNotifierView.pnBlocks) {
            renderBackground(pnBlock);
            renderBorder(pnBlock);
            renderSelection(pnBlock);
        }
    }


    private void renderSelection(PnBlock pnBlock) {
        // Unselected blocks skip the shading and the alpha changes.
        if (!pnBlock.isSelected()) return;

        // A selection factor of 1 gives 0.4 alpha; 0.5 gives 0.2. The alpha is reset to 1 for the
        // next block.
        GraphicsYio.setBatchAlpha(batch, 0.4 * pnBlock.selectionFactor.get());
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), pnBlock.viewPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderBorder(PnBlock pnBlock) {
        GraphicsYio.renderBorder(batch, getBlackPixel(), pnBlock.viewPosition);
    }


    private void renderBackground(PnBlock pnBlock) {
        GraphicsYio.drawByRectangle(batch, background, pnBlock.viewPosition);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
