/*
 * Generates a random connected level. It scatters 75 planets in a small central disc, pushes them
 * apart for 100 rounds until neighbours sit about planetsPushOffset apart, links every pair within
 * 1.05 times that offset, and records the positions in the position map. Ten deposit planets are
 * then dropped at random points within the bounds. Units and minerals are placed on random player
 * planets, which relies on generate() running createPlanets first.
 */
package yio.tro.achikaps.game.loading;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.tasks.UseTaskManager;
import yio.tro.achikaps.game.workgroups.Workgroup;

public class FancyPlanetGraphCreator extends LevelGenerator {

    float planetsPushOffset;

    public FancyPlanetGraphCreator(GameController gameController) {
        super(gameController);
        // Serves as both the push separation distance and the base of the link distance limit.
        planetsPushOffset = w * 0.35f;
    }


    @Override
    protected void createPlanets() {
        spawnPlanets(getCenterPoint(), 75, w * 0.05f);
        int pushMaxIterations = 100;
        // Each round checks every pair, so 75 planets cost 2775 pair checks per round. Because
        // earlier moves in a round change later distances, several rounds are needed for the
        // layout to settle.
        for (int i = 0; i < pushMaxIterations; i++) {
            iteratePush(planetsManager.playerPlanets, planetsPushOffset);
        }
        createLinks(planetsManager.playerPlanets);
        // Runs after pushing and linking, because the pushes changed every planet's position.
        updatePlanetPosMaps(planetsManager.playerPlanets);
        // Created after createLinks has finished, so the linking pass never sees the deposits.
        createDepositPlanets();
    }


    private void createDepositPlanets() {
        int depositCount = 10;
        for (int i = 0; i < depositCount; i++) {
            Planet depositPlanet = new DepositPlanet(gameController);
            depositPlanet.setPosition(
                    YioGdxGame.random.nextDouble() * gameController.boundWidth,
                    YioGdxGame.random.nextDouble() * gameController.boundHeight
            );
            PlanetFactory.addPlanetToArrays(planetsManager, depositPlanet);
        }
    }


    @Override
    protected void createUnits() {
        int countBefore = planetsManager.playerPlanets.size();
        int count = 50;
        for (int i = 0; i < count; i++) {
            Unit unit = UnitFactory.createUnit(gameController, planetsManager.getRandomPlayerPlanet());
            unit.beginMoving(true);
            unit.setWorkgroup(Workgroup.workgroupBuild);
            unit.setTask(UseTaskManager.getInstance().getTaskIdling());
            // Every unit first gets the idling task, and about 30% of them then have it replaced
            // by the empty task.
            if (YioGdxGame.random.nextDouble() < 0.3) {
                unit.setTask(UseTaskManager.getInstance().getTaskEmpty());
            }
        }
    }


    @Override
    protected void createMinerals() {

        // Places three minerals of argument 0 per player planet, then 15 of argument 1 and 15 each
        // of arguments 3 and 4, each on a randomly chosen player planet.
        for (int i = 0; i < planetsManager.playerPlanets.size() * 3; i++) {
            MineralFactory.createMineral(gameController, 0, planetsManager.getRandomPlayerPlanet());
        }

        for (int i = 0; i < 15; i++) {
            MineralFactory.createMineral(gameController, 1, planetsManager.getRandomPlayerPlanet());
        }

        for (int i = 0; i < 15; i++) {
            MineralFactory.createMineral(gameController, 3, planetsManager.getRandomPlayerPlanet());
            MineralFactory.createMineral(gameController, 4, planetsManager.getRandomPlayerPlanet());
        }
    }


    @Override
    protected boolean canLinkPlanets(Planet p1, Planet p2) {
        double distance = p1.distanceTo(p2);
        if (distance > planetsPushOffset * 1.05) return false;
        return true;
    }
}
