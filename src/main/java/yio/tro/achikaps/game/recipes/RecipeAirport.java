/*
 * Costs two minerals of type 9, three of type 1 and three of type 5.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeAirport extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(9, 2);
        addMineral(1, 3);
        addMineral(5, 3);
    }
}
