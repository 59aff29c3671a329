/*
 * Picks map size 0, 1 or 2 for a generated level with the same phase scheme used for difficulty.
 * The latest phase starting at or below the level supplies three weights, which are normalized and
 * compared with one draw. Levels past YioGdxGame.getIndexOfLastLevel get a uniform pick.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels;

import java.util.ArrayList;
import java.util.Random;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;

public class MapSizeGenerator {

    int levelNumber;
    Random random;
    ArrayList<Phase> phases;


    public MapSizeGenerator(int levelNumber, Random random) {
        this.levelNumber = levelNumber;
        this.random = random;
        initPhases();
    }


    private void initPhases() {
        phases = new ArrayList<>();

        // Example: level 10 uses the first row, whose weights sum to 1.2, giving chances of 1/12,
        // 10/12 and 1/12. Level 90 uses the third row, which splits evenly between 1 and 2.
        addPhase(0, 0.1, 1, 0.1);
        addPhase(30, 0, 1, 0.5);
        addPhase(80, 0, 1, 1);
        addPhase(120, 0, 0.4, 1);
    }


    private void addPhase(int startingLevelIndex, double firstChance, double secondChance, double thirdChance) {
        Phase phase = new Phase();
        phase.startingLevelIndex = startingLevelIndex;
        phase.firstChance = firstChance;
        phase.secondChance = secondChance;
        phase.thirdChance = thirdChance;
        Yio.addByIterator(phases, phase);
    }


    public int getRandomMapSize() {
        if (levelNumber > YioGdxGame.getIndexOfLastLevel()) {
            return random.nextInt(3);
        }

        Phase phase = detectPhase();
        normalizePhase(phase);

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


    private void normalizePhase(Phase phase) {
        // Rescales in place so the chances sum to one; repeat calls leave them unchanged.
        double sum = phase.firstChance + 0 + phase.secondChance + phase.thirdChance;
        phase.firstChance /= sum;
        phase.secondChance /= sum;
        phase.thirdChance /= sum;
    }


    private Phase detectPhase() {
        Phase resultPhase = null;

        for (Phase phase : phases) {
            // The latest start at or below levelNumber wins whatever the list order; the random
            // fallback happens only for negative level numbers.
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


    /**
     * Prints levels 0 to 149 with the mark indented two spaces per size step.
     */
    public void showTestInConsole() {
        for (int i = 0; i < 150; i++) {
            MapSizeGenerator generator = new MapSizeGenerator(i, new Random());

            int r = generator.getRandomMapSize();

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
