/*
 * Costs five minerals of type 1 and three of type 4.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeCargoStation extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 5);
        addMineral(4, 3);
    }
}
