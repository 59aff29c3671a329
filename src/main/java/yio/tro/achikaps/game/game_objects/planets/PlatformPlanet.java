/*
 * A built platform planet whose size and range scale with screen width: radius 3% and build range
 * 35%, so a 1000-wide screen gives radius 30 and range 350. It can parent others, take links and
 * be deleted; once built, it makes each adjoining link recompute its view length.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.Bullet;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipePlatformPlanet;
import yio.tro.achikaps.stuff.GraphicsYio;

public class PlatformPlanet extends Planet{

    public PlatformPlanet(GameController gameController) {
        super(gameController);
    }


    @Override
    protected void initType() {
        type = PlanetType.PLATFORM;
    }


    @Override
    public void onBuilt() {
        for (Link adjoinedLink : adjoinedLinks) {
            adjoinedLink.updateViewLength();
        }
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 4f;
    }


    @Override
    public String getNameKey() {
        return "platform";
    }


    @Override
    public boolean canBeParent() {
        return true;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean hasAngle() {
        return false;
    }


    @Override
    public boolean canBeConnectedWithLink() {
        return true;
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.35f * GraphicsYio.width;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipePlatformPlanet();
    }


    /**
     * With blessingArmor set the hit returns before Planet's handling runs, so the bullet has no
     * effect on the platform.
     */
    @Override
    public void onBulletHit(Bullet bullet) {
        if (GameRules.blessingArmor) return;
        super.onBulletHit(bullet);
    }
}
