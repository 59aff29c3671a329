/*
 * Costs three minerals of type 1 and two of type 0.
 */
package yio.tro.achikaps.game.recipes;

public class RecipePowerStation extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 3);
        addMineral(0, 2);
    }
}
