/*
 * Models one of a sad robot's two stepping points. makeStep plans a move from the current hook to
 * a spot measured from the other joint's hook. On each move call while moveFactor runs from 0 to
 * 1, the hook slides along that straight line and the angle blends from angleStart to angleEnd.
 * lastStepTime records when each step began so the robot can alternate between joints. The
 * constructor stops moveFactor so that a new joint reports itself as not moving.
 */
package yio.tro.achikaps.game.combat.sad_robot;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class SrJoint {

    EnemySadRobot sadRobot;
    public PointYio hook;
    public double angle;
    public double angleStart, angleEnd;
    FactorYio moveFactor;
    public PointYio target, start;
    long lastStepTime;


    public SrJoint(EnemySadRobot sadRobot) {
        this.sadRobot = sadRobot;
        hook = new PointYio();
        angle = 0;
        angleStart = 0;
        angleEnd = 0;
        moveFactor = new FactorYio();
        target = new PointYio();
        start = new PointYio();
        lastStepTime = 0;

        moveFactor.stop();
    }


    void move() {
        if (moveFactor.hasToMove()) {
            moveFactor.move();
            updateHook();
            updateAngle();
        }
    }


    private void updateAngle() {
        angle = angleStart + (double) moveFactor.get() * (angleEnd - angleStart);
    }


    public void makeStep(double distance, double toAngle, SrJoint anotherJoint) {
        // With robot radius r, maxJointDistance is 0.7r, so a requested step of 5r is cut to 0.7r.
        if (distance > sadRobot.maxJointDistance) distance = sadRobot.maxJointDistance;

        angleStart = angle;
        angleEnd = toAngle;
        adjustAngleEnd();
        // If the turn would leave this joint more than maxJointDeltaAngle away from the other
        // joint's angle, the angle is clamped and the distance drops to 0, so the joint moves onto
        // the other joint's hook.
        if (limitAngleEnd(anotherJoint)) distance = 0;

        start.setBy(hook);
        // The target is measured from the other joint's hook rather than this one, so the two
        // joints leapfrog each other.
        target.setBy(anotherJoint.hook);
        target.relocateRadial(distance, toAngle);

        moveFactor.setValues(0, 0);
        moveFactor.appear(6, 1);

        // Uses wall-clock milliseconds; two steps started in the same millisecond compare as
        // equal, so wasEarlierThan is false in both directions.
        lastStepTime = System.currentTimeMillis();
    }


    private boolean limitAngleEnd(SrJoint anotherJoint) {
        if (angleEnd > anotherJoint.angle + sadRobot.maxJointDeltaAngle) {
            angleEnd = anotherJoint.angle + sadRobot.maxJointDeltaAngle;
            return true;
        }

        if (angleEnd < anotherJoint.angle - sadRobot.maxJointDeltaAngle) {
            angleEnd = anotherJoint.angle - sadRobot.maxJointDeltaAngle;
            return true;
        }

        return false;
    }


    private void adjustAngleEnd() {
        while (angleEnd > angle + Math.PI) angleEnd -= 2 * Math.PI;
        while (angleEnd < angle - Math.PI) angleEnd += 2 * Math.PI;
    }


    boolean wasEarlierThan(SrJoint anotherJoint) {
        return lastStepTime < anotherJoint.lastStepTime;
    }


    boolean isMoving() {
        return moveFactor.hasToMove();
    }


    private void updateHook() {
        hook.x = start.x + moveFactor.get() * (target.x - start.x);
        hook.y = start.y + moveFactor.get() * (target.y - start.y);
    }


    void onRobotPositionSet() {
        hook.setBy(sadRobot.position);
        angle = sadRobot.angle;
    }
}
