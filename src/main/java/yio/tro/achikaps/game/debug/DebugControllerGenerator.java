/*
 * Runs the random level generator step by step as a debug mode, so generation can be watched. On
 * construction it zooms the camera out, builds the generator with a difficulty picked from a seed,
 * and starts adding planets. Each move then ticks a speed-up hack and a repeat helper that runs
 * one generator iteration per action. Generation stops once the generator reports it is satisfied
 * or after 300 iterations, and planet adding is closed exactly once.
 */
package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.loading.campaign.random_levels.DifficultyManager;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class DebugControllerGenerator extends DebugController {

    AdvGenController advGenController;
    SpeedUpHack speedUpHack;
    RepeatYio<DebugControllerGenerator> repeatIterate;
    public int numberOfIterations;
    boolean finishActionsDone;
    private static int seed = YioGdxGame.random.nextInt();


    public static int getSeed() {
        // The stored seed is overwritten with a fixed value, so every call returns 2262 whatever
        // random value the field held.
        seed = 2262;

        return seed;
    }


    public DebugControllerGenerator(GameController gameController) {
        super(gameController);

        speedUpHack = new SpeedUpHack(gameController, 3);

        initialization();
    }


    private void initialization() {
        gameController.cameraController.setTargetZoomToMax();

        numberOfIterations = 0;
        finishActionsDone = false;

        advGenController = new AdvGenController(gameController);
        DifficultyManager difficultyManager = new DifficultyManager(DebugControllerGenerator.getSeed(), RandomizeYio.predictableRandom);
        advGenController.setDifficulty(difficultyManager.getRandomDifficulty());
        advGenController.init();

        // Every action counts one iteration before running it, so numberOfIterations matches the
        // number of generator steps taken.
        repeatIterate = new RepeatYio<DebugControllerGenerator>(this, 5) {
            @Override
            public void performAction() {
                numberOfIterations++;
                advGenController.iterate();
            }
        };

        advGenController.beginAddingPlanets();

        seed = YioGdxGame.random.nextInt();
    }


    @Override
    public void move() {
        // Once generation has finished, neither the speed-up nor the generator advances any
        // further.
        if (finishActionsDone) return;

        speedUpHack.move();
        repeatIterate.move();

        checkToFinish();
    }


    private void checkToFinish() {
        if (finishActionsDone) return;

        // Either condition ends generation, and the flag set here guards endAddingPlanets from a
        // second call.
        if (advGenController.satisfied() || numberOfIterations >= 300) {
            finishActionsDone = true;
            advGenController.endAddingPlanets();
        }
    }


    @Override
    public PointYio getDebugPoint() {
        return advGenController.getSpawnPoint();
    }


    @Override
    public String getDebugString() {
        return numberOfIterations + "";
    }


    @Override
    public void debugActions() {
        advGenController.showWhoIsNotSatisfied();
    }
}
