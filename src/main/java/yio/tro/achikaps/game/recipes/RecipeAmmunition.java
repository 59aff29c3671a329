/*
 * Costs four minerals of type 1 and four of type 0.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeAmmunition extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 4);
        addMineral(0, 4);
    }
}
