/*
 * Implements an electric, non-walkable planet with no mineral storage that attacks enemies. It is
 * surrounded by 15 DeproStick decorations. Two RepeatYio timers, advanced from moveParticles by
 * the game speed, trigger a visual pulse and an enemy search; the search is skipped in game mode
 * 3. When the search finds a target, flare-up mode begins: flareUpFactor rises, the view radius
 * grows, the view position jitters and the sticks start pulling. While flareUpFactor is at 1, move
 * asks projectilesManager to launch toward the stored target.
 */
package yio.tro.achikaps_bug.game.game_objects.planets.deproblemator;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.combat.AbstractEnemy;
import yio.tro.achikaps_bug.game.combat.EnemiesManager;
import yio.tro.achikaps_bug.game.combat.EnemyHelicopter;
import yio.tro.achikaps_bug.game.combat.bases.AbstractEnemyPlanet;
import yio.tro.achikaps_bug.game.combat.sad_robot.EnemySadRobot;
import yio.tro.achikaps_bug.game.game_objects.planets.ElectricPlanet;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps_bug.game.recipes.Recipe;
import yio.tro.achikaps_bug.game.recipes.RecipeDeproblemator;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class Deproblemator extends ElectricPlanet {

    RepeatYio<Deproblemator> repeatPulse;
    /**
     * pulseFactor rests at 0. applyPulse starts it and movePulseFactor carries it up to 1 and back
     * down.
     */
    FactorYio pulseFactor = new FactorYio();
    public ArrayList<DeproStick> sticks = new ArrayList<>();
    /**
     * This list is reused by findEnemyPosition to collect candidate positions without allocating a
     * new list on each search.
     */
    private ArrayList<PointYio> tempList = new ArrayList<>();
    /**
     * Holds the coordinates taken from the chosen enemy and is passed to the launch when the flare
     * peaks.
     */
    PointYio targetPosition = new PointYio();
    RepeatYio<Deproblemator> repeatCheckForEnemies;
    public boolean flareUpMode = false;
    public FactorYio flareUpFactor = new FactorYio();
    public PointYio flareDelta = new PointYio();


    public Deproblemator(GameController gameController) {
        super(gameController);
        initSticks();
        initRepeats();
    }


    @Override
    public void initMineralsLimit() {
        mineralsLimit = 0;
    }


    @Override
    public boolean isWalkable() {
        return false;
    }


    private void initSticks() {
        DeproStick deproStick;
        // The sticks are spawned here in the constructor, and their sizes come from
        // getDefaultRadius, which depends on GraphicsYio.width.
        for (int i=0; i<15; i++) {
            deproStick = new DeproStick(this);
            deproStick.spawn();
            sticks.add(deproStick);
        }
    }


    private void initRepeats() {
        // The two timers are built with periods of 120 and 90 and call back into this planet
        // through parent.
        repeatPulse = new RepeatYio<Deproblemator>(this, 120) {
            @Override
            public void performAction() {
                parent.applyPulse();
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
        // A flare already in progress keeps its original target, and no new search runs until
        // flareUpMode is cleared.
        if (flareUpMode) return;
        PointYio enemyPosition = findEnemyPosition();
        if (enemyPosition == null) return;
        targetPosition.setBy(enemyPosition);
        flareUpMode = true;
        // The factor is reset before appear, so every flare climbs from the start, with speed 0.1.
        flareUpFactor.reset();
        flareUpFactor.appear(0, 0.1);
    }


    PointYio findEnemyPosition() {
        tempList.clear();
        EnemiesManager em = gameController.enemiesManager;
        for (AbstractEnemy enemy : em.enemies) {
            if (enemy instanceof EnemySadRobot) {
                tempList.add(((EnemySadRobot) enemy).viewPosition);
            }
            if (enemy instanceof EnemyHelicopter) {
                tempList.add(((EnemyHelicopter) enemy).viewPosition);
            }
        }
        for (AbstractEnemyPlanet eBase : em.enemyBaseManager.enemyPlanets) {
            // Among enemy planets, only those of type 39 are targets; robots and helicopters are
            // always candidates.
            if (eBase.isNot(39)) continue;
            tempList.add(eBase.viewPosition);
        }
        if (tempList.size() == 0) return null;
        // One candidate is picked uniformly at random, so the target is not necessarily the
        // closest enemy.
        int index = YioGdxGame.random.nextInt(tempList.size());
        return tempList.get(index);
    }


    private void applyPulse() {
        if (flareUpMode) return;
        // Starting at 0.01 rather than 0 lets movePulseFactor's get() <= 0 guard pass so the rise
        // can begin.
        pulseFactor.setValues(0.01, 0);
        pulseFactor.appear(3, 0.5);
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();
        repeatPulse.move(gameController.speedManager.getSpeed());
        // In game mode 3 the enemy timer is not advanced, so this planet never starts a flare on
        // its own.
        if (gameController.gameMode != 3) {
            repeatCheckForEnemies.move(gameController.speedManager.getSpeed());
        }
        movePulseFactor();
    }


    @Override
    public void move() {
        super.move();
        moveFlareUpMode();
        checkToModifyViewPosition();
        moveSticks();
    }


    private void checkToModifyViewPosition() {
        if (!flareUpMode) return;
        // The jitter applies only once the planet has fully appeared. Until then viewPosition is
        // left to the superclass.
        if (viewFactor.get() < 1) return;
        viewPosition.setBy(position);
        viewPosition.add(flareDelta);
    }


    private void moveFlareUpMode() {
        if (!flareUpMode) return;

        flareUpFactor.move();
        flareDelta.reset();
        // flareDelta is rebuilt every frame in a random direction. Its length grows to 0.1 of
        // viewRadius as the flare reaches its peak.
        flareDelta.relocateRadial(0.1 * flareUpFactor.get() * viewRadius, Yio.getRandomAngle());
        if (flareUpFactor.get() == 1) {
            onFlareReachedMaxLevel();
        }
    }


    private void onFlareReachedMaxLevel() {
        gameController.projectilesManager.launchDeproblemator(this, targetPosition);
    }


    private void moveSticks() {
        for (DeproStick deproStick : sticks) {
            deproStick.move();
        }
    }


    private void movePulseFactor() {
        // At 0 the pulse is idle and the factor is not advanced.
        if (pulseFactor.get() <= 0) return;
        pulseFactor.move();
        // At the peak the upward motion is zeroed and the factor is sent back down at the current
        // game speed. The extra move starts the descent in the same frame.
        if (pulseFactor.get() == 1) {
            pulseFactor.setDy(0);
            pulseFactor.destroy(0, 1 * getGameSpeed());
            pulseFactor.move();
        }
    }


    @Override
    protected void updateViewRadius() {
        // The terms add up. With viewFactor 1 and no pulse, k is 1.05. A full flare adds 0.3 to
        // reach 1.35, and a concurrent pulse could add 0.15 more.
        float k = 1.05f * viewFactor.get()
                + 0.15f * pulseFactor.get()
                + 0.3f * flareUpFactor.get();
        viewRadius = radius * k;
    }


    @Override
    protected void initType() {
        type = 45;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public String getNameKey() {
        return "deproblemator";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeDeproblemator();
    }


    @Override
    protected float getMaxBuildDistance() {
        // Build distance and default radius are both fractions of the screen width, so they scale
        // with the display.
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
}
