/*
 * Costs one mineral of type 4 and five of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeLabPlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(4);
        addMineral(1, 5);
    }
}
