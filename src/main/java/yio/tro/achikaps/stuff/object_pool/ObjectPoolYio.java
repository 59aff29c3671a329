package yio.tro.achikaps.stuff.object_pool;

import java.util.ArrayList;

/**
 * Keeps freed objects and hands them out again (reset) instead of making new ones.
 * Optionally bound to an external list: fresh objects are put into it and objects removed from it go back to the pool.
 */
public abstract class ObjectPoolYio<ObjectType extends ReusableYio> {

    ArrayList<ObjectType> freeObjects;
    ArrayList<ObjectType> externalList;


    public ObjectPoolYio() {
        this(null);
    }


    public ObjectPoolYio(ArrayList<ObjectType> externalList) {
        this.externalList = externalList;
        freeObjects = new ArrayList<>();
    }


    public abstract ObjectType makeNewObject();


    /**
     * Returns a freed object (reset) or a new one when the pool is empty.
     */
    public ObjectType getNext() {
        ObjectType object;
        if (freeObjects.size() > 0) {
            // Taken from the end, so the most recently freed object is reused first and no
            // elements shift.
            object = freeObjects.remove(freeObjects.size() - 1);
        } else {
            object = makeNewObject();
        }

        // New objects are reset too, so makeNewObject need not prepare their state.
        object.reset();
        return object;
    }


    /**
     * Like getNext, and also adds the object to the external list.
     */
    public ObjectType getFreshObject() {
        ObjectType object = getNext();
        // Only for pools built with an external list; the no-argument constructor leaves it null.
        externalList.add(object);
        return object;
    }


    public void add(ObjectType object) {
        // No duplicate check: an object added twice can be handed out twice.
        freeObjects.add(object);
    }


    /**
     * Adds the object only if the pool does not hold it already.
     */
    public void addWithCheck(ObjectType object) {
        // contains is a linear scan, so the cost grows with the pool size.
        if (freeObjects.contains(object)) return;

        add(object);
    }


    public void removeFromExternalList(ObjectType object) {
        // The object goes to the pool even if it was not in the external list.
        externalList.remove(object);
        addWithCheck(object);
    }


    /**
     * Gives every object of the external list back to the pool and empties the list.
     */
    public void clearExternalList() {
        // The list is cleared after the loop, because removing elements during a for-each over an
        // ArrayList breaks the iteration.
        for (ObjectType object : externalList) {
            addWithCheck(object);
        }

        externalList.clear();
    }


    /**
     * Forgets the freed objects.
     */
    public void clear() {
        // The external list is left as it is.
        freeObjects.clear();
    }
}
