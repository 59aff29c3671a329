/*
 * Plays secondary explosion sounds after per-entry tick delays: each move call decrements every
 * entry and plays and removes those already at zero.
 */
package yio.tro.achikaps.game.combat.bombing;

import java.util.ArrayList;

import yio.tro.achikaps.SoundManagerYio;

public class ExplosionSoundManager {

    ArrayList<Integer> queue;


    public ExplosionSoundManager() {
        queue = new ArrayList<>();
    }


    void clear() {
        queue.clear();
    }


    void move() {
        int val;
        for (int i = queue.size() - 1; i >= 0; i--) {
            val = queue.get(i);
            if (val > 0) {
                queue.set(i, val - 1);
            } else {
                SoundManagerYio.playSound(SoundManagerYio.bigExplosionSecondary);
                queue.remove(i);
            }
        }
    }


    void add(int delay) {
        int k = 0;
        // Inserts after the last smaller value, keeping the queue ascending: [5, 12] plus 8 gives
        // [5, 8, 12].
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i) < delay) {
                k = i + 1;
            }
        }

        queue.add(k, delay);
    }
}
