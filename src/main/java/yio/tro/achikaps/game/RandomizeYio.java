/*
 * Holds two shared Random instances; initPredictableRandom reseeds predictableRandom so the same
 * seed gives the same sequence, and keeps that seed in savedSeed.
 */
package yio.tro.achikaps.game;

import java.util.Random;

public class RandomizeYio {


    public static Random random;
    public static Random predictableRandom;
    public static int savedSeed;


    public static void init() {
        random = new Random();
        predictableRandom = new Random();
    }


    public static void initPredictableRandom(int seed) {
        predictableRandom = new Random(seed);
        RandomizeYio.savedSeed = seed;
    }

}
