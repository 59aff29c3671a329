/*
 * Costs three minerals of type 13 and two of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeScienceCenter extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(13, 3);
        addMineral(1, 2);
    }
}
