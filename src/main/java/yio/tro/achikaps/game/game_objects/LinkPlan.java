/*
 * A link plan previews a prospective link between two planets, which may be planned planets, while
 * the player builds. It creates no helper planets. On construction, and whenever a connected plan
 * moves, it checks the length and samples points along the line against nearby planets to set
 * valid. Through a repeat in move() it keeps a list of dash segments between the two planet rims
 * and refreshes onTopOfAnotherLink. Plans touching a PlanetPlan cannot be saved.
 */
package yio.tro.achikaps.game.game_objects;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PairPointYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;

public class LinkPlan extends Link {

    ArrayList<Planet> nearbyPlanets;
    PmSectorIndex sectorIndex;
    RepeatYio repeatUpdateDashLine;
    double dashLength;
    ArrayList<PairPointYio> dashLine;
    public boolean valid;
    PosMapLooper looperAddNearbyPlanets;
    public boolean onTopOfAnotherLink;


    public LinkPlan(Planet planet1, Planet planet2) {
        super(planet1, planet2, TYPE_NORMAL);
        nearbyPlanets = new ArrayList<>();
        sectorIndex = new PmSectorIndex();
        // Each dash is this long and is followed by an equal gap, so one dash-gap cycle is 2 *
        // dashLength.
        dashLength = 0.02 * Gdx.graphics.getWidth();
        dashLine = new ArrayList<>();
        valid = true;
        onTopOfAnotherLink = false;

        // Loopers must exist before validation, because updateValidState() collects nearby planets
        // through them.
        initLoopers();

        updateValidState();
    }


    @Override
    void initRepeats() {
        super.initRepeats();
        repeatUpdateDashLine = new RepeatYio<LinkPlan>(this, 10) {
            @Override
            public void performAction() {
                parent.updateDashLine();
            }
        };
    }


