/*
 * Counts down to the next enemy wave and exposes progress as a factor from 0 to 1. begin arms it
 * with a tick count, move subtracts the refresh-rate multiplier each call until the count reaches
 * zero and the timer latches ready, and save and load keep the remaining and starting counts.
 * While enemies are disabled in the game rules the count freezes, and isReady and warningTime
 * report false.
 */
package yio.tro.achikaps.game.combat;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class NextWaveTimer implements SavableYio, RestorableYio{

    float factor;
    float countDown;
    int startingCount;
    boolean ready;


    public NextWaveTimer() {

    }


    public void move() {
        if (ready) return;
        if (!GameRules.enemiesEnabled) return;

        countDown -= RefreshRateDetector.getInstance().multiplier;

        if (countDown <= 0) {
            ready = true;
            factor = 1;
            return;
        }

        // Progress since begin: after begin(1000) and 250 ticks, countDown is 750, so factor is 1
        // - 750/1000 = 0.25.
        factor = 1 - countDown / startingCount;
    }


    public void begin(int countDown) {
        startingCount = countDown;
        this.countDown = countDown;
        ready = false;
    }


    public boolean isReady() {
        return ready && GameRules.enemiesEnabled;
    }


    public float getFactor() {
        return factor;
    }


    public boolean warningTime() {
        if (!GameRules.enemiesEnabled) return false;
        // True once fewer than 60 * 15 = 900 ticks remain.
        return countDown < 60 * 15;
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        root.addChild("count", (int) countDown);
        root.addChild("starting_count", startingCount);
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        countDown = root.getChild("count").getIntValue();
        startingCount = root.getChild("starting_count").getIntValue();
        ready = false;
        move(); // to update factor
    }


    public int getCountDown() {
        return (int) countDown;
    }


    @Override
    public void updateReferences() {
        // do nothing
    }

}
