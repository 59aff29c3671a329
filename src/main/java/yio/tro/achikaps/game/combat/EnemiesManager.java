/*
 * Runs enemy waves and the enemies they bring. A countdown in nextWaveTimer triggers spawnWave,
 * which picks the enemy mix from waveNumber and places each enemy at a spawner planet or at the
 * map edge. Every spawned enemy goes into both the enemies list and posMapEnemies. On each
 * moveActually call the base manager moves first; outside editor mode the timer, the enemies and
 * the periodic dead-enemy cleanup follow. Deaths can drop reward minerals at the closest suitable
 * player planet, and a sad robot's death releases fighters. saveTo and loadFrom write and read the
 * same keys: wave number, timer, base state and the upgrade-message flag.
 */
package yio.tro.achikaps.game.combat;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.combat.bases.AbstractEnemyPlanet;
import yio.tro.achikaps.game.combat.sad_robot.EnemySadRobot;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalType;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcImmediately;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class EnemiesManager implements SavableYio, RestorableYio{

    /**
     * Wave at which the enemy-count formula switches from 2 + 0.8n to the enemiesSlope line. The
     * intercept makes the two meet: wave 25 gives (int)(2 + 20) = 22, so the intercept is 22 -
     * 0.75 * 25 = 3.25, and wave 26 gives (int)(19.5 + 3.25) = 22.
     */
    public static final int TRANSITION_NUMBER = 25;
    /**
     * Caps minerals per kill before the helicopter doubling, so a helicopter can still yield 4.
     */
    public static final int MAX_MINERALS_FROM_ONE_ENEMY = 2;
    RepeatYio<EnemiesManager> repeatCheckToRemoveDeadEnemies;
    RepeatYio<EnemiesManager> repeatCheckToKill;
    /**
     * Index of the next wave to spawn. It starts at GameRules.firstWaveNumber and rises by one
     * after each spawned wave; it does not rise when spawnWave returns early because there are no
     * player planets.
     */
    int waveNumber;
    public GameController gameController;
    public ArrayList<AbstractEnemy> enemies;
    private AbstractEnemy selectedEnemy;
    /**
     * Reused scratch points. getPositionForNewEnemy returns the shared result field itself, so
     * each call overwrites the point returned by the previous one.
     */
    private PointYio result, center;
    /**
     * Holds enemies and enemy planets. Entries are added and removed together with the enemies
     * list and the enemy-planet callbacks below.
     */
    public PosMapYio posMapEnemies;
    public final EnemyBaseManager enemyBaseManager;
    public boolean enhancedEnemies;
    boolean toldPlayerAboutBadUpgrades;
    float enemiesSlope, enemiesIntercept;
    public NextWaveTimer nextWaveTimer;


    public EnemiesManager(GameController gameController) {
        this.gameController = gameController;
        enemies = new ArrayList<>();
        selectedEnemy = null;
        result = new PointYio();
        center = new PointYio();
        RectangleYio rectangle = new RectangleYio(0, 0, gameController.boundWidth, gameController.boundHeight);
        posMapEnemies = new PosMapYio(rectangle, 0.2 * gameController.w);
        enemyBaseManager = new EnemyBaseManager(this);
        enhancedEnemies = false;
        toldPlayerAboutBadUpgrades = false;
        enemiesSlope = 0.75f;
        // Safe to call before the intercept is set, because n = TRANSITION_NUMBER takes the 2 +
        // 0.8n branch, which never reads enemiesIntercept.
        enemiesIntercept = getEnemiesNumberInWave(TRANSITION_NUMBER) - enemiesSlope * TRANSITION_NUMBER;
        // waveNumber must be set, and nextWaveTimer built, before resetTimer, because the delay is
        // derived from the wave number.
        initWaveNumber();
        nextWaveTimer = new NextWaveTimer();
        resetTimer();
        initRepeats();
    }


    public void initWaveNumber() {
        waveNumber = GameRules.firstWaveNumber;
    }


    public void resetTimer() {
        // A lastWaveNumber of -1 means no limit. Once the waves pass the limit, enemies are
        // switched off and the timer factor is zeroed instead of restarting the countdown.
        if (GameRules.lastWaveNumber != -1 && waveNumber > GameRules.lastWaveNumber) {
            GameRules.enemiesEnabled = false;
            nextWaveTimer.factor = 0;
            System.out.println("reached last wave");
            return;
        }
        // Otherwise restarts the countdown with a delay that shrinks as waves go on.
        int startingCount = getStartingCount();
        nextWaveTimer.begin(startingCount);
    }


    public void onClick(PointYio viewClick) {
        for (AbstractEnemy enemy : enemies) {
            // Hit test uses 1.5 times the enemy radius; the first enemy in list order that matches
            // is selected.
            if (viewClick.distanceTo(enemy.position) < enemy.getRadius() * 1.5) {
                selectEnemy(enemy);
                return;
            }
        }
    }


    public void deleteSelectedEnemy() {
        if (selectedEnemy == null) return;
        selectedEnemy.kill();
        // Removes the killed enemy at once instead of waiting for the periodic cleanup.
        removeDeadEnemies();
    }


    public void deselectEnemy() {
        selectedEnemy = null;
    }


    public AbstractEnemy getSelectedEnemy() {
        return selectedEnemy;
    }


    private void selectEnemy(AbstractEnemy enemy) {
        SoundManagerYio.playSound(SoundManagerYio.select);
        selectedEnemy = enemy;
        enemy.startSelectEffect();
        gameController.cameraController.forgetAboutLastTap();
        Scenes.editorEditEnemy.setEnemy(enemy);
        Scenes.editorEditEnemy.create();
    }


    private void initRepeats() {
        // Dead enemies are swept on a period of 300; sad robots are checked for explosion on a
        // period of 10.
        repeatCheckToRemoveDeadEnemies = new RepeatYio<EnemiesManager>(this, 300) {
            @Override
            public void performAction() {
                parent.removeDeadEnemies();
            }
        };
        repeatCheckToKill = new RepeatYio<EnemiesManager>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToKill();
            }
        };
    }


    public void moveActually() {
        // The base manager moves even in editor mode; everything after the editor check is skipped
        // there.
        enemyBaseManager.moveActually();
        if (checkForEditorMode()) return;
        moveWaveTimer();
        moveEnemies();
        repeatCheckToRemoveDeadEnemies.move();
    }


    private void moveEnemies() {
        for (AbstractEnemy enemy : enemies) {
            enemy.move();
        }
        repeatCheckToKill.move();
    }


    void checkToKill() {
        // Walks by index from the end, so any enemies appended to the list while kill runs are not
        // visited in this pass.
        for (int i = enemies.size()-1; i >= 0; i--) {
            AbstractEnemy enemy = enemies.get(i);
            if (!(enemy instanceof EnemySadRobot)) continue;
            EnemySadRobot sadRobot = (EnemySadRobot) enemy;
            if (sadRobot.readyToExplode) {
                enemy.kill();
                // Clearing the flag keeps the same robot from being killed again on a later check.
                sadRobot.readyToExplode = false;
            }
        }
    }


    public void moveVisually() {
        enemyBaseManager.moveVisually();
    }


    public void onEnemyPlanetAdded(AbstractEnemyPlanet enemyBase) {
        posMapEnemies.addObject(enemyBase);
        enemyBaseManager.onEnemyPlanetAdded(enemyBase);
    }


    public void onEnemyPlanetRemoved(AbstractEnemyPlanet enemyPlanet) {
        posMapEnemies.removeObject(enemyPlanet);
        enemyBaseManager.onEnemyPlanetRemoved(enemyPlanet);
    }


    private boolean checkForEditorMode() {
        if (gameController.gameMode == GameMode.EDITOR) {
            moveInEditorMode();
            return true;
        }
        return false;
    }


    private void moveInEditorMode() {
        for (AbstractEnemy enemy : enemies) {
            enemy.moveInEditorMode();
        }
    }


    private void moveWaveTimer() {
        nextWaveTimer.move();
        // The wave spawns before resetTimer, so the next delay is computed from the already
        // incremented wave number.
        if (nextWaveTimer.isReady()) {
            spawnWave();
            resetTimer();
        }
    }


    /**
     * With enemies enabled, the countdown is zeroed and the normal timer path runs, so the spawn
     * and the timer reset happen together. With enemies disabled, the wave spawns directly and the
     * timer is left alone.
     */
    public void forceWave() {
        if (!canForceWave()) {
            showMessageAboutCantForceWave();
            return;
        }
        if (GameRules.enemiesEnabled) {
            nextWaveTimer.countDown = 0;
            moveWaveTimer();
        } else {
            spawnWave();
        }
    }


    private void showMessageAboutCantForceWave() {
        Scenes.actionsMenu.hide();
        SaShowMessage message = new SaShowMessage("cant_skip_wave");
        RcImmediately reusableCondition = new RcImmediately(gameController.scenario);
        ScriptYio script = new ScriptYio(message, reusableCondition);
        gameController.scenario.addScript(script);
    }


    /**
     * Sandbox always allows it. Otherwise every active, incomplete goal must be about enemies; an
     * empty goal list also allows it.
     */
    private boolean canForceWave() {
        if (gameController.gameMode == GameMode.SANDBOX) return true;
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            if (!goal.isActive()) continue;
            if (goal.isComplete()) continue;
            if (isGoalAboutEnemies(goal)) continue;
            return false;
        }
        return true;
    }


    public static boolean isGoalAboutEnemies(AbstractGoal goal) {
        return goal.goalType == GoalType.SURVIVE_WAVES ||
                goal.goalType == GoalType.KILL_ENEMIES ||
                goal.goalType == GoalType.KILL_ENEMY_SPAWNERS ||
                goal.goalType == GoalType.DESTROY_ENEMY_BASE;
    }


    /**
     * Delay = maxWaveDelay - waveDelta * waveNumber, floored at minWaveDelay. For example, max
     * 100, delta 5 and min 40 give 50 at wave 10, and 40 instead of 25 at wave 15.
     */
    private int getStartingCount() {
        int startingCount;
        startingCount = GameRules.maxWaveDelay - GameRules.waveDelta * waveNumber;
        if (startingCount < GameRules.minWaveDelay) {
            startingCount = GameRules.minWaveDelay;
        }
        return startingCount;
    }


    public void spawnWave() {
        if (gameController.planetsManager.playerPlanets.size() == 0) return;
        gameController.scenario.notifyAboutEvent(5);
        MatchStatistics.onWaveSpawned();
        SoundManagerYio.playSound(SoundManagerYio.spawnWave);
        // Wave 0 brings two peaceful enemies only; spawnPeacefulWave increments the wave number
        // itself.
        if (waveNumber == 0) {
            spawnPeacefulWave();
            return;
        }
        // A drone wave replaces every other type. At wave 36 a sad robot would also be due, but
        // drones win.
        if (!spawnDronesForWave()) {
            spawnUsualEnemiesForWave();
            spawnHelicoptersForWave();
            spawnSadRobotsForWave();
        }
        waveNumber++;
    }


    private void spawnSadRobotsForWave() {
        int robotsInWave = getSadRobotsInWave(waveNumber);
        if (robotsInWave == 0) return;
        double angle = Yio.getRandomAngle();
        // Enemies are spread evenly around a circle from a random start angle. The angle matters
        // only when there are no spawners, since spawner placement ignores it.
        double delta = 2 * Math.PI / robotsInWave;
        for (int i = 0; i < robotsInWave; i++) {
            PointYio position = getPositionForNewEnemy(angle);
            spawnSadRobot(position);
            angle += delta;
        }
    }


    /**
     * Returns one robot on waves 21, 26, 31 and so on, and none otherwise.
     */
    private int getSadRobotsInWave(int n) {
        if (n < 21) return 0;
        n -= 21;
        if (n % 5 != 0) return 0;
        return 1;
    }


    private boolean spawnDronesForWave() {
        int dronesInWave = getDronesNumberInWave(waveNumber);
        if (dronesInWave == 0) return false;
        double angle = Yio.getRandomAngle();
        double delta = 2 * Math.PI / dronesInWave;
        for (int i = 0; i < dronesInWave; i++) {
            PointYio position = getPositionForNewEnemy(angle);
            spawnDrone(position);
            angle += delta;
        }
        return true;
    }


    private void spawnHelicoptersForWave() {
        int helicoptersInWave = getHelicoptersNumberInWave(waveNumber);
        if (helicoptersInWave == 0) return;
        double angle = Yio.getRandomAngle();
        double delta = 2 * Math.PI / helicoptersInWave;
        for (int i = 0; i < helicoptersInWave; i++) {
            PointYio position = getPositionForNewEnemy(angle);
            spawnHelicopter(position);
            angle += delta;
        }
    }


    private void spawnUsualEnemiesForWave() {
        int enemiesInWave = getEnemiesNumberInWave(waveNumber);
        double angle = Yio.getRandomAngle();
        // For a negative wave the count is zero, so delta becomes infinite, but the loop body
        // never runs.
        double delta = 2 * Math.PI / enemiesInWave;
        for (int i = 0; i < enemiesInWave; i++) {
            PointYio position = getPositionForNewEnemy(angle);
            spawnEnemy(position, false);
            angle += delta;
        }
    }


    /**
     * Returns 0 for negative waves. Wave 10 gives (int)(2 + 8) = 10; waves above TRANSITION_NUMBER
     * grow by 0.75 per wave.
     */
    public int getEnemiesNumberInWave(int n) {
        if (n < 0) return 0;
        if (n <= TRANSITION_NUMBER) {
            return (int) (2 + 0.8 * n);
        }
        return (int) (enemiesSlope * n + enemiesIntercept);
    }


    /**
     * Returns 1 from wave 6 onward on every wave divisible by 3, since n % 3 is then 0 and the
     * expression reduces to (int) 1.
     */
    public int getHelicoptersNumberInWave(int n) {
        if (n < 5) return 0;
        if (n % 3 != 0) return 0;
        return (int) (1 + 0.2 * 2 * (n%3));
    }


    /**
     * When drones are enabled, waves 12, 16, 20 and so on get 3 drones. For wave 16, n % 3 = 1
     * gives (int) 3.4 = 3; the fraction never reaches 1.
     */
    int getDronesNumberInWave(int n) {
        if (!GameRules.dronesEnabled) return 0;
        if (n < 12) return 0;
        if (n % 4 != 0) return 0;
        return (int) (3 + 0.2 * 2 * (n%3));
    }


    private void spawnPeacefulWave() {
        for (int i = 0; i < 2; i++) {
            spawnEnemy(true);
        }
        waveNumber++;
    }


    /**
     * With spawners present, a spawner position is used. Otherwise the point starts at the map
     * centre, is pushed outward along the angle by half the map diagonal, and is then stepped back
     * toward the centre in 0.05w steps until it is inside the bounds with a 0.05w entry margin.
     */
    public PointYio getPositionForNewEnemy(double angle) {
        if (gameController.planetsManager.areThereAnyEnemySpawners()) {
            return getPositionBySpawner();
        }
        center.set(gameController.boundWidth / 2f, gameController.boundHeight / 2f);
        double distance = Yio.distance(0, 0, center.x, center.y);
        result.setBy(center);
        result.relocateRadial(distance, angle);
        double entry = gameController.w * 0.05;
        double delta = gameController.w * 0.05;
        double nextAngle = angle + Math.PI;
        while (!gameController.isPointInsideBounds(result, entry)) {
            result.relocateRadial(delta, nextAngle);
        }
        return result;
    }


    private PointYio getPositionBySpawner() {
        Planet spawner = gameController.planetsManager.getRandomEnemySpawner();
        result.setBy(spawner.position);
        // Picks a random direction and a distance from 0 up to the spawner's radius, then starts
        // the spawner's slow effect.
        result.relocateRadial(YioGdxGame.random.nextDouble() * spawner.getRadius(), Yio.getRandomAngle());
        spawner.startSlowEffect();
        return result;
    }


    /**
     * Removing through the ListIterator allows removal during the traversal; each removed enemy
     * also leaves posMapEnemies.
     */
    private void removeDeadEnemies() {
        ListIterator<AbstractEnemy> iterator = enemies.listIterator();
        while (iterator.hasNext()) {
            AbstractEnemy enemy = iterator.next();
            if (enemy.isAlive()) continue;
            iterator.remove();
            posMapEnemies.removeObject(enemy);
        }
    }


    public AbstractEnemy spawnEnemy() {
        return spawnEnemy(false);
    }


    public AbstractEnemy spawnEnemy(boolean peaceful) {
        return spawnEnemy(getPositionForNewEnemy(Yio.getRandomAngle()), peaceful);
    }


    public void onEndCreation() {
        enemyBaseManager.onEndCreation();
    }


    public void givePlayerSomeTimeToPrepareForFirstWave() {
        // Fixed delay of 18000 in place of the wave-based getStartingCount delay.
        nextWaveTimer.begin(18000);
    }


    public AbstractEnemy spawnEnemy(PointYio position, boolean peaceful) {
        AbstractEnemy enemy;
        if (peaceful) {
            enemy = new EnemyPeaceful(this);
        } else {
            enemy = new EnemyFighter(this);
        }
        enemy.setPosition(position);
        onEnemySpawned(enemy);
        return enemy;
    }


    public EnemyHelicopter spawnHelicopter() {
        return spawnHelicopter(getPositionForNewEnemy(Yio.getRandomAngle()));
    }


    public EnemyHelicopter spawnHelicopter(PointYio position) {
        EnemyHelicopter helicopter = new EnemyHelicopter(this);
        helicopter.setPosition(position);
        onEnemySpawned(helicopter);
        return helicopter;
    }


    public EnemySadRobot spawnSadRobot() {
        return spawnSadRobot(getPositionForNewEnemy(Yio.getRandomAngle()));
    }


    public EnemySadRobot spawnSadRobot(PointYio position) {
        EnemySadRobot enemy = new EnemySadRobot(this);
        enemy.setPosition(position);
        onEnemySpawned(enemy);
        return enemy;
    }


    public EnemyDrone spawnDrone() {
        return spawnDrone(getPositionForNewEnemy(Yio.getRandomAngle()));
    }


    public EnemyDrone spawnDrone(PointYio position) {
        EnemyDrone enemy = new EnemyDrone(this);
        enemy.setPosition(position);
        onEnemySpawned(enemy);
        return enemy;
    }


    private void onEnemySpawned(AbstractEnemy enemy) {
        // The view position is synced to the real position so the enemy is drawn at its spawn
        // point from the first frame. It is registered in both containers before onSpawned runs.
        enemy.setViewPositionByRealPosition();
        posMapEnemies.addObject(enemy);
        Yio.addByIterator(enemies, enemy);
        enemy.onSpawned();
    }


    public ArrayList<AbstractEnemy> getEnemies() {
        return enemies;
    }


    /**
     * Skips enemies that are dead but not yet swept, and fighters whose attackLimited flag is set.
     */
    public int numberOfActiveEnemiesAlive() {
        int count = 0;
        for (AbstractEnemy enemy : enemies) {
            if (!enemy.isAlive()) continue;
            if (enemy instanceof EnemyFighter) {
                EnemyFighter fighter = (EnemyFighter) enemy;
                if (fighter.attackLimited) continue;
            }
            count++;
        }
        return count;
    }


    public int numberOfEnemiesAlive() {
        int count = 0;
        for (AbstractEnemy enemy : enemies) {
            if (!enemy.isAlive()) continue;
            count++;
        }
        return count;
    }


    public NextWaveTimer getNextWaveTimer() {
        return nextWaveTimer;
    }


    void onEnemyDeath(AbstractEnemy enemy) {
        // Deaths in editor mode give no scenario event, statistic or reward.
        if (gameController.gameMode == GameMode.EDITOR) return;
        gameController.scenario.notifyAboutEvent(3, enemy);
        MatchStatistics.onEnemyKilled();
        spawnRewardMinerals(enemy);
    }


    /**
     * A reward is given only if a suitable player planet lies within 0.3 screen widths. Count =
     * (int)(0.3 * wave) + 1, capped at 2: wave 2 gives 1, wave 4 gives 2, and a helicopter doubles
     * this to 4. Minerals the factory cannot create are skipped, and the rest start visually at
     * the enemy.
     */
    private void spawnRewardMinerals(AbstractEnemy enemy) {
        Planet reward = getClosestPlanet(enemy.position);
        if (reward == null) return;
        if (enemy.distanceTo(reward) > 0.3f * GraphicsYio.width) return;
        int n = (int) (waveNumber * 0.3) + 1;
        if (n > MAX_MINERALS_FROM_ONE_ENEMY) {
            n = MAX_MINERALS_FROM_ONE_ENEMY;
        }
        if (enemy instanceof EnemyHelicopter) {
            n *= 2;
        }
        for (int i = 0; i < n; i++) {
            Mineral mineral = MineralFactory.createMineral(gameController, 1, reward);
            if (mineral == null) continue;
            mineral.viewPosition.setBy(enemy.viewPosition);
            mineral.setViewRadiusByRealRadius();
        }
    }


    /**
     * Chooses the nearest player planet that can hold another mineral of type 1. A requester
     * planet is skipped when isNot(8) is true. Returns null if no planet qualifies.
     */
    private Planet getClosestPlanet(PointYio position) {
        Planet bestResult = null;
        double bestDistance = 0;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!planet.canFitMoreMinerals()) continue;
            if (!planet.acceptsMineral(1)) continue;
            if (planet instanceof RequesterPlanet && planet.isNot(8)) continue;
            double distance = position.distanceTo(planet.position);
            if (bestResult == null || distance < bestDistance) {
                bestResult = planet;
                bestDistance = distance;
            }
        }
        return bestResult;
    }


    public void onSadRobotDied(EnemySadRobot enemy) {
        if (gameController.gameMode == GameMode.EDITOR) {
            enemy.makeLittleDecorativeExplosion();
            return;
        }
        gameController.bombingManager.makeBombExplosion(enemy.viewPosition, false);
        // For example, wave 26 gives (int)(6 + 7.8) = 13 fighters. Each spawns at a random point
        // within the robot's radius around its view position, and result is reused for every one
        // of them.
        int fighterCount = (int)(6 + waveNumber * 0.3);
        for (int i = 0; i < fighterCount; i++) {
            result.setBy(enemy.viewPosition);
            result.relocateRadial(YioGdxGame.random.nextDouble() * enemy.getRadius(), Yio.getRandomAngle());
            spawnEnemy(result, false);
        }
        gameController.wormsManager.onSadRobotDied(enemy);
    }


    @Override
    public void saveTo(NodeYio<String, String> stringNode) {
        // loadFrom reads these same keys back: wave number, timer, base manager state and the
        // upgrade-message flag.
        stringNode.addChild("wave_number", waveNumber);
        nextWaveTimer.saveTo(stringNode.addChild("timer"));
        enemyBaseManager.saveTo(stringNode);
        stringNode.addChild("told_about_bad_upgrades", toldPlayerAboutBadUpgrades);
    }


    @Override
    public void loadFrom(NodeYio<String, String> stringNode) {
        waveNumber = stringNode.getChild("wave_number").getIntValue();
        nextWaveTimer.loadFrom(stringNode.getChild("timer"));
        enemyBaseManager.loadFrom(stringNode);
        toldPlayerAboutBadUpgrades = stringNode.getChild("told_about_bad_upgrades").getBooleanValue();
    }


    public int getHpMultiplier() {
        // Enhanced enemies get double hit points.
        if (enhancedEnemies) return 2;
        return 1;
    }


    public void setEnhancedEnemies(boolean value) {
        // The message shows only on the first switch to true. The flag is saved, so after loading
        // the message is not shown again.
        if (enhancedEnemies == value) return;
        enhancedEnemies = value;
        checkToShowMessageAboutBadUpgrades(value);
    }


    private void checkToShowMessageAboutBadUpgrades(boolean value) {
        if (!value) return;
        if (toldPlayerAboutBadUpgrades) return;
        ScriptYio script = new ScriptYio(
                new SaShowMessage("bad_upgrades"),
                new RcImmediately(gameController.scenario)
        );
        gameController.scenario.addScript(script);
        toldPlayerAboutBadUpgrades = true;
    }


    public int getWaveNumber() {
        return waveNumber;
    }


    @Override
    public void updateReferences() {

    }
}
