/*
 * Runs a production planet on the smeltery recipe. Its requests come from the recipe, and it holds
 * at most SMELTERY_MINERALS_LIMIT minerals. When an active smeltery gets a unit's work signal and
 * its stored quantities meet the requests, it removes those minerals, creates three new ones and
 * starts the slow effect. While it is active, repeatLaunchParticle also launches decoration
 * particles that fly outward from the center and shrink, reusing invisible particles before making
 * new ones.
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
import yio.tro.achikaps.game.recipes.RecipeSmeltery;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class Smeltery extends RequesterPlanet{

    public static final int SMELTERY_MINERALS_LIMIT = 8;
    RepeatYio<Smeltery> repeatLaunchParticle;


    public Smeltery(GameController gameController) {
        super(gameController, -1);
        setRecipePlate(ProductionRecipeType.smeltery);
        // The repeat is advanced only from moveParticles, and only while the smeltery is active.
        repeatLaunchParticle = new RepeatYio<Smeltery>(this, 20) {
            @Override
            public void performAction() {
                parent.launchParticle();
            }
        };
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.smeltery);
    }


    @Override
    public void initMineralsLimit() {
        mineralsLimit = SMELTERY_MINERALS_LIMIT;
    }


    @Override
    protected void moveParticles() {
        if (active) {
            // The repeat advances by game speed, so launches speed up and slow down with the game.
            repeatLaunchParticle.move(gameController.speedManager.getSpeed());
        }

        angle -= 0.005 * getGameSpeed();

        // Each particle's distance is factor times maxDistance, and its view radius shrinks as the
        // factor rises. At factor 0.5 with maxDistance 2r, it sits at r and shows half its radius;
        // at factor 1 it vanishes.
        for (DecorationParticle particle : particles) {
            particle.polarPosition.x = particle.factorYio.get() * particle.maxDistance;
            particle.move();
            particle.viewRadius = (1 - particle.factorYio.get()) * particle.radius;
        }
    }


    private void launchParticle() {
        DecorationParticle particle = getNextParticle();
        double angle = getRandomAngleToLaunchParticle();
        // The factor starts at 0.4 and maxDistance is 2·radius, so a particle first appears at
        // 0.8·radius, which is the internal radius. The appear speed is fixed at launch from the
        // game speed at that moment.
        particle.polarPosition.set(0, angle);
        particle.factorYio.setValues(0.4, 0);
        particle.factorYio.appear(0, 0.05 * getGameSpeed());
        particle.maxDistance = 2 * this.radius;
    }


    private double getRandomAngleToLaunchParticle() {
        // The random value 0, 1 or 2 picks one of three launch directions, offset by fixed steps
        // from the planet's current angle, so the directions turn with the planet.
        int random = YioGdxGame.random.nextInt(3);
        return angle - 0.5215043804959056 + random * 2.094185662882956;
    }


    private DecorationParticle getNextParticle() {
        // Invisible particles are reused first. A new particle is made only when every existing
        // one is still visible.
        for (DecorationParticle particle : particles) {
            if (particle.isVisible()) continue;
            return particle;
        }

        DecorationParticle particle = new DecorationParticle(this);
        particle.polarPosition.set(0, 0);
        particle.setRadius(0.015 * GraphicsYio.width);
        Yio.addByIterator(particles, particle);
        return particle;
    }


    private void tryToProcessMinerals() {
        // The requested inputs are removed before the outputs are created.
        if (!hasEnoughForNewMineral()) return;
        removeRequestedMinerals();
        MineralFactory.createMineral(gameController, 13, this);
        MineralFactory.createMineral(gameController, 2, this);
        MineralFactory.createMineral(gameController, 2, this);
        startSlowEffect();
    }


    private boolean hasEnoughForNewMineral() {
        return compareQuantitiesToRequests();
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderSmelteryDecoration;
    }


    @Override
    protected void initType() {
        type = 29;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeSmeltery();
    }


    @Override
    public float getInternalRadius() {
        return 0.8f * radius;
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.13f;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.04f;
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public boolean hasWorkToDo() {
        // There is work while the smeltery is active and can either take more minerals or produce
        // a batch.
        return active && (canFitMoreMinerals() || hasEnoughForNewMineral());
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // An inactive smeltery ignores work signals.
        if (!active) return;
        tryToProcessMinerals();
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
    public boolean canBeMotivated() {
        return true;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_smeltery";
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public String getNameKey() {
        return "smeltery";
    }

}
