package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.MinePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetType;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuildAreaManager;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

/**
 * A circle around a base planet that shows how far something reaches from it: where a planet of
 * the chosen type or a link can be built (view type 0), or the range of the planet's own buff
 * (view type 1, with a buff view type). It sits on the base planet's drawn position, grows when it
 * appears and shrinks when destroyed.
 */
public class BuildArea extends GameObject {

    public static final int VIEW_TYPE_USUAL = 0;
    public static final int VIEW_TYPE_BUFF = 1;
    public Planet basePlanet;
    BuildAreaManager buildAreaManager;
    FactorYio sizeFactor, alphaFactor;
    int viewType;
    BuffViewType buffViewType;
    boolean appearing;


    public BuildArea(BuildAreaManager buildAreaManager) {
        this.buildAreaManager = buildAreaManager;
        basePlanet = null;
        sizeFactor = new FactorYio();
        alphaFactor = new FactorYio();
        viewType = VIEW_TYPE_USUAL;
        buffViewType = null;
        appearing = false;
    }


    public void setBasePlanet(Planet basePlanet) {
        this.basePlanet = basePlanet;
        // Without a base planet the area keeps its old position, and appear and isVisible do
        // nothing.
        if (basePlanet == null) return;

        // Both positions are copied at once, so the circle does not slide in from the old spot.
        position.setBy(basePlanet.position);
        viewPosition.setBy(basePlanet.viewPosition);
    }


    /**
     * Shows the area for the given build type: for a buff area the base planet's reach, for a link
     * (type 15) the link build distance, otherwise the farthest spot from the base planet's center
     * where a planet of that type may stand.
     */
    public void appear(int buildType) {
        if (basePlanet == null) return;

        float areaRadius;
        if (viewType == VIEW_TYPE_BUFF) {
            areaRadius = basePlanet.getReachRadius();
        } else if (buildType == PlanetType.LINK) {
            areaRadius = Link.BUILD_DISTANCE;
        } else {
            areaRadius = getBuildRadius(buildType);
        }
        // No sample for the type, or a zero reach, leaves the area hidden with the radius it had
        // before.
        if (areaRadius <= 0) return;

        radius = areaRadius;
        startAppearing();
    }


    /**
     * Shows the area only when its base planet is of basePlanetType, with the reach of a planet of
     * buildType, e.g. around deposits (2) the spots from which a mine (3) would reach them.
     */
    public void appear(int buildType, int basePlanetType) {
        if (basePlanet == null) return;
        if (basePlanet.getType() != basePlanetType) return;

        float reach = getReachOfBuildType(buildType);
        if (reach <= 0) return;

        radius = reach;
        startAppearing();
    }


    private float getBuildRadius(int buildType) {
        Planet sample = getGameController().sampleManager.getSample(buildType);
        if (sample == null) return -1;
        // Measured from the base planet's center, so the base's own radius is added. For example,
        // a base of radius 20 and a maxBuildDistance of 30 give 50.
        return basePlanet.getRadius() + sample.maxBuildDistance;
    }


    private float getReachOfBuildType(int buildType) {
        // The mine reach comes from the MinePlanet constant, not from a sample planet.
        if (buildType == PlanetType.MINE) return MinePlanet.REACH_RADIUS;

        Planet sample = getGameController().sampleManager.getSample(buildType);
        if (sample == null) return -1;
        return sample.getReachRadius();
    }


    private GameController getGameController() {
        // Needs a base planet; every caller checks for null first.
        return basePlanet.gameController;
    }


    private void startAppearing() {
        appearing = true;
        sizeFactor.appear(3, 1);
        alphaFactor.appear(3, 1);
    }


    public void destroy() {
        appearing = false;
        sizeFactor.destroy(1, 2);
        alphaFactor.destroy(1, 2);
    }


    public void shrinkSizeToZero() {
        // Only the size is zeroed. Alpha and the appearing flag keep their values, so the next
        // appear grows the circle from nothing.
        sizeFactor.setValues(0, 0);
        sizeFactor.stop();
        updateViewRadius();
    }


    /**
     * Puts both factors at the end of their current direction, so the area is shown or hidden at
     * once instead of animating.
     */
    public void forceFactors() {
        double value = 0;
        // An area that was destroyed snaps to 0, and one that was appearing snaps to 1.
        if (appearing) value = 1;
        sizeFactor.setValues(value, 0);
        sizeFactor.stop();
        alphaFactor.setValues(value, 0);
        alphaFactor.stop();
    }


    @Override
    public void move() {
        sizeFactor.move();
        alphaFactor.move();
        // The base planet may move, so the circle follows it every step before its drawn size is
        // updated.
        followBasePlanet();
        updateViewRadius();
    }


    private void followBasePlanet() {
        if (basePlanet == null) return;
        position.setBy(basePlanet.position);
        viewPosition.setBy(basePlanet.viewPosition);
    }


    public void updateViewRadius() {
        // The drawn radius grows with the size factor. For example, a factor of 0.5 on a radius of
        // 100 draws 50.
        viewRadius = sizeFactor.get() * radius;
    }


    @Override
    public boolean isVisible() {
        if (basePlanet == null) return false;
        // A fully shrunk area is never drawn, even inside the view frame.
        if (viewRadius <= 0) return false;
        return getGameController().isPosInViewFrame(viewPosition, viewRadius);
    }


    public FactorYio getAlphaFactor() {
        return alphaFactor;
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public int getViewType() {
        return viewType;
    }


    public void setBuffViewType(BuffViewType buffViewType) {
        this.buffViewType = buffViewType;
    }
}
