/*
 * Runs one kind of periodic gameplay problem check. The manager counts each checker's cooldown
 * down by one every check round and calls check() only once it reaches zero. A detected problem
 * posts the subclass's message key to the player and restarts the cooldown at DEFAULT_COOLDOWN
 * rounds.
 */
package yio.tro.achikaps.game.problem_notification;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;

public abstract class AbstractProblemChecker {

    public static final int DEFAULT_COOLDOWN = 15;
    ProblemNotificationManager problemNotificationManager;
    GameController gameController;
    /**
     * The constructor does not set this; the manager's defaultValues() assigns it, so that must
     * run before any check() reads it.
     */
    PlanetsManager planetsManager;
    /**
     * Check rounds left before check() runs again.
     */
    int cooldown;


    public AbstractProblemChecker(ProblemNotificationManager problemNotificationManager) {
        this.problemNotificationManager = problemNotificationManager;
        this.gameController = problemNotificationManager.gameController;
    }


    abstract void defaultValues();


    abstract void check();


    abstract String getMessageKey();


    protected void resetCooldown() {
        cooldown = DEFAULT_COOLDOWN;
    }


    void onProblemDetected() {
        problemNotificationManager.notifyPlayerAboutProblem(getMessageKey());
        resetCooldown();
    }

}
