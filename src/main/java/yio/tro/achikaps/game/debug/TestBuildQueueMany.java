/*
 * Runs up to 25 loads of the debug level with debug_type 3 back to back. Each load is stepped
 * until it has no planet plans left or a budget of moves runs out. A cleared game records 0; an
 * exhausted budget records -1, dumps debug state and stops the remaining games.
 */
package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.loading.LoadingParameters;

public class TestBuildQueueMany extends TestManyGames{


    private int count;


    public TestBuildQueueMany(YioGdxGame yioGdxGame) {
        super(yioGdxGame);
    }


    @Override
    public void perform() {
        begin(25);
        int lastGame;
        for (lastGame = 0; lastGame < totalGames; lastGame++) {
            startGame();
            while (count > 0 && planetsManager.planetPlans.size() > 0) {
                gameController.move();
                count--;
            }
            // A game that clears its last plan on exactly the final budgeted move also ends with
            // count 0 and is reported here.
            if (count <= 0) {
                results.add(-1);
                onProblemDetected();
                break;
            }
            results.add(0);
        }
        end();
    }


    private void onProblemDetected() {
        System.out.println("Detected problem. Stopping test early.");
        gameController.debugController.debugActions();
    }


    @Override
    protected void startGame() {
        // The budget is 60 * 60 * 10 = 36000 controller moves per game.
        count = 60 * 60 * 10;
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("debug_type", 3);
        yioGdxGame.loadingManager.startLoading(3, loadingParameters);
    }


    @Override
    protected void analyzeLoss(int lost) {

    }
}
