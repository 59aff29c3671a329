/*
 * Costs three minerals of type 0, added one call at a time, and one of type 5.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeFastPlatformPlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(0);
        addMineral(0);
        addMineral(0);
        addMineral(5);
    }
}
