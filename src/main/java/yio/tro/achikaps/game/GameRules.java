/*
 * Holds the game-wide rule settings in static fields, so every instance of this class reads and
 * writes the same shared state. initialize() must run first: it creates the recipe lists, which
 * defaultValues() then clears and refills while resetting flags and timings. loadFrom/saveTo copy
 * a subset of the fields to and from a string tree node under fixed keys. encode/decode copy a
 * smaller subset through a flat "key value," string. Neither path stores recipes, which come only
 * from the defaults or setRecipeWithArray.
 */
package yio.tro.achikaps.game;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * The instance methods only touch static fields, so it makes no difference which instance is used,
 * and updateReferences has nothing to relink.
 */
public class GameRules implements SavableYio, RestorableYio, EncodeableYio{


    /**
     * Wave timing, stored under the keys min_wave_count, max_wave_count and wave_delta and encoded
     * as min_wd, max_wd and wd; defaults are 18000, 7200 and 1200.
     */
    public static int maxWaveDelay;
    public static int minWaveDelay;
    public static int waveDelta;

    public static int palaceMaxDelay;
    public static int palaceMinDelay;
    public static int palaceDelta;
    /**
     * Defaults to 36 * 300 = 10800; stored as palace_first_count and encoded as pfc.
     */
    public static int palaceFirstCount;

    /**
     * Persisted under the key wave_timer_is_moving and encoded as enem, not under a name matching
     * the field.
     */
    public static boolean enemiesEnabled;
    public static boolean repeatAutoBalance;
    public static boolean richDeposits;
    public static boolean plansDestroyable;
    public static boolean electricityEnabled;
    public static boolean ammunitionEnabled;
    public static boolean palaceUnbuildable;
    /**
     * Stored under the key bones; the saved value is the disabled flag itself, not its inverse.
     */
    public static boolean bonesDisabled;
    public static boolean enemyBaseEnabled;
    public static boolean bombingEnabled;
    public static boolean sandboxTasks;
    public static boolean dronesEnabled;
    public static boolean mosquitoesEnabled;
    /**
     * Carried only by encode/decode; saveTo and loadFrom leave it out.
     */
    public static boolean completionTag;
    /**
     * Reset by defaultValues, but neither saveTo nor encode writes these three.
     */
    public static boolean motivatorEnabled;
    public static boolean pacifierEnabled;
    public static boolean mintingFactoryEnabled;
    public static boolean deproblematorDisabled;
    public static boolean userLevelMode;
    public static boolean eateryEnabled;
    public static boolean cottageEnabled;
    public static int difficulty;

    /**
     * Each recipe is a list of integers created once in initialize(); defaultValues() and
     * setRecipeWithArray() refill the same list objects in place, so a reference taken earlier
     * keeps seeing the current contents.
     */
    public static ArrayList<Integer> turretAmmoRecipe;
    public static ArrayList<Integer> laserAmmoRecipe;
    public static ArrayList<Integer> airportAmmoRecipe;
    public static ArrayList<Integer> csRequestRecipe;
    public static ArrayList<Integer> motiveProductionRecipe;
    public static ArrayList<Integer> motiveCarryRecipe;
    public static ArrayList<Integer> motiveDefenseRecipe;
    public static ArrayList<Integer> pacifyRecipe;

    public static boolean blessingFountain;
    public static boolean blessingFreedom;
    public static boolean blessingArmor;

    /**
     * defaultValues, loadFrom and saveTo never touch these, so they survive resets with whatever
     * value was last assigned.
     */
    public static boolean cheatsEnabled;
    public static boolean cheatAutoBalance;
    public static boolean cheatUnlockLevels;
    public static boolean cheatSmallPrice;

    public static int firstWaveNumber;
    /**
     * Defaults to -1 and is saved and loaded, but it is not part of encode/decode.
     */
    public static int lastWaveNumber;
    /**
     * defaultValues does not reset this; it changes only through loadFrom or direct assignment.
     */
    public static int startingResources;

    /**
     * Defaults to "-" and is replaced by the raw string stored under loaded_slot_key.
     */
    public static String loadedSlotKey;

    /**
     * Defaults to the current GraphicsYio.width; loadFrom falls back to that width when the stored
     * value is 0.
     */
    public static float scaleWidth;

