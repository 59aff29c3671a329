package yio.tro.achikaps.menu.elements.keyboard;

/**
 * What to do with the text once the player confirms it on a keyboard opened by KeyboardManager.
 * It is not called when the keyboard is closed without confirming.
 */
public abstract class AbstractKbReaction {

    /**
     * Gets the whole value as typed, which may be empty.
     */
    public abstract void onInputFromKeyboardReceived(String input);
}
