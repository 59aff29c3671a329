/*
 * Holds the per-type tables behind the upgrade system: price lists, research speeds, prerequisite
 * rules, UI background colours and what each upgrade changes in the game once activated. Every
 * method switches on UpType, and each current UpType has its own case, so the default branches are
 * not reached by today's enum. UpgradesManager owns one instance and routes through it:
 * updatePrices copies prices into each Upgrade, launchResearch reads the speed, and activation
 * calls applyActivationEffect. Effects reach the game through the manager's gameController,
 * through static GameRules flags, or through boolean flags on the manager itself.
 */
package yio.tro.achikaps.game.upgrades;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.menu.elements.gameplay.upgrades_list.UpgViewBackground;
import yio.tro.achikaps.menu.scenes.Scenes;

public class UpSpecifications {

    private final UpgradesManager upgradesManager;


    public UpSpecifications(UpgradesManager upgradesManager) {
        this.upgradesManager = upgradesManager;
    }


    /**
     * Builds a new array on each call, which Upgrade.setPrice copies into its own list, so callers
     * never share one array; most types return three entries but turret_damage_1 and
     * minting_factory return two, so callers must go by the array's length rather than assume a
     * fixed size.
     */
    int[] getUpgradePrice(Upgrade upgrade) {
        switch (upgrade.type) {
            default:
                return null;
            case unit_hp_1:
                return new int[]{15, 13, 13};
            case unit_hp_2:
                return new int[]{15, 13, 13};
            case buildings_hp_1:
                return new int[]{1, 5, 13};
            case buildings_hp_2:
                return new int[]{13, 13, 9};
            case laser_damage_1:
                return new int[]{9, 9, 9};
            case laser_damage_2:
                return new int[]{13, 9, 15};
            case turret_damage_1:
                return new int[]{5, 5};
            case turret_damage_2:
                return new int[]{13, 13, 5};
            case explore_the_territory:
                return new int[]{12, 7, 7};
            case strong_enemies:
                return new int[]{9, 9, 8};
            case garbage_factory:
                return new int[]{0, 0, 5};
            case motivator:
                return new int[]{5, 5, 5};
            case pearl_factory_production:
                return new int[]{13, 0, 0};
            case metal_production:
                return new int[]{13, 1, 1};
            case farm_production:
                return new int[]{13, 3, 3};
            case meat_grinder_production:
                return new int[]{13, 4, 4};
            case laboratory_production:
                return new int[]{13, 5, 5};
            case pacifier:
                return new int[]{0, 3, 4};
            case transmitter:
                return new int[]{13, 13, 13};
            case drone_speed:
                return new int[]{12, 7, 7};
            case conciliation:
                return new int[]{16, 16, 16};
            case cottage_speed:
                return new int[]{17, 17, 5};
            case minting_factory:
                return new int[]{5, 5};
            case deproblemator:
                return new int[]{18, 18, 18};
        }
    }


    /**
     * Runs once per activation, both when research finishes and when a saved activated upgrade is
     * decoded, so game state is rebuilt from the save instead of being stored. Tiered pairs call
     * the same method per tier: researching unit_hp_1 and then unit_hp_2 calls increaseMaxUnitHp
     * twice, and the size of each step is set by that manager.
     */
    void applyActivationEffect(Upgrade upgrade) {
        switch (upgrade.type) {
            default:
                break;
            case unit_hp_1:
                getGameController().unitsManager.increaseMaxUnitHp();
                break;
            case unit_hp_2:
                getGameController().unitsManager.increaseMaxUnitHp();
                break;
            case buildings_hp_1:
                getGameController().planetsManager.increaseDefMaxHp();
                break;
            case buildings_hp_2:
                getGameController().planetsManager.increaseDefMaxHp();
                break;
            case laser_damage_1:
                getGameController().planetsManager.increaseLaserDamage();
                break;
            case laser_damage_2:
                getGameController().planetsManager.increaseLaserDamage();
                break;
            case turret_damage_1:
                getGameController().planetsManager.increaseTurretDamage();
                break;
            case turret_damage_2:
                getGameController().planetsManager.increaseTurretDamage();
                break;
            case explore_the_territory:
                getGameController().friendlyBaseManager.checkToSpawnIfAbsent();
                break;
            case strong_enemies:
                getGameController().enemiesManager.setEnhancedEnemies(true);
                break;
            case garbage_factory:
                // Flipping a building permission alone would leave the construction dialog showing
                // the old list; calling onBuildingsPermissionsChanged right after the flag
                // refreshes it, and the same pair recurs for each building unlock below.
                GameRules.garbageFactoryEnabled = true;
                Scenes.constructionDialog.onBuildingsPermissionsChanged();
                break;
            case motivator:
                GameRules.motivatorEnabled = true;
                Scenes.constructionDialog.onBuildingsPermissionsChanged();
                break;
            case pearl_factory_production:
                // Production upgrades only set a flag on the manager; code that reads uPearls and
                // its siblings decides what the boost means, so these cases change nothing else by
                // themselves.
                upgradesManager.uPearls = true;
                break;
            case metal_production:
                upgradesManager.uMetal = true;
                break;
            case farm_production:
                upgradesManager.uMeat = true;
                break;
            case meat_grinder_production:
                upgradesManager.uFood = true;
                break;
            case laboratory_production:
                upgradesManager.uChewingGum = true;
                break;
            case pacifier:
                GameRules.pacifierEnabled = true;
                Scenes.constructionDialog.onBuildingsPermissionsChanged();
                break;
            case transmitter:
                GameRules.transmitterEnabled = true;
                Scenes.constructionDialog.onBuildingsPermissionsChanged();
                break;
            case drone_speed:
                getGameController().cargoDronesManager.onDroneSpeedUpgradeResearched();
                break;
            case conciliation:
                getGameController().enemiesManager.enemyBaseManager.setReadyToMakePeace(true);
                break;
            case cottage_speed:
                upgradesManager.uCottageSpeed = true;
                break;
            case minting_factory:
                GameRules.mintingFactoryEnabled = true;
                Scenes.constructionDialog.onBuildingsPermissionsChanged();
                break;
            case deproblemator:
                // This rule is stored inverted: the upgrade clears a "disabled" flag where the
                // other building unlocks set an "enabled" one.
                GameRules.deproblematorDisabled = false;
                Scenes.constructionDialog.onBuildingsPermissionsChanged();
                break;
        }
    }


