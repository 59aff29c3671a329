/*
 * Builds the list of planet types for a set of adventures, so the adventures share planets instead
 * of each getting its own.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import yio.tro.achikaps.game.loading.campaign.random_levels.adventures.Adventure;

public class RandomPlanetsMixer {

    public static ArrayList<Integer> createListOfNeededPlanets(ArrayList<Adventure> adventures) {
        ArrayList<Integer> result = new ArrayList<>();
        // A type's count is the largest any one adventure needs, not the sum. For example, needs
        // of 2, 2, 3 and 2, 0 give two planets of type 2 and one each of types 3 and 0.
        HashMap<Integer, Integer> hashMap = new LinkedHashMap<>();
        HashMap<Integer, Integer> localMap;

        for (Adventure adventure : adventures) {
            localMap = getMapOfNeededPlanets(adventure);
            for (int key : localMap.keySet()) {
                if (hashMap.containsKey(key)) {
                    hashMap.put(key, Math.max(hashMap.get(key), localMap.get(key)));
                    continue;
                }

                hashMap.put(key, localMap.get(key));
            }
        }

        for (int key : hashMap.keySet()) {
            for (int i = 0; i < hashMap.get(key); i++) {
                result.add(key);
            }
        }

        return result;
    }


    private static HashMap<Integer, Integer> getMapOfNeededPlanets(Adventure adventure) {
        HashMap<Integer, Integer> hashMap = new HashMap<>();

        // Counts how often each type appears in the adventure's list.
        for (int key : adventure.neededPlanets) {
            if (hashMap.containsKey(key)) {
                hashMap.put(key, hashMap.get(key) + 1);
            } else {
                hashMap.put(key, 1);
            }
        }

        return hashMap;
    }

}
