/*
 * Costs one mineral of type 9 and six of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeBombWorkshop extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(9, 1);
        addMineral(1, 6);
    }
}
