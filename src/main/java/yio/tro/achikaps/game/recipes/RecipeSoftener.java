/*
 * Costs two minerals each of types 13, 1 and 16.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeSoftener extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(13, 2);
        addMineral(1, 2);
        addMineral(16, 2);
    }
}
