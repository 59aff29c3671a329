/*
 * Runs a powered planet that makes one mineral of type 8 on each repeatProduce action while it has
 * room to store it. Nothing is produced in editor mode. The planet turns to face along its first
 * link.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeAmmunition;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class Ammunition extends ElectricPlanet{

    RepeatYio<Ammunition> repeatProduce = new RepeatYio<Ammunition>(this, 120) {
        @Override
        public void performAction() {
            parent.produceAmmo();
        }
    };
    public static final float REACH_RADIUS = 0.9f * GraphicsYio.width;


    public Ammunition(GameController gameController) {
        super(gameController);
    }


    private void produceAmmo() {
        // No mineral is made when storage is full, so output stops until some minerals are taken
        // away.
        if (!canFitMoreMinerals()) return;
        // Production stops completely in the editor.
        if (gameController.gameMode == GameMode.EDITOR) return;
        MineralFactory.createMineral(gameController, 8, this);
        // The slow effect plays only when a mineral was actually made.
        startSlowEffect();
    }


    @Override
    public void move() {
        super.move();

        repeatProduce.move();
    }


    @Override
    protected void initType() {
        type = 20;
    }


    @Override
    public void addLink(Link link) {
        super.addLink(link);

        // Only the first link sets the facing; later links leave the angle as it is.
        if (adjoinedLinks.size() == 1) {
            onLinkSet();
        }
    }


    private void onLinkSet() {
        // The angle is taken from the neighbour at the other end of the first link toward this
        // planet, then turned back by a quarter turn (π/2) for drawing.
        angle = (float) adjoinedLinks.get(0).getOpposite(this).angleTo(this);
        angle -= Math.PI / 2;
    }


    @Override
    public String getNameKey() {
        return "ammunition";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_ammunition";
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public void onBuilt() {

    }


    @Override
    public Recipe getRecipe() {
        return new RecipeAmmunition();
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


}
