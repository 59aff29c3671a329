/*
 * Runs a quest that gathers the minerals of a planet type's recipe on the plan's parent planet and
 * then turns the plan into a real planet. The constructor binds the plan to its recipe and sets up
 * the hire checks, repeats and search algorithms inherited from QuestBuild. begin either finishes
 * at once, when the parent already holds enough free minerals and the plan is ready, or reserves
 * what it can. Each command tick advances the repeats and then checks completion. Hired units get
 * a task to carry one free mineral from a planet found by a wave search to the parent.
 */
package yio.tro.achikaps.game.quests;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.tasks.Task;
import yio.tro.achikaps.game.tasks.UseTaskManager;

public class QuestBuildPlanet extends QuestBuild{

    // quest is to build another planet
    PlanetPlan planetPlan;


    public QuestBuildPlanet(GameController gameController, PlanetPlan planetPlan) {
        super(gameController);

        this.planetPlan = planetPlan;
        parentPlanet = planetPlan.getParentPlanet();
        recipe = gameController.sampleManager.getRecipe(planetPlan.getType());
        planetPlan.setRecipePlate(recipe.composition, this);
        initHireChecks();
        initRepeats();
        initAlgorithms();
    }


    @Override
    void tryToHireUnits() {
        removeJunkFromParent();
        // Each check still unhired looks for one mineral of its type. If no planet offers that
        // mineral or no unit is found, the check is skipped and stays unhired for a later call.
        for (HireCheck hireCheck : hireChecks) {
            if (hireCheck.hired) continue;

            // Kept in a field and set before the search, then reused below to pick the free
            // mineral on the found planet.
            currentNeededMineralType = hireCheck.mineralType;

            Planet foundPlanet = findPlanetThatHasNeededMineral();

            if (foundPlanet == null) continue;

            Mineral freeMineral = foundPlanet.getFreeMineral(currentNeededMineralType);

            // The closest unit is searched relative to the planet that holds the mineral, not
            // relative to the parent.
            Unit foundUnit = (Unit) findClosestUnit.execute(foundPlanet);
            if (foundUnit == null) continue;

            logQuestHiredUnit(freeMineral, foundUnit);

            // set new task
            Task task = UseTaskManager.getInstance().getTaskBringMineral(freeMineral, parentPlanet, this);
            foundUnit.setTask(task);

            hireUnit(hireCheck, foundUnit, freeMineral);
        }
    }


    private void logQuestHiredUnit(Mineral mineral, Unit unit) {
        if (!DebugFlags.logEnabled) return;
        System.out.println(this + " hired " + unit + " to bring " + mineral);
    }


    private Planet findPlanetThatHasNeededMineral() {
        // a plan's parent may itself be a plan, so search from the nearest built planet in the chain
        Planet newParentPlanet = parentPlanet;
        if (parentPlanet instanceof PlanetPlan) {
            PlanetPlan parPlanetPlan = (PlanetPlan) parentPlanet;
            newParentPlanet = parPlanetPlan.findBuiltParentByChain();
        }

        // The wave search starts from the parent, or from its nearest built ancestor when the
        // parent is still a plan.
        return waveAlgorithmFindMinerals.execute(newParentPlanet);
    }


    @Override
    protected void begin() {
        // If the plan can already be built from free minerals on the parent, the quest ends here
        // and nothing is reserved by the usual path.
        if (checkToEndEarly()) return;
        reserveFreeMineralsOnParent();
        removeJunkFromParent();
    }


    private boolean checkToEndEarly() {
        // Readiness is refreshed before it is read because the plan caches the flag.
        planetPlan.updateReadyToBuild();
        if (!planetPlan.isReadyToBuild()) return false;

        if (!recipe.hasEnoughFreeMinerals(parentPlanet)) return false;

        endQuestEarly();
        return true;
    }


    /**
     * Takes one free mineral of each composition entry's type from the parent and reserves it for
     * this quest. It then marks the quest complete and releases the parent's stored minerals.
     */
    private void endQuestEarly() {
        // reserve minerals
        for (Mineral m : recipe.composition) {
            Mineral mineral = parentPlanet.getFreeMineral(m.getType());
            parentPlanet.reserveMineral(mineral, this);
        }

        markAsComplete();
        freeMineralsOnParentPlanet();
        logQuestEndedEarly();
    }


    private void freeMineralsOnParentPlanet() {
        // When another build quest for the same planet type shares this parent, the owners are
        // left in place.
        if (isMultiPlanAbuseDetected()) return;

        // set minerals on parent planet as free
        for (Mineral m : parentPlanet.getStoredMinerals()) {
            // Clears the owner of every stored mineral on the parent, including those just
            // reserved above.
            m.setOwner(null);
        }
    }


