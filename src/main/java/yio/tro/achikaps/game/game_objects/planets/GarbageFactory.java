/*
 * A requester planet whose requests come from the garbage_factory production recipe. While it is
 * active, a work signal with enough stored minerals consumes the requested amounts and creates one
 * type-1 mineral. Eight decoration particles each fly out from the centre to maxDistance and back.
 * Their motion is driven by a factor that alternately appears toward 1 and is destroyed toward 0,
 * and each return to the centre picks a new random angle. hasWorkToDo reports work while active if
 * there is room for minerals or enough materials to process.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeGarbageFactory;
import yio.tro.achikaps.stuff.GraphicsYio;

public class GarbageFactory extends RequesterPlanet {

    public GarbageFactory(GameController gameController) {
        super(gameController, -1);
        // The same recipe type sets the plate here and the requests in initRequestsAndTypes, so
        // the two stay consistent.
        setRecipePlate(ProductionRecipeType.garbage_factory);
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.garbage_factory);
    }


    @Override
    protected void initParticles() {
        super.initParticles();

        for (int i = 0; i < 8; i++) {
            DecorationParticle particle = new DecorationParticle(this);
            // The starting distance of 0 is overwritten on every move by factor times maxDistance.
            particle.polarPosition.set(0, Yio.getRandomAngle());
            particle.setRadius(GraphicsYio.width * 0.007);

            // A random starting factor in [0, 1) staggers the particles so they do not pulse
            // together.
            particle.factorYio.setValues(YioGdxGame.random.nextDouble(), 0);
            particle.factorYio.appear(0, 0.1);

            Yio.addToEndByIterator(particles, particle);
        }
    }


    @Override
    protected void moveParticles() {
        angle -= 0.002 * getGameSpeed();

        for (DecorationParticle particle : particles) {
            particle.polarPosition.y -= getGameSpeed() * 0.005;
            particle.move();
            // Distance follows the factor; e.g. factor 0.5 with maxDistance 1.2r places the
            // particle at 0.6r.
            particle.polarPosition.x = particle.factorYio.get() * particle.maxDistance;

            // This branch fires only when the factor equals exactly 1. It clears the velocity and
            // starts shrinking at a random speed between 0.1 and 0.15 times game speed.
            if (particle.factorYio.get() == 1) {
                particle.factorYio.setDy(0);
                particle.factorYio.destroy(1, (0.1 + YioGdxGame.random.nextDouble() * 0.05) * getGameSpeed());
                // Moving again applies the reversed factor within the same step.
                particle.move();
            }

            // On reaching 0 the factor grows again, and a fresh random angle sends the next
            // outward trip in a new direction.
            if (particle.factorYio.get() == 0) {
                particle.factorYio.setDy(0);
                particle.factorYio.appear(3, (0.1 + YioGdxGame.random.nextDouble() * 0.05) * getGameSpeed());
                particle.polarPosition.y = (float) Yio.getRandomAngle();
                particle.move();
            }
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();

        for (DecorationParticle particle : particles) {
            // maxDistance is set here rather than in initParticles because the radius is only
            // known at this point.
            particle.maxDistance = radius * 1.2f;
        }
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderGarbageFactoryDecoration;
    }


    private void tryToProcessMinerals() {
        // Minerals are removed only after the full check passes, so partial stock is never
        // consumed.
        if (!hasEnoughForNewMineral()) return;
        removeRequestedMinerals();

        // Unlike the factory and farm, this path does not check canFitMoreMinerals before creating
        // the mineral.
        MineralFactory.createMineral(gameController, 1, this);
        startSlowEffect();
    }


    private boolean hasEnoughForNewMineral() {
        return compareQuantitiesToRequests();
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        if (!active) return;
        tryToProcessMinerals();
    }


    @Override
    public boolean hasWorkToDo() {
        // Full storage alone does not stop work while enough materials remain; e.g. active with no
        // room but enough minerals still returns true.
        return active && (canFitMoreMinerals() || hasEnoughForNewMineral());
    }


    @Override
    protected void initType() {
        type = 30;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeGarbageFactory();
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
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
    public String getDescriptionKey() {
        return "desc_garbage_factory";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public String getNameKey() {
        return "garbage_factory";
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }
}
