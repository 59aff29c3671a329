package yio.tro.achikaps.game.friendly;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

/**
 * A decorative inhabitant of the friendly base. It walks once along a friendly link, from one end
 * to the other, and dies at the far end; the manager then gives it back to the pool.
 */
public class FriendlyUnit implements ReusableYio {

    FriendlyBaseManager friendlyBaseManager;
    public PointYio position;
    public float radius;
    public FriendlyLink currentLink;
    boolean alive;
    boolean forward;
    /**
     * Distance walked from the start end, as a share of the link length.
     */
    double linkPosition;
    float speed;


    public FriendlyUnit(FriendlyBaseManager friendlyBaseManager) {
        this.friendlyBaseManager = friendlyBaseManager;
        position = new PointYio();
        // Sizes are shares of the screen width, so units look the same on every screen.
        radius = 0.006f * GraphicsYio.width;
        // A bit slower than the player's units, which step 0.004 of the screen width.
        speed = 0.003f * GraphicsYio.width;
        // A new unit starts dead and without a link until beginMovement() is called.
        reset();
    }


    @Override
    public void reset() {
        currentLink = null;
        alive = false;
        forward = true;
        linkPosition = 0;
        position.set(0, 0);
    }


    /**
     * Forward walks from the link's first planet to its second, otherwise the other way.
     */
    public void beginMovement(FriendlyLink link, boolean forward) {
        currentLink = link;
        this.forward = forward;
        linkPosition = 0;
        alive = true;
        // Placed at once, so it is never drawn at the origin on its first frame.
        updatePosition();
    }


    public void moveVisually() {
        if (!alive) return;
        // A unit on a link that was removed has nowhere to go.
        if (currentLink == null || !friendlyBaseManager.links.contains(currentLink)) {
            alive = false;
            return;
        }

        int gameSpeed = friendlyBaseManager.gameController.speedManager.getSpeed();
        float length = currentLink.viewLength;
        if (length > 0) {
            // The step in level units is scaled by game speed and refresh rate, then divided by
            // the link length to become a share. For example, a 400 px screen gives a step of 1.2.
            // On a 120-unit link at speed 1 and 60 Hz that is 0.01 per frame, so the walk takes
            // 100 frames.
            linkPosition += gameSpeed * speed * RefreshRateDetector.getInstance().multiplier / length;
        } else {
            // A link of zero length is finished at once rather than divided by zero.
            linkPosition = 1;
        }

        if (linkPosition >= 1) {
            // Clamped, so the unit ends exactly on the far planet.
            linkPosition = 1;
            alive = false;
        }
        updatePosition();
    }


    private void updatePosition() {
        // View positions are read every frame, so the unit follows planets that move.
        PointYio start = currentLink.one.viewPosition;
        PointYio end = currentLink.two.viewPosition;
        if (!forward) {
            start = currentLink.two.viewPosition;
            end = currentLink.one.viewPosition;
        }
        // Straight-line interpolation: 0 is on the start planet, 1 on the end one.
        position.x = (float) (start.x + linkPosition * (end.x - start.x));
        position.y = (float) (start.y + linkPosition * (end.y - start.y));
    }


    public boolean isAlive() {
        return alive;
    }


    public boolean isVisible() {
        return friendlyBaseManager.gameController.isPosInViewFrame(position, radius);
    }
}
