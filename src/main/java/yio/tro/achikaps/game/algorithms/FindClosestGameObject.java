/*
 * Finds the object in a list that lies closest to a point, considering only objects that the
 * subclass hook objectSatisfiesConditions accepts. Both execute overloads end in one linear scan
 * that keeps the best candidate so far, and they return null when no object qualifies.
 */
package yio.tro.achikaps.game.algorithms;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.PointYio;

public abstract class FindClosestGameObject {

    ArrayList<?> objects;


    public FindClosestGameObject(ArrayList<?> objects) {
        this.objects = objects;
    }


    public GameObject execute(GameObject gameObject) {
        return execute(gameObject.position);
    }


    public GameObject execute(PointYio center) {
        double currentDistance, bestDistance = 0;
        GameObject bestObject = null;
        // The cast is unchecked, so every element of objects must be a GameObject or the loop
        // throws ClassCastException.
        for (GameObject go : (ArrayList<GameObject>) objects) {
            if (!objectSatisfiesConditions(go)) continue;
            currentDistance = center.distanceTo(go.position);
            // The null test seeds the search, so the initial bestDistance of 0 is never compared;
            // the strict less-than keeps the earlier object on ties, e.g. distances 5, 3, 3 return
            // the second object.
            if (bestObject == null || currentDistance < bestDistance) {
                bestObject = go;
                bestDistance = currentDistance;
            }
        }
        return bestObject;
    }


    protected abstract boolean objectSatisfiesConditions(GameObject go);
}
