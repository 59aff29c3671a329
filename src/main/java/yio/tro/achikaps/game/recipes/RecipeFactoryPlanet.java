/*
 * Costs four minerals of type 1 and two of type 0.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeFactoryPlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 4);
        addMineral(0, 2);
    }
}
