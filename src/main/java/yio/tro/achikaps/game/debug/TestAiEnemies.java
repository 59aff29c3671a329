/*
 * Runs ten AI-played games with enemies and reports which wave each one reaches. Each game is
 * loaded with fixed parameters, a new AI is installed, and the game is stepped directly through
 * gameController.move() until three or fewer player planets remain, with the problem check running
 * and the mine and defense flags refreshed every 60 steps. The wave number reached is recorded and
 * analyzed, and the series stops early if the game controller flags a bug.
 */
package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.ArtificialIntelligence;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.stuff.RepeatYio;

public class TestAiEnemies extends TestManyGames {

    public static final int NUMBER_OF_GAMES = 10;
    boolean builtDefense;
    /**
     * Refreshes the mine and defense flags every 60 simulated steps while a game runs.
     */
    RepeatYio<TestAiEnemies> repeatUpdateFlags = new RepeatYio<TestAiEnemies>(this, 60) {
        @Override
        public void performAction() {
            ((TestAiEnemies) parent).updateFlags();
        }
    };

    public TestAiEnemies(YioGdxGame yioGdxGame) {
        super(yioGdxGame);
    }


    @Override
    public void perform() {
        begin(NUMBER_OF_GAMES);
        // builtDefense is reset once per series, not per game, so once it is set it stays true for
        // later games; mineConnected is reset for each game.
        builtDefense = false;

        for (int i = 0; i < totalGames; i++) {
            startGame();
            mineConnected = false;
            gameController.artificialIntelligence = new ArtificialIntelligence(gameController, false, 0);

            // The loop's only exit is the player planet count dropping to 3 or below.
            while (planetsManager.playerPlanets.size() > 3) {
                gameController.move();
                checkForProblems();
                repeatUpdateFlags.move();
            }

            int waveNumber = gameController.enemiesManager.getWaveNumber();
            addResult(waveNumber);
            analyzeLoss(waveNumber);

            if (gameController.bugDetected) break;
        }

        end();

        showMoreInfo();
    }


    private void updateFlags() {
        if (!mineConnected) {
            if (hasAtLeastOneMineConnectedToDeposit()) {
                mineConnected = true;
            }
        }

        if (!builtDefense) {
            if (gameController.planetsManager.countPlanets(10) > 0) {
                builtDefense = true;
            }
        }
    }


    @Override
    protected void analyzeLoss(int waveNumber) {
        // Flags are refreshed once more, so a mine connected after the last periodic update still
        // counts.
        updateFlags();

        // Ending on wave 2 counts as a loss, and also toward withMine if a mine had been
        // connected; waves 3 to 5 are only printed as bad results together with the saved seed.
        if (waveNumber == 2) {
            lost++;
            System.out.println("Lost. Seed: " + RandomizeYio.savedSeed);
            if (mineConnected) {
                System.out.println("Looks like it has glitched (maybe not)");
                withMine++;
            }
        }

        if (waveNumber > 2 && waveNumber < 6) {
            System.out.println("Bad result (" + waveNumber + "). Seed: " + RandomizeYio.savedSeed);
        }
    }


    private void showFullLevelInfo() {
        for (Unit unit : gameController.unitsManager.units) {
            System.out.println("unit = " + unit);
        }

        for (Planet playerPlanet : gameController.planetsManager.playerPlanets) {
            playerPlanet.showPlanetInConsole();
        }

        gameController.questController.showAllQuestsInConsole();
    }


    @Override
    protected void startGame() {
        LoadingParameters loadingParameters = new LoadingParameters();
        // Enemies on; palace, enemy base, rich deposits, electricity and tasks off; level size 1,
        // difficulty 2, resources 2.
        loadingParameters.addParameter("palace", false);
        loadingParameters.addParameter("enemy_base", false);
        loadingParameters.addParameter("enemies", true);
        loadingParameters.addParameter("rich_deposits", false);
        loadingParameters.addParameter("level_size", 1);
        loadingParameters.addParameter("difficulty", 2);
        loadingParameters.addParameter("resources", 2);
        loadingParameters.addParameter("electricity", false);
        loadingParameters.addParameter("tasks", false);
        yioGdxGame.loadingManager.startLoading(0, loadingParameters);
    }
}
