package yio.tro.achikaps.game;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.PointYio;

public class GpScratchTest {

    @Test
    public void soak() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(true);
        SandboxGame.hire(gc, Workgroup.workgroupBuild, 3);
        SandboxGame.hire(gc, Workgroup.workgroupCarry, 2);
        SandboxGame.hire(gc, Workgroup.workgroupCultivate, 1);
        SandboxGame.hire(gc, Workgroup.workgroupDefend, 1);
        Planet p = RunningGame.call(() -> GameplayTest.fullestPlatform(gc));
        int[] types = {0, 1, 3, 5, 7, 8, 10, 17, 19, 6, 9};
        RunningGame.run(() -> {
            double a = 0;
            for (int t : types) {
                PointYio pos = new PointYio(p.position.x, p.position.y);
                pos.relocateRadial(60 + 20 * (a % 3), a);
                gc.planetsManager.buildPlanet(pos, t, p);
                a += 0.6;
            }
        });
        RunningGame.run(() -> gc.speedManager.setSpeed(4));
        for (int i = 0; i < 12; i++) {
            RunningGame.frames(250);
            if (i == 4) RunningGame.run(() -> gc.forceThreat());
            System.out.println("DBG i=" + i + " plans=" + RunningGame.call(() -> gc.planetsManager.planetPlans.size()) + " planets=" + RunningGame.call(() -> gc.planetsManager.playerPlanets.size()) + " units=" + RunningGame.call(() -> gc.unitsManager.numberOfUnitsAlive()) + " enemies=" + RunningGame.call(() -> gc.enemiesManager.numberOfEnemiesAlive()));
        }
        RunningGame.run(() -> gc.questController.showAllQuestsInConsole());
    }
}
