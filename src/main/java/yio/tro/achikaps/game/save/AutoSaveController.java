package yio.tro.achikaps.game.save;

import com.badlogic.gdx.Gdx;

import yio.tro.achikaps.game.GameController;

/**
 * Keeps the "autosave" slot of the saved games list up to date. It is asked on every menu button
 * press during a match and saves at most once per DELAY of real time, right away and without the
 * wait label, so the player is not interrupted.
 */
public class AutoSaveController {

    public static final String AUTOSAVE_KEY = "autosave";
    /**
     * 2 * 60 * 1000 = 120000 ms, which is two minutes.
     */
    public static final long DELAY = 2 * 60 * 1000;
    GameController gameController;
    long lastSaveTime;


    /**
     * Created with each match, so the first autosave comes one DELAY after the match starts.
     */
    public AutoSaveController(GameController gameController) {
        this.gameController = gameController;
        lastSaveTime = System.currentTimeMillis();
    }


    public void checkToSave() {
        if (System.currentTimeMillis() - lastSaveTime < DELAY) return;

        forceSave();
    }


    public void forceSave() {
        // The time is recorded before saving, so even a save that throws waits a full DELAY before
        // the next try.
        lastSaveTime = System.currentTimeMillis();

        SaveSystem saveSystem = gameController.yioGdxGame.getSaveSystem();
        SaveSlotInfo slotInfo = gameController.createCurrentSaveSlotInfo();
        // The slot info is stored under the same key as the preferences the game is saved into.
        saveSystem.editSlot(AUTOSAVE_KEY, slotInfo, SaveSystem.SLOT_PREFS);
        saveSystem.gameSaver.saveGame(Gdx.app.getPreferences(AUTOSAVE_KEY));
    }
}
