/*
 * Restricts the nearest-object search of FindClosestGameObject to planets the workgroup filter
 * accepts, so a caller builds it over a list, calls setFilter, then calls execute. Objects that
 * are not Planet instances are always skipped.
 */
package yio.tro.achikaps.game.algorithms;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.workgroups.Workgroup;

public class FindClosestFilteredPlanet extends FindClosestGameObject{

    /**
     * Must be set through setFilter before execute; while it is null, the first Planet examined
     * makes objectSatisfiesConditions throw.
     */
    Workgroup filter;

    public FindClosestFilteredPlanet(ArrayList<?> objects) {
        super(objects);
    }


    public void setFilter(Workgroup filter) {
        this.filter = filter;
    }


    @Override
    protected boolean objectSatisfiesConditions(GameObject object) {
        // The instanceof test runs first, so the filter is consulted only for planets and the cast
        // cannot fail.
        return (object instanceof Planet) && filter.planetSuits((Planet) object);
    }
}
