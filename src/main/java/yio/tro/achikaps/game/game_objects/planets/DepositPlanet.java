/*
 * Holds a countable stock of a raw mineral on a planet that is not walkable, not deletable and
 * cannot be a parent. The stock starts at 75 and decreaseResource() lowers it one at a time.
 * resType picks the resource kind and is mapped to a mineral type whenever setResType() changes
 * it, so that setter is the way to change the kind. Both values are saved and restored, and the
 * current stock shows in the top label.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class DepositPlanet extends Planet{


    public static final int DEFAULT_DEPOSIT_RESOURCE = 75;
    public static final int RES_TYPE_METAL = 0;
    public static final int RES_TYPE_BONE = 1;
    int resourceMineralType;
    /**
     * Remaining stock; decreaseResource() stops lowering it at zero.
     */
    int resource = DEFAULT_DEPOSIT_RESOURCE;
    public int resType = RES_TYPE_METAL;


    public DepositPlanet(GameController gameController) {
        super(gameController);
        // Field initializers have already set resType to metal, so this caches the metal mineral
        // type.
        updateResourceMineralType();
    }


    @Override
    protected void initType() {
        type = 2;
    }


    @Override
    public void onBuilt() {
        // do nothing
    }


    @Override
    public boolean isWalkable() {
        return false;
    }


    @Override
    public boolean isPlayerPlanet() {
        return false;
    }


    public int getResourceMineralType() {
        return resourceMineralType;
    }


    private void updateResourceMineralType() {
        resourceMineralType = convertResTypeToMineralType(resType);
    }


    @Override
    public String getTitleForTopLabel() {
        // Name followed by the stock in parentheses, so a fresh deposit shows its name with 75.
        return getName() + " (" + getResource() + ")";
    }


    @Override
    public boolean hasBuildArea() {
        return true;
    }


    public void decreaseResource() {
        if (resource <= 0) return;
        resource--;
    }


    @Override
    public boolean isInFastDeletionPhase() {
        return false;
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        super.saveTo(parent);

        parent.addChild("resource", resource);
        parent.addChild("res_type", resType);
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        super.loadFrom(parent);

        setResource(parent.getChild("resource").getIntValue());
        // Goes through setResType() so the cached mineral type follows the loaded kind.
        setResType(parent.getChild("res_type").getIntValue());
    }


    public void setResType(int resType) {
        this.resType = resType;
        updateResourceMineralType();
    }


    public int getResType() {
        return resType;
    }


    public int getResource() {
        return resource;
    }


    public void setResource(int resource) {
        this.resource = resource;
    }


    @Override
    public void showPlanetInConsole() {
        super.showPlanetInConsole();
        System.out.println("* Type: " + resType);
        System.out.println("* Resource: " + resource);
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.2f;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    /**
     * Maps the two known kinds to their mineral types; any other value yields -1.
     */
    public static int convertResTypeToMineralType(int resType) {
        switch (resType) {
            case RES_TYPE_METAL:
                return 1;
            case RES_TYPE_BONE:
                return 9;
            default:
                return -1;
        }
    }


    @Override
    public boolean canBeDeleted() {
        return false;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_deposit";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 1f;
    }


    @Override
    public String getNameKey() {
        return "deposit";
    }


    @Override
    public Recipe getRecipe() {
        // No recipe is offered for deposits.
        return null;
    }
}
