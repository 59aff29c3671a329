package yio.tro.achikaps.stuff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import yio.tro.achikaps.YioGdxGame;

/**
 * Makes a random name from a random mask: each mask character that names a group is replaced by a random
 * element of that group, other characters are kept. A group is a string of letters, or of syllables
 * separated by spaces or commas. With capitalize the name starts with a capital letter.
 */
public class NameGenerator {

    ArrayList<String> masks;
    HashMap<String, String[]> groups;
    boolean capitalize;
    Random random;


    public NameGenerator() {
        masks = new ArrayList<>();
        groups = new HashMap<>();
        capitalize = false;
        // Shares the game's Random, so names follow its seed and sequence.
        random = YioGdxGame.random;
    }


    public String generate() {
        if (masks.size() == 0) return "";

        String mask = masks.get(random.nextInt(masks.size()));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mask.length(); i++) {
            // Keys are single chars, so a group key of two or more characters never matches.
            String key = String.valueOf(mask.charAt(i));
            String[] elements = groups.get(key);
            // An unknown or empty group copies the mask char. For example, the mask "Cv-Cv" with
            // groups C and v keeps the '-'.
            if (elements == null || elements.length == 0) {
                builder.append(key);
                continue;
            }
            builder.append(elements[random.nextInt(elements.length)]);
        }

        String name = builder.toString();
        if (capitalize && name.length() > 0) {
            // Counts a surrogate pair as one letter, so it is not cut in half.
            int firstLength = Character.charCount(name.codePointAt(0));
            // toUpperCase can make the first letter longer: "ß" becomes "SS".
            name = name.substring(0, firstLength).toUpperCase() + name.substring(firstLength);
        }
        return name;
    }


    private static String[] splitGroup(String group) {
        String trimmed = group.trim();
        if (trimmed.length() == 0) return new String[0];
        // Any blank or comma makes the group a syllable list: "ka, ro mi" gives ka, ro and mi.
        // Without one, each code point is an element, so "aeiou" gives five.
        if (trimmed.matches(".*[\\s,].*")) {
            return trimmed.split("[\\s,]+");
        }
        ArrayList<String> letters = new ArrayList<>();
        for (int i = 0; i < trimmed.length(); i += Character.charCount(trimmed.codePointAt(i))) {
            letters.add(new String(Character.toChars(trimmed.codePointAt(i))));
        }
        return letters.toArray(new String[0]);
    }


    public void setMasks(ArrayList<String> masks) {
        // A copy, so later changes to the caller's list do not reach the generator.
        this.masks = new ArrayList<>(masks);
    }


    public void setGroups(HashMap<String, String> groups) {
        this.groups = new HashMap<>();
        for (String key : groups.keySet()) {
            // Each group is split once here, not on every generate call.
            this.groups.put(key, splitGroup(groups.get(key)));
        }
    }


    public void setCapitalize(boolean capitalize) {
        this.capitalize = capitalize;
    }
}
