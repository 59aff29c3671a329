/*
 * Keeps an enemy tied to a home point: an invisible planet placed at the spawn position.
 * Candidates are accepted only if they lie within attackRadius of that home point, not of the
 * enemy. When none qualify, the enemy targets home instead and gets a random push, so it drifts
 * and loiters there. The search keeps running while the enemy is idle or at home, and canAttack
 * stops it firing at the home marker.
 */
package yio.tro.achikaps_bug.game.combat;

import yio.tro.achikaps_bug.game.game_objects.RestorableYio;
import yio.tro.achikaps_bug.game.game_objects.SavableYio;
import yio.tro.achikaps_bug.game.game_objects.Unit;
import yio.tro.achikaps_bug.game.game_objects.planets.InvisibleLinkPlanet;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;

public class EnemyBrainLimited extends EnemyBrain implements SavableYio, RestorableYio{

    /**
     * A Java double defaults to 0, so this stays 0 until setAttackRadius or loadFrom assigns it.
     */
    double attackRadius; // means that enemy can chase you only in small radius
    InvisibleLinkPlanet magnetCenter;


    public EnemyBrainLimited(Enemy owner) {
        super(owner);
        magnetCenter = new InvisibleLinkPlanet(owner.enemiesModel.gameController);
    }


    void onSetPosition(PointYio position) {
        magnetCenter.setPosition(position);
    }


    @Override
    boolean canAttack() {
        return owner.target != magnetCenter;
    }


    @Override
    void tryToFindNewTarget() {
        // The base search calls the overridden attackability checks below, so it already sees only
        // in-range candidates.
        super.tryToFindNewTarget();
        if (owner.target == null) {
            owner.setTarget(magnetCenter);
            // The impulse keeps the enemy from settling at home; Enemy.moveToTarget stops
            // thrusting only within a third of reachRadius of the marker.
            owner.giveLittleRandomImpulse();
        }
    }


    @Override
    protected boolean isPlanetAttackable(Planet planet) {
        boolean result = super.isPlanetAttackable(planet);
        if (magnetCenter.distanceTo(planet) > attackRadius) {
            result = false;
        }
        return result;
    }


    @Override
    protected boolean isUnitAttackable(Unit unit) {
        boolean result = super.isUnitAttackable(unit);
        if (magnetCenter.distanceTo(unit) > attackRadius) {
            result = false;
        }
        return result;
    }


    @Override
    void move() {
        // A real target ends the search; a null target or the home marker keeps it going.
        if (owner.target != null && owner.target != magnetCenter) return;
        repeatFindTarget.move();
    }


    public double getAttackRadius() {
        return attackRadius;
    }


    public void setAttackRadius(double attackRadius) {
        this.attackRadius = attackRadius;
    }


    @Override
    public void loadFrom(NodeYio<String, String> nodeRoot) {
        attackRadius = nodeRoot.getChild("attack_radius").getDoubleValue();
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public void saveTo(NodeYio<String, String> nodeRoot) {
        nodeRoot.addChild("attack_radius", attackRadius);
    }
}
