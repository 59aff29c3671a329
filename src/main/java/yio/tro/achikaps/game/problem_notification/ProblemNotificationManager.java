/*
 * Drives the problem checkers. move() advances a repeat timer, and each time it fires,
 * checkProblems() either decrements a checker's cooldown or runs its check. Checkers report
 * through notifyPlayerAboutProblem, which adds a block to the game overlay's notifier view.
 * defaultValues() must run before any check, because it hands each checker the planets manager.
 */
package yio.tro.achikaps.game.problem_notification;

import java.util.ArrayList;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.planets.LaserPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.elements.gameplay.problem_notifier.ProblemNotifierView;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RepeatYio;

public class ProblemNotificationManager {

    GameController gameController;
    ArrayList<AbstractProblemChecker> problemCheckers;
    RepeatYio<ProblemNotificationManager> repeatCheckProblems;


    public ProblemNotificationManager(GameController gameController) {
        this.gameController = gameController;

        problemCheckers = new ArrayList<>();
        createProblemsCheckers();

        // The repeat period passed here is 15 * 60 = 900.
        repeatCheckProblems = new RepeatYio<ProblemNotificationManager>(this, 15 * 60) {
            @Override
            public void performAction() {
                parent.checkProblems();
            }
        };
    }


    /**
     * List order is the order in which the checkers run within a round, so it is also the order of
     * notifications posted in the same round.
     */
    private void createProblemsCheckers() {
        problemCheckers.add(new ChProblemEmptyPowerStation(this));
        problemCheckers.add(new ChProblemNoElectricity(this));
        problemCheckers.add(new ChProblemTurretsNoAmmo(this));
        problemCheckers.add(new ChProblemLasersNoAmmo(this));
        problemCheckers.add(new ChProblemReachedMaxUnitLimit(this));
        problemCheckers.add(new ChProblemMosquitoesBiobait(this));
        problemCheckers.add(new ChProblemReachedMaxDronesLimit(this));
        problemCheckers.add(new ChProblemEuphoriaCandies(this));
        problemCheckers.add(new ChProblemEnemyLaser(this));
    }


    /**
     * Clears leftover notification blocks if the view exists and rewires every checker. The
     * starting cooldown is 5 rather than DEFAULT_COOLDOWN, so the first real checks come sooner
     * after a game starts.
     */
    public void defaultValues() {
        ProblemNotifierView problemNotifierView = Scenes.gameOverlay.problemNotifierView;
        if (problemNotifierView != null) {
            problemNotifierView.clearBlocks();
        }
        for (AbstractProblemChecker problemChecker : problemCheckers) {
            problemChecker.planetsManager = gameController.planetsManager;
            // Example: with cooldown 5, rounds one to five bring it down to 0, and round six runs
            // check().
            problemChecker.cooldown = 5;
            problemChecker.defaultValues();
        }
    }


    /**
     * In editor mode, or with notifications turned off in settings, the method returns at once and
     * no cooldowns tick down.
     */
    private void checkProblems() {
        if (gameController.gameMode == GameMode.EDITOR) return;
        if (!SettingsManager.getInstance().problemNotifications) return;

        for (AbstractProblemChecker problemChecker : problemCheckers) {
            // A check that finds nothing leaves the cooldown at 0. That checker then runs every
            // round until a detection resets it to DEFAULT_COOLDOWN.
            if (problemChecker.cooldown > 0) {
                problemChecker.cooldown--;
            } else {
                problemChecker.check();
            }
        }
    }


    public void move() {
        repeatCheckProblems.move();
    }


    public void notifyPlayerAboutProblem(String message) {
        Scenes.gameOverlay.problemNotifierView.addBlock(message);
    }


    /**
     * Posts immediately, bypassing all checker cooldowns. It only posts when the laser has a
     * neighbour at index 0 and that neighbour has none at index 10.
     */
    public void checkForDeadLaserProblem(LaserPlanet laserPlanet, String problemKey) {
        Planet adjacentPlanet = laserPlanet.getAdjacent(0);
        if (adjacentPlanet == null) return;

        Planet adjacent = adjacentPlanet.getAdjacent(10);
        if (adjacent != null) return;

        notifyPlayerAboutProblem(problemKey);
    }

}
