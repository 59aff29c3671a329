/*
 * Costs six minerals of type 5 and two of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipePalacePlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(5, 6);
        addMineral(1, 2);
    }
}
