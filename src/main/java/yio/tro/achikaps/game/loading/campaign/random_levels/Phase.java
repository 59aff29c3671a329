/*
 * Holds the first level a phase covers and three relative outcome weights.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels;

public class Phase {

    int startingLevelIndex;
    double firstChance, secondChance, thirdChance;

}
