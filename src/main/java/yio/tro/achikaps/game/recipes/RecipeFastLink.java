/*
 * Costs one mineral of type 5 and one of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeFastLink extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(5);
        addMineral(1);
    }
}
