/*
 * Checks RepeatYio counting: performAction runs once every frequency moves, the countDown sets the
 * move of the first action, and move(n) counts n moves at once. Each anonymous RepeatYio records
 * the shared counter moves into its parent list, so a test reads the move numbers at which it
 * acted. setIgnoreRefreshRate(true) is set on every instance before moving.
 */
package yio.tro.achikaps.stuff;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.*;

public class RepeatYioTest {

    /**
     * The parent list receives the value of moves at each action.
     */
    private static RepeatYio<ArrayList<Integer>> makeRepeat(ArrayList<Integer> calls, int frequency, int countDown) {
        RepeatYio<ArrayList<Integer>> repeat = new RepeatYio<ArrayList<Integer>>(calls, frequency, countDown) {
            @Override
            public void performAction() {
                parent.add(moves);
            }
        };
        repeat.setIgnoreRefreshRate(true);
        return repeat;
    }


    /**
     * Static counter that run and the loop in moveWithMultiplierCountsSeveralMoves advance, read
     * by performAction to record when it acted.
     */
    private static int moves;


    private static ArrayList<Integer> run(RepeatYio<ArrayList<Integer>> repeat, int numberOfMoves) {
        // Counting starts at 1, so the recorded numbers are 1-based move numbers.
        for (moves = 1; moves <= numberOfMoves; moves++) {
            repeat.move();
        }
        return repeat.parent;
    }


    @Test
    public void actsOnceEveryFrequencyMoves() {
        ArrayList<Integer> calls = new ArrayList<>();
        RepeatYio<ArrayList<Integer>> repeat = new RepeatYio<ArrayList<Integer>>(calls, 3) {
            @Override
            public void performAction() {
                parent.add(moves);
            }
        };
        repeat.setIgnoreRefreshRate(true);

        run(repeat, 10);

        // With frequency 3 over 10 moves it acts at moves 3, 6 and 9.
        assertEquals("[3, 6, 9]", calls.toString());
    }


    @Test
    public void givenCountDownSetsTheFirstAction() {
        ArrayList<Integer> calls = run(makeRepeat(new ArrayList<>(), 5, 1), 11);

        // A countDown of 1 acts on the first move, then every 5 moves: 1, 6, 11.
        assertEquals("[1, 6, 11]", calls.toString());
    }


    @Test
    public void moveWithMultiplierCountsSeveralMoves() {
        ArrayList<Integer> calls = new ArrayList<>();
        RepeatYio<ArrayList<Integer>> repeat = makeRepeat(calls, 6, 6);
        for (moves = 1; moves <= 6; moves++) {
            repeat.move(3);
        }

        // Each move(3) counts three moves and the frequency is 6, so it acts every second call: 2,
        // 4, 6.
        assertEquals("[2, 4, 6]", calls.toString());
    }
}
