/*
 * Costs five minerals, all of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeMinePlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(1, 5);
    }
}
