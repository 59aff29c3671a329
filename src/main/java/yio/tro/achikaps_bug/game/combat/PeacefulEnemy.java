/*
 * An enemy that never fires and every 600 ticks heads to a random planet from the planets model.
 * It is reported as peaceful, and that flag is saved.
 */
package yio.tro.achikaps_bug.game.combat;

import yio.tro.achikaps_bug.stuff.RepeatYio;

public class PeacefulEnemy extends Enemy{

    /**
     * Field initializers run after the Enemy constructor, so this repeat exists only once the base
     * setup is done.
     */
    RepeatYio<PeacefulEnemy> repeatChangeTarget = new RepeatYio<PeacefulEnemy>(this, 600) {
        @Override
        public void performAction() {
            parent.changeTarget();
        }
    };


    public PeacefulEnemy(EnemiesModel enemiesModel) {
        super(enemiesModel);
    }


    @Override
    public void move() {
        super.move();
        repeatChangeTarget.move();
    }


    void changeTarget() {
        setTarget(enemiesModel.gameController.planetsModel.getRandomPlanet());
    }


    @Override
    public boolean isPeaceful() {
        return true;
    }


    @Override
    protected void tryToFireAtTarget() {
        // do nothing
    }
}
