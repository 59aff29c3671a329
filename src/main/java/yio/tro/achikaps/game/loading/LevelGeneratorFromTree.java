/*
 * Rebuilds a saved match from a tree of string nodes, in which each part of the game state sits
 * under a named child of the root. The overridden stages depend on one another through id lookups.
 * Links come from planet ids created in createPlanets, and units find their link by id. Minerals
 * find their base among the player planets or the loaded units. The end stage restores the
 * remaining managers, drones, plans, goals, scripts and enemies against the planets and units
 * already built. All cross-references are resolved by linear id searches over the manager lists,
 * and most of those searches tolerate a missing object by skipping it.
 */
package yio.tro.achikaps.game.loading;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.cargo_drones.CargoDronesManager;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.CargoStation;
import yio.tro.achikaps.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps.game.game_objects.planets.HomePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.game.loading.user_levels.UserLevelGenerator;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalFactory;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.ScriptAction;
import yio.tro.achikaps.game.scenario.scripts.actions.ScriptActionFactory;
import yio.tro.achikaps.game.scenario.scripts.conditions.ConditionFactory;
import yio.tro.achikaps.game.scenario.scripts.conditions.ReadyCondition;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Fills the game controller from a saved node tree rather than generating content, so every hook
 * reads its data from rootNode.
 */
public class LevelGeneratorFromTree extends LevelGenerator{

    /**
     * Root of the saved tree; each loader reads one named child of it, such as "planets", "units"
     * or "goals".
     */
    NodeYio<String, String> rootNode;


    public LevelGeneratorFromTree(GameController gameController, NodeYio<String, String> rootNode) {
        super(gameController);
        this.rootNode = rootNode;
    }


    @Override
    protected void begin() {
        // Game rules are read both before and after checkForUserLevelDefaults, which tests the
        // static GameRules.userLevelMode, so the rules from the saved tree are applied last.
        super.begin();
        GameRules newGameRules = new GameRules();
        newGameRules.loadFrom(rootNode.getChild("game_rules"));
        checkForUserLevelDefaults();
        newGameRules = new GameRules();
        newGameRules.loadFrom(rootNode.getChild("game_rules"));
        MatchStatistics newMatchStatistics = new MatchStatistics();
        newMatchStatistics.loadFrom(rootNode.getChild("statistics"));

        NodeYio<String, String> generalInfoNode = rootNode.getChild("general_info");
        // The level index and camera state come from the "general_info" child.
        gameController.currentLevelIndex = generalInfoNode.getChild("current_level_index").getIntValue();
        gameController.cameraController.loadFrom(generalInfoNode.getChild("camera"));

        loadProductionRecipes();
    }


    private void loadProductionRecipes() {
        gameController.productionRecipesManager.loadFrom(rootNode.getChild("production_recipes"));
    }


    @Override
    protected void createPlanets() {
        // Planets from "other_planets" are created before those from "planets", and both must
        // exist before the link loop below resolves link endpoints.
        for (NodeYio<String, String> node : rootNode.getChild("other_planets").getListOfChildren()) {
            int type = node.getChild("type").getIntValue();
            Planet planet = PlanetFactory.createPlanet(gameController, type);
            planet.loadFrom(node);
            PlanetFactory.addPlanetToArrays(planetsManager, planet);
        }

        for (NodeYio<String, String> node : rootNode.getChild("planets").getListOfChildren()) {
            int type = node.getChild("type").getIntValue();
            Planet planet = PlanetFactory.createPlanet(gameController, type);
            planet.loadFrom(node);
            PlanetFactory.addPlanetToArrays(planetsManager, planet);
        }

        // A link's first endpoint is looked up only among player planets, and its second among
        // player planets and then other planets. If either endpoint is missing, the link is logged
        // and dropped rather than failing the load.
        for (NodeYio node : rootNode.getChild("links").getListOfChildren()) {
            int planet1_id = node.getChild("planet1_id").getIntValue();
            int planet2_id = node.getChild("planet2_id").getIntValue();
            Planet planet1 = (Planet) getGameObjectById(planetsManager.playerPlanets, planet1_id);
            Planet planet2 = (Planet) getGameObjectById(planetsManager.playerPlanets, planet2_id);
            if (planet2 == null) {
                planet2 = (Planet) getGameObjectById(planetsManager.otherPlanets, planet2_id);
            }
            if (planet1 == null || planet2 == null) {
                Yio.safeSay("one of planets is null!!!!!");
                Yio.safeSay("link: " + node.getValue());
                continue;
            }
            int type = node.getChild("type").getIntValue();
            Link link = Planet.linkPlanets(planet1, planet2, type);
            // The saved link id is restored so that createUnits can find each unit's link by that
            // id.
            link.setId(node.getChild("id").getIntValue());
        }

        forcePlanetsAppearance();
    }


