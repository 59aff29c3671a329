/*
 * Bomb-dropping enemy that flies toward a target and, on each firing tick, places a bomb mineral
 * on a random qualifying player planet within reach instead of shooting bullets. The inherited
 * move loop steers and moves it, then the drone spins its fan angle and repositions four fan
 * points around its drawn position. Nearby planets are found by turning the position into a sector
 * index and letting a position-map looper scan the surrounding sectors into a list that is cleared
 * before each scan. The drone carries a fixed bomb count, saved and loaded with the rest of the
 * fighter state, and kills itself once the count reaches zero.
 */
package yio.tro.achikaps.game.combat;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.planets.LaserPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class EnemyDrone extends EnemyFighter {


    /**
     * Bombs a fresh drone carries; currentCapacity starts here and each bomb the factory actually
     * creates takes one away.
     */
    public static final int BOMB_CAPACITY = 12;
    PosMapLooper<EnemyDrone> posMapLooper;
    double minUpdateSpeed;


    /**
     * Spin angle of the fan, lowered by 0.15 per game tick and by 0.05 per editor tick.
     */
    public double fanRotationAngle;
    public double fanDelta;
    int currentCapacity; // capacity of bombs
    /**
     * Reach expressed in position-map sectors, truncated and then increased by one so the scan
     * covers the whole reach circle; for example, a reach of 2.5 sectors gives 3.
     */
    private int posMapReachRadius; // in terms of position map
    PmSectorIndex pmSectorIndex;
    /**
     * Planets that passed the looper's filters during the latest scan; updateNearbyPlanets clears
     * it first, so it never holds planets from earlier scans.
     */
    ArrayList<Planet> nearbyPlanets;
    /**
     * Four rotor points placed on the diagonals around the drone's drawn position;
     * updateFanPositions rewrites them in place.
     */
    public ArrayList<PointYio> fanPositions;


    public EnemyDrone(EnemiesManager enemiesManager) {
        super(enemiesManager);

        // Overrides the fighter's size and speed: radius is 3% of screen width and top speed is
        // 0.7 radius per tick, while gravityToTarget keeps the value the fighter constructor
        // derived from its own smaller radius.
        radius = GraphicsYio.width * 0.03f;
        maxSpeed = radius * 0.7;
        minUpdateSpeed = maxSpeed / 100;

        fanRotationAngle = Yio.getRandomAngle();
        fanDelta = radius * 0.7f;

        // Reach is 5% of screen width more than a laser planet's reach.
        reachRadius = LaserPlanet.REACH_RADIUS + GraphicsYio.width * 0.05f;
        currentCapacity = BOMB_CAPACITY;

        // Must come after reachRadius is set, because it converts that distance into sectors.
        posMapReachRadius = (int) (reachRadius / getPlanetsModel().posMapPlanets.sectorSize) + 1;

        pmSectorIndex = new PmSectorIndex();
        nearbyPlanets = new ArrayList<>();
        fanPositions = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            fanPositions.add(new PointYio());
        }

        // The looper is built with posMapReachRadius, so it has to be created after that value is
        // computed.
        initLooper();
    }


    private void initLooper() {
        posMapLooper = new PosMapLooper<EnemyDrone>(this, posMapReachRadius) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objects) {
                for (PosMapObjectYio object : objects) {
                    // Every object in the planets position map is cast to Planet.
                    Planet planet = (Planet) object;
                    // Keeps only player planets that have room for another mineral and lie within
                    // reach of the drone's real position.
                    if (!planet.isPlayerPlanet()) continue;
                    if (!planet.canFitMoreMinerals()) continue;
                    if (EnemyDrone.this.distanceTo(planet) > EnemyDrone.this.reachRadius) continue;
                    // skip planets that already hold a bomb and excluded planet types
                    if (planet.containsMineral(10)) continue;
                    if (planet.getType() == 8) continue;
                    if (planet.getType() == 37) continue;
                    ((EnemyDrone) parent).nearbyPlanets.add(planet);
                }
            }
        };
    }


    void updateNearbyPlanets() {
        nearbyPlanets.clear();
        // The current position is mapped to its sector first; the looper then visits sectors
        // within posMapReachRadius of that index and appends matches to the freshly cleared list.
        getPlanetsModel().posMapPlanets.transformCoorToIndex(position, pmSectorIndex);
        posMapLooper.forNearbySectors(getPlanetsModel().posMapPlanets, pmSectorIndex);
    }


    private PlanetsManager getPlanetsModel() {
        return enemiesManager.gameController.planetsManager;
    }


    @Override
    protected int getMaxHp() {
        // Five times the fighter's base HP, scaled by the same multiplier.
        return 25 * getHpMultiplier();
    }


    @Override
    protected EnBrain getEnemyBrain() {
        // Called from the fighter constructor, before any drone field has been assigned.
        return new EnBrainDrone(this);
    }


    @Override
    public void move() {
        // Fan angle and points are updated after the fighter's move, so they follow this tick's
        // view position and view angle.
        super.move();
        updateFanAngle();
        updateFanPositions();
    }


    @Override
    protected void tryToFireAtTarget() {
        // Replaces bullet firing; the fighter's repeat calls this every getFiringFrequency ticks,
        // and only while a target is set.
        tryToDropBombToNearbyPlanet();
    }


    private void tryToDropBombToNearbyPlanet() {
        updateNearbyPlanets();
        if (nearbyPlanets.size() > 0) {
            // When several planets qualify, one is chosen uniformly at random, so a single tick
            // drops at most one bomb.
            int index = YioGdxGame.random.nextInt(nearbyPlanets.size());
            dropBomb(nearbyPlanets.get(index));
        }
        // Once the drone is within a third of its reach of the target, the brain is asked for a
        // new target.
        if (distanceTo(target) < getWalkDistanceToCurrentTarget()) {
            brain.tryToFindNewTarget();
        }
    }


    private void dropBomb(Planet planet) {
        // When the factory returns null, no bomb is counted, but depletion is still checked.
        Mineral mineral = MineralFactory.createMineral(enemiesManager.gameController, 10, planet);
        if (mineral != null) {
            // The bomb starts drawn at the drone's drawn position.
            mineral.viewPosition.setBy(viewPosition);
            mineral.setViewRadiusByRealRadius();
            currentCapacity--;
        }
        checkIfCapacityIsDepleted();
    }


    private void checkIfCapacityIsDepleted() {
        if (currentCapacity > 0) return;

        // Goes through EnemyFighter.kill, which also notifies the manager and makes the death
        // explosion.
        kill();
    }


    @Override
    public void moveInEditorMode() {
        super.moveInEditorMode();
        fanRotationAngle -= 0.05;
        updateFanPositions();
    }


    private void updateFanPositions() {
        // Fan point i sits fanDelta from the drawn position at viewAngle + π/4 + i·π/2, which
        // gives offsets of 45°, 135°, 225° and 315° from the heading.
        for (int i = 0; i < fanPositions.size(); i++) {
            PointYio p = fanPositions.get(i);
            p.setBy(viewPosition);
            p.relocateRadial(
                    fanDelta,
                    viewAngle + Math.PI / 4 + (i * Math.PI / 2)
            );
        }
    }


    @Override
    protected void onSetPosition(PointYio pointYio) {
        super.onSetPosition(pointYio);
        // Keeps the fan points attached when the drone is placed directly or loaded.
        updateFanPositions();
    }


    private void updateFanAngle() {
        fanRotationAngle -= 0.15;
    }


    @Override
    protected void movePosition() {
        // Inside 99% of reach, speed decays by 15% per tick (10 → 8.5 → 7.225), so the drone
        // hovers near its target; unlike the fighter, no refresh-rate multiplier is applied.
        if (hasTarget() && distanceTo(target) < reachRadius * 0.99) {
            speed.x = (float) (speed.x * 0.85);
            speed.y = (float) (speed.y * 0.85);
        }
        position.x += speed.x;
        position.y += speed.y;

        limitPositionByLevelBounds();
    }


    @Override
    public void saveTo(NodeYio<String, String> nodeYio) {
        super.saveTo(nodeYio);

        nodeYio.addChild("cur_cap", currentCapacity);
    }


    @Override
    public void loadFrom(NodeYio<String, String> nodeYio) {
        super.loadFrom(nodeYio);

        // Loading requires the "cur_cap" child written by saveTo.
        currentCapacity = nodeYio.getChild("cur_cap").getIntValue();
    }


    @Override
    protected void updateViewAngle() {
        // Keeps the previous heading when the drawn position did not move between ticks.
        if (lastViewPosition.x == viewPosition.x && lastViewPosition.y == viewPosition.y) return;
        viewAngle = lastViewPosition.angleTo(viewPosition);
    }


    @Override
    protected void moveToTarget() {
        // Stops pushing within a third of reach; beyond that, it adds gravityToTarget toward the
        // target each tick, without the fighter's random jitter, and then caps the speed.
        if (distanceTo(target) < getWalkDistanceToCurrentTarget()) return;
        angle = angleTo(target);
        speed.relocateRadial(gravityToTarget, angle);
        limitSpeed();
    }


    private double getWalkDistanceToCurrentTarget() {
        return reachRadius / 3;
    }


    @Override
    protected int getFiringFrequency() {
        // The drone attempts a drop every 30 ticks, against the fighter's 150.
        return 30;
    }


    @Override
    public int getType() {
        return EnemyType.DRONE;
    }


    @Override
    protected boolean isDrone() {
        // Written to saves as the "is_drone" flag.
        return true;
    }
}
