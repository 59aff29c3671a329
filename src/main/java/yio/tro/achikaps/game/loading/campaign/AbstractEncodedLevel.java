/*
 * Builds a campaign level entirely from an encoded string: addPlanets passes getPlanetsString to
 * restoreBase, setupMapSize copies getMapSize, and the mineral, script and begin hooks do nothing.
 */
package yio.tro.achikaps.game.loading.campaign;

public abstract class AbstractEncodedLevel extends Level {

    protected abstract String getPlanetsString();


    @Override
    public void addMinerals() {

    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public void setupMapSize() {
        mapSize = getMapSize();
    }


    protected abstract int getMapSize();


    @Override
    public void addPlanets() {
        restoreBase(getPlanetsString());
    }
}
