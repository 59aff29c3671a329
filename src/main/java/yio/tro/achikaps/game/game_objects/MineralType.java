/*
 * Integer ids for mineral kinds, used as the switch cases in Mineral.getNameKey.
 */
package yio.tro.achikaps.game.game_objects;

public class MineralType {

    public static final int NUMBER_OF_MINERAL_TYPES = 19;
    public static final int PEARL = 0, METAL = 1, JUNK = 2, MEAT = 3, FOOD = 4, CHEWING_GUM = 5,
            FAKE_UNIT = 6, BATTERY = 7, AMMO = 8, BONE = 9, EXPLOSIVE_BOMB = 10, FAKE_ARROW = 11,
            CARGO_DRONE = 12, GEAR = 13, FAKE_NOTHING = 14, PILL = 15, CANDY = 16, SNACK = 17, COIN = 18;
    /**
     * All types except the three FAKE_ ones, 16 in all, while NUMBER_OF_MINERAL_TYPES counts every
     * id from 0 to 18.
     */
    public static final int[] normalMineralTypes = new int[]{
            MineralType.JUNK, MineralType.METAL, MineralType.EXPLOSIVE_BOMB, MineralType.PEARL,
            MineralType.MEAT, MineralType.FOOD, MineralType.CHEWING_GUM, MineralType.BATTERY,
            MineralType.AMMO, MineralType.BONE, MineralType.CARGO_DRONE, MineralType.GEAR,
            MineralType.PILL, MineralType.CANDY, MineralType.SNACK, MineralType.COIN
    };
}
