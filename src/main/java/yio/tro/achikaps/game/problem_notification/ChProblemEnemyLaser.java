/*
 * Reports a problem on every check whenever the enemy base manager says at least one laser has too
 * many kills; it looks at no planets itself.
 */
package yio.tro.achikaps.game.problem_notification;

public class ChProblemEnemyLaser extends AbstractProblemChecker {
    public ChProblemEnemyLaser(ProblemNotificationManager problemNotificationManager) {
        super(problemNotificationManager);
    }


    @Override
    void defaultValues() {

    }


    @Override
    void check() {
        if (!gameController.enemiesManager.enemyBaseManager.isThereAtLeastOneLaserWithTooManyKills()) return;

        onProblemDetected();
    }


    @Override
    String getMessageKey() {
        return "problem_enemy_laser";
    }
}
