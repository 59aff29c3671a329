/*
 * Keeps every build area of the level in one master list plus one category list per highlighted
 * kind, and animates how four of those kinds are shown. addBuildArea puts each new area into the
 * master list and exactly one category list, chosen by its planet. removeBuildArea takes an area
 * out of all of them, and clear resets everything to a single area with no base planet. The show
 * methods restart one fade factor and bring up that category's areas, and hideBuildAreas fades all
 * four out. move must run each frame to advance the factors and areas that the area renders read.
 */
package yio.tro.achikaps_bug.game.game_objects.planets;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.game.game_objects.BuildArea;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class BuildAreaManager {

    /**
     * Master list in insertion order; entry 0 is the planetless area added by clear, which
     * removeBuildArea skips and getFirstBuildArea returns.
     */
    public ArrayList<BuildArea> buildAreas;
    public ArrayList<BuildArea> defenseAreas;
    public ArrayList<BuildArea> electricityAreas;
    /**
     * Areas whose planet matches none of the four special kinds, plus the planetless first area.
     */
    public ArrayList<BuildArea> usualAreas;
    public ArrayList<BuildArea> altarBuffAreas;
    public ArrayList<BuildArea> enemyAreas;
    /**
     * One fade factor per highlighted category; each area render skips drawing while its factor
     * reads 0 and uses the value as alpha otherwise.
     */
    public FactorYio defenseAppearFactor;
    public FactorYio electricityAppearFactor;
    public FactorYio altarBuffFactor;
    public FactorYio enemyFactor;


    public BuildAreaManager() {
        buildAreas = new ArrayList<BuildArea>();
        defenseAreas = new ArrayList<BuildArea>();
        electricityAreas = new ArrayList<BuildArea>();
        usualAreas = new ArrayList<BuildArea>();
        altarBuffAreas = new ArrayList<BuildArea>();
        enemyAreas = new ArrayList<BuildArea>();
        defenseAppearFactor = new FactorYio();
        electricityAppearFactor = new FactorYio();
        altarBuffFactor = new FactorYio();
        enemyFactor = new FactorYio();
        // clear also seeds the planetless first area, so a new manager already holds one entry.
        clear();
    }


    public void clear() {
        buildAreas.clear();
        defenseAreas.clear();
        electricityAreas.clear();
        usualAreas.clear();
        altarBuffAreas.clear();
        enemyAreas.clear();
        // A null planet gives an area with no base planet that lands in usualAreas; it keeps the
        // master list non-empty for getFirstBuildArea and for the first-entry skip in
        // removeBuildArea.
        addBuildArea(null);
        // Each factor is zeroed and stopped so no highlight is showing or animating after a reset.
        defenseAppearFactor.setValues(0, 0);
        defenseAppearFactor.stop();
        electricityAppearFactor.setValues(0, 0);
        electricityAppearFactor.stop();
        altarBuffFactor.setValues(0, 0);
        altarBuffFactor.stop();
        enemyFactor.setValues(0, 0);
        enemyFactor.stop();
    }


    public void move() {
        defenseAppearFactor.move();
        electricityAppearFactor.move();
        altarBuffFactor.move();
        enemyFactor.move();

        for (BuildArea buildArea : buildAreas) {
            buildArea.move();
        }
    }


    public void showAllDefenseAreas() {
        // The factor restarts from 0, so the fade-in replays even if the highlight was already up.
        // Every area is shrunk first; those with no base planet or an inactive one are skipped and
        // stay shrunk.
        defenseAppearFactor.setValues(0, 0);
        defenseAppearFactor.appear(3, 1);
        for (BuildArea buildArea : defenseAreas) {
            buildArea.shrinkSizeToZero();
            if (buildArea.basePlanet == null) continue;
            if (!buildArea.basePlanet.isActive()) continue;
            buildArea.appear(1);
            // Only under this switch do defense areas get forceFactors right after appear;
            // hideBuildAreas does the same for view type 1, the type addBuildArea gives defense
            // areas.
            if (OptimizationSwitchers.tooManyTurrets) {
                buildArea.forceFactors();
            }
        }
    }


    public void showAllElectricityAreas() {
        electricityAppearFactor.setValues(0, 0);
        electricityAppearFactor.appear(3, 1);
        for (BuildArea buildArea : electricityAreas) {
            buildArea.shrinkSizeToZero();
            if (buildArea.basePlanet == null) continue;
            if (!buildArea.basePlanet.isActive()) continue;
            // Argument 2 matches the view type addBuildArea gives electricity areas, just as 1, 3
            // and 4 match in the other show methods.
            buildArea.appear(2);
        }
    }


    public void showAllAltarBuffAreas(){
        altarBuffFactor.setValues(0, 0);
        altarBuffFactor.appear(3, 1);
        for (BuildArea altarBuffArea : altarBuffAreas){
            altarBuffArea.shrinkSizeToZero();
            if (altarBuffArea.basePlanet == null) continue;
            if (!altarBuffArea.basePlanet.isActive()) continue;
            altarBuffArea.appear(3);
        }
    }


    public void showAllEnemyAreas(){
        enemyFactor.setValues(0, 0);
        enemyFactor.appear(3, 1);
        for (BuildArea enemyArea : enemyAreas){
            enemyArea.shrinkSizeToZero();
            if (enemyArea.basePlanet == null) continue;
            if (!enemyArea.basePlanet.isActive()) continue;
            enemyArea.appear(4);
        }
    }


    public void hideBuildAreas() {
        // All four factors fade out together, whichever category was shown.
        defenseAppearFactor.destroy(3, 4);
        electricityAppearFactor.destroy(3, 4);
        altarBuffFactor.destroy(3, 4);
        enemyFactor.destroy(3, 4);
        Scenes.buildArea.hide();
        // Every area in the master list is destroyed, not only the category that was visible.
        for (BuildArea buildArea : buildAreas) {
            buildArea.destroy();
            if (OptimizationSwitchers.tooManyTurrets) {
                if (buildArea.getViewType() == 1) {
                    buildArea.forceFactors();
                }
            }
        }
    }


    public BuildArea getFirstBuildArea() {
        // Returns the planetless area seeded by clear; the list cannot be empty here, because add
        // appends and removeBuildArea never removes entry 0.
        return buildAreas.listIterator().next();
    }


    /**
     * Forwards curve and type to every area in the master list, the planetless one included.
     */
    public void appear(int curve, int type) {
        for (BuildArea buildArea : buildAreas) {
            buildArea.appear(curve, type);
        }
    }


    public void addBuildArea(Planet planet) {
        BuildArea buildArea = new BuildArea();
        if (planet != null) {
            buildArea.setBasePlanet(planet);
        }
        // Checks run in this order, so a defense planet goes to defenseAreas whatever its type.
        // Each area ends up in exactly one category list and always in buildAreas.
        if (planet != null && planet.isDefense()) {
            buildArea.setViewType(1);
            Yio.addByIterator(defenseAreas, buildArea);
        } else if (planet != null && planet.getType() == 17) {
            buildArea.setViewType(2);
            Yio.addByIterator(electricityAreas, buildArea);
        } else if (planet != null && planet.getType() == 11){
            buildArea.setViewType(3);
            Yio.addByIterator(altarBuffAreas, buildArea);
        } else if (planet != null && planet.getType() == 22){
            buildArea.setViewType(4);
            Yio.addByIterator(enemyAreas, buildArea);
        } else {
            Yio.addByIterator(usualAreas, buildArea);
        }
        // Appended at the end, so the planetless area from clear stays at index 0.
        buildAreas.add(buildArea);
    }


    /**
     * Matches by identity and removes only the first area whose base planet is this planet; a
     * planet with no area leaves every list unchanged.
     */
    public void removeBuildArea(Planet planet) {
        ListIterator<BuildArea> iterator = buildAreas.listIterator();
        // skip the first area, it has no base planet
        iterator.next();
        while (iterator.hasNext()) {
            BuildArea buildArea = iterator.next();
            if (buildArea.basePlanet != planet) continue;
            iterator.remove();

            // The area sits in just one category list, but it is removed from all five rather than
            // working out which one holds it.
            Yio.removeByIterator(defenseAreas, buildArea);
            Yio.removeByIterator(electricityAreas, buildArea);
            Yio.removeByIterator(usualAreas, buildArea);
            Yio.removeByIterator(altarBuffAreas, buildArea);
            Yio.removeByIterator(enemyAreas, buildArea);

            // Stops after one match, so at most one area is removed per call.
            break;
        }
    }


    /**
     * Linear search by identity, returning the first match or null; a null argument returns the
     * planetless first area.
     */
    private BuildArea getBuildAreaByPlanet(Planet planet) {
        for (BuildArea buildArea : buildAreas) {
            if (buildArea.basePlanet == planet) return buildArea;
        }
        return null;
    }


    /**
     * An area is updated only while its category's factor is above 0, that is, while the highlight
     * is shown or still fading; otherwise the next show call picks up the planet's state.
     */
    public void onPlanetChangedActiveState(Planet planet) {
        if (planet.isDefense() && defenseAppearFactor.get() > 0) {
            BuildArea buildArea = getBuildAreaByPlanet(planet);
            if (planet.isActive()) {
                buildArea.appear(1);
            } else {
                buildArea.destroy();
            }
            buildArea.forceFactors();
            buildArea.updateViewRadius();
        }
        if (planet.getType() == 17 && electricityAppearFactor.get() > 0) {
            BuildArea buildArea = getBuildAreaByPlanet(planet);
            if (planet.isActive()) {
                buildArea.appear(2);
            } else {
                buildArea.destroy();
            }
            buildArea.forceFactors();
            buildArea.updateViewRadius();
        }
    }
}
