/*
 * Runs fifteen AI-played games on palace levels without enemies and measures how many minerals get
 * sacrificed. After each load a sacrifice goal is added to the scenario and a new AI is installed,
 * then the game is stepped until three or fewer units remain or 100 sacrifices are reached. The
 * count is recorded, games ending at 5 or fewer are counted as losses, and the series stops if a
 * bug is flagged.
 */
package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.ArtificialIntelligence;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class TestAiPalace extends TestManyGames {

    public static final int NUMBER_OF_GAMES = 15;
    private GoalSacrificeMinerals goal;


    public TestAiPalace(YioGdxGame yioGdxGame) {
        super(yioGdxGame);
    }


    @Override
    public void perform() {
        begin(NUMBER_OF_GAMES);
        for (int i = 0; i < totalGames; i++) {
            startGame();
            // Must follow startGame, so the goal and the AI are set on the game controller after
            // the level has loaded.
            initGame();

            // Ends at whichever comes first: the unit count falling to 3 or below, or the
            // sacrifice count reaching 100.
            while (gameController.unitsManager.units.size() > 3 && goal.getCurrentSacrificeCount() < 100) {
                gameController.move();
                checkForProblems();
            }

            int currentSacrificeCount = goal.getCurrentSacrificeCount();
            addResult(currentSacrificeCount);
            analyzeLoss(currentSacrificeCount);

            if (gameController.bugDetected) break;
        }

        end();

        showMoreInfo();
    }


    @Override
    protected void analyzeLoss(int currentSacrificeCount) {
        // Results above 5 pass; anything from 0 to 5 counts as a loss and prints the seed.
        if (currentSacrificeCount > 5) return;

        lost++;
        System.out.println("Bad result. Seed: " + RandomizeYio.savedSeed);
        if (mineConnected) {
            System.out.println("Looks like it has glitched (maybe not)");
            withMine++;
        }
    }


    private void initGame() {
        Scenario scenario = gameController.scenario;
        goal = new GoalSacrificeMinerals(5, 300);
        scenario.addGoal(goal);
        gameController.artificialIntelligence = new ArtificialIntelligence(gameController, false, 1);
    }


    @Override
    protected void startGame() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("palace", true);
        loadingParameters.addParameter("enemy_base", false);
        loadingParameters.addParameter("enemies", false);
        loadingParameters.addParameter("rich_deposits", false);
        loadingParameters.addParameter("level_size", 1);
        loadingParameters.addParameter("difficulty", 2);
        loadingParameters.addParameter("resources", 2);
        loadingParameters.addParameter("electricity", false);
        loadingParameters.addParameter("tasks", false);
        yioGdxGame.loadingManager.startLoading(0, loadingParameters);
    }
}
