/*
 * Costs a single mineral of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeCheatPrice extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1);
    }
}
