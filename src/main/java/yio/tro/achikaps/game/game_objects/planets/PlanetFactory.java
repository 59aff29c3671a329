/*
 * Builds a planet object from its numeric type code, and registers a new planet in the
 * PlanetsManager collections that track it. createPlanet switches on the code; an unknown code
 * prints a message and falls through to a PlatformPlanet, and code 15 yields null.
 * addPlanetToArrays skips planets outside the game bounds. It files obstacles separately, puts
 * player planets and other planets into separate lists, and registers each planet's build area and
 * position-map entry, refreshing link state for player planets.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.combat.bases.EnemyLaser;
import yio.tro.achikaps.game.combat.bases.EnemyMachineGun;
import yio.tro.achikaps.game.combat.bases.EnemyPlatform;
import yio.tro.achikaps.game.combat.bases.EnemySpawner;
import yio.tro.achikaps.game.friendly.FriendlyFactory;
import yio.tro.achikaps.game.friendly.FriendlyPlatform;
import yio.tro.achikaps.game.friendly.FriendlyTurret;
import yio.tro.achikaps.game.friendly.FriendlyWorkshop;
import yio.tro.achikaps.game.game_objects.planets.deproblemator.Deproblemator;
import yio.tro.achikaps.game.game_objects.planets.transmitter.Transmitter;

public class PlanetFactory {


    public static Planet createPlanet(GameController gameController, int type) {
        switch (type) {
            // The default branch has no return, so after printing it falls through into case 0,
            // and any unknown type becomes a PlatformPlanet.
            default:
                System.out.println("Wrong result in Planet.createPlanetByType(). type = " + type);
            case 0:
                return new PlatformPlanet(gameController);
            case 1:
                return new FactoryPlanet(gameController);
            case 2:
                return new DepositPlanet(gameController);
            case 3:
                return new MinePlanet(gameController);
            case 4:
                return new InvisibleLinkPlanet(gameController);
            case 5:
                return new FarmPlanet(gameController);
            case 6:
                return new MeatGrinderPlanet(gameController, -1);
            case 7:
                return new HomePlanet(gameController, 2);
            case 8:
                return new StoragePlanet(gameController);
            case 9:
                return new LabPlanet(gameController, -1);
            case 10:
                return new TurretPlanet(gameController);
            case 11:
                return new AltarPlanet(gameController, -1);
            case 12:
                return new MonumentPlanet(gameController);
            // Code 13 matches the type set in PalacePlanet.initType, and one request matches its
            // single request slot.
            case 13:
                return new PalacePlanet(gameController, 1);
            case 14:
                return new ObstaclePlanet(gameController);
            // Type 15 produces no planet, so callers must handle a null result.
            case 15:
                return null;
            case 16:
                return new LaserPlanet(gameController, 1);
            case 17:
                return new PowerStation(gameController);
            case 18:
                return new EnemySpawner(gameController);
            case 19:
                return new Windmill(gameController);
            case 20:
                return new Ammunition(gameController);
            case 21:
                return new Bioreactor(gameController);
            case 22:
                return new EnemyMachineGun(gameController);
            case 23:
                return new EnemyPlatform(gameController);
            case 24:
                return new Airport(gameController, 1);
            case 25:
                return new BombWorkshop(gameController, -1);
            case 26:
                return new Limiter(gameController);
            case 27:
                return new CargoStation(gameController, -1);
            case 28:
                return new DroneAssembler(gameController, -1);
            case 29:
                return new Smeltery(gameController);
            case 30:
                return new GarbageFactory(gameController);
            case 31:
                return new FriendlyPlatform(gameController);
            case 32:
                return new FriendlyFactory(gameController);
            case 33:
                return new FriendlyWorkshop(gameController);
            case 34:
                return new FriendlyTurret(gameController);
            case 35:
                return new Biobait(gameController);
            case 36:
                return new Motivator(gameController);
            case 37:
                return new ScienceCenter(gameController);
            case 38:
                return new Pacifier(gameController, -1);
            case 39:
                return new EnemyLaser(gameController);
            case 40:
                return new Transmitter(gameController);
            case 41:
                return new Softener(gameController);
            case 42:
                return new Eatery(gameController);
            case 43:
                return new Cottage(gameController);
            case 44:
                return new MintingFactory(gameController, -1);
            case 45:
                return new Deproblemator(gameController);
        }
    }


    public static void addPlanetToArrays(PlanetsManager planetsManager, Planet planet) {
        // A planet outside the bounds, with a margin of 0, is silently left out of every
        // collection.
        if (!planetsManager.gameController.isPointInsideBounds(planet.position, 0)) return;
        planetsManager.checkToOptimize();

        // Obstacles go into many position-map sectors and into otherPlanets, then return early,
        // skipping the build area, posMapPlanets and link-state steps.
        if (planet instanceof ObstaclePlanet) {
            ObstaclePlanet obstaclePlanet = (ObstaclePlanet) planet;
            obstaclePlanet.addToManyPosMapSectors();
            Yio.addByIterator(planetsManager.otherPlanets, planet);
            return;
        }

        if (planet.isPlayerPlanet()) {
            // Player planets are appended to the end of playerPlanets, and all other non-obstacle
            // planets go to otherPlanets.
            Yio.addToEndByIterator(planetsManager.playerPlanets, planet);
        } else {
            Yio.addByIterator(planetsManager.otherPlanets, planet);
        }

        if (planet.hasBuildArea()) {
            planetsManager.buildAreaManager.addBuildArea(planet);
        }

        planetsManager.posMapPlanets.addObject(planet);
        if (planet.isPlayerPlanet()) {
            // Link state is recomputed only when a player planet is added.
            planetsManager.graphChecker.updateLinkedState();
        }
    }


}
