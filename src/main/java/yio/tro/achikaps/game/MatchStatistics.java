/*
 * Counts per-match events in static fields and mirrors most of them into GlobalStatistics, so
 * match and lifetime totals move together; modulesBuilt and depletedDeposits stay match-only.
 * Saving and loading go through the SavableYio and RestorableYio instance methods, which write and
 * read the static fields in a NodeYio tree. move() advances both clocks on each call.
 */
package yio.tro.achikaps.game;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class MatchStatistics implements SavableYio, RestorableYio {

    public static int wavesSurvived;
    public static int enemiesKilled;
    public static int unitsDied;
    public static int modulesBuilt;
    public static int depletedDeposits;
    public static long realTimePassed;
    public static float gameTimePassed;


    public static void defaultValues() {
        wavesSurvived = 0;
        enemiesKilled = 0;
        unitsDied = 0;
        realTimePassed = 0;
        modulesBuilt = 0;
        gameTimePassed = 0;
        depletedDeposits = 0;
    }


    @Override
    public void saveTo(NodeYio<String, String> main) {
        main.addChild("wavesSurvived", wavesSurvived);
        main.addChild("enemiesKilled", enemiesKilled);
        main.addChild("unitsDied", unitsDied);
        // The real-time counter is stored under "timePassed", and loadFrom must read the same key.
        main.addChild("timePassed", realTimePassed);
        main.addChild("modulesBuilt", modulesBuilt);
        // Stored truncated to a whole number, so the fractional part of game time is dropped on
        // save.
        main.addChild("gameTimePassed", getGameTimePassed());
        main.addChild("depleted_deposits", depletedDeposits);
    }


    @Override
    public void loadFrom(NodeYio<String, String> main) {
        wavesSurvived = main.getChild("wavesSurvived").getIntValue();
        enemiesKilled = main.getChild("enemiesKilled").getIntValue();
        unitsDied = main.getChild("unitsDied").getIntValue();
        realTimePassed = main.getChild("timePassed").getLongValue();
        modulesBuilt = main.getChild("modulesBuilt").getIntValue();
        gameTimePassed = main.getChild("gameTimePassed").getLongValue();
        depletedDeposits = main.getChild("depleted_deposits").getIntValue();
    }


    public static void onModuleBuilt() {
        modulesBuilt++;
    }


    public static void onUnitDied() {
        unitsDied++;
        GlobalStatistics.addUnitsDied(1);
    }


    public static void onEnemyKilled() {
        enemiesKilled++;
        GlobalStatistics.addEnemiesKilled(1);
    }


    public static void onWaveSpawned() {
        wavesSurvived++;
        GlobalStatistics.addWavesSurvived(1);
    }


    /**
     * Undoes waves counted by onWaveSpawned in both totals; no lower bound is applied.
     */
    public static void decreaseWavesSurvived(int count) {
        wavesSurvived -= count;
        GlobalStatistics.decreaseWavesSurvived(count);
    }


    public static void onDepositDepleted() {
        depletedDeposits++;
    }


    public static void move(int delta) {
        // realTimePassed grows by one per call regardless of delta, so it counts calls rather than
        // summing time.
        realTimePassed++;
        // Match game time is scaled by the refresh multiplier while the global total gets the raw
        // delta: delta 1 with multiplier 2 adds 2 here and 1 globally.
        gameTimePassed += delta * RefreshRateDetector.getInstance().multiplier;
        GlobalStatistics.addRealTime(1);
        GlobalStatistics.addGameTime(delta);
    }


    @Override
    public void updateReferences() {}


    public static long getGameTimePassed() {
        return (long) gameTimePassed;
    }
}
