/*
 * Costs nine minerals, all of type 5.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeBioreactor extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(5, 9);
    }
}
