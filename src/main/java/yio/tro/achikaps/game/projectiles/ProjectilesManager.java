/*
 * Keeps the list of flying projectiles and recycles their instances through an object pool.
 * launchDeproblemator takes a fresh projectile and sends it off. moveActually steps each flight
 * and then removes the finished ones, and onProjectileArrived applies each hit according to its
 * type. moveVisually only updates the drawn circles and is called on its own, apart from the logic
 * steps.
 */
package yio.tro.achikaps.game.projectiles;

import java.util.ArrayList;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.combat.bases.AbstractEnemyPlanet;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.planets.deproblemator.Deproblemator;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

/**
 * Flies the projectiles launched by planets and applies their hits. A deproblemator projectile
 * destroys every enemy and every enemy laser near the point it was sent to.
 */
public class ProjectilesManager {

    /**
     * All three values are fractions of the screen width.
     */
    public static final float DEPROBLEMATOR_SPEED = 0.01f * GraphicsYio.width;
    public static final float DEPROBLEMATOR_RADIUS = 0.015f * GraphicsYio.width;
    /**
     * Enemies whose centers lie within this distance of the hit point die.
     */
    public static final float DEPROBLEMATOR_IMPACT_RADIUS = 0.08f * GraphicsYio.width;
    GameController gameController;
    public ArrayList<Projectile> projectiles;
    ObjectPoolYio<Projectile> poolProjectiles;


    public ProjectilesManager(GameController gameController) {
        this.gameController = gameController;
        projectiles = new ArrayList<>();
        initPool();
    }


    private void initPool() {
        // The pool works on the projectiles list itself, the same list that is moved and drawn.
        poolProjectiles = new ObjectPoolYio<Projectile>(projectiles) {
            @Override
            public Projectile makeNewObject() {
                return new Projectile(ProjectilesManager.this);
            }
        };
    }


    public void defaultValues() {
        poolProjectiles.clearExternalList();
    }


    /**
     * Projectiles are not saved, so a level starts without any, whatever happened while it was
     * being built.
     */
    public void onEndCreation() {
        poolProjectiles.clearExternalList();
    }


    /**
     * The deproblemator's flare-up ends with the launch: its angry state and its swelling stop
     * here.
     */
    public void launchDeproblemator(Deproblemator deproblemator, PointYio target) {
        deproblemator.flareUpMode = false;
        deproblemator.flareUpFactor.reset();

        // The shot starts at the deproblemator's drawn position, not its logic position.
        Projectile projectile = poolProjectiles.getFreshObject();
        projectile.launch(
                ProjectileType.deproblemator_projectile,
                deproblemator.viewPosition,
                target,
                DEPROBLEMATOR_SPEED,
                DEPROBLEMATOR_RADIUS
        );
        SoundManagerYio.playSound(SoundManagerYio.laser);
    }


    public void moveVisually() {
        for (Projectile projectile : projectiles) {
            projectile.moveVisually();
        }
    }


    public void moveActually() {
        // A projectile that arrives in this tick only clears its alive flag; removal waits until
        // all of them have moved.
        for (int i = 0; i < projectiles.size(); i++) {
            projectiles.get(i).moveActually();
        }
        removeDeadProjectiles();
    }


    private void removeDeadProjectiles() {
        // Backwards, so removals do not shift the entries not yet visited.
        for (int i = projectiles.size() - 1; i >= 0; i--) {
            Projectile projectile = projectiles.get(i);
            if (projectile.alive) continue;
            poolProjectiles.removeFromExternalList(projectile);
        }
    }


    void onProjectileArrived(Projectile projectile) {
        switch (projectile.type) {
            // Types without a hit effect simply arrive and vanish.
            default:
                break;
            case deproblemator_projectile:
                applyDeproblematorHit(projectile.position);
                break;
        }
    }


    private void applyDeproblematorHit(PointYio hitPosition) {
        // The fire explosion spans half the impact radius.
        gameController.explosionManager.makeExplosion(
                hitPosition.x,
                hitPosition.y,
                DEPROBLEMATOR_IMPACT_RADIUS / 2,
                2f,
                15,
                ExplosionManager.EXPLOSION_TYPE_FIRE
        );
        SoundManagerYio.playSound(SoundManagerYio.bigExplosionSecondary);

        for (int i = 0; i < gameController.enemiesManager.enemies.size(); i++) {
            AbstractEnemy enemy = gameController.enemiesManager.enemies.get(i);
            if (!enemy.isAlive()) continue;
            // Plain enemies are checked by the distance of their center alone.
            if (enemy.position.distanceTo(hitPosition) > DEPROBLEMATOR_IMPACT_RADIUS) continue;
            enemy.kill();
        }

        ArrayList<AbstractEnemyPlanet> enemyPlanets = gameController.enemiesManager.enemyBaseManager.enemyPlanets;
        // Backwards, since a killed enemy planet leaves this list at once.
        for (int i = enemyPlanets.size() - 1; i >= 0; i--) {
            // Skips an index past the end when the list shrank by more than one during a kill.
            if (i >= enemyPlanets.size()) continue;
            AbstractEnemyPlanet enemyPlanet = enemyPlanets.get(i);
            if (!enemyPlanet.isAlive()) continue;
            if (enemyPlanet.isNot(39)) continue;
            // An enemy planet is hit when its edge is in range: with an impact radius of 0.08 and
            // a planet radius of 0.03 screen widths, a center up to 0.11 away counts.
            if (enemyPlanet.position.distanceTo(hitPosition) > DEPROBLEMATOR_IMPACT_RADIUS + enemyPlanet.getRadius()) continue;
            // Dead planets are swept out of the level by the planets manager.
            enemyPlanet.kill();
        }
    }
}
