package yio.tro.achikaps.game.mosquitoes;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * One mosquito. It flies toward target with a wobble; what happens when it gets there (a bite, or
 * death in a biobait) is decided by the manager.
 */
public class Mosquitoe extends GameObject {

    MosquitoesManager mosquitoesManager;
    public PointYio target;
    float speed;
    double wobblePhase;
    double wobbleSpeed;
    /**
     * These are moves left before the next bite. It counts down once per move and is not scaled by
     * the refresh multiplier.
     */
    int biteCooldown;


    public Mosquitoe(MosquitoesManager mosquitoesManager) {
        this.mosquitoesManager = mosquitoesManager;
        target = new PointYio();
        // With a width of 1000 the radius is 8, and the speed lies between 4 and 6 per move before
        // the multiplier.
        radius = 0.008f * GraphicsYio.width;
        viewRadius = radius;
        // Every mosquito flies a little differently.
        speed = (0.004f + 0.002f * YioGdxGame.random.nextFloat()) * GraphicsYio.width;
        wobblePhase = YioGdxGame.random.nextDouble() * 2 * Math.PI;
        wobbleSpeed = 0.15 + 0.1 * YioGdxGame.random.nextDouble();
        biteCooldown = 0;
    }


    public void setTarget(double x, double y) {
        target.set(x, y);
    }


    @Override
    public void move() {
        if (!alive) return;

        if (biteCooldown > 0) {
            biteCooldown--;
        }

        float multiplier = RefreshRateDetector.getInstance().multiplier;
        float step = speed * multiplier;
        // Within one step it snaps onto the target instead of overshooting. The manager then picks
        // the next target.
        if (position.distanceTo(target) <= step) {
            position.setBy(target);
            mosquitoesManager.onMosquitoeReachedTarget(this);
        } else {
            // The heading swings up to half a radian to each side of the straight line.
            wobblePhase += wobbleSpeed * multiplier;
            double angle = position.angleTo(target) + 0.5 * Math.sin(wobblePhase);
            position.relocateRadial(step, angle);
        }

        // The drawn position closes 30% of the gap each move, so a lag of 10 becomes 7.
        viewPosition.x += 0.3f * (position.x - viewPosition.x);
        viewPosition.y += 0.3f * (position.y - viewPosition.y);
    }


    boolean isReadyToBite() {
        return biteCooldown <= 0;
    }


    void onBite() {
        biteCooldown = MosquitoesManager.BITE_COOLDOWN;
    }


    @Override
    public boolean isVisible() {
        return mosquitoesManager.gameController.isPosInViewFrame(viewPosition, viewRadius);
    }


    /**
     * Only the position is restored. Speed, wobble and cooldown start fresh, and the target is
     * chosen again by the manager.
     */
    public void loadFrom(NodeYio<String, String> node) {
        position.loadFrom(node.getChild("position"));
        setViewPositionByRealPosition();
    }
}
