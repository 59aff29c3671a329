/*
 * Keeps a planet's mineral requests as three index-aligned arrays: requestTypes (mineral type per
 * slot), requests (wanted count) and quantities (count of that type currently stored), plus a list
 * of RequestCheck entries. Each requested unit gets its own RequestCheck, and recipe-based setups
 * add a second check with modifier -5 for each one. Stored minerals raise quantities and may be
 * reserved: the mineral gets this planet as owner and is bound to a free check of its type. A
 * RepeatYio driven by move() periodically runs RequestCheckUpdater while the planet is active and
 * still needs minerals. Requests and types are saved and loaded by slot index.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.info_plates.RecipePlate;
import yio.tro.achikaps.game.production_recipes.PrmItem;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public abstract class RequesterPlanet extends WorkablePlanet{

    /**
     * Cutoff named for the request-check updater; it is not read anywhere in this class.
     */
    public static final int MIN_UPDATER_LIMIT = 30;
    /**
     * Slots held back from mineralsLimit when adding request checks, so that room is left for
     * production output.
     */
    public static final int FREE_SPACE_FOR_PRODUCTION_RESULTS = 3;
    ArrayList<RequestCheck> requestChecks;
    int[] requestTypes;
    int[] requests;
    int[] quantities; // shows how many minerals are in planet at this moment
    /**
     * Sum of requests minus the minerals reserved since the last reset; acceptsMineral uses it to
     * judge free space for unrequested extras.
     */
    private int numberOfInactiveRequests;

    RequestCheckUpdater requestCheckUpdater;
    RepeatYio<RequesterPlanet> repeatUpdateRequestChecks;


    public RequesterPlanet(GameController gameController, int numberOfRequests) {
        super(gameController);

        requestCheckUpdater = new RequestCheckUpdater(this);
        createRequestArrays(numberOfRequests);
        // Subclasses fill in their requests here, possibly replacing the arrays through
        // initRequestsByRecipe. The reset on the next line has to run afterwards so that it sums
        // the final requests.
        initRequestsAndTypes();

        resetNumberOfInactiveRequests();

        int repeatCount = 1;
        // Each planet waits a random 240 to 359 move() calls before its first update. This keeps
        // planets from all updating on the same frame.
        int repeatPeriod = 240 + YioGdxGame.random.nextInt(120);
        repeatUpdateRequestChecks = new RepeatYio<RequesterPlanet>(this, repeatPeriod, repeatCount) {
            @Override
            public void performAction() {
                RequesterPlanet.this.performUpdateOfRequestChecks();
            }
        };
    }


    /**
     * Runs RequestCheckUpdater only when the planet may request minerals (it is active by default)
     * and the subclass still reports a need.
     */
    protected void performUpdateOfRequestChecks() {
        if (!canRequestMinerals()) return;
        if (!needsMoreMinerals()) return;

        requestCheckUpdater.execute();
    }


    protected boolean canRequestMinerals() {
        return isActive();
    }


    public void resetNumberOfInactiveRequests() {
        numberOfInactiveRequests = 0;
        for (int i = 0; i < requests.length; i++) {
            numberOfInactiveRequests += requests[i];
        }
    }


    /**
     * Does nothing for zero or negative counts, which leaves any existing arrays and the check
     * list as they are. Otherwise it makes new zeroed arrays and an empty check list, dropping all
     * earlier checks.
     */
    private void createRequestArrays(int numberOfRequests) {
        if (numberOfRequests <= 0) return;

        requests = new int[numberOfRequests];
        requestTypes = new int[numberOfRequests];
        quantities = new int[numberOfRequests];
        requestChecks = new ArrayList<RequestCheck>();
        clearQuantities();
    }


    public int getCarryPriority() {
        return CarryPriority.getInstance().getValue(type);
    }


    protected void initRequestsByRecipe(ProductionRecipeType recipeType) {
        ArrayList<Integer> composition = gameController.productionRecipesManager.getComposition(recipeType);
        initRequestsByRecipe(composition);
    }


    /**
     * Turns a flat composition into slots. For example, [A, A, B] gives two slots with requests 2
     * and 1. The slot order follows HashMap key iteration, not the order of the input list.
     */
    protected void initRequestsByRecipe(ArrayList<Integer> mineralTypes) {
        HashMap<Integer, Integer> mineralQuantities = new HashMap<>();
        for (Integer type : mineralTypes) {
            if (mineralQuantities.containsKey(type)) {
                mineralQuantities.put(type, mineralQuantities.get(type) + 1);
            }else {
                mineralQuantities.put(type, 1);
            }
        }

        int index = 0;
        createRequestArrays(mineralQuantities.keySet().size());
        for (Integer type : mineralQuantities.keySet()) {
            requestTypes[index] = type;
            setRequest(index, mineralQuantities.get(type));
            index++;
        }

        makeRcDuplicates();
    }


    /**
     * The size is read before the loop, so the duplicates added here are not duplicated again. For
     * example, 3 checks become 6. Like any add, it stops once isRequestCheckListFull is reached.
     */
    private void makeRcDuplicates() {
        // already existing requestChecks were made via normal procedure "setRequest()",
        // but they do not have duplicates
        // in this method we will add duplicates to them

        int size = requestChecks.size();
        for (int i = 0; i < size; i++) {
            addRequestCheck(requestChecks.get(i).mineralType, -5);
        }
    }


    public boolean isThisTypeRequested(int mineralType) {
        for (int i = 0; i < requestTypes.length; i++) {
            if (requestTypes[i] == mineralType) return true;
        }
        return false;
    }


    /**
     * For every requested unit, a mineral of that type reserved by this planet is taken and
     * burned. If none is found, diagnostics about free and stored minerals of that type are
     * printed and gameController is notified. Afterwards the inactive-request count goes back to
     * the full sum of requests.
     */
    protected void removeRequestedMinerals() {
        for (int i = 0; i < requests.length; i++) {
            for (int j = 0; j < requests[i]; j++) {
                Mineral mineral = getReservedMineral(requestTypes[i], this);
                if (mineral == null) {
                    System.out.println("Detected bug in RequesterPlanet.removeRequestedMinerals(): " + this);
                    Mineral checkMineral = getFreeMineral(requestTypes[i]);
                    System.out.println(" > free mineral = " + checkMineral);
                    if (checkMineral == null && getMineral(requestTypes[i]) != null) {
                        checkMineral = getMineral(requestTypes[i]);
                        System.out.println(" > at the same time planet contains: " + checkMineral);
                    }
                    gameController.notifyAboutBug();
                }
                burnMineral(mineral);
            }
        }

        resetNumberOfInactiveRequests();
    }


    public int getReqIndexByMineralType(int mineralType) {
        for (int j = 0; j < requestTypes.length; j++) {
            if (mineralType == requestTypes[j]) return j;
        }
        return -1;
    }


    @Override
    public void showPlanetInConsole() {
        super.showPlanetInConsole();

        System.out.println("* Request checks(" + requestChecks.size() + "): ");
        for (RequestCheck requestCheck : requestChecks) {
            System.out.println("    - " + requestCheck);
        }
    }


    private void clearQuantities() {
        for (int i = 0; i < quantities.length; i++) {
            quantities[i] = 0;
        }
    }


    /**
     * Only minerals of a requested type are counted; other types have no slot and are ignored.
     */
    private void increaseQuantity(Mineral m) {
        int index = getReqIndexByMineralType(m.getType());
        if (index == -1) return;

        quantities[index]++;
    }


    private void decreaseQuantity(Mineral m) {
        int index = getReqIndexByMineralType(m.getType());
        if (index == -1) return;

        quantities[index]--;
    }


    /**
     * True only when every slot has at least its requested amount. Slots with a request of 0 are
     * always satisfied.
     */
    protected boolean compareQuantitiesToRequests() {
        for (int i = 0; i < quantities.length; i++) {
            if (quantities[i] < requests[i]) return false;
        }
        return true;
    }


    public boolean isQuantityBiggerThanRequest(int index) {
        return quantities[index] > requests[index];
    }


    /**
     * Clamps the value to mineralsLimit: with a limit of 6, a request of 9 is stored as 6. It then
     * resizes the check list for this slot's type.
     */
    public void setRequest(int index, int value) {
        if (value > mineralsLimit) {
            System.out.println("Warning! Something wrong in RequesterPlanet.setRequest()");
            value = mineralsLimit;
        }

        requests[index] = value;
        updateRequestChecks(index);
    }


    public void clearRequests() {
        for (int i = 0; i < requests.length; i++) {
            setRequest(i, 0);
        }
    }


    public void setRequestByType(int type, int value) {
        int index = getReqIndexByMineralType(type);
        if (index == -1) return;

        setRequest(index, value);
    }


    protected void clearRequestChecks() {
        requestChecks.clear();
    }


    public void checkRequestsRelevance() {
        for (RequestCheck requestCheck : requestChecks) {
            requestCheck.checkRelevance();
        }
    }


    /**
     * The count covers every check of this slot's type, including the -5 duplicates. For example,
     * a request of 4 with 1 existing check adds 3 checks.
     */
    void updateRequestChecks(int index) {
        // increases list size if it's needed
        // decreases list size, if it's needed
        // value of i - count of requests of needed type in the list

        int i = 0;
        for (RequestCheck rc : requestChecks) {
            if (rc.mineralType == requestTypes[index]) i++;
        }

        if (requests[index] > i) { // increase list size
            addSomeRequestChecks(index, requests[index] - i);
        } else { // decrease list size
            // Shrinking only happens when areRequestsMutable() is true. With the default of false,
            // surplus checks stay in place.
            removeSomeRequestChecks(index, i - requests[index]);
        }
    }


    private void addSomeRequestChecks(int index, int count) {
        for (int i = 0; i < count; i++) {
            addRequestCheck(requestTypes[index], 0);
        }
    }


    private void addRequestCheck(int type, int modifier) {
        // The list is full once size plus 3 reserved for production results has reached
        // mineralsLimit.
        if (isRequestCheckListFull()) return;

        RequestCheck requestCheck = new RequestCheck();
        requestCheck.setMineralType(type);
        requestCheck.setPriorityModifier(modifier);
        requestChecks.add(requestCheck);
    }


    /**
     * With mineralsLimit 10, a list of 7 checks already counts as full (7 + 3 >= 10).
     */
    protected boolean isRequestCheckListFull() {
        int occupiedSlots = requestChecks.size() + FREE_SPACE_FOR_PRODUCTION_RESULTS;
        return occupiedSlots >= mineralsLimit;
    }


    private void removeSomeRequestChecks(int index, int count) {
        if (!areRequestsMutable()) return;

        for (int i = 0; i < count; i++) {
            // Scans from the end of the list, so the most recently added check of the type is
            // cancelled first. The break removes exactly one check per outer pass.
            for (int j = requestChecks.size()-1; j >= 0; j--) {
                RequestCheck requestCheck = requestChecks.get(j);
                if (requestCheck.mineralType == requestTypes[index]) {
                    requestCheck.onCancel();
                    requestChecks.remove(j);
                    break;
                }
            }
        }
    }


    public void onMineralApplicantLost(Mineral mineral) {
        for (RequestCheck requestCheck : requestChecks) {
            if (requestCheck.mineral == mineral) {
                // The check keeps its place in the list but loses its binding through softReset,
                // so it can be used for another mineral.
                requestCheck.softReset();
                break;
            }
        }
    }


    public int[] getRequests() {
        return requests;
    }


    public int[] getRequestTypes() {
        return requestTypes;
    }


    @Override
    public boolean hasWorkToDo() {
        if (!active) return false;
        if (!canFitMoreMinerals()) return false;

        return true;
    }


    @Override
    public void move() {
        super.move();

        repeatUpdateRequestChecks.move();
    }


    @Override
    public boolean acceptsMineral(int mType) {
        // true if planet needs this mineral
        int index = getReqIndexByMineralType(mType);

        // returning false means that this mineral is absolutely not required
        if (index == -1) return false;

        // A slot that is still short always accepts its type.
        if (quantities[index] < requests[index]) return true;

        // if there is some free space for "any" minerals
        if (mineralsLimit - storedMinerals.size() > numberOfInactiveRequests) return true;

        return false;
    }


    @Override
    public boolean addStoredMineral(Mineral m) {
        if (!super.addStoredMineral(m)) return false;
        increaseQuantity(m);
        // The quantity is raised before the reserve decision, so needToReserveJustAddedMineral
        // already sees the new mineral in quantities.
        checkToReserveMineral(m);
        return true;
    }


    protected void checkToReserveMineral(Mineral m) {
        if (!isThisTypeRequested(m.getType())) return;
        if (!needToReserveJustAddedMineral(m)) return;

        numberOfInactiveRequests--;
        m.setOwner(this);
        onMineralReserved(m);
        updateInfoPlate();
    }


    /**
     * Reserves only if, after this mineral, there is still room for the shortfall of all other
     * types. For example, if the other type still needs 3, mineralsLimit is 8 and
     * countMinerals(this) is 5, free space is 8 - 5 - 1 = 2. Since 2 < 3, the mineral is not
     * reserved.
     */
    protected boolean needToReserveJustAddedMineral(Mineral m) {
        int minimumNeeded = 0;
        for (int i = 0; i < requests.length; i++) {
            if (requestTypes[i] == m.getType()) continue;
            int diff = requests[i] - quantities[i];
            if (diff <= 0) continue;
            minimumNeeded += diff;
        }
        int freeSpace = mineralsLimit - countMinerals(this);
        freeSpace--; // discounting just added mineral
        return freeSpace >= minimumNeeded;
    }


    /**
     * A mineral already bound to a check is left alone. Otherwise it goes to the first unbound
     * check of the same type, if there is one.
     */
    private void onMineralReserved(Mineral mineral) {
        for (RequestCheck requestCheck : requestChecks) {
            if (requestCheck.mineral == mineral) return;
        }

        for (RequestCheck requestCheck : requestChecks) {
            if (!requestCheck.hasMineral() && requestCheck.mineralType == mineral.getType()) {
                requestCheck.setMineral(mineral);
                break;
            }
        }
    }


    @Override
    public boolean removeStoredMineral(Mineral m) {
        if (!super.removeStoredMineral(m)) return false;
        decreaseQuantity(m);
        // Shortens the wait to the next request-check update to 5 move() calls, so the lost
        // mineral is asked for again soon.
        repeatUpdateRequestChecks.setCountDown(5);

        for (RequestCheck requestCheck : requestChecks) {
            if (requestCheck.mineral == m) {
                requestCheck.reset();
                break;
            }
        }

        return true;
    }


    @Override
    public void setActive(boolean active) {
        super.setActive(active);

        if (!active) {
            onDeactivated();
        } else {
            onActivated();
        }
    }


    protected void onActivated() {
        // try to occupy all minerals already found in planet
        tryToReserveStoredMinerals();
    }


    /**
     * Minerals already owned by some planet are skipped; each of the others goes through the same
     * reserve test as a newly added mineral.
     */
    private void tryToReserveStoredMinerals() {
        for (Mineral mineral : storedMinerals) {
            if (mineral.isOwned()) continue;
            checkToReserveMineral(mineral);
        }
    }


    /**
     * Only minerals bound to a check have their applicant reset. The checks themselves and
     * numberOfInactiveRequests are not changed here.
     */
    protected void onDeactivated() {
        // reset all minerals that owned by this planet
        for (RequestCheck requestCheck : requestChecks) {
            if (!requestCheck.hasMineral()) continue;

            requestCheck.mineral.resetApplicant();
        }
    }


    @Override
    public void updateInfoPlate() {
        if (infoPlate == null) return;

        infoPlate.updateByResourcePlanet();
    }


    public boolean hasFreeRequestChecks() {
        for (RequestCheck requestCheck : requestChecks) {
            if (!requestCheck.hasMineral()) return true;
        }
        return false;
    }


    public ArrayList<RequestCheck> getRequestChecks() {
        return requestChecks;
    }


    public void setRecipePlate(ProductionRecipeType recipeType) {
        PrmItem prmItem = gameController.productionRecipesManager.getItem(recipeType);
        setRecipePlate(prmItem.getInputList(), prmItem.getResultMineralType());
    }


    public void setRecipePlate(ArrayList<Integer> inputList, int outputType) {
        infoPlate = new RecipePlate(this);
        infoPlate.setProductionRecipe(inputList, outputType);
        infoPlate.setOwnerFilter(this);
    }


    /**
     * Writes two child nodes keyed by slot index. loadFrom reads them back, types first.
     */
    @Override
    public void saveTo(NodeYio<String, String> directory) {
        super.saveTo(directory);

        NodeYio<String, String> requestsNode = directory.addChild("requests");
        for (int i = 0; i < requests.length; i++) {
            requestsNode.addChild("" + i, "" + requests[i]);
        }

        NodeYio<String, String> requestTypesNode = directory.addChild("request_types");
        for (int i = 0; i < requestTypes.length; i++) {
            requestTypesNode.addChild("" + i, "" + requestTypes[i]);
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> directory) {
        super.loadFrom(directory);

        // The old checks are dropped first, so setRequest below rebuilds the list from nothing.
        clearRequestChecks();

        // Types must be restored before requests, because setRequest builds checks from
        // requestTypes[index]. Indices beyond the current arrays are skipped, so a save with more
        // slots cannot overflow the arrays.
        NodeYio<String, String> requestTypesNode = directory.getChild("request_types");
        for (NodeYio<String, String> requestTypeNode : requestTypesNode.getListOfChildren()) {
            int requestIndex = Integer.parseInt(requestTypeNode.getKey());
            int mineralType = requestTypeNode.getIntValue();
            if (requestIndex >= requestTypes.length) continue;
            requestTypes[requestIndex] = mineralType;
        }

        NodeYio<String, String> requestsNode = directory.getChild("requests");
        for (NodeYio<String, String> requestNode : requestsNode.getListOfChildren()) {
            int requestIndex = Integer.parseInt(requestNode.getKey());
            int quantity = requestNode.getIntValue();
            if (requestIndex >= requests.length) continue;
            setRequest(requestIndex, quantity);
        }

        onLoadedRequestsFromSave();
    }


    /**
     * Compares each slot's tracked quantity with countMinerals for its type. This is true only
     * when every slot matches.
     */
    public boolean areQuantitiesValid() {
        for (int i = 0; i < quantities.length; i++) {
            if (countMinerals(requestTypes[i]) != quantities[i]) {
                return false;
            }
        }
        return true;
    }


    protected void onLoadedRequestsFromSave() {
        makeRcDuplicates();
    }


    protected abstract void initRequestsAndTypes();


    protected boolean areRequestsMutable() {
        return false;
    }


    protected boolean needsMoreMinerals() {
        return true;
    }


    @Override
    public int getAssignWorkPriority() {
        return 8;
    }
}
