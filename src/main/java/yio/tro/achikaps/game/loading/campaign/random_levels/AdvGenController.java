/*
 * Generates a random campaign level by picking a set of adventures, spawning the planet types they
 * need at random spots, and then running phase-gated push rules that move and link planets until
 * the final phase is satisfied or an iteration cap is reached. The code needs its calls in this
 * order: init, beginAddingPlanets, executeIterations, then endAddingPlanets. beginAddingPlanets
 * hands the shared planets list and the pusher to every push rule. After layout, endAddingPlanets
 * links the planets, adds a power station, a bone deposit, and enemy and friendly bases as the
 * parameters demand, and deletes obstacles that crowd other planets. The picked adventures then
 * contribute game rules, goals, scripts and completion guarantees through methods that loop over
 * the picked list.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.combat.bases.AbstractEnemyPlanet;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.ObstaclePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.loading.AdventureGenerationParameters;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.Adventure;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureAltar;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureBuildUnits;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureDefault;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureDefense;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureDeposits;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureElectricity;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureFriendlyBase;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureMonuments;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureMosquitoes;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureObstacles;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventurePalace;
import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.AdventureProduction;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRules;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesAltar;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesDefault;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesDefense;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesDeposits;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesEnemySpawners;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesMonumentsCircle;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesMonumentsDefault;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesMonumentsIslands;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesObstacles;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesPalace;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesPlatformsChain;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesPlatformsDefault;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesPlatformsTree;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesProduction;
import yio.tro.achikaps.game.loading.campaign.random_levels.push_rules.PushRulesStorage;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class AdvGenController {


    /**
     * Phases advance one step at a time from PHASE_PLATFORMS to PHASE_END, and each push rule's
     * isActive decides which of these phases it runs in.
     */
    public static final int PHASE_PLATFORMS = 0;
    public static final int PHASE_OTHER_PLANETS = 1;
    public static final int PHASE_OBSTACLES = 2;
    public static final int PHASE_END = 3;
    /**
     * Hard cap on iterate calls in executeIterations; together with MAX_PHASE, it means a run
     * takes between 150 and 300 iterations.
     */
    public static final int MAX_ITERATIONS = 300;
    /**
     * Built by initPushRules; iterate applies the rules from last to first, so in each pass the
     * obstacle rules act before the default rules.
     */
    ArrayList<PushRules> pushRulesList;
    /**
     * Planet type codes to spawn, one entry per planet, derived from the picked adventures;
     * spawnNeededPlanets walks it in order.
     */
    ArrayList<Integer> neededPlanets;
    AdvPlanetsPusher planetsPusher;
    /**
     * List of spawned planets that beginAddingPlanets shares with the pusher and every push rule;
     * addPlanetToPushList appends to it afterwards.
     */
    ArrayList<Planet> planets;
    GameController gameController;
    int currentPhase;
    /**
     * Iterations left before the current phase may be forced forward; it is reset to MAX_PHASE on
     * every phase change.
     */
    int phaseSwitchCountDown;
    Random random;
    public static final int MAX_PHASE = 150; // iterations after which a phase may switch even if its rules are not satisfied
    /**
     * fullList holds every candidate adventure, while adventures holds the subset picked for this
     * level, each marked used when picked.
     */
    public ArrayList<Adventure> fullList;
    public ArrayList<Adventure> adventures;
    AdventurePalace adventurePalace;
    private AdventureDefense adventureDefense;
    private AdventureAltar adventureAltar;
    Adventure adventureDefault;
    Adventure adventureDeposits;
    private AdventureMonuments adventureMonuments;
    Adventure adventureObstacles;
    private AdventureElectricity adventureElectricity;
    Adventure adventureProduction;
    private AdventureFriendlyBase adventureFriendlyBase;
    AdventureGenerationParameters parameters;
    private AdventureBuildUnits adventureBuildUnits;
    private AdventureMosquitoes adventureMosquitoes;
    /**
     * Upper bound on the extra adventures drawn at random beyond the necessary ones.
     */
    public static final int MAX_RANDOM_ADVENTURES = 4;
    /**
     * Copied into each adventure by finishMakingFullList during init, so setDifficulty must run
     * before init.
     */
    int difficulty;


    public AdvGenController(GameController gameController) {
        this(gameController, new AdventureGenerationParameters());
    }


    public AdvGenController(GameController gameController, AdventureGenerationParameters parameters) {
        this.gameController = gameController;
        this.parameters = parameters;
        // Every draw in this class comes from this one generator, so a given generator state
        // reproduces a level only while the draws keep their order; adding or moving a nextInt
        // call changes everything drawn after it.
        random = RandomizeYio.predictableRandom;
        pushRulesList = new ArrayList<>();
        adventures = new ArrayList<>();
        // Scratch points reused by getSafeBuildAngle.
        sum = new PointYio();
        vector = new PointYio();
    }


    /**
     * The full list must exist before the push rules and the picks, the picks decide
     * neededPlanets, and the phase starts at PHASE_PLATFORMS with a fresh countdown. Difficulty
     * and gameController.initialLevelSize are read during the first step, so both must be set
     * beforehand.
     */
    public void init() {
        initFullListOfAdventures();
        initPushRules();
        pickSomeAdventuresFromList();
        initNeededPlanets();
        setCurrentPhase(PHASE_PLATFORMS);
    }


    public void applyGameRules() {
        for (Adventure adventure : adventures) {
            adventure.applyGameRules();
        }
    }


    private void initPushRules() {
        pushRulesList.clear();
        // Default rules are first in the list, so iterate applies them last in each pass.
        pushRulesList.add(new PushRulesDefault(gameController));

        // we need one of 3 variants: default, tree, chain
        int r1 = random.nextInt(3);
        switch (r1) {
            case 0:
                pushRulesList.add(new PushRulesPlatformsDefault(gameController));
                break;
            case 1:
                pushRulesList.add(new PushRulesPlatformsTree(gameController));
                break;
            case 2:
                pushRulesList.add(new PushRulesPlatformsChain(gameController));
                break;
        }

        pushRulesList.add(new PushRulesDeposits(gameController));

        // monuments variant: default or circle (islands is never picked by nextInt(2))
        int r2 = random.nextInt(2);
        switch (r2) {
            case 0:
                pushRulesList.add(new PushRulesMonumentsDefault(gameController));
                break;
            case 1:
                pushRulesList.add(new PushRulesMonumentsCircle(gameController));
                break;
            case 2:
                pushRulesList.add(new PushRulesMonumentsIslands(gameController));
                break;
        }

        pushRulesList.add(new PushRulesAltar(gameController));
        pushRulesList.add(new PushRulesDefense(gameController));
        pushRulesList.add(new PushRulesStorage(gameController));
        pushRulesList.add(new PushRulesProduction(gameController));
        pushRulesList.add(new PushRulesPalace(gameController));
        pushRulesList.add(new PushRulesEnemySpawners(gameController));
        // The two random booleans configure the obstacle rules; they are drawn after the platform
        // and monument variants, in sequence from the shared generator.
        pushRulesList.add(new PushRulesObstacles(gameController, random.nextBoolean(), random.nextBoolean()));
    }


    public void initNeededPlanets() {
        // Must run after pickSomeAdventuresFromList, because it reads only the picked adventures.
        neededPlanets = RandomPlanetsMixer.createListOfNeededPlanets(adventures);
    }


    public void pickSomeAdventuresFromList() {
        adventures.clear();
        // With electricity off, fullList has 11 entries, so this is 7 and nextInt(6) + 2 gives 2
        // to 7. The clamp below turns 4 to 7 into 4, so 2, 3 and 4 come out with chances 1/6, 1/6
        // and 4/6. With electricity on there are 12 entries, and 4 gets 5/7.
        int numberOfPossibleAdventures = fullList.size() - MAX_RANDOM_ADVENTURES;
        int randomAdventuresNumber = random.nextInt(numberOfPossibleAdventures - 2 + 1) + 2;
        if (randomAdventuresNumber > MAX_RANDOM_ADVENTURES) randomAdventuresNumber = MAX_RANDOM_ADVENTURES;

        // Necessary adventures go in first so they are already marked used when getRandomAdventure
        // starts rejecting used entries.
        addNecessaryAdventures();
        addRandomAdventures(randomAdventuresNumber);

        // Sorts by Adventure's natural ordering, which fixes the order in which later loops apply
        // rules, goals and scripts.
        Collections.sort(adventures);
    }


    /**
     * When random adventures are disabled, n is ignored and at most one adventure is added, with
     * palace taking precedence over forced monuments.
     */
    private void addRandomAdventures(int n) {
        ArrayList<String> adventureNames = new ArrayList<>();
        if (parameters.randomAdventuresEnabled) {
            for (int i = 0; i < n; i++) {
                Adventure randomAdventure = getRandomAdventure();
                adventureNames.add("" + randomAdventure.getClass().getSimpleName());
                adventures.add(randomAdventure);
            }
        } else if (parameters.palaceEnabled) {
            adventures.add(adventurePalace);
        } else if (parameters.forceMonuments) {
            adventures.add(adventureMonuments);
        }
    }


    /**
     * Default, obstacles and deposits are added on every call, and production and electricity
     * follow their parameters. Only the adventures in the list at this point are flagged used,
     * which keeps getRandomAdventure from drawing them again.
     */
    private void addNecessaryAdventures() {
        adventures.add(adventureDefault);
        adventures.add(adventureObstacles);
        adventures.add(adventureDeposits);
        if (parameters.startingProduction) {
            adventures.add(adventureProduction);
        }
        // adventureElectricity is constructed only when this same flag is set in
        // initFullListOfAdventures, so the two checks must stay in step.
        if (parameters.electricityEnabled) {
            adventures.add(adventureElectricity);
        }
        for (Adventure adventure : adventures) {
            adventure.used = true;
        }
    }


    private void printPickedAdventuresInConsole(ArrayList<String> adventureNames) {
        StringBuilder sb = new StringBuilder();
        for (String name : adventureNames) {
            sb.append(name);
            sb.append("   ");
        }
        System.out.println("picked adventures: " + sb.toString());
    }


    /**
     * Builds a new instance of every adventure into a new list; the electricity adventure joins
     * only when electricity is enabled, giving 11 or 12 entries.
     */
    public void initFullListOfAdventures() {
        fullList = new ArrayList<>();
        adventureDefault = new AdventureDefault(this);
        adventureObstacles = new AdventureObstacles(this);
        adventureDeposits = new AdventureDeposits(this);
        adventureProduction = new AdventureProduction(this);
        fullList.add(adventureDefault);
        fullList.add(adventureObstacles);
        fullList.add(adventureDeposits);
        fullList.add(adventureProduction);

        adventureAltar = new AdventureAltar(this);
        fullList.add(adventureAltar);
        adventureMonuments = new AdventureMonuments(this);
        fullList.add(adventureMonuments);
        adventureDefense = new AdventureDefense(this);
        fullList.add(adventureDefense);
        adventureBuildUnits = new AdventureBuildUnits(this);
        fullList.add(adventureBuildUnits);
        adventurePalace = new AdventurePalace(this);
        fullList.add(adventurePalace);
        if (parameters.electricityEnabled) {
            adventureElectricity = new AdventureElectricity(this);
            fullList.add(adventureElectricity);
        }
        adventureFriendlyBase = new AdventureFriendlyBase(this);
        fullList.add(adventureFriendlyBase);
        adventureMosquitoes = new AdventureMosquitoes(this);
        fullList.add(adventureMosquitoes);

        finishMakingFullList();
    }


    /**
     * Each adventure needs its level size and difficulty before it computes its planet needs, so
     * the setters run first.
     */
    private void finishMakingFullList() {
        for (Adventure adventure : fullList) {
            adventure.setLevelSize(gameController.initialLevelSize);
            adventure.setDifficulty(difficulty);
            adventure.initNeededPlanets();
        }
    }


    /**
     * Lets every push rule add its links in list order, whatever the current phase.
     */
    public void linkPlanets() {
        for (PushRules pushRules : pushRulesList) {
            pushRules.linkPlanets();
        }
    }


    public void initPusher() {
        planetsPusher = new AdvPlanetsPusher(gameController);
        planetsPusher.setPlanets(planets);
    }


    /**
     * The loop continues while the level is unsatisfied or more than MAX_PHASE iterations remain,
     * so the first 150 iterations always run even if the rules are met early. After that, it stops
     * at the first satisfied check, or after 300 iterations in total.
     */
    public void executeIterations() {
        int remainingIterations = MAX_ITERATIONS;
        while (!satisfied() || remainingIterations > MAX_PHASE) {
            iterate();

            remainingIterations--;
            if (remainingIterations == 0) {
                System.out.println("AdvGenController reached max iterations");
                break;
            }
        }
    }


    /**
     * Rules run from the end of the list to the start, skipping those inactive in the current
     * phase. The countdown drops once per pass, and the phase advances by at most one step per
     * call, never beyond PHASE_END.
     */
    public void iterate() {
        for (int i = pushRulesList.size() - 1; i >= 0; i--) {
            PushRules pushRules = pushRulesList.get(i);
            if (!pushRules.isActive(currentPhase)) continue;
            pushRules.applyRules();
        }

        phaseSwitchCountDown--;
        if (activeRulesSatisfied() && currentPhase != PHASE_END) {
            setCurrentPhase(currentPhase + 1);
        }
    }


    /**
     * A phase other than PHASE_OTHER_PLANETS counts as satisfied once its countdown goes negative.
     * setCurrentPhase sets the countdown to 150 and each iterate subtracts one before this check,
     * so the 151st pass in a phase forces it forward. PHASE_OTHER_PLANETS has no such timeout and
     * waits for every active rule.
     */
    private boolean activeRulesSatisfied() {
        if (phaseSwitchCountDown < 0 && currentPhase != PHASE_OTHER_PLANETS) return true;

        for (PushRules pushRules : pushRulesList) {
            if (pushRules.isActive(currentPhase) && !pushRules.satisfied()) return false;
        }

        return true;
    }


    public void showWhoIsNotSatisfied() {
        System.out.println("");
        System.out.println("Not satisfied:");
        for (PushRules pushRules : pushRulesList) {
            if (!pushRules.isActive(currentPhase)) continue;
            if (pushRules.satisfied()) continue;
            System.out.println("- " + pushRules.getClass().getSimpleName());
        }
    }


    /**
     * True only in PHASE_END, once its active rules are met or its countdown has run out.
     */
    public boolean satisfied() {
        return currentPhase == PHASE_END && activeRulesSatisfied();
    }


    public void spawnNeededPlanets() {
        planets = new ArrayList<>();
        // The reserve is 10% of the screen width on every side. For example, with a screen width
        // of 1000 and a bound width of 3000, planets land with x from 100 up to 2900.
        double lr = 0.1 * GraphicsYio.width; // level reserve
        double lw = gameController.boundWidth - 2 * lr; // level width
        double lh = gameController.boundHeight - 2 * lr; // level height
        // One point is reused for every spawn; spawnPlanet copies its x and y by value through
        // setPosition.
        PointYio position = new PointYio();
        for (Integer n : neededPlanets) {
            position.set(
                    lr + random.nextDouble() * lw,
                    lr + random.nextDouble() * lh
            );
            Planet planet = spawnPlanet(n, position);
            planets.add(planet);
        }
    }


    private void moveAwayFromSpawn(Planet planet) {
        double a = planetsPusher.spawnPoint.angleTo(planet.position);
        while (planet.isInsideLevelBounds()) {
            planet.position.relocateRadial(planetsPusher.pushDistance, a);
        }
    }


    /**
     * Draws indices until it hits an adventure that is not yet used, then marks it. Within
     * pickSomeAdventuresFromList the loop always ends, because at most five necessary and four
     * random picks come from 11 or 12 entries.
     */
    public Adventure getRandomAdventure() {
        Adventure adventure;
        do {
            int index = random.nextInt(fullList.size());
            adventure = fullList.get(index);
        } while (adventure.used);
        adventure.used = true;
        return adventure;
    }


    /**
     * Creates the planet for type code n, places it, registers it with the planets manager and
     * runs onBuilt; it does not add the planet to the planets list used by the push rules.
     */
    protected Planet spawnPlanet(int n, PointYio position) {
        Planet planet = PlanetFactory.createPlanet(gameController, n);
        planet.setPosition(position.x, position.y);
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, planet);
        planet.onBuilt();

        return planet;
    }


    /**
     * The order is required: planets must exist before the pusher gets them, they are pushed off
     * the spawn point before obstacles get their radii and push others away, and the push rules
     * receive the final list and pusher last.
     */
    public void beginAddingPlanets() {
        spawnNeededPlanets();
        initPusher();
        planetsPusher.moveAllPlanetsAwayFromSpawn();
        specialTreatmentForObstacles();
        updatePushRulesReferences();
    }


    /**
     * Appends to the list instance that beginAddingPlanets handed to the pusher and the push
     * rules.
     */
    public void addPlanetToPushList(Planet planet) {
        planets.add(planet);
    }


    private void specialTreatmentForObstacles() {
        for (Planet planet : planets) {
            if (planet.getType() != 14) continue; // obstacle
            ObstaclePlanet obstacle = (ObstaclePlanet) planet;
            // The radius is 2% to 12% of the level bound width, capped at 20% of the screen width.
            // For example, with a bound width of 3000 a draw of 0.5 gives 210, and a screen width
            // of 1000 caps that at 200.
            float obstacleRadius = (0.02f + 0.1f * random.nextFloat()) * gameController.boundWidth;
            if (obstacleRadius > GraphicsYio.width * 0.2) obstacleRadius = (float) (GraphicsYio.width * 0.2);
            obstacle.setRadius(obstacleRadius);
        }
        // Runs after every obstacle has its final radius, so the push uses the real sizes.
        planetsPusher.moveAllPlanetsAwayFromObstacles();
    }


    private void updatePushRulesReferences() {
        for (PushRules pushRules : pushRulesList) {
            pushRules.setPlanets(planets);
            pushRules.setPusher(planetsPusher);
        }
    }


    /**
     * Positions changed during the iterations, so each planet is refreshed in the position map and
     * notified before links are built. Additions run before removals, so any added planet that
     * lands in playerPlanets or otherPlanets counts when obstacles are checked for crowding.
     */
    public void endAddingPlanets() {
        for (Planet planet : planets) {
            gameController.planetsManager.posMapPlanets.updateObjectPos(planet);
            planet.onSetPosition();
        }
        linkPlanets();
        checkForAdditionsAfterCreation();
        checkToRemoveSomeStuffAfterCreation();
    }


    private void checkToRemoveSomeStuffAfterCreation() {
        removeObstaclesThatAreTooCloseToPlanets();
    }


    private void removeObstaclesThatAreTooCloseToPlanets() {
        ArrayList<Planet> list = gameController.planetsManager.otherPlanets;
        // Walks backwards so that, if deleting an obstacle removes it from otherPlanets, the
        // entries not yet visited keep their indices.
        for (int i = list.size() - 1; i >= 0; i--) {
            Planet planet = list.get(i);
            if (planet.isNot(14)) continue; // obstacle
            ObstaclePlanet obstacle = (ObstaclePlanet) planet;
            if (isObstacleValid(obstacle)) continue;
            gameController.planetsManager.deletePlanetManager.deletePlanet(obstacle);
            System.out.println("killed obstacle planet that was too close");
        }
    }


    /**
     * An obstacle is invalid when any player planet, or any other planet that is not an obstacle,
     * lies closer than twice that planet's default radius plus the obstacle radius. For a default
     * radius of 30 and an obstacle radius of 200, anything nearer than 260 fails. Other obstacles
     * never count.
     */
    boolean isObstacleValid(ObstaclePlanet obstacle) {
        // check if close to player planets
        for (Planet player : gameController.planetsManager.playerPlanets) {
            float minAllowedDistance = player.getDefaultRadius() * 2 + obstacle.getRadius();
            if (player.distanceTo(obstacle) < minAllowedDistance) return false;
        }

        // check if close to other non-player planets
        for (Planet planet : gameController.planetsManager.otherPlanets) {
            if (planet == obstacle) continue;
            if (planet instanceof ObstaclePlanet) continue;
            float minAllowedDistance = planet.getDefaultRadius() * 2 + obstacle.getRadius();
            if (planet.distanceTo(obstacle) < minAllowedDistance) return false;
        }

        return true;
    }


    /**
     * The power station and the bone deposit rely on planetsPusher, so beginAddingPlanets must
     * have run first.
     */
    private void checkForAdditionsAfterCreation() {
        checkToAddPowerStation();
        checkForBoneDeposit();
        checkForEnemyBase();
        checkForFriendlyBase();
    }


    /**
     * Tries up to 125 random spots inside the level bounds; if none passes, the last spot tried is
     * used anyway. The minimum distance from the centre is half the centre's distance from the
     * origin: bounds of 3000 by 4000 give a centre of (1500, 2000), a distance of 2500 and a
     * minimum of 1250.
     */
    private void checkForFriendlyBase() {
        if (!parameters.friendlyBaseEnabled) return;
        RectangleYio bounds = gameController.levelBounds;
        PointYio spot = new PointYio();
        PointYio center = new PointYio(bounds.width / 2, bounds.height / 2);
        double minDistance = center.distanceTo(Yio.zeroPoint) * 0.5d;

        int maxAttempts = 125;

        while (maxAttempts > 0) {
            maxAttempts--;
            spot.x = random.nextFloat() * bounds.width;
            spot.y = random.nextFloat() * bounds.height;

            if (isPositionGoodForFriendlyBase(spot, center, minDistance)) break;
        }

        spawnPlanet(31, spot); // friendly base
    }


    /**
     * A spot fails if it lies within 1.5 radii of any planet in the push list or within 5 radii of
     * any planet in enemyBaseManager; it must also lie strictly farther than minDistance from the
     * centre.
     */
    private boolean isPositionGoodForFriendlyBase(PointYio position, PointYio center, double minDistance) {
        for (Planet planet : planets) {
            if (position.distanceTo(planet.position) < planet.getRadius() * 1.5d) return false;
        }

        for (AbstractEnemyPlanet enemyPlanet : gameController.enemiesManager.enemyBaseManager.enemyPlanets) {
            if (position.distanceTo(enemyPlanet.position) < enemyPlanet.getRadius() * 5) return false;
        }

        return position.distanceTo(center) > minDistance;
    }


    /**
     * Same search as for the friendly base but with only 25 attempts and a stricter 0.7 factor, so
     * 3000 by 4000 bounds need a spot more than 1750 from the centre. If every attempt fails, the
     * last spot is used.
     */
    private void checkForEnemyBase() {
        if (!parameters.enemyBaseEnabled) return;
        RectangleYio bounds = gameController.levelBounds;
        PointYio spot = new PointYio();
        PointYio center = new PointYio(bounds.width / 2, bounds.height / 2);
        double minDistance = center.distanceTo(Yio.zeroPoint) * 0.7d;

        int maxAttempts = 25;

        while (maxAttempts > 0) {
            maxAttempts--;
            spot.x = random.nextFloat() * bounds.width;
            spot.y = random.nextFloat() * bounds.height;

            if (isPositionGoodForEnemyBase(spot, center, minDistance)) break;
        }

        spawnPlanet(23, spot); // enemy base
    }


    /**
     * Only planets in the push list are checked, and with their default radii rather than their
     * current radii.
     */
    private boolean isPositionGoodForEnemyBase(PointYio position, PointYio center, double minDistance) {
        for (Planet planet : planets) {
            if (position.distanceTo(planet.position) < planet.getDefaultRadius() * 1.5d) return false;
        }

        return position.distanceTo(center) > minDistance;
    }


    /**
     * Turns into bone the type-2 planet that findMostFarPlanetFromPoint returns for the centroid
     * of the type-0 player planets.
     */
    private void checkForBoneDeposit() {
        if (!doesAdventureDepositsHaveBoneDeposit()) return;
        DepositPlanet closestDepositToPoint = (DepositPlanet) planetsPusher.findMostFarPlanetFromPoint(
                findOptimalPosition(),
                2 // deposit
        );
        closestDepositToPoint.setResType(DepositPlanet.RES_TYPE_BONE);
    }


    /**
     * Reads the global GameRules flag rather than parameters. The station goes 1.5 radii from the
     * type-0 planet closest to the centroid, in the direction chosen by getSafeBuildAngle, and is
     * linked to that planet straight away.
     */
    private void checkToAddPowerStation() {
        if (!GameRules.electricityEnabled) return;
        Planet planet = planetsPusher.findClosestPlanetToPoint(findOptimalPosition(), 0);
        double safeBuildAngle = getSafeBuildAngle(planet);
        PointYio position = new PointYio();
        position.setBy(planet.position);
        position.relocateRadial(planet.getRadius() * 1.5d, safeBuildAngle);
        Planet newPlanet = spawnPlanet(17, position); // power station
        Planet.linkPlanets(planet, newPlanet);
    }


    private boolean doesAdventureDepositsHaveBoneDeposit() {
        for (Adventure adventure : adventures) {
            if (!(adventure instanceof AdventureDeposits)) continue;
            AdventureDeposits adventureDeposits = (AdventureDeposits) adventure;
            if (adventureDeposits.boneDeposit) return true;
        }
        return false;
    }


    /**
     * Returns the centroid of the player planets of type 0, ignoring other types; two such planets
     * at (100, 200) and (300, 400) give (200, 300).
     */
    private PointYio findOptimalPosition() {
        PointYio sum = new PointYio();
        int counter = 0;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isNot(0)) continue;
            sum.x += planet.position.x;
            sum.y += planet.position.y;
            counter++;
        }

        PointYio avg = new PointYio();
        avg.x = sum.x / counter;
        avg.y = sum.y / counter;

        return avg;
    }


    /**
     * Scratch points for getSafeBuildAngle, allocated once in the constructor; findOptimalPosition
     * uses its own local sum instead.
     */
    private PointYio sum;
    private PointYio vector;

    /**
     * Picks a direction that points away from the planet's links. With no links, any angle will
     * do, and with one link, the angle from the neighbour through this planet points straight away
     * from it. With more links, the unit vectors pointing away from each neighbour are summed, and
     * the result is the midpoint of the gap between the two link angles that enclose that summed
     * direction.
     */
    private double getSafeBuildAngle(Planet planet) {
        if (planet.adjoinedLinks.size() == 0) return Yio.getRandomAngle();
        if (planet.adjoinedLinks.size() == 1) return planet.adjoinedLinks.get(0).getOpposite(planet).angleTo(planet);

        sum.set(0, 0);

        for (Link link : planet.adjoinedLinks) {
            double a = planet.angleTo(link.getOpposite(planet));
            vector.set(0, 0);
            vector.relocateRadial(-1, a);
            sum.x += vector.x;
            sum.y += vector.y;
        }

        double avg = Yio.zeroPoint.angleTo(sum);

        // For example, links at 0 and π/2 with a reference of 5π/4 give a right bound of π/2 and a
        // left bound of 2π, whose midpoint is 5π/4.
        double angleToRight = findClosestAngleToRight(avg, planet);
        double angleToLeft = findClosestAngleToLeft(avg, planet);

        while (angleToLeft < angleToRight) angleToLeft += 2 * Math.PI;
        while (angleToLeft > angleToRight + 2 * Math.PI) angleToLeft -= 2 * Math.PI;

        // The loops above put the left bound within one full turn above the right bound, so the
        // average lands inside the gap rather than across it.
        return (angleToLeft + angleToRight) / 2;
    }


    /**
     * Shifts each link angle down by whole turns until it is at most the reference, then keeps the
     * largest, which is the nearest link at or below the reference.
     */
    private double findClosestAngleToRight(double referenceAngle, Planet planet) {
        boolean firstIteration = true;
        double bestAngle = 0;
        for (Link link : planet.adjoinedLinks) {
            double a = planet.angleTo(link.getOpposite(planet));
            while (a > referenceAngle) a -= 2 * Math.PI;
            if (firstIteration || a > bestAngle) {
                firstIteration = false;
                bestAngle = a;
            }
        }
        return bestAngle;
    }


    /**
     * Mirror of the right-hand search: shifts each angle up until it is at least the reference,
     * then keeps the smallest.
     */
    private double findClosestAngleToLeft(double referenceAngle, Planet planet) {
        boolean firstIteration = true;
        double bestAngle = 0;
        for (Link link : planet.adjoinedLinks) {
            double a = planet.angleTo(link.getOpposite(planet));
            while (a < referenceAngle) a += 2 * Math.PI;
            if (firstIteration || a < bestAngle) {
                firstIteration = false;
                bestAngle = a;
            }
        }
        return bestAngle;
    }


    /**
     * Adventures contribute in the sorted order set by pickSomeAdventuresFromList.
     */
    public void addGoals(ArrayList<AbstractGoal> stack) {
        for (Adventure adventure : adventures) {
            adventure.addGoals(stack);
        }
    }


    public void addScripts(Scenario scenario) {
        for (Adventure adventure : adventures) {
            adventure.addScripts(scenario);
        }
    }


    /**
     * After each adventure secures its own completion, deposits are raised to 25 plus the bone
     * count spread over one fewer than the number of deposits, using integer division. For
     * example, 12 bones and 5 deposits give 25 + 12 / 4 = 28.
     */
    public void guaranteeThatAdventuresCanBeCompleted() {
        for (Adventure adventure : adventures) {
            adventure.guaranteeCompletion();
        }

        ArrayList<Integer> list = new ArrayList<>();
        for (Adventure adventure : adventures) {
            list.addAll(adventure.getNeededMinerals());
        }
        int boneCounter = 0;
        for (Integer res : list) {
            if (res != 1) continue; // bone
            boneCounter++;
        }
        fillUpDeposits(25 + boneCounter / (getNumberOfDeposits() - 1));

        // Palace together with defense doubles the unit count: n is read once, then n more units
        // are created on random walkable planets.
        if (adventures.contains(adventurePalace) && adventures.contains(adventureDefense)) {
            int n = gameController.unitsManager.units.size();
            for (int i = 0; i < n; i++) {
                UnitFactory.createUnit(gameController, gameController.planetsManager.getRandomWalkablePlanet());
            }
        }

        // Palace together with the friendly base raises deposits to 500 and tries to place four
        // minerals of each of types 9 and 10.
        if (adventures.contains(adventurePalace) && adventures.contains(adventureFriendlyBase)) {
            fillUpDeposits(500);
            for (int i = 0; i < 4; i++) {
                spawnMineralSomewhereOnBase(9);
                spawnMineralSomewhereOnBase(10);
            }
        }
    }


    /**
     * Returns at once if no linked, walkable player planet has room. Otherwise, it tries up to 100
     * random walkable planets and creates at most one mineral, on the first planet with room; if
     * all 100 picks are full, nothing is created.
     */
    private void spawnMineralSomewhereOnBase(int n) {
        if (!atLeastOnePlanetHasFreeSpace()) return;

        Planet planet;
        int maxAttempts = 100;
        while (maxAttempts > 0) {
            maxAttempts--;

            planet = gameController.planetsManager.getRandomWalkablePlanet();
            if (!planet.canFitMoreMinerals()) continue;

            MineralFactory.createMineral(gameController, n, planet);
            break;
        }
    }


    public boolean atLeastOnePlanetHasFreeSpace() {
        for (Planet playerPlanet : gameController.planetsManager.playerPlanets) {
            if (!playerPlanet.isLinked()) continue;
            if (!playerPlanet.isWalkable()) continue;
            if (!playerPlanet.canFitMoreMinerals()) continue;
            return true;
        }
        return false;
    }


    public void cutRedundantGoals() {
        for (Adventure adventure : adventures) {
            adventure.cutRedundantGoals();
        }
    }


    /**
     * Counts planets of type 2 among otherPlanets; guaranteeThatAdventuresCanBeCompleted divides
     * by this count minus one.
     */
    private int getNumberOfDeposits() {
        int counter = 0;
        for (Planet planet : gameController.planetsManager.otherPlanets) {
            if (planet.getType() != 2) continue; // deposit
            counter++;
        }
        return counter;
    }


    private void setCurrentPhase(int currentPhase) {
        this.currentPhase = currentPhase;
        phaseSwitchCountDown = MAX_PHASE;
    }


    /**
     * Valid only after initPusher has created planetsPusher.
     */
    public PointYio getSpawnPoint() {
        return planetsPusher.spawnPoint;
    }


    /**
     * Sets both this controller's copy, which finishMakingFullList reads, and the global GameRules
     * value.
     */
    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
        GameRules.difficulty = difficulty;
    }


    public GameController getGameController() {
        return gameController;
    }


    /**
     * Adds units on random walkable planets until the total reaches n, and does nothing when there
     * are already n or more.
     */
    public void fillUpUnits(int n) {
        while (gameController.unitsManager.units.size() < n) {
            UnitFactory.createUnit(gameController, gameController.planetsManager.getRandomWalkablePlanet());
        }
    }


    /**
     * Raises each deposit below value up to value and leaves richer deposits untouched, so it
     * never lowers a resource.
     */
    public void fillUpDeposits(int value) {
        for (Planet planet : gameController.planetsManager.otherPlanets) {
            if (planet.isNot(2)) continue; // deposit
            DepositPlanet deposit = (DepositPlanet) planet;
            if (deposit.getResource() >= value) continue;
            deposit.setResource(value);
        }
    }


    public AdventureGenerationParameters getParameters() {
        return parameters;
    }
}
