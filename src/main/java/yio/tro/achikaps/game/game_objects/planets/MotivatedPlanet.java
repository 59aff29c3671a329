/*
 * An abstract base for electric planets that motivators can boost. When canBeMotivated returns
 * true, a repeat rechecks the motivator list from the planet's position-map sector. The planet
 * counts as motivated when any living motivator there has a work mode equal to
 * getMotivationalWorkMode, and onMotivatedStateChanged fires only when that result flips. Both
 * defaults opt out, so a subclass must override canBeMotivated and the work mode to take part.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;

public abstract class MotivatedPlanet extends ElectricPlanet{

    public ArrayList<PosMapObjectYio> nearbyMotivators;
    protected boolean motivated;
    RepeatYio<MotivatedPlanet> repeatUpdateMotivated = new RepeatYio<MotivatedPlanet>(this, 90) {
        @Override
        public void performAction() {
            parent.updateMotivatedState();
        }
    };


    public MotivatedPlanet(GameController gameController) {
        super(gameController);
        // Stays null until the position is set or the first update fetches it.
        nearbyMotivators = null;
        motivated = false;
    }


    @Override
    public void move() {
        super.move();

        if (canBeMotivated()) {
            repeatUpdateMotivated.move();
        }
    }


    public void updateMotivatedState() {
        if (nearbyMotivators == null) {
            // Fetches the list lazily, so an update that runs before onSetPosition still has a
            // list.
            updateNearbyMotivators();
        }

        boolean before = motivated;
        motivated = false;
        for (PosMapObjectYio object : nearbyMotivators) {
            // The cast relies on the motivation map inserting only Motivator objects into its
            // sectors.
            Motivator motivator = (Motivator) object;
            if (!motivator.isAlive()) continue;
            if (motivator.workMode == getMotivationalWorkMode()) {
                motivated = true;
                break;
            }
        }
        // The hook is skipped when nothing changed, so subclasses see only real transitions.
        if (before == motivated) return;

        onMotivatedStateChanged();
    }


    protected void onMotivatedStateChanged() {

    }


    @Override
    public void onSetPosition() {
        super.onSetPosition();
        if (canBeMotivated()) {
            updateNearbyMotivators();
            // Refreshing right after a move keeps the motivated state in step with the new sector,
            // rather than waiting for the next repeat.
            updateMotivatedState();
        }
    }


    void updateNearbyMotivators() {
        gameController.planetsManager.motivationMap.updateNearbyMotivators(this);
    }


    protected int getMotivationalWorkMode() {
        return -1;
    }


    public boolean isMotivated() {
        return motivated;
    }


    public void setMotivated(boolean motivated) {
        this.motivated = motivated;
    }


    public boolean canBeMotivated() {
        return false;
    }

}
