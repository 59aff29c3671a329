/*
 * Costs five minerals of type 0 and one of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeHomePlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(0, 5);
        addMineral(1);
    }
}
