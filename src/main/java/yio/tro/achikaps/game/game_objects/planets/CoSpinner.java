/*
 * CoSpinner is a small circle that orbits a cottage. Each move recentres it on the cottage's view
 * position and pushes it out by the cottage's internal radius, along the cottage's angle plus this
 * spinner's deltaAngle. It also spins the circle's own angle by 0.01 × game speed. Different
 * deltaAngle values place several spinners at different points around the same cottage.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class CoSpinner {

    Cottage cottage;
    double deltaAngle;
    public CircleYio viewPosition;

    public CoSpinner(Cottage cottage){
        this.cottage = cottage;
        viewPosition = new CircleYio();
        // The radius is fixed at 0.8% of screen width, set once here.
        viewPosition.setRadius(0.008f * GraphicsYio.width);
    }

    void move(){
        viewPosition.center.setBy(cottage.viewPosition);
        // The offset is relative, so the spinner turns along with the cottage's angle.
        viewPosition.center.relocateRadial(cottage.getInternalRadius(), cottage.angle + deltaAngle);
        viewPosition.angle += 0.01 * cottage.getGameSpeed();
    }

    public void setDeltaAngle(double da){
        deltaAngle = da;
    }

    public double getDeltaAngle(){
        return deltaAngle;
    }
}
