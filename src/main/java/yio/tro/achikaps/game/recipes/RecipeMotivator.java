/*
 * Costs five minerals of type 1, one of type 4 and one of type 3.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeMotivator extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 5);
        addMineral(4, 1);
        addMineral(3, 1);
    }
}
