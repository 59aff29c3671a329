package yio.tro.achikaps.stuff;

import java.util.HashMap;

import yio.tro.achikaps.PlatformType;

/**
 * Holds the store page links of the game, one per platform. It only gives out addresses to open;
 * it grants or unlocks nothing.
 */
public class StoreLinksYio {

    private static final HashMap<PlatformType, String> links = new HashMap<>();


    public static void initialize() {
        // Cleared first, so repeated calls leave exactly the same three entries.
        links.clear();
        links.put(PlatformType.android, "https://store.example/android/achikaps");
        links.put(PlatformType.ios, "https://store.example/ios/achikaps");
        links.put(PlatformType.pc, "https://store.example/pc/achikaps");
    }


    /**
     * Link of the store page for the given platform, or null before initialize.
     */
    public static String getLink(PlatformType platformType) {
        // Also null for any platform type that has no entry.
        return links.get(platformType);
    }
}
