/*
 * Base for batch tests that run many games in one process. begin() resets the counters, mutes
 * sound while remembering the previous setting, turns off the editor's expensive optimizations and
 * starts the clock. A subclass's perform() loads games through startGame(), steps the controller
 * and records results. end() restores sound and the optimizations, plays a sound and prints
 * timing, results and a filtered mean. end() reads startTime and the lists that begin() creates,
 * so begin() must run first.
 */
package yio.tro.achikaps.game.debug;

import java.util.ArrayList;
import java.util.Arrays;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.editor.EditorManager;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.stuff.RepeatYio;

public abstract class TestManyGames {

    protected int lost;
    int totalGames;
    protected int withMine;
    boolean sound;
    public boolean problemWithSupplyCount;
    YioGdxGame yioGdxGame;
    GameController gameController;
    PlanetsManager planetsManager;
    ArrayList<Integer> results;
    ArrayList<Integer> matchTimes;
    boolean mineConnected;
    long startTime;
    RepeatYio<TestManyGames> repeatCheckReferences;


    public TestManyGames(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        gameController = yioGdxGame.gameController;
        planetsManager = gameController.planetsManager;

        init();
    }


    private void init() {
        // Runs the problem detector on every 300th call of checkForProblems.
        repeatCheckReferences = new RepeatYio<TestManyGames>(this, 300) {
            @Override
            public void performAction() {
                parent.checkReferences();
            }
        };
    }


    void begin(int games) {
        System.out.println("Total games: " + games);
        totalGames = games;

        results = new ArrayList<>();
        matchTimes = new ArrayList<>();

        muteSound();

        startTime = System.currentTimeMillis();
        problemWithSupplyCount = false;
        EditorManager.expensiveOptimizationsEnabled = false;
        lost = 0;
        withMine = 0;
        mineConnected = false;
    }


    void end() {
        returnSoundBack();
        playSound();
        System.out.println("");
        EditorManager.expensiveOptimizationsEnabled = true;
        // Elapsed milliseconds are converted to seconds and truncated when printed.
        double time = System.currentTimeMillis() - startTime;
        time /= 1000;
        System.out.println("Test finished in " + (int)(time) + " sec");
        System.out.println("Average match time: " + Yio.convertTime(getAverageMatchTime()));
        System.out.println("Results: " + Arrays.toString(results.toArray()));
        if (gameController.bugDetected) System.out.println("Bug was detected!");
        int sum = 0;
        int count = 0;
        int medium = 0;
        for (int i = 0; i < results.size(); i++) {
            // Only results above 3 count; for example, [0, 5, 8, -1] gives sum 13 and count 2,
            // which prints 6 after integer division.
            if (results.get(i) > 3) {
                sum += results.get(i);
                count++;
            }
        }
        // Stays 0 when no result exceeds 3.
        if (count > 0) medium = sum / count;
        System.out.println("Medium (filtered) = " + medium);
        if (problemWithSupplyCount) System.out.println("Detected problem with supply count");
        System.out.println("");
    }


    public abstract void perform();


    protected abstract void startGame();


    protected void checkForProblems() {
        repeatCheckReferences.move();
    }


    private void checkReferences() {
        DebugProblemsDetector.getInstance().detectAndPrintProblems(gameController);
    }


    private int getAverageMatchTime() {
        int n = matchTimes.size();
        // Only addResult fills matchTimes, so a subclass that adds to results directly gets an
        // average of 0.
        if (n == 0) return 0;
        int sum = 0;
        for (Integer matchTime : matchTimes) sum += matchTime;
        return sum / matchTimes.size();
    }


    protected abstract void analyzeLoss(int lost);


    protected void addResult(int result) {
        results.add(result);
        // The match time is read from the game clock when the result is added.
        matchTimes.add((int) MatchStatistics.getGameTimePassed());
        System.out.println("result = " + result);
    }


    void returnSoundBack() {
        // Restores the value captured by muteSound; without a prior muteSound the field holds
        // false.
        SettingsManager.getInstance().soundEnabled = sound;
    }


    void muteSound() {
        // The current setting is captured before it is overwritten, so returnSoundBack can restore
        // it.
        sound = SettingsManager.getInstance().soundEnabled;
        SettingsManager.getInstance().soundEnabled = false;
    }


    protected void showMoreInfo() {
        System.out.println("More info:");
        System.out.println("lost = " + lost);
        System.out.println("with mine = " + withMine);
        System.out.println("");
    }


    protected boolean hasAtLeastOneMineConnectedToDeposit() {
        ArrayList<Planet> pl = gameController.planetsManager.playerPlanets;
        for (Planet planet : pl) {
            // Returns true as soon as any type 3 player planet has a link whose other end is of
            // type 2.
            if (planet.isNot(3)) continue;
            for (Link link : planet.adjoinedLinks) {
                Planet opposite = link.getOpposite(planet);
                if (opposite.getType() != 2) continue;

                // mine is connected to deposit
                return true;
            }
        }
        return false;
    }


    protected void playSound() {
        SoundManagerYio.playSound(SoundManagerYio.spawnWave);
    }
}
