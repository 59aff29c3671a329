/*
 * Builds a map whose whole planet layout comes from one encoded string passed to restoreBase. Once
 * the base end step finishes, it scatters 28 enemies at random. The goals ask for discovering
 * monuments, killing 28 enemies and destroying an enemy base, and the player starts with a single
 * unit. The map name is the author name alone.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalDestroyEnemyBase;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class LevelByYuraMironov extends AbstractUserLevel{

    @Override
    public String getMapName() {
        return getAuthorName();
    }


    @Override
    public void setupGameRules() {
        // enemiesEnabled is not assigned here, so it stays as GameRules holds it when this runs.
        GameRules.electricityEnabled = false;
        GameRules.firstWaveNumber = 0;
        GameRules.waveDelta = 429;
        GameRules.minWaveDelay = 4571;
        GameRules.maxWaveDelay = 8600;
        GameRules.palaceFirstCount = 0;
        GameRules.palaceDelta = 371;
        GameRules.palaceMinDelay = 5276;
        GameRules.palaceMaxDelay = 10286;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(3);
        goals[0] = new GoalDiscoverMonuments(3);
        goals[1] = new GoalKillEnemies(28);
        goals[2] = new GoalDestroyEnemyBase();
        endGoals();
    }


    @Override
    public void addPlanets() {
        // The literal must keep the exact format that restoreBase parses, and any change to the
        // layout means editing this string in that format.
        restoreBase("0 0 98.2 99.7 ,0 1 97.1 95.3 ,13 2 93.9 97.7 ,12 3 95.6 4.4 ,12 4 10.1 93.5 ,12 5 16.2 14.7 ,22 6 21.5 16.7 ,22 7 13.2 11.7 ,22 8 9.5 13.9 ,22 9 20.5 17.8 ,22 10 11.7 16.6 ,22 11 16.5 11.0 ,22 12 18.4 18.5 ,22 13 14.3 17.8 ,22 14 18.6 12.7 ,22 15 13.5 13.7 ,22 16 19.6 15.0 ,22 17 18.6 16.4 ,23 18 16.2 16.7 ,23 19 13.8 15.3 ,23 20 17.7 13.8 ,23 21 15.3 12.2 ,2 22 59.6 96.0 1000 0,2 23 9.8 19.5 500 0,2 24 8.2 51.7 5000 0,2 25 96.6 65.7 400 0,2 26 13.7 1.4 500 1,22 27 4.5 88.8 ,22 28 1.1 93.4 ,22 29 3.6 91.8 ,22 30 3.5 95.4 ,22 31 7.9 98.7 ,22 32 5.9 97.4 ,22 33 10.9 98.3 ,22 34 18.6 95.3 ,22 35 15.4 97.5 ,22 36 12.3 89.1 ,22 37 8.1 89.1 ,22 38 18.1 93.1 ,22 39 15.1 91.0 ,22 40 14.9 94.4 ,23 41 7.5 91.2 ,23 42 6.8 93.9 ,23 43 8.0 95.9 ,23 44 12.8 95.8 ,23 45 13.2 92.8 ,23 46 11.0 90.6 ,23 47 4.4 1.2 ,23 48 3.9 2.3 ,23 49 0.3 0.8 ,23 50 0.4 2.2 ,23 51 1.7 0.6 ,23 52 2.7 2.7 ,23 53 3.0 0.7 ,23 54 1.5 1.6 ,23 55 3.0 1.6 ,23 56 1.4 2.6 ,14 57 6.9 4.0 12,14 58 0.4 5.8 12,14 59 8.7 2.1 12,14 60 4.2 5.3 12,22 61 90.0 7.8 ,22 62 91.3 4.2 ,22 63 94.9 7.7 ,23 64 93.2 3.5 ,23 65 93.0 5.0 ,23 66 94.8 6.1 ,23 67 97.6 5.5 ,23 68 97.4 3.3 ,23 69 95.0 2.8 ,2 70 97.3 93.1 300 0,#2 1 0,0 1 0,#0>1 1 1 1 1 0 0 ,1>5 5 5 5 5 5 5 ,2>5 5 5 5 5 5 ,");
    }


    @Override
    public void end() {
        // super.end runs first, so the enemies are added after the base end step.
        super.end();

        PointYio tempPoint = new PointYio();
        // The loop count equals the 28 kills that GoalKillEnemies asks for.
        for (int i = 0; i < 28; i++) {
            // nextFloat lies in [0, 1), so each coordinate lies in [0.14, 1.54) times
            // GraphicsYio.width; a draw of 0.5 gives (0.5 + 0.1) * 1.4 = 0.84 widths. Both axes
            // scale by width, so the spawn area is square.
            tempPoint.x = (random.nextFloat() + 0.1f) * 1.4f * GraphicsYio.width;
            tempPoint.y = (random.nextFloat() + 0.1f) * 1.4f * GraphicsYio.width;
            AbstractEnemy spawnEnemy = gameController.enemiesManager.spawnEnemy(tempPoint, false);
            // Each enemy is limited to attacking within a radius of half GraphicsYio.width.
            spawnEnemy.setAttackLimited(true);
            spawnEnemy.setAttackRadius(GraphicsYio.width * 0.5f);
        }
    }


    @Override
    public void addUnits() {
        spawnUnits(1);
    }


    @Override
    public String getAuthorName() {
        return "Oleg Sorokin";
    }


    @Override
    public String getMapKey() {
        return "oleg_sorokin";
    }
}
