package yio.tro.achikaps.game.quests;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.LinkPlan;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.tasks.Task;
import yio.tro.achikaps.game.tasks.UseTaskManager;

/**
 * Quest to build the link of a link plan. The link recipe's minerals are gathered on the parent
 * planet, the plan's first planet unless that one is still a plan. Once both ends are built and
 * the minerals are there, the link is made (or an existing link between the two is given the new
 * type), and the plan is removed.
 */
public class QuestBuildLink extends QuestBuild {

    LinkPlan linkPlan;


    /**
     * The plan's type must be set before the quest is created, since the recipe is chosen by it.
     */
    public QuestBuildLink(GameController gameController, LinkPlan linkPlan) {
        super(gameController);

        this.linkPlan = linkPlan;
        // parentPlanet and recipe must be set before the init calls below.
        parentPlanet = chooseParentPlanet();
        recipe = gameController.sampleManager.getLinkRecipe(linkPlan.getType());
        initHireChecks();
        initRepeats();
        initAlgorithms();
    }


    private Planet chooseParentPlanet() {
        Planet one = linkPlan.getPlanetOne();
        Planet two = linkPlan.getPlanetTwo();
        // The second end is the parent only when the first end is a plan and the second is built.
        // If both ends are plans, the first end stays the parent and hiring waits until it is
        // built.
        if (one instanceof PlanetPlan && !(two instanceof PlanetPlan)) return two;
        return one;
    }


    /**
     * Minerals are not brought to a parent that is not built yet.
     */
    @Override
    void tryToHireUnits() {
        if (parentPlanet instanceof PlanetPlan) return;
        // Junk is sent away before hiring, so room is made for the minerals about to be brought.
        checkToRemoveJunk();

        for (HireCheck hireCheck : hireChecks) {
            if (hireCheck.hired) continue;

            // Read by checkPlanetForNeededMineral during the wave below.
            currentNeededMineralType = hireCheck.mineralType;
            Planet foundPlanet = waveAlgorithmFindMinerals.execute(parentPlanet);
            if (foundPlanet == null) continue;

            Unit foundUnit = (Unit) findClosestUnit.execute(foundPlanet);
            // A null result means no unit anywhere is ready, so the later checks would find none
            // either.
            if (foundUnit == null) return;

            // The wave accepted this planet only because it holds a free mineral of this type.
            Mineral freeMineral = foundPlanet.getFreeMineral(currentNeededMineralType);
            Task task = UseTaskManager.getInstance().getTaskBringMineral(freeMineral, parentPlanet, this);
            foundUnit.setTask(task);

            // Marking the check hired makes later passes skip it while the builder is on its way.
            hireUnit(hireCheck, foundUnit, freeMineral);
        }
    }


    /**
     * Junk is carried away only from planets that serve as build bases; a link may start at a
     * planet whose minerals are its own stock, and those stay.
     */
    private void checkToRemoveJunk() {
        if (!parentPlanet.canBeParent()) return;

        removeJunkFromParent();
    }


    @Override
    protected void begin() {
        // Stored minerals are reserved even while the parent is still a plan.
        reserveFreeMineralsOnParent();
        if (parentPlanet instanceof PlanetPlan) return;
        checkToRemoveJunk();
    }


    @Override
    protected void command() {
        // Reserving runs before hiring, so minerals already on the parent cover their checks
        // before builders are sent for them.
        repeatReserveFreeMinerals.move();
        repeatHireUnits.move();
        repeatReHire.move();

        checkCompletion();
    }


    /**
     * Like planet quests, a link quest waits for the quests listed before it on the same parent.
     */
    private void checkCompletion() {
        if (!areBothEndsBuilt()) return;
        // A plan that is not valid cannot complete while it stays invalid.
        if (!linkPlan.valid) return;
        if (!recipe.hasEnoughOwnedMinerals(parentPlanet, this)) return;
        if (questController.findFirstQuestByPlanet(parentPlanet) != this) return;

        markAsComplete();
    }


    private boolean areBothEndsBuilt() {
        if (linkPlan.getPlanetOne() instanceof PlanetPlan) return false;
        if (linkPlan.getPlanetTwo() instanceof PlanetPlan) return false;
        return true;
    }


