/*
 * Builds four shared fonts from one TrueType file: initFonts loads the language, picks the font
 * file and glyph set from it, derives a base size from the screen height and generates each font
 * with one reused parameter object.
 */
package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import yio.tro.achikaps.menu.CustomLanguageLoader;
import yio.tro.achikaps.menu.LanguagesManager;

public class Fonts {

    public static final String FONT_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;:,{}\"´`'<^>";
    public static BitmapFont buttonFont;
    public static BitmapFont titleFont;
    public static BitmapFont gameFont;
    public static BitmapFont microFont;
    public static int FONT_SIZE;


    public static void initFonts() {
        // Runs before the LanguagesManager lookups below that choose the font file and glyph list.
        CustomLanguageLoader.loadLanguage();

        FileHandle fontFileHandle = Gdx.files.internal(getFontPath());
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFileHandle);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // 4.1% of screen height; at a height of 1000 this is 41, which gives sizes 32, 45, 32 and
        // 28 for the four fonts below.
        FONT_SIZE = (int) (0.041 * Gdx.graphics.getHeight());

        parameter.size = (int) (0.8f * FONT_SIZE);
        parameter.characters = getAllCharacters();
        // Only buttonFont is flipped; because the parameter object is reused, flip is reset for
        // the next font, and microFont inherits false.
        parameter.flip = true;
        buttonFont = generator.generateFont(parameter);

        parameter.size = (int) (1.1f * FONT_SIZE);
        parameter.flip = false;
        titleFont = generator.generateFont(parameter);
        titleFont.setColor(Color.BLACK);

        parameter.size = (int) (0.8f * FONT_SIZE);
        parameter.flip = false;
        gameFont = generator.generateFont(parameter);
        gameFont.setColor(Color.BLACK);

        parameter.size = (int) (0.7f * FONT_SIZE);
        microFont = generator.generateFont(parameter);
        microFont.setColor(Color.BLACK);

        // The generator is released only after all four fonts have been made.
        generator.dispose();
    }


    private static String getFontPath() {
        if (LanguagesManager.getInstance().getLanguage().equals("zh_CN")) {
            return "font_chn.ttf";
        }
        return "font.ttf";
    }


    public static String getAllCharacters() {
        // Language-specific glyphs come first, followed by the fixed ASCII set, so both get
        // rendered.
        return LanguagesManager.getInstance().getString("lang_characters") + FONT_CHARACTERS;
    }
}
