/*
 * A workable planet that, while active, answers each work signal by creating type-3 minerals if it
 * has room for them. With the meat upgrade it creates two. Four decoration particles are created
 * without a position and are placed around the rim once the radius is known. moveParticles then
 * rotates them in the same direction as the planet. The remaining overrides return fixed keys,
 * flags, a work priority and a build distance.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeFarmPlanet;
import yio.tro.achikaps.stuff.GraphicsYio;

public class FarmPlanet extends WorkablePlanet {

    public FarmPlanet(GameController gameController) {
        super(gameController);
    }


    @Override
    protected void initType() {
        type = 5;
    }


    @Override
    protected void initParticles() {
        super.initParticles();

        // The particles get no position here; initRadius assigns both their size and their place
        // on the rim.
        for (int i = 0; i < 4; i++) {
            DecorationParticle particle1 = new DecorationParticle(this);
            Yio.addByIterator(particles, particle1);
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();

        // The step is based on the whole list, including any particles the superclass added; with
        // exactly four it is π/2, giving angles π/4, 3π/4, 5π/4 and 7π/4.
        double da = 2 * Math.PI / particles.size();
        double x = Math.PI / 4; // initial angle
        for (DecorationParticle particle : particles) {
            // Particle size and orbit both follow the planet radius; e.g. radius 10 gives particle
            // radius 3 and distance 10 + 1.5 = 11.5.
            particle.setRadius(radius * 0.3);
            particle.polarPosition.set(radius + particle.radius * 0.5, x);
            x += da;
        }
    }


    @Override
    protected void moveParticles() {
        // Planet and particles both turn by 0.003 times game speed per step, in the same
        // direction.
        angle -= getGameSpeed() * 0.003;

        for (DecorationParticle particle : particles) {
            // move() runs before the angle is changed, so each particle is drawn at the angle from
            // the previous step.
            particle.move();
            particle.polarPosition.y -= getGameSpeed() * 0.003;
        }
    }


    private void tryToSpawnMineral() {
        // Room is checked once, so with the upgrade the second mineral is created even if the
        // first one filled the last free slot.
        if (!canFitMoreMinerals()) return;
        MineralFactory.createMineral(gameController, 3, this);
        if (gameController.upgradesManager.uMeat) {
            MineralFactory.createMineral(gameController, 3, this);
        }
        startSlowEffect();
    }


    @Override
    public void onBuilt() {
        super.onBuilt();
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // Inactive farms ignore work signals.
        if (!active) return;
        tryToSpawnMineral();
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_farm";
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
        return DecorationRender.renderFarmDecoration;
    }


    @Override
    public int getAssignWorkPriority() {
        return 9;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeFarmPlanet();
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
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
    public String getNameKey() {
        return "farm";
    }
}
