/*
 * Costs six minerals, all of type 13.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeCottage extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(13, 6);
    }
}
