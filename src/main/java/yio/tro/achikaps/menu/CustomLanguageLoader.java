package yio.tro.achikaps.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.achikaps.Fonts;

/**
 * Remembers the language the player chose in the settings. Without a saved choice the
 * LanguagesManager keeps the language of the device locale.
 */
public class CustomLanguageLoader {

    static final String PREFS = "achikaps.language";
    static final String KEY = "language_name";


    /**
     * Runs before the fonts are made, because their characters come from the loaded language.
     */
    public static void loadLanguage() {
        String languageName = getPreferences().getString(KEY, "");
        if (languageName.length() == 0) return;
        LanguagesManager.getInstance().setLanguage(languageName);
    }


    /**
     * Switches the strings, stores the choice and makes the fonts again for the new characters.
     * The caller rebuilds the menu, so no element keeps text of the old language.
     */
    public static void setAndSaveLanguage(String languageName) {
        LanguagesManager.getInstance().setLanguage(languageName);

        Preferences preferences = getPreferences();
        preferences.putString(KEY, languageName);
        // libGDX Preferences keep a change only in memory until flush, so without this the choice
        // would not survive a restart.
        preferences.flush();

        // Comes after setLanguage, because the fonts take their characters from the language that
        // is now set.
        Fonts.initFonts();
    }


    private static Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS);
    }
}
