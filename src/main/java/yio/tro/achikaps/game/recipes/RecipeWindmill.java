/*
 * Costs six minerals of type 1 and one of type 0.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeWindmill extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 6);
        addMineral(0, 1);
    }
}
