/*
 * Costs one mineral of type 0 and three of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeTurretPlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(0);
        addMineral(1, 3);
    }
}
