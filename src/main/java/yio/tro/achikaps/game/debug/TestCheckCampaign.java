/*
 * Loads campaign levels 0 to 99 in turn and steps each one for 300 controller moves. After each
 * load it checks that the saved random seed equals the level index. It also collects the levels
 * whose goals include a mosquito survival goal, prints that list at the end and records a single
 * result of 1.
 */
package yio.tro.achikaps.game.debug;

import java.util.ArrayList;
import java.util.Arrays;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveMosquitoes;

public class TestCheckCampaign extends TestManyGames {

    public static final int NUMBER_OF_LEVELS_TO_CHECK = 100;
    private int currentLevel;
    private int countDown;


    public TestCheckCampaign(YioGdxGame yioGdxGame) {
        super(yioGdxGame);
    }


    @Override
    public void perform() {
        begin(NUMBER_OF_LEVELS_TO_CHECK);
        ArrayList<Integer> levelsWithMosquitoes = new ArrayList<>();
        for (int i = 0; i < totalGames; i++) {
            currentLevel = i;
            countDown = 60 * 5;
            startGame();
            // After loading, the saved seed is expected to equal the level index.
            if (RandomizeYio.savedSeed != currentLevel) {
                System.out.println("CAMPAIGN SEED NOT RIGHT");
            }
            checkToAddMosquitoeLevel(levelsWithMosquitoes);
            while (countDown > 0) {
                gameController.move();
                countDown--;
            }
        }
        System.out.println("mosquitoes found in: " + Arrays.toString(levelsWithMosquitoes.toArray()));
        // Only one result is recorded for the whole run, so end() reports a single entry.
        results.add(1);
        end();
    }


    private void checkToAddMosquitoeLevel(ArrayList<Integer> list) {
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            if (goal instanceof GoalSurviveMosquitoes) {
                // The level is added once per matching goal, so a level with two such goals
                // appears twice.
                list.add(currentLevel);
            }
        }
    }


    @Override
    protected void startGame() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", currentLevel);
        yioGdxGame.loadingManager.startLoading(1, loadingParameters);
    }


    @Override
    protected void analyzeLoss(int lost) {

    }
}
