package yio.tro.achikaps.game.save;

import yio.tro.achikaps.YioGdxGame;

/**
 * Turns campaign progress into the five-digit code that the progress sync screen shows, and reads
 * such a code back. The code is 10000 + 100 * (index of the highest finished level + 1) + a
 * two-digit check number, so "nothing finished" has a code too and a mistyped code is rejected.
 * For example, level 4 finished gives 10000 + 500 + check(5).
 */
public class ProgressSyncEncoder {

    private static ProgressSyncEncoder instance;
    public static final int MIN_CODE = 10000;
    public static final int MAX_CODE = 99999;


    public static void initialize() {
        // Dropping the instance makes the next getInstance build a fresh one.
        instance = null;
    }


    public static ProgressSyncEncoder getInstance() {
        if (instance == null) {
            instance = new ProgressSyncEncoder();
        }
        return instance;
    }


    /**
     * The code of this device's own progress.
     */
    public int encode() {
        return encode(getIndexOfHighestCompletedLevel());
    }


    /**
     * Code saying that every level up to levelIndex is finished; -1 stands for no level.
     */
    public int encode(int levelIndex) {
        int value = levelIndex + 1;
        // For example, levelIndex 4 gives value 5 and a check of (5 * 37 + 11) % 97 = 2, so the
        // code is 10502. With -1 the value is 0 and the code is 10011.
        return MIN_CODE + 100 * value + getCheckNumber(value);
    }


    /**
     * Returns the index of the highest finished level the code stands for, or -1 when the code is
     * not valid or says that nothing is finished.
     */
    public int decode(int code) {
        // The check is always below 97 for a value of 0 or more, so it fits in the two lowest
        // digits; a value of up to 899 keeps the code within MAX_CODE.
        if (code < MIN_CODE || code > MAX_CODE) return -1;

        int body = code - MIN_CODE;
        int value = body / 100;
        int checkNumber = body % 100;
        // A code for value 0 passes this check and then decodes to -1, the same result as a
        // rejected code.
        if (checkNumber != getCheckNumber(value)) return -1;

        int levelIndex = value - 1;
        // Codes above the last level of the paid build are rejected even if their check number is
        // right.
        if (levelIndex > YioGdxGame.INDEX_OF_LAST_LEVEL_PRO) return -1;

        return levelIndex;
    }


    /**
     * Two digits that depend on the value, so that changing one digit of a code makes it invalid
     * in most cases.
     */
    private int getCheckNumber(int value) {
        return (value * 37 + 11) % 97;
    }


    public int getIndexOfHighestCompletedLevel() {
        CampaignProgressManager progressManager = CampaignProgressManager.getInstance();
        // Levels are scanned from the last one down, so only the highest finished level counts,
        // even when earlier levels are not finished.
        for (int i = YioGdxGame.getIndexOfLastLevel(); i >= 0; i--) {
            if (progressManager.isLevelComplete(i)) return i;
        }
        return -1;
    }
}
