/*
 * A workable planet that, while active, turns each work signal into new minerals as long as it has
 * room for them. It also draws five decoration particles that orbit it. initParticles spreads the
 * particles evenly by angle at distance zero, initRadius pushes them out to 1.2 times the planet
 * radius, and moveParticles spins the particles one way and the planet the other. The remaining
 * overrides return fixed keys and flags that control building, deletion, motivation and dependence
 * on electricity.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeFactoryPlanet;
import yio.tro.achikaps.stuff.GraphicsYio;

public class FactoryPlanet extends WorkablePlanet{


    public FactoryPlanet(GameController gameController) {
        super(gameController);
    }


    @Override
    protected void initParticles() {
        super.initParticles();

        int n = 5;
        // With five particles the step is 2π/5 ≈ 1.257 rad, giving angles 0, 1.257, 2.513, 3.770
        // and 5.027.
        double da = 2 * Math.PI / n;
        double x = 0;
        for (int i = 0; i < n; i++) {
            DecorationParticle decorationParticle = new DecorationParticle(this);
            // Polar x is the distance and y the angle; distance stays 0 until initRadius sets it.
            decorationParticle.polarPosition.set(0, x);
            decorationParticle.setRadius(GraphicsYio.width * 0.005);
            Yio.addToEndByIterator(particles, decorationParticle);
            x += da;
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();
        for (DecorationParticle particle : particles) {
            // Every particle currently in the list gets the same orbit distance, e.g. radius 10
            // gives 12.
            particle.polarPosition.x = radius * 1.2f;
        }
    }


    private void tryToSpawnMineral() {
        // Room is checked only once per signal, so a single signal can still create up to four
        // minerals: two from produce with the upgrade, plus two chance bonuses.
        if (!canFitMoreMinerals()) return;
        produce();
        // With the upgrade flag set, produce runs twice per signal.
        if (gameController.upgradesManager.uPearls) produce();
        startSlowEffect();
    }


    private void produce() {
        MineralFactory.createMineral(gameController, 0, this);
        // Each produce call has a 30% chance of an extra type-2 mineral on top of the guaranteed
        // type-0 one.
        if (YioGdxGame.random.nextDouble() < 0.3) {
            MineralFactory.createMineral(gameController, 2, this);
        }
    }


    @Override
    protected void moveParticles() {
        // The planet angle decreases while particle angles increase, so they turn in opposite
        // directions, both scaled by game speed.
        angle -= 0.005 * getGameSpeed();
        for (DecorationParticle particle : particles) {
            particle.polarPosition.y += getGameSpeed() * 0.01;
            particle.move();
        }
    }


    @Override
    protected void initType() {
        type = 1;
    }


    @Override
    public void onBuilt() {
        super.onBuilt();
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // Inactive planets ignore work signals completely.
        if (!active) return;
        tryToSpawnMineral();
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public boolean hasAngle() {
        return true;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_factory";
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderFactoryDecoration;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeFactoryPlanet();
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public boolean canBeMotivated() {
        return true;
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
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public String getNameKey() {
        return "factory";
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }
}
