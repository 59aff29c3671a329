/*
 * Turns delivered minerals into food: each work signal while active consumes the minerals the
 * meatgrinder recipe requests and creates one type-4 mineral. It creates two when the food upgrade
 * is on. If inputs are short, it may show a one-time tip about the carry workgroup. A repeat
 * launches a decoration particle every 30 speed-scaled ticks. Each particle drifts outward while
 * shrinking, and invisible particles are reused before new ones are created. Carry priority drops
 * by one for each type-4 mineral held, so a full grinder gets less carrier attention.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.OneTimeInfo;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeMeatGrinderPlanet;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcImmediately;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class MeatGrinderPlanet extends RequesterPlanet{

    /**
     * Launch timer, advanced only while active. The game speed is passed in, so launches keep pace
     * with speed changes.
     */
    RepeatYio<MeatGrinderPlanet> repeatLaunchParticle;


    public MeatGrinderPlanet(GameController gameController, int numberOfRequests) {
        super(gameController, numberOfRequests);
        setRecipePlate(ProductionRecipeType.meatgrinder);
        initRepeats();
    }


    private void initRepeats() {
        repeatLaunchParticle = new RepeatYio<MeatGrinderPlanet>(this, 30) {
            @Override
            public void performAction() {
                ((MeatGrinderPlanet) parent).launchParticle();
            }
        };
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(ProductionRecipeType.meatgrinder);
    }


    @Override
    public int getCarryPriority() {
        // With a base priority of 10 and three type-4 minerals held, the result is 7.
        return CarryPriority.getInstance().getValue(type) - countMinerals(4);
    }


    @Override
    protected void moveParticles() {
        // While this optimization flag is on, the whole particle animation, launching included, is
        // skipped.
        if (OptimizationSwitchers.tooManyPlanetsStepOne) return;

        if (active) {
            repeatLaunchParticle.move(gameController.speedManager.getSpeed());
        }

        angle -= 0.005 * getGameSpeed();

        for (DecorationParticle decorationParticle : particles) {
            // The factor drives distance and size in opposite directions. At 0.5 a particle sits
            // halfway to 1.8 × radius at half its size, and at 1 it reaches the edge with zero
            // size.
            decorationParticle.polarPosition.x = decorationParticle.factorYio.get() * decorationParticle.maxDistance;
            decorationParticle.move();
            decorationParticle.viewRadius = (1 - decorationParticle.factorYio.get()) * decorationParticle.radius;
        }
    }


    private void launchParticle() {
        DecorationParticle decorationParticle = getNextParticle();

        decorationParticle.polarPosition.set(0, Yio.getRandomAngle());
        decorationParticle.factorYio.setValues(0.4, 0);
        // The growth rate is scaled by game speed, so particles finish sooner at higher speeds.
        decorationParticle.factorYio.appear(0, 0.05 * getGameSpeed());
        decorationParticle.maxDistance = 1.8f * radius;
    }


    private DecorationParticle getNextParticle() {
        for (DecorationParticle decorationParticle : particles) {
            // A visible particle is still in flight, so only invisible ones are reused. A new one
            // is made when all are busy.
            if (decorationParticle.isVisible()) continue;
            return decorationParticle;
        }

        DecorationParticle decorationParticle = new DecorationParticle(this);
        decorationParticle.polarPosition.set(0, 0);
        decorationParticle.setRadius(0.015 * GraphicsYio.width);
        Yio.addByIterator(particles, decorationParticle);

        return decorationParticle;
    }


    private void tryToProcessMinerals() {
        // When inputs are short, no mineral is produced; only the tip check runs.
        if (!hasEnoughForNewMineral()) {
            checkForOneTimeCarryTip();
            return;
        }

        // The requested inputs are removed before the output is created.
        removeRequestedMinerals();
        MineralFactory.createMineral(gameController, 4, this);

        if (gameController.upgradesManager.uFood) {
            MineralFactory.createMineral(gameController, 4, this);
        }

        startSlowEffect();
    }


    protected boolean hasEnoughForNewMineral() {
        return compareQuantitiesToRequests();
    }


    @Override
    public boolean hasWorkToDo() {
        if (!active) return false;

        // Has work whenever it can still take minerals or can already produce, but never when
        // inactive.
        return canFitMoreMinerals() || hasEnoughForNewMineral();
    }


    private void checkForOneTimeCarryTip() {
        OneTimeInfo oneTimeInfo = OneTimeInfo.getInstance();

        // The tip shows only while its flag is still set, auto-balance is off, at least three
        // workers are assigned and no unit is in the carry workgroup.
        if (!oneTimeInfo.aboutCarryWorkgroupInProduction) return;
        if (GameRules.repeatAutoBalance) return;
        if (assignedWorkers.size() < 3) return;
        if (gameController.unitsManager.countUnitsInWorkgroup(Workgroup.workgroupCarry) != 0) return;

        // The flag is cleared and saved before the message is queued, so the tip appears only
        // once.
        oneTimeInfo.aboutCarryWorkgroupInProduction = false;
        oneTimeInfo.save();

        SaShowMessage action = new SaShowMessage("one_time_assign_carry");
        // The immediate condition lets the message script run without waiting for any game event.
        RcImmediately condition = new RcImmediately(gameController.scenario);

        ScriptYio script = new ScriptYio(action, condition);

        gameController.scenario.addScript(script);
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderMeatGrinderDecoration;
    }


    @Override
    protected void initType() {
        type = 6;
    }


    @Override
    public void onBuilt() {
        super.onBuilt();
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // Work signals on an inactive grinder produce nothing.
        if (!active) return;

        tryToProcessMinerals();
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeMeatGrinderPlanet();
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getDefaultRadius() {
        return 0.03f * GraphicsYio.width;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean canBeMotivated() {
        return true;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public int getAssignWorkPriority() {
        return 9;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_meatgrinder";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public String getNameKey() {
        return "meatgrinder";
    }

}
