package yio.tro.achikaps.game;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.game.save.SaveSystem;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

import static org.junit.Assert.*;
import static yio.tro.achikaps.RunningGame.*;

public class SvScratchTest {

    static String units(GameController gc) {
        StringBuilder b = new StringBuilder();
        for (Unit u : gc.unitsManager.units) {
            NodeYio<String, String> n = new NodeYio<>("u", null);
            u.saveTo(n);
            b.append(u.getId()).append(" link ").append(u.currentLink.getId()).append(" ").append(u.currentLink.getPlanetOne().getId()).append("-").append(u.currentLink.getPlanetTwo().getId())
              .append(" pos ").append(n.getChild("factor").getChild("value").getValue()).append(" dir ").append(n.getChild("factor").getChild("dy").getValue()).append(" task ").append(u.getTask()).append('\n');
        }
        return b.toString();
    }

    @Test
    public void sandbox() {
        YioGdxGame game = RunningGame.get();
        run(() -> Reaction.rbMainMenu.perform(null));
        frames(40);
        press(3);
        press(82);
        press(83);
        frames(200);
        run(() -> game.setGamePaused(true));
        String before = call(() -> units(game.gameController));
        String key = call(() -> { SaveSlotInfo i = new SaveSlotInfo(); game.getSaveSystem().addSlot(i, SaveSystem.SLOT_PREFS); game.getSaveSystem().gameSaver.saveGame(com.badlogic.gdx.Gdx.app.getPreferences(i.key)); return i.key; });
        run(() -> game.getSaveSystem().loadGame(2, key));
        for (int i = 0; i < 3; i++) frames(1);
        String after = call(() -> units(game.gameController));
        System.out.println("BEFORE\n" + before + "\nAFTER\n" + after);
        run(() -> game.getSaveSystem().deleteSlot(game.getSaveSystem().getSlotInfo(key, SaveSystem.SLOT_PREFS), SaveSystem.SLOT_PREFS));
    }
}
