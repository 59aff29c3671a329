/*
 * Costs three minerals of type 5 and four of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeLaserPlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(5, 3);
        addMineral(1, 4);
    }
}
