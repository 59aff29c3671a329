/*
 * Enemy planet that shoots down bomber planes. Its move drives a repeat that looks up the closest
 * live plane. If that plane is close enough, the laser fires a laser bullet at it, kills it at
 * once, counts a frag and spawns a blood explosion at the plane.
 */
package yio.tro.achikaps.game.combat.bases;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.combat.bombing.BomberPlane;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class EnemyLaser extends AbstractEnemyPlanet {

    /**
     * Reach reported through getReachRadius; firing only happens within 0.7 of it.
     */
    public static final float REACH_RADIUS = GraphicsYio.width * 0.7f;
    public int frags;
    RepeatYio<EnemyLaser> repeatFire;


    public EnemyLaser(GameController gameController) {
        super(gameController);
        frags = 0;
        initRepeats();
    }


    private void initRepeats() {
        repeatFire = new RepeatYio<EnemyLaser>(this, 15) {
            @Override
            public void performAction() {
                parent.checkToFire();
            }
        };
    }


    private void checkToFire() {
        BomberPlane target = gameController.bombingManager.findClosestAlivePlane(position);
        if (target == null) return;
        // Fires only within 0.7 * REACH_RADIUS, that is 0.7 * 0.7 = 0.49 of the screen width.
        if (target.viewPosition.distanceTo(position) > REACH_RADIUS * 0.7) return;
        applyFire(target);
    }


    private void applyFire(BomberPlane target) {
        gameController.bulletsManager.fireLaserBullet(this, target, 25);
        // The plane is killed right away, not when the bullet lands, and frags counts these kills.
        target.kill();
        frags++;
        gameController.explosionManager.makeExplosion(target.position.x, target.position.y, target.getRadius(), 2, 25, ExplosionManager.EXPLOSION_TYPE_BLOOD);
    }


    @Override
    public void move() {
        super.move();

        repeatFire.move();
    }


    @Override
    protected void initType() {
        type = 39;
    }


    @Override
    public float getReachRadius() {
        return REACH_RADIUS;
    }


    @Override
    protected void onClicked() {
        super.onClicked();
        // Clicking shows the enemy buff areas, the same as for the machine gun.
        gameController.planetsManager.showBuffAreas(BuffViewType.enemy);
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    @Override
    public String getNameKey() {
        return "enemy_laser";
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2f;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.02f;
    }
}
