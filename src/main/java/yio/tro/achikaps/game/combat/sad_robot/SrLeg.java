/*
 * Models a decorative leg fixed to a joint at a constant angle offset. Each move recomputes the
 * leg's angle from the joint and places its end point along that angle, at the leg length times
 * the robot's appear factor. It also computes the midpoint, drawn angle and drawn radius used to
 * render the leg between the robot body and the end point.
 */
package yio.tro.achikaps.game.combat.sad_robot;

import yio.tro.achikaps.stuff.PointYio;

public class SrLeg {

    SrJoint owner;
    public PointYio endPosition;
    public double angle;
    public double deltaAngle, viewAngle;
    public float length;
    public PointYio viewCenterPosition;
    public float viewRadius;


    public SrLeg(SrJoint owner) {
        this.owner = owner;
        endPosition = new PointYio();
        angle = 0;
        viewAngle = 0;
        deltaAngle = 0;
        // The length is 1.25 robot radii and is read once here, so the robot's radius must be set
        // before its legs are created.
        length = owner.sadRobot.getRadius() * 1.25f;
        viewCenterPosition = new PointYio();
        viewRadius = 0;
    }


    void move() {
        updateAngle();
        updateEndPosition();
        updateViewAngle();
        updateViewStuff();
    }


    private void updateViewStuff() {
        viewCenterPosition.x = (owner.sadRobot.viewPosition.x + endPosition.x) / 2;
        viewCenterPosition.y = (owner.sadRobot.viewPosition.y + endPosition.y) / 2;
        // The drawn radius is 0.6 of the length, scaled by the appear factor just like the end
        // point.
        viewRadius = owner.sadRobot.appearFactor.get() * 0.6f * length;
    }


    private void updateAngle() {
        setAngle(owner.angle + deltaAngle);
    }


    public void setAngle(double angle) {
        this.angle = angle;
    }


    private void updateViewAngle() {
        // The drawn angle points from the body centre to the leg's end, which differs from angle
        // because the leg starts at the joint hook rather than the body centre.
        viewAngle = owner.sadRobot.viewPosition.angleTo(endPosition);
    }


    private void updateEndPosition() {
        endPosition.setBy(owner.hook);
        endPosition.relocateRadial(owner.sadRobot.appearFactor.get() * length, angle);
    }


    public void setDeltaAngle(double deltaAngle) {
        this.deltaAngle = deltaAngle;
    }
}
