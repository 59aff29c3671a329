/*
 * Checks which levels CampaignProgressManager unlocks and the round trip of the
 * ProgressSyncEncoder code. The lock test works on the shared manager inside RunningGame.run. It
 * clears every level, and in finally it marks again the levels that were complete before, so the
 * stored progress is the same for other tests whether the asserts pass or fail.
 */
package yio.tro.achikaps.game;

import org.junit.Test;

import java.util.Arrays;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.game.save.ProgressSyncEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Which campaign levels are open, and the progress sync code.
 */
public class CampaignProgressTest {

    @Test
    public void aLevelOpensWhenTheOneBeforeIsCompleteAndProgressStopsAtTheLastLevel() {
        RunningGame.run(() -> {
            CampaignProgressManager manager = CampaignProgressManager.getInstance();
            int last = YioGdxGame.getIndexOfLastLevel();
            // A copy is taken because the marks below change the array the manager hands out.
            boolean[] before = Arrays.copyOf(manager.getProgress(), manager.getProgress().length);
            int[] all = new int[last + 1];
            for (int i = 0; i <= last; i++) all[i] = i;
            try {
                manager.markSomeLevelsAsNotCompleted(all);
                assertFalse(manager.isLevelLocked(0));
                assertTrue(manager.isLevelLocked(1));

                // With only level 4 complete, level 5 opens while 3 and 6 stay locked, so each
                // lock depends on the level just before it and not on earlier ones.
                manager.markLevelAsCompleted(4);
                assertFalse(manager.isLevelLocked(5));
                assertTrue(manager.isLevelLocked(6));
                assertTrue(manager.isLevelLocked(3));

                // The paid version's last index reaches past this build's last level. Only indexes
                // 0 to last are completed, so the count is last + 1 and last + 1 itself stays
                // incomplete.
                manager.markManyLevelsAsCompleted(YioGdxGame.INDEX_OF_LAST_LEVEL_PRO);
                assertEquals(last + 1, manager.getNumberOfCompletedLevels());
                assertTrue(manager.isLevelComplete(last));
                assertFalse(manager.isLevelComplete(last + 1));
            } finally {
                manager.markSomeLevelsAsNotCompleted(all);
                for (int i = 0; i <= last; i++) {
                    if (before[i]) manager.markLevelAsCompleted(i);
                }
            }
        });
    }


    @Test
    public void aSyncCodeDecodesToItsLevelAndAMistypedOneToNone() {
        ProgressSyncEncoder encoder = new ProgressSyncEncoder();
        // Starts at −1, one below the first level, and goes up to the paid version's last index.
        // Each index must decode back to itself.
        for (int index = -1; index <= YioGdxGame.INDEX_OF_LAST_LEVEL_PRO; index++) {
            int code = encoder.encode(index);
            assertEquals(index, encoder.decode(code));

            // Any single wrong digit makes the code invalid.
            for (int position = 1; position <= 10000; position *= 10) {
                int digit = code / position % 10;
                for (int other = 0; other <= 9; other++) {
                    if (other == digit) continue;
                    // Puts other in place of the digit at that position. For example, in a code
                    // 12345 at position 100 the digit is 3, and other = 7 gives 12345 + 4·100 =
                    // 12745.
                    int mistyped = code + (other - digit) * position;
                    // Every such one-digit change must decode to −1, the answer for an invalid
                    // code.
                    assertEquals("code " + mistyped, -1, encoder.decode(mistyped));
                }
            }
        }
    }
}
