package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.DeletePlanetManager;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.TouchMode;
import yio.tro.achikaps.game.algorithms.GraphValidator;
import yio.tro.achikaps.game.algorithms.PathFinder;
import yio.tro.achikaps.game.algorithms.PlanetSuitsCheck;
import yio.tro.achikaps.game.algorithms.WaveAlgorithm;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.LinkPlan;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuildAreaManager;
import yio.tro.achikaps.game.quests.QuestBuildLink;
import yio.tro.achikaps.game.quests.QuestBuildPlanet;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.tasks.Task;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;

/**
 * Holds every planet of the level: player planets, other planets (deposits, obstacles, enemy and
 * friendly bases), links, planned planets and planned links, together with the spatial maps the
 * other managers read. It also handles selection by touch, building and removal.
 */
public class PlanetsManager {

    /**
     * Starting value of defMaxHp; each increaseDefMaxHp adds DEF_MAX_HP_DELTA.
     */
    public static final int DEFAULT_DEF_MAX_HP = 5;
    public static final int DEF_MAX_HP_DELTA = 3;
    /**
     * Added per upgrade to a damage multiplier that starts at 1, giving 1, then 1.5, then 2.
     */
    public static final double DAMAGE_UPGRADE_DELTA = 0.5;
    public static final int WORK_SEARCH_MAX_COUNT = 15;
    public GameController gameController;
    public ArrayList<Planet> playerPlanets;
    public ArrayList<Planet> otherPlanets;
    public ArrayList<Link> links;
    public ArrayList<PlanetPlan> planetPlans;
    public ArrayList<LinkPlan> linkPlans;
    public PosMapYio posMapPlanets;
    public PosMapYio posMapPlans;
    public Planet selectedPlanet;
    public BuildAreaManager buildAreaManager;
    public SnackSupplyMap snackSupplyMap;
    public MotivationMap motivationMap;
    public ElectricityMap electricityMap;
    public GraphChecker graphChecker;
    public PathFinder pathFinder;
    public AltarBuffManager altarBuffManager;
    public DeletePlanetManager deletePlanetManager;
    public PointYio lastTouch;
    public PointYio geometricalPlayerBaseCenter;
    public int defMaxHp;
    public double laserDamageUpgrade;
    public double turretDamageUpgrade;
    RepeatYio<PlanetsManager> repeatRemoveDeadPlanets;
    /**
     * Scratch lists: every random pick clears and refills them, so their contents hold only until
     * the next pick.
     */
    ArrayList<Planet> tempPlanets;
    ArrayList<Link> tempLinks;
    /**
     * Static, so one search object is shared by every manager.
     */
    static WaveAlgorithm waveFindPlanetToWork;


    public PlanetsManager(GameController gameController) {
        this.gameController = gameController;
        playerPlanets = new ArrayList<>();
        otherPlanets = new ArrayList<>();
        links = new ArrayList<>();
        planetPlans = new ArrayList<>();
        linkPlans = new ArrayList<>();
        tempPlanets = new ArrayList<>();
        tempLinks = new ArrayList<>();
        lastTouch = new PointYio();
        geometricalPlayerBaseCenter = new PointYio();
        buildAreaManager = new BuildAreaManager();
        initRepeats();
        defaultValues();
        // createGameObjects clears buildAreaManager, so that manager has to exist before this
        // call.
        createGameObjects();
    }


