package yio.tro.achikaps.menu;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.menu.elements.keyboard.AbstractKbReaction;
import yio.tro.achikaps.menu.elements.keyboard.KeyboardElement;
import yio.tro.achikaps.menu.elements.keyboard_native.NativeKeyboardElement;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens a keyboard for one text field: the text starts as the given value, and the reaction gets
 * the edited text when the player confirms. SettingsManager.systemKeyboard chooses between the
 * device's own keyboard (SceneNativeKeyboard) and the game's drawn one (SceneCustomKeyboard).
 */
public class KeyboardManager {

    private static KeyboardManager instance;


    /**
     * Drops the instance of an earlier launch, since static state can survive an app restart.
     */
    public static void initialize() {
        instance = null;
    }


    /**
     * Created on first use, and made again after initialize has dropped the earlier one.
     */
    public static KeyboardManager getInstance() {
        if (instance == null) {
            instance = new KeyboardManager();
        }
        return instance;
    }


    /**
     * The keyboard scene is created first, so its element exists when it gets the text and the
     * reaction.
     */
    public void apply(String defaultValue, AbstractKbReaction reaction) {
        // A null start value opens the keyboard with empty text.
        if (defaultValue == null) {
            defaultValue = "";
        }

        // The setting is read on each call, so a change in the settings applies to the next
        // keyboard opened.
        if (SettingsManager.getInstance().systemKeyboard) {
            applyNativeKeyboard(defaultValue, reaction);
        } else {
            applyCustomKeyboard(defaultValue, reaction);
        }
    }


    private void applyNativeKeyboard(String defaultValue, AbstractKbReaction reaction) {
        Scenes.nativeKeyboard.create();
        NativeKeyboardElement element = Scenes.nativeKeyboard.nativeKeyboardElement;
        element.setReaction(reaction);
        element.setValue(defaultValue);
    }


    private void applyCustomKeyboard(String defaultValue, AbstractKbReaction reaction) {
        Scenes.customKeyboard.create();
        KeyboardElement element = Scenes.customKeyboard.keyboardElement;
        element.setReaction(reaction);
        element.setValue(defaultValue);
    }
}
