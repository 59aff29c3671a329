/*
 * Stress-test debug mode that fills a level with many planets and units. In the plans phase it
 * places 120 planet plans on a circle around the level centre, with plan destruction switched off,
 * and each move ticks a speed-up hack and a periodic readiness check. Once every plan is ready to
 * build, it switches to the units phase. Each plan becomes a real planet, nearby player planets
 * are linked in pairs, and 250 units are spawned on random linked planets with random workgroups.
 * The units phase does nothing further per move, and the debug string reports which optimization
 * step is active.
 */
package yio.tro.achikaps.game.debug;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.OptimizationSwitchers;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class DebugControllerOptimization extends DebugController {

    public static final int NUMBER_OF_UNITS = 250;
    public static final int NUMBER_OF_PLANETS = 120;
    public static final int PHASE_PLANS = 0;
    public static final int PHASE_UNITS = 1;
    SpeedUpHack speedUpHack;
    int phase;
    RepeatYio<DebugControllerOptimization> repeatCheckToStartPhaseUnits;


    public DebugControllerOptimization(GameController gameController) {
        super(gameController);

        speedUpHack = new SpeedUpHack(gameController, 5);
        begin();

        repeatCheckToStartPhaseUnits = new RepeatYio<DebugControllerOptimization>(this, 100) {
            @Override
            public void performAction() {
                parent.checkToStartPhaseUnits();
            }
        };
    }


    /**
     * Returns early while any plan is still not ready, so the phase switch happens only when all
     * of them are ready; with no plans at all it switches at once.
     */
    private void checkToStartPhaseUnits() {
        for (PlanetPlan planetPlan : gameController.planetsManager.planetPlans) {
            if (!planetPlan.readyToBuild) return;
        }

        startPhaseUnits();
    }


    /**
     * The order matters: plans become planets first, then planets are linked, and only then are
     * units drawn onto random linked planets.
     */
    private void startPhaseUnits() {
        phase = PHASE_UNITS;
        transformPlans();
        linkPlanets();
        spawnUnits();
    }


    /**
     * Places 300 minerals, each on a random linked planet.
     */
    private void spawnMinerals() {
        for (int i = 0; i < 300; i++) {
            Planet randomPlanet = gameController.planetsManager.getRandomLinkedPlanet();
            MineralFactory.createMineral(gameController, 1, randomPlanet);
        }
    }


    private void spawnUnits() {
        for (int i = 0; i < NUMBER_OF_UNITS; i++) {
            Planet randomPlanet = gameController.planetsManager.getRandomLinkedPlanet();
            Unit unit = UnitFactory.createUnit(gameController, randomPlanet);
            Workgroup randomWorkgroup = getRandomWorkgroup();
            unit.setWorkgroup(randomWorkgroup);
        }
    }


    private Workgroup getRandomWorkgroup() {
        // nextInt(3) yields 0, 1 or 2, so the default branch is never reached: 0 maps to carry, 1
        // to cultivate and 2 to defend.
        int type = YioGdxGame.random.nextInt(3);

        switch (type) {
            default:
            case 0:
                return Workgroup.workgroupCarry;
            case 2:
                return Workgroup.workgroupDefend;
            case 1:
                return Workgroup.workgroupCultivate;
        }
    }


    private void linkPlanets() {
        ArrayList<Planet> planets = gameController.planetsManager.playerPlanets;
        Planet samplePlanet = gameController.sampleManager.getSample(0);
        // Link range is 1.5 times the sample planet's default radius times its intimate distance
        // multiplier; for example, radius 10 and multiplier 2 give a range of 30.
        double maxLinkDistance = 1.5 * samplePlanet.defaultRadius * samplePlanet.getIntimateDistanceMultiplier();

        for (int i = 0; i < planets.size(); i++) {
            Planet p1 = planets.get(i);

            // j starts at i + 1, so each unordered pair is tested only once and no planet is
            // linked to itself.
            for (int j = i + 1; j < planets.size(); j++) {
                Planet p2 = planets.get(j);
                if (p1.distanceTo(p2) > maxLinkDistance) continue;

                Planet.linkPlanets(p1, p2);
            }
        }
    }


    private void transformPlans() {
        // Iterates from the end because each plan is removed from this same list inside the loop;
        // going forward would skip the plan that shifts into the freed slot.
        for (int i = gameController.planetsManager.planetPlans.size() - 1; i >= 0; i--) {
            PlanetPlan planetPlan = gameController.planetsManager.planetPlans.get(i);

            Planet planet = PlanetFactory.createPlanet(gameController, getRandomPlanetType());
            planet.position.setBy(planetPlan.position);
            planet.onSetPosition();
            // The planet's view starts at the parent plan's view position, and plans made in begin
            // are their own parents.
            planet.viewPosition.setBy(planetPlan.getParentPlanet().viewPosition);

            PlanetFactory.addPlanetToArrays(gameController.planetsManager, planet);

            planet.onBuilt();

            gameController.planetsManager.removePlanetPlan(planetPlan);
        }
    }


    private int getRandomPlanetType() {
        // About 70% of planets get type 0, when nextDouble is above 0.3; the rest pick evenly
        // among types 1, 5, 6, 9 and 10, roughly 6% each.
        if (YioGdxGame.random.nextDouble() > 0.3) return 0;

        int type = YioGdxGame.random.nextInt(5);

        switch (type) {
            default:
            case 0:
                return 1;
            case 1:
                return 5;
            case 2:
                return 6;
            case 3:
                return 9;
            case 4:
                return 10;
        }
    }


    private void begin() {
        phase = PHASE_PLANS;

        // This is a global static rule, so it stays off for the rest of the session.
        GameRules.plansDestroyable = false;

        // Each plan starts at the level centre and is moved 10% of screen width along a random
        // angle, so all plans lie on one circle.
        double radius = GraphicsYio.width * 0.1;

        for (int n = 0; n < NUMBER_OF_PLANETS; n++) {
            PlanetPlan planetPlan = new PlanetPlan(gameController, 0);
            double a = Yio.getRandomAngle();
            planetPlan.position.set(gameController.boundWidth / 2, gameController.boundHeight / 2);
            planetPlan.setParentPlanet(planetPlan);
            planetPlan.position.relocateRadial(radius, a);
            Yio.addToEndByIterator(gameController.planetsManager.planetPlans, planetPlan);
        }
    }


    @Override
    public void move() {
        mediumFPS.move();

        switch (phase) {
            case PHASE_PLANS:
                movePhasePlans();
                break;
            case PHASE_UNITS:
                movePhaseUnits();
                break;
        }
    }


    private void movePhaseUnits() {

    }


    private void movePhasePlans() {
        repeatCheckToStartPhaseUnits.move();
        speedUpHack.move();
    }


    @Override
    public String getDebugString() {
        // Step two is checked first, so it wins when both switches are on; null is returned when
        // neither is on.
        if (OptimizationSwitchers.tooManyUnitsStepTwo) return "2";
        if (OptimizationSwitchers.tooManyUnitsStepOne) return "1";
        return null;
    }


    @Override
    public void debugActions() {

    }
}
