/*
 * Contract for holders that add and remove minerals, reporting success as booleans.
 */
package yio.tro.achikaps.game.game_objects;

public interface Storable {

    boolean addStoredMineral(Mineral mineral);
    boolean removeStoredMineral(Mineral mineral);
}
