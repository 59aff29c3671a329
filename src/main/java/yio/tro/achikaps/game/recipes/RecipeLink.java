/*
 * Costs a single mineral of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeLink extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1);
    }
}