    /**
     * Upgrading a link keeps the link and only changes its type, so units on it stay where they
     * are.
     */
    @Override
    protected void completionEnding() {
        Planet one = linkPlan.getPlanetOne();
        Planet two = linkPlan.getPlanetTwo();
        // The recipe minerals are taken from the parent before the link is made or changed.
        parentPlanet.removeMineralsByRecipe(recipe, this);

        // Only a built link that is not collapsing counts as existing. Otherwise a new link is
        // made.
        Link existingLink = findBuiltLink(one, two);
        if (existingLink != null) {
            existingLink.setType(linkPlan.getType());
        } else {
            Planet.linkPlanets(one, two, linkPlan.getType());
        }

        logQuestSuccess();
    }


    private Link findBuiltLink(Planet one, Planet two) {
        for (Link link : one.adjoinedLinks) {
            if (link instanceof LinkPlan) continue;
            if (link.isCollapsing()) continue;
            if (!link.isConnectedTo(two)) continue;
            return link;
        }
        return null;
    }


    private void logQuestSuccess() {
        if (!DebugFlags.logEnabled) return;
        System.out.println(this + " is successfully completed");
    }


    /**
     * The plan is removed however the quest ended.
     */
    @Override
    protected void guaranteedEndingActions() {
        // The plan is removed from the lists of both ends.
        removeLinkPlan(linkPlan);
    }


    private void removeLinkPlan(LinkPlan plan) {
        gameController.planetsManager.deletePlanetManager.removeLinkPlanFromArrays(plan.getPlanetOne(), plan);
        gameController.planetsManager.deletePlanetManager.removeLinkPlanFromArrays(plan.getPlanetTwo(), plan);
    }


    @Override
    public void forceToComplete() {
        // The minerals are skipped, but both ends must still be built.
        if (!areBothEndsBuilt()) return;

        markAsComplete();
    }


    /**
     * A link cannot change its ends, so when an end is replaced (a plan that got built) the plan is
     * replaced by a new one between the new planet and the other end, in the same places of the
     * planets' link lists and of the manager's list.
     */
    @Override
    protected void checkToUpdatePlanet(Planet oldPlanet, Planet newPlanet) {
        // The parent follows the replacement, so minerals are gathered on the new planet.
        if (oldPlanet == parentPlanet) {
            parentPlanet = newPlanet;
        }

        if (linkPlan.isConnectedTo(oldPlanet)) {
            replaceLinkPlanEnd(oldPlanet, newPlanet);
        }
    }


    private void replaceLinkPlanEnd(Planet oldPlanet, Planet newPlanet) {
        Planet otherPlanet = linkPlan.getOpposite(oldPlanet);
        LinkPlan newPlan;
        // The new plan keeps the order of the ends, so planet one stays planet one.
        if (linkPlan.getPlanetOne() == oldPlanet) {
            newPlan = new LinkPlan(newPlanet, otherPlanet);
        } else {
            newPlan = new LinkPlan(otherPlanet, newPlanet);
        }
        newPlan.setType(linkPlan.getType());

        // Each end swaps the plan only if its list holds the old one.
        if (oldPlanet.adjoinedLinks.contains(linkPlan)) {
            oldPlanet.removeLink(linkPlan);
            newPlanet.addLink(newPlan);
        }
        if (otherPlanet.adjoinedLinks.contains(linkPlan)) {
            otherPlanet.removeLink(linkPlan);
            otherPlanet.addLink(newPlan);
        }

        ArrayList<LinkPlan> linkPlans = gameController.planetsManager.linkPlans;
        int index = linkPlans.indexOf(linkPlan);
        if (index >= 0) {
            // The plan keeps its index in the manager's list.
            linkPlans.set(index, newPlan);
        }

        // From here on, the quest checks and completes against the new plan.
        linkPlan = newPlan;
    }


    @Override
    protected boolean isPlanetNeededForCompletion(Planet planet) {
        // The parent and both ends are needed.
        return planet == parentPlanet || linkPlan.isConnectedTo(planet);
    }


    public LinkPlan getLinkPlan() {
        return linkPlan;
    }


    @Override
    protected String getName() {
        return super.getName() + " - type " + linkPlan.getType();
    }
}
