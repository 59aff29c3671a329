/*
 * Shows a vertical stack of square problem icons on the right edge of the screen, one per distinct
 * message key. addBlock places a new block in the next slot above bottomY. A press on a block
 * highlights it, and a click records it as reactionBlock; checkToPerformAction then opens its
 * message dialog and retires it. Retired blocks stay in pnBlocks, keeping their slot, until the
 * periodic removal check finds their fade finished, drops them and re-stacks the rest.
 */
package yio.tro.achikaps.menu.elements.gameplay.problem_notifier;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ProblemNotifierView extends InterfaceElement {

    MenuControllerYio menuControllerYio;
    FactorYio appearFactor;
    public ArrayList<PnBlock> pnBlocks;
    float bottomY, offset, blockSize;
    private PointYio currentTouch;
    private ClickDetector clickDetector;
    boolean touched;
    PnBlock reactionBlock;
    /**
     * Advanced from move; its action is what calls checkToRemoveInactiveBlocks.
     */
    RepeatYio<ProblemNotifierView> repeatCheckToRemoveInactiveBlocks;


    public ProblemNotifierView(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        appearFactor = new FactorYio();
        pnBlocks = new ArrayList<>();
        currentTouch = new PointYio();
        clickDetector = new ClickDetector();
        reactionBlock = null;

        initMetrics();
        initRepeats();
    }


    private void initRepeats() {
        repeatCheckToRemoveInactiveBlocks = new RepeatYio<ProblemNotifierView>(this, 90) {
            @Override
            public void performAction() {
                parent.checkToRemoveInactiveBlocks();
            }
        };
    }


    private void checkToRemoveInactiveBlocks() {
        // Walks backwards so a removal does not shift entries still to be visited. An inactive
        // block is kept while its appear factor is above zero, so its fade-out finishes before it
        // leaves the list.
        for (int i = pnBlocks.size() - 1; i >= 0; i--) {
            PnBlock pnBlock = pnBlocks.get(i);
            if (!pnBlock.active) {
                if (pnBlock.appearFactor.get() > 0) continue;
                pnBlocks.remove(pnBlock);
                updateBlockPositions();
            }
        }
    }


    private void initMetrics() {
        // With width 1000, blocks are 80 wide with a 20 gap, so slots sit 100 apart starting at
        // 15% of screen height.
        blockSize = GraphicsYio.width * 0.08f;
        offset = blockSize / 4;
        bottomY = 0.15f * GraphicsYio.height;
    }


    public void addBlock(String messageKey) {
        // Inactive blocks still in the list count too, so a just-dismissed message cannot be
        // re-added until the removal check drops its block.
        if (alreadyHasThisMessage(messageKey)) return;
        PnBlock pnBlock = new PnBlock(this);
        pnBlock.appear();
        pnBlock.messageKey = messageKey;
        Yio.addToEndByIterator(pnBlocks, pnBlock);
        // Positions are recomputed before viewY is snapped to targetY, so the new block shows
        // directly in its slot instead of easing in from zero.
        updateBlockPositions();
        pnBlock.viewY = pnBlock.targetY;
    }


    private boolean alreadyHasThisMessage(String messageKey) {
        for (PnBlock pnBlock : pnBlocks) {
            if (pnBlock.messageKey.equals(messageKey)) return true;
        }
        return false;
    }


    void updateBlockPositions() {
        for (int i = 0; i < pnBlocks.size(); i++) {
            PnBlock pnBlock = pnBlocks.get(i);
            if (pnBlock.active) {
                // The slot index counts inactive blocks as well, so they leave a gap until
                // removed, and they keep their old targetY.
                pnBlock.targetY = bottomY + i * (offset + blockSize);
            }
        }
    }


    @Override
    public void move() {
        appearFactor.move();
        repeatCheckToRemoveInactiveBlocks.move();

        for (PnBlock pnBlock : pnBlocks) {
            pnBlock.move();

            // While a press is being tracked, selection factors are not advanced, so a pressed
            // block's highlight holds until release.
            if (touched) continue;
            pnBlock.moveSelection();
        }
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return null;
    }


    @Override
    public void destroy() {
        appearFactor.destroy(3, 2);

        for (PnBlock pnBlock : pnBlocks) {
            pnBlock.destroy();
        }
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 1);

        for (PnBlock pnBlock : pnBlocks) {
            // Dismissed blocks stay hidden; only active ones fade back in.
            if (!pnBlock.active) continue;
            pnBlock.appear();
        }
    }


    public void clearBlocks() {
        pnBlocks.clear();
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean checkToPerformAction() {
        if (reactionBlock != null) {
            // Opens the dialog first, then starts the fade. It marks the block inactive so
            // re-stacking skips it and the removal check can drop it. Clearing reactionBlock makes
            // the action run once per click.
            applyBlock(reactionBlock);
            reactionBlock.destroy();
            reactionBlock.active = false;
            reactionBlock = null;
            updateBlockPositions();
            return true;
        }
        return false;
    }


    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        updateCurrentTouch(x, y);

        // Only a press landing on a block's square starts tracking; a press elsewhere leaves
        // touched false and the method returns false.
        touched = isTouched(x, y);
        if (touched) {
            clickDetector.onTouchDown(currentTouch);

            checkToSelectButtons(x, y);
        }

        return touched;
    }


    private void checkToSelectButtons(int x, int y) {
        for (PnBlock pnBlock : pnBlocks) {
            if (isTouchInsideRectangle(x, y, pnBlock.viewPosition)) {
                pnBlock.select();
                break;
            }
        }
    }


    private void updateCurrentTouch(int x, int y) {
        currentTouch.set(x, y);
    }


    private boolean isTouched(int x, int y) {
        for (PnBlock pnBlock : pnBlocks) {
            if (isTouchInsideRectangle(x, y, pnBlock.viewPosition)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean touchDrag(int x, int y, int pointer) {
        if (touched) {
            updateCurrentTouch(x, y);

            clickDetector.onTouchDrag(currentTouch);
        }

        return touched;
    }


    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (touched) {
            updateCurrentTouch(x, y);

            clickDetector.onTouchUp(currentTouch);
            if (clickDetector.isClicked()) {
                onClick();
            }
        }

        // Cleared on every release, so later drags are ignored until a new press hits a block.
        touched = false;

        return false;
    }


    private void onClick() {
        for (PnBlock pnBlock : pnBlocks) {
            // Uses the release point left in currentTouch, not the press point; the first block
            // containing it is acted on later in checkToPerformAction.
            if (isTouchInsideRectangle(currentTouch, pnBlock.viewPosition)) {
                reactionBlock = pnBlock;
                break;
            }
        }
    }


    private void applyBlock(PnBlock pnBlock) {
        Scenes.messageDialog.createMessage(pnBlock.messageKey);
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderProblemNotifier;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }

}
