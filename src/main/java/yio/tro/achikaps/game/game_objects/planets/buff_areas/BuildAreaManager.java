/*
 * Tracks every build area on the map and sorts each one by the planet it belongs to. Areas whose
 * planet type maps to a BuffViewType go into that type's BuffViewArea. All other areas, and the
 * single area with no base planet, go into usualAreas. buildAreas always holds every area, with
 * the base-less one first, because clear() adds it right after emptying the lists. Showing a buff
 * category fades in its group and only the areas whose planets are active. Activity changes update
 * a visible group at once.
 */
package yio.tro.achikaps.game.game_objects.planets.buff_areas;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.BuildArea;
import yio.tro.achikaps.game.game_objects.planets.OptimizationSwitchers;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.scenes.Scenes;

public class BuildAreaManager {

    /**
     * All areas. Index 0 is the base-less area from clear().
     */
    public ArrayList<BuildArea> buildAreas;
    /**
     * Areas with no buff category, including the base-less one.
     */
    public ArrayList<BuildArea> usualAreas;
    public ArrayList<BuffViewArea> viewAreas;


    public BuildAreaManager() {
        buildAreas = new ArrayList<>();
        usualAreas = new ArrayList<>();
        viewAreas = new ArrayList<>();

        // One view area for each enum value, so getArea finds a match for any non-null type.
        for (BuffViewType buffViewType : BuffViewType.values()) {
            BuffViewArea viewArea = new BuffViewArea(buffViewType);
            viewAreas.add(viewArea);
        }

        // Also creates the base-less area, so buildAreas is not empty after construction.
        clear();
    }


    public void clear() {
        buildAreas.clear();
        usualAreas.clear();

        // clear containers of separated areas
        for (BuffViewArea viewArea : viewAreas) {
            viewArea.clear();
        }

        // create area without base planet
        addBuildArea(null);
    }


    public void move() {
        for (BuffViewArea viewArea : viewAreas) {
            viewArea.move();
        }

        for (BuildArea buildArea : buildAreas) {
            buildArea.move();
        }
    }


    public BuffViewArea getArea(BuffViewType buffViewType) {
        for (BuffViewArea viewArea : viewAreas) {
            if (viewArea.viewType == buffViewType) return viewArea;
        }
        return null;
    }


    /**
     * Every area in the group first shrinks to zero. Only areas with an active base planet appear
     * again, so inactive planets stay hidden. buffViewType must not be null, since getArea returns
     * null for it.
     */
    public void showBuffAreas(BuffViewType buffViewType) {
        BuffViewArea viewArea = getArea(buffViewType);
        viewArea.appear();
        for (BuildArea buildArea : viewArea.list) {
            buildArea.shrinkSizeToZero();
            if (buildArea.basePlanet == null) continue;
            if (!buildArea.basePlanet.isActive()) continue;
            buildArea.appear(1);
            buildArea.setBuffViewType(buffViewType);
        }
    }


    public void hideBuildAreas() {
        for (BuffViewArea viewArea : viewAreas) {
            viewArea.destroy();
        }
        Scenes.buildArea.hide();
        for (BuildArea buildArea : buildAreas) {
            buildArea.destroy();
            // When OptimizationSwitchers.tooManyTurrets is set, buff-category areas (view type 1)
            // also get forceFactors() right after destroy().
            if (OptimizationSwitchers.tooManyTurrets) {
                if (buildArea.getViewType() == 1) {
                    buildArea.forceFactors();
                }
            }
        }
    }


    /**
     * Returns the base-less area, which clear() places first.
     */
    public BuildArea getFirstBuildArea() {
        ListIterator<BuildArea> iterator = buildAreas.listIterator();
        return iterator.next();
    }


    public void appear(int buildType, int basePlanetType) {
        for (BuildArea buildArea : buildAreas) {
            buildArea.appear(buildType, basePlanetType);
        }
    }


    /**
     * Planet types with no mapping return null and are treated as usual areas. For example, type
     * 17 maps to electricity, while type 19 (the windmill) maps to nothing.
     */
    public BuffViewType convertPlanetTypeToBuffViewType(int planetType) {
        switch (planetType) {
            case 10:
            case 16:
                return BuffViewType.defense;
            case 17:
                return BuffViewType.electricity;
            case 11:
                return BuffViewType.altar;
            case 22:
            case 39:
                return BuffViewType.enemy;
            case 36:
                return BuffViewType.motivator;
            case 42:
                return BuffViewType.eatery;
        }

        return null;
    }


    /**
     * A null basePlanet creates the base-less area. Every area is also appended to buildAreas.
     */
    public void addBuildArea(Planet basePlanet) {
        BuildArea buildArea = new BuildArea(this);

        if (basePlanet == null) {
            Yio.addByIterator(usualAreas, buildArea);
            buildAreas.add(buildArea);
            return;
        }

        buildArea.setBasePlanet(basePlanet);
        BuffViewType buffViewType = convertPlanetTypeToBuffViewType(basePlanet.getType());
        if (buffViewType != null) {
            BuffViewArea buffViewArea = getArea(buffViewType);
            // View type 1 marks an area as belonging to a buff group; hideBuildAreas checks for
            // this value.
            buildArea.setViewType(1);
            buildArea.setBuffViewType(buffViewType);
            buffViewArea.list.add(buildArea);
        } else {
            Yio.addByIterator(usualAreas, buildArea);
        }

        buildAreas.add(buildArea);
    }


    public void removeBuildArea(Planet basePlanet) {
        ListIterator<BuildArea> iterator = buildAreas.listIterator();
        // Assumes the base-less area is first, so it is never matched or removed here.
        iterator.next(); // skip area without base planet
        while (iterator.hasNext()) {
            BuildArea next = iterator.next();
            if (next.basePlanet != basePlanet) continue;
            iterator.remove();
            // The category is taken again from the planet's current type to find which secondary
            // list also holds the area.
            BuffViewType buffViewType = convertPlanetTypeToBuffViewType(basePlanet.getType());
            if (buffViewType != null) {
                BuffViewArea buffViewArea = getArea(buffViewType);
                buffViewArea.list.remove(next);
            } else {
                Yio.removeByIterator(usualAreas, next);
            }
            // Only the first area found for this planet is removed.
            break;
        }
    }


    private BuildArea getBuildAreaByPlanet(Planet planet) {
        for (BuildArea buildArea : buildAreas) {
            if (buildArea.basePlanet == planet) {
                return buildArea;
            }
        }
        return null;
    }


    /**
     * Does nothing for planets without a buff category, or when that category's group is fully
     * hidden (factor 0). Otherwise the planet's area appears or is destroyed to match its active
     * state. forceFactors and updateViewRadius then apply the change at once. The planet must have
     * been registered through addBuildArea, because the lookup returns null otherwise.
     */
    public void onPlanetChangedActiveState(Planet planet) {
        BuffViewType viewType = convertPlanetTypeToBuffViewType(planet.getType());
        if (viewType == null) return;
        BuffViewArea buffViewArea = getArea(viewType);
        if (buffViewArea.appearFactor.get() == 0) return;
        BuildArea buildArea = getBuildAreaByPlanet(planet);
        if (planet.isActive()) {
            buildArea.appear(1);
            buildArea.setBuffViewType(viewType);
        } else {
            buildArea.destroy();
        }
        buildArea.forceFactors();
        buildArea.updateViewRadius();
    }
}
