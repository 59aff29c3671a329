/*
 * Calls an upgrades view takes: rebuild contents, react to one upgrade's status, receive the
 * science center.
 */
package yio.tro.achikaps.menu.elements.gameplay.upgrades_list;

import yio.tro.achikaps.game.game_objects.planets.ScienceCenter;
import yio.tro.achikaps.game.upgrades.Upgrade;

public interface IUpgradesElement {

    public void loadValues();
    public void onUpgradeStatusChanged(Upgrade upgrade);
    public void setScienceCenter(ScienceCenter scienceCenter);
}
