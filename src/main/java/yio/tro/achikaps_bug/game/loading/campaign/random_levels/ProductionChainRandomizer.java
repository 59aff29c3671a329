/*
 * Occasionally rewrites two production recipes at random. In roughly one call in four, execute
 * clears the compositions the recipes manager returns for the meatgrinder and the lab and refills
 * them with components drawn from fixed pools. Every draw goes through the Random passed to the
 * constructor, so a seeded generator gives the same recipes when calls happen in the same order.
 */
package yio.tro.achikaps_bug.game.loading.campaign.random_levels;

import java.util.ArrayList;
import java.util.Random;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipesManager;

public class ProductionChainRandomizer {

    Random random;
    int[] foodRecipeComponents;
    int[] chewingGumRecipeComponents;


    public ProductionChainRandomizer(Random random) {
        this.random = random;

        // These are the component pools. Each pick is uniform over array slots and picks may
        // repeat, so a meatgrinder recipe of 3, 3, 0 is possible.
        foodRecipeComponents = new int[]{0, 1, 3};
        chewingGumRecipeComponents = new int[]{1, 4, 3, 0};
    }


    int getRandomComponent(int[] arr) {
        return arr[random.nextInt(arr.length)];
    }


    void execute(GameController gameController) {
        // Returns without changes when the draw exceeds 0.25, so about three calls in four leave
        // both recipes as they were and consume only this one random value.
        if (random.nextDouble() > 0.25) return;

        int i;
        ProductionRecipesManager productionRecipesManager = gameController.productionRecipesManager;

        // food
        ArrayList<Integer> foodRecipe;
        foodRecipe = productionRecipesManager.getComposition(ProductionRecipeType.meatgrinder);
        foodRecipe.clear();
        for (i = 0; i < 3; i++) {
            foodRecipe.add(getRandomComponent(foodRecipeComponents));
        }

        // chewing gum
        ArrayList<Integer> chewingGumRecipe;
        chewingGumRecipe = productionRecipesManager.getComposition(ProductionRecipeType.lab);
        chewingGumRecipe.clear();
        // Usually three gum components, but only two when a draw falls below 0.3.
        int quantity = 3;
        if (random.nextDouble() < 0.3) quantity = 2;
        for (i = 0; i < quantity; i++) {
            chewingGumRecipe.add(getRandomComponent(chewingGumRecipeComponents));
        }
    }

}
