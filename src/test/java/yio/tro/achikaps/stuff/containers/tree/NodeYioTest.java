/*
 * Checks a tree node keyed by name. Children added with a key and a value are read back through
 * typed getters. A keyless addChild returns a new child node that a later lookup finds again.
 * Repeated keys stay as separate children in insertion order, and unknown keys give null.
 */
package yio.tro.achikaps.stuff.containers.tree;

import org.junit.Test;

import static org.junit.Assert.*;

public class NodeYioTest {

    @Test
    public void typedValuesAreReadBackFromChildren() {
        // The root carries a null value; only its children hold values in this test.
        NodeYio<String, String> root = new NodeYio<>("root", null);
        root.addChild("count", 12);
        root.addChild("enabled", true);
        root.addChild("angle", 1.25);
        root.addChild("time", 123456789012L);
        root.addChild("name", "abc");

        assertEquals(12, root.getChild("count").getIntValue());
        assertTrue(root.getChild("enabled").getBooleanValue());
        assertEquals(1.25, root.getChild("angle").getDoubleValue(), 0);
        assertEquals(123456789012L, root.getChild("time").getLongValue());
        assertEquals("abc", root.getChild("name").getValue());
    }


    @Test
    public void nestedChildrenKeepOrderAndSharedKeys() {
        NodeYio<String, String> root = new NodeYio<>("root", null);
        NodeYio<String, String> children = root.addChild("children");
        children.addChild("id", 3);
        // Two children share the key "id". getChild must return the first one (3), while the
        // second stays reachable at position 1 of the child list.
        children.addChild("id", 7);

        NodeYio<String, String> read = root.getChild("children");
        assertSame(children, read);
        assertEquals(2, read.getListOfChildren().size());
        assertEquals(3, read.getChild("id").getIntValue());
        assertEquals(7, read.getListOfChildren().get(1).getIntValue());
    }


    @Test
    public void missingChildIsNull() {
        NodeYio<String, String> root = new NodeYio<>("root", null);
        root.addChild("a", 1);

        // getChild and hasChild must agree: an absent key gives null and false, while a present
        // key gives true.
        assertNull(root.getChild("b"));
        assertFalse(root.hasChild("b"));
        assertTrue(root.hasChild("a"));
    }
}