    private void initLoopers() {
        looperAddNearbyPlanets = new PosMapLooper<LinkPlan>(this, 2) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> modifiableList) {
                parent.addToNearbyPlanets(modifiableList);
            }
        };
    }


    /**
     * Previews add no helper planets to the position map.
     */
    @Override
    protected void initInvisiblePlanets(Planet planet1, Planet planet2) {
        // do nothing
    }


    public void onConnectedPlanetPlanRelocated() {
        updateValidState();
    }


    public void updateOnTopOfAnotherLinkState() {
        onTopOfAnotherLink = planetOne.isLinkedTo(planetTwo);
    }


    private void addToNearbyPlanets(ArrayList<PosMapObjectYio> listOfPlanets) {
        for (PosMapObjectYio po : listOfPlanets) {
            // Skips the plan itself if it is among the map objects.
            if (po == this) continue;

            Yio.addByIterator(nearbyPlanets, po);
        }
    }


    /**
     * Rebuilds the list from the map sectors around planetOne's sector.
     */
    private void updateNearbyPlanets() {
        updateSectorIndex();
        nearbyPlanets.clear();
        looperAddNearbyPlanets.forNearbySectors(gameController.planetsManager.posMapPlanets, sectorIndex);
    }


    private void updateSectorIndex() {
        gameController.planetsManager.posMapPlanets.transformCoorToIndex(planetOne.position, sectorIndex);
    }


    /**
     * Strictly below 0.36 of the screen width: at width 1000, length 359 is valid and 360 is not.
     */
    private boolean isLengthValid() {
        if (planetOne.distanceTo(planetTwo) < GraphicsYio.width * 0.36f) return true;
        return false;
    }


    /**
     * When two real planets are already linked, valid keeps its previous value. Otherwise ten
     * points are tested, stepping a tenth of the length from planetOne: for length 300, at 0, 30,
     * …, 270.
     */
    private void updateValidState() {
        if (arePlanetsAlreadyConnected()) return;
        valid = true;
        if (!isLengthValid()) {
            valid = false;
            return;
        }

        updateNearbyPlanets();
        int numberOfTests = 10;
        PointYio testPoint = new PointYio();
        double distance = planetOne.distanceTo(planetTwo) / numberOfTests;
        double angle = planetOne.angleTo(planetTwo);
        testPoint.setBy(planetOne.position);
        for (int i=0; i<numberOfTests; i++) {
            if (doesPointCollideWithNearbyPlanets(testPoint)) {
                valid = false;
                break;
            }
            testPoint.relocateRadial(distance, angle);
        }
    }


    private boolean arePlanetsAlreadyConnected() {
        // Planned planets are never treated as linked, so a plan touching one is always checked.
        if (planetOne instanceof PlanetPlan) return false;
        if (planetTwo instanceof PlanetPlan) return false;
        return planetOne.isLinkedTo(planetTwo);
    }


    private boolean doesPointCollideWithNearbyPlanets(PointYio testPoint) {
        for (Planet planet : nearbyPlanets) {
            // The link's own ends are ignored, since the first sample lies at planetOne's centre.
            if (planet == planetOne || planet == planetTwo) continue;

            if (testPoint.fastDistanceTo(planet.position) < planet.getDefaultRadius()) {
                return true;
            }
        }
        return false;
    }


    public boolean canBeSaved() {
        if (planetOne instanceof PlanetPlan) return false;
        if (planetTwo instanceof PlanetPlan) return false;
        return true;
    }


    @Override
    public void move() {
        super.move();

        repeatUpdateDashLine.move();
    }


    /**
     * Lays dashes from rim to rim. With dashLength 20 and length 90: n = 90 / 40 + 1 = 3, dashes
     * sit at 0–20, 40–60 and 80–100, and the overhead of 3*40 − 20 − 90 = 10 pulls the last end
     * back to 90. A gap under 1 leaves the previous dashes unchanged.
     */
    void updateDashLine() {
        double length = planetOne.distanceTo(planetTwo) - planetOne.getRadius() - planetTwo.getRadius();

        if (length < 1) return;

        double angle = planetOne.angleTo(planetTwo);
        int n = (int) (length / (2 * dashLength)) + 1;

        checkToFillUpDashLine(n);

        checkToRemoveUnnecessaryDashes(n);

        formDashLine(angle);

        checkToCutDashLine(length, angle, n);
    }


    private void checkToRemoveUnnecessaryDashes(int n) {
        if (n < 1) {
            return;
        }
        // Removes from the front; which pairs go does not matter, since formDashLine repositions
        // all of them.
        ListIterator<PairPointYio> iterator = dashLine.listIterator();
        while (dashLine.size() > n) {
            iterator.next();
            iterator.remove();
        }
    }


    private void checkToCutDashLine(double length, double angle, int n) {
        double overhead = n * (2*dashLength) - dashLength - length;
        if (overhead > 0) {
            // A negative distance pulls the last dash's end back toward planetOne, to the rim of
            // planetTwo.
            dashLine.get(n-1).two.relocateRadial(-overhead, angle);
        }
    }


    private void formDashLine(double angle) {
        double relDx = dashLength * Math.cos(angle);
        double relDy = dashLength * Math.sin(angle);
        // The first dash starts on planetOne's rim in the direction of planetTwo.
        double absX = planetOne.position.x + planetOne.getRadius() * Math.cos(angle);
        double absY = planetOne.position.y + planetOne.getRadius() * Math.sin(angle);

        for (PairPointYio pp : dashLine) {
            pp.one.set(absX, absY);
            pp.two.set(absX + relDx, absY + relDy);
            absX += 2*relDx;
            absY += 2*relDy;
        }

        updateOnTopOfAnotherLinkState();
    }


    private void checkToFillUpDashLine(int n) {
        PairPointYio pair;
        while (dashLine.size() < n) {
            pair = new PairPointYio();
            // A fresh iterator inserts at the front; order is irrelevant for the same reason as
            // removal.
            dashLine.listIterator().add(pair);
        }
    }


    public void setValid(boolean valid) {
        this.valid = valid;
    }


    public ArrayList<PairPointYio> getDashLine() {
        return dashLine;
    }
}
