/*
 * Picks EASY, NORMAL or HARD for a generated level from its number. A few level numbers are fixed
 * to HARD. Otherwise, the phase with the latest start at or below the level supplies three
 * weights, which are normalized and compared with one draw. Levels beyond
 * YioGdxGame.getIndexOfLastLevel get a uniform pick.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels;

import java.util.ArrayList;
import java.util.Random;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.LanguagesManager;

public class DifficultyManager {

    int levelNumber;
    Random random;
    ArrayList<Phase> phases;
    public static final int EASY = 0;
    public static final int NORMAL = 1;
    public static final int HARD = 2;


    public DifficultyManager(int levelNumber, Random random) {
        this.levelNumber = levelNumber;
        this.random = random;

        initPhases();
    }


    private void initPhases() {
        phases = new ArrayList<>();

        // Each row gives a starting level and relative weights for easy, normal and hard;
        // normalizePhase rescales them, so they need not sum to one.
        addPhase(0, 1   , 0.2 , 0);
        addPhase(20, 0.4, 1   , 0);
        addPhase(40, 0.,  0.5 , 1);
        addPhase(60, 0,   1   , 1);
        addPhase(100, 0,  0.5 , 1);
        addPhase(120, 0,  0.2 , 1);
        addPhase(140, 0,  0.  , 1);
    }


    private void addPhase(int startingLevelIndex, double firstChance, double secondChance, double thirdChance) {
        Phase phase = new Phase();
        phase.startingLevelIndex = startingLevelIndex;
        phase.firstChance = firstChance;
        phase.secondChance = secondChance;
        phase.thirdChance = thirdChance;
        Yio.addByIterator(phases, phase);
    }


    public int getRandomDifficulty() {
        if (levelNumber > YioGdxGame.getIndexOfLastLevel()) {
            // nextInt(3) returns 0, 1 or 2 with equal chance, which match EASY, NORMAL and HARD.
            return random.nextInt(3);
        }

        int custom = getCustomDifficulty();
        // This check runs before any draw, so fixed levels take nothing from random.
        if (custom != -1) return custom;

        Phase phase = detectPhase();
        normalizePhase(phase);

        // Example: level 50 uses the phase that starts at 40, whose weights 0, 0.5 and 1 become 0,
        // 1/3 and 2/3. A draw of 0.4 is past 1/3, so the result is 2.
        double r = random.nextDouble();

        if (r < phase.firstChance) {
            return 0;
        }

        if (r < phase.firstChance + phase.secondChance) {
            return 1;
        }

        if (r < phase.firstChance + phase.secondChance + phase.thirdChance) {
            return 2;
        }

        return -1;
    }


    private int getCustomDifficulty() {
        switch (levelNumber) {
            default:
                return -1;
            // Level 38 is not listed here, so it takes the weighted path.
            case 35:
            case 36:
            case 37:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
                return HARD;
        }
    }


    private void normalizePhase(Phase phase) {
        // Scales in place; a second call divides by a sum of one and changes nothing.
        double sum = phase.firstChance + 0 + phase.secondChance + phase.thirdChance;
        phase.firstChance /= sum;
        phase.secondChance /= sum;
        phase.thirdChance /= sum;
    }


    private Phase detectPhase() {
        Phase resultPhase = null;

        for (Phase phase : phases) {
            // List order does not matter, since the latest start wins. One phase starts at 0, so
            // the random fallback happens only for a negative level number.
            if (phase.startingLevelIndex > levelNumber) continue;

            if (resultPhase == null || phase.startingLevelIndex > resultPhase.startingLevelIndex) {
                resultPhase = phase;
            }
        }

        if (resultPhase == null) {
            return phases.get(random.nextInt(phases.size()));
        }

        return resultPhase;
    }


    public static String getDifficultyName(int difficulty) {
        switch (difficulty) {
            // Any value other than the three constants gets the custom label.
            default:
                return LanguagesManager.getInstance().getString("difficulty_custom");
            case EASY:
                return LanguagesManager.getInstance().getString("difficulty_easy");
            case NORMAL:
                return LanguagesManager.getInstance().getString("difficulty_normal");
            case HARD:
                return LanguagesManager.getInstance().getString("difficulty_hard");
        }
    }


    /**
     * Prints levels 0 to 149, indenting the mark two spaces per difficulty step; numbers under 100
     * get a pad so the bars line up.
     */
    public void showTestInConsole() {
        for (int i = 0; i < 150; i++) {
            DifficultyManager difficultyManager = new DifficultyManager(i, new Random());

            int r = difficultyManager.getRandomDifficulty();

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(i);
            if (i < 100) stringBuilder.append(" ");
            stringBuilder.append("|");
            for (int j = 0; j < r; j++) {
                stringBuilder.append("  ");
            }
            stringBuilder.append("#");
            System.out.println(stringBuilder.toString());

        }
    }

}
