/*
 * Keeps a fighter near a home point. magnetCenter, an invisible planet placed at the fighter's
 * position, is the centre of a circle of attackRadius; planets and units outside it are ignored.
 * When nothing is in range, the fighter targets the magnet, gets a small random impulse and does
 * not attack, but keeps searching so a real target can replace the magnet. The radius and magnet
 * position are saved and loaded as attack_radius and magnet.
 */
package yio.tro.achikaps.game.combat;

import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.InvisibleLinkPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class EnBrainLimited extends EnBrain implements SavableYio, RestorableYio{

    /**
     * Stays 0 until setAttackRadius or loadFrom runs, so before then only objects at zero distance
     * from the magnet qualify.
     */
    double attackRadius;
    InvisibleLinkPlanet magnetCenter;

    public EnBrainLimited(EnemyFighter owner) {
        super(owner);
        magnetCenter = new InvisibleLinkPlanet(owner.enemiesManager.gameController);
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
        super.tryToFindNewTarget();
        if (owner.target == null) {
            // This fallback target makes canAttack false and keeps move searching.
            owner.setTarget(magnetCenter);
            owner.giveLittleRandomImpulse();
        }
    }


    @Override
    protected boolean isPlanetAttackable(Planet planet) {
        if (!super.isPlanetAttackable(planet)) return false;
        if (magnetCenter.distanceTo(planet) > attackRadius) return false;
        return true;
    }


    @Override
    protected boolean isUnitAttackable(Unit unit) {
        if (!super.isUnitAttackable(unit)) return false;
        if (magnetCenter.distanceTo(unit) > attackRadius) return false;
        return true;
    }


    @Override
    void move() {
        if (owner.target == null || owner.target == magnetCenter) {
            repeatFindTarget.move();
        }
    }


    public double getAttackRadius() {
        return attackRadius;
    }


    public void setAttackRadius(double attackRadius) {
        this.attackRadius = attackRadius;
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        attackRadius = parent.getChild("attack_radius").getDoubleValue();
        magnetCenter.position.loadFrom(parent.getChild("magnet"));

        // A magnet loaded with both coordinates below 1 is moved to the owner's position, when an
        // owner exists.
        if (magnetCenter.position.x < 1 && magnetCenter.position.y < 1 && owner != null) {
            magnetCenter.position.setBy(owner.position);
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        parent.addChild("attack_radius", attackRadius);
        magnetCenter.position.saveTo(parent.addChild("magnet"));
    }
}
