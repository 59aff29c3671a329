package yio.tro.achikaps.stuff.containers.tree;

import java.util.ArrayList;

/**
 * Tree node with a key, a value and an ordered list of children; several children may share a key.
 * The game uses it as NodeYio&lt;String, String&gt;: values given to addChild are kept in their text form
 * (String.valueOf) and read back by the typed getters.
 */
public class NodeYio<KeyType, ValueType> {

    KeyType key;
    ValueType value;
    ArrayList<NodeYio<KeyType, ValueType>> children;


    public NodeYio(KeyType key, ValueType value) {
        this.key = key;
        this.value = value;
        children = new ArrayList<>();
    }


    /**
     * Adds a child without value, meant to hold children of its own.
     */
    public NodeYio<KeyType, ValueType> addChild(KeyType key) {
        NodeYio<KeyType, ValueType> child = new NodeYio<>(key, null);
        children.add(child);
        return child;
    }


    /**
     * Adds a child holding the value in text form (null stays null).
     */
    @SuppressWarnings("unchecked")
    public NodeYio<KeyType, ValueType> addChild(KeyType key, Object value) {
        NodeYio<KeyType, ValueType> child = addChild(key);
        // A null value stays null instead of becoming the text "null".
        if (value != null) {
            // Always stores a String whatever ValueType is, so this fits only ValueType String, as
            // the class comment says.
            child.value = (ValueType) String.valueOf(value);
        }
        return child;
    }


    /**
     * Returns the first child with this key, or null when there is none.
     */
    public NodeYio<KeyType, ValueType> getChild(KeyType key) {
        for (NodeYio<KeyType, ValueType> child : children) {
            // Keys are compared with equals, and a null key matches a child with a null key.
            if (key == null ? child.key == null : key.equals(child.key)) return child;
        }
        return null;
    }


    public boolean hasChild(KeyType key) {
        return getChild(key) != null;
    }


    public ArrayList<NodeYio<KeyType, ValueType>> getListOfChildren() {
        // Returns the list itself, so changes to it change the tree.
        return children;
    }


    public KeyType getKey() {
        return key;
    }


    public ValueType getValue() {
        return value;
    }


    public int getIntValue() {
        // A missing value becomes the text "null", so the number getters throw
        // NumberFormatException for it.
        return Integer.parseInt(getValueText());
    }


    public long getLongValue() {
        return Long.parseLong(getValueText());
    }


    public float getFloatValue() {
        return Float.parseFloat(getValueText());
    }


    public double getDoubleValue() {
        return Double.parseDouble(getValueText());
    }


    public boolean getBooleanValue() {
        // Only "true", in any case, gives true; any other text, including a missing value, gives
        // false.
        return Boolean.parseBoolean(getValueText());
    }


    private String getValueText() {
        return String.valueOf(value);
    }


    /**
     * Prints the subtree, one "key: value" line per node, indented by depth.
     */
    public void showVerticalStructureInConsole() {
        StringBuilder builder = new StringBuilder();
        appendStructure(builder, 0);
        System.out.print(builder);
    }


    void appendStructure(StringBuilder builder, int depth) {
        for (int i = 0; i < depth; i++) {
            // Four spaces per level, so depth 2 gives eight.
            builder.append("    ");
        }
        // A null value prints as "null".
        builder.append(key).append(": ").append(value).append("\n");
        for (NodeYio<KeyType, ValueType> child : children) {
            // Recursive, so very deep trees are bounded by the call stack.
            child.appendStructure(builder, depth + 1);
        }
    }
}
