/*
 * Base for small plates drawn above a planet. Subclasses set position in initPosition. The shared
 * helpers turn position and appearFactor into viewPosition, which grows in as the plate appears,
 * and into a square pedestal under it. isVisible tests the current viewPosition against the camera
 * frame.
 */
package yio.tro.achikaps.game.game_objects.planets.info_plates;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public abstract class InfoPlate {

    Planet parentPlanet;
    GameController gameController;
    FactorYio appearFactor;
    RectangleYio position;
    /**
     * Set by each subclass's move() from the result of appearFactor.move().
     */
    protected boolean moved;
    double innerOffset; // padding inside the plate
    double verOffset; // vertical offset
    double pedestalSize;
    RectangleYio pedestalPosition;
    RectangleYio viewPosition;
    /**
     * Assigned by RecipePlate.initRepeats; PalacePlate keeps its own timer instead.
     */
    RepeatYio<RecipePlate> repeatUpdate;


    public InfoPlate(Planet parentPlanet) {
        this.appearFactor = new FactorYio();
        this.position = new RectangleYio();
        this.pedestalPosition = new RectangleYio();
        this.gameController = parentPlanet.gameController;
        this.parentPlanet = parentPlanet;
        viewPosition = new RectangleYio();
    }


    public boolean isVisible() {
        RectangleYio frame = gameController.cameraController.frame;
        // Any one of the four separations means no overlap; touching edges still count as visible.
        if (viewPosition.x > frame.x + frame.width) return false;
        if (viewPosition.x + viewPosition.width < frame.x) return false;
        if (viewPosition.y > frame.y + frame.height) return false;
        if (viewPosition.y + viewPosition.height < frame.y) return false;
        return true;
    }


    protected void updatePedestalPosition() {
        // The pedestal is a square centered horizontally under the plate.
        pedestalPosition.x = (float) (position.x + position.width / 2.0 - pedestalSize / 2.0);
        // As the plate appears, the pedestal sinks below the plate's bottom edge by up to half its
        // size.
        pedestalPosition.y = (float) (viewPosition.y - appearFactor.get()*pedestalSize/2.0);
        pedestalPosition.width = (float) pedestalSize;
        pedestalPosition.height = (float) pedestalSize;
    }


    protected void updateViewPosition() {
        viewPosition.x = position.x;
        // Example with height 20: appear 0 gives a zero-height rectangle at position.y - 10.
        // Appear 0.5 gives height 10 at position.y - 5, and appear 1 matches position exactly.
        viewPosition.y = (float) (position.y - (1 - appearFactor.get()) * 0.5 * position.height);
        viewPosition.width = position.width;
        viewPosition.height = appearFactor.get() * position.height;
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    public RectangleYio getPedestalPosition() {
        return pedestalPosition;
    }


    public abstract void move();
    public abstract void appear();
    public abstract void setOwnerFilter(GameObject ownerFilter);
    public abstract void setResourcePlanet(Planet resourcePlanet);
    public abstract void updateByResourcePlanet();
    protected abstract void initPosition();
    public abstract void setProductionRecipe(ArrayList<Integer> minerals, int typeReady);
}