    /**
     * Returns true when another QuestBuildPlanet in the controller has the same parent planet and
     * a plan of the same type. Null entries and this quest itself are skipped.
     */
    private boolean isMultiPlanAbuseDetected() {
        if (planetPlan == null) return false;
        for (Quest one : questController.quests) {
            if (one == null) continue;
            if (one == this) continue;
            if (!(one instanceof QuestBuildPlanet)) continue;
            QuestBuildPlanet questBuildPlanet = (QuestBuildPlanet) one;
            if (questBuildPlanet.parentPlanet != parentPlanet) continue;
            if (questBuildPlanet.planetPlan.getType() != planetPlan.getType()) continue;

            return true;
        }

        return false;
    }


    private void logQuestEndedEarly() {
        if (!DebugFlags.logEnabled) return;
        System.out.println(this + " ended early");
    }


    @Override
    protected void command() {
        // Reservation and junk removal run before hiring, so hiring sees the current mineral
        // state.
        repeatReserveFreeMinerals.move();
        repeatRemoveJunk.move();
        repeatHireUnits.move();
        repeatReHire.move();

        checkCompletion();
    }


    /**
     * Completes only when the plan is ready, the parent holds enough minerals owned by this quest,
     * and this is the first quest in the controller's list that needs the parent, so earlier
     * quests take priority. The cached flag is a cheap first filter and is refreshed and checked
     * again before completing.
     */
    private void checkCompletion() {
        if (!planetPlan.isReadyToBuild()) return;
        if (!recipe.hasEnoughOwnedMinerals(parentPlanet, this)) return;
        if (questController.findFirstQuestByPlanet(parentPlanet) != this) return;

        planetPlan.updateReadyToBuild();

        if (!planetPlan.isReadyToBuild()) return;

        gameController.longTapManager.deactivate();
        markAsComplete();
    }


    @Override
    protected void completionEnding() {
        logQuestSuccess();
        // Called by the controller's removal sweep after the quest is marked complete.
        gameController.planetsManager.transformPlanIntoPlanet(planetPlan, this);
    }


    private void logQuestSuccess() {
        if (!DebugFlags.logEnabled) return;

        System.out.println(this + " is successfully completed. Checks:");
        for (HireCheck hireCheck : hireChecks) {
            System.out.println("- " + hireCheck);
        }
    }


    @Override
    public void forceToComplete() {
        // Forcing is refused unless the plan is ready and, when the parent is itself a plan, that
        // parent plan is ready too.
        if (!planetPlan.readyToBuild) return;
        if (parentPlanet instanceof PlanetPlan) {
            PlanetPlan parentPlan = (PlanetPlan) parentPlanet;
            if (!parentPlan.readyToBuild) return;
        }

        markAsComplete();
    }


    @Override
    protected void checkToUpdatePlanet(Planet oldPlanet, Planet newPlanet) {
        // Keeps parentPlanet pointing at the replacement object when the controller reports that a
        // planet was replaced.
        if (oldPlanet == parentPlanet) {
            parentPlanet = newPlanet;
        }
    }


    @Override
    protected boolean isPlanetNeededForCompletion(Planet planet) {
        // The controller uses this to cancel the quest when either planet is deleted and to decide
        // which quest is first for a planet.
        return planet == planetPlan || planet == parentPlanet;
    }


    @Override
    protected void cancellationActions() {
        super.cancellationActions();

        // Builds a space-separated list of the hired units for the log only; with no checks it
        // reads "empty list".
        StringBuilder commandIds = new StringBuilder();
        for (HireCheck hireCheck : hireChecks) {
            commandIds.append(hireCheck.unit).append(" ");
        }
        if (hireChecks.size() == 0) commandIds.append("empty list");

        logQuestCancelled(commandIds);

        // After cancellation the plan is flagged for deletion.
        planetPlan.setGonnaBeDeleted(true);
    }


    private void logQuestCancelled(StringBuilder commandIds) {
        if (!DebugFlags.logEnabled) return;
        System.out.println(this + " is cancelled. Hired units = " + commandIds.toString());
    }


    @Override
    protected String getName() {
        int type = planetPlan.getType();
        // A planet of the plan's type is created only to read its display name.
        Planet planet = PlanetFactory.createPlanet(gameController, type);
        String suffix = planet.getName();

        return super.getName() + " - " + suffix;
    }


    public PlanetPlan getPlanetPlan() {
        return planetPlan;
    }


    @Override
    protected void guaranteedEndingActions() {

    }
}
