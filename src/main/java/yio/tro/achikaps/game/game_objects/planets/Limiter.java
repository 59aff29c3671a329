/*
 * Rotates slowly and, in the editor, hands itself to the limiter panel when clicked. The limit
 * radius is saved under "allow_limit" and can be read or set either in world units or as a
 * percentage.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Planet that stores a limit radius as a share of maxRadius (twice the screen width). It can only
 * be configured by clicking in the editor.
 */
public class Limiter extends Planet {


    int maxRadius;
    int limitRadius;


    public Limiter(GameController gameController) {
        super(gameController);

        // The cast truncates. The limit starts at the full maximum, which is 100%.
        maxRadius = (int) (GraphicsYio.width * 2);
        limitRadius = maxRadius;
    }


    @Override
    protected void initType() {
        type = 26;
    }


    @Override
    public void onBuilt() {
        // Only a random starting rotation is set here. moveParticles then turns the planet
        // steadily.
        angle = (float) Yio.getRandomAngle();
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();

        angle -= 0.01 * getGameSpeed();
    }


    @Override
    protected void onClicked() {
        super.onClicked();

        if (gameController.gameMode != GameMode.EDITOR) return;

        Scenes.limiterPanel.setLimiter(this);
        Scenes.limiterPanel.create();
    }


    @Override
    public void saveTo(NodeYio<String, String> nodePlanet) {
        super.saveTo(nodePlanet);
        nodePlanet.addChild("allow_limit", limitRadius);
    }


    @Override
    public void loadFrom(NodeYio<String, String> nodePlanet) {
        super.loadFrom(nodePlanet);
        // The saved value is used as is, with no clamp to maxRadius.
        limitRadius = nodePlanet.getChild("allow_limit").getIntValue();
    }


    public int getLimitRadius() {
        return limitRadius;
    }


    public void setLimitRadius(int limitRadius) {
        this.limitRadius = limitRadius;
    }


    public int getLimitPercent() {
        // With a screen width of 1000, maxRadius is 2000, so a limit of 500 gives 25.
        return (int) (100f * limitRadius / (float) maxRadius);
    }


    public void setLimitByPercent(int percent) {
        // With maxRadius 2000, 40 percent gives 800. Truncation can make a round trip through
        // getLimitPercent lose a point.
        setLimitRadius((int) (percent / 100f * maxRadius));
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
        return "desc_limiter";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 1;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.2f * GraphicsYio.width;
    }


    @Override
    public String getNameKey() {
        return "limiter";
    }


    @Override
    public Recipe getRecipe() {
        return null;
    }


    @Override
    public float getDefaultRadius() {
        return 0.02f * GraphicsYio.width;
    }

}
