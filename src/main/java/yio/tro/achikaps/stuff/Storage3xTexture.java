package yio.tro.achikaps.stuff;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Three versions of one picture for three levels of detail. Quality 2 is the normal texture, used
 * when the camera is close; 1 is the low and 0 the lowest one, for views from further away.
 */
public class Storage3xTexture {


    private static final int QUALITY_LOWEST = 0;
    private static final int QUALITY_LOW = 1;
    private static final int QUALITY_NORMAL = 2;
    /**
     * Indexed by the quality constants, 0 to 2.
     */
    private final TextureRegion[] textures;


    /**
     * All slots stay null until the setters fill them, so getTexture may return null here.
     */
    public Storage3xTexture() {
        textures = new TextureRegion[3];
    }


    /**
     * Takes the three versions from the atlas: for "unit.png" they are "unit.png", "unit_low.png"
     * and "unit_lowest.png". A smaller version the atlas lacks is replaced by the next larger one.
     */
    public Storage3xTexture(AtlasLoader atlasLoader, String name) {
        this();
        String baseName = name;
        String extension = "";
        int dotIndex = name.lastIndexOf('.');
        // Requires dotIndex > 0, so a name with no dot, or whose only dot is the first character,
        // gets the suffix at the very end: "unit" gives "unit_low".
        if (dotIndex > 0) {
            baseName = name.substring(0, dotIndex);
            extension = name.substring(dotIndex);
        }

        // All three names are looked up before any check. The fallbacks below treat a null result
        // as missing.
        setNormalTexture(atlasLoader.getTexture(name));
        setLowTexture(atlasLoader.getTexture(baseName + "_low" + extension));
        setLowestTexture(atlasLoader.getTexture(baseName + "_lowest" + extension));
        if (textures[QUALITY_NORMAL] == null) {
            throw new IllegalArgumentException("Storage3xTexture: atlas has no texture " + name);
        }
        // Order matters: low is filled from normal before lowest is filled from low. A lone normal
        // texture therefore ends up in all three slots.
        if (textures[QUALITY_LOW] == null) {
            textures[QUALITY_LOW] = textures[QUALITY_NORMAL];
        }
        if (textures[QUALITY_LOWEST] == null) {
            textures[QUALITY_LOWEST] = textures[QUALITY_LOW];
        }
    }


    /**
     * Quality is 0 (lowest), 1 (low) or 2 (normal); values outside are clamped to that range.
     */
    public TextureRegion getTexture(int quality) {
        // Quality 5 gives the normal texture, and -1 gives the lowest.
        if (quality < QUALITY_LOWEST) quality = QUALITY_LOWEST;
        if (quality > QUALITY_NORMAL) quality = QUALITY_NORMAL;
        return textures[quality];
    }


    public TextureRegion getNormal() {
        return textures[QUALITY_NORMAL];
    }


    public void setNormalTexture(TextureRegion textureRegion) {
        textures[QUALITY_NORMAL] = textureRegion;
    }


    public void setLowTexture(TextureRegion textureRegion) {
        textures[QUALITY_LOW] = textureRegion;
    }


    public void setLowestTexture(TextureRegion textureRegion) {
        textures[QUALITY_LOWEST] = textureRegion;
    }
}
