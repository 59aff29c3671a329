/*
 * Holds one sample Planet for each type listed in types, built through PlanetFactory when
 * createSamples is called. Until that call the sample list is empty, so getSample returns null.
 * Lookups scan the list for a matching type. Recipe requests go to RecipesManager, unless
 * GameRules.cheatSmallPrice is set, in which case a single RecipeCheatPrice is returned for every
 * type. getPlanetTypeName turns a type number into its label string and gives "Error" for unknown
 * numbers.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeCheatPrice;

public class SampleManager {

    ArrayList<Planet> samples;
    GameController gameController;
    public RecipesManager recipesManager;
    private final RecipeCheatPrice cheatPrice;
    /**
     * Sample types in creation order: 45 entries from 0 to 45. Type 15 is missing, and type 4
     * comes after 12 rather than after 3.
     */
    private int[] types;


    public SampleManager(GameController gameController) {
        this.gameController = gameController;
        samples = new ArrayList<Planet>();
        recipesManager = new RecipesManager(this);
        cheatPrice = new RecipeCheatPrice();
        createTypes();
    }


    private void createTypes() {
        types = new int[] {
                0,
                1,
                2,
                3,
                5,
                6,
                7,
                8,
                9,
                10,
                11,
                12,
                4,
                13,
                14,
                16,
                17,
                18,
                19,
                20,
                21,
                22,
                23,
                24,
                25,
                26,
                27,
                28,
                29,
                30,
                31,
                32,
                33,
                34,
                35,
                36,
                37,
                38,
                39,
                40,
                41,
                42,
                43,
                44,
                45,
        };
    }


    /**
     * Clears old samples first, so calling it again rebuilds the list instead of adding
     * duplicates. The list order matches the types array.
     */
    public void createSamples() {
        samples.clear();

        for (int i = 0; i < types.length; i++) {
            Planet planet = PlanetFactory.createPlanet(gameController, types[i]);
            samples.add(planet);
        }
    }


    /**
     * Linear scan that returns the first sample of that type. It returns null before createSamples
     * and for any type not in types, such as 15.
     */
    public Planet getSample(int planetType) {
        for (Planet sample : samples) {
            if (sample.type == planetType) return sample;
        }
        return null;
    }


    public ArrayList<Planet> getAllSamples() {
        return samples;
    }


    /**
     * The result of getSample is used without a null check, so this needs createSamples to have
     * run and the type to be in types.
     */
    public boolean hasDescription(int type) {
        Planet sample = getSample(type);
        return sample.getDescriptionKey() != null;
    }


    /**
     * The cheat flag is read on every call, so switching it takes effect at once for every type.
     */
    public Recipe getRecipe(int type) {
        if (GameRules.cheatSmallPrice) return cheatPrice;
        return recipesManager.getRecipe(type);
    }


    public void defaultValues() {
        recipesManager.defaultValues();
    }


    /**
     * Link recipes are not affected by the cheat-price override and always come from
     * RecipesManager.
     */
    public Recipe getLinkRecipe(int level) {
        return recipesManager.getLinkRecipe(level);
    }


    public int[] getTypes() {
        return types;
    }


    /**
     * Mapping from type number to label, covering 0 to 45 including 15. Any other value falls to
     * the default "Error".
     */
    public static String getPlanetTypeName(int type) {
        switch(type) {
            default: return "Error";
            case 0: return "PlanetType.PLATFORM";
            case 1: return "PlanetType.FACTORY";
            case 2: return "PlanetType.DEPOSIT";
            case 3: return "PlanetType.MINE";
            case 4: return "PlanetType.INVISIBLE";
            case 5: return "PlanetType.FARM";
            case 6: return "PlanetType.MEATGRINDER";
            case 7: return "PlanetType.HOME";
            case 8: return "PlanetType.STORAGE";
            case 9: return "PlanetType.LAB";
            case 10: return "PlanetType.TURRET";
            case 11: return "PlanetType.ALTAR";
            case 12: return "PlanetType.MONUMENT";
            case 13: return "PlanetType.PALACE";
            case 14: return "PlanetType.OBSTACLE";
            case 15: return "PlanetType.LINK";
            case 16: return "PlanetType.LASER";
            case 17: return "PlanetType.POWER_STATION";
            case 18: return "PlanetType.ENEMY_SPAWNER";
            case 19: return "PlanetType.WINDMILL";
            case 20: return "PlanetType.AMMUNITION";
            case 21: return "PlanetType.BIOREACTOR";
            case 22: return "PlanetType.ENEMY_MACHINE_GUN";
            case 23: return "PlanetType.ENEMY_PLATFORM";
            case 24: return "PlanetType.AIRPORT";
            case 25: return "PlanetType.BOMB_WORKSHOP";
            case 26: return "PlanetType.LIMITER";
            case 27: return "PlanetType.CARGO_STATION";
            case 28: return "PlanetType.DRONE_ASSEMBLER";
            case 29: return "PlanetType.SMELTERY";
            case 30: return "PlanetType.GARBAGE_FACTORY";
            case 31: return "PlanetType.FRIEND_PLATFORM";
            case 32: return "PlanetType.FRIEND_FACTORY";
            case 33: return "PlanetType.FRIEND_WORKSHOP";
            case 34: return "PlanetType.FRIEND_TURRET";
            case 35: return "PlanetType.BIOBAIT";
            case 36: return "PlanetType.MOTIVATOR";
            case 37: return "PlanetType.SCIENCE_CENTER";
            case 38: return "PlanetType.PACIFIER";
            case 39: return "PlanetType.ENEMY_LASER";
            case 40: return "PlanetType.TRANSMITTER";
            case 41: return "PlanetType.SOFTENER";
            case 42: return "PlanetType.EATERY";
            case 43: return "PlanetType.COTTAGE";
            case 44: return "PlanetType.MINTING_FACTORY";
            case 45: return "PlanetType.DEPROBLEMATOR";
        }
    }



}
