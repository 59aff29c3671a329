/*
 * Defines a build cost as a list of mineral slots, with one Mineral per required unit, and keeps
 * requestMap as a count of units per type. Subclasses fill the list in initRecipeComposition,
 * which the constructor and defaultValues call. Every path that changes the list then calls
 * initFlags, so flags keeps the same length as the list. The availability checks match each
 * qualifying stored mineral to one untagged slot of its type, and they succeed only when every
 * slot is matched. encode and decode turn the list into and out of a dash-separated string of type
 * codes.
 */
package yio.tro.achikaps.game.recipes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public abstract class Recipe implements EncodeableYio {


    public ArrayList<Mineral> composition;
    HashMap<Integer, Integer> requestMap;
    /**
     * Runs parallel to composition: flags[i] becomes true once a stored mineral has been matched
     * to slot i during a check.
     */
    boolean[] flags;


    public Recipe() {
        composition = new ArrayList<>();
        requestMap = new HashMap<>();

        initRecipeComposition();
        initFlags();
    }


    /**
     * Keeps composition and requestMap in step. Callers that add minerals after construction must
     * call initFlags afterwards, or the flags will not line up with the slots.
     */
    protected void addMineral(int mineralCode) {
        Mineral mineral = new Mineral(null);
        mineral.setType(mineralCode);
        composition.add(mineral);

        addToRequestMap(mineralCode);
    }


    protected void addMineral(int mineralCode, int amount) {
        for (int i = 0; i < amount; i++) {
            addMineral(mineralCode);
        }
    }


    /**
     * Returns 0 for any type the recipe never asked for, instead of a null from the map.
     */
    public int getRequest(int mineralCode) {
        if (!requestMap.containsKey(mineralCode)) {
            return 0;
        }

        return requestMap.get(mineralCode);
    }


    @Override
    public String encode() {
        StringBuilder source = new StringBuilder();

        for (Mineral mineral : composition) {
            source.append(mineral.type).append("-");
        }

        // an empty recipe is written as a single mineral of type 0
        if (source.length() == 0) {
            source.append(0).append("-");
        }

        return source.toString();
    }


    @Override
    public void decode(String string) {
        clear();

        // String.split drops trailing empty strings, so "1-1-5-" gives three parts and three
        // minerals. A part that is not a number makes Integer.valueOf throw.
        String[] parts = string.split("-");

        for (int i = 0; i < parts.length; i++) {
            addMineral(Integer.valueOf(parts[i]));
        }

        initFlags();
    }


    public void defaultValues() {
        clear();

        // With this rule on, any recipe costs a single mineral of type 1 in place of its own
        // composition.
        if (GameRules.cheatSmallPrice) {
            addMineral(1);
        } else {
            initRecipeComposition();
        }

        initFlags();
    }


    private void initFlags() {
        flags = new boolean[composition.size()];
    }


    protected abstract void initRecipeComposition();


    public void clear() {
        composition.clear();
        requestMap.clear();
    }


    /**
     * Only ever raises a count. With one mineral of type 5 in the recipe, setRequest(5, 3) adds
     * two more, while setRequest(5, 0) leaves it unchanged.
     */
    public void setRequest(int mineralCode, int amount) {
        int diff = amount - getRequest(mineralCode);
        if (diff <= 0) return;

        addMineral(mineralCode, diff);
        initFlags();
    }


    private Mineral findMineral(int mineralCode) {
        for (Mineral mineral : composition) {
            if (mineral.type != mineralCode) continue;
            return mineral;
        }

        return null;
    }


    /**
     * Adds 1 to the existing count for this type, or starts the count at 1 if the type is new.
     */
    private void addToRequestMap(int type) {
        for (int key : requestMap.keySet()) {
            if (key == type) {
                requestMap.put(key, requestMap.get(key) + 1);
                return;
            }
        }

        requestMap.put(type, 1);
    }


    /**
     * Example: for composition 1,1,5 with free stored minerals 1 and 5, only slots 0 and 2 are
     * tagged, so the result is false. Extra minerals of a type whose slots are all tagged are
     * ignored. An empty composition returns true.
     */
    public boolean hasEnoughFreeMinerals(Planet planet) {
        clearFlags();

        for (Mineral mineral : planet.getStoredMinerals()) {
            if (!mineral.isFree()) continue;
            tagMineral(mineral);
        }

        return areAllFlagsTagged();
    }


    /**
     * Uses the same slot matching as hasEnoughFreeMinerals, but counts only stored minerals owned
     * by the given object.
     */
    public boolean hasEnoughOwnedMinerals(Planet planet, GameObject gameObject) {
        clearFlags();

        for (Mineral mineral : planet.getStoredMinerals()) {
            if (!mineral.isOwned(gameObject)) continue;
            tagMineral(mineral);
        }

        return areAllFlagsTagged();
    }


    private boolean areAllFlagsTagged() {
        for (int i = 0; i < flags.length; i++) {
            if (!flags[i]) return false;
        }

        return true;
    }


    private void tagMineral(Mineral mineral) {
        // marks the first untagged composition slot of the same type
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) continue;
            if (mineral.type != composition.get(i).type) continue;
            flags[i] = true;
            // Stopping here lets each stored mineral cover at most one slot.
            break;
        }
    }


    private void clearFlags() {
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
    }


    /**
     * Returns the live map, so changes made through it also change getRequest and toString.
     */
    public HashMap<Integer, Integer> getRequestMap() {
        return requestMap;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // Writes "count name, " for each type in HashMap iteration order, and the trailing ", " is
        // cut off below.
        for (Map.Entry<Integer, Integer> entry : requestMap.entrySet()) {
            builder.append(entry.getValue()).append(" ");
            builder.append(Mineral.getName(entry.getKey())).append(", ");
        }

        int len = builder.length();

        if (len > 2) {
            builder.delete(len - 2, len);
        }

        return "[Recipe: " + builder.toString() + "]";
    }
}
