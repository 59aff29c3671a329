/*
 * Costs one mineral of type 3 and six of type 1.
 */
package yio.tro.achikaps.game.recipes;

public class RecipeMeatGrinderPlanet extends Recipe {


    @Override
    protected void initRecipeComposition() {
        addMineral(3);
        addMineral(1, 6);
    }
}
