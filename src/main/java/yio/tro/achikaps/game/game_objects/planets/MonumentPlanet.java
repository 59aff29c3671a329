/*
 * A monument that is discovered by eight work signals, each of which lights one of eight
 * decoration particles. On the eighth signal it becomes discovered: it is marked ready to
 * deactivate, explodes with the success effect, plays a coin sound and notifies the scenario. The
 * next move then gives its reward of five units once. The discovered, count and reward flags are
 * saved and loaded, and a discovered monument refuses to be made active again.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class MonumentPlanet extends WorkablePlanet{

    public static final int DISCOVERY_COUNT = 8;
    /**
     * gaveReward keeps the reward from being paid twice, including after a save and reload.
     */
    boolean discovered, gaveReward;
    int currentCount;


    public MonumentPlanet(GameController gameController) {
        super(gameController);
        discovered = false;
        gaveReward = false;
        currentCount = 0;
    }


    @Override
    protected void initParticles() {
        super.initParticles();

        double da = 2 * Math.PI / DISCOVERY_COUNT;
        double angle = 0;

        for (int i = 0; i < DISCOVERY_COUNT; i++) {
            DecorationParticle particle = new DecorationParticle(this);
            // All eight particles start at the centre, one PI/4 step apart in angle.
            particle.polarPosition.set(0, angle);
            particle.setRadius(0.007d * GraphicsYio.width);
            Yio.addToEndByIterator(particles, particle);

            angle += da;
        }
    }


    /**
     * It deliberately does not call super.onBuilt, so none of the base class's on-built behaviour
     * runs.
     */
    @Override
    public void onBuilt() {
        // do nothing
    }


    @Override
    public void onReceivedWorkSignal(Unit sender) {
        if (discovered) return;

        // Counts back from the last particle, so the first signal lights the last particle in the
        // list and the eighth lights the one seven places before it, which skips any particles
        // added by super.initParticles.
        DecorationParticle particle = particles.get(particles.size() - 1 - currentCount);
        tagParticleAsDiscovered(particle);

        currentCount++;
        // The later steps run only once, when the count reaches DISCOVERY_COUNT, because
        // discovered then blocks every further signal.
        if (currentCount < DISCOVERY_COUNT) return;
        discovered = true;
        setReadyToDeactivate(true);
        gameController.planetsManager.makePlanetExplosion(this, ExplosionManager.EXPLOSION_TYPE_SUCCESS);
        SoundManagerYio.playSound(SoundManagerYio.coin);
        gameController.scenario.notifyAboutEvent(2);
    }


    private void tagParticleAsDiscovered(DecorationParticle particle) {
        // Resets the particle to 0 before appear, so it grows from the centre even if it was
        // already showing.
        particle.factorYio.setValues(0, 0);
        particle.factorYio.appear(3, 0.5d);
    }


    private void tagAllParticlesDiscovered() {
        for (DecorationParticle particle : particles) {
            tagParticleAsDiscovered(particle);
        }
    }


    private void giveReward() {
        for (int i = 0; i < 5; i++) {
            UnitFactory.createUnit(gameController, this);
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();

        for (DecorationParticle particle : particles) {
            // Discovered particles spread out to just beyond the planet's rim.
            particle.maxDistance = 1.1f * radius;
        }
    }


    @Override
    public void move() {
        super.move();

        if (discovered) {
            // The reward is given from move rather than from the work signal, so it happens on the
            // next update after discovery.
            if (!gaveReward) {
                giveReward();
                gaveReward = true;
            }
        }
    }


    @Override
    protected void moveParticles() {
        for (DecorationParticle particle : particles) {
            // All particles turn slowly by a fixed angle on each move, and their distance from the
            // centre follows their appear factor.
            particle.polarPosition.y -= 0.002d;
            particle.move();
            particle.polarPosition.x = particle.factorYio.get() * particle.maxDistance;
        }
    }


    @Override
    protected void initType() {
        type = 12;
    }


    @Override
    protected float getMaxBuildDistance() {
        // Returns 0 as the maximum build distance.
        return 0;
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderFactoryDecoration;
    }


    @Override
    public Recipe getRecipe() {
        return null;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.04f;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 1;
    }


    @Override
    public String getNameKey() {
        return "monument";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_monument";
    }


    @Override
    public boolean hasWorkToDo() {
        return !discovered;
    }


    @Override
    public boolean ignoredByEnemies() {
        return true;
    }


    @Override
    public boolean canBeConnectedWithLink() {
        return true;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        return false;
    }


    @Override
    public void onDeath() {
        super.onDeath();
        if (!discovered) {
            gameController.problemNotificationManager.notifyPlayerAboutProblem("problem_monument_destroyed");
        }
    }


    @Override
    public void setActive(boolean active) {
        // Once discovered, a request to activate is ignored, while deactivation is still passed
        // on.
        if (active && discovered) return; // cannot be active while discovered
        super.setActive(active);
    }


    @Override
    public void saveTo(NodeYio<String, String> input) {
        super.saveTo(input);

        input.addChild("discovered", discovered);
        input.addChild("count", currentCount);
        input.addChild("gave_reward", gaveReward);
    }


    @Override
    public void loadFrom(NodeYio<String, String> input) {
        super.loadFrom(input);

        boolean discoveredRead = input.getChild("discovered").getBooleanValue();
        // setDiscovered runs before the count is restored, and it calls setActive(false) when the
        // loaded state is discovered.
        setDiscovered(discoveredRead);
        int readCount = input.getChild("count").getIntValue();
        setCurrentCount(readCount);
        gaveReward = input.getChild("gave_reward").getBooleanValue();

        // Runs last, after the flags are in place.
        checkToTagAsDiscoveredOnLoad(discoveredRead);
    }


    private void checkToTagAsDiscoveredOnLoad(boolean discoveredRead) {
        if (!discoveredRead) return;
        tagAllParticlesDiscovered();

        // make many particle moves
        for (int i = 0; i < 100; i++) {
            moveParticles();
        }
    }


    public void setDiscovered(boolean discovered) {
        // cannot be active when discovered
        if (!this.discovered && discovered) setActive(false);

        this.discovered = discovered;
    }


    public boolean isDiscovered() {
        return discovered;
    }


    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

}
