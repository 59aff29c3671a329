/*
 * Ties a planet's active state to power and pause. When electricity rules are on and the planet
 * declares itself dependent, move() drives a repeater that rechecks whether any nearby power
 * station is active, and setPaused() follows the same rule. Otherwise the base pause handling
 * applies and power is ignored. updateActiveState() activates only when the planet is neither
 * paused nor unpowered, and deactivates when either holds.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;

public abstract class ElectricPlanet extends Planet{

    public ElectricPlanet(GameController gameController) {
        super(gameController);
    }

    /**
     * Filled through the electricity map; null means not yet fetched, and updatePoweredState()
     * fetches it lazily.
     */
    public ArrayList<PosMapObjectYio> nearbyPowerStations = null;
    /**
     * Starts true, so a planet counts as powered until the first check.
     */
    boolean powered = true;
    RepeatYio<ElectricPlanet> repeatUpdatePowered = new RepeatYio<ElectricPlanet>(this, 90) {
        @Override
        public void performAction() {
            parent.updatePoweredState();
        }
    };
    private boolean lastPoweredState;


    @Override
    public void move() {
        super.move();

        if (isDependentAndElectricityEnabled()) {
            repeatUpdatePowered.move();
        }
    }


    public void updatePoweredState() {
        if (nearbyPowerStations == null) updateNearbyPowerStations();

        lastPoweredState = powered;
        powered = false;

        for (PosMapObjectYio rawObject : nearbyPowerStations) {
            PowerStation powerStation = (PowerStation) rawObject;
            if (powerStation.isActive()) {
                powered = true;
                break;
            }
        }

        // setActive is reached only when the powered state flips, not on every periodic check.
        if (lastPoweredState == powered) return;

        updateActiveState();
    }


    public void updateNearbyPowerStations() {
        gameController.planetsManager.electricityMap.updateNearbyPowerStations(this);
    }


    @Override
    public void setPaused(boolean paused) {
        if (!isDependentAndElectricityEnabled()) {
            super.setPaused(paused);
            return;
        }

        // Sets the field directly instead of calling super, so the pause is combined with power in
        // updateActiveState().
        this.paused = paused;

        updateActiveState();
    }


    private void updateActiveState() {
        if (active) {
            tryToDeactivate();
        } else {
            tryToActivate();
        }
    }


    private void tryToActivate() {
        if (paused) return;
        if (!powered) return;
        setActive(true);
    }


    private void tryToDeactivate() {
        if (paused) {
            setActive(false);
            return;
        }

        if (!powered) {
            setActive(false);
        }
    }


    @Override
    public void onSetPosition() {
        super.onSetPosition();

        if (isDependentAndElectricityEnabled()) {
            updateNearbyPowerStations();
            updatePoweredState();
        }
    }


    private boolean isDependentAndElectricityEnabled() {
        return GameRules.electricityEnabled && isElectricityDependent();
    }


    public boolean isPowered() {
        return powered;
    }


    public void setPowered(boolean powered) {
        this.powered = powered;
    }


    /**
     * Defaults to false; subclasses return true to come under power rules.
     */
    public boolean isElectricityDependent() {
        return false;
    }


    @Override
    public void onBuilt() {
    }
}
