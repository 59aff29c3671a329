/*
 * Spreads loading or saving a slot over three calls to move(): step 0 shows a wait label, step 1
 * does the work, step 2 hides the label, and then the manager goes idle. startLoadingSlot and
 * startSavingSlot set the process type and reset the step to 0, and move() does nothing while
 * inactive. Loading first gathers every preference entry reachable from key "0" into a map, then
 * hands that map to GameLoader. An exception while loading is caught and reported, and the steps
 * still run to the end.
 */
package yio.tro.achikaps.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.save.GameLoader;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.WaitLabel;
import yio.tro.achikaps.menu.scenes.Scenes;

public class WaitManager {


    YioGdxGame yioGdxGame;
    boolean active;
    int step;
    public static final int LAST_STEP = 2;

    // loading
    public static final int PROCESS_LOAD = 1;
    public static final int PROCESS_SAVE = 2;
    int processType;
    String prefsName;
    int type;
    Preferences preferences;
    LoadingParameters parameters;
    private WaitLabel waitLabel;


    public WaitManager(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;

        processType = -1;
        parameters = null;
        active = false;
        // A step of -1 with active false is the idle state that stop() also restores.
        step = -1;
        waitLabel = null;
    }


    public void startLoadingSlot(int slotMode, Preferences preferences, String prefsName) {
        processType = PROCESS_LOAD;
        this.type = slotMode;
        this.preferences = preferences;
        this.prefsName = prefsName;
        active = true;
        step = 0;
    }


    public void startSavingSlot(String prefsName) {
        processType = PROCESS_SAVE;
        this.prefsName = prefsName;
        active = true;
        step = 0;
    }


    public void move() {
        if (!active) return;
        switch (processType) {
            case PROCESS_LOAD:
                processLoadSlot();
                break;
            case PROCESS_SAVE:
                processSave();
                break;
        }
        // The step advances after each call: after the third call the step is 3, which is greater
        // than LAST_STEP, so stop() runs.
        moveStep();
    }


    private void processSave() {
        switch (step) {
            case 0:
                showWaitLabel("saving");
                break;
            case 1:
                performSaving();
                break;
            case 2:
                hideWaitLabel();
                break;
        }
    }


    private void performSaving() {
        yioGdxGame.getSaveSystem().gameSaver.saveGame(Gdx.app.getPreferences(prefsName));
    }


    private void processLoadSlot() {
        switch (step) {
            case 0:
                showWaitLabel("loading");
                break;
            case 1:
                // A failed load is printed and reported, but moveStep still runs, so the label is
                // hidden on the next call.
                try {
                    performLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    Scenes.exceptionReport.createReport(e);
                }
                break;
            case 2:
                hideWaitLabel();
                break;
        }
    }


    public void showWaitLabel(String key) {
        checkToCreateWaitLabel();
        waitLabel.setTitle(key);
        waitLabel.appear();
        // The label is removed and added again on every call, including the first one, where
        // checkToCreateWaitLabel has just added it.
        yioGdxGame.menuControllerYio.removeElementFromScene(waitLabel);
        yioGdxGame.menuControllerYio.addElementToScene(waitLabel);
    }


    private void checkToCreateWaitLabel() {
        // Created once and reused; hideWaitLabel only destroys it, and appear shows it again
        // later.
        if (waitLabel != null) return;

        MenuControllerYio menuControllerYio = yioGdxGame.menuControllerYio;
        waitLabel = new WaitLabel(-1, menuControllerYio);
        waitLabel.setSize(0.65, 0.04);
        waitLabel.centerPosition();
        menuControllerYio.addElementToScene(waitLabel);
    }


    private void performLoading() {
        HashMap<String, String> hashMap = new HashMap<>();
        // A null value marks a key that is known but not yet read from preferences.
        hashMap.put("0", null); // root key

        ArrayList<String> needToLoad = new ArrayList<>();

        // Each round reads the keys that are still null and collects the keys their values refer
        // to. Example: round one reads "0", whose value refers to "a" and "b"; round two reads
        // those two; a round that reads nothing ends the loop.
        while (true) {
            boolean changed = false;
            needToLoad.clear();
            for (String key : hashMap.keySet()) {
                if (hashMap.get(key) != null) continue;
                String value = preferences.getString(key);
                hashMap.put(key, value);
                GameLoader.parseValue(needToLoad, value);
                changed = true;
            }

            for (String key : needToLoad) {
                // Keys that were already found are left as they are, so each key is read only
                // once.
                if (!hashMap.containsKey(key)) hashMap.put(key, null);
            }

            if (!changed) break;
        }

        // The slot mode and preference name given to startLoadingSlot go with the collected map.
        yioGdxGame.getSaveSystem().gameLoader.loadGameFromHashMap(type, prefsName, hashMap);
    }


    private void hideWaitLabel() {
        // The label object is kept after destroy, so checkToCreateWaitLabel does not build a new
        // one next time.
        waitLabel.destroy();
    }


    private void moveStep() {
        step++;
        if (step > LAST_STEP) stop();
    }


    private void stop() {
        active = false;
        step = -1;
    }
}
