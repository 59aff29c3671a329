/*
 * Builds and refreshes the scrollable upgrades list for a science center. Each time the list
 * appears, loadValues rebuilds the rows from the game's upgrades manager. The rows are, in order:
 * a title, available upgrades not yet researched, a researched header when both groups exist,
 * researched upgrades with their ready icon, and a trailing empty item. Upgrade rows come from a
 * pool and go back to it when the list is cleared. The stored science center is what a clicked row
 * passes to the detail scene.
 */
package yio.tro.achikaps.menu.elements.gameplay.upgrades_list;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.planets.ScienceCenter;
import yio.tro.achikaps.game.upgrades.Upgrade;
import yio.tro.achikaps.game.upgrades.UpgradesManager;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.EmptyListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class UpgradesUiElement extends CustomizableListYio implements IUpgradesElement {

    ObjectPoolYio<UpgradeListItem> poolUpListItems;
    public ScienceCenter scienceCenter;


    public UpgradesUiElement(MenuControllerYio menuControllerYio) {
        super(menuControllerYio);
        scienceCenter = null;
        initPools();
    }


    private void initPools() {
        poolUpListItems = new ObjectPoolYio<UpgradeListItem>() {
            @Override
            public UpgradeListItem makeNewObject() {
                return new UpgradeListItem();
            }
        };
    }


    @Override
    public CustomizableListYio clearItems() {
        // Only upgrade rows go back to the pool; titles and the empty item are dropped, since
        // loadValues creates them anew.
        while (items.size() > 0) {
            AbstractCustomListItem item = items.get(0);
            if (item instanceof UpgradeListItem) {
                poolUpListItems.add((UpgradeListItem) item);
            }
            items.remove(0);
        }

        return this;
    }


    @Override
    public void loadValues() {
        clearItems();
        addTitle();
        addNotResearchedItems();
        addSeparator();
        addResearchedItems();
        addEmptyItem();
    }


    private void addEmptyItem() {
        addItem(new EmptyListItem());
    }


    private void addSeparator() {
        if (!isSeparatorNeeded()) return;
        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(LanguagesManager.getInstance().getString("researched"));
        addItem(titleListItem);
    }


    private void addResearchedItems() {
        for (Upgrade upgrade : getUpgradesList()) {
            if (!upgrade.isResearched()) continue;

            UpgradeListItem upgradeListItem = addUpgradeListItem(upgrade);
            upgradeListItem.launchReadyIcon();
        }
    }


    private void addNotResearchedItems() {
        for (Upgrade upgrade : getUpgradesList()) {
            if (upgrade.isResearched()) continue;
            // Unavailable upgrades are left out of the list entirely.
            if (!getUpgradesManager().isAvailable(upgrade.type)) continue;

            addUpgradeListItem(upgrade);

            // we set progress value inside of upgrade list item itself
        }
    }


    private boolean isSeparatorNeeded() {
        // Both checks scan every upgrade, available or not. Example: if every upgrade is
        // researched, the second check fails and no header is added.
        if (!isThereAtLeastOneUpgradeWithThisResearchState(true)) return false;
        if (!isThereAtLeastOneUpgradeWithThisResearchState(false)) return false;

        return true;
    }


    private boolean isThereAtLeastOneUpgradeWithThisResearchState(boolean state) {
        for (Upgrade upgrade : getUpgradesList()) {
            if (upgrade.isResearched() != state) continue;
            return true;
        }

        return false;
    }


    private ArrayList<Upgrade> getUpgradesList() {
        return getUpgradesManager().upgrades;
    }


    private void addTitle() {
        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(LanguagesManager.getInstance().getString("upgrades"));
        addItem(titleListItem);
    }


    private UpgradeListItem addUpgradeListItem(Upgrade upgrade) {
        // Added to the list before setUpgrade, which finds its background through the list the
        // item belongs to.
        UpgradeListItem upgradeListItem = poolUpListItems.getNext();
        addItem(upgradeListItem);
        upgradeListItem.setUpgrade(upgrade);
        return upgradeListItem;
    }


    @Override
    protected void onAppear() {
        // Rows are rebuilt on every appearance so they match the current research state.
        super.onAppear();
        loadValues();
    }


    UpgradesManager getUpgradesManager() {
        return menuControllerYio.yioGdxGame.gameController.upgradesManager;
    }


    /**
     * Matches by identity of the Upgrade object and returns null when no row shows it.
     */
    private UpgradeListItem getItem(Upgrade upgrade) {
        for (AbstractCustomListItem item : items) {
            if (!(item instanceof UpgradeListItem)) continue;

            UpgradeListItem upgradeListItem = (UpgradeListItem) item;
            if (upgradeListItem.upgrade != upgrade) continue;

            return upgradeListItem;
        }

        return null;
    }


    @Override
    public void onUpgradeStatusChanged(Upgrade upgrade) {
        // Only a change to researched starts the row's ready icon; the progress bar updates itself
        // through the row's per-frame sync.
        if (upgrade.isResearched()) {
            getItem(upgrade).launchReadyIcon();
        }
    }


    @Override
    public void setScienceCenter(ScienceCenter scienceCenter) {
        this.scienceCenter = scienceCenter;
    }
}
