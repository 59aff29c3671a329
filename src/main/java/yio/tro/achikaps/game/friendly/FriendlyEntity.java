/*
 * Models one friendly faction. It holds a random name, a relation score, mineral requests and a
 * list of present types, and it drives them over time and through save and load. The owner calls
 * move(), which advances three RepeatYio timers: one drops fulfilled requests, one grows euphoria
 * while the entity is a mate, and one retries the first present after friendship begins. Requested
 * minerals found on the player's trading posts are reported to FriendlyBaseManager, and
 * onMineralConsumed feeds the result back into relation, requests and euphoria. Relation and
 * euphoria both stay within [0, 1] and flip mateStatus, readyToBecomeEnemy and crazyMode at fixed
 * thresholds.
 */
package yio.tro.achikaps.game.friendly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.BuildPermissions;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.RequestsHolderYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.NameGenerator;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class FriendlyEntity implements SavableYio, RestorableYio, RequestsHolderYio {

    FriendlyBaseManager friendlyBaseManager;
    public int id;
    public double relation;
    public String name;
    /**
     * Maps mineral type to how many more units are wanted. A value of 0 means fulfilled; the key
     * stays until checkToRemoveZeroRequests drops it.
     */
    public HashMap<Integer, Integer> requests;
    public boolean mateStatus; // whether you are in relation with that friend
    /**
     * Set once relation reaches 0 and never cleared in this class.
     */
    public boolean readyToBecomeEnemy;
    boolean hasToSendInitialPresent;
    /**
     * Kept within [0, 1]; reaching 1 turns crazyMode on.
     */
    public double euphoriaValue;
    /**
     * Euphoria step for each growth tick; consumption and pacify subtract fixed multiples of it.
     */
    public double eGrowthRate;
    public boolean crazyMode;
    /**
     * Mineral types that may be given as presents; addPresentType keeps duplicates out.
     */
    public ArrayList<Integer> presentTypes;

    /**
     * Returned as is by getAcceptedMineralTypes, so callers share this array.
     */
    int[] acceptedMineralTypes;

    RepeatYio<FriendlyEntity> repeatSendInitial;
    RepeatYio<FriendlyEntity> repeatRemoveRequests;
    RepeatYio<FriendlyEntity> repeatGrowEuphoria;


    /**
     * The requests map must exist before generateRequests fills it. Relation starts at 0.5 without
     * mate status, and the first requests are drawn from RandomizeYio.predictableRandom.
     */
    public FriendlyEntity(FriendlyBaseManager friendlyBaseManager) {
        this.friendlyBaseManager = friendlyBaseManager;

        id = friendlyBaseManager.getIdForNewEntity();
        generateName();
        resetRelation();
        requests = new HashMap<>();
        readyToBecomeEnemy = false;
        hasToSendInitialPresent = false;
        euphoriaValue = 0;
        eGrowthRate = 0.02;
        crazyMode = false;
        presentTypes = new ArrayList<>();

        initAcceptedMineralTypes();

        generateRequests(RandomizeYio.predictableRandom);

        initRepeats();
    }


    private void initRepeats() {
        // Timers are built with periods 60, 300 and 300, and each calls back into its parent when
        // it fires; move() advances them.
        repeatSendInitial = new RepeatYio<FriendlyEntity>(this, 60 * 1) {
            @Override
            public void performAction() {
                parent.tryToSendInitialPresent();
            }
        };

        repeatRemoveRequests = new RepeatYio<FriendlyEntity>(this, 60 * 5) {
            @Override
            public void performAction() {
                parent.checkToRemoveZeroRequests();
            }
        };

        repeatGrowEuphoria = new RepeatYio<FriendlyEntity>(this, 60 * 5) {
            @Override
            public void performAction() {
                parent.checkToGrowEuphoria();
            }
        };
    }


    /**
     * Growth happens only while the entity is a mate, at 0.02 per firing by default, so euphoria
     * climbs from 0 to 1 in about 50 firings.
     */
    private void checkToGrowEuphoria() {
        if (!mateStatus) return;
        increaseEuphoria(eGrowthRate);
    }


    @Override
    public int getRequestByType(int mineralType) {
        // Unknown types read as 0 here, while getRequest returns -1 for them.
        if (!requests.containsKey(mineralType)) return 0;
        return requests.get(mineralType);
    }


    @Override
    public void clearRequests() {
        requests.clear();
    }


    @Override
    public void setRequestByType(int type, int count) {
        // A zero count is never stored. So after clearRequests, an edited count of 0 leaves the
        // type absent rather than present with 0.
        if (count == 0) return;
        requests.put(type, count);
    }


    @Override
    public int[] getAcceptedMineralTypes() {
        return acceptedMineralTypes;
    }


    public void tryToSendInitialPresent() {
        // This needs both a free drone near a random friendly planet and a trading post with
        // space. If either is missing, the pending flag stays set and repeatSendInitial tries
        // again later.
        AbstractFriendlyPlanet friendlyPlanet = friendlyBaseManager.getRandomFriendlyPlanet();
        FriendlyDrone drone = friendlyBaseManager.friendlyDroneManager.getFreeDrone(friendlyPlanet.position, false);
        if (drone == null) return;
        StoragePlanet tradingPost = findTradingPostWithFreeSpace();
        if (tradingPost == null) return;

        drone.assignGiveInitialPresent(tradingPost);
        hasToSendInitialPresent = false;
        // Restarts the regular-present countdown, so it is measured from this dispatch.
        friendlyBaseManager.friendlyDroneManager.repeatRegularPresents.resetCountDown();
    }


    public void generateRequests(Random random) {
        // Makes 3 to 5 attempts. An attempt adds nothing when no valid type is found, so fewer
        // requests can result.
        int count = random.nextInt(3) + 3;
        for (int i = 0; i < count; i++) {
            generateRandomRequest(random);
        }
    }


    private void generateRandomRequest(Random random) {
        int type = getValidRequestType(random);
        if (type == -1) return;
        // nextInt(10) gives 0..9, so each request asks for 6 to 15 units. getValidRequestType only
        // returns types that are not already keys, so this always adds a new entry.
        int value = random.nextInt(10) + 6;
        requests.put(type, value);
    }


    /**
     * Returns the first match in playerPlanets order that is a trading post with room for more
     * minerals, or null if none.
     */
    StoragePlanet findTradingPostWithFreeSpace() {
        for (Planet planet : friendlyBaseManager.gameController.planetsManager.playerPlanets) {
            // The type check must come before the cast to StoragePlanet.
            if (planet.isNot(8)) continue;
            StoragePlanet storagePlanet = (StoragePlanet) planet;
            if (!storagePlanet.isTradingPost()) continue;
            if (storagePlanet.canFitMoreMinerals()) {
                return storagePlanet;
            }
        }

        return null;
    }


    void pacify() {
        // Subtracts twice the growth step, 0.04 by default. From full euphoria, one call leaves
        // 0.96 and crazy mode stays on; a second call gives 0.92 and ends it.
        decreaseEuphoria(eGrowthRate * 2);
    }


    /**
     * Each unclaimed requested mineral on any player trading post is reported through
     * FriendlyBaseManager.onEntityWantsMineral.
     */
    void scanTradingPosts() {
        for (Planet planet : friendlyBaseManager.gameController.planetsManager.playerPlanets) {
            if (planet.isNot(8)) continue;
            StoragePlanet storagePlanet = (StoragePlanet) planet;
            if (!storagePlanet.isTradingPost()) continue;
            scanSingleTradingPost(storagePlanet);
        }
    }


    private void scanSingleTradingPost(StoragePlanet storagePlanet) {
        for (Mineral mineral : storagePlanet.getStoredMinerals()) {
            // Skips minerals that already have an applicant and minerals owned by anything other
            // than this post. Only unowned minerals or those held by the post qualify.
            if (mineral.hasApplicant()) continue;
            if (mineral.isOwned() && mineral.getOwner() != storagePlanet) continue;
            if (!isMineralTypeRequested(mineral.getType())) continue;
            onFoundRequestedMineral(mineral);
        }
    }


    private void onFoundRequestedMineral(Mineral mineral) {
        friendlyBaseManager.onEntityWantsMineral(this, mineral);
    }


    public void onMineralConsumed(Mineral mineral) {
        // Unrequested types change nothing. Otherwise relation rises by 0.05 and the request drops
        // by one. Finishing the last request adds a further 1, which clamps relation to 1.
        // Requests are then topped up, and euphoria falls by 0.6 of the step, 0.012 by default.
        if (!isMineralTypeRequested(mineral.type)) return;
        increaseRelation(0.05);
        decreaseRequest(mineral.type);
        checkForNoMoreRequestsSituation();
        checkToAddMoreRequests();
        decreaseEuphoria(eGrowthRate * 0.6);
    }


    private void checkToRemoveZeroRequests() {
        // Removes at most one zero entry per firing. The removal happens after the scan, so the
        // map is not modified while it is being iterated.
        int zeroType = getZeroRequestMineralType();
        if (zeroType == -1) return;
        requests.remove(zeroType);
    }


    private int getZeroRequestMineralType() {
        for (Map.Entry<Integer, Integer> entry : requests.entrySet()) {
            int type = entry.getKey();
            int val = entry.getValue();
            // Picks the first non-positive entry in HashMap iteration order.
            if (val > 0) continue;
            return type;
        }
        return -1;
    }


    private void checkToAddMoreRequests() {
        // A request is added only while 4 or fewer are active; with 5 non-zero entries nothing is
        // added. The dialog refresh runs even when no valid type is found.
        if (countActiveRequestsNumber() > 4) return;
        generateRandomRequest(RandomizeYio.predictableRandom);
        Scenes.friendlyEntityDialog.updateRequestItems();
    }


    public void increaseEuphoria(double value) {
        // The early exit at exactly 1 keeps onEuphoriaReachedMaxValue from firing again on every
        // growth tick once euphoria is full.
        if (euphoriaValue == 1) return;
        euphoriaValue += value;
        if (euphoriaValue >= 1) {
            euphoriaValue = 1;
            onEuphoriaReachedMaxValue();
        }
    }


    public void decreaseEuphoria(double value) {
        if (euphoriaValue == 0) return;
        euphoriaValue -= value;
        if (euphoriaValue <= 0) euphoriaValue = 0;
        checkToDisableCrazyMode();
    }


    private void checkToDisableCrazyMode() {
        if (!crazyMode) return;
        // Crazy mode survives small drops and ends only when euphoria falls to 0.95 or lower.
        if (euphoriaValue > 0.95) return;
        crazyMode = false;
    }


    private void onEuphoriaReachedMaxValue() {
        applyCrazyMode();
    }


    /**
     * Returns 15 when the list is empty or none of its types is available; otherwise it draws
     * random entries until it finds an available one. The availability pre-check is what keeps the
     * loop from spinning forever.
     */
    public int getRandomPresentType() {
        if (presentTypes.size() == 0) return 15;
        if (!isAtLeastOnePresentAvailable()) return 15;
        while (true) {
            int index = YioGdxGame.random.nextInt(presentTypes.size());
            int mineralType = presentTypes.get(index);
            if (!isPresentTypeAvailable(mineralType)) continue;
            return mineralType;
        }
    }


    private boolean isAtLeastOnePresentAvailable() {
        for (Integer mineralType : presentTypes) {
            if (isPresentTypeAvailable(mineralType)) return true;
        }

        return false;
    }


    public void addPresentType(int mineralType) {
        if (isPresentType(mineralType)) return;
        presentTypes.add(mineralType);
    }


    public boolean isPresentTypeAvailable(int mineralType) {
        // Type 15 always counts as available. Other types depend on the player base, as reported
        // by planetsManager.
        if (mineralType == 15) return true;
        return friendlyBaseManager.gameController.planetsManager.isMineralAvailableOnPlayerBase(mineralType);
    }


    public void removePresentType(int mineralType) {
        // Removes a single occurrence, which is enough because addPresentType prevents duplicates.
        // The Integer is unboxed, so values are compared rather than references.
        for (int i = presentTypes.size() - 1; i >= 0; i--) {
            if (presentTypes.get(i) == mineralType) {
                presentTypes.remove(i);
                break;
            }
        }
    }


    public void switchPresentType(int mineralType) {
        if (isPresentType(mineralType)) {
            removePresentType(mineralType);
        } else {
            addPresentType(mineralType);
        }
    }


    public boolean isPresentType(int mineralType) {
        for (Integer integer : presentTypes) {
            if (integer == mineralType) return true;
        }

        return false;
    }


    private void applyCrazyMode() {
        crazyMode = true;
    }


    private int countActiveRequestsNumber() {
        int counter = 0;
        for (Map.Entry<Integer, Integer> entry : requests.entrySet()) {
            int type = entry.getKey();
            int val = entry.getValue();
            // Entries at 0 are not active. decreaseRequest clamps at 0, so it never produces
            // negative counts.
            if (val == 0) continue;
            counter++;
        }
        return counter;
    }


    private void checkForNoMoreRequestsSituation() {
        // Fires when every count is 0. Relation plus 1 clamps to 1, which makes the entity a mate
        // if it was not one already.
        if (areThereAnyRequests()) return;
        increaseRelation(1);
    }


    public boolean areThereAnyRequests() {
        for (Integer v : requests.values()) {
            if (v == 0) continue;
            return true; // active request found
        }
        return false;
    }


    public void decreaseRequest(int mineralType) {
        // The type must already be a key; onMineralConsumed ensures this by checking
        // isMineralTypeRequested first. The count floors at 0 and stays in the map.
        int val = requests.get(mineralType);
        val--;
        if (val < 0) val = 0;
        requests.put(mineralType, val);
    }


    public int getRequest(int mineralType) {
        // -1 marks an absent type, as distinct from a fulfilled 0.
        if (!requests.containsKey(mineralType)) return -1;
        return requests.get(mineralType);
    }


    boolean isMineralTypeRequested(int mineralType) {
        if (!requests.containsKey(mineralType)) return false;
        return requests.get(mineralType) > 0;
    }


    public void decreaseRelation(double value) {
        relation -= value;
        if (relation < 0) relation = 0;
        onRelationChanged();
    }


    public void increaseRelation(double value) {
        relation += value;
        if (relation > 1) relation = 1;
        onRelationChanged();
    }


    public void resetRelation() {
        relation = 0.5;
        mateStatus = false;
    }


    private void onRelationChanged() {
        // Mate status has hysteresis: it starts only at relation 1 and ends only below 0.5. At
        // 0.7, for example, the entity keeps whichever status it had.
        if (mateStatus && relation < 0.5) {
            mateStatus = false;
        }
        // Becoming mates schedules the initial present.
        if (!mateStatus && relation == 1) {
            mateStatus = true;
            onBecameFriends();
        }
        // readyToBecomeEnemy is not reset here, even if relation later rises.
        if (relation == 0) {
            readyToBecomeEnemy = true;
        }
    }


    public void move() {
        repeatRemoveRequests.move();
        repeatGrowEuphoria.move();
        // The initial-present timer advances only while a present is pending.
        if (hasToSendInitialPresent) {
            repeatSendInitial.move();
        }
    }


    private void onBecameFriends() {
        hasToSendInitialPresent = true;
    }


    private int getValidRequestType(Random random) {
        int type;
        // Makes up to 50 random draws and returns -1 if all fail, for example when every drawable
        // type is already requested.
        int n = 50;
        while (n > 0) {
            type = getRandomRequestType(random);
            if (isRequestTypeIsValid(type)) return type;
            n--;
        }
        return -1;
    }


    private boolean isRequestTypeIsValid(int type) {
        // Rejects types that already have a request, then types whose BuildPermissions id is not
        // allowed.
        for (Integer k : requests.keySet()) {
            if (k == type) return false;
        }
        if (type == 13 && !BuildPermissions.isAllowed(29)) return false;
        if (type == 10 && !BuildPermissions.isAllowed(25)) return false;
        if (type == 8 && !BuildPermissions.isAllowed(20)) return false;
        if (type == 12 && !BuildPermissions.isAllowed(28)) return false;
        if (type == 9 && !BuildPermissions.isAllowed(21)) return false;
        return true;
    }


    private int getRandomRequestType(Random random) {
        // Each of the seven branches has equal chance; the default branch covers 0.
        switch (random.nextInt(7)) {
            default:
                return 0;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 10;
            case 5:
                return 9;
            case 6:
                return 1;
        }
    }


    private void initAcceptedMineralTypes() {
        acceptedMineralTypes = new int[]{
                0,
                3,
                4,
                5,
                10,
                1,
                13,
                8,
                12,
                9
        };
    }


    private void randomizeValues() {
        relation = YioGdxGame.random.nextDouble();
        mateStatus = YioGdxGame.random.nextBoolean();
    }


    private void generateName() {
        // Masks are patterns of 'a' and 'k'. Those letters map to the localized vowel and
        // consonant groups, and the result is capitalized.
        ArrayList<String> masks = new ArrayList<>();
        HashMap<String, String> groups = new HashMap<>();

        prepareMasks(masks);
        prepareGroups(groups);

        NameGenerator nameGenerator = new NameGenerator();
        nameGenerator.setMasks(masks);
        nameGenerator.setGroups(groups);
        nameGenerator.setCapitalize(true);
        name = nameGenerator.generate();
    }


    private void prepareGroups(HashMap<String, String> groups) {
        groups.put("a", LanguagesManager.getInstance().getString("entity_name_vowels"));
        groups.put("k", LanguagesManager.getInstance().getString("entity_name_consonants"));
    }


    private void prepareMasks(ArrayList<String> masks) {
        masks.add("kakaka");
        masks.add("akaka");
        masks.add("akka");
        masks.add("kakka");
        masks.add("kaaka");
    }


    /**
     * Writes each type followed by a space, so [3, 5] gives "3 5 ". An empty list gives "-".
     */
    public String encodePresentTypes() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer mineralType : presentTypes) {
            stringBuilder.append(mineralType);
            stringBuilder.append(" ");
        }
        if (stringBuilder.length() == 0) stringBuilder.append("-");
        return stringBuilder.toString();
    }


    @Override
    public void loadFrom(NodeYio<String, String> data) {
        // Reads the keys that saveTo writes. crazyMode is not saved, so it is restored only when
        // euphoria loads as exactly 1.
        id = data.getChild("id").getIntValue();
        name = data.getChild("name").getValue();
        relation = data.getChild("relation").getDoubleValue();
        mateStatus = data.getChild("mate_status").getBooleanValue();
        decodeRequestsFromString(data.getChild("requests").getValue());
        hasToSendInitialPresent = data.getChild("initial_present").getBooleanValue();
        euphoriaValue = data.getChild("euphoria").getDoubleValue();
        decodePresentTypes(data.getChild("presents").getValue());

        if (euphoriaValue == 1) {
            applyCrazyMode();
        }
    }


    void decodePresentTypes(String strPresentTypes) {
        presentTypes.clear();
        // Input shorter than 2 characters, including the "-" written for an empty list, yields no
        // types. Empty tokens from split are skipped.
        if (strPresentTypes == null) return;
        if (strPresentTypes.length() < 2) return;
        String[] split = strPresentTypes.split(" ");
        for (String token : split) {
            if (token.length() == 0) continue;
            addPresentType(Integer.valueOf(token));
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> data) {
        data.addChild("id", id);
        data.addChild("name", name);
        data.addChild("relation", relation);
        data.addChild("mate_status", mateStatus);
        data.addChild("requests", encodeRequestsIntoString());
        data.addChild("initial_present", hasToSendInitialPresent);
        // Euphoria is written through Yio.roundUp with 2 digits.
        data.addChild("euphoria", Yio.roundUp(euphoriaValue, 2));
        data.addChild("presents", encodePresentTypes());
    }


    private void decodeRequestsFromString(String strRequests) {
        requests.clear();
        // Pairs of "type count" are separated by '#', so "3 7#5 0#" loads {3: 7, 5: 0}. Pieces
        // shorter than 2 characters are skipped, and a non-numeric part drops its pair.
        String[] split = strRequests.split("#");
        for (String strMineralRequest : split) { // "41 5"
            if (strMineralRequest.length() < 2) continue;
            String[] strings = strMineralRequest.split(" ");
            if (!Yio.isNumeric(strings[0])) continue;
            if (strings[0].length() == 0) continue;
            int mineralType = Integer.valueOf(strings[0]);
            if (!Yio.isNumeric(strings[1])) continue;
            int amount = Integer.valueOf(strings[1]);
            requests.put(mineralType, amount);
        }
    }


    private String encodeRequestsIntoString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Zero counts are written too, in HashMap iteration order.
        for (Map.Entry<Integer, Integer> entry : requests.entrySet()) {
            stringBuilder.append(entry.getKey());
            stringBuilder.append(" ");
            stringBuilder.append(entry.getValue());
            stringBuilder.append("#");
        }
        return stringBuilder.toString();
    }


    public void showInConsole() {
        System.out.println();
        System.out.println("FriendlyEntity: " + name);
        System.out.println("mateStatus = " + mateStatus);
        System.out.println("relation = " + relation);

        System.out.println("Requests: ");
        for (Map.Entry<Integer, Integer> entry : requests.entrySet()) {
            int count = entry.getValue();
            String mineralName = Mineral.getName(entry.getKey());
            System.out.println("- " + count + " " + mineralName);
        }
    }


    @Override
    public int getMineralLimit() {
        // Reports a fixed mineral limit of 20 through RequestsHolderYio.
        return 20;
    }


    @Override
    public void updateReferences() {
    }
}
