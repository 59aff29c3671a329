package yio.tro.achikaps.game.editor;

import yio.tro.achikaps.game.EncodeableYio;

/**
 * One message shown to the player when a level starts, identified by a key that is unique within
 * its GreetingsManager.
 */
public class Greeting implements EncodeableYio {

    GreetingsManager greetingsManager;
    int key;
    public String value;


    public Greeting(GreetingsManager greetingsManager) {
        this.greetingsManager = greetingsManager;
        // -1 until the manager gives it a key.
        key = -1;
        value = "";
    }


    /**
     * "#" starts a section of the level code and "@" ends a greeting there, so both are left out
     * of the written text.
     */
    @Override
    public String encode() {
        // Every occurrence is removed, and decode() does not restore them: "a#b@c" is written as
        // "abc".
        return value.replace("#", "").replace("@", "");
    }


    @Override
    public void decode(String source) {
        setValue(source);
    }


    public void setValue(String value) {
        // Null is stored as empty, so encode() never meets null.
        if (value == null) {
            this.value = "";
            return;
        }
        this.value = value;
    }


    public void setKey(int key) {
        this.key = key;
    }


    public int getKey() {
        return key;
    }
}
