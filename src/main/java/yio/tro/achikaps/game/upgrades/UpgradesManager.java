/*
 * Owns one Upgrade per UpType and drives research, ordering and saving for them. Placing an order
 * takes a pooled UpOrder and queues it; checkToProcessOrders, run immediately and then by
 * repeatProcessOrders, asks each queued order's science center to request the upgrade's price.
 * When a center reports its payment burned, the order leaves the queue and research starts on that
 * upgrade. Each tick advances every Upgrade, and encode and decode store upgrades and pending
 * orders in one string under the save node's "code" child.
 */
package yio.tro.achikaps.game.upgrades;

import java.util.ArrayList;

import yio.tro.achikaps.game.AcceleratableYio;
import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.ScienceCenter;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class UpgradesManager implements AcceleratableYio, SavableYio, RestorableYio, EncodeableYio {

    public ArrayList<Upgrade> upgrades;
    GameController gameController;
    ObjectPoolYio<UpOrder> poolOrders;
    public ArrayList<UpOrder> orders;
    RepeatYio<UpgradesManager> repeatProcessOrders;
    public UpSpecifications upSpecifications;
    /**
     * Production flags are set only by UpSpecifications.applyActivationEffect; defaultValues does
     * not reset them.
     */
    public boolean uPearls, uMeat, uMetal, uFood, uChewingGum, uCottageSpeed;


    public UpgradesManager(GameController gameController) {
        this.gameController = gameController;

        orders = new ArrayList<>();
        upSpecifications = new UpSpecifications(this);
        uPearls = false;
        uMeat = false;
        uMetal = false;
        uFood = false;
        uChewingGum = false;
        uCottageSpeed = false;

        initUpgrades();
        initPools();
        initRepeatProcessOrders();
    }


    private void initRepeatProcessOrders() {
        // Re-checks the order queue with a period of 300, so orders whose centers were waiting get
        // re-applied later without any extra calls.
        repeatProcessOrders = new RepeatYio<UpgradesManager>(this, 300) {
            @Override
            public void performAction() {
                parent.checkToProcessOrders();
            }
        };
    }


    private void initPools() {
        poolOrders = new ObjectPoolYio<UpOrder>() {
            @Override
            public UpOrder makeNewObject() {
                return new UpOrder(UpgradesManager.this);
            }
        };
    }


    private void initUpgrades() {
        upgrades = new ArrayList<>();

        // Built in enum declaration order, which fixes the order of encode output and of every
        // linear search here.
        for (UpType upType : UpType.values()) {
            Upgrade upgrade = new Upgrade(this, upType);
            upgrades.add(upgrade);
        }

        updatePrices();
    }


    private void onUpgradesReturnedToDefaultValues() {
        Scenes.upgradesUI.onUpgradesReturnedToDefaultValues();
    }


    public boolean isAvailable(UpType type) {
        return upSpecifications.isAvailable(type);
    }


    public void updatePrices() {
        for (Upgrade upgrade : upgrades) {
            upgrade.setPrice(upSpecifications.getUpgradePrice(upgrade));
        }
    }


    /**
     * Marks the upgrade ordered before queuing, then processes the queue at once so a center that
     * is not waiting for payment receives its requests immediately.
     */
    public void addOrder(Upgrade upgrade, ScienceCenter scienceCenter) {
        UpOrder order = poolOrders.getNext();
        order.setUpgrade(upgrade);
        order.setScienceCenter(scienceCenter);
        upgrade.setOrdered(true);

        orders.add(order);

        checkToProcessOrders();
    }


    /**
     * Hands the order back to the pool and drops it from the queue.
     */
    public void removeOrder(UpOrder order) {
        poolOrders.addWithCheck(order);
        orders.remove(order);
    }


    /**
     * Uses an indexed loop over the live list; orders whose center still waits for payment are
     * skipped, and every other order has setRequestsByUpgrade called on its center.
     */
    private void checkToProcessOrders() {
        UpOrder order;

        for (int i = 0; i < orders.size(); i++) {
            order = orders.get(i);
            if (order.scienceCenter.isWaitingForPayment()) continue;

            applyOrder(order);
        }
    }


    private void applyOrder(UpOrder order) {
        order.scienceCenter.setRequestsByUpgrade(order.upgrade);
    }


    /**
     * Clears the queue without returning orders to the pool, then lets the upgrades UI refresh.
     */
    public void defaultValues() {
        for (Upgrade upgrade : upgrades) {
            upgrade.defaultValues();
        }

        orders.clear();

        onUpgradesReturnedToDefaultValues();
    }


    public boolean contains(Upgrade upgrade) {
        for (Upgrade upgrade1 : upgrades) {
            if (upgrade1 == upgrade) return true;
        }

        return false;
    }


    boolean isResearched(UpType upType) {
        return getUpgrade(upType).researched;
    }


    @Override
    public void moveActually() {
        repeatProcessOrders.move();

        for (Upgrade upgrade : upgrades) {
            upgrade.moveActually();
        }
    }


    @Override
    public void moveVisually() {
        for (Upgrade upgrade : upgrades) {
            upgrade.moveVisually();
        }
    }


    /**
     * Returns the first upgrade in enum order that is neither activated nor ordered nor
     * researching, or null when none is left.
     */
    public Upgrade getFirstNotActivatedUpgrade() {
        for (Upgrade upgrade : upgrades) {
            if (upgrade.activated) continue;
            if (upgrade.isInResearchState()) continue;

            return upgrade;
        }

        return null;
    }


    /**
     * Takes the first queued order for this center, removes it and starts its research, then
     * re-processes the queue so other waiting orders can proceed.
     */
    public void onScienceCenterBurnedPayment(ScienceCenter scienceCenter) {
        UpOrder order = getOrder(scienceCenter);
        removeOrder(order);
        launchResearch(scienceCenter, order.upgrade);
        checkToProcessOrders();
    }


    /**
     * The ordered flag is cleared even when no matching order exists; the queue, UI and center are
     * updated only when an order is found.
     */
    public void doCancelOrder(Upgrade upgrade, ScienceCenter scienceCenter) {
        upgrade.setOrdered(false);

        UpOrder order = getOrder(upgrade, scienceCenter);
        if (order == null) return;

        removeOrder(order);
        checkToProcessOrders();
        Scenes.upgradesUI.onUpgradeStatusChanged(upgrade);
        scienceCenter.onUpgradeCanceled();
    }


    /**
     * Walks from the end and detaches every upgrade that this center was researching, dropping its
     * progress and ordered flag.
     */
    public void onScienceCenterDied(ScienceCenter scienceCenter) {
        Upgrade upgrade;

        for (int i = upgrades.size() - 1; i >= 0; i--) {
            upgrade = upgrades.get(i);
            if (upgrade.scienceCenter != scienceCenter) continue;

            upgrade.stopResearch();
            upgrade.setOrdered(false);
        }
    }


    void applyActivationEffect(Upgrade upgrade) {
        upSpecifications.applyActivationEffect(upgrade);
    }


    public void onResearchFinished(Upgrade upgrade) {
        Scenes.upgradesUI.onUpgradeStatusChanged(upgrade);
    }


    /**
     * Matches by reference and returns the earliest order queued for that center.
     */
    public UpOrder getOrder(ScienceCenter scienceCenter) {
        for (UpOrder order : orders) {
            if (order.scienceCenter != scienceCenter) continue;

            return order;
        }

        return null;
    }


    public UpOrder getOrder(Upgrade upgrade, ScienceCenter scienceCenter) {
        for (UpOrder order : orders) {
            if (order.scienceCenter != scienceCenter) continue;
            if (order.upgrade != upgrade) continue;

            return order;
        }

        return null;
    }


    public void launchResearch(ScienceCenter scienceCenter, Upgrade upgrade) {
        // Reads the per-type speed from UpSpecifications so each upgrade type researches at its
        // own rate.
        upgrade.launchResearch(scienceCenter, upSpecifications.getUpgradeResearchSpeed(upgrade.type));
    }


    private double getUpgradeResearchSpeed(UpType type) {
        return upSpecifications.getUpgradeResearchSpeed(type);
    }


    public Upgrade getUpgrade(UpType upType) {
        for (Upgrade upgrade : upgrades) {
            if (upgrade.type != upType) continue;

            return upgrade;
        }

        return null;
    }


    public boolean isResearchingSomething() {
        for (Upgrade upgrade : upgrades) {
            if (!upgrade.isInResearchState()) continue;

            return true;
        }

        return false;
    }


    /**
     * Layout is upgrades then ">" then orders, each entry followed by a comma, e.g. "a,b,>" when
     * no order is pending.
     */
    @Override
    public String encode() {
        StringBuilder b = new StringBuilder();

        for (Upgrade upgrade : upgrades) {
            b.append(upgrade.encode());
            b.append(",");
        }

        b.append(">");

        for (UpOrder order : orders) {
            b.append(order.encode());
            b.append(",");
        }

        return b.toString();
    }


    @Override
    public void decode(String str) {
        if (str == null) return;

        // split drops trailing empty strings, so "a,b,>" yields one part and "a,b," yields two
        // entries, with no empty entry to parse.
        String[] part = str.split(">");

        String[] split = part[0].split(",");
        for (String s : split) {
            // The first space-separated field is the type name, which selects the Upgrade that
            // then decodes the whole entry.
            getUpgrade(UpType.valueOf(s.split(" ")[0])).decode(s);
        }

        if (part.length > 1) {
            split = part[1].split(",");
            for (String s : split) {
                String[] s2 = s.split(" ");
                UpType upType = UpType.valueOf(s2[0]);
                int scienceCenterId = Integer.valueOf(s2[1]);
                Planet planetById = gameController.planetsManager.getPlanetById(scienceCenterId);
                if (planetById == null) continue;
                // 37 is the science center planet type
                if (planetById.isNot(37)) continue;
                // Orders are rebuilt through addOrder, so each re-marks its upgrade as ordered and
                // triggers immediate processing; ids without a matching planet are dropped.
                addOrder(getUpgrade(upType), (ScienceCenter) planetById);
            }
        }

    }


    public void onEndCreation() {

    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        // The whole state goes into the single "code" child, which loadFrom reads back through
        // decode.
        node.addChild("code", encode());
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        decode(node.getChild("code").getValue());
    }


    @Override
    public void updateReferences() {
        
    }
}
