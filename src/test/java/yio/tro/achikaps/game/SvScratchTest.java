package yio.tro.achikaps.game;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.game.save.SaveSystem;
import yio.tro.achikaps.menu.behaviors.Reaction;

import static org.junit.Assert.*;
import static yio.tro.achikaps.RunningGame.*;

public class SvScratchTest {

    @Test
    public void sandbox() {
        YioGdxGame game = RunningGame.get();
        run(() -> Reaction.rbMainMenu.perform(null));
        frames(40);
        press(3);
        press(82);
        run(() -> { yio.tro.achikaps.menu.scenes.Scenes.sandboxMenu.chkEnemies.setChecked(true); yio.tro.achikaps.menu.scenes.Scenes.sandboxMenu.chkEnemyBases.setChecked(true); yio.tro.achikaps.menu.scenes.Scenes.sandboxMenu.chkTasks.setChecked(true);});
        press(83);
        run(() -> game.gameController.speedManager.setSpeed(3));
        frames(3000);
        run(() -> game.setGamePaused(true));
        String before = call(() -> SaveLoadJobTest.describe(game.gameController));
        String key = call(() -> { SaveSlotInfo i = new SaveSlotInfo(); game.getSaveSystem().addSlot(i, SaveSystem.SLOT_PREFS); game.getSaveSystem().gameSaver.saveGame(com.badlogic.gdx.Gdx.app.getPreferences(i.key)); return i.key; });
        run(() -> game.getSaveSystem().loadGame(2, key));
        for (int i = 0; i < 10; i++) frames(1);
        run(() -> game.setGamePaused(true));
        String after = call(() -> SaveLoadJobTest.describe(game.gameController));
        System.out.println("BEFORE\n" + before + "\nAFTER\n" + after);
        run(() -> game.setGamePaused(false));
        frames(2000);
        run(() -> game.getSaveSystem().deleteSlot(game.getSaveSystem().getSlotInfo(key, SaveSystem.SLOT_PREFS), SaveSystem.SLOT_PREFS));
        assertEquals(before, after);
    }
}
