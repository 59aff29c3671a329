/*
 * Owns the blessings and unlocks each one once its requirement is met. defaultValues builds the
 * three items and must run before loading, encoding or activation checks, since items is null
 * until then. moveActually drives a RepeatYio that periodically calls checkToActivate, which works
 * only when a transmitter was detected and the mode is not the editor. Activation flags are saved
 * as one string under the "code" child node and restored from it; the effects themselves are
 * static GameRules flags that nothing here clears.
 */
package yio.tro.achikaps.game.blessings;

import java.util.ArrayList;

import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.IGameplayManager;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class BlessingsManager implements IGameplayManager, SavableYio, RestorableYio, EncodeableYio {

    public static final int FREEDOM_REQUIREMENT = 2000;
    /**
     * Equals 144.
     */
    public static final int FOUNTAIN_REQUIREMENT = 12*12;
    public static final int ARMOR_REQUIREMENT = 750;

    GameController gameController;
    public ArrayList<BlessingItem> items;
    public boolean transmitterDetected;
    /**
     * Built with this manager as parent and the period 5 * 60, and advanced only from
     * moveActually.
     */
    RepeatYio<BlessingsManager> repeatActivate;


    public BlessingsManager(GameController gameController) {
        this.gameController = gameController;
        transmitterDetected = false;
        initRepeats();
    }


    private void initRepeats() {
        // The anonymous subclass reaches the manager through parent, because checkToActivate is
        // package-private and is not called directly elsewhere here.
        repeatActivate = new RepeatYio<BlessingsManager>(this, 5 * 60) {
            @Override
            public void performAction() {
                parent.checkToActivate();
            }
        };
    }


    private void addItem(BlessingItem item) {
        items.add(item);
    }


    /**
     * Replaces items with fresh, unactivated ones, discarding any earlier state.
     */
    @Override
    public void defaultValues() {
        createItems();
    }


    /**
     * Expects a "code" child written by saveTo; a missing child makes getValue throw.
     */
    @Override
    public void loadFrom(NodeYio<String, String> node) {
        NodeYio<String, String> codeNode = node.getChild("code");
        String encodedData = codeNode.getValue();
        decode(encodedData);
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        node.addChild("code", encode());
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public void onEndCreation() {
        updateTransmitterState();
    }


    public void updateTransmitterState() {
        // Refreshed only by onEndCreation or by an outside call, so newly built planets of that
        // type are not noticed until this runs again.
        transmitterDetected = gameController.planetsManager.countPlanets(40) > 0;
    }


    /**
     * Ignores requirements and activation state, reapplying the effect of items that are already
     * active.
     */
    public void activateAllBlessings() {
        for (BlessingItem item : items) {
            item.activate();
        }
    }


    /**
     * Items already activated are skipped, so each effect is applied at most once through this
     * path.
     */
    void checkToActivate() {
        if (!transmitterDetected) return;
        // No blessings activate in the editor.
        if (gameController.gameMode == GameMode.EDITOR) return;
        for (BlessingItem item : items) {
            if (item.isActivated()) continue;
            if (!item.areRequirementsSatisfied()) continue;
            item.activate();
        }
    }


    @Override
    public void moveVisually() {

    }


    @Override
    public void moveActually() {
        repeatActivate.move();
    }


    /**
     * Items are created in the order freedom, fountain, armor, which fixes the order used by
     * encode.
     */
    private void createItems() {
        items = new ArrayList<>();

        addItem(createFreedomBlessingItem());
        addItem(createFountainBlessingItem());
        addItem(createArmorBlessingItem());
    }


    private BlessingItem createArmorBlessingItem() {
        return new BlessingItem(this) {

            @Override
            public BlessingType getType() {
                return BlessingType.armor;
            }


            @Override
            public boolean areRequirementsSatisfied() {
                return gameController.planetsManager.playerPlanets.size() >= ARMOR_REQUIREMENT;
            }


            @Override
            public String getRequirementsString() {
                return generateRequirementString(
                        "player_modules",
                        gameController.planetsManager.playerPlanets.size(),
                        ARMOR_REQUIREMENT
                );
            }


            @Override
            public void applyEffect() {
                GameRules.blessingArmor = true;
            }
        };
    }


    private BlessingItem createFountainBlessingItem() {
        return new BlessingItem(this) {

            @Override
            public BlessingType getType() {
                return BlessingType.fountain;
            }


            @Override
            public boolean areRequirementsSatisfied() {
                return gameController.planetsManager.countPlanets(11) >= FOUNTAIN_REQUIREMENT;
            }


            @Override
            public String getRequirementsString() {
                return generateRequirementString(
                        "altar",
                        gameController.planetsManager.countPlanets(11),
                        FOUNTAIN_REQUIREMENT
                );
            }


            @Override
            public void applyEffect() {
                GameRules.blessingFountain = true;
            }
        };
    }


    private BlessingItem createFreedomBlessingItem() {
        return new BlessingItem(this) {

            @Override
            public BlessingType getType() {
                return BlessingType.freedom;
            }


            @Override
            public boolean areRequirementsSatisfied() {
                return gameController.unitsManager.numberOfUnitsAlive() >= FREEDOM_REQUIREMENT;
            }


            @Override
            public String getRequirementsString() {
                return generateRequirementString(
                        "editor_options2",
                        gameController.unitsManager.numberOfUnitsAlive(),
                        FREEDOM_REQUIREMENT
                );
            }


            @Override
            public void applyEffect() {
                GameRules.blessingFreedom = true;
            }
        };
    }


    /**
     * Returns the first item of the given type, or null if none exists.
     */
    public BlessingItem getItem(BlessingType type) {
        for (BlessingItem item : items) {
            if (item.getType() != type) continue;
            return item;
        }
        return null;
    }


    /**
     * Example output: "freedom false,fountain false,armor true," with a trailing comma.
     */
    @Override
    public String encode() {
        StringBuilder sb = new StringBuilder();
        for (BlessingItem item : items) {
            sb.append(item.encode());
            sb.append(",");
        }
        return sb.toString();
    }


    @Override
    public void decode(String source) {
        if (source == null) return;
        // Strings shorter than two characters, including the empty string, are ignored and leave
        // every flag unchanged.
        if (source.length() < 2) return;
        String[] parts = source.split(",");
        for (String part : parts) {
            // String.split drops the trailing empty part left by encode's final comma. An unknown
            // type name makes valueOf throw IllegalArgumentException.
            BlessingType type = BlessingType.valueOf(part.split(" ")[0]);
            BlessingItem item = getItem(type);
            item.decode(part);
        }
    }
}
