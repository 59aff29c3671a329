/*
 * Base for campaign levels: it builds a level's world inside the GameController through helpers
 * that place planets by percent of the map bounds, link them, add units, minerals and enemies, and
 * register goals and scripts with a Scenario. CampaignLevelGenerator calls setGameController and
 * setupMapSize when it is built, initCommonStuff then setupGameRules in its begin, and setScenario
 * before addGoals, addScripts and end. restoreBase decodes a '#'-separated string of planets,
 * links, minerals, enemies and recipes. The helpers share gameController, scenario, tempList and
 * spawnPoint, which stay null until those setup calls have run.
 */
package yio.tro.achikaps.game.loading.campaign;

import java.util.ArrayList;
import java.util.Random;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Motivator;
import yio.tro.achikaps.game.game_objects.planets.ObstaclePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlatformPlanet;
import yio.tro.achikaps.game.production_recipes.PrmItem;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.production_recipes.ProductionRecipesManager;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaGiveMinerals;
import yio.tro.achikaps.game.scenario.scripts.actions.SaGiveUnits;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps.game.scenario.scripts.actions.ScriptAction;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcAfterAnotherScript;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcImmediately;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcOnButtonPressed;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcOnGoalCompletion;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcOnPreviousDone;
import yio.tro.achikaps.game.scenario.scripts.conditions.ReadyCondition;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public abstract class Level {

    public static final int MAP_SIZE_SMALL = 0;
    public static final int MAP_SIZE_NORMAL = 1;
    public static final int MAP_SIZE_BIG = 2;

    protected GameController gameController;
    protected double angle;
    protected PointYio spawnPoint;
    /**
     * sec is 60 and min is 60 * sec = 3600, so subclasses can write durations as multiples such as
     * 2 * min = 7200.
     */
    protected final int sec = 60;
    protected final int min = 60 * sec;
    protected PointYio centerPoint;
    protected Random random;
    protected AbstractGoal[] goals;
    protected MenuControllerYio menuControllerYio;
    protected Scenario scenario;
    /**
     * Updated by every addScript call, so a subclass can chain the next script with
     * onScriptDone(lastAddedScript).
     */
    protected ScriptYio lastAddedScript;
    public int mapSize;
    /**
     * Scratch list reused by restoreLegacyProductionRecipes; it is created in initCommonStuff, so
     * decoding recipes needs that call first.
     */
    ArrayList<Integer> tempList;
    PointYio tempPoint;


    public abstract void addUnits();


    /**
     * Resets the spawn point to the middle of the map bounds and switches off a fixed set of
     * GameRules flags; the flags are static, so each load starts from the same disabled state, and
     * setupGameRules, which the generator calls afterwards, can switch some back on.
     */
    public void initCommonStuff(int index) {
        spawnPoint = new PointYio();
        centerPoint = new PointYio(gameController.boundWidth / 2, gameController.boundHeight / 2);
        spawnPoint.setBy(centerPoint);
        tempPoint = new PointYio();
        tempList = new ArrayList<>();
        GameRules.ammunitionEnabled = false;
        GameRules.bonesDisabled = true;
        GameRules.bombingEnabled = false;
        GameRules.dronesEnabled = false;
        GameRules.mosquitoesEnabled = false;
        GameRules.motivatorEnabled = false;
        GameRules.garbageFactoryEnabled = false;
        GameRules.pacifierEnabled = false;
        GameRules.mintingFactoryEnabled = false;

        // Eatery and cottage are turned off only below index 25; from 25 on they keep whatever
        // value they already had, since nothing here sets them to true.
        if (index < 25) {
            GameRules.eateryEnabled = false;
            GameRules.cottageEnabled = false;
        }
    }


    /**
     * Only enemies already in the manager's list get the limit and radius, so this belongs after
     * enemies are spawned; later spawns are not touched here.
     */
    protected void limitEnemies(float warFieldRadius) {
        ArrayList<AbstractEnemy> enemies = gameController.enemiesManager.getEnemies();
        for (AbstractEnemy enemy : enemies) {
            enemy.setAttackLimited(true);
            enemy.setAttackRadius(warFieldRadius);
        }
    }


    /**
     * When a level has enabled electricity, two minerals of type 7 go to planets found by
     * getPlanetThatCanFitMineral; a subclass overriding end keeps this only if it calls
     * super.end().
     */
    public void end() {
        if (GameRules.electricityEnabled) {
            spawnMinerals(7, 2);
        }
    }


    /**
     * Besides storing the controller, caches the menu controller and takes the shared
     * RandomizeYio.predictableRandom object, so levels draw from the same generator as its other
     * users.
     */
    public void setGameController(GameController gameController) {
        this.gameController = gameController;
        menuControllerYio = gameController.yioGdxGame.menuControllerYio;
        random = RandomizeYio.predictableRandom;
    }


    /**
     * Each unit goes on a separately drawn random linked planet from the planets manager.
     */
    protected void spawnUnits(int numberOfUnits) {
        for (int i = 0; i < numberOfUnits; i++) {
            UnitFactory.createUnit(gameController, gameController.planetsManager.getRandomLinkedPlanet());
        }
    }


    protected void spawnUnits(int n, Planet planet) {
        for (int i = 0; i < n; i++) {
            UnitFactory.createUnit(gameController, planet);
        }
    }


    /**
     * Links the new planet to its closest possible parent unless its type is 2, 14 or 12 or there
     * are no player planets yet; that emptiness check runs before the planet is added, so the very
     * first planet placed this way stays unlinked.
     */
    protected Planet spawnPlanet(int planetType, double xPercent, double yPercent) {
        int nonLinkables[] = {2, 14, 12};
        boolean linkToParent = true;
        for (int i = 0; i < nonLinkables.length; i++) {
            if (planetType == nonLinkables[i]) linkToParent = false;
        }
        if (gameController.planetsManager.playerPlanets.size() == 0) linkToParent = false;
        return spawnPlanet(planetType, xPercent, yPercent, linkToParent);
    }


    protected Planet spawnPlanet(int planetType, double xPercent, double yPercent, boolean linkToParent) {
        PointYio realPoint = convertToReal(xPercent, yPercent);
        return spawnPlanet(planetType, realPoint, linkToParent);
    }


    protected Planet spawnPlanet(int planetType, PointYio realPoint, boolean linkToParent) {
        // position is in real coordinates
        Planet planet = PlanetFactory.createPlanet(gameController, planetType);
        planet.setPosition(realPoint.x, realPoint.y);
        // The planet is registered before the parent search, which is why findClosestParentPlanet
        // has to skip the planet itself.
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, planet);
        if (linkToParent) {
            Planet parentPlanet = findClosestParentPlanet(planet);
            // With no parent candidate the planet simply stays unlinked; a found parent is joined
            // with connector mode 0.
            if (parentPlanet != null) {
                Planet.linkPlanets(planet, parentPlanet, 0);
            }
        }
        // onBuilt runs last, once position, registration and any link are in place.
        planet.onBuilt();
        return planet;
    }


    /**
     * Creates a type-14 planet, which the cast shows is an ObstaclePlanet, without spawnPlanet, so
     * it is never linked and also gets onSetPosition and setViewPositionByRealPosition. r is a
     * percent of screen width: r = 10 on a width of 1080 gives a radius of 108.
     */
    protected Planet spawnObstacle(double xPercent, double yPercent, int r) {
        Planet planet = PlanetFactory.createPlanet(gameController, 14);
        PointYio realPoint = convertToReal(xPercent, yPercent);
        planet.setPosition(realPoint.x, realPoint.y);
        planet.onSetPosition();
        planet.setViewPositionByRealPosition();
        ((ObstaclePlanet) planet).setRadius(r * 0.01f * GraphicsYio.width);
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, planet);
        planet.onBuilt();
        return planet;
    }


    /**
     * Copies the given goals into the goals field and adds each to the scenario, so setScenario
     * must have run first.
     */
    protected void makeGoalsEasily(AbstractGoal[] goals) {
        beginGoals(goals.length);
        for (int i = 0; i < goals.length; i++) {
            this.goals[i] = goals[i];
        }
        endGoals();
    }


    public abstract void addGoals();


    /**
     * Decodes six '#'-separated sections in fixed order: comma-separated planets as "type id x% y%
     * [extra]", then links, minerals, enemies, building recipes and legacy production recipes.
     * Planets come first because the links and minerals sections find planets by the ids assigned
     * there. A missing section reads as an empty string whose comma split gives one empty element,
     * which the length checks in the link, mineral and enemy readers skip.
     */
    protected void restoreBase(String codeString) {
        String[] split = codeString.split("#");

        // part 0
        String[] part0 = getSectionFromMainSplit(split, 0).split(",");
        for (String element0 : part0) {
            restoreSinglePlanet(element0);
        }

        // part 1
        String[] part1 = getSectionFromMainSplit(split, 1).split(",");
        for (String element1 : part1) {
            restoreSingleLink(element1);
        }

        // part 2
        String[] part2 = getSectionFromMainSplit(split, 2).split(",");
        for (String element2 : part2) {
            restoreMineralsOnSinglePlanet(element2);
        }

        // part 3
        String[] part3 = getSectionFromMainSplit(split, 3).split(",");
        for (String element3 : part3) {
            restoreSingleEnemy(element3);
        }

        // part 4
        restoreBuildingRecipes(getSectionFromMainSplit(split, 4));

        // part 5
        restoreLegacyProductionRecipes(getSectionFromMainSplit(split, 5));
    }


    /**
     * Each comma entry is space-separated numbers whose last one is the output and the rest its
     * inputs; the manager's composition list for that output is replaced in place. Example: "1 1 3
     * 7" collects [1, 1, 3] in tempList, then the composition of 7 becomes exactly [1, 1, 3]. A
     * section shorter than two characters, including an absent one, changes nothing.
     */
    private void restoreLegacyProductionRecipes(String recipesString) {
        if (recipesString.length() < 2) return;

        ProductionRecipesManager manager = gameController.productionRecipesManager;
        String[] split = recipesString.split(",");

        for (String element : split) {
            // tempList is shared across entries, so it is cleared each time to keep one output's
            // inputs out of the next.
            tempList.clear();
            String[] arr = element.split(" ");
            for (int i = 0; i < arr.length; i++) {
                if (i == arr.length - 1) {
                    // read output
                    int output = Integer.valueOf(arr[i]);
                    ArrayList<Integer> composition = manager.getLegacyComposition(output);
                    composition.clear();
                    composition.addAll(tempList);
                    break;
                } else {
                    int input = Integer.valueOf(arr[i]);
                    tempList.add(input);
                }
            }
        }
    }


    /**
     * The whole section goes to the building recipes manager's decoder; under two characters there
     * is nothing to restore.
     */
    private void restoreBuildingRecipes(String recipesString) {
        if (recipesString.length() < 2) return;
        gameController.sampleManager.recipesManager.decode(recipesString);
    }


    /**
     * Entry format is "type x% y%"; types 1 to 4 choose the enemy, helicopter, drone or sad robot
     * spawn at the converted point, and any other type spawns nothing because the switch has no
     * default.
     */
    private void restoreSingleEnemy(String enemyString) {
        if (enemyString.length() < 2) return;

        String[] arr = enemyString.split(" ");
        int type = Integer.valueOf(arr[0]);
        PointYio targetPoint = convertToReal(Double.valueOf(arr[1]), Double.valueOf(arr[2]));
        EnemiesManager em = gameController.enemiesManager;
        switch (type) {
            case 1:
                em.spawnEnemy(targetPoint, false);
                break;
            case 2:
                em.spawnHelicopter(targetPoint);
                break;
            case 3:
                em.spawnDrone(targetPoint);
                break;
            case 4:
                em.spawnSadRobot(targetPoint);
                break;
        }
    }


    /**
     * Lets restoreBase ask for sections past the end of the split. String.split drops trailing
     * empty parts, so both "a#b" and "a#b##" have length 2 and sections 2 to 5 come back as "".
     */
    private String getSectionFromMainSplit(String[] mainSplit, int index) {
        if (index >= mainSplit.length) return "";
        return mainSplit[index];
    }


    /**
     * Format is "planetId>type type ..."; for example "5>1 1 4" puts two type-1 minerals and one
     * type-4 mineral on the planet with id 5, one createMineral call each.
     */
    private void restoreMineralsOnSinglePlanet(String mineralString) {
        if (mineralString.length() < 2) return;

        String[] pSplit = mineralString.split(">");
        Planet planet = getPlanetById(Integer.valueOf(pSplit[0]));
        String[] mSplit = pSplit[1].split(" ");
        for (String mType : mSplit) {
            spawnMinerals(planet, Integer.valueOf(mType), 1);
        }
    }


    private void restoreSingleLink(String linkString) {
        // Format: "id0 id1 connectorMode". An empty entry from an empty section gets skipped by
        // the length check.
        if (linkString.length() < 2) return;
        String[] arr = linkString.split(" ");
        int planetId0 = Integer.valueOf(arr[0]);
        int planetId1 = Integer.valueOf(arr[1]);
        int connectorMode = Integer.valueOf(arr[2]);

        Planet p0 = getPlanetById(planetId0);
        Planet p1 = getPlanetById(planetId1);

        // Both ids resolve because section 0 is restored first and restoreSinglePlanet gives each
        // planet its encoded id.
        Planet.linkPlanets(p0, p1, connectorMode);
    }


    /**
     * Format is "type id x% y%" plus type-specific fields: type 2 reads resource and resType from
     * fields 4 and 5 for a DepositPlanet, type 14 reads a radius percent for an obstacle, and type
     * 36 reads a work mode for a Motivator. Every planet here is spawned unlinked; connections
     * come only from the links section.
     */
    private void restoreSinglePlanet(String planetString) {
        String[] arr = planetString.split(" ");
        int planetType = Integer.valueOf(arr[0]);
        int planetId = Integer.valueOf(arr[1]);
        double xPercent = Double.valueOf(arr[2]);
        double yPercent = Double.valueOf(arr[3]);

        Planet planet = null;

        switch (planetType) {
            default:
                planet = spawnPlanet(planetType, xPercent, yPercent, false);
                break;
            case 2:
                int resource = Integer.valueOf(arr[4]);
                int resType = Integer.valueOf(arr[5]);
                planet = spawnPlanet(planetType, xPercent, yPercent, false);
                ((DepositPlanet) planet).setResource(resource);
                ((DepositPlanet) planet).setResType(resType);
                break;
            case 14:
                int radius = Integer.valueOf(arr[4]);
                planet = spawnObstacle(xPercent, yPercent, radius);
                break;
            case 36:
                int workMode = Integer.valueOf(arr[4]);
                planet = spawnPlanet(planetType, xPercent, yPercent, false);
                ((Motivator) planet).setWorkMode(workMode);
                break;
        }

        // The encoded id replaces whatever id the planet got on creation, so the later sections
        // can refer to it.
        planet.setId(planetId);
    }


    /**
     * Searches player planets before other planets and returns the first match, or null when no
     * planet has that id.
     */
    protected Planet getPlanetById(int id) {
        for (Planet target : gameController.planetsManager.playerPlanets) {
            if (target.getId() != id) continue;
            return target;
        }

        for (Planet target : gameController.planetsManager.otherPlanets) {
            if (target.getId() != id) continue;
            return target;
        }

        return null;
    }


    /**
     * Player planets match only when linked, other planets on type alone; the first match wins and
     * null means none.
     */
    protected Planet getPlanetByType(int type) {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!planet.isLinked()) continue;
            if (planet.getType() != type) continue;

            return planet;
        }

        for (Planet planet : gameController.planetsManager.otherPlanets) {
            if (planet.getType() != type) continue;

            return planet;
        }

        return null;
    }


    /**
     * Picks the nearest player planet that passes the parent test, where a planet for which
     * isNot(13) is false is accepted even if canBeParent is false. The strict comparison keeps the
     * earlier planet on equal distances, and null comes back when there is no candidate.
     */
    protected Planet findClosestParentPlanet(Planet planet) {
        Planet bestPlanet = null;
        double bestDistance = 0;
        ArrayList<Planet> playerPlanets = gameController.planetsManager.playerPlanets;

        for (Planet potentialTarget : playerPlanets) {
            if (!potentialTarget.canBeParent() && potentialTarget.isNot(13)) continue;

            if (potentialTarget == planet) continue;

            double distance = planet.distanceTo(potentialTarget);
            if (bestPlanet != null && distance >= bestDistance) continue;

            bestPlanet = potentialTarget;
            bestDistance = distance;
        }

        return bestPlanet;
    }


    protected void spawnTwoPlatforms(PointYio center, double angle) {
        // The platforms sit 12% of screen width from the center, at the angle and then angle + PI.
        double dst = GraphicsYio.width * 0.12f;
        // With a width of 1000 the distance is 120, so angle 0 places the platforms at the center
        // plus (120, 0) and the center minus (120, 0).
        for (int i = 0; i < 2; i++) {
            Planet platform = new PlatformPlanet(gameController);
            platform.setPosition(center.x + dst * (float) Math.cos(angle), center.y + dst * (float) Math.sin(angle));
            PlanetFactory.addPlanetToArrays(gameController.planetsManager, platform);
            angle += Math.PI;
        }

        // linkAllPlanets joins every pair of player planets, not only the two new platforms.
        linkAllPlanets();
    }


    /**
     * Like spawnTwoPlatforms but with three platforms 120 degrees apart at the same distance of
     * 12% of screen width, again followed by linking every pair of player planets.
     */
    protected void spawnThreePlatforms(PointYio center, double angle) {
        double dst = GraphicsYio.width * 0.12f;
        for (int i = 0; i < 3; i++) {
            Planet platform = new PlatformPlanet(gameController);
            platform.setPosition(center.x + dst * (float) Math.cos(angle), center.y + dst * (float) Math.sin(angle));
            PlanetFactory.addPlanetToArrays(gameController.planetsManager, platform);
            angle += 2 * Math.PI / 3;
        }

        linkAllPlanets();
    }


    /**
     * Scanning player planets from the end, takes the last type-0 planet, then the last other
     * type-0 planet, and joins the two with the two-argument linkPlanets.
     */
    protected Link linkLastTwoPlatforms() {
        ArrayList<Planet> playerPlanets = gameController.planetsManager.playerPlanets;
        Planet p0 = null;
        Planet p1 = null;

        for (int i = playerPlanets.size() - 1; i >= 0; i--) {
            Planet planet = playerPlanets.get(i);
            if (planet.getType() == 0) {
                p0 = planet;
                break;
            }
        }

        for (int i = playerPlanets.size() - 1; i >= 0; i--) {
            Planet planet = playerPlanets.get(i);
            if (planet == p0) continue;
            if (planet.getType() == 0) {
                p1 = planet;
                break;
            }
        }

        return Planet.linkPlanets(p0, p1);
    }


    /**
     * Tries a mode-0 link for every unordered pair of player planets: 4 planets give 6 calls, n
     * planets give n(n-1)/2.
     */
    protected void linkAllPlanets() {
        ArrayList<Planet> playerPlanets = gameController.planetsManager.playerPlanets;

        for (int i = 0; i < playerPlanets.size(); i++) {
            Planet planet0 = playerPlanets.get(i);
            for (int j = i + 1; j < playerPlanets.size(); j++) {
                Planet planet1 = playerPlanets.get(j);
                Planet.linkPlanets(planet0, planet1, 0);
            }
        }
    }


    /**
     * Percent of the game bounds to real coordinates, as a new point on each call: with bounds
     * 2000 x 1000, (50, 25) becomes (1000, 250).
     */
    protected PointYio convertToReal(double xPercent, double yPercent) {
        double width = gameController.boundWidth;
        double height = gameController.boundHeight;
        return new PointYio((xPercent / 100) * width, (yPercent / 100) * height);
    }


    /**
     * These condition factories bind to the scenario field as it is at call time, so scripts built
     * with them belong after setScenario.
     */
    protected ReadyCondition onButtonPressed(int buttonId) {
        return new RcOnButtonPressed(scenario, buttonId);
    }


    protected ReadyCondition onPreviousScriptsDone() {
        return new RcOnPreviousDone(scenario);
    }


    protected ReadyCondition immediately() {
        return new RcImmediately(scenario);
    }


    protected ReadyCondition onGoalCompleted(AbstractGoal goal) {
        return new RcOnGoalCompletion(scenario, goal);
    }


    protected ReadyCondition onScriptDone(ScriptYio scriptYio) {
        return new RcAfterAnotherScript(scenario, scriptYio);
    }


    /**
     * Returns the first linked player planet that accepts the mineral type and has room, or null
     * if there is none.
     */
    private Planet getPlanetThatCanFitMineral(int type) {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!planet.isLinked()) continue;
            if (!planet.acceptsMineral(type)) continue;
            if (!planet.canFitMoreMinerals()) continue;
            return planet;
        }
        return null;
    }


    /**
     * The target planet is looked up again for each mineral, so a batch can spread over several
     * planets as earlier ones fill.
     */
    protected void spawnMinerals(int type, int amount) {
        for (int i = 0; i < amount; i++) {
            MineralFactory.createMineral(gameController, type, getPlanetThatCanFitMineral(type));
        }
    }


    protected void spawnMinerals(Planet planet, int type, int amount) {
        for (int i = 0; i < amount; i++) {
            MineralFactory.createMineral(gameController, type, planet);
        }
    }


    /**
     * Creates one mineral for each entry of the recipe's composition, matching its type and placed
     * the same way as spawnMinerals(type, amount).
     */
    protected void spawnMinerals(Recipe recipe) {
        for (Mineral mineral : recipe.composition) {
            MineralFactory.createMineral(gameController, mineral.getType(), getPlanetThatCanFitMineral(mineral.getType()));
        }
    }


    /**
     * Sixteen minerals in total: 9 of type 1, 3 of type 0, 2 of type 4, and one each of types 3
     * and 5.
     */
    protected void spawnStartingMineralPack() {
        spawnMinerals(1, 9);
        spawnMinerals(0, 3);
        spawnMinerals(4, 2);
        spawnMinerals(3, 1);
        spawnMinerals(5, 1);
    }


    /**
     * beginGoals sizes the array, the level fills it, and endGoals then adds each entry to the
     * scenario in array order.
     */
    protected void beginGoals(int n) {
        goals = new AbstractGoal[n];
    }


    protected void endGoals() {
        for (AbstractGoal goal : goals) {
            scenario.addGoal(goal);
        }
    }


    /**
     * Dividing by 100.0 keeps integer percents from truncating: 25 on a 2000-wide map gives x =
     * 500.
     */
    protected void setSpawnPoint(int xPercent, int yPercent) {
        spawnPoint.set(
                xPercent / 100.0 * gameController.boundWidth,
                yPercent / 100.0 * gameController.boundHeight
        );
    }


    protected void addShowMessageScript(String message, ReadyCondition condition) {
        addScript(new ScriptYio(new SaShowMessage(message), condition));
    }


    protected void addScript(ScriptAction action, ReadyCondition readyCondition) {
        addScript(new ScriptYio(action, readyCondition));
    }


    /**
     * Gives n units through a script whose ready condition is the completion of the given goal.
     */
    protected void appointAwardUnits(int n, AbstractGoal goal) {
        addScript(new ScriptYio(new SaGiveUnits(n), new RcOnGoalCompletion(scenario, goal)));
    }


    /**
     * Same pattern as appointAwardUnits, but the reward is n minerals of the given type.
     */
    protected void appointAwardMinerals(int mineralType, int n, AbstractGoal goal) {
        addScript(new ScriptYio(new SaGiveMinerals(mineralType, n), new RcOnGoalCompletion(scenario, goal)));
    }


    /**
     * Every script helper goes through here, so lastAddedScript always refers to the newest
     * script.
     */
    private void addScript(ScriptYio scriptYio) {
        lastAddedScript = scriptYio;
        scenario.addScript(scriptYio);
    }


    /**
     * Replaces the inputs of the production item for type with x in order; for example (type, 1,
     * 1, 3) leaves the inputs 1, 1, 3, and passing no values leaves none.
     */
    protected void setRecipeWithArray(ProductionRecipeType type, int... x) {
        PrmItem item = gameController.productionRecipesManager.getItem(type);
        item.clearInput();
        for (int element : x) {
            item.addInput(element);
        }
    }


    public void setScenario(Scenario scenario) {
        this.scenario = scenario;
    }


    public abstract int getCampaignIndex();


    // levels change their game rules here
    public abstract void setupGameRules();


    public abstract void begin();


    public abstract void addPlanets();


    public abstract void addMinerals();


    public abstract void addScripts();


    /**
     * Expected to fill mapSize; CampaignLevelGenerator calls it right after setGameController,
     * before begin.
     */
    public abstract void setupMapSize();
}
