/*
 * Drives a computer player that builds planets from a fixed build order. Each move call advances
 * two RepeatYio timers: one runs buildCommand, which waits until production is satisfied, picks
 * the next planet type from buildOrder (later loopOrder), checks free minerals against its recipe
 * and asks PlanetsManager to build at a chosen position; the other keeps type 8 planets ignoring
 * sources. Build progress is planet counts per type minus a baseline in initialPlanetQuantities,
 * retaken when the main order is exhausted and whenever the loop completes. The constructor also
 * sets GameRules.repeatAutoBalance, a shared static flag.
 */
package yio.tro.achikaps.game;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.debug.SpeedUpHack;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.HomePlanet;
import yio.tro.achikaps.game.game_objects.planets.MinePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class ArtificialIntelligence {

    /**
     * Ids accepted by the constructor's buildOrder argument and dispatched in initBuildOrder.
     */
    public static final int BUILD_ORDER_DEFENSE = 0;
    public static final int BUILD_ORDER_PALACE = 1;
    ArrayList<Planet> planets;
    /**
     * Scratch counts per planet type, indexed by getType() and rebuilt on every
     * getNextBuildTypeFromOrder call; with 30 slots, a type of 30 or more would throw.
     */
    int[] planetQuantities;
    /**
     * Baseline counts subtracted from planetQuantities, so build orders count only planets made
     * since the last snapshot.
     */
    int[] initialPlanetQuantities;
    GameController gameController;
    RepeatYio<ArtificialIntelligence> repeatBuildCommand;
    RepeatYio<ArtificialIntelligence> repeatCheckToTurnOnIgnoreSources;
    PlanetsManager planetsManager;
    /**
     * Planet type mapped to the minimum number of stored minerals each planet of that type must
     * hold before anything new is built.
     */
    HashMap<Integer, Integer> productionNeeds;
    int[] buildOrder;
    boolean loopEnabled;
    int[] loopOrder;
    /**
     * Free mineral count per mineral type across all player planets, refilled by
     * updateFreeMinerals; 19 slots, matching convertRecipe.
     */
    int[] freeMinerals;
    boolean speedUpHackEnabled;
    SpeedUpHack speedUpHack;
    /**
     * Type of the last planet actually built; buildCommand compares against it to grow
     * buildSkipCount, which nothing here lowers.
     */
    int lastBuildType;
    int buildSkipCount;


    public ArtificialIntelligence(GameController gameController, boolean speedUpHackEnabled, int buildOrder) {
        this.gameController = gameController;
        this.speedUpHackEnabled = speedUpHackEnabled;
        planetsManager = gameController.planetsManager;
        // Must be assigned before initPlanetQuantities, which snapshots these planets into the
        // baseline.
        planets = planetsManager.playerPlanets;
        initBuildOrder(buildOrder);
        initProductionNeeds();
        initRepeats();
        initPlanetQuantities();
        giveDepositsBigResource();
        GameRules.repeatAutoBalance = true;
        freeMinerals = new int[19];
        speedUpHack = new SpeedUpHack(gameController, 8);
        localDepositList = new ArrayList<>();
        localPlatformList = new ArrayList<>();
    }


    private void giveDepositsBigResource() {
        for (Planet planet : planetsManager.otherPlanets) {
            if (planet.getType() != 2) continue;
            // The cast relies on every type 2 planet being a DepositPlanet.
            DepositPlanet depositPlanet = (DepositPlanet) planet;
            depositPlanet.setResource(250);
        }
    }


    private void initPlanetQuantities() {
        initialPlanetQuantities = new int[30];
        planetQuantities = new int[30];
        updateInitialPlanetQuantities();
    }


    /**
     * Zeroes every slot, then counts current player planets by type; e.g. two type 0 and one type
     * 1 planet give [2, 1, 0, ...].
     */
    private void updateInitialPlanetQuantities() {
        for (int i = 0; i < initialPlanetQuantities.length; i++) {
            initialPlanetQuantities[i] = 0;
        }
        for (Planet planet : planets) {
            initialPlanetQuantities[planet.getType()]++;
        }
    }


    private void initProductionNeeds() {
        productionNeeds = new HashMap<>();
        productionNeeds.put(1, 5);
        productionNeeds.put(3, 7);
        productionNeeds.put(5, 5);
        productionNeeds.put(6, 2);
    }


    private void initRepeats() {
        repeatBuildCommand = new RepeatYio<ArtificialIntelligence>(this, 60) {
            @Override
            public void performAction() {
                parent.buildCommand();
            }
        };
        repeatCheckToTurnOnIgnoreSources = new RepeatYio<ArtificialIntelligence>(this, 600) {
            @Override
            public void performAction() {
                parent.checkToTurnOnIgnoreSources();
            }
        };
    }


    /**
     * Each type 8 player planet, cast to StoragePlanet, gets ignore sources switched on if it is
     * not already.
     */
    private void checkToTurnOnIgnoreSources() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isNot(8)) continue;
            StoragePlanet storagePlanet = (StoragePlanet) planet;
            if (storagePlanet.isIgnoreSourcesEnabled()) continue;
            storagePlanet.setIgnoreSources(true);
        }
    }


    public void move() {
        repeatBuildCommand.move();
        repeatCheckToTurnOnIgnoreSources.move();
        // The speed-up hack runs only when enabled at construction.
        if (speedUpHackEnabled) speedUpHack.move();
    }


    /**
     * Returns false as soon as one planet lacks minerals or a HomePlanet can still build a unit;
     * e.g. a type 3 planet holding 6 minerals against its need of 7 blocks building. Types absent
     * from productionNeeds are not checked.
     */
    private boolean isProductionSatisfied() {
        for (Planet planet : planets) {
            if (productionNeeds.containsKey(planet.getType())) {
                Integer value = productionNeeds.get(planet.getType());
                if (planet.getStoredMinerals().size() < value) return false;
            }
            if (planet instanceof HomePlanet) {
                HomePlanet homePlanet = (HomePlanet) planet;
                if (homePlanet.canBuildNewUnit()) return false;
            }
        }
        return true;
    }


    private void buildCommand() {
        // Gates in order: at least 5 player planets, 3 units, no pending planetPlans and satisfied
        // production; any failure waits for the next repeat.
        if (gameController.planetsManager.playerPlanets.size() < 5) return;
        if (gameController.unitsManager.units.size() < 3) return;
        if (planetsManager.planetPlans.size() > 0) return;
        if (!isProductionSatisfied())
            return;

        int planetType = getNextBuildPlanetType();
        if (planetType == -1) return;

        // Counts attempts whose type equals the last built one, including attempts that then fail
        // the recipe check, since lastBuildType changes only after a build.
        if (planetType == lastBuildType) {
            buildSkipCount++;
        }

        PlanetFactory.createPlanet(gameController, planetType);
        Recipe recipe = gameController.sampleManager.getRecipe(planetType);
        // Nothing is built, and lastBuildType stays, until free minerals cover the type's recipe.
        if (!hasEnoughForRecipe(recipe)) return;

        PointYio position = getRandomPositionForNewPlanet();
        // Type-specific placement applies only while fewer than 10 skips have accumulated; after
        // that the random position is kept.
        if (buildSkipCount < 10) {
            checkToCorrectPosition(planetType, position);
        }

        // Clamped after correction, because corrected positions can also fall outside the level.
        limitPositionsByLevelBounds(position);
        // Parent is the nearest player planet that canBeParent, or null if none qualifies.
        Planet closestSuitablePlanet = findClosestSuitablePlanet(position);
        gameController.planetsManager.buildPlanet(position, planetType, closestSuitablePlanet);

        lastBuildType = planetType;
    }


    /**
     * Clamps to [0, boundWidth] by [0, boundHeight]; e.g. (-3, boundHeight + 2) becomes (0,
     * boundHeight).
     */
    private void limitPositionsByLevelBounds(PointYio position) {
        if (position.x < 0) position.x = 0;
        if (position.y < 0) position.y = 0;
        if (position.x > gameController.boundWidth) position.x = gameController.boundWidth;
        if (position.y > gameController.boundHeight) position.y = gameController.boundHeight;
    }


    private PointYio getRandomPositionForNewPlanet() {
        PointYio resultPosition = new PointYio();
        Planet parentPlanet = null;

        // Draws up to 50 random linked planets, stopping at the first that canBeParent; if all 50
        // fail, the last one drawn is still used as parent.
        for (int i = 0; i < 50; i++) {
            parentPlanet = planetsManager.getRandomLinkedPlanet();
            if (parentPlanet == null)
                break;    // we don't have planets yet
            if (parentPlanet.canBeParent())
                break;    // found suitable planet :)
        }

        // With no planet at all, the point is uniform over the level.
        if (parentPlanet == null) {
            double x = YioGdxGame.random.nextDouble();
            x *= gameController.boundWidth;
            double y = YioGdxGame.random.nextDouble();
            y *= gameController.boundHeight;
            resultPosition.set(x, y);
        } else {
            // Tries up to 50 points at 0.25 of screen width around the parent and returns the
            // first farther than MinePlanet.REACH_RADIUS from the nearest type 2 planet; otherwise
            // the last try is returned.
            for (int i = 0; i < 50; i++) {
                resultPosition.setBy(parentPlanet.position);
                resultPosition.relocateRadial(0.25 * GraphicsYio.width, Yio.getRandomAngle());
                Planet closestDepositPlanet = findClosestPlanet(planetsManager.otherPlanets, resultPosition, 2);
                double distanceToDeposit = closestDepositPlanet.position.distanceTo(resultPosition);
                if (distanceToDeposit > MinePlanet.REACH_RADIUS) {
                    return resultPosition;
                }
            }
        }

        return resultPosition;
    }


    /**
     * Mutates position in place; types other than 3, 10 and 0 keep the random position.
     */
    private void checkToCorrectPosition(int planetType, PointYio position) {
        if (planetType == 3) {
            findRandomPositionFowNewMinePlanet(position);
        }

        if (planetType == 10) {
            // Starts on the type 0 planet farthest in total from existing type 10 planets, then
            // steps 0.05 of screen width straight away from the nearest type 10 planet; with no
            // type 10 planet it stays on that type 0 planet.
            position.setBy(getBestPlatformForNewDefense().position);
            double distance = 0.05 * GraphicsYio.width;
            Planet closest = findClosestPlanet(planets, position, 10);
            if (closest == null) return;
            double angle = closest.position.angleTo(position);
            position.relocateRadial(distance, angle);
        }

        if (planetType == 0) {
            // Passing true keeps only type 2 planets at least maxBuildDistance plus REACH_RADIUS
            // from the nearest type 0 player planet, taking the nearest of those.
            Planet deposit = findDepositClosestToPlatform(true);
            if (deposit == null) return;
            position.setBy(deposit.position);
        }
    }


    /**
     * Scratch lists reused by findRandomPositionFowNewMinePlanet and cleared at its start.
     */
    private ArrayList<Planet> localDepositList;
    private ArrayList<Planet> localPlatformList;

    private void findRandomPositionFowNewMinePlanet(PointYio position) {
        localDepositList.clear();
        localPlatformList.clear();
        Planet mineSample = gameController.sampleManager.getSample(3);

        // Reach limit: the type 3 sample's maxBuildDistance plus REACH_RADIUS plus half its
        // defaultRadius.
        double maxDistance = mineSample.maxBuildDistance + MinePlanet.REACH_RADIUS + 1.0f * mineSample.defaultRadius/2;
        for (Planet planet : planetsManager.otherPlanets) {
            if (planet.isNot(2)) continue;

            // Candidates are type 2 planets whose nearest type 0 player planet lies within
            // maxDistance.
            Planet closestPlayer = findClosestPlanet(planetsManager.playerPlanets, planet.position, 0);
            if (planet.distanceTo(closestPlayer) > maxDistance) continue;

            localDepositList.add(planet);
        }

        // Either list being empty leaves position unchanged.
        if (localDepositList.size() == 0) return;

        Planet randomDeposit = localDepositList.get(YioGdxGame.random.nextInt(localDepositList.size()));

        for (Planet planet : planetsManager.playerPlanets) {
            if (planet.isNot(0)) continue;
            if (planet.distanceTo(randomDeposit) > maxDistance) continue;

            localPlatformList.add(planet);
        }

        if (localPlatformList.size() == 0) return;

        Planet randomPlatform = localPlatformList.get(YioGdxGame.random.nextInt(localPlatformList.size()));

        // Midpoint of the chosen pair; e.g. a type 2 planet at (10, 4) and a type 0 planet at (2,
        // 0) give (6, 2).
        position.x = (randomDeposit.position.x + randomPlatform.position.x) / 2;
        position.y = (randomDeposit.position.y + randomPlatform.position.y) / 2;
    }


    /**
     * Picks the type 0 player planet with the largest summed distance to all type 10 player
     * planets; with none built every sum is 0 and the first type 0 planet wins, because ties keep
     * the earlier one. Returns null without a type 0 planet.
     */
    private Planet getBestPlatformForNewDefense() {
        Planet result = null;
        double bestValue = 0;

        for (Planet planet : planets) {
            if (planet.getType() != 0) continue;

            double value = getSummaryDistanceToDefenses(planet.position);
            if (result != null && value <= bestValue) continue;
            result = planet;
            bestValue = value;
        }

        return result;
    }


    private double getSummaryDistanceToDefenses(PointYio position) {
        double result = 0;

        for (Planet planet : planets) {
            if (planet.getType() != 10) continue;
            double distance = planet.position.distanceTo(position);
            result += distance;
        }

        return result;
    }


    /**
     * Skips linked type 2 planets; with checkDistance false this is simply the type 2 planet
     * nearest to any type 0 player planet.
     */
    private Planet findDepositClosestToPlatform(boolean checkDistance) {
        Planet result = null;
        double bestValue = 0;
        for (Planet deposit : planetsManager.otherPlanets) {
            if (deposit.getType() != 2) continue;
            if (deposit.isLinked()) continue;

            Planet closest = findClosestPlanet(planets, deposit.position, 0);
            double distance = deposit.distanceTo(closest);

            if (checkDistance && distance < gameController.sampleManager.getSample(3).maxBuildDistance + MinePlanet.REACH_RADIUS) {
                continue;
            }

            if (result != null && distance >= bestValue) continue;

            result = deposit;
            bestValue = distance;
        }
        return result;
    }


    /**
     * A typeToSearch of -1 accepts every type; ties keep the earlier planet, and null means no
     * planet matched.
     */
    public Planet findClosestPlanet(ArrayList<Planet> list, PointYio position, int typeToSearch) {
        Planet result = null;
        double bestValue = 0;
        for (Planet planet : list) {
            if (typeToSearch != -1) {
                if (planet.getType() != typeToSearch) continue;
            }

            double distance = position.distanceTo(planet.position);
            if (result != null && distance >= bestValue) continue;

            result = planet;
            bestValue = distance;
        }
        return result;
    }


    /**
     * Same nearest search, restricted to planets that canBeParent.
     */
    protected Planet findClosestSuitablePlanet(PointYio position) {
        Planet result = null;
        double bestValue = 0;

        for (Planet planet : planets) {
            if (!planet.canBeParent()) continue;
            double distance = position.distanceTo(planet.position);
            if (result != null && distance >= bestValue) continue;
            result = planet;
            bestValue = distance;
        }

        return result;
    }


    /**
     * Uses buildOrder until exhausted, then switches to loop mode for good, retakes the baseline
     * and recurses once, now reading loopOrder. In loop mode a -1 retakes the baseline, so the
     * next call starts the loop over from current counts; with the empty palace loopOrder every
     * call returns -1.
     */
    private int getNextBuildPlanetType() {
        if (loopEnabled) {
            int result = getNextBuildTypeFromOrder(loopOrder);
            if (result == -1) {
                updateInitialPlanetQuantities();
            }
            return result;
        }

        int result = getNextBuildTypeFromOrder(buildOrder);
        if (result == -1) {
            loopEnabled = true;
            onReachedLoopBuildOrder();
            result = getNextBuildPlanetType();
        }

        return result;
    }


    private void onReachedLoopBuildOrder() {
        System.out.println("reached loop build order");
        // Snapshot here makes loopOrder count only planets built after the main order.
        updateInitialPlanetQuantities();
        commandStorageToBurnMinerals();
    }


    /**
     * Only the first StoragePlanet found is changed, because of the break: it gets requests for
     * mineral types 2, 1 and 10, burn-all and ignore sources.
     */
    private void commandStorageToBurnMinerals() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!(planet instanceof StoragePlanet)) continue;
            StoragePlanet storagePlanet = (StoragePlanet) planet;
            storagePlanet.setRequest(storagePlanet.getReqIndexByMineralType(2), 8);
            storagePlanet.setRequest(storagePlanet.getReqIndexByMineralType(1), 6);
            storagePlanet.setRequest(storagePlanet.getReqIndexByMineralType(10), 6);
            storagePlanet.setBurnAll(true);
            storagePlanet.setIgnoreSources(true);
            break;
        }
    }


    /**
     * Each occurrence of a type in the order consumes one planet of that type built since the
     * baseline; the first occurrence left uncovered is returned. E.g. order {1, 3, 8} with one new
     * type 1 and no new type 3: type 1 has count 1, decremented to 0; type 3 has count 0 and is
     * returned. Repeated entries, such as the 10s in the defense order, need one new planet each.
     */
    private int getNextBuildTypeFromOrder(int[] array) {
        updatePlanetQuantities();
        for (int i = 0; i < planetQuantities.length; i++) {
            planetQuantities[i] -= initialPlanetQuantities[i];
        }

        for (int planetType : array) {
            if (planetQuantities[planetType] == 0) {
                return planetType;
            }
            planetQuantities[planetType]--;
        }

        return -1;
    }


    /**
     * Counts recipe minerals per type; e.g. two type 1 and one type 4 mineral give 2 at index 1
     * and 1 at index 4.
     */
    private int[] convertRecipe(Recipe recipe) {
        int[] array = new int[19];
        for (Mineral mineral : recipe.composition) {
            array[mineral.getType()]++;
        }
        return array;
    }


    private boolean hasEnoughForRecipe(Recipe recipe) {
        return hasEnoughForRecipe(convertRecipe(recipe));
    }


    /**
     * Refreshes free minerals first, then requires every type's free count to reach its
     * requirement.
     */
    private boolean hasEnoughForRecipe(int[] req) {
        updateFreeMinerals();
        for (int i = 0; i < req.length; i++) {
            if (freeMinerals[i] < req[i])
                return false;
        }
        return true;
    }


    private void updateFreeMinerals() {
        for (int i = 0; i < freeMinerals.length; i++) {
            freeMinerals[i] = 0;
        }
        for (Planet planet : planets) {
            for (Mineral mineral : planet.getStoredMinerals()) {
                // Minerals that do not report isFree are left out of the count.
                if (!mineral.isFree()) continue;
                int type = mineral.getType();
                freeMinerals[type]++;
            }
        }
    }


    /**
     * Seventeen minerals in all: 9 of type 1, 2 each of types 0, 4 and 7, and 1 each of types 3
     * and 5.
     */
    protected void spawnStartingMineralPack() {
        spawnMinerals(1, 9);
        spawnMinerals(0, 2);
        spawnMinerals(4, 2);
        spawnMinerals(3, 1);
        spawnMinerals(5, 1);
        spawnMinerals(7, 2);
    }


    protected void spawnMinerals(int mineralType, int q) {
        for (int i = 0; i < q; i++) {
            // The target is looked up again for each mineral, so once a planet is full the next
            // ones go to the following planet with room.
            MineralFactory.createMineral(gameController, mineralType, getPlanetThatCanFitMineral());
        }
    }


    private Planet getPlanetThatCanFitMineral() {
        for (Planet planet : planets) {
            if (planet.canFitMoreMinerals()) return planet;
        }
        // Null when no player planet can fit another mineral.
        return null;
    }


    private void updatePlanetQuantities() {
        for (int i = 0; i < planetQuantities.length; i++) {
            planetQuantities[i] = 0;
        }
        for (Planet planet : planets) {
            planetQuantities[planet.getType()]++;
        }
    }


    private void initBuildOrder(int orderID) {
        // Loop mode always starts off; ids other than the two constants set no order.
        loopEnabled = false;

        switch (orderID) {
            case BUILD_ORDER_PALACE:
                initBuildOrderPalace();
                break;
            case BUILD_ORDER_DEFENSE:
                initBuildOrderDefense();
                break;
        }
    }


    private void initBuildOrderPalace() {
        buildOrder = new int[]{1, 3, 8, 5, 6, 9};

        // An empty loopOrder means nothing more is built once the main order is done.
        loopOrder = new int[0];
    }


    private void initBuildOrderDefense() {
        buildOrder = new int[]{1, 3, 8, 0, 10, 5, 20, 6, 10, 7, 0, 10, 9, 7, 0, 10, 7, 7};
        // After the main order, repeats a loop of four type 7, two type 10 and one type 0 planets.
        loopOrder = new int[]{7, 7, 10, 7, 7, 10, 0};
    }
}
