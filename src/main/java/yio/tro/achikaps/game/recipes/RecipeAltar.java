/*
 * Costs three minerals of type 9 and three of type 3.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeAltar extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(9, 3);
        addMineral(3, 3);
    }
}
