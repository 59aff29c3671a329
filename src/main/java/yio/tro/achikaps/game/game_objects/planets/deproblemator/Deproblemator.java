/*
 * Runs an electric planet that idles with a periodic pulse and flares up when an enemy is found.
 * During a flare its view radius grows, its drawn position shakes, and when the flare factor
 * equals 1 it launches a projectile at the chosen target. Two RepeatYio timers drive the pulse and
 * the enemy scan, and moveParticles advances both by game speed. move() then advances the flare,
 * the shaken view position and the 15 sticks. The sticks read pulseFactor, flareUpFactor and
 * viewPosition from this planet.
 */
package yio.tro.achikaps.game.game_objects.planets.deproblemator;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.game.combat.EnemyHelicopter;
import yio.tro.achikaps.game.combat.bases.AbstractEnemyPlanet;
import yio.tro.achikaps.game.combat.sad_robot.EnemySadRobot;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.ElectricPlanet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeDeproblemator;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class Deproblemator extends ElectricPlanet {

    FactorYio pulseFactor;
    public ArrayList<DeproStick> sticks;
    RepeatYio<Deproblemator> repeatPulse;
    private ArrayList<GameObject> tempList;
    RepeatYio<Deproblemator> repeatCheckForEnemies;
    /**
     * The enemy picked by findEnemy; the projectile aims at its view position.
     */
    GameObject target;
    /**
     * Set by checkForEnemies; while it is true, new pulses and further scans are skipped.
     */
    public boolean flareUpMode;
    public FactorYio flareUpFactor;
    public PointYio flareDelta;


    public Deproblemator(GameController gameController) {
        super(gameController);

        pulseFactor = new FactorYio();
        sticks = new ArrayList<>();
        tempList = new ArrayList<>();
        target = null;

        flareUpMode = false;
        flareUpFactor = new FactorYio();
        flareDelta = new PointYio();

        initSticks();
        initRepeats();
    }


    @Override
    public void initMineralsLimit() {
        // This planet holds no minerals.
        mineralsLimit = 0;
    }


    private void initSticks() {
        for (int i = 0; i < 15; i++) {
            DeproStick deproStick = new DeproStick(this);
            // Each stick is spawned during construction, so it reads getDefaultRadius before the
            // planet is placed.
            deproStick.spawn();
            sticks.add(deproStick);
        }
    }


    private void initRepeats() {
        // Periods are 120 for the pulse and 90 for the scan, in the timer's own units.
        repeatPulse = new RepeatYio<Deproblemator>(this, 120) {
            @Override
            public void performAction() {
                ((Deproblemator)parent).applyPulse();
            }
        };

        repeatCheckForEnemies = new RepeatYio<Deproblemator>(this, 90) {
            @Override
            public void performAction() {
                parent.checkForEnemies();
            }
        };
    }


    void checkForEnemies() {
        // Keeps the current target fixed for the whole flare.
        if (flareUpMode) return;
        target = findEnemy();
        if (target == null) return;
        flareUpMode = true;
        flareUpFactor.reset();
        // flareUpFactor is reset first, so each flare grows from the start.
        flareUpFactor.appear(0, 0.1);
    }


    GameObject findEnemy() {
        // tempList is shared between scans, so it is cleared first.
        tempList.clear();
        EnemiesManager enemiesManager = gameController.enemiesManager;
        for (AbstractEnemy abstractEnemy : enemiesManager.enemies) {
            // Candidates are every EnemySadRobot and EnemyHelicopter plus the enemy planets that
            // pass the isNot(39) check. One is chosen at random, or null is returned if the list
            // is empty.
            if (abstractEnemy instanceof EnemySadRobot) {
                tempList.add(abstractEnemy);
            }
            if (abstractEnemy instanceof EnemyHelicopter) {
                tempList.add(abstractEnemy);
            }
        }
        for (AbstractEnemyPlanet abstractEnemyPlanet : enemiesManager.enemyBaseManager.enemyPlanets) {
            if (abstractEnemyPlanet.isNot(39)) continue;
            tempList.add(abstractEnemyPlanet);
        }
        if (tempList.size() == 0) return null;
        int rIndex = YioGdxGame.random.nextInt(tempList.size());
        return tempList.get(rIndex);
    }


    private void applyPulse() {
        if (flareUpMode) return;
        // Starting at 0.01 rather than 0 lets the pulse pass the get() <= 0 guard in
        // movePulseFactor.
        pulseFactor.setValues(0.01, 0);
        pulseFactor.appear(3, 0.5);
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();

        repeatPulse.move(gameController.speedManager.getSpeed());
        // The enemy scan is skipped in the editor.
        if (gameController.gameMode != GameMode.EDITOR) {
            repeatCheckForEnemies.move(gameController.speedManager.getSpeed());
        }

        movePulseFactor();
    }


    @Override
    public void move() {
        super.move();

        // The flare runs first, so the new shake offset is applied to viewPosition in the same
        // frame, before the sticks read it.
        moveFlareUpMode();
        checkToModifyViewPosition();
        moveSticks();
    }


    private void checkToModifyViewPosition() {
        if (!flareUpMode) return;
        // The position is only shaken after the planet has fully appeared, so the appear animation
        // is left alone.
        if (viewFactor.get() < 1) return;
        viewPosition.setBy(position);
        viewPosition.add(flareDelta);
    }


    private void moveFlareUpMode() {
        if (!flareUpMode) return;

        flareUpFactor.move();
        flareDelta.reset();
        // A new random angle every frame gives a jitter whose size grows with the flare, up to 0.1
        // of viewRadius.
        flareDelta.relocateRadial(0.1 * flareUpFactor.get() * viewRadius, Yio.getRandomAngle());

        // This check runs on every move while flare mode is on.
        if (flareUpFactor.get() == 1) {
            onFlareReachedMaxLevel();
        }
    }


    private void onFlareReachedMaxLevel() {
        gameController.projectilesManager.launchDeproblemator(this, target.viewPosition);
    }


    private void moveSticks() {
        for (DeproStick deproStick : sticks) {
            deproStick.move();
        }
    }


    private void movePulseFactor() {
        // Once the pulse has fallen back to 0, it is not moved again until the next applyPulse.
        if (pulseFactor.get() <= 0) return;
        pulseFactor.move();

        if (pulseFactor.get() == 1) {
            pulseFactor.setDy(0);
            // At the peak the factor is set to fall back, with its speed scaled by game speed, and
            // it is moved once right away.
            pulseFactor.destroy(0, 1 * getGameSpeed());
            pulseFactor.move();
        }
    }


    @Override
    protected void updateViewRadius() {
        // For example, a fully appeared planet with pulse 1 and flare 0 gives 1.2 radius. With
        // flare 1 and no pulse it gives 1.35 radius.
        viewRadius = (viewFactor.get() * 1.05f + pulseFactor.get() * 0.15f + flareUpFactor.get() * 0.3f) * radius;
    }


    @Override
    protected void initType() {
        type = 45;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeDeproblemator();
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public AbstractPlanetRender getRender() {
        return GameRender.renderDeproblemator;
    }


    @Override
    public float getDefaultRadius() {
        return 0.03f * GraphicsYio.width;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public String getNameKey() {
        return "deproblemator";
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public boolean isWalkable() {
        return false;
    }
}
