/*
 * Base for enemies owned by an EnemiesManager. It refills hp on spawn, scales hp through the
 * manager's multiplier, writes the enemy type on save, and encodes type and relative position as a
 * short text code. Subclasses supply the type, peacefulness, targeting, selection effect, view
 * angle, and attack radius and limit. The movement, reference, load and decode hooks here do
 * nothing.
 */
package yio.tro.achikaps.game.combat;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public abstract class AbstractEnemy extends GameObject implements RestorableYio, EncodeableYio {

    protected EnemiesManager enemiesManager; // parent manager


    public AbstractEnemy(EnemiesManager enemiesManager) {
        this.enemiesManager = enemiesManager;
    }


    /**
     * Every spawn starts at full hp, as given by getMaxHp().
     */
    public void onSpawned() {
        hp = getMaxHp();
    }


    public abstract boolean isPeaceful();


    /**
     * Falls back to 1 when no manager is set, so hp can still be computed without one.
     */
    protected int getHpMultiplier() {
        if (enemiesManager == null) return 1;
        return enemiesManager.getHpMultiplier();
    }


    @Override
    public void updateReferences() {

    }


    public abstract void setTarget(GameObject target);


    @Override
    public void move() {

    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        super.saveTo(parent);
        // The subclass type is added under enemy_type after the base fields; loadFrom here reads
        // nothing back.
        parent.addChild("enemy_type", getType());
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {

    }


    public abstract int getType();


    @Override
    public void decode(String string) {

    }


    @Override
    public String encode() {
        // Position becomes a percentage of the level bounds: x 300 in width 1000 gives 0.3, then
        // 30, which is passed to Yio.roundUp with 1. Unlike getHpMultiplier, this needs
        // enemiesManager set. The result is type, x and y joined by spaces.
        int type = getType();
        double x = position.x / enemiesManager.gameController.boundWidth;
        double y = position.y / enemiesManager.gameController.boundHeight;
        x = Yio.roundUp(x * 100, 1);
        y = Yio.roundUp(y * 100, 1);
        return type + " " + x + " " + y;
    }


    public abstract boolean isSelectEffectActive();


    public abstract void startSelectEffect();


    public abstract double getSelectRadius();


    public abstract FactorYio getSelectFactor();


    public abstract double getViewAngle();


    public abstract double getAttackRadius();


    public abstract void setAttackRadius(double value);


    public abstract boolean isAttackLimited();


    public abstract void setAttackLimited(boolean attackLimited);


    public void onTouchedByNearbyExplosion() {
        kill();
    }


    public abstract void moveInEditorMode();


    public boolean isTargetSaved() {
        return true;
    }
}
