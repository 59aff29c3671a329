/*
 * Pacifier planet: it burns a mineral of FUEL_MINERAL_TYPE into a charge that drains by the game
 * speed on each particle tick while the planet is active. While it has charge and is active, every
 * repeat period it asks friendlyBaseManager to pacify entities, and it launches short decoration
 * particles. When the charge runs out, or when a mineral arrives while it is empty, a stored fuel
 * mineral is burned at once to refill it. Building the planet grants one full charge without fuel.
 * The planet needs electricity, and its charge is saved.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipePacifier;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class Pacifier extends RequesterPlanet{

    public final static int FUEL_MINERAL_TYPE = 15;
    /**
     * 2700 units. decreaseCharge subtracts getGameSpeed per call, so a full charge lasts 2700
     * calls at speed 1.
     */
    public final static int FULL_CHARGE = 30 * 90;
    RepeatYio<Pacifier> repeatApply;
    int charge;
    RepeatYio<Pacifier> repeatLaunchParticle;


    public Pacifier(GameController gameController, int numberOfRequests) {
        super(gameController, numberOfRequests);
        setRecipePlate(GameRules.pacifyRecipe, -1);
        angle = (float) Yio.getRandomAngle();
        // Stays at zero until onBuilt fills the charge.
        charge = 0;

        initRepeats();
    }


    private void initRepeats() {
        repeatLaunchParticle = new RepeatYio<Pacifier>(this, 15) {
            @Override
            public void performAction() {
                ((Pacifier) parent).launchParticle();
            }
        };

        // Pacification is attempted once every 5 × 60 = 300 repeat steps.
        repeatApply = new RepeatYio<Pacifier>(this, 5 * 60) {
            @Override
            public void performAction() {
                ((Pacifier) parent).apply();
            }
        };
    }


    private void apply() {
        if (!areProductionConditionsMet()) return;

        gameController.friendlyBaseManager.pacifyEntities();
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(GameRules.pacifyRecipe);
    }


    @Override
    public void onBuilt() {
        super.onBuilt();
        resetCharge();
    }


    private void resetCharge() {
        charge = FULL_CHARGE;
    }


    @Override
    public void move() {
        super.move();

        // Only the pacify repeat is driven here. Charge drain and particle launches happen in
        // moveParticles.
        repeatApply.move();
    }


    @Override
    protected void moveParticles() {
        angle -= 0.003 * getGameSpeed();
        // The charge drains before the optimization check returns, so it keeps draining even when
        // particle animation is skipped.
        decreaseCharge();

        if (OptimizationSwitchers.tooManyPlanetsStepOne) return;

        if (active) {
            repeatLaunchParticle.move(gameController.speedManager.getSpeed());
        }

        for (DecorationParticle decorationParticle : particles) {
            // A particle's distance grows with its factor, and its drawn size shrinks as the
            // factor grows. Example: factor 0.4 places it at 0.4 × maxDistance with a size of 0.6
            // × radius.
            decorationParticle.polarPosition.x = decorationParticle.factorYio.get() * decorationParticle.maxDistance;
            decorationParticle.move();
            decorationParticle.viewRadius = (1 - decorationParticle.factorYio.get()) * decorationParticle.radius;
            decorationParticle.viewAngle += decorationParticle.da * getGameSpeed();
        }
    }


    private void decreaseCharge() {
        if (charge <= 0) return;
        if (!isActive()) return;

        // The charge can drop below zero when the game speed exceeds the remaining charge.
        // hasCharge treats any value of 0 or less as empty.
        charge -= getGameSpeed();

        if (charge <= 0) {
            onChargeReachedZero();
        }
    }


    private void onChargeReachedZero() {
        checkToRecharge();
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        if (!super.addStoredMineral(mineral)) {
            return false;
        }
        checkToRecharge();
        return true;
    }


    private void checkToRecharge() {
        // Unlike the motivator, no pause check: a mineral is burned only once the charge is gone.
        if (hasCharge()) return;
        if (storedMinerals.size() < 1) return;

        Mineral fuelMineral = getFuelMineral();
        if (fuelMineral == null) return;
        burnMineral(fuelMineral);
        gameController.scenario.notifyAboutEvent(4, fuelMineral);

        startSlowEffect();

        charge = 0;
        resetCharge();
    }


    /**
     * Returns the first stored mineral of the fuel type, skipping all others, or null when none is
     * stored.
     */
    private Mineral getFuelMineral() {
        for (Mineral mineral : storedMinerals) {
            if (mineral.isNot(FUEL_MINERAL_TYPE)) continue;
            return mineral;
        }
        return null;
    }


    public boolean hasCharge() {
        return charge > 0;
    }


    private boolean areProductionConditionsMet() {
        return hasCharge() && isActive();
    }


    /**
     * Reuses a particle and restarts it from the centre in a random direction. It travels out to
     * 1.8 × radius with a random spin da in [-0.03, 0.03).
     */
    private void launchParticle() {
        if (!areProductionConditionsMet()) return;

        DecorationParticle decorationParticle = getNextParticle();
        decorationParticle.polarPosition.set(0, Yio.getRandomAngle());
        decorationParticle.factorYio.setValues(0.4, 0);
        decorationParticle.factorYio.appear(0, 0.05 * getGameSpeed());
        decorationParticle.maxDistance = 1.8f * radius;
        decorationParticle.viewAngle = Yio.getRandomAngle();
        decorationParticle.setUpdateViewAngleAllowed(false);
        decorationParticle.da = (YioGdxGame.random.nextDouble() * 2 - 1) * 0.03;
    }


    /**
     * Returns the first invisible particle, or grows the pool by one new particle sized 0.015 ×
     * width.
     */
    private DecorationParticle getNextParticle() {
        for (DecorationParticle decorationParticle : particles) {
            if (decorationParticle.isVisible()) continue;
            return decorationParticle;
        }

        DecorationParticle newParticle = new DecorationParticle(this);
        newParticle.polarPosition.set(0, 0);
        newParticle.setRadius(0.015 * GraphicsYio.width);
        Yio.addByIterator(particles, newParticle);
        return newParticle;
    }


    @Override
    protected void initType() {
        type = 38;
    }


    @Override
    public float getDefaultRadius() {
        return 0.03f * GraphicsYio.width;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_pacifier";
    }


    @Override
    public String getNameKey() {
        return "pacifier";
    }


    @Override
    public Recipe getRecipe() {
        return new RecipePacifier();
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderPacifierDecoration;
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        node.addChild("charge", charge);
    }


    /**
     * The charge is restored without a recharge check. A saved value of zero or less stays empty
     * until a mineral is added, because decreaseCharge does nothing at zero or below.
     */
    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);

        charge = node.getChild("charge").getIntValue();
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // ignore
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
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
    public boolean isElectricityDependent() {
        return true;
    }
}