    /**
     * Runs over both planet lists after all links exist, so the appearance is forced for planets
     * whose links are already in place.
     */
    private void forcePlanetsAppearance() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            planet.forceAppearance();
        }
        for (Planet planet : gameController.planetsManager.otherPlanets) {
            planet.forceAppearance();
        }
    }


    /**
     * Linear scan that returns the first object with a matching id, or null if none matches. The
     * unchecked cast means callers may pass any list of GameObject subclasses, such as planets,
     * links or units.
     */
    private GameObject getGameObjectById(ArrayList<?> arrayList, int id) {
        for (GameObject gameObject : (ArrayList<GameObject>) arrayList) {
            if (gameObject.getId() == id) return gameObject;
        }
        return null;
    }


    @Override
    protected void createUnits() {
        // Units must be created after links, because each unit is placed on a link found by its
        // saved link id.
        for (NodeYio<String, String> node : rootNode.getChild("units").getListOfChildren()) {
            int link_id = node.getChild("link_id").getIntValue();
            Link link = (Link) getGameObjectById(planetsManager.links, link_id);
            if (link == null) {
                // When the saved link id matches nothing, the unit is placed on a random link
                // instead of receiving null.
                link = planetsManager.getRandomLink(); // to prevent null pointer exceptions
            }
            Unit unit = new Unit(link);

            int home_planet_id = node.getChild("home_planet_id").getIntValue();
            Planet homePlanet = (Planet) getGameObjectById(planetsManager.playerPlanets, home_planet_id);
            // The home planet is set only when the id resolves to a HomePlanet; otherwise the unit
            // is left without a home planet.
            if (homePlanet != null && homePlanet instanceof HomePlanet) {
                unit.setHomePlanet((HomePlanet) homePlanet);
            }

            double position = node.getChild("factor").getChild("value").getDoubleValue();
            unit.setPositionOnLink(position);
            // The sign of the saved "dy" picks the direction of movement: a positive value moves
            // the unit one way, a negative value the other way, and zero starts no movement here.
            double dy = node.getChild("factor").getChild("dy").getDoubleValue();
            if (dy > 0) {
                unit.beginMoving(true);
            } else if (dy < 0) {
                unit.beginMoving(false);
            }
            // unit stopped somewhere in the middle of a link
            if (position != 0 && position != 1 && dy == 0) {
                unit.beginMoving(true);
            }
            // The view position is synced to the real position so the unit does not appear to
            // slide in from elsewhere on the first frame.
            unit.setViewPositionByRealPosition();

            unit.setWorkgroup(Workgroup.getWorkgroupByIndex(node.getChild("workgroup_index").getIntValue()));
            unit.setId(node.getChild("id").getIntValue());

            gameController.unitsManager.addUnit(unit);
        }
    }


    @Override
    protected void createMinerals() {
        for (NodeYio<String, String> node : rootNode.getChild("minerals").getListOfChildren()) {
            Mineral mineral = new Mineral(gameController);
            mineral.loadFrom(node);
            // The radius is reset to the default after loadFrom, so any radius stored in the node
            // does not survive loading.
            mineral.setRadius(LoadingManager.MINERAL_DEFAULT_RADIUS);

            // "on_planet" equal to 1 means the mineral's base id names a player planet. Any other
            // value means the base id names a unit, which is why minerals are loaded after units.
            boolean onPlanet = node.getChild("on_planet").getIntValue() == 1;
            if (onPlanet) {
                int base_id = node.getChild("base_id").getIntValue();
                Planet basePlanet = (Planet) getGameObjectById(planetsManager.playerPlanets, base_id);
                basePlanet.addStoredMineral(mineral);
                mineral.getBaseDelta().loadFrom(node.getChild("base_delta"));
            } else {
                int base_id = node.getChild("base_id").getIntValue();
                Unit unit = (Unit) getGameObjectById(gameController.unitsManager.units, base_id);
                unit.addStoredMineral(mineral);
            }

            // The position is computed from the base just assigned, and the view position is
            // copied from it so the mineral starts drawn in place.
            mineral.updatePosition();
            mineral.viewPosition.setBy(mineral.position);

            mineral.setId(node.getChild("id").getIntValue());

            int owner_id = node.getChild("owner_id").getIntValue();
            // An owner is restored only when the owner id is not -1, resolves to a player planet
            // that is a RequesterPlanet, and is the mineral's own base. For example, owner 7 with
            // the mineral stored on planet 5 leaves the mineral unowned.
            if (owner_id == -1) continue;
            Planet owner = (Planet) getGameObjectById(planetsManager.playerPlanets, owner_id);
            if (owner == null) continue;
            if (!(owner instanceof RequesterPlanet)) continue;
            if (owner != mineral.getBase()) continue;

            mineral.setOwner(owner);
            owner.updateInfoPlate();
        }
    }


    @Override
    protected void end() {
        // Runs after planets, units and minerals exist, since enemy targets, drones, plans and
        // friendly bases resolve planet or unit ids.
        loadEnemiesModel();
        loadBullets();
        loadBombingModel();
        loadWormsModel();
        loadCargoDronesModel();
        loadPlans();
        loadGoals();
        loadScripts();

        loadFriendlyBaseManager();
        loadMosquitoesModel();
        loadCompletionTag();
        loadBuildingRecipes();
        loadUpgrades();
        loadBlessings();
        loadGreetings();
        loadCarryPriorities();
        // The construction dialog is refreshed last, after recipes, upgrades and blessings have
        // been loaded.
        Scenes.constructionDialog.performFullUpdate();
    }


    private void checkForUserLevelDefaults() {
        // User-level defaults are prepared only when the static user-level flag is already set.
        if (!GameRules.userLevelMode) return;
        UserLevelGenerator.prepareUserLevelGameRules();
    }


    private void loadCarryPriorities() {
        CarryPriority.getInstance().loadFrom(rootNode.getChild("carry_priorities"));
    }


    private void loadGreetings() {
        gameController.greetingsManager.loadFrom(rootNode.getChild("greetings"));
    }


    private void loadBlessings() {
        gameController.blessingsManager.loadFrom(rootNode.getChild("blessings"));
    }


    private void loadUpgrades() {
        gameController.upgradesManager.loadFrom(rootNode.getChild("upgrades"));
    }


    private void loadBuildingRecipes() {
        gameController.sampleManager.recipesManager.loadFrom(rootNode.getChild("recipes"));
    }


    private void loadCompletionTag() {
        // The saved "strict_mode_enabled" value is stored in the static GameRules.completionTag,
        // so it affects whatever reads that field afterwards.
        GameRules.completionTag = rootNode.getChild("strict_mode_enabled").getBooleanValue();
    }


    private void loadMosquitoesModel() {
        gameController.mosquitoesManager.loadFrom(rootNode.getChild("mosquitoes"));
        // References are updated right after loading, when the planets and units they may point to
        // already exist.
        gameController.mosquitoesManager.updateReferences();
    }


    private void loadFriendlyBaseManager() {
        gameController.friendlyBaseManager.loadFrom(rootNode.getChild("friendly_base_manager"));
        // Same load-then-update order as the mosquitoes, relying on planets already being built.
        gameController.friendlyBaseManager.updateReferences();
    }


    private void loadCargoDronesModel() {
        gameController.cargoDronesManager.loadFrom(rootNode.getChild("cargo_drones_model"));

        // Drones are rebuilt separately from the same "cargo_drones_model" node, after the
        // manager's own state has been loaded.
        initDrones();
    }


    private void initDrones() {
        NodeYio<String, String> drones = rootNode.getChild("cargo_drones_model").getChild("drones");
        CargoDronesManager cargoDronesManager = gameController.cargoDronesManager;
        for (NodeYio<String, String> node : drones.getListOfChildren()) {
            int parent_id = node.getChild("parent_id").getIntValue();
            GameObject parent = getGameObjectById(planetsManager.playerPlanets, parent_id);
            // Drones whose parent id is missing or is not a CargoStation are dropped. Each kept
            // drone is created by the manager for its station and then filled from its node.
            if (parent == null || !(parent instanceof CargoStation)) continue;
            CargoStation parentPlanet = (CargoStation) parent;
            cargoDronesManager.makeDrone(parentPlanet).loadFrom(node);
        }
    }


    private void loadWormsModel() {
        gameController.wormsManager.loadFrom(rootNode.getChild("worms_model"));
    }


    private void loadBombingModel() {
        gameController.bombingManager.loadFrom(rootNode.getChild("bombing_model"));
    }


    private void loadScripts() {
        ScriptYio scriptYio;
        for (NodeYio<String, String> node : rootNode.getChild("scripts").getListOfChildren()) {
            ReadyCondition condition = ConditionFactory.createConditionFromNode(gameController, node.getChild("condition"));
            ScriptAction action = ScriptActionFactory.createActionFromNode(node.getChild("action"));
            // Each script is built from its condition and action nodes before its own fields are
            // loaded from the script node.
            scriptYio = new ScriptYio(action, condition);
            scriptYio.loadFrom(node);
            gameController.scenario.addScript(scriptYio);
        }
        // Reference updates run in a second pass, after every saved script has been added to the
        // scenario, so none runs against a partly filled script list.
        for (ScriptYio script : gameController.scenario.getScripts()) {
            script.updateReferences();
        }
    }


    private void loadGoals() {
        NodeYio<String, String> goalsNode = rootNode.getChild("goals");
        // create goals
        for (NodeYio<String, String> node : goalsNode.getListOfChildren()) {
            AbstractGoal goal = GoalFactory.createGoalFromNode(node);
            gameController.scenario.addGoal(goal);
        }
        // make hierarchy
        AbstractGoal child;
        for (NodeYio<String, String> numNode : goalsNode.getListOfChildren()) {
            AbstractGoal goal = getGoalById(numNode.getChild("id").getIntValue());
            for (NodeYio<String, String> ch : numNode.getChild("children").getListOfChildren()) {
                // Each child entry holds a goal id as its own value, and it is resolved against
                // the goals created in the first pass.
                child = getGoalById(ch.getIntValue());
                goal.addChild(child);
            }
        }
    }


    /**
     * Linear search over the scenario goals that returns null when no goal has the id.
     */
    private AbstractGoal getGoalById(int id) {
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            if (goal.id == id) {
                return goal;
            }
        }
        return null;
    }


    private void loadPlans() {
        int type, parent_id;
        PointYio position;
        Planet parent;
        // Planned planets are rebuilt through the planets manager using the saved position, type
        // and parent. The parent is whatever the lookup returns, including null when no player
        // planet has that id.
        for (NodeYio<String, String> node : rootNode.getChild("planet_plans").getListOfChildren()) {
            type = node.getChild("type").getIntValue();
            position = new PointYio();
            position.loadFrom(node.getChild("position"));
            parent_id = node.getChild("parent_id").getIntValue();
            parent = (Planet) getGameObjectById(gameController.planetsManager.playerPlanets, parent_id);
            gameController.planetsManager.buildPlanet(position, type, parent);
        }

        int planet1_id, planet2_id;
        Planet planet1, planet2;
        for (NodeYio<String, String> node : rootNode.getChild("link_plans").getListOfChildren()) {
            planet1_id = node.getChild("planet1_id").getIntValue();
            planet2_id = node.getChild("planet2_id").getIntValue();
            planet1 = (Planet) getGameObjectById(gameController.planetsManager.playerPlanets, planet1_id);
            planet2 = (Planet) getGameObjectById(gameController.planetsManager.playerPlanets, planet2_id);
            // Endpoints are resolved as for real links: the first among player planets only, and
            // the second also among other planets.
            if (planet2 == null) {
                planet2 = (Planet) getGameObjectById(gameController.planetsManager.otherPlanets, planet2_id);
            }
            if (planet1 == null || planet2 == null) continue;
            // Link plans are skipped when either endpoint is missing or is a PlanetPlan instance.
            if (planet1 instanceof PlanetPlan) continue;
            if (planet2 instanceof PlanetPlan) continue;
            type = node.getChild("type").getIntValue();
            gameController.planetsManager.buildLink(planet1, planet2, type);
        }
    }


    private void loadEnemiesModel() {
        gameController.enemiesManager.loadFrom(rootNode.getChild("enemies_model"));

        // The enemies manager state is loaded before the individual enemies are spawned into it.
        for (NodeYio<String, String> node : rootNode.getChild("enemies").getListOfChildren()) {
            // Dead enemies are skipped except in the editor, where every saved enemy is
            // respawned.
            if (node.getChild("alive").getBooleanValue() || gameController.gameMode == GameMode.EDITOR) {
                boolean peaceful = node.getChild("peaceful").getBooleanValue();

                AbstractEnemy enemy;
                // The type value selects the spawn method: 2 spawns a helicopter, 3 a drone, 4 a
                // sad robot, and any other value spawns a regular enemy with the saved peaceful
                // flag.
                switch (getEnemyType(node)) {
                    case 2:
                        enemy = gameController.enemiesManager.spawnHelicopter();
                        break;
                    case 3:
                        enemy = gameController.enemiesManager.spawnDrone();
                        break;
                    case 4:
                        enemy = gameController.enemiesManager.spawnSadRobot();
                        break;
                    default:
                        enemy = gameController.enemiesManager.spawnEnemy(peaceful);
                        break;
                }
                enemy.loadFrom(node);

                // A target is restored only when the enemy reports a saved target and is not
                // attack-limited.
                if (!enemy.isTargetSaved() || enemy.isAttackLimited()) continue;

                int target_id = node.getChild("target_id").getIntValue();
                // Target ids are searched among player planets first and then among units. If
                // neither list has the id, setTarget receives null.
                GameObject target = getGameObjectById(gameController.planetsManager.playerPlanets, target_id);
                if (target == null) {
                    target = getGameObjectById(gameController.unitsManager.units, target_id);
                }
                enemy.setTarget(target);
            }
        }
    }


    private int getEnemyType(NodeYio<String, String> node) {
        int enemyType = node.getChild("enemy_type").getIntValue();
        // A positive "enemy_type" is used directly. Otherwise the type is derived from flags: for
        // example, type 0 with "is_fat" true gives 2, "is_drone" true gives 3, and neither flag
        // gives 1.
        if (enemyType > 0) return enemyType;

        boolean isHelicopter = node.getChild("is_fat").getBooleanValue();
        boolean isDrone = node.getChild("is_drone").getBooleanValue();

        if (isHelicopter) return 2;
        if (isDrone) return 3;
        return 1;
    }


    private void loadBullets() {

    }
}