    /**
     * Reset by defaultValues but not persisted, so after a load they keep their prior values.
     */
    public static boolean garbageFactoryEnabled;
    public static boolean transmitterEnabled;

    public static boolean gridEnabled;

    /**
     * Each create method clears the list before adding, so calling defaultValues repeatedly does
     * not make recipes grow.
     */
    private static void createPacifyRecipe() {
        pacifyRecipe.clear();
        pacifyRecipe.add(15);
    }


    private static void createMotiveDefenseRecipe() {
        motiveDefenseRecipe.clear();
        motiveDefenseRecipe.add(13);
    }


    private static void createMotiveCarryRecipe() {
        motiveCarryRecipe.clear();
        motiveCarryRecipe.add(9);
    }


    private static void createMotiveProductionRecipe() {
        motiveProductionRecipe.clear();
        motiveProductionRecipe.add(5);
    }

    private static void createCsRequestRecipe() {
        csRequestRecipe.clear();
        csRequestRecipe.add(12);
    }

    /**
     * Yields [10, 10, 10]: the same entry three times.
     */
    private static void createAirportAmmoRecipe() {
        airportAmmoRecipe.clear();
        for (int i = 0; i < 3; i++) {
            airportAmmoRecipe.add(10);
        }
    }

    /**
     * Yields [7, 7].
     */
    private static void createLaserAmmoRecipe() {
        laserAmmoRecipe.clear();
        for (int i = 0; i < 2; i++) {
            laserAmmoRecipe.add(7);
        }
    }

    /**
     * Yields [8, 8, 8].
     */
    private static void createTurretAmmoRecipe() {
        turretAmmoRecipe.clear();
        for (int i = 0; i < 3; i++) {
            turretAmmoRecipe.add(8);
        }
    }


    /**
     * Must precede any call to defaultValues, because the create methods call clear() on these
     * lists and fail while they are null. Calling it again swaps in new list objects, so earlier
     * references become stale.
     */
    static void initialize() {
        turretAmmoRecipe = new ArrayList<>();
        laserAmmoRecipe = new ArrayList<>();
        airportAmmoRecipe = new ArrayList<>();
        csRequestRecipe = new ArrayList<>();
        motiveProductionRecipe = new ArrayList<>();
        motiveCarryRecipe = new ArrayList<>();
        motiveDefenseRecipe = new ArrayList<>();
        pacifyRecipe = new ArrayList<>();

        defaultValues();
    }


    /**
     * Leaves the cheat flags and startingResources as they were.
     */
    static void defaultValues() {
        firstWaveNumber = 0;
        enemiesEnabled = true;
        repeatAutoBalance = false;
        richDeposits = false;
        plansDestroyable = true;
        electricityEnabled = false;
        ammunitionEnabled = true;
        palaceUnbuildable = false;
        bonesDisabled = false;
        enemyBaseEnabled = false;
        bombingEnabled = true;
        sandboxTasks = false;
        dronesEnabled = true;
        mosquitoesEnabled = true;
        completionTag = false;
        motivatorEnabled = false;
        pacifierEnabled = false;
        mintingFactoryEnabled = false;
        deproblematorDisabled = true;
        userLevelMode = false;

        difficulty = 0;

        lastWaveNumber = -1;

        loadedSlotKey = "-";

        // Captures the width at the moment of the call, so it depends on GraphicsYio already being
        // set up.
        scaleWidth = GraphicsYio.width;

        garbageFactoryEnabled = false;
        transmitterEnabled = false;

        gridEnabled = false;

        blessingArmor = false;
        blessingFountain = false;
        blessingFreedom = false;

        eateryEnabled = true;
        cottageEnabled = true;

        maxWaveDelay = 18000;
        minWaveDelay = 7200;
        waveDelta = 1200;
        palaceMaxDelay = 3600;
        palaceMinDelay = 1800;
        palaceDelta = 300;
        palaceFirstCount = 36 * 300;

        createTurretAmmoRecipe();
        createLaserAmmoRecipe();
        createAirportAmmoRecipe();
        createCsRequestRecipe();
        createMotiveProductionRecipe();
        createMotiveCarryRecipe();
        createMotiveDefenseRecipe();
        createPacifyRecipe();
    }


