/*
 * Names each production recipe; the recipes manager looks up items by these constants and saves
 * them by their constant names.
 */
package yio.tro.achikaps.game.production_recipes;

public enum ProductionRecipeType {

    meatgrinder,
    lab,
    home,
    bomb_workshop,
    drone_assembler,
    smeltery,
    garbage_factory,
    softener,
    eatery,
    cottage,
    minting_factory

}
