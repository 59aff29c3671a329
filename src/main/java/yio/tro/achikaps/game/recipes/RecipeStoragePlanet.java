/*
 * Costs two minerals of type 0 and five of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeStoragePlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(0, 2);
        addMineral(1, 5);
    }
}
