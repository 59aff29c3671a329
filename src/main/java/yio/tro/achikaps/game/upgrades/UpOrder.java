/*
 * Pairs an Upgrade with the ScienceCenter it was ordered at, as a poolable record that
 * UpgradesManager hands out from its object pool and queues in its orders list; reset() clears
 * both references so a reused instance starts empty.
 */
package yio.tro.achikaps.game.upgrades;

import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.game_objects.planets.ScienceCenter;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class UpOrder implements ReusableYio, EncodeableYio {

    ScienceCenter scienceCenter;
    Upgrade upgrade;
    private final UpgradesManager upgradesManager;


    public UpOrder(UpgradesManager upgradesManager) {
        this.upgradesManager = upgradesManager;

        reset();
    }


    @Override
    public void reset() {
        upgrade = null;
        scienceCenter = null;
    }


    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
    }


    public void setScienceCenter(ScienceCenter scienceCenter) {
        this.scienceCenter = scienceCenter;
    }


    public ScienceCenter getScienceCenter() {
        return scienceCenter;
    }


    public Upgrade getUpgrade() {
        return upgrade;
    }


    @Override
    public String encode() {
        // Writes the upgrade type and the center id separated by one space, e.g. "motivator 12";
        // UpgradesManager.decode splits this pair itself and rebuilds the order through addOrder.
        return upgrade.type + " " + scienceCenter.getId();
    }


    @Override
    public void decode(String str) {

    }
}
