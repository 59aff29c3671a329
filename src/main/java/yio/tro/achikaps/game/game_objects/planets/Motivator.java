/*
 * Motivator planet: it burns one mineral of a type chosen by its work mode into a fuel budget of
 * FULL_FUEL units, eats one unit per repeat period and deactivates once the budget is empty with
 * no matching mineral stored. The work mode also selects the recipe that drives its mineral
 * requests, and changing the mode releases the minerals it owns. Activation changes, refuels and
 * mode changes to or from carry mode make every link rerun updateMotivatedState. The planet
 * registers with the motivation map when built and leaves it on death, and it saves its work mode
 * and fuel.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeMotivator;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class Motivator extends RequesterPlanet{

    public static final int MODE_PRODUCTION = 0;
    public static final int MODE_CARRY = 1;
    public static final int MODE_DEFENSE = 2;
    /**
     * Fuel units in a full budget. repeatEatFuel takes one unit per period of 60, so a full budget
     * lasts 45 such periods.
     */
    public static final int FULL_FUEL = 45;
    public int workMode;
    /**
     * Static, so it is computed once from GraphicsYio.width when the class is initialised. Later
     * width changes do not update it.
     */
    public static final float REACH_RADIUS = GraphicsYio.width * 0.5f;
    int fuel;
    private double minParticleRadius;
    private final double maxParticleRadius;
    RepeatYio<Motivator> repeatEatFuel;


    public Motivator(GameController gameController) {
        // The work mode must be assigned before setRecipePlate, because the plate's recipe is
        // chosen from it.
        super(gameController, -1);
        workMode = MODE_PRODUCTION;
        setRecipePlate(getCurrentMotiveRecipe(), -1);
        minParticleRadius = GraphicsYio.width * 0.0025;
        maxParticleRadius = minParticleRadius * 1.8;
        // fuel is still 0 at this point, so resetFuel activates the planet if it is inactive,
        // fills the budget and notifies the links.
        resetFuel();
        initRepeats();
    }


    private void initRepeats() {
        repeatEatFuel = new RepeatYio<Motivator>(this, 60) {
            @Override
            public void performAction() {
                ((Motivator) parent).eatFuel();
            }
        };
    }


    /**
     * Stops at zero so fuel never goes negative. After each decrement, a refuel is tried before
     * the deactivation check. Example: fuel 1 drops to 0 with a matching mineral stored and the
     * planet not paused; the mineral is burned, fuel becomes 45 and the planet stays active.
     * Without that mineral, checkToDeactivate turns the planet off.
     */
    private void eatFuel() {
        if (fuel <= 0) return;
        fuel--;
        checkToRefuel();
        checkToDeactivate();
    }


    /**
     * Can only deactivate. A positive value never reactivates the planet or burns a mineral.
     */
    public void setFuel(int fuel) {
        this.fuel = fuel;
        checkToDeactivate();
    }


    private void checkToDeactivate() {
        if (!active) return;
        if (hasFuel()) return;
        setActive(false);
        notifyLinksAboutMotivation();
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        if (!super.addStoredMineral(mineral)) {
            return false;
        }
        checkToRefuel();
        return true;
    }


    /**
     * Burns only when the fuel is gone or the planet is inactive, at least one mineral is stored,
     * the planet is not paused and a mineral of the current fuel type exists.
     */
    private void checkToRefuel() {
        if (hasFuel() && active) return;
        if (storedMinerals.size() < 1) return;
        if (paused) return;

        Mineral fuelMineral = getFuelMineral();
        if (fuelMineral == null) return;
        burnMineral(fuelMineral);
        gameController.scenario.notifyAboutEvent(4, fuelMineral);

        startSlowEffect();

        // Zeroing fuel first makes hasFuel false inside resetFuel, so burning a mineral always
        // reactivates an inactive planet, even one that still had fuel left.
        fuel = 0;
        resetFuel();
    }


    /**
     * Returns the first stored mineral that matches, or null when none matches.
     */
    private Mineral getFuelMineral() {
        int fuelMineralType = getFuelMineralType();

        for (Mineral mineral : storedMinerals) {
            if (mineral.getType() == fuelMineralType) {
                return mineral;
            }
        }
        return null;
    }


    public int getFuelMineralType() {
        switch (workMode) {
            case MODE_PRODUCTION:
                return 5;
            case MODE_CARRY:
                return 9;
            case MODE_DEFENSE:
                return 13;
        }

        // Modes other than the three constants get -1.
        return -1;
    }


    @Override
    public void move() {
        super.move();
        // Fuel is not consumed in the editor.
        if (gameController.gameMode != GameMode.EDITOR) {
            repeatEatFuel.move();
        }
    }


    private void resetFuel() {
        if (!hasFuel() && !active) {
            setActive(true);
        }

        fuel = FULL_FUEL;
        notifyLinksAboutMotivation();
    }


    private boolean hasFuel() {
        return fuel > 0;
    }


    @Override
    protected void initRequestsAndTypes() {
        initRequestsByRecipe(getCurrentMotiveRecipe());
    }


    private ArrayList<Integer> getCurrentMotiveRecipe() {
        switch (workMode) {
            // The default branch comes first, so any unknown mode falls back to the production
            // recipe.
            default:
                return GameRules.motiveProductionRecipe;
            case MODE_DEFENSE:
                return GameRules.motiveDefenseRecipe;
            case MODE_CARRY:
                return GameRules.motiveCarryRecipe;
        }
    }


    @Override
    protected void onClicked() {
        super.onClicked();
        gameController.planetsManager.buildAreaManager.showBuffAreas(BuffViewType.motivator);
        Scenes.motivatorPanel.setMotivator(this);
        Scenes.motivatorPanel.create();
    }


    /**
     * Adds six particles spaced 2π/6 apart, starting from a random angle. They sit at distance 0
     * until initRadius moves them out to 1.2 × radius.
     */
    @Override
    protected void initParticles() {
        super.initParticles();
        double angle = Yio.getRandomAngle();
        int amount = 6;
        double da = 2 * Math.PI / amount;

        for (int i = 0; i < amount; i++) {
            DecorationParticle decorationParticle = new DecorationParticle(this);
            decorationParticle.polarPosition.set(0, angle);
            decorationParticle.setRadius(minParticleRadius);
            Yio.addToEndByIterator(particles, decorationParticle);
            angle += da;
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();

        for (DecorationParticle particle : particles) {
            particle.polarPosition.x = radius * 1.2f;
        }
    }


    @Override
    public float getReachRadius() {
        return REACH_RADIUS;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    public void setWorkMode(int workMode) {
        // Setting the current mode again is a no-op, so owned minerals are kept.
        if (this.workMode == workMode) return;
        int prevWorkMode = this.workMode;
        this.workMode = workMode;
        // Order matters: owned minerals are released before the requests and the plate are rebuilt
        // for the new recipe, and links are notified last.
        freeAllStoredMinerals();
        initRequestsAndTypes();
        setRecipePlate(getCurrentMotiveRecipe(), -1);

        onWorkModeChanged(prevWorkMode);
    }


    private void onWorkModeChanged(int prevWorkMode) {
        // Only a change into or out of carry mode changes what the links see, so other changes
        // skip the scan over every link.
        boolean affectsCarrying = (prevWorkMode == MODE_CARRY) || (workMode == MODE_CARRY);
        if (affectsCarrying) {
            notifyLinksAboutMotivation();
        }
    }


    private void notifyLinksAboutMotivation() {
        for (Link link : gameController.planetsManager.links) {
            link.updateMotivatedState();
        }
    }


    /**
     * Resets the owner only on minerals this planet owns. The storedMinerals list itself is not
     * changed here.
     */
    private void freeAllStoredMinerals() {
        for (Mineral mineral : storedMinerals) {
            if (!mineral.isOwned(this)) continue;
            mineral.resetOwner();
        }
    }


    @Override
    public void onBuilt() {
        gameController.planetsManager.motivationMap.onMotivatorAdded(this);
    }


    @Override
    public void onDeath() {
        gameController.planetsManager.motivationMap.onMotivatorRemoved(this);
    }


    @Override
    public AbstractPlanetRender getRender() {
        return GameRender.renderMotivator;
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {

    }


    /**
     * Each particle's size grows with its angular distance from the spinning angle, scaled by π.
     * Example: a distance of π/2 gives factor 0.5 and radius min + 0.5 × 0.8 × min = 1.4 × min.
     */
    @Override
    protected void moveParticles() {
        angle -= 0.035 * getGameSpeed();
        for (DecorationParticle particle : particles) {
            double viewDa = Yio.distanceBetweenAngles(angle, particle.viewAngle);
            double factor = viewDa / Math.PI;
            particle.setRadius(minParticleRadius + factor * (maxParticleRadius - minParticleRadius));
            particle.move();
        }
    }


    @Override
    protected void initType() {
        type = 36;
    }


    @Override
    public float getDefaultRadius() {
        return 0.03f * GraphicsYio.width;
    }


    @Override
    public String getNameKey() {
        return "motivator";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_motivator";
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeMotivator();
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
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        node.addChild("work_mode", workMode);
        node.addChild("fuel", fuel);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);

        // The mode is restored first because setWorkMode rebuilds the requests. Fuel is then
        // assigned directly, so loading never triggers resetFuel's activation, and a saved zero
        // deactivates the planet.
        setWorkMode(node.getChild("work_mode").getIntValue());
        fuel = node.getChild("fuel").getIntValue();
        checkToDeactivate();
    }


    @Override
    public boolean hasAngle() {
        return true;
    }


    /**
     * Every activation change is passed on to all links, not only changes caused by fuel.
     */
    @Override
    protected void onDeactivated() {
        super.onDeactivated();
        notifyLinksAboutMotivation();
    }


    @Override
    protected void onActivated() {
        super.onActivated();
        notifyLinksAboutMotivation();
    }


    @Override
    public String toString() {
        return "[" + getUniqueMemoryId()
                + ": " + getClass().getSimpleName()
                + ", fuel=" + fuel
                + "]";
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    protected boolean canRequestMinerals() {
        return true;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }
}
