/*
 * Costs five minerals of type 13 and two of type 9.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeGarbageFactory extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(13, 5);
        addMineral(9, 2);
    }
}
