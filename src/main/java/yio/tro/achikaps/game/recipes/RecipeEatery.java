/*
 * Costs three minerals of type 13 and four of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeEatery extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(13, 3);
        addMineral(1, 4);
    }
}
