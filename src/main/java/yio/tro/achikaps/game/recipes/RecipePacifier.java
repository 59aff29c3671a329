/*
 * Costs five minerals of type 1 and two of type 15.
 */
package yio.tro.achikaps.game.recipes;

public class RecipePacifier extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 5);
        addMineral(15, 2);
    }
}
