/*
 * Base for scripted in-game debug tests driven by the frame loop. The constructor runs the
 * subclass's begin() to set up the world, then initRepeatCheckToFinish(), and move() advances that
 * repeat before handing over to moveTest(). Helpers spawn and link planets, place minerals, kill
 * or spawn units and find the nearest planet that can act as a parent, all through the shared
 * gameController. A subclass ends the run through finish(), which records the result once, plays a
 * sound and prints the elapsed game time; getDebugString then reports the outcome.
 */
package yio.tro.achikaps.game.debug;

import java.util.ArrayList;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlatformPlanet;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public abstract class DebugTest extends DebugController {

    public static final int RESULT_SUCCESS = 0;
    /**
     * Created by the subclass in initRepeatCheckToFinish; move() calls it every frame, so it must
     * be non-null once construction ends.
     */
    RepeatYio<DebugTest> repeatCheckToFinish;
    int result;
    boolean finished;
    /**
     * Each time it fires it kills one random unit and spawns one into the build workgroup, so the
     * unit count stays level unless there was no unit to kill; its period is killFrequency.
     */
    RepeatYio<DebugTest> repeatKillAndCreateUnits;
    /**
     * Set before the repeat below is built, because that repeat reads it when it is constructed.
     */
    int killFrequency;
    RepeatYio<DebugTest> repeatCheckProblems;

    public DebugTest(GameController gameController) {
        super(gameController);
        finished = false;
        killFrequency = 1800;
        // begin() runs before any of the repeats exist, so subclass setup must not touch
        // repeatCheckToFinish, repeatKillAndCreateUnits or repeatCheckProblems.
        begin();
        initRepeatCheckToFinish();
        repeatKillAndCreateUnits = new RepeatYio<DebugTest>(this, killFrequency) {
            @Override
            public void performAction() {
                parent.killRandomUnit();
                parent.spawnRandomUnit();
            }
        };
        // Runs the reference-problem detector with a period of 300, but only advances when a
        // subclass calls checkForProblems.
        repeatCheckProblems = new RepeatYio<DebugTest>(this, 300) {
            @Override
            public void performAction() {
                ((DebugTest) parent).checkReferenceProblems();
            }
        };
    }


    @Override
    public void move() {
        repeatCheckToFinish.move();
        moveTest();
    }


    protected void spawnRandomUnit() {
        // A random linked planet hosts the new unit, which is put straight into the build
        // workgroup.
        UnitFactory.createUnit(gameController, gameController.planetsManager.getRandomLinkedPlanet())
                .setWorkgroup(Workgroup.workgroupBuild);
    }


    protected void killRandomUnit() {
        Unit randomUnit = gameController.unitsManager.getRandomUnit();
        // With no units there is nothing to kill, and the call does nothing.
        if (randomUnit == null) return;
        randomUnit.kill();
    }


    @Override
    public String getDebugString() {
        if (finished) {
            // Any non-zero result, not just one specific code, is shown as "unknown result".
            if (result != RESULT_SUCCESS) {
                return "unknown result";
            } else {
                return " == Success ==";
            }
        } else {
            return "testing";
        }
    }


    protected void finish(int result) {
        // Only the first call counts; later calls keep the first result and neither replay the
        // sound nor print the time again.
        if (finished) return;
        finished = true;
        this.result = result;
        playSound();
        System.out.println("Test time: " + Yio.convertTime(MatchStatistics.getGameTimePassed()));
    }


    protected void playSound() {
        SoundManagerYio.playSound(SoundManagerYio.spawnWave);
    }


    protected void spawnThreePlatforms() {
        spawnThreePlatforms(new PointYio(gameController.boundWidth / 2, gameController.boundHeight / 2), 0f);
    }


    protected void spawnThreePlatforms(PointYio center, double baseAngle) {
        // Platforms sit one third of sample 0's maximum build distance from the center, 120
        // degrees apart: with baseAngle 0 and distance d they land at (cx+d, cy), (cx-0.5d,
        // cy+0.87d) and (cx-0.5d, cy-0.87d).
        double dist = gameController.sampleManager.getSample(0).maxBuildDistance / 3;

        for (int i = 0; i < 3; i++) {
            Planet planet = new PlatformPlanet(gameController);
            planet.setPosition(
                    center.x + dist * (float) Math.cos(baseAngle),
                    center.y + dist * (float) Math.sin(baseAngle)
            );
            PlanetFactory.addPlanetToArrays(gameController.planetsManager, planet);

            baseAngle += 2 * Math.PI / 3;
        }

        // Links every pair of player planets, not only the three just added.
        linkAllPlanets();
    }


    protected void linkAllPlanets() {
        ArrayList<Planet> planets = gameController.planetsManager.playerPlanets;
        for (int i = 0; i < planets.size(); i++) {
            // j starts after i, so each unordered pair is linked once: n planets give n(n-1)/2
            // links, e.g. 3 planets give 3 links.
            for (int j = i + 1; j < planets.size(); j++) {
                Planet.linkPlanets(planets.get(i), planets.get(j), 0);
            }
        }
    }


    protected Planet spawnPlanet(int type, int xPercent, int yPercent, boolean needLinking) {
        PointYio realPosition = getRealPosition(xPercent, yPercent);
        Planet planet = PlanetFactory.createPlanet(gameController, type);
        planet.setPosition(realPosition.x, realPosition.y);
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, planet);
        if (needLinking) {
            // Linking is skipped when no other player planet can be a parent; onBuilt still runs
            // in either case.
            Planet closestParentPlanet = findClosestParentPlanet(planet);
            if (closestParentPlanet != null) {
                Planet.linkPlanets(planet, closestParentPlanet, 0);
            }
        }
        planet.onBuilt();
        return planet;
    }


    protected abstract void begin();


    /**
     * Converts percentages of the level bounds to world coordinates, e.g. 50 and 25 on a 4 x 8
     * level give (2, 2); values outside 0 to 100 are not clamped and land outside the bounds.
     */
    public PointYio getRealPosition(double xPercent, double yPercent) {
        PointYio result = new PointYio();

        result.set(xPercent / 100d * gameController.boundWidth,
                yPercent / 100d * gameController.boundHeight);

        return result;
    }


    protected abstract void initRepeatCheckToFinish();


    protected abstract void moveTest();


    public void spawnMinerals(Planet planet, int type, int count) {
        for (int i = 0; i < count; i++) {
            MineralFactory.createMineral(gameController, type, planet);
        }
    }


    protected void checkForProblems() {
        // Subclasses call this every frame; the detector itself runs only when the repeat fires.
        repeatCheckProblems.move();
    }


    private void checkReferenceProblems() {
        DebugProblemsDetector.getInstance().detectAndPrintProblems(gameController);
    }


    public Planet findClosestParentPlanet(Planet pivotPlanet) {
        return findClosestParentPlanet(pivotPlanet, pivotPlanet.position);
    }


    /**
     * Linear scan over player planets that skips the pivot and planets that cannot be parents,
     * measuring from position, which need not be the pivot's own; ties keep the first planet
     * found, and null is returned when none qualifies.
     */
    public Planet findClosestParentPlanet(Planet pivotPlanet, PointYio position) {
        Planet resultPlanet = null;
        double resultDistance = 0;

        for (Planet anotherPlanet : gameController.planetsManager.playerPlanets) {
            if (!anotherPlanet.canBeParent()) continue;
            if (anotherPlanet == pivotPlanet) continue;

            double currentDistance = position.distanceTo(anotherPlanet.position);
            if (resultPlanet == null || currentDistance < resultDistance) {
                resultPlanet = anotherPlanet;
                resultDistance = currentDistance;
            }
        }

        return resultPlanet;
    }
}
