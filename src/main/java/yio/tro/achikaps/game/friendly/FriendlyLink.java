/*
 * Joins two friendly planets and caches the geometry used to draw the line between them. set()
 * stores both ends, recomputes the length, the angle in radians and degrees, and a visibility
 * radius of half the length, then restarts appearFactor from 0. move() advances that factor only
 * until it reads 1, after which appeared stays true. Ends are compared by reference, so equals
 * matches a pair given in either order.
 */
package yio.tro.achikaps.game.friendly;

import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class FriendlyLink {

    FriendlyBaseManager friendlyBaseManager;
    public AbstractFriendlyPlanet one;
    public AbstractFriendlyPlanet two;
    public FactorYio appearFactor;
    public float viewLength;
    public float viewAngle;
    public float renderAngle;
    private float visibilityRadius;
    boolean appeared;


    public FriendlyLink(FriendlyBaseManager friendlyBaseManager) {
        this.friendlyBaseManager = friendlyBaseManager;
        one = null;
        two = null;
        appearFactor = new FactorYio();
        viewLength = 0;
        viewAngle = 0;
        visibilityRadius = 0f;
        appeared = false;
    }


    public void move() {
        if (!appeared) {
            appearFactor.move();
            if (appearFactor.get() == 1) {
                appeared = true;
            }
        }
    }


    public boolean isVisible() {
        // The link counts as visible when either end's viewPosition falls within half the link
        // length of the view frame.
        if (friendlyBaseManager.gameController.isPosInViewFrame(one.viewPosition, visibilityRadius)) return true;
        if (friendlyBaseManager.gameController.isPosInViewFrame(two.viewPosition, visibilityRadius)) return true;

        return false;
    }


    public boolean contains(AbstractFriendlyPlanet friendlyPlanet) {
        if (friendlyPlanet == one) return true;
        if (friendlyPlanet == two) return true;
        return false;
    }


    public boolean equals(AbstractFriendlyPlanet a, AbstractFriendlyPlanet b) {
        return contains(a) && contains(b);
    }


    /**
     * Both ends must be non-null, because onSet measures one against two.
     */
    public void set(AbstractFriendlyPlanet one, AbstractFriendlyPlanet two) {
        this.one = one;
        this.two = two;

        onSet();
    }


    private void onSet() {
        viewLength = (float) one.distanceTo(two);
        visibilityRadius = viewLength / 2;
        viewAngle = (float) one.angleTo(two);
        renderAngle = (float) Math.toDegrees(viewAngle);

        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);
        appeared = false;
    }
}
