/*
 * A requester planet that regularly takes one type-5 mineral from its own reserve and burns it;
 * when it has none, it kills a random unit instead. The countdown in repeatCheckForSacrifice
 * drives each tax, and getStartingCount picks its length, which shrinks as taxNumber grows. A
 * second repeat updates the decoration particles' spin speed from the fraction of the countdown
 * left, so the particles slow down as the next tax nears. Storing or removing a mineral checks
 * whether the stored type-5 minerals can finish the scenario's type-5 sacrifice goal at once; if
 * so, they are burned and the palace deactivates. taxNumber, the countdown and alwaysDemandGum are
 * saved and restored together.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.OneTimeInfo;
import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.info_plates.PalacePlate;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipePalacePlanet;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcImmediately;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class PalacePlanet extends RequesterPlanet{

    /**
     * Calls checkForSacrifice when its countdown runs out; the countdown is reset after each tax
     * and is the value saved as sacrifice_count_down.
     */
    RepeatYio<PalacePlanet> repeatCheckForSacrifice;
    /**
     * Number of taxes taken so far; 0 selects GameRules.palaceFirstCount, and each later tax
     * shortens the next delay.
     */
    int taxNumber;
    /**
     * Polar-angle step added to or taken from each particle per move, before the refresh-rate
     * multiplier is applied.
     */
    double currentAngleSpeed;
    public static final double DEFAULT_ANGLE_SPEED = 0.01;
    /**
     * Written on every getStartingCount call and used as the divisor in updateAngleSpeed.
     */
    int startingCount;
    /**
     * True by default; while true, checkToDeactivate never deactivates the palace, even once the
     * sacrifice goal is complete.
     */
    boolean alwaysDemandGum;
    RepeatYio<PalacePlanet> repeatUpdateSpeed;


    public PalacePlanet(GameController gameController, int numberOfRequests) {
        super(gameController, numberOfRequests);
        taxNumber = 0;
        currentAngleSpeed = DEFAULT_ANGLE_SPEED;
        alwaysDemandGum = true;
        infoPlate = new PalacePlate(this);
        // Must come after taxNumber is set, because getStartingCount reads taxNumber; with 0, the
        // first countdown is palaceFirstCount.
        createRepeatCheckForSacrifice();

        repeatUpdateSpeed = new RepeatYio<PalacePlanet>(this, 60) {
            @Override
            public void performAction() {
                parent.updateAngleSpeed();
            }
        };
    }


    public void createRepeatCheckForSacrifice() {
        // Both calls see the same taxNumber, so they return the same value, and the first one also
        // stores it in startingCount.
        repeatCheckForSacrifice = new RepeatYio<PalacePlanet>(this, getStartingCount(), getStartingCount()) {
            @Override
            public void performAction() {
                parent.checkForSacrifice();
            }
        };
    }


    @Override
    protected void initRequestsAndTypes() {
        // The only request slot asks for type-5 minerals, up to mineralsLimit; the factory builds
        // the palace with one request to match.
        requestTypes[0] = 5;
        setRequest(0, mineralsLimit);
    }


    @Override
    protected boolean isRequestCheckListFull() {
        // True once the checks reach mineralsLimit.
        return requestChecks.size() >= mineralsLimit;
    }


    public Mineral getSacrificeMineral() {
        // Returns a type-5 mineral reserved for this palace; checkForSacrifice treats a null
        // result as having nothing to burn.
        return getReservedMineral(5, this);
    }


    @Override
    protected void initParticles() {
        super.initParticles();
        // Places 9 to 11 particles at equal angular steps from a random start; for example, 10
        // particles gives a step of 2π/10 ≈ 0.628 rad. Their radial distance stays 0 here until
        // initRadius sets it.
        int count = YioGdxGame.random.nextInt(3) + 9;
        double angle = Yio.getRandomAngle();
        double delta = 2 * Math.PI / count;
        for (int i = 0; i < count; i++) {
            DecorationParticle particle = new DecorationParticle(this);
            particle.polarPosition.set(0, angle);
            particle.setRadius(0.01 * GraphicsYio.width);
            Yio.addToEndByIterator(particles, particle);
            angle += delta;
        }
    }


    @Override
    public void move() {
        super.move();

        if (!active) return;
        // In the editor the palace never taxes and its spin speed is never updated.
        if (gameController.gameMode == GameMode.EDITOR) return;

        repeatCheckForSacrifice.move();
        repeatUpdateSpeed.move();
    }


    @Override
    protected void moveParticles() {
        if (!active) return;
        // even particles spin one way, odd ones the other
        for (int i = 0; i < particles.size(); i++) {
            DecorationParticle particle = particles.get(i);
            if (i % 2 == 0) {
                // The spin step is scaled by the refresh-rate multiplier, so currentAngleSpeed is
                // not applied raw each frame.
                particle.polarPosition.y += currentAngleSpeed * RefreshRateDetector.getInstance().multiplier;
            } else {
                particle.polarPosition.y -= currentAngleSpeed * RefreshRateDetector.getInstance().multiplier;
            }
            particle.move();
        }
    }


    private void updateAngleSpeed() {
        // Speed is proportional to the countdown left; for example, countdown 300 with
        // startingCount 600 gives 0.5 × 0.01 = 0.005. The clamp to 1 only applies when the
        // countdown is over 100 times startingCount.
        currentAngleSpeed = (double) repeatCheckForSacrifice.getCountDown() / startingCount * DEFAULT_ANGLE_SPEED;
        if (currentAngleSpeed > 1) {
            currentAngleSpeed = 1;
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();
        for (int i = 0; i < particles.size(); i++) {
            DecorationParticle particle = particles.get(i);
            if (i % 2 == 0) {
                // Even particles, which spin one way, sit on a ring at 1.2 × radius, and odd ones,
                // which spin the other way, on a ring at 1.3 × radius.
                particle.polarPosition.x = radius * 1.2f;
            } else {
                particle.polarPosition.x = radius * 1.3f;
            }
        }
    }


    @Override
    public float getDefaultRadius() {
        return 0.05f * GraphicsYio.width;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2.0f;
    }


    @Override
    protected void initType() {
        type = 13;
    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {

    }


    @Override
    public boolean canBeDeleted() {
        // The palace can be deleted only while the blessingFreedom rule is on.
        if (GameRules.blessingFreedom) return true;

        return false;
    }


    @Override
    public void onBuilt() {
        // Both the units limit and the drone numbers depend on the palace, so they are recomputed
        // on build here and again on death.
        gameController.unitsManager.updateUnitsLimit();
        gameController.cargoDronesManager.onPalaceBuilt();
    }


    @Override
    public void onDeath() {
        super.onDeath();
        gameController.unitsManager.updateUnitsLimit();
        gameController.cargoDronesManager.updateMaxDronesQuantity();
    }


    @Override
    public boolean canBeConnectedWithLink() {
        return true;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_palace";
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        if (!super.addStoredMineral(mineral)) return false;

        // Minerals of any other type are stored without further steps; only type 5 is claimed and
        // triggers the goal check.
        if (mineral.getType() != 5) return true;

        // Takes ownership of the stored type-5 mineral before the goal check.
        if (mineral.getOwner() != this) mineral.setOwner(this);

        checkToFinishGoalFaster();

        return true;
    }


    /**
     * The first loop returns as soon as it finds an incomplete goal that is not a type-5 sacrifice
     * goal, so the palace acts only when that goal is the last one open. For example, target 10
     * with 7 already sacrificed needs 3; with 3 type-5 minerals stored, all 3 are burned at once.
     * If the goal already has enough, the needed count is 0 or less, so nothing is burned but the
     * palace still deactivates.
     */
    private void checkToFinishGoalFaster() {
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            if (detectGoalSacrificeChewingGum(goal)) continue;
            if (goal.isComplete()) continue;

            return;
        }

        GoalSacrificeMinerals sacrificeChewingGum = null;
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            if (detectGoalSacrificeChewingGum(goal)) {
                sacrificeChewingGum = (GoalSacrificeMinerals) goal;
                break;
            }
        }

        if (sacrificeChewingGum == null) return;

        int gum = sacrificeChewingGum.getTargetQuantity() - sacrificeChewingGum.getCurrentSacrificeCount();
        int count = 0;
        for (Mineral mineral : storedMinerals) {
            if (mineral.getType() != 5) continue;
            count++;
        }
        if (count < gum) return;

        forceEndingGoal(gum);
    }


    /**
     * True only for a GoalSacrificeMinerals whose mineral type is 5.
     */
    private boolean detectGoalSacrificeChewingGum(AbstractGoal goal) {
        if (!(goal instanceof GoalSacrificeMinerals)) return false;
        GoalSacrificeMinerals goalSacrificeMinerals = (GoalSacrificeMinerals) goal;
        return goalSacrificeMinerals.getSacrificeMineralType() == 5;
    }


    /**
     * Burns the given number of reserved minerals, reporting event 1 to the scenario for each one.
     * It then deactivates, releases every stored mineral it owns, and pushes the countdown far
     * ahead.
     */
    private void forceEndingGoal(int gum) {
        for (int i = 0; i < gum; i++) {
            Mineral mineral = getSacrificeMineral();
            burnMineral(mineral);
            gameController.scenario.notifyAboutEvent(1, mineral);
        }
        setActive(false);
        for (Mineral mineral : storedMinerals) {
            if (!mineral.isOwned(this)) continue;
            mineral.resetOwner();
        }
        startSlowEffect();
        repeatCheckForSacrifice.setCountDown(9001);
    }


    @Override
    public boolean removeStoredMineral(Mineral mineral) {
        if (!super.removeStoredMineral(mineral)) return false;

        // Removal runs the same completion check as addStoredMineral.
        checkToFinishGoalFaster();

        return true;
    }


    /**
     * Each tax either burns a reserved type-5 mineral and may deactivate the palace, or kills a
     * random unit if there is one and may show a hint. Either way, taxNumber is raised before the
     * countdown is reset, so the next delay is already computed for the new tax count.
     */
    public void checkForSacrifice() {
        Mineral mineral = getSacrificeMineral();

        if (mineral != null) {
            burnMineral(mineral);
            gameController.scenario.notifyAboutEvent(1, mineral);
            checkToDeactivate();
        } else {
            Unit randomUnit = gameController.unitsManager.getRandomUnit();
            if (randomUnit != null) {
                randomUnit.kill();
            }
            checkToTellAboutCarryWorkgroup();
        }

        startSlowEffect();
        taxNumber++;
        repeatCheckForSacrifice.setCountDown(getStartingCount());
    }


    /**
     * Deactivates only when alwaysKeepEating is false, a type-5 sacrifice goal exists, and
     * checkCompletion marks it complete; it then releases the minerals the palace owns.
     */
    private void checkToDeactivate() {
        if (alwaysKeepEating()) return;

        GoalSacrificeMinerals sacrificeChewingGum = null;
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            if (detectGoalSacrificeChewingGum(goal)) {
                sacrificeChewingGum = (GoalSacrificeMinerals) goal;
                break;
            }
        }

        if (sacrificeChewingGum == null) return;

        sacrificeChewingGum.checkCompletion();
        if (sacrificeChewingGum.isComplete()) {
            setActive(false);
            for (Mineral mineral : storedMinerals) {
                if (mineral.isOwned(this)) {
                    mineral.resetOwner();
                }
            }
        }

    }


    private boolean alwaysKeepEating() {
        if (alwaysDemandGum) return true;

        // With alwaysDemandGum off, eating continues only when the enemy base is not big enough
        // and the difficulty is 2; in every other case it returns false.
        if (!gameController.enemiesManager.enemyBaseManager.isBaseBigEnough()) return GameRules.difficulty == 2;

        return false;
    }


    /**
     * The hint needs all of the following: the one-time flag is still set, another player planet
     * has a free type-5 mineral, no living unit is in the carry workgroup, and there are no
     * drones. The flag is cleared and saved before the script is queued, so the message appears
     * only once.
     */
    private void checkToTellAboutCarryWorkgroup() {
        OneTimeInfo instance = OneTimeInfo.getInstance();
        if (!instance.aboutPalaceAndCarryWorkgroup) return;
        if (!isChewingGumLyingSomewhereElse()) return;
        if (!noUnitsInCarryWorkgroup()) return;
        if (!noDronesOnLevel()) return;

        instance.aboutPalaceAndCarryWorkgroup = false;
        instance.save();

        SaShowMessage saShowMessage = new SaShowMessage("one_time_palace_carry");
        RcImmediately rcImmediately = new RcImmediately(gameController.scenario);
        ScriptYio scriptYio = new ScriptYio(saShowMessage, rcImmediately);
        gameController.scenario.addScript(scriptYio);
    }


    private boolean noDronesOnLevel() {
        return gameController.cargoDronesManager.drones.size() == 0;
    }


    private boolean noUnitsInCarryWorkgroup() {
        for (Unit unit : gameController.unitsManager.units) {
            if (!unit.isAlive()) continue;

            if (unit.getWorkgroup() == Workgroup.workgroupCarry) return false;
        }

        return true;
    }


    private boolean isChewingGumLyingSomewhereElse() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet == this) continue;

            if (planet.getFreeMineral(5) != null) return true;
        }

        return false;
    }


    /**
     * The first tax uses palaceFirstCount; after that the delay is palaceMaxDelay − palaceDelta ×
     * taxNumber, floored at palaceMinDelay. For example, with max 1000, delta 100 and min 400,
     * taxNumber 3 gives 700, while taxNumber 7 gives 300, which is raised to 400.
     */
    private int getStartingCount() {
        int res;

        if (taxNumber == 0) {
            res = GameRules.palaceFirstCount;
        } else {
            res = GameRules.palaceMaxDelay - GameRules.palaceDelta * taxNumber;
            if (res < GameRules.palaceMinDelay) {
                res = GameRules.palaceMinDelay;
            }
        }

        startingCount = res;
        return res;
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderPalaceDecoration;
    }


    public int getCurrentCountDown() {
        return repeatCheckForSacrifice.getCountDown();
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        // These keys must match the ones read in loadFrom.
        node.addChild("tax_number", taxNumber);
        node.addChild("sacrifice_count_down", repeatCheckForSacrifice.getCountDown());
        node.addChild("demand_gum", alwaysDemandGum);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);

        taxNumber = node.getChild("tax_number").getIntValue();
        // Restores the countdown directly instead of recomputing it, so a loaded game resumes
        // mid-countdown.
        repeatCheckForSacrifice.setCountDown(node.getChild("sacrifice_count_down").getIntValue());
        alwaysDemandGum = node.getChild("demand_gum").getBooleanValue();
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.15f * GraphicsYio.width;
    }


    @Override
    public void showPlanetInConsole() {
        super.showPlanetInConsole();
        System.out.println("* alwaysDemandGum = " + alwaysDemandGum);
    }


    public void setAlwaysDemandGum(boolean alwaysDemandGum) {
        this.alwaysDemandGum = alwaysDemandGum;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipePalacePlanet();
    }


    @Override
    public String getNameKey() {
        return "palace";
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean acceptsMineral(int mineralType) {
        // Every mineral type is accepted for storage, but only type 5 is claimed and counted
        // toward the goal.
        return true;
    }


    @Override
    public boolean hasAngle() {
        return false;
    }
}
