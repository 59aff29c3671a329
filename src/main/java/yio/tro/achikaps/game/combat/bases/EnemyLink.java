/*
 * Visual connection between two enemy planets. set stores the endpoints and, through onSet, caches
 * the length, a visibility radius of half that length, the angle and a degree copy for rendering,
 * then restarts the appear animation. move advances that animation until it reaches 1. set must
 * run before isVisible, which reads both endpoints.
 */
package yio.tro.achikaps.game.combat.bases;

import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class EnemyLink {

    EnemiesManager enemiesManager;
    public AbstractEnemyPlanet one, two;
    public float viewLength, viewAngle, renderAngle;
    private float visibilityRadius;
    public FactorYio appearFactor;
    boolean appeared;


    public EnemyLink(EnemiesManager enemiesManager) {
        this.enemiesManager = enemiesManager;
        one = null;
        two = null;
        appearFactor = new FactorYio();
        viewLength = 0;
        viewAngle = 0;
        visibilityRadius = 0;
        appeared = false;
    }


    public void move() {
        if (!appeared) {
            appearFactor.move();
            if (appearFactor.get() == 1) appeared = true;
        }
    }


    public boolean isVisible() {
        // The link counts as on screen if either end lies within the view frame enlarged by half
        // the link length.
        if (enemiesManager.gameController.isPosInViewFrame(one.viewPosition, visibilityRadius)) return true;
        if (enemiesManager.gameController.isPosInViewFrame(two.viewPosition, visibilityRadius)) return true;
        return false;
    }


    public boolean contains(AbstractEnemyPlanet e) {
        if (e == one) return true;
        if (e == two) return true;
        return false;
    }


    /**
     * Matches by identity in either order, so (a, b) and (b, a) both match.
     */
    public boolean equals(AbstractEnemyPlanet a, AbstractEnemyPlanet b) {
        return contains(a) && contains(b);
    }


    public void set(AbstractEnemyPlanet parent, AbstractEnemyPlanet child) {
        one = parent;
        two = child;
        onSet();
    }


    private void onSet() {
        viewLength = (float) one.distanceTo(two);
        visibilityRadius = viewLength / 2f;
        viewAngle = (float) one.angleTo(two);
        renderAngle = (float) (viewAngle * 57.29577951308232);

        // The animation restarts from 0 on each set, so a relinked pair fades in again.
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);

        appeared = false;
    }
}
