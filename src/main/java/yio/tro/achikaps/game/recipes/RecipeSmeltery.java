/*
 * Costs five minerals of type 1, two of type 5 and one of type 9.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeSmeltery extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 5);
        addMineral(5, 2);
        addMineral(9);
    }
}
