/*
 * A bomber that takes off beside its home airport, steers toward a target, drops a bomb there
 * through the bombing manager, then flies back and kills itself near the airport. Each move step
 * checks the mission phase first, then steers, integrates speed into position, eases the drawn
 * position after it, and derives the drawn heading from that motion. The turn limit starts small
 * and widens over time, so a new plane curves gently before it can turn sharply. encode and decode
 * store the airport id, the mode and the positions in a fixed order, scaled by screen width.
 */
package yio.tro.achikaps.game.combat.bombing;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.Airport;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class BomberPlane extends GameObject implements EncodeableYio {

    Airport homeAirport;
    private double aDelta;
    double maxSpeed;
    double reachRadius;
    double gravityToTarget;
    boolean inAttackMode;
    PointYio target;
    PointYio lastViewPosition;
    PointYio speed;
    double viewAngle;
    double angle;
    FactorYio sizeFactor;
    BombingManager bombingManager;
    RepeatYio<BomberPlane> repeatGiveRandomImpulse;
    private double currentAngleChangeRestriction;
    public static final double STARTING_ANGLE_CHANGE_RESTRICTION = 0.2;


    public BomberPlane(BombingManager bombingManager) {
        this.bombingManager = bombingManager;
        viewAngle = 0;
        angle = 0;
        homeAirport = null;
        // Radius is 2% of screen width; maximum speed, steering push and reach radius are derived
        // from it in turn. The reach radius is slightly more than the farthest the plane can move
        // in one step.
        radius = 0.02f * GraphicsYio.width;
        maxSpeed = radius / 5f;
        gravityToTarget = maxSpeed / 5;
        reachRadius = maxSpeed * 1.05f;
        inAttackMode = true;
        currentAngleChangeRestriction = STARTING_ANGLE_CHANGE_RESTRICTION;
        lastViewPosition = new PointYio();
        speed = new PointYio();
        target = new PointYio();
        sizeFactor = new FactorYio();
        sizeFactor.setValues(0, 0);
        sizeFactor.appear(3, 0.6);
        initRepeats();
    }


    private void initRepeats() {
        // Wraps giveLittleRandomImpulse with this plane as parent; the action only runs when this
        // repeat is stepped.
        repeatGiveRandomImpulse = new RepeatYio<BomberPlane>(this, 60) {
            @Override
            public void performAction() {
                parent.giveLittleRandomImpulse();
            }
        };
    }


    @Override
    public void move() {
        sizeFactor.move();

        // The phase check runs before steering, so a target switched to the airport takes effect
        // on the same step.
        if (inAttackMode) {
            checkToDropBomb();
        } else {
            checkToReturnHome();
        }

        moveToTarget();
        movePosition();
        updateViewPosition();
        updateViewAngle();
        updateViewRadius();
        moveAngleRestriction();
    }


    /**
     * Grows by 0.02 per step from 0.2 and stops once above 3, which takes about 140 steps.
     */
    private void moveAngleRestriction() {
        if (currentAngleChangeRestriction > 3) return;
        currentAngleChangeRestriction += 0.02;
    }


    private void updateViewPosition() {
        lastViewPosition.setBy(viewPosition);
        // The drawn position closes 10% of its gap to the real position each step, so it lags
        // behind and smooths out sharp turns.
        viewPosition.x += 0.1 * (position.x - viewPosition.x);
        viewPosition.y += 0.1 * (position.y - viewPosition.y);
    }


    protected void movePosition() {
        position.x += speed.x;
        position.y += speed.y;

        limitPositionByLevelBounds();
    }


    protected void limitPositionByLevelBounds() {
        if (position.x < 0) position.x = 0;
        if (position.y < 0) position.y = 0;
        if (position.x > bombingManager.gameController.boundWidth) position.x = bombingManager.gameController.boundWidth;
        if (position.y > bombingManager.gameController.boundHeight)
            position.y = bombingManager.gameController.boundHeight;
    }


    private void updateViewRadius() {
        viewRadius = radius * sizeFactor.get();
    }


    protected void updateViewAngle() {
        viewAngle = lastViewPosition.angleTo(viewPosition);
    }


    /**
     * Steering stops inside a third of the reach radius. The wanted heading is wrapped to within π
     * of the drawn heading, and the turn is capped. Example: a drawn heading of 0.1, a wanted
     * heading of 2.0 and a cap of 0.2 give a heading of 0.3.
     */
    protected void moveToTarget() {
        if (position.fastDistanceTo(target) < reachRadius / 3) return;

        angle = position.angleTo(target);

        while (angle > viewAngle + Math.PI) {
            angle -= 2 * Math.PI;
        }

        while (angle < viewAngle - Math.PI) {
            angle += 2 * Math.PI;
        }

        aDelta = angle - viewAngle;
        if (aDelta > currentAngleChangeRestriction) aDelta = currentAngleChangeRestriction;
        if (aDelta < -currentAngleChangeRestriction) aDelta = -currentAngleChangeRestriction;
        angle = viewAngle + aDelta;

        speed.relocateRadial(gravityToTarget, angle);
        limitSpeed();
    }


    /**
     * Above the maximum speed, the vector is rescaled to exactly maxSpeed and keeps its direction.
     */
    protected void limitSpeed() {
        if (Yio.distance(0, 0, speed.x, speed.y) < maxSpeed) return;
        double a = Yio.angle(0, 0, speed.x, speed.y);
        speed.x = (float) (maxSpeed * Math.cos(a));
        speed.y = (float) (maxSpeed * Math.sin(a));
    }


    public void giveLittleRandomImpulse() {
        double angle = Yio.getRandomAngle();
        double length = GraphicsYio.width * 0.02;
        speed.x += length * Math.cos(angle);
        speed.y += length * Math.sin(angle);
    }


    /**
     * Within twice the airport radius, the plane starts shrinking once; the appear-state check
     * stops the shrink from restarting every step. It dies only after it is also inside the reach
     * radius, and the alive check keeps kill from running twice.
     */
    private void checkToReturnHome() {
        if (position.fastDistanceTo(target) >= homeAirport.getRadius() * 2) return;

        if (sizeFactor.isInAppearState()) sizeFactor.destroy(1, 1.5);
        if (position.distanceTo(target) > reachRadius) return;
        if (!alive) return;

        kill();
    }


    /**
     * The bomb is dropped from the drawn position rather than the real one, so it starts where the
     * plane is seen.
     */
    private void checkToDropBomb() {
        if (position.distanceTo(target) > reachRadius) return;

        dropBomb();
        inAttackMode = false;
        target.setBy(homeAirport.position);
    }


    private void dropBomb() {
        bombingManager.dropBomb(viewPosition, target);
    }


    public void setTarget(PointYio point) {
        target.setBy(point);
    }


    public double getViewAngle() {
        return viewAngle;
    }


    /**
     * The plane starts at three quarters of the airport radius, perpendicular to the airport's
     * angle on a random side, moving outward at full speed. The local viewAngle shadows the field,
     * so the field is not updated here.
     */
    public void setHomeAirport(Airport homeAirport) {
        this.homeAirport = homeAirport;
        double viewAngle = homeAirport.getAngle() + Math.PI / 2;
        if (YioGdxGame.random.nextBoolean()) {
            viewAngle += Math.PI;
        }
        setPosition(homeAirport.position);
        position.relocateRadial(0.75f * homeAirport.getRadius(), viewAngle);
        setViewPositionByRealPosition();
        speed.set(0, 0);
        speed.relocateRadial(maxSpeed, viewAngle);
    }


    private int getHomeAirportId() {
        if (homeAirport == null) return -1;
        return homeAirport.getId();
    }


    @Override
    public String encode() {
        int homeAirportId = getHomeAirportId();
        // Coordinates are divided by screen width and rounded to two places, for example x = 540
        // at width 1080 is stored as 0.5. Fields are separated by spaces, with a trailing space.
        double rpX = Yio.roundUp(position.x / GraphicsYio.width, 2);
        double rpY = Yio.roundUp(position.y / GraphicsYio.width, 2);
        double rtX = Yio.roundUp(target.x / GraphicsYio.width, 2);
        double rtY = Yio.roundUp(target.y / GraphicsYio.width, 2);
        return "" + homeAirportId + " " + inAttackMode + " " + rpX + " " + rpY + " " + rtX + " " + rtY + " ";
    }


    @Override
    public void decode(String source) {
        String[] split = source.split(" ");
        int index = 0;
        // The fields are read in the order encode writes them.
        int homeAirportId = Integer.valueOf(split[index++]);
        inAttackMode = Boolean.valueOf(split[index++]);
        double rpX = Double.valueOf(split[index++]);
        double rpY = Double.valueOf(split[index++]);
        double rtX = Double.valueOf(split[index++]);
        double rtY = Double.valueOf(split[index++]);

        Planet planet = bombingManager.gameController.planetsManager.getPlanetById(homeAirportId);
        if (planet != null && planet instanceof Airport) {
            setHomeAirport((Airport) planet);
        } else {
            // A plane whose home airport is not in the save cannot fly back, so it is left out, as
            // saving leaves out planes whose airport is gone.
            kill();
            return;
        }

        // This overwrites the takeoff position that setHomeAirport chose with the saved one. The
        // speed is then aimed straight at the target at full speed.
        position.set(rpX * GraphicsYio.width, rpY * GraphicsYio.width);
        setViewPositionByRealPosition();

        target.set(rtX * GraphicsYio.width, rtY * GraphicsYio.width);
        lastViewPosition.setBy(position);
        angle = position.angleTo(target);
        speed.set(0, 0);
        speed.relocateRadial(maxSpeed, angle);
        sizeFactor.setValues(1, 0);
        sizeFactor.appear(3, 1);
    }
}
