/*
 * Fighter that never fires and, every 600 ticks, switches its target to a random player planet, so
 * it wanders among them.
 */
package yio.tro.achikaps.game.combat;

import yio.tro.achikaps.stuff.RepeatYio;

public class EnemyPeaceful extends EnemyFighter{


    /**
     * Created as a field initializer, so the repeat exists before the constructor body runs.
     */
    RepeatYio<EnemyPeaceful> repeatChangeTarget = new RepeatYio<EnemyPeaceful>(this, 600) {
        @Override
        public void performAction() {
            parent.changeTarget();
        }
    };


    public EnemyPeaceful(EnemiesManager enemiesManager) {
        super(enemiesManager);
    }


    @Override
    public void move() {
        super.move();
        repeatChangeTarget.move();
    }


    void changeTarget() {
        setTarget(enemiesManager.gameController.planetsManager.getRandomPlayerPlanet());
    }


    @Override
    protected void tryToFireAtTarget() {
        // do nothing
    }


    @Override
    public boolean isPeaceful() {
        return true;
    }
}
