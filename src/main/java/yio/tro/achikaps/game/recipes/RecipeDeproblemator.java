/*
 * Costs three minerals of type 1 and one of type 9.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeDeproblemator extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 3);
        addMineral(9);
    }
}