    /**
     * Lets the effect cases reach the other managers through the one GameController held by
     * UpgradesManager.
     */
    private GameController getGameController() {
        return upgradesManager.gameController;
    }


    /**
     * Returns a relative speed that UpgradesManager.launchResearch passes to
     * Upgrade.launchResearch, which multiplies it by 0.01 to get the appear speed of
     * researchFactor. For example, unit_hp_1 yields 3 * 0.01 = 0.03 while cottage_speed yields
     * 0.10 * 0.01 = 0.001, thirty times smaller. First tiers generally get higher values than
     * their second tiers.
     */
    double getUpgradeResearchSpeed(UpType type) {
        switch (type) {
            default:
                return 1;
            case unit_hp_1:
                return 3;
            case unit_hp_2:
                return 1;
            case buildings_hp_1:
                return 3;
            case buildings_hp_2:
                return 1;
            case laser_damage_1:
                return 2;
            case laser_damage_2:
                return 0.9;
            case turret_damage_1:
                return 2;
            case turret_damage_2:
                return 0.9;
            case explore_the_territory:
                return 0.50;
            case strong_enemies:
                return 0.80;
            case garbage_factory:
                return 0.75;
            case motivator:
                return 0.85;
            case pearl_factory_production:
                return 1.2;
            case metal_production:
                return 1.2;
            case farm_production:
                return 1.2;
            case meat_grinder_production:
                return 1.1;
            case laboratory_production:
                return 1.0;
            case pacifier:
                return 3.0;
            case transmitter:
                return 0.50;
            case drone_speed:
                return 0.25;
            case conciliation:
                return 0.50;
            case cottage_speed:
                return 0.10;
            case minting_factory:
                return 1.00;
            case deproblemator:
                return 0.25;
        }
    }


    /**
     * Asks the manager, whose Upgrade objects hold the researched flags, so availability here
     * always follows live research state.
     */
    boolean isResearched(UpType type) {
        return upgradesManager.isResearched(type);
    }


    /**
     * Only the four second-tier upgrades have a prerequisite, namely the matching first tier being
     * researched; every other type is available from the start. For example, laser_damage_2 stays
     * unavailable until laser_damage_1.researched becomes true.
     */
    public boolean isAvailable(UpType type) {
        switch (type) {
            default:
                return true;
            case unit_hp_2:
                return isResearched(UpType.unit_hp_1);
            case buildings_hp_2:
                return isResearched(UpType.buildings_hp_1);
            case laser_damage_2:
                return isResearched(UpType.laser_damage_1);
            case turret_damage_2:
                return isResearched(UpType.turret_damage_1);
        }
    }


    /**
     * Chooses the card colour for the upgrades list; each tiered pair shares a colour, with hp
     * tiers green or blue and both damage lines red, and unlisted types fall back to yellow.
     */
    public UpgViewBackground getBackground(UpType type) {
        switch (type) {
            default:
                return UpgViewBackground.yellow;
            case unit_hp_1:
                return UpgViewBackground.green;
            case unit_hp_2:
                return UpgViewBackground.green;
            case buildings_hp_1:
                return UpgViewBackground.blue;
            case buildings_hp_2:
                return UpgViewBackground.blue;
            case laser_damage_1:
                return UpgViewBackground.red;
            case laser_damage_2:
                return UpgViewBackground.red;
            case turret_damage_1:
                return UpgViewBackground.red;
            case turret_damage_2:
                return UpgViewBackground.red;
            case explore_the_territory:
                return UpgViewBackground.cyan;
            case strong_enemies:
                return UpgViewBackground.yellow;
            case garbage_factory:
                return UpgViewBackground.green;
            case motivator:
                return UpgViewBackground.pink;
            case pearl_factory_production:
                return UpgViewBackground.green;
            case metal_production:
                return UpgViewBackground.cyan;
            case farm_production:
                return UpgViewBackground.red;
            case meat_grinder_production:
                return UpgViewBackground.yellow;
            case laboratory_production:
                return UpgViewBackground.pink;
            case pacifier:
                return UpgViewBackground.yellow;
            case transmitter:
                return UpgViewBackground.cyan;
            case drone_speed:
                return UpgViewBackground.pink;
            case conciliation:
                return UpgViewBackground.green;
            case cottage_speed:
                return UpgViewBackground.yellow;
            case minting_factory:
                return UpgViewBackground.cyan;
            case deproblemator:
                return UpgViewBackground.yellow;
        }
    }

}
