/*
 * Costs one mineral each of types 15, 13 and 7.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeTransmitter extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(15, 1);
        addMineral(13, 1);
        addMineral(7, 1);
    }
}
