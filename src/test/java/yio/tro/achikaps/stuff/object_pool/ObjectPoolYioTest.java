/*
 * Tests a pool that hands out reset objects. getNext reuses a freed object after reset has run on
 * it. getFreshObject also appends to an optional external list, and removing an object from that
 * list returns it to the pool. ItemPool counts makeNewObject calls, so a test can prove that no
 * second object was built.
 */
package yio.tro.achikaps.stuff.object_pool;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.*;

public class ObjectPoolYioTest {

    /**
     * Minimal reusable object; reset zeroes value so a test can see that reset ran.
     */
    static class Item implements ReusableYio {

        int value;


        @Override
        public void reset() {
            value = 0;
        }
    }


    static class ItemPool extends ObjectPoolYio<Item> {

        int made;


        ItemPool(ArrayList<Item> externalList) {
            super(externalList);
        }


        @Override
        public Item makeNewObject() {
            made++;
            return new Item();
        }
    }


    @Test
    public void freedObjectIsHandedOutAgainReset() {
        // A null external list is passed, so getNext and add are used here without one.
        ItemPool pool = new ItemPool(null);
        Item item = pool.getNext();
        item.value = 5;
        pool.add(item);

        Item next = pool.getNext();

        assertSame(item, next);
        assertEquals(0, next.value);
        assertEquals(1, pool.made);
    }


    @Test
    public void objectRemovedFromExternalListIsReused() {
        ArrayList<Item> list = new ArrayList<>();
        ItemPool pool = new ItemPool(list);
        Item item = pool.getFreshObject();
        assertEquals(1, list.size());

        pool.removeFromExternalList(item);
        assertTrue(list.isEmpty());

        assertSame(item, pool.getFreshObject());
        assertEquals(1, pool.made);
    }


    @Test
    public void addWithCheckKeepsObjectOnce() {
        ItemPool pool = new ItemPool(null);
        Item item = pool.getNext();
        // Adding the same object twice must store it only once. The second getNext therefore
        // builds a new Item instead of handing out the duplicate.
        pool.addWithCheck(item);
        pool.addWithCheck(item);

        assertSame(item, pool.getNext());
        assertNotSame(item, pool.getNext());
    }
}
