/*
 * Costs three minerals of type 15, two of type 1 and one of type 13.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeBiobait extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(15, 3);
        addMineral(1, 2);
        addMineral(13);
    }
}
