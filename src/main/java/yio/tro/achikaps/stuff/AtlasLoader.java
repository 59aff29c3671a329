package yio.tro.achikaps.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cuts named regions out of one atlas texture. The structure file beside the texture holds one
 * region per line: "name x y width height", separated by spaces or tabs, in pixels, with x and y
 * of the region's top left corner counted from the top left corner of the texture. Empty lines
 * and lines starting with '#' are skipped. Names contain no spaces and appear once.
 */
public class AtlasLoader {


    private final HashMap<String, TextureRegion> regions;


    public AtlasLoader(String texturePath, String structurePath, boolean antialias) {
        regions = new HashMap<>();
        // All regions of the atlas share this one texture.
        Texture texture = new Texture(Gdx.files.internal(texturePath));
        if (antialias) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        String structure = Gdx.files.internal(structurePath).readString("UTF-8");
        // The whole structure is parsed before any region is made, so a malformed line throws
        // before any region is stored.
        for (Map.Entry<String, int[]> entry : parseStructure(structure).entrySet()) {
            int[] r = entry.getValue();
            // The file counts x and y from the top left, as TextureRegion does. For example, "ship
            // 64 0 32 16" is the 32 by 16 block at the top edge, 64 pixels from the left.
            regions.put(entry.getKey(), new TextureRegion(texture, r[0], r[1], r[2], r[3]));
        }
    }


    /**
     * Returns the region with this name, or null if the atlas has none.
     */
    public TextureRegion getTexture(String name) {
        return regions.get(name);
    }


    /**
     * Reads the structure text into name -> {x, y, width, height}, in the order of the lines.
     * Throws IllegalArgumentException naming the line when a line is malformed, a size is not
     * positive, a coordinate is negative or a name repeats.
     */
    static LinkedHashMap<String, int[]> parseStructure(String text) {
        LinkedHashMap<String, int[]> result = new LinkedHashMap<>();
        // Accepts \n, \r\n and a lone \r as line ends, so the line numbers in errors match what
        // editors show.
        String[] lines = text.split("\r?\n|\r");
        for (int i = 0; i < lines.length; i++) {
            // After trimming, indented lines still parse and a line of blanks counts as empty. A
            // '#' after leading spaces still marks a comment.
            String line = lines[i].trim();
            if (line.isEmpty() || line.startsWith("#")) continue;

            // Any run of spaces or tabs separates tokens, so the columns may be aligned.
            String[] tokens = line.split("\\s+");
            if (tokens.length != 5) {
                // i + 1 makes the line number 1-based.
                throw new IllegalArgumentException("Atlas structure, line " + (i + 1) + ": expected 'name x y w h', got '" + line + "'");
            }
            int[] values = new int[4];
            for (int j = 0; j < 4; j++) {
                try {
                    values[j] = Integer.parseInt(tokens[j + 1]);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Atlas structure, line " + (i + 1) + ": '" + tokens[j + 1] + "' is not a whole number");
                }
            }
            // A zero width or height is rejected. A region reaching past the texture edge is not
            // checked here.
            if (values[0] < 0 || values[1] < 0 || values[2] <= 0 || values[3] <= 0) {
                throw new IllegalArgumentException("Atlas structure, line " + (i + 1) + ": bad position or size in '" + line + "'");
            }
            // Without this check, a later line would silently replace the earlier region of the
            // same name.
            if (result.containsKey(tokens[0])) {
                throw new IllegalArgumentException("Atlas structure, line " + (i + 1) + ": name '" + tokens[0] + "' repeats");
            }
            result.put(tokens[0], values);
        }
        return result;
    }
}