    private void initRepeats() {
        repeatRemoveDeadPlanets = new RepeatYio<PlanetsManager>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToRemoveDeadPlanets();
            }
        };
    }


    public void defaultValues() {
        selectedPlanet = null;
        defMaxHp = DEFAULT_DEF_MAX_HP;
        laserDamageUpgrade = 1;
        turretDamageUpgrade = 1;
        lastTouch.set(0, 0);
        geometricalPlayerBaseCenter.set(0, 0);
    }


    /**
     * Starts an empty level for the current bounds. The lists are cleared rather than replaced,
     * so objects that keep a reference to them stay valid; the maps are rebuilt because the level
     * size may have changed. Linked state checks wait until onEndCreation.
     */
    public void createGameObjects() {
        playerPlanets.clear();
        otherPlanets.clear();
        links.clear();
        planetPlans.clear();
        linkPlans.clear();
        selectedPlanet = null;

        RectangleYio bounds = new RectangleYio(0, 0, gameController.boundWidth, gameController.boundHeight);
        double sectorSize = getSectorSize();
        // Plans get their own map, so lookups in the planet map never return a plan.
        posMapPlanets = new PosMapYio(bounds, sectorSize);
        posMapPlans = new PosMapYio(bounds, sectorSize);
        snackSupplyMap = new SnackSupplyMap(this, bounds, sectorSize);
        motivationMap = new MotivationMap(this, bounds, sectorSize);
        electricityMap = new ElectricityMap(this, bounds, sectorSize);
        buildAreaManager.clear();
        graphChecker = new GraphChecker(this);
        // Paired with graphChecker.onLoadingEnd in onEndCreation.
        graphChecker.onLoadingBegin();
        altarBuffManager = new AltarBuffManager(this);
        deletePlanetManager = new DeletePlanetManager(gameController, this);
        pathFinder = new PathFinder(gameController);
    }


    /**
     * A fifth of the screen width, the same sector size the enemies map uses, so one looper step
     * covers the usual build and link distances.
     */
    private double getSectorSize() {
        // For example, w = 1000 gives sectors 200 wide.
        return 0.2 * gameController.w;
    }


    /**
     * Call this once the level is filled; the base center and the optimization switches depend on
     * the final set of planets.
     */
    public void onEndCreation() {
        graphChecker.onLoadingEnd();
        updateGeometricalPlayerBaseCenter();
        checkToOptimize();
    }


    public void move() {
        moveList(playerPlanets);
        moveList(otherPlanets);
        for (int i = 0; i < planetPlans.size(); i++) {
            planetPlans.get(i).move();
        }
        // Index loops, so anything added to the end of a list during move is still reached.
        for (int i = 0; i < links.size(); i++) {
            links.get(i).move();
        }
        for (int i = 0; i < linkPlans.size(); i++) {
            linkPlans.get(i).move();
        }
        altarBuffManager.move();
        // The dead-planet sweep runs after everything else has moved, so deaths from this tick are
        // seen.
        repeatRemoveDeadPlanets.move();
    }


    /**
     * Index loop, because a planet's move may add planets to the end of the list.
     */
    private void moveList(ArrayList<Planet> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).move();
        }
    }


    public void moveVisually() {
        moveListVisually(playerPlanets);
        moveListVisually(otherPlanets);
        for (int i = 0; i < planetPlans.size(); i++) {
            PlanetPlan planetPlan = planetPlans.get(i);
            planetPlan.moveVisually();
            planetPlan.moveRecipePlate();
        }
        buildAreaManager.move();
    }


    private void moveListVisually(ArrayList<Planet> list) {
        for (int i = 0; i < list.size(); i++) {
            Planet planet = list.get(i);
            planet.moveVisually();
            planet.moveRecipePlate();
        }
    }


    public void forcePositions() {
        for (Planet planet : playerPlanets) {
            planet.setViewPositionByRealPosition();
        }
        for (Planet planet : otherPlanets) {
            planet.setViewPositionByRealPosition();
        }
        for (PlanetPlan planetPlan : planetPlans) {
            planetPlan.setViewPositionByRealPosition();
        }
        for (Link link : links) {
            link.updateViewLength();
            link.updateViewAngle();
        }
    }


    /**
     * Planets die in several ways (bombs, bullets, the debug panel, a power station whose
     * neighbour is deleted). The dead ones are swept out here, and deposits with nothing left to
     * mine are removed as depleted.
     */
    void checkToRemoveDeadPlanets() {
        // Stays null until the first dead planet is found, so a sweep with no deaths allocates
        // nothing.
        ArrayList<Planet> deadPlanets = null;
        for (Planet planet : playerPlanets) {
            if (planet.isAlive()) continue;
            if (deadPlanets == null) deadPlanets = new ArrayList<>();
            deadPlanets.add(planet);
        }
        for (Planet planet : otherPlanets) {
            // A depleted deposit is killed here and then, being dead, falls through to the check
            // below, so it is removed in this same pass.
            if (isDepletedDeposit(planet)) {
                planet.kill();
                // Counted once per deposit, because isDepletedDeposit rejects planets that are
                // already dead.
                MatchStatistics.onDepositDepleted();
            }
            if (planet.isAlive()) continue;
            if (deadPlanets == null) deadPlanets = new ArrayList<>();
            deadPlanets.add(planet);
        }
        if (deadPlanets == null) return;

        // Removal is a second pass, since removing from playerPlanets or otherPlanets inside their
        // for-each loops would break the iteration.
        for (Planet planet : deadPlanets) {
            removeDeadPlanet(planet);
        }
    }


    private boolean isDepletedDeposit(Planet planet) {
        // In the editor, an empty deposit stays.
        if (gameController.gameMode == GameMode.EDITOR) return false;
        if (!planet.isAlive()) return false;
        if (!(planet instanceof DepositPlanet)) return false;
        return ((DepositPlanet) planet).getResource() <= 0;
    }


    /**
     * Same cleanup as a deletion, without killing the planet a second time: its onDeath already
     * ran, and running it again would report the death twice.
     */
    private void removeDeadPlanet(Planet planet) {
        // Links are detached from the neighbours first, so when units are rescued below the far
        // ends no longer offer these links as a place to go.
        detachLinksFromNeighbours(planet);
        buildAreaManager.removeBuildArea(planet);
        makePlanetExplosion(planet, ExplosionManager.EXPLOSION_TYPE_FIRE);
        rescueUnitsOnAdjoinedLinks(planet);
        gameController.questController.notifyAboutPlanetDeletion(planet);
        for (Unit unit : gameController.unitsManager.units) {
            unit.notifyAboutPlanetDeletion(planet);
        }
        // This loop relies on burnMineral taking the mineral out of the stored list; if it did
        // not, the first element would never change and the loop would not end.
        while (planet.getStoredMinerals().size() > 0) {
            planet.burnMineral(planet.getStoredMinerals().get(0));
        }
        // Neighbours are told while adjoinedLinks still lists them; an end can be missing, hence
        // the null check.
        for (Link link : planet.adjoinedLinks) {
            Planet oppositePlanet = link.getOpposite(planet);
            if (oppositePlanet == null) continue;
            oppositePlanet.onNearbyPlanetDeleted(planet);
        }
        deleteChildrenPlans(planet);
        for (Link link : planet.adjoinedLinks) {
            // Invisible planets along the link leave without updateDependents; the linked state is
            // updated only once, when the planet itself leaves.
            for (InvisibleLinkPlanet invisibleLinkPlanet : link.getInvisiblePlanets()) {
                removePlanetFromArrays(invisibleLinkPlanet, false);
            }
            // A link that is already collapsing keeps the collapse it started with.
            if (!link.isCollapsing()) {
                link.collapse(planet);
            }
        }
        removePlanetFromArrays(planet, true);
        // Runs after the planet has left playerPlanets, so the remaining requesters recheck
        // without it.
        checkRequestersAfterRemoval(planet);
        // Last step: link plans to the planet go, a selection on it is hidden, and the base center
        // is recomputed.
        onPlanetDeleted(planet);
    }


    private void detachLinksFromNeighbours(Planet planet) {
        for (Link link : planet.adjoinedLinks) {
            if (link.isCollapsing()) continue;
            Planet oppositePlanet = link.getOpposite(planet);
            if (oppositePlanet == null) continue;
            oppositePlanet.removeLink(link);
        }
    }


    /**
     * Units walking on a link of the removed planet go to its far end, or die when that end has
     * no other link to stand on.
     */
    private void rescueUnitsOnAdjoinedLinks(Planet planet) {
        ArrayList<Unit> units = gameController.unitsManager.units;
        // Kills are collected and applied after the loop over units has finished, so nothing done
        // by kill happens while the list is being iterated.
        ArrayList<Unit> unitsToKill = new ArrayList<>();
        for (Unit unit : units) {
            if (!unit.isAlive()) continue;
            if (unit.currentLink == null) continue;
            if (!unit.currentLink.isConnectedTo(planet)) continue;
            Planet oppositePlanet = unit.currentLink.getOpposite(planet);
            // The far end is found through the unit's own link, which is connected to this planet,
            // so it exists.
            Link nextLink = oppositePlanet.getAnyAdjoinedLinkExceptOne(unit.currentLink);
            if (nextLink == null) {
                unitsToKill.add(unit);
                continue;
            }
            unit.teleportToPlanet(oppositePlanet, nextLink);
        }
        for (Unit unit : unitsToKill) {
            unit.kill();
        }
    }


    private void deleteChildrenPlans(Planet planet) {
        // Plans are collected first, because deletePlanetPlan changes planetPlans, which the loop
        // above iterates.
        ArrayList<PlanetPlan> childPlans = new ArrayList<>();
        for (PlanetPlan planetPlan : planetPlans) {
            if (planetPlan.getParentPlanet() != planet) continue;
            childPlans.add(planetPlan);
        }
        for (PlanetPlan planetPlan : childPlans) {
            // A plan may already be gone, deleted as the child of an earlier one in this list.
            if (!planetPlans.contains(planetPlan)) continue;
            deletePlanetManager.deletePlanetPlan(planetPlan);
        }
    }


    private void checkRequestersAfterRemoval(Planet removedPlanet) {
        // Minerals reserved for the removed requester, on planets or in units, are released so
        // they can go elsewhere.
        if (removedPlanet instanceof RequesterPlanet) {
            for (Planet planet : playerPlanets) {
                for (Mineral mineral : planet.getStoredMinerals()) {
                    if (mineral.getApplicant() != removedPlanet) continue;
                    mineral.resetApplicant();
                }
            }
            for (Unit unit : gameController.unitsManager.units) {
                if (!unit.hasMineral()) continue;
                if (unit.getStoredMineral().getApplicant() != removedPlanet) continue;
                unit.getStoredMineral().resetApplicant();
            }
        }

        // Every remaining requester rechecks its requests, whatever type the removed planet had.
        for (Planet planet : playerPlanets) {
            if (!(planet instanceof RequesterPlanet)) continue;
            ((RequesterPlanet) planet).checkRequestsRelevance();
        }
    }


    public void checkToRemoveCollapsedLinks() {
        // Walks backwards, so remove(i) does not shift an element that has not been checked yet.
        for (int i = links.size() - 1; i >= 0; i--) {
            Link link = links.get(i);
            if (!link.isCompletelyCollapsed()) continue;
            links.remove(i);
        }
    }


    public void checkToDeletePlanetPlans() {
        ArrayList<PlanetPlan> plansToDelete = new ArrayList<>();
        for (PlanetPlan planetPlan : planetPlans) {
            if (!planetPlan.isGonnaBeDeleted()) continue;
            plansToDelete.add(planetPlan);
        }
        // Deleting a plan also deletes its child plans, so each one is checked again first.
        for (PlanetPlan planetPlan : plansToDelete) {
            if (!planetPlans.contains(planetPlan)) continue;
            deletePlanetManager.deletePlanetPlan(planetPlan);
        }
    }


    public void updateAllPlanetPlans() {
        for (PlanetPlan planetPlan : planetPlans) {
            planetPlan.performCollisions();
            planetPlan.updateReadyToBuild();
        }
    }


    /**
     * With destroyable plans, every plan that cannot be built where it stands is marked for
     * deletion.
     */
    public void updateAllPlanetPlansGonnaBeDeletedStatus() {
        // Without this rule, plans that cannot be built just wait.
        if (!GameRules.plansDestroyable) return;
        for (PlanetPlan planetPlan : planetPlans) {
            if (planetPlan.isReadyToBuild()) continue;
            planetPlan.setGonnaBeDeleted(true);
        }
    }


    public void onClick(PointYio touchPoint) {
        lastTouch.setBy(touchPoint);

        // The first list that takes the touch wins: player planets come before plans, and plans
        // before other planets.
        if (tryToTouch(playerPlanets, touchPoint)) return;
        if (tryToTouchPlans(touchPoint)) return;
        if (tryToTouch(otherPlanets, touchPoint)) return;

        // A tap on empty space drops the selection and leaves any special mode.
        if (selectedPlanet != null || gameController.touchMode != TouchMode.DEFAULT) {
            gameController.deselect();
        }
    }


    private boolean tryToTouch(ArrayList<Planet> list, PointYio touchPoint) {
        for (int i = 0; i < list.size(); i++) {
            Planet planet = list.get(i);
            // Dead planets ignore touches until the sweep removes them.
            if (!planet.isAlive()) continue;
            if (planet.onTouched(touchPoint)) return true;
        }
        return false;
    }


    private boolean tryToTouchPlans(PointYio touchPoint) {
        for (int i = 0; i < planetPlans.size(); i++) {
            PlanetPlan planetPlan = planetPlans.get(i);
            if (planetPlan.onTouched(touchPoint)) return true;
        }
        return false;
    }


    /**
     * Called by a planet that took a touch. In link mode the touched planet becomes the other end
     * of a planned link, otherwise it is selected.
     */
    public void onPlanetTouch(Planet planet) {
        if (gameController.touchMode == TouchMode.LINK) {
            onPlanetTouchedInLinkMode(planet);
            return;
        }

        selectPlanet(planet);
    }


    private void onPlanetTouchedInLinkMode(Planet planet) {
        // The origin is read before deselect clears it. Deselect always follows, so link mode ends
        // on any planet tap, whether or not a link was planned.
        Planet origin = selectedPlanet;
        if (origin != null && canBuildLinkToThisPlanet(planet)) {
            buildLink(origin, planet, gameController.buildType);
            SoundManagerYio.playSound(SoundManagerYio.build);
        }
        gameController.deselect();
    }


    private void selectPlanet(Planet planet) {
        gameController.hideAllSelectionRelatedUI();
        buildAreaManager.hideBuildAreas();
        selectedPlanet = planet;
        SoundManagerYio.playSound(SoundManagerYio.select);
        Scenes.gameOverlay.showBuildButtons(planet);
        planet.onClicked();
        gameController.onPlanetSelect(planet);
    }


    public void deselect() {
        selectedPlanet = null;
        buildAreaManager.hideBuildAreas();
    }


    /**
     * Called from a planet's onDeath. Only the selection and its panels go; a build or link mode
     * started from the planet finds no selection on the next tap and ends there.
     */
    public void checkToDeselectDeadPlanet(Planet planet) {
        // Only the selected planet matters; a dead planet that is not selected changes nothing
        // here.
        if (selectedPlanet != planet) return;

        deselect();
        gameController.hideAllSelectionRelatedUI();
    }


    public void onBuildPlanetClick() {
        // Kept aside because deselect below clears selectedPlanet.
        Planet parentPlanet = selectedPlanet;
        buildAreaManager.hideBuildAreas();
        Scenes.gameOverlay.hidePlanetButtons();
        deselect();
        // The parent may have died between being selected and this tap.
        if (parentPlanet == null || !parentPlanet.isAlive()) return;

        PlanetPlan planetPlan = buildPlanet(gameController.convertedTouchPoint, gameController.buildType, parentPlanet);
        if (planetPlan == null) return;
        SoundManagerYio.playSound(SoundManagerYio.build);
    }


    /**
     * Places a plan of the given type next to the parent and gives builders a quest to bring its
     * recipe there. Returns null when there is no parent or the type cannot be built.
     */
    public PlanetPlan buildPlanet(PointYio position, int type, Planet parentPlanet) {
        if (parentPlanet == null) return null;
        // A type without a sample is never planned.
        if (gameController.sampleManager.getSample(type) == null) return null;

        PlanetPlan planetPlan = new PlanetPlan(gameController, type);
        planetPlan.setParentPlanet(parentPlanet);
        planetPlan.setPosition(position.x, position.y);
        addPlanetPlan(planetPlan);
        planetPlan.initialWalkToRealPosition();
        // Readiness is worked out at once, so the plan shows its state before the next
        // updateAllPlanetPlans.
        planetPlan.updateReadyToBuild();

        gameController.questController.addQuest(new QuestBuildPlanet(gameController, planetPlan));
        return planetPlan;
    }


    private void addPlanetPlan(PlanetPlan planetPlan) {
        Yio.addToEndByIterator(planetPlans, planetPlan);
        posMapPlans.addObject(planetPlan);
    }


    /**
     * A removed plan takes the link plans to it along.
     */
    public void removePlanetPlan(PlanetPlan planetPlan) {
        takePlanOut(planetPlan);
        removeLinkPlansConnectedTo(planetPlan);
    }


    private void takePlanOut(PlanetPlan planetPlan) {
        Yio.removeByIterator(planetPlans, planetPlan);
        posMapPlans.removeObject(planetPlan);
        // The plan is killed only if it is still alive, so a plan that is already dead is not
        // killed twice.
        if (planetPlan.isAlive()) {
            planetPlan.kill();
        }
    }


    /**
     * Plans a link from planet1 to planet2 and gives builders the quest for it. An end may still
     * be a plan; the quest then waits until it is built.
     */
    public LinkPlan buildLink(Planet planet1, Planet planet2, int type) {
        if (planet1 == null || planet2 == null) return null;
        // A planet is never linked to itself.
        if (planet1 == planet2) return null;

        LinkPlan existingPlan = getLinkPlan(planet1, planet2);
        // A second request for the same pair returns the existing plan and adds no second quest.
        if (existingPlan != null) return existingPlan;

        LinkPlan linkPlan = new LinkPlan(planet1, planet2);
        linkPlan.setType(type);
        Yio.addToEndByIterator(linkPlans, linkPlan);
        gameController.questController.addQuest(new QuestBuildLink(gameController, linkPlan));
        return linkPlan;
    }


    private LinkPlan getLinkPlan(Planet planet1, Planet planet2) {
        for (LinkPlan linkPlan : linkPlans) {
            // Either direction matches, and the type is not compared, so one link plan blocks any
            // other between the same pair.
            if (!linkPlan.isConnectedTo(planet1)) continue;
            if (!linkPlan.isConnectedTo(planet2)) continue;
            return linkPlan;
        }
        return null;
    }


    private void removeLinkPlansConnectedTo(Planet planet) {
        // Walks backwards, so remove(i) does not skip the following plan.
        for (int i = linkPlans.size() - 1; i >= 0; i--) {
            LinkPlan linkPlan = linkPlans.get(i);
            if (!linkPlan.isConnectedTo(planet)) continue;
            linkPlans.remove(i);
        }
    }


    /**
     * Turns a finished plan into a real planet of its type: the recipe is burned on the parent,
     * the planet takes the plan's place and is linked to the parent, and everything that pointed
     * at the plan (quests with their link plans, tasks, child plans) now points at the planet.
     */
    public Planet transformPlanIntoPlanet(PlanetPlan planetPlan, QuestBuildPlanet quest) {
        Planet planet = PlanetFactory.createPlanet(gameController, planetPlan.getType());
        // A type with no planet class gives null, and the plan is left where it is.
        if (planet == null) return null;
        Planet parentPlanet = planetPlan.getParentPlanet();
        planet.setPosition(planetPlan.position.x, planetPlan.position.y);

        if (parentPlanet != null) {
            Recipe recipe = gameController.sampleManager.getRecipe(planetPlan.getType());
            // A quest that ended early freed its recipe again: the free minerals are burned then.
            GameObject owner = recipe.hasEnoughOwnedMinerals(parentPlanet, quest) ? quest : null;
            parentPlanet.removeMineralsByRecipe(recipe, owner);
        }

        // Link plans to the plan stay: their quests move them over to the new planet.
        takePlanOut(planetPlan);
        PlanetFactory.addPlanetToArrays(this, planet);
        // A parent that is dead or is still a plan gets no link here.
        if (parentPlanet != null && parentPlanet.isAlive() && !(parentPlanet instanceof PlanetPlan)) {
            Planet.linkPlanets(parentPlanet, planet);
        }
        // onBuilt runs once the planet is in the arrays and linked to its parent.
        planet.onBuilt();

        // Pointers move only after the planet is in the arrays and linked, so quests and tasks
        // switch to a planet that already exists.
        updatePointersToPlan(planetPlan, planet);
        makePlanetExplosion(planet, ExplosionManager.EXPLOSION_TYPE_SUCCESS);
        SoundManagerYio.playSound(SoundManagerYio.build);
        MatchStatistics.onModuleBuilt();
        gameController.scenario.notifyAboutEvent(7, planet);
        notifyWorkgroupsAboutPlanetCompletion(planet);
        return planet;
    }


    private void updatePointersToPlan(PlanetPlan planetPlan, Planet planet) {
        for (PlanetPlan plan : planetPlans) {
            if (plan.getParentPlanet() != planetPlan) continue;
            // A plan without an info plate only needs its parent swapped; one with a plate goes
            // through checkToUpdateParent.
            if (plan.getInfoPlate() == null) {
                plan.setParentPlanet(planet);
                continue;
            }
            plan.checkToUpdateParent(planetPlan, planet);
        }

        gameController.questController.updatePointers(planetPlan, planet);

        for (Unit unit : gameController.unitsManager.units) {
            Task task = unit.getTask();
            if (task == null) continue;
            task.checkToUpdatePlanetPointer(planetPlan, planet);
        }
    }


    private void notifyWorkgroupsAboutPlanetCompletion(Planet planet) {
        Workgroup.workgroupIdle.notifyAboutPlanetCompletion(planet);
        Workgroup.workgroupBuild.notifyAboutPlanetCompletion(planet);
        Workgroup.workgroupCarry.notifyAboutPlanetCompletion(planet);
        Workgroup.workgroupCultivate.notifyAboutPlanetCompletion(planet);
        Workgroup.workgroupDefend.notifyAboutPlanetCompletion(planet);
    }


    /**
     * Places a planet of the given type right at the touch, as the editor and the quick obstacles
     * mode do. Returns null outside the level or for a type without a planet class.
     */
    public Planet addPlanetByTouch(PointYio touchPoint, int planetType) {
        if (!gameController.isPointInsideBounds(touchPoint, 0)) return null;

        Planet planet = PlanetFactory.createPlanet(gameController, planetType);
        if (planet == null) return null;

        planet.setPosition(touchPoint.x, touchPoint.y);
        PlanetFactory.addPlanetToArrays(this, planet);
        return planet;
    }


    public Planet findClosestParentPlanet(Planet planet) {
        Planet closest = null;
        // minDistance is read only after closest is set, so starting at 0 is harmless. On a tie
        // the earlier planet stays.
        double minDistance = 0;
        for (Planet playerPlanet : playerPlanets) {
            if (playerPlanet == planet) continue;
            if (!playerPlanet.isAlive()) continue;
            if (!playerPlanet.canBeParent()) continue;
            double distance = playerPlanet.distanceTo(planet);
            if (closest == null || distance < minDistance) {
                closest = playerPlanet;
                minDistance = distance;
            }
        }
        return closest;
    }


    public void linkPlanetToClosestParent(Planet planet) {
        Planet parentPlanet = findClosestParentPlanet(planet);
        if (parentPlanet == null) return;

        Planet.linkPlanets(parentPlanet, planet);
    }


    public void addLink(Link link) {
        Yio.addToEndByIterator(links, link);
        // Every added link triggers a fresh linked state check.
        graphChecker.updateLinkedState();
    }


    public boolean containsLink(Planet planet1, Planet planet2, int type) {
        for (Link link : links) {
            if (link.isCollapsing()) continue;
            // A collapsing link does not count as an existing link.
            if (link.equals(planet1, planet2, type)) return true;
        }
        return false;
    }


    public Link getLink(Planet planet1, Planet planet2) {
        for (Link link : links) {
            if (link.isCollapsing()) continue;
            if (!link.isConnectedTo(planet1)) continue;
            if (!link.isConnectedTo(planet2)) continue;
            return link;
        }
        return null;
    }


    public Link getRandomLink() {
        tempLinks.clear();
        for (Link link : links) {
            if (link.isCollapsing()) continue;
            tempLinks.add(link);
        }
        if (tempLinks.size() == 0) return null;
        return tempLinks.get(YioGdxGame.random.nextInt(tempLinks.size()));
    }


    /**
     * Two planets can be linked when both are alive, distinct, not linked yet, close enough and
     * both accept one more link. Only player planets and deposits take player links.
     */
    public boolean canLinkPlanets(Planet planet1, Planet planet2) {
        if (planet1 == null || planet2 == null) return false;
        if (planet1 == planet2) return false;
        if (!planet1.isAlive() || !planet2.isAlive()) return false;
        // Other planets that are not deposits never take a player link.
        if (!canTakePlayerLink(planet1) || !canTakePlayerLink(planet2)) return false;
        if (planet1.isLinkedTo(planet2)) return false;
        if (!planet1.canBeConnectedWithLink()) return false;
        if (!planet2.canBeConnectedWithLink()) return false;
        // Strictly less: two planets exactly BUILD_DISTANCE apart cannot be linked.
        return planet1.distanceTo(planet2) < Link.BUILD_DISTANCE;
    }


    private boolean canTakePlayerLink(Planet planet) {
        if (planet.isPlayerPlanet()) return true;
        return planet instanceof DepositPlanet;
    }


    /**
     * Link mode check against the selected planet. A fast link may also replace a normal link
     * that already joins the two planets.
     */
    public boolean canBuildLinkToThisPlanet(Planet planet) {
        if (selectedPlanet == null) return false;
        if (planet == selectedPlanet) return false;
        // Any planned link between the pair, of any type, blocks a new one.
        if (getLinkPlan(selectedPlanet, planet) != null) return false;

        if (selectedPlanet.isLinkedTo(planet)) {
            // Only a fast link can go where a link already exists, and only over a normal one.
            if (gameController.buildType != Link.TYPE_FAST) return false;
            Link link = getLink(selectedPlanet, planet);
            return link != null && link.getType() == Link.TYPE_NORMAL;
        }

        return canLinkPlanets(selectedPlanet, planet);
    }


    public void highlightPlanets(PlanetSuitsCheck planetSuitsCheck) {
        for (Planet planet : playerPlanets) {
            if (!planetSuitsCheck.planetSuits(planet)) continue;
            planet.startEffect();
        }
        for (Planet planet : otherPlanets) {
            if (!planetSuitsCheck.planetSuits(planet)) continue;
            planet.startEffect();
        }
    }


    public void showAllPlanRecipePlates() {
        for (PlanetPlan planetPlan : planetPlans) {
            if (planetPlan.getInfoPlate() == null) continue;
            planetPlan.getInfoPlate().appear();
        }
    }


    public void showBuffAreas(BuffViewType buffViewType) {
        buildAreaManager.showBuffAreas(buffViewType);
    }


    /**
     * A plan can always be cancelled. A built planet only while it is fresh, or at any time in
     * the editor, where it never stops being fresh.
     */
    public boolean canPlanetBeDeletedInCurrentState(Planet planet) {
        // A null planet is rejected here, so deleteSelectedPlanet can pass an empty selection.
        if (planet == null) return false;
        if (!planet.isAlive()) return false;
        if (planet instanceof PlanetPlan) return true;
        if (!planet.canBeDeleted()) return false;
        if (gameController.gameMode == GameMode.EDITOR) return true;
        return planet.isInFastDeletionPhase();
    }


    public void deleteSelectedPlanet() {
        Planet planet = selectedPlanet;
        if (!canPlanetBeDeletedInCurrentState(planet)) return;

        // The selection and its panels are dropped before the planet goes.
        gameController.deselect();
        deletePlanet(planet);
    }


    public void deletePlanet(Planet planet) {
        deletePlanetManager.deletePlanet(planet);
    }


    /**
     * Takes a planet out of the lists and the planet map. With updateDependents the linked state
     * is checked again; invisible link planets leave without it.
     */
    public void removePlanetFromArrays(Planet planet, boolean updateDependents) {
        // Obstacles sit in many sectors of the planet map, so they leave all of them instead of
        // one.
        if (planet instanceof ObstaclePlanet) {
            ((ObstaclePlanet) planet).removeFromManyPosMapSectors();
        } else {
            posMapPlanets.removeObject(planet);
        }
        // Both lists are tried, because the planet sits in only one of them.
        Yio.removeByIterator(playerPlanets, planet);
        Yio.removeByIterator(otherPlanets, planet);

        // Only the reference is cleared here; onPlanetDeleted also hides the selection panels.
        if (selectedPlanet == planet) {
            selectedPlanet = null;
        }

        if (!updateDependents) return;
        // Only player planets change the linked state.
        if (planet.isPlayerPlanet()) {
            graphChecker.updateLinkedState();
        }
    }


    public void onPlanetDeleted(Planet planet) {
        removeLinkPlansConnectedTo(planet);
        if (selectedPlanet == planet) {
            selectedPlanet = null;
            gameController.hideAllSelectionRelatedUI();
        }
        updateGeometricalPlayerBaseCenter();
    }


    public void onPlanetChangedActiveState(Planet planet) {
        buildAreaManager.onPlanetChangedActiveState(planet);
    }


    /**
     * Keeps the planet's own plate and the plates of plans built from it in step with what it
     * stores.
     */
    public void onAddStoredMineral(Planet planet, Mineral mineral) {
        planet.updateInfoPlate();
        for (PlanetPlan planetPlan : planetPlans) {
            if (planetPlan.getParentPlanet() != planet) continue;
            if (planetPlan.getInfoPlate() == null) continue;
            planetPlan.getInfoPlate().updateByResourcePlanet();
        }
    }


    public void makePlanetExplosion(Planet planet, int type) {
        gameController.explosionManager.makeExplosion(
                planet.viewPosition.x,
                planet.viewPosition.y,
                Math.max(planet.getViewRadius(), planet.getRadius()),
                2f,
                10,
                type
        );
    }


    /**
     * One-way switches, like the units ones: many planets shorten mineral animations, many
     * defense planets make their areas snap instead of fading.
     */
    public void checkToOptimize() {
        // Each switch is only ever turned on here, once its threshold is reached, and this method
        // never turns it off.
        if (!OptimizationSwitchers.tooManyPlanetsStepOne && playerPlanets.size() >= OptimizationSwitchers.TOO_MANY_PLANETS_ONE) {
            OptimizationSwitchers.tooManyPlanetsStepOne = true;
            Yio.safeSay("Optimization: too many planets step one");
        }

        if (!OptimizationSwitchers.tooManyTurrets && countDefensePlanets() >= OptimizationSwitchers.TOO_MANY_TURRETS) {
            OptimizationSwitchers.tooManyTurrets = true;
            Yio.safeSay("Optimization: too many turrets");
        }
    }


    private int countDefensePlanets() {
        int counter = 0;
        for (Planet planet : playerPlanets) {
            if (!Planet.isDefenseType(planet.getType())) continue;
            counter++;
        }
        return counter;
    }


    public void increaseDefMaxHp() {
        // For example 5, then 8, then 11.
        defMaxHp += DEF_MAX_HP_DELTA;
        // Standing buildings gain the extra hp right away, not only new ones.
        for (Planet planet : playerPlanets) {
            if (!planet.isAlive()) continue;
            // Every living player planet gains the delta at once, damaged or not.
            planet.hp += DEF_MAX_HP_DELTA;
        }
    }


    public void increaseLaserDamage() {
        laserDamageUpgrade += DAMAGE_UPGRADE_DELTA;
    }


    public void increaseTurretDamage() {
        turretDamageUpgrade += DAMAGE_UPGRADE_DELTA;
    }


    public void updateGeometricalPlayerBaseCenter() {
        float sumX = 0;
        float sumY = 0;
        int counter = 0;
        for (Planet planet : playerPlanets) {
            if (!planet.isAlive()) continue;
            sumX += planet.position.x;
            sumY += planet.position.y;
            counter++;
        }

        // With no living player planet, the center falls back to the middle of the level.
        if (counter == 0) {
            geometricalPlayerBaseCenter.set(gameController.boundWidth / 2, gameController.boundHeight / 2);
            return;
        }
        // For example, planets at (100, 0) and (300, 200) give a center of (200, 100).
        geometricalPlayerBaseCenter.set(sumX / counter, sumY / counter);
    }


    public Planet getPlanetById(int id) {
        // Player planets are searched before other planets; the first id match is returned.
        for (Planet planet : playerPlanets) {
            if (planet.getId() == id) return planet;
        }
        for (Planet planet : otherPlanets) {
            if (planet.getId() == id) return planet;
        }
        return null;
    }


    /**
     * Counts living planets of the type among both player and other planets.
     */
    public int countPlanets(int type) {
        int counter = 0;
        for (Planet planet : playerPlanets) {
            if (!planet.isAlive()) continue;
            if (planet.getType() != type) continue;
            counter++;
        }
        for (Planet planet : otherPlanets) {
            if (!planet.isAlive()) continue;
            if (planet.getType() != type) continue;
            counter++;
        }
        return counter;
    }


    /**
     * Unlike countPlanets, only player planets are searched.
     */
    public boolean hasPlanet(int type) {
        for (Planet planet : playerPlanets) {
            if (!planet.isAlive()) continue;
            if (planet.getType() == type) return true;
        }
        return false;
    }


    public boolean hasPalace() {
        return hasPlanet(13);
    }


    public int numberOfLinkedPlanets() {
        int counter = 0;
        for (Planet planet : playerPlanets) {
            if (!planet.isAlive()) continue;
            if (!planet.isLinked()) continue;
            counter++;
        }
        return counter;
    }


    public Planet getRandomPlayerPlanet() {
        tempPlanets.clear();
        for (Planet planet : playerPlanets) {
            if (!planet.isAlive()) continue;
            tempPlanets.add(planet);
        }
        return pickRandomFromTempPlanets();
    }


    public Planet getRandomLinkedPlanet() {
        tempPlanets.clear();
        for (Planet planet : playerPlanets) {
            if (!planet.isAlive()) continue;
            if (!planet.isLinked()) continue;
            tempPlanets.add(planet);
        }
        return pickRandomFromTempPlanets();
    }


    /**
     * A planet a unit can be put on or walk to: alive, walkable and linked.
     */
    public Planet getRandomWalkablePlanet() {
        tempPlanets.clear();
        for (Planet planet : playerPlanets) {
            if (!planet.isAlive()) continue;
            if (!planet.isWalkable()) continue;
            if (!planet.isLinked()) continue;
            tempPlanets.add(planet);
        }
        return pickRandomFromTempPlanets();
    }


    public boolean areThereAnyEnemySpawners() {
        for (Planet planet : otherPlanets) {
            if (!planet.isAlive()) continue;
            if (planet.getType() == 18) return true;
        }
        return false;
    }


    public Planet getRandomEnemySpawner() {
        tempPlanets.clear();
        for (Planet planet : otherPlanets) {
            if (!planet.isAlive()) continue;
            if (planet.getType() != 18) continue;
            tempPlanets.add(planet);
        }
        return pickRandomFromTempPlanets();
    }


    private Planet pickRandomFromTempPlanets() {
        // An empty candidate list gives null instead of calling nextInt(0), which would throw.
        if (tempPlanets.size() == 0) return null;
        return tempPlanets.get(YioGdxGame.random.nextInt(tempPlanets.size()));
    }


    /**
     * Free minerals of the type stored on any player planet.
     */
    public boolean isMineralAvailableOnPlayerBase(int mineralType) {
        for (Planet planet : playerPlanets) {
            if (!planet.isAlive()) continue;
            if (planet.containsFreeMineral(mineralType)) return true;
        }
        return false;
    }


    /**
     * Candies stored on player planets plus the ones units carry.
     */
    public int getNumberOfCandiesOnLevel() {
        return gameController.countMinerals(16);
    }


    /**
     * A level is valid when it has a platform and every platform can be reached from the first
     * one through links.
     */
    public boolean isLevelValid() {
        Planet startPlanet = null;
        for (Planet planet : playerPlanets) {
            // The first planet of this type, in list order, is where the walk starts.
            if (planet.getType() != 0) continue;
            startPlanet = planet;
            break;
        }
        if (startPlanet == null) return false;

        for (Planet planet : playerPlanets) {
            // Way pointers left by an earlier search are cleared before the validator walks the
            // graph.
            planet.wayPointer = null;
        }
        return GraphValidator.getInstance().isGraphValid(gameController, startPlanet);
    }


    /**
     * For defenders: among the planets that suit the workgroup, the one with the fewest assigned
     * workers, the closest one on a tie.
     */
    public static WorkablePlanet findPlanetToWork(Unit unit, Workgroup workgroup) {
        WorkablePlanet bestPlanet = null;
        double bestDistance = 0;
        for (Planet planet : unit.gameController.planetsManager.playerPlanets) {
            if (!planet.isAlive()) continue;
            if (!(planet instanceof WorkablePlanet)) continue;
            if (!workgroup.planetSuits(planet)) continue;
            WorkablePlanet workablePlanet = (WorkablePlanet) planet;
            double distance = planet.distanceTo(unit);
            // bestDistance is read only once bestPlanet is set, so its starting value of 0 never
            // counts.
            if (bestPlanet == null || isFirstBetterToWorkOn(workablePlanet, distance, bestPlanet, bestDistance)) {
                bestPlanet = workablePlanet;
                bestDistance = distance;
            }
        }
        return bestPlanet;
    }


    /**
     * For example, a planet with 1 worker at distance 500 beats one with 2 workers at distance 50.
     * When both count and distance are equal, the earlier planet stays.
     */
    private static boolean isFirstBetterToWorkOn(WorkablePlanet p1, double d1, WorkablePlanet p2, double d2) {
        if (p1.assignedWorkers.size() != p2.assignedWorkers.size()) {
            return p1.assignedWorkers.size() < p2.assignedWorkers.size();
        }
        return d1 < d2;
    }


    /**
     * For cultivators: a breadth-first walk over links from where the unit stands. After the
     * first few planets the best candidate so far is taken: fewer assigned workers first, then
     * higher work priority.
     */
    public static WorkablePlanet findPlanetToWorkWithWaveAlgorithm(Unit unit) {
        // A unit that is not on a link has no place to start the walk from.
        if (unit.currentLink == null) return null;
        Planet startPlanet = unit.getCurrentPlanet();
        if (startPlanet == null) {
            // A unit between planets starts from the closest one.
            startPlanet = unit.getClosestPlanet();
        }
        if (startPlanet == null) return null;

        // The instance is static, created on first use and shared. The controller is set on every
        // call, so each search runs against the unit's own game.
        if (waveFindPlanetToWork == null) {
            initWaveFindPlanetToWork(unit.gameController);
        }
        waveFindPlanetToWork.setGameController(unit.gameController);
        // returnPlanetIfSuits only accepts WorkablePlanet instances, which is what this cast
        // relies on.
        return (WorkablePlanet) waveFindPlanetToWork.execute(startPlanet);
    }


    private static void initWaveFindPlanetToWork(GameController gameController) {
        waveFindPlanetToWork = new WaveAlgorithm(gameController, null) {
            @Override
            public Planet returnPlanetIfSuits(Planet planet) {
                if (!planet.isAlive()) return null;
                if (!(planet instanceof WorkablePlanet)) return null;
                // Defensive planets are never picked by this search.
                if (planet.isDefensive()) return null;
                if (!Workgroup.workgroupCultivate.planetSuits(planet)) return null;
                if (!((WorkablePlanet) planet).hasWorkToDo()) return null;
                return planet;
            }


            @Override
            public boolean isFirstPlanetBetter(Planet p1, Planet p2) {
                WorkablePlanet w1 = (WorkablePlanet) p1;
                WorkablePlanet w2 = (WorkablePlanet) p2;
                if (w1.assignedWorkers.size() != w2.assignedWorkers.size()) {
                    return w1.assignedWorkers.size() < w2.assignedWorkers.size();
                }
                // With equal workers and equal priority the first planet is not better, so the
                // candidate found earlier stays.
                return w1.getAssignWorkPriority() > w2.getAssignWorkPriority();
            }
        };
        // The search stops after WORK_SEARCH_MAX_COUNT planets, 15 here.
        waveFindPlanetToWork.setMaxCount(WORK_SEARCH_MAX_COUNT);
    }
}