    /**
     * Replaces the recipe's contents in place, so {8, 8} gives [8, 8] and an empty array leaves
     * the recipe empty.
     */
    public static void setRecipeWithArray(ArrayList<Integer> recipe, int[] array) {
        recipe.clear();
        for (int i = 0; i < array.length; i++) {
            recipe.add(array[i]);
        }
    }


    /**
     * Reads by name the keys that saveTo writes, so their order in the node does not matter.
     * rich_deposits is the only child checked for absence; when it is missing, richDeposits keeps
     * its previous value. Fields that saveTo does not write stay unchanged.
     */
    @Override
    public void loadFrom(NodeYio<String, String> node) {
        enemiesEnabled = node.getChild("wave_timer_is_moving").getBooleanValue();
        repeatAutoBalance = node.getChild("repeat_auto_balance").getBooleanValue();
        minWaveDelay = node.getChild("min_wave_count").getIntValue();
        maxWaveDelay = node.getChild("max_wave_count").getIntValue();
        waveDelta = node.getChild("wave_delta").getIntValue();
        palaceMinDelay = node.getChild("palace_min").getIntValue();
        palaceMaxDelay = node.getChild("palace_max").getIntValue();
        palaceDelta = node.getChild("palace_delta").getIntValue();
        palaceFirstCount = node.getChild("palace_first_count").getIntValue();
        lastWaveNumber = node.getChild("last_wave_number").getIntValue();
        firstWaveNumber = node.getChild("first_wave_number").getIntValue();
        electricityEnabled = node.getChild("electricity").getBooleanValue();
        ammunitionEnabled = node.getChild("ammunition").getBooleanValue();
        palaceUnbuildable = node.getChild("palace_unbuildable").getBooleanValue();
        bonesDisabled = node.getChild("bones").getBooleanValue();
        enemyBaseEnabled = node.getChild("enemy_base").getBooleanValue();
        bombingEnabled = node.getChild("bombing_enabled").getBooleanValue();
        sandboxTasks = node.getChild("sandbox_tasks").getBooleanValue();
        dronesEnabled = node.getChild("drones_enabled").getBooleanValue();
        mosquitoesEnabled = node.getChild("mosquitoes").getBooleanValue();
        blessingFountain = node.getChild("blessing_fountain").getBooleanValue();
        blessingFreedom = node.getChild("blessing_freedom").getBooleanValue();
        blessingArmor = node.getChild("blessing_armor").getBooleanValue();
        eateryEnabled = node.getChild("eatery_enabled").getBooleanValue();
        cottageEnabled = node.getChild("cottage_enabled").getBooleanValue();
        deproblematorDisabled = node.getChild("deproblemator_disabled").getBooleanValue();
        userLevelMode = node.getChild("user_level_mode").getBooleanValue();

        scaleWidth = node.getChild("scale_width").getFloatValue();
        // A stored 0 means no width was recorded, so the current screen width is used instead.
        if (scaleWidth == 0) {
            scaleWidth = GraphicsYio.width;
        }

        NodeYio<String, String> child = node.getChild("rich_deposits");
        if (child != null) richDeposits = child.getBooleanValue();

        difficulty = node.getChild("difficulty").getIntValue();
        startingResources = node.getChild("resources").getIntValue();
        loadedSlotKey = node.getChild("loaded_slot_key").getValue();
    }


    /**
     * Writes every key that loadFrom reads; the order here need not match loadFrom because lookup
     * is by name.
     */
    @Override
    public void saveTo(NodeYio<String, String> node) {
        node.addChild("wave_timer_is_moving", enemiesEnabled);
        node.addChild("repeat_auto_balance", repeatAutoBalance);
        node.addChild("min_wave_count", minWaveDelay);
        node.addChild("max_wave_count", maxWaveDelay);
        node.addChild("wave_delta", waveDelta);
        node.addChild("palace_min", palaceMinDelay);
        node.addChild("palace_max", palaceMaxDelay);
        node.addChild("palace_delta", palaceDelta);
        node.addChild("palace_first_count", palaceFirstCount);
        node.addChild("last_wave_number", lastWaveNumber);
        node.addChild("rich_deposits", richDeposits);
        node.addChild("difficulty", difficulty);
        node.addChild("resources", startingResources);
        node.addChild("loaded_slot_key", loadedSlotKey);
        node.addChild("first_wave_number", firstWaveNumber);
        node.addChild("electricity", electricityEnabled);
        node.addChild("scale_width", scaleWidth);
        node.addChild("ammunition", ammunitionEnabled);
        node.addChild("palace_unbuildable", palaceUnbuildable);
        node.addChild("bones", bonesDisabled);
        node.addChild("enemy_base", enemyBaseEnabled);
        node.addChild("bombing_enabled", bombingEnabled);
        node.addChild("sandbox_tasks", sandboxTasks);
        node.addChild("drones_enabled", dronesEnabled);
        node.addChild("mosquitoes", mosquitoesEnabled);
        node.addChild("blessing_fountain", blessingFountain);
        node.addChild("blessing_freedom", blessingFreedom);
        node.addChild("blessing_armor", blessingArmor);
        node.addChild("eatery_enabled", eateryEnabled);
        node.addChild("cottage_enabled", cottageEnabled);
        node.addChild("deproblemator_disabled", deproblematorDisabled);
        node.addChild("user_level_mode", userLevelMode);
    }


