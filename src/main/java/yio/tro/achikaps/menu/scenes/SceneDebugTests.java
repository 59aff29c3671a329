/*
 * Lays out buttons with a moving cursor: startColumn puts it at the top of a column, and each
 * addButton call places a 0.45-wide button there and moves it down by 0.09, so the order of calls
 * is the order on screen. Each debug-level button builds new LoadingParameters carrying its debug
 * type and hands them to the loading manager on every tap. The test buttons make a new test object
 * per tap and call perform on it. All buttons are made between beginMenuCreation and
 * endMenuCreation.
 */
package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.game.debug.DebugControllerGenerator;
import yio.tro.achikaps.game.debug.DebugControllerInfo;
import yio.tro.achikaps.game.debug.DebugControllerOptimization;
import yio.tro.achikaps.game.debug.TestAdventureGenerationValid;
import yio.tro.achikaps.game.debug.TestAiEnemies;
import yio.tro.achikaps.game.debug.TestAiPalace;
import yio.tro.achikaps.game.debug.TestBuildAndCancel;
import yio.tro.achikaps.game.debug.TestBuildQueueMany;
import yio.tro.achikaps.game.debug.TestBuildQueueSingle;
import yio.tro.achikaps.game.debug.TestCheckCampaign;
import yio.tro.achikaps.game.debug.TestRequests;
import yio.tro.achikaps.game.debug.TestStorage;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

/**
 * Hidden debug menu (the invisible button of the more settings, or key 0). Its left column starts
 * the debug levels, one per debug controller of GameController.createDebugController; its right
 * column runs the tests that play many games, the debug actions, the cheats menu and the animation
 * egg. Debug entries are titled by the class they run.
 */
public class SceneDebugTests extends SceneYio {

    /**
     * Cursor for the next button, in screen fractions, shared by startColumn and addButton.
     */
    private double currentX;
    private double currentY;


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        spawnBackButton(110, Reaction.rbMoreSettings);

        startColumn(0.05);
        // Indices are the debug types that GameController.createDebugController knows.
        addDebugLevelButton(111, 0, DebugControllerGenerator.class.getSimpleName());
        addDebugLevelButton(112, 1, TestRequests.class.getSimpleName());
        addDebugLevelButton(113, 2, TestBuildAndCancel.class.getSimpleName());
        addDebugLevelButton(114, 3, TestBuildQueueSingle.class.getSimpleName());
        addDebugLevelButton(115, 4, DebugControllerInfo.class.getSimpleName());
        // This entry uses Reaction.rbActivateTestLevel rather than a debug load, so debug type 5
        // is never passed from this menu.
        addButton(116, DebugControllerOptimization.class.getSimpleName(), Reaction.rbActivateTestLevel);
        addDebugLevelButton(117, 6, TestStorage.class.getSimpleName());

        // The left column spans x 0.05 to 0.5 and the right one 0.5 to 0.95, so the two columns
        // touch without overlapping.
        startColumn(0.5);
        // A fresh test instance per tap means no test object is reused between runs.
        addButton(120, TestAdventureGenerationValid.class.getSimpleName(), new Reaction() {
            @Override
            protected void reaction() {
                new TestAdventureGenerationValid(yioGdxGame).perform();
            }
        });
        addButton(121, TestCheckCampaign.class.getSimpleName(), new Reaction() {
            @Override
            protected void reaction() {
                new TestCheckCampaign(yioGdxGame).perform();
            }
        });
        addButton(122, TestAiEnemies.class.getSimpleName(), new Reaction() {
            @Override
            protected void reaction() {
                new TestAiEnemies(yioGdxGame).perform();
            }
        });
        addButton(123, TestAiPalace.class.getSimpleName(), new Reaction() {
            @Override
            protected void reaction() {
                new TestAiPalace(yioGdxGame).perform();
            }
        });
        addButton(124, TestBuildQueueMany.class.getSimpleName(), new Reaction() {
            @Override
            protected void reaction() {
                new TestBuildQueueMany(yioGdxGame).perform();
            }
        });
        addButton(125, languagesManager.getString("debug_actions"), Reaction.rbDebugActions);
        addButton(126, languagesManager.getString("cheats"), Reaction.rbCheatsMenu);
        addButton(127, SceneAnimationEgg.class.getSimpleName(), new Reaction() {
            @Override
            protected void reaction() {
                Scenes.animationEgg.create();
            }
        });

        endMenuCreation();
    }


    private void startColumn(double x) {
        // Both columns start at y 0.78; the left column's seven buttons end at 0.78 - 6 * 0.09 =
        // 0.24 and the right column's eight at 0.15.
        currentX = x;
        currentY = 0.78;
    }


    /**
     * debugType is captured by the anonymous reaction, so each button loads the type it was made
     * with, not a shared value.
     */
    private void addDebugLevelButton(int id, final int debugType, String title) {
        addButton(id, title, new Reaction() {
            @Override
            protected void reaction() {
                LoadingParameters loadingParameters = new LoadingParameters();
                loadingParameters.addParameter("debug_type", debugType);
                yioGdxGame.loadingManager.startLoading(LoadingParameters.TYPE_DEBUG, loadingParameters);
            }
        });
    }


    private void addButton(int id, String title, Reaction reaction) {
        // Position comes from the cursor, not from the caller, so a button's place depends only on
        // how many buttons came before it in its column.
        ButtonYio button = buttonFactory.getButton(generateRectangle(currentX, currentY, 0.45, 0.07), id, title);
        button.setReaction(reaction);
        button.setAnimation(7);
        // One step is the 0.07 button height plus a 0.02 gap.
        currentY -= 0.09;
    }

}
