/*
 * With a one-in-four chance, replaces the ingredients of two production recipes with random picks
 * from the shared Random.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels;

import java.util.ArrayList;
import java.util.Random;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.production_recipes.ProductionRecipesManager;

public class ProductionChainRandomizer {

    Random random;
    int[] foodRecipeComponents;
    int[] chewingGumRecipeComponents;


    public ProductionChainRandomizer(Random random) {
        this.random = random;

        // Pools of ingredients for the two recipes; picks are uniform and can repeat.
        foodRecipeComponents = new int[]{0, 1, 3};
        chewingGumRecipeComponents = new int[]{1, 4, 3, 0};
    }


    int getRandomComponent(int[] a) {
        return a[random.nextInt(a.length)];
    }


    void execute(GameController gameController) {
        // Carries on only when the draw is at most 0.25; otherwise the recipes stay as they are
        // and this single draw is all that is used.
        if (random.nextDouble() > 0.25) return;

        ProductionRecipesManager prm = gameController.productionRecipesManager;
        ArrayList<Integer> comp;

        comp = prm.getComposition(ProductionRecipeType.meatgrinder);
        // Empties the list that getComposition returned and refills it in place with three picks.
        comp.clear();
        for (int i = 0; i < 3; i++) {
            comp.add(getRandomComponent(foodRecipeComponents));
        }

        comp = prm.getComposition(ProductionRecipeType.lab);
        comp.clear();
        int n = 3;
        // The lab recipe gets two ingredients 30 percent of the time and three otherwise.
        if (random.nextDouble() < 0.3) n = 2;
        for (int i = 0; i < n; i++) {
            comp.add(getRandomComponent(chewingGumRecipeComponents));
        }
    }
}