    @Override
    public void updateReferences() {

    }


    /**
     * Builds "key value," pairs, for example "elec false,enem true,fwn 0,wd 1200,...". The string
     * ends with a comma, which String.split drops, so decode sees exactly the eleven pairs.
     */
    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();

        addPairCode(builder, "elec", electricityEnabled);
        addPairCode(builder, "enem", enemiesEnabled);
        addPairCode(builder, "fwn", firstWaveNumber);
        addPairCode(builder, "wd", waveDelta);
        addPairCode(builder, "min_wd", minWaveDelay);
        addPairCode(builder, "max_wd", maxWaveDelay);
        addPairCode(builder, "pfc", palaceFirstCount);
        addPairCode(builder, "pd", palaceDelta);
        addPairCode(builder, "min_pd", palaceMinDelay);
        addPairCode(builder, "max_pd", palaceMaxDelay);
        addPairCode(builder, "compl", completionTag);

        return builder.toString();
    }


    /**
     * StringBuilder.append(Object) writes booleans as true or false and integers in decimal, which
     * is the form the parsers below expect.
     */
    private void addPairCode(StringBuilder builder, String key, Object value) {
        builder.append(key);
        builder.append(" ");
        builder.append(value);
        builder.append(",");
    }


    /**
     * Each key is looked up by name, so the order of pairs in the code does not matter. Fields
     * outside these eleven are left untouched.
     */
    @Override
    public void decode(String code) {
        String[] split = code.split(",");

        electricityEnabled = getBooleanFromCode(getPairCode(split, "elec"));
        enemiesEnabled = getBooleanFromCode(getPairCode(split, "enem"));
        firstWaveNumber = getIntFromCode(getPairCode(split, "fwn"));
        waveDelta = getIntFromCode(getPairCode(split, "wd"));
        minWaveDelay = getIntFromCode(getPairCode(split, "min_wd"));
        maxWaveDelay = getIntFromCode(getPairCode(split, "max_wd"));
        palaceFirstCount = getIntFromCode(getPairCode(split, "pfc"));
        palaceDelta = getIntFromCode(getPairCode(split, "pd"));
        palaceMinDelay = getIntFromCode(getPairCode(split, "min_pd"));
        palaceMaxDelay = getIntFromCode(getPairCode(split, "max_pd"));
        completionTag = getBooleanFromCode(getPairCode(split, "compl"));
    }


    /**
     * Keeps the text after the first space, so "elec true" gives "true". Boolean.valueOf returns
     * false for anything other than "true" in any letter case.
     */
    private boolean getBooleanFromCode(String code) {
        code = code.substring(code.indexOf(" ") + 1);
        return Boolean.valueOf(code);
    }


    /**
     * "wd 1200" becomes "1200" and then 1200; text that is not an integer makes Integer.valueOf
     * throw NumberFormatException.
     */
    private int getIntFromCode(String code) {
        code = code.substring(code.indexOf(" ") + 1);
        return Integer.valueOf(code);
    }


    /**
     * Compares the whole text before the first space with the key, so "wd" does not match "min_wd
     * 7200", and the first matching entry wins. Each entry must contain a space, otherwise
     * substring(0, -1) throws.
     */
    private String getPairCode(String[] split, String key) {
        for (String code : split) {
            if (code.substring(0, code.indexOf(" ")).equals(key)) return code;
        }
        return "";
    }
}
