/*
 * Costs four minerals of type 1 and two of type 5.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeDroneAssembler extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 4);
        addMineral(5, 2);
    }
}
