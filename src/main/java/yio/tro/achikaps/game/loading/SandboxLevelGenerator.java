/*
 * Fills a sandbox world from the menu settings held in LoadingParameters, overriding the base
 * generator's begin, planet, unit, mineral and end steps. begin copies the flags into GameRules
 * and sets up an AdvGenController, which then places planets through repeated iterations. Units
 * and starting minerals follow, with each mineral put on a player planet that still has room. end
 * lets the adventure controller check that adventures can be completed, sets deposit resources
 * either all rich or scaled by distance from the center of the type-0 player planets, and queues a
 * one-time welcome message.
 */
package yio.tro.achikaps.game.loading;

import yio.tro.achikaps.OneTimeInfo;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcImmediately;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class SandboxLevelGenerator extends LevelGenerator {


    /**
     * Amount every deposit gets when rich_deposits is on, and the ceiling of the distance scaling
     * otherwise.
     */
    public static final int RICH_DEPOSITS_RESOURCE = 999999;
    LoadingParameters loadingParameters;
    int numberOfIterations;
    AdvGenController advGenController;
    /**
     * Units spawned at start, doubled to 14 when the enemy base is enabled.
     */
    public static final int DEFAULT_NUMBER_OF_UNITS = 7;


    public SandboxLevelGenerator(GameController gameController, AdventureGenerationParameters agp, LoadingParameters loadingParameters) {
        super(gameController);
        this.loadingParameters = loadingParameters;
        advGenController = new AdvGenController(gameController, agp);
    }


    @Override
    protected void begin() {
        super.begin();
        // Each key must be present with the cast type; unboxing a missing entry throws a
        // NullPointerException.
        GameRules.enemiesEnabled = (boolean) loadingParameters.getParameter("enemies");
        GameRules.electricityEnabled = (boolean) loadingParameters.getParameter("electricity");
        GameRules.enemyBaseEnabled = (boolean) loadingParameters.getParameter("enemy_base");
        GameRules.sandboxTasks = (boolean) loadingParameters.getParameter("tasks");
        GameRules.dronesEnabled = true;
        GameRules.eateryEnabled = true;
        GameRules.cottageEnabled = true;
        advGenController.setDifficulty((int) loadingParameters.getParameter("difficulty"));
        advGenController.init();
        // Reset per generation so the 300-iteration cap in createPlanets counts from zero.
        numberOfIterations = 0;
    }


    private void makeDepositsRich() {
        for (Planet planet : planetsManager.otherPlanets) {
            if (!(planet instanceof DepositPlanet)) continue;
            DepositPlanet depositPlanet = (DepositPlanet) planet;
            depositPlanet.setResource(RICH_DEPOSITS_RESOURCE);
        }
    }


    @Override
    protected void createPlanets() {
        advGenController.beginAddingPlanets();
        // A palace exists only when the resources setting is 2 or more, and it is handed to the
        // controller's push list before any iteration.
        Planet palace = checkToSpawnStorage();
        if (palace != null) {
            advGenController.addPlanetToPushList(palace);
        }
        // Runs at least once and stops when the controller is satisfied or after 300 iterations,
        // whichever comes first; endAddingPlanets runs either way.
        do {
            numberOfIterations++;
            advGenController.iterate();
        } while (!advGenController.satisfied() && numberOfIterations < 300);
        advGenController.endAddingPlanets();
    }


    private Planet checkToSpawnStorage() {
        int resources = (int) loadingParameters.getParameter("resources");
        if (resources < 2) return null;
        // Placed half the screen width from the center of the bounds at a random angle; for
        // example angle 0 puts it directly to the right of center.
        float r = GraphicsYio.width * 0.5f;
        double random = Yio.getRandomAngle();
        PointYio center = new PointYio(gameController.boundWidth / 2, gameController.boundHeight / 2);
        Planet palace = PlanetFactory.createPlanet(gameController, 8);
        palace.setPosition(center.x + r * (float) Math.cos(random), center.y + r * (float) Math.sin(random));
        // Registered in the planet arrays, so as a type-8 player planet it becomes the first place
        // minerals are put.
        PlanetFactory.addPlanetToArrays(planetsManager, palace);
        return palace;
    }


    @Override
    protected void createUnits() {
        int counter = DEFAULT_NUMBER_OF_UNITS;
        // Reads the flag begin set from the enemy_base entry.
        if (GameRules.enemyBaseEnabled) {
            counter *= 2;
        }
        for (int i = 0; i < counter; i++) {
            // A random walkable planet is picked independently for each unit.
            UnitFactory.createUnit(gameController, planetsManager.getRandomWalkablePlanet());
        }
    }


    @Override
    protected void createMinerals() {
        // Values 0, 1 and 2 pick increasingly large stocks, e.g. 1 gives 12 + 4 + 3 + 2 + 1 = 22
        // minerals; any other value spawns none from the switch, but the value is still stored in
        // GameRules.
        int startingResources = (int) loadingParameters.getParameter("resources");
        GameRules.startingResources = startingResources;
        switch (startingResources) {
            case 0:
                spawnMinerals(1, 9);
                spawnMinerals(0, 2);
                spawnMinerals(4, 2);
                spawnMinerals(3, 1);
                spawnMinerals(5, 1);
                break;
            case 1:
                spawnMinerals(1, 12);
                spawnMinerals(0, 4);
                spawnMinerals(4, 3);
                spawnMinerals(3, 2);
                spawnMinerals(5, 1);
                break;
            case 2:
                spawnMinerals(1, 15);
                spawnMinerals(0, 8);
                spawnMinerals(4, 5);
                spawnMinerals(3, 3);
                spawnMinerals(5, 3);
                break;
        }
        // Electricity adds two more of type 7 regardless of the resources setting.
        if (GameRules.electricityEnabled) {
            spawnMinerals(7, 2);
        }
    }


    protected void spawnMinerals(int type, int amount) {
        for (int i = 0; i < amount; i++) {
            // A target is searched afresh for each mineral, so once one planet is full the
            // following minerals go to the next one that fits.
            MineralFactory.createMineral(gameController, type, getPlanetThatCanFitMineral());
        }
    }


    private Planet getPlanetThatCanFitMineral() {
        // Tries type-8 player planets first, then type 0, then any linked player planet with room;
        // returns null when none can fit.
        for (Planet playerPlanet : planetsManager.playerPlanets) {
            if (playerPlanet.getType() != 8) continue;
            if (!playerPlanet.canFitMoreMinerals()) continue;
            return playerPlanet;
        }
        for (Planet playerPlanet : planetsManager.playerPlanets) {
            if (playerPlanet.getType() != 0) continue;
            if (!playerPlanet.canFitMoreMinerals()) continue;
            return playerPlanet;
        }
        for (Planet playerPlanet : planetsManager.playerPlanets) {
            if (!playerPlanet.isLinked()) continue;
            if (!playerPlanet.canFitMoreMinerals()) continue;
            return playerPlanet;
        }
        return null;
    }


    private void makeFarDepositsBetter() {
        // The limit is half the diagonal of the bounds; deposits at that distance or farther from
        // the center get the full amount.
        double limit = Yio.distance(0, 0, gameController.boundWidth, gameController.boundHeight) / 2;
        PointYio centerByPlatforms = getCenterByPlatforms();
        for (Planet planet : planetsManager.otherPlanets) {
            if (!(planet instanceof DepositPlanet)) continue;
            DepositPlanet depositPlanet = (DepositPlanet) planet;
            double distance = depositPlanet.position.distanceTo(centerByPlatforms);
            double ratio = distance / limit;
            if (ratio > 1) ratio = 1;
            // The sixth power keeps near deposits poor: ratio 0.5 gives 0.015625 * 999999 = 15624,
            // while ratio 0.1 gives 0, which is raised to the floor of 100.
            int resource = (int) (ratio * ratio * ratio * ratio * ratio * ratio * RICH_DEPOSITS_RESOURCE);
            if (resource < 100) resource = 100;
            depositPlanet.setResource(resource);
        }
    }


    PointYio getCenterByPlatforms() {
        // Average position of the player's type-0 planets.
        PointYio ans = new PointYio();
        ans.set(0, 0);
        int counter = 0;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isNot(0)) continue;
            ans.x += planet.position.x;
            ans.y += planet.position.y;
            counter++;
        }
        ans.x /= counter;
        ans.y /= counter;
        return ans;
    }


    @Override
    protected void end() {
        // Runs before deposit amounts are set, whichever branch follows.
        advGenController.guaranteeThatAdventuresCanBeCompleted();
        if ((boolean) loadingParameters.getParameter("rich_deposits")) {
            GameRules.richDeposits = true;
            makeDepositsRich();
        } else {
            makeFarDepositsBetter();
        }
        OneTimeInfo oti = OneTimeInfo.getInstance();
        // The welcome message is queued only while the flag is set; it is cleared and saved first,
        // so later sandboxes skip it.
        if (!oti.aboutSandbox) return;
        oti.aboutSandbox = false;
        oti.save();
        SaShowMessage showMessage = new SaShowMessage("skirmish_hello");
        RcImmediately conditionImmediately = new RcImmediately(gameController.scenario);
        ScriptYio readingScript = new ScriptYio(showMessage, conditionImmediately);
        gameController.scenario.addScript(readingScript);
    }
}
