/*
 * Shows a full-width strip at the bottom of the screen with a title row and the construction build
 * queue, filled from the quest controller. The queue's touch area covers the whole strip height,
 * including the title. notifyAboutQuestRemoval() forwards quest removals to the queue only while
 * it has been created and its appear factor is above zero. Elements use ids 540–549, which hide()
 * destroys.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.quests.Quest;
import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.gameplay.build_queue.BuildQueue;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneBuildQueuePanel extends GamePanelSceneYio {


    private ButtonYio titleButton;
    private BuildQueue buildQueue;
    private double titleHeight;


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(-0.01, -0.01, 1.02, 0.16);
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(540, 541, GameplayReactions.rbHideBuildQueuePanel);
        titleHeight = 0.05;
        // The title spans the full screen width along the strip's top edge, and touches pass
        // through it.
        titleButton = buttonFactory.getButton(generateRectangle(0, base.y + base.height - titleHeight, 1, titleHeight), 542, languagesManager.getString("build_queue"));
        titleButton.setTouchable(false);
        titleButton.setBorder(false);
        titleButton.setAnimation(7, true);
        // The queue fills the space under the title, less a 0.01 gap.
        buildQueue = BuildQueue.getBuildQueue(menuControllerYio, 543, generateRectangle(0, 0, 1, base.height - titleHeight - 0.01));
        buildQueue.initItems(yioGdxGame.gameController.questController);
        buildQueue.setTouchPosition(generateRectangle(0,0,1,base.height));
        buildQueue.appear();
    }


    public void notifyAboutQuestRemoval(Quest quest) {
        if (buildQueue == null) return;
        // A factor of zero means the queue is fully hidden, so removals are ignored then.
        if (buildQueue.getFactor().get() == 0) return;
        buildQueue.onQuestRemoved(quest);
    }


    @Override
    public void hide() {
        destroyByIndex(540, 549);
    }
}
