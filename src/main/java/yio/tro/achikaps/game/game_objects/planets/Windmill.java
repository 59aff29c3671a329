/*
 * Defines a planet that periodically produces a mineral and shows a turning ring of decoration
 * particles. Each move() tick runs the inherited update and then advances repeatProduce, which
 * calls produceBattery on its own schedule. Production is skipped in the editor and when storage
 * is full. initParticles places seven particles evenly around the centre, initRadius pushes them
 * out just past the planet's edge, and moveParticles rotates them each tick in step with the game
 * speed.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.Iterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeWindmill;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class Windmill extends ElectricPlanet{


    /**
     * Timer driven only from move(); each time it fires it tries to produce one mineral.
     */
    RepeatYio<Windmill> repeatProduce = new RepeatYio<Windmill>(this,300,30) {
        @Override
        public void performAction() {
            parent.produceBattery();
        }
    };


    public Windmill(GameController gameController) {
        super(gameController);
    }


    /**
     * Seven particles at angle steps of 2π/7 (about 0.898 rad), so the ring closes evenly. Their
     * distance starts at 0 and is set by initRadius.
     */
    @Override
    protected void initParticles() {
        super.initParticles();
        int amount = 7;
        double v = Math.PI * 2 / amount;
        double alpha = 0;
        for (int i = 0; i < amount; i++) {
            DecorationParticle decorationParticle = new DecorationParticle(this);
            decorationParticle.polarPosition.set(0, alpha);
            decorationParticle.setRadius(0.01 * GraphicsYio.width);
            Yio.addToEndByIterator(particles, decorationParticle);
            alpha += v;
        }
    }


    /**
     * Leaves the planet unchanged when there is no room for another mineral or the game is in
     * editor mode. Otherwise it creates a mineral of kind 7 at this planet and starts the slow
     * effect.
     */
    private void produceBattery() {
        if (!canFitMoreMinerals()) return;
        if (gameController.gameMode == GameMode.EDITOR) return;
        MineralFactory.createMineral(gameController, 7, this);
        startSlowEffect();
    }


    @Override
    protected void initType() {
        type = 19;
    }


    @Override
    public void move() {
        super.move();
        repeatProduce.move();
    }


    /**
     * The planet angle and each particle's polar angle drop by the same 0.005 × game speed per
     * tick, so the ring turns with the body. At speed 2 that is 0.01 rad per tick.
     */
    @Override
    protected void moveParticles() {
        angle -= 0.005 * getGameSpeed();
        for (DecorationParticle particle : particles) {
            particle.polarPosition.y -= 0.005 * getGameSpeed();
            particle.move();
            // The view-angle offset is applied after particle.move() on every tick.
            particle.viewAngle -= Math.PI / 4;
        }
    }


    @Override
    public void onBuilt() {
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeWindmill();
    }


    /**
     * Scales with screen width. At a width of 1000 this gives 130, against a default radius of 30.
     */
    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getDefaultRadius() {
        return 0.03f * GraphicsYio.width;
    }


    /**
     * Particles sit 5% outside the radius. A radius of 30 puts them at 31.5.
     */
    @Override
    protected void initRadius() {
        super.initRadius();
        for (DecorationParticle particle : particles) {
            particle.polarPosition.x = radius * 1.05f;
        }
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderWindmillDecoration;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_windmill";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2f;
    }


    @Override
    public String getNameKey() {
        return "windmill";
    }
}
