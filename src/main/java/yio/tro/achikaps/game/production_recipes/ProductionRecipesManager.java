/*
 * Holds the production recipes for the current game and persists their inputs. defaultValues()
 * rebuilds one pooled item per recipe type in items. Lookups then find the first item of a type,
 * and decode() overwrites only the input lists of items that already exist. That means
 * defaultValues() must run before loading a save, and saved data carries inputs but never result
 * minerals.
 */
package yio.tro.achikaps.game.production_recipes;

import java.util.ArrayList;

import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.IGameplayManager;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class ProductionRecipesManager implements IGameplayManager, EncodeableYio, SavableYio, RestorableYio {

    GameController gameController;
    /**
     * Also the external list given to the pool, so objects obtained from the pool are the entries
     * that getItem searches.
     */
    ArrayList<PrmItem> items;
    ObjectPoolYio<PrmItem> poolItems;


    public ProductionRecipesManager(GameController gameController) {
        this.gameController = gameController;
        items = new ArrayList<>();
        initPools();
    }


    private void initPools() {
        poolItems = new ObjectPoolYio<PrmItem>(items) {
            @Override
            public PrmItem makeNewObject() {
                return new PrmItem();
            }
        };
    }


    @Override
    public void defaultValues() {
        createDefaultRecipes();
    }


    /**
     * The list is cleared first, so calling defaultValues() again yields exactly one item per type
     * instead of stacked duplicates.
     */
    private void createDefaultRecipes() {
        poolItems.clearExternalList();

        // Reads as: meatgrinder turns inputs 3, 3 and 1 into mineral 4. The other recipes below
        // follow the same pattern.
        poolItems.getFreshObject().setType(ProductionRecipeType.meatgrinder).setResultMineralType(4)
                .addInput(3)
                .addInput(3)
                .addInput(1);

        poolItems.getFreshObject().setType(ProductionRecipeType.lab).setResultMineralType(5)
                .addInput(0)
                .addInput(4)
                .addInput(3);

        poolItems.getFreshObject().setType(ProductionRecipeType.home).setResultMineralType(6)
                .addInput(0)
                .addInput(0)
                .addInput(0)
                .addInput(0)
                .addInput(4);

        poolItems.getFreshObject().setType(ProductionRecipeType.bomb_workshop).setResultMineralType(10)
                .addInput(8)
                .addInput(7)
                .addInput(5);

        poolItems.getFreshObject().setType(ProductionRecipeType.drone_assembler).setResultMineralType(12)
                .addInput(1)
                .addInput(7)
                .addInput(13)
                .addInput(13);

        poolItems.getFreshObject().setType(ProductionRecipeType.smeltery).setResultMineralType(13)
                .addInput(1)
                .addInput(1)
                .addInput(1)
                .addInput(5);

        poolItems.getFreshObject().setType(ProductionRecipeType.garbage_factory).setResultMineralType(1)
                .addInput(2)
                .addInput(0)
                .addInput(0);

        poolItems.getFreshObject().setType(ProductionRecipeType.softener).setResultMineralType(5)
                .addInput(16);

        poolItems.getFreshObject().setType(ProductionRecipeType.eatery).setResultMineralType(17)
                .addInput(4)
                .addInput(4)
                .addInput(1);

        poolItems.getFreshObject().setType(ProductionRecipeType.cottage).setResultMineralType(6)
                .addInput(17)
                .addInput(17)
                .addInput(17)
                .addInput(13)
                .addInput(13);

        poolItems.getFreshObject().setType(ProductionRecipeType.minting_factory).setResultMineralType(18)
                .addInput(1)
                .addInput(1)
                .addInput(0)
                .addInput(13);
    }


    /**
     * Returns the item's live input list. For a type with no item, getItem returns null and this
     * throws NullPointerException.
     */
    public ArrayList<Integer> getComposition(ProductionRecipeType type) {
        return getItem(type).inputList;
    }


    /**
     * Maps a result mineral to one of four recipes: 4, 5, 6 and 10. Any other value returns null.
     * Example with defaults: 5 returns the lab inputs [0, 4, 3], not softener's, even though
     * softener also yields 5.
     */
    public ArrayList<Integer> getLegacyComposition(int mineralType) {
        switch (mineralType) {
            default:
                return null;
            case 4:
                return getComposition(ProductionRecipeType.meatgrinder);
            case 5:
                return getComposition(ProductionRecipeType.lab);
            case 6:
                return getComposition(ProductionRecipeType.home);
            case 10:
                return getComposition(ProductionRecipeType.bomb_workshop);
        }
    }


    /**
     * Linear search; when several items share a type, the first one wins.
     */
    public PrmItem getItem(ProductionRecipeType type) {
        for (PrmItem item : items) {
            if (item.type != type) continue;
            return item;
        }

        return null;
    }


    /**
     * Every item is followed by a comma; with defaults the result starts "meatgrinder 3 3 1,lab 0
     * 4 3," and ends with a trailing comma.
     */
    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();
        for (PrmItem item : items) {
            builder.append(item.encode());
            builder.append(",");
        }
        return builder.toString();
    }


    @Override
    public void decode(String code) {
        // A null code or one shorter than 3 characters leaves the current recipes untouched.
        if (code == null) return;
        if (code.length() < 3) return;
        // String.split drops trailing empty strings, so the trailing comma from encode() yields no
        // empty part.
        String[] parts = code.split(",");
        for (String part : parts) {
            String[] pieces = part.split(" ");

            // valueOf throws IllegalArgumentException for an unknown name. A type with no item
            // makes clearInput throw NullPointerException, so items must already exist.
            PrmItem item = getItem(ProductionRecipeType.valueOf(pieces[0]));
            // Existing inputs are replaced, not appended. Types missing from the code keep their
            // current inputs, and the result mineral type is never changed here.
            item.clearInput();

            for (int i = 1; i < pieces.length; i++) {
                // A non-numeric piece throws NumberFormatException; by then earlier parts have
                // already been applied.
                item.addInput(Integer.valueOf(pieces[i]));
            }
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        // Reads the same "code" child that saveTo writes.
        String code = node.getChild("code").getValue();
        decode(code);
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        node.addChild("code", encode());
    }


    @Override
    public void moveActually() {
        System.out.println("ProductionRecipesManager.moveActually: shouldn't be called");
    }


    @Override
    public void moveVisually() {
        System.out.println("ProductionRecipesManager.moveVisually: shouldn't be called");
    }


    @Override
    public void onEndCreation() {

    }


    @Override
    public void updateReferences() {

    }
}
