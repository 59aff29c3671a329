package yio.tro.achikaps.game;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.game.save.SaveSystem;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.stuff.PointYio;

import static org.junit.Assert.*;
import static yio.tro.achikaps.RunningGame.*;

public class SvScratchTest {

    @Test
    public void everything() {
        YioGdxGame game = RunningGame.get();
        run(() -> Reaction.rbMainMenu.perform(null));
        frames(40);
        press(3);
        press(85);
        press(291);
        frames(60);
        int[] types = {0,1,3,5,6,9,8,7,10,16,13,11,12,19,20,21,24,25,27,28,29,30,35,36,37,38,41,42,43,44,45,14,2,18,22,23,39,31,32,33,34};
        run(() -> {
            GameController gc = game.gameController;
            Planet prev = null;
            int i = 0;
            for (int t : types) {
                PointYio p = new PointYio(gc.boundWidth * (0.1 + 0.8 * ((i % 7) / 7.0)), gc.boundHeight * (0.1 + 0.8 * ((i / 7) / 7.0)));
                Planet planet = gc.planetsManager.addPlanetByTouch(p, t);
                System.out.println("type " + t + " -> " + planet);
                if (planet == null) { i++; continue; }
                if (planet.isPlayerPlanet() && prev != null) Planet.linkPlanets(prev, planet);
                planet.onBuilt();
                if (planet.isPlayerPlanet()) {
                    prev = planet;
                    for (int m = 0; m < 3; m++) MineralFactory.createMineral(gc, m, planet);
                    UnitFactory.createUnit(gc, planet);
                }
                i++;
            }
            PointYio c = new PointYio(gc.boundWidth / 2, gc.boundHeight / 2);
            gc.enemiesManager.spawnEnemy(c, false);
            gc.enemiesManager.spawnHelicopter(c);
            gc.enemiesManager.spawnDrone(c);
            gc.enemiesManager.spawnSadRobot(c);
            gc.enemiesManager.spawnEnemy(c, true);
        });
        frames(100);
        String key = call(() -> { SaveSlotInfo i = new SaveSlotInfo(); game.getSaveSystem().addSlot(i, SaveSystem.EDITOR_SLOT_PREFS); game.getSaveSystem().gameSaver.saveGame(Gdx.app.getPreferences(i.key)); return i.key; });
        try {
            run(() -> game.getSaveSystem().loadGame(5, key));
            frames(200);
            System.out.println("LOADED5 " + call(() -> game.gameController.gameMode + " " + game.gameController.planetsManager.playerPlanets.size() + " " + game.gameController.enemiesManager.getEnemies().size()));
            run(() -> game.getSaveSystem().loadGame(6, key));
            frames(600);
            System.out.println("LOADED6 " + call(() -> game.gameController.gameMode + " " + game.gameController.planetsManager.playerPlanets.size() + " " + game.gameController.enemiesManager.getEnemies().size()));
            run(() -> game.getSaveSystem().gameSaver.saveGame(Gdx.app.getPreferences(key)));
            run(() -> game.getSaveSystem().loadGame(2, key));
            frames(600);
            System.out.println("LOADED2 " + call(() -> game.gameController.gameMode + " " + game.gameController.planetsManager.playerPlanets.size() + " " + game.gameController.enemiesManager.getEnemies().size()));
        } finally {
            run(() -> game.getSaveSystem().deleteSlot(game.getSaveSystem().getSlotInfo(key, SaveSystem.EDITOR_SLOT_PREFS), SaveSystem.EDITOR_SLOT_PREFS));
        }
    }
}
