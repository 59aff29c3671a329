/*
 * Holds build recipes for planets and for the two link kinds. Planet recipes are created lazily
 * from sample planets and cached by planet type. The currently selected recipe receives the
 * request-editing calls, which return 0 or do nothing while none is selected. Recipes persist as
 * one comma-separated string of "key type data" entries, written by encode and read by decode;
 * saveTo and loadFrom wrap that string in a "recipes" node. The price cheat swaps in one shared
 * recipe for all cached planets and the normal recipe for every link type.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.HashMap;
import java.util.Map;

import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeCheatPrice;
import yio.tro.achikaps.game.recipes.RecipeFastLink;
import yio.tro.achikaps.game.recipes.RecipeLink;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.RequestsHolderYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class RecipesManager implements SavableYio, RestorableYio, RequestsHolderYio, EncodeableYio {

    /**
     * Keyed by planet type; it holds only types requested through getRecipe or decode.
     */
    HashMap<Integer, Recipe> recipesPlanets;
    Recipe recipeLinkNormal;
    Recipe recipeLinkFast;
    Recipe currentSelectedRecipe;
    /**
     * Supplies a sample planet per type, whose getRecipe provides the recipe on first lookup.
     */
    private final SampleManager sampleManager;


    public RecipesManager(SampleManager sampleManager) {
        this.sampleManager = sampleManager;
        recipesPlanets = new HashMap<>();
        recipeLinkNormal = new RecipeLink();
        recipeLinkFast = new RecipeFastLink();
        currentSelectedRecipe = null;
    }


    public Recipe getRecipe(int planetType) {
        if (recipesPlanets.containsKey(planetType)) {
            return recipesPlanets.get(planetType);
        }

        // On a miss the sample's recipe is stored, so later calls return the same object and edits
        // to it persist.
        Recipe newRecipe = sampleManager.getSample(planetType).getRecipe();
        recipesPlanets.put(planetType, newRecipe);
        return newRecipe;
    }


    /**
     * Every cached type is pointed at one shared cheat recipe. Types first requested after this
     * still get their normal recipe from the sample.
     */
    public void activateSmallPriceCheat() {
        RecipeCheatPrice cheatPrice = new RecipeCheatPrice();

        for (Map.Entry<Integer, Recipe> entry : recipesPlanets.entrySet()) {
            recipesPlanets.put(entry.getKey(), cheatPrice);
        }
    }


    public void defaultValues() {
        // Only cached recipes are reset; with the cheat active, the shared instance is reset once
        // for each type it replaced.
        for (Recipe recipe : recipesPlanets.values()) {
            recipe.defaultValues();
        }

        recipeLinkNormal.defaultValues();
        recipeLinkFast.defaultValues();
    }


    @Override
    public int getRequestByType(int type) {
        if (currentSelectedRecipe == null) return 0;
        return currentSelectedRecipe.getRequest(type);
    }


    @Override
    public void setRequestByType(int type, int value) {
        if (currentSelectedRecipe == null) return;
        currentSelectedRecipe.setRequest(type, value);
    }


    @Override
    public int[] getAcceptedMineralTypes() {
        return MineralType.normalMineralTypes;
    }


    @Override
    public void clearRequests() {
        if (currentSelectedRecipe == null) return;
        currentSelectedRecipe.clear();
    }


    public void setCurrentSelectedRecipe(Recipe currentSelectedRecipe) {
        this.currentSelectedRecipe = currentSelectedRecipe;
    }


    public Recipe getCurrentSelectedRecipe() {
        return currentSelectedRecipe;
    }


    public Recipe getLinkRecipe(int linkType) {
        // While the cheat is on, every link type uses the normal link recipe.
        if (GameRules.cheatSmallPrice) return recipeLinkNormal;

        switch (linkType) {
            // An unknown type prints a message and falls through to case 0, returning the normal
            // link recipe.
            default:
                System.out.println("Problem in RecipesManager.getLinkRecipe()");
            case 0:
                return recipeLinkNormal;
            case 1:
                return recipeLinkFast;
        }
    }


    @Override
    public String encode() {
        StringBuilder stringBuilder = new StringBuilder();

        // Links always come first as "l 0" and "l 1", e.g. "l 0 <data>,l 1 <data>,p 17 <data>,".
        // The trailing comma is dropped by String.split on decode, and planet entries follow in
        // HashMap order, which decode does not rely on.
        stringBuilder.append(getRecipeCode("l", 0, recipeLinkNormal));
        stringBuilder.append(",");
        stringBuilder.append(getRecipeCode("l", 1, recipeLinkFast));
        stringBuilder.append(",");

        for (Map.Entry<Integer, Recipe> entry : recipesPlanets.entrySet()) {
            stringBuilder.append(getRecipeCode("p", entry.getKey(), entry.getValue()));
            stringBuilder.append(",");
        }

        return stringBuilder.toString();
    }


    /**
     * Joins key, type and the recipe's own encoding with single spaces, e.g. "p 17 " followed by
     * the data.
     */
    private String getRecipeCode(String objectKey, int objectType, Recipe recipe) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(objectKey);
        stringBuilder.append(" ");
        stringBuilder.append(objectType);
        stringBuilder.append(" ");
        stringBuilder.append(recipe.encode());
        return stringBuilder.toString();
    }


    @Override
    public void decode(String sourceString) {
        // Only the third space-separated token is read as data, so a recipe's encoding must
        // contain no spaces or commas to round-trip.
        String[] recipeCodes = sourceString.split(",");

        for (String recipeCode : recipeCodes) {
            String[] split = recipeCode.split(" ");

            String objectKey = split[0];
            int objectType = Integer.valueOf(split[1]);
            String encodedRecipeData = split[2];

            if (objectKey.equals("l")) { // links
                // Link types other than 0 and 1 are ignored.
                switch (objectType) {
                    case 0:
                        recipeLinkNormal.decode(encodedRecipeData);
                        break;
                    case 1:
                        recipeLinkFast.decode(encodedRecipeData);
                        break;
                }
            }

            if (objectKey.equals("p")) { // planets
                // Goes through getRecipe, so a type not yet cached is first created from its
                // sample and then overwritten with the saved values.
                getRecipe(objectType).decode(encodedRecipeData);
            }
        }
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        parent.addChild("recipes", encode());
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        NodeYio<String, String> recipesData = parent.getChild("recipes");

        String sourceString = recipesData.getValue();

        // A missing value or the literal text "null" leaves the current recipes unchanged.
        if (sourceString == null) return;
        if (sourceString.equals("null")) return;

        decode(sourceString);
    }


    @Override
    public int getMineralLimit() {
        // Mineral limit reported to the request editor.
        return 8;
    }


}
