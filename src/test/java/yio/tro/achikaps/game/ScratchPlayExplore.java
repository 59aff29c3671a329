package yio.tro.achikaps.game;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.loading.user_levels.levels.UserLevelFactory;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.Scenes;

public class ScratchPlayExplore {

    @Test
    public void campaign() {
        YioGdxGame game = RunningGame.get();
        List<String> failures = new ArrayList<>();
        for (int index = 0; index <= YioGdxGame.getIndexOfLastLevel(); index++) {
            LoadingParameters p = new LoadingParameters();
            p.addParameter("level", index);
            play(game, LoadingParameters.TYPE_CAMPAIGN_LEVEL, p, "c" + index, failures);
        }
        System.out.println("EXPLORE campaign failures: " + failures);
    }

    @Test
    public void user() {
        YioGdxGame game = RunningGame.get();
        List<String> failures = new ArrayList<>();
        for (AbstractUserLevel level : UserLevelFactory.getInstance().levels) {
            LoadingParameters p = new LoadingParameters();
            p.addParameter("key", level.getMapKey());
            play(game, LoadingParameters.TYPE_PLAY_USER_LEVEL, p, level.getMapKey(), failures);
        }
        System.out.println("EXPLORE user failures: " + failures);
    }

    private void play(YioGdxGame game, int type, LoadingParameters p, String name, List<String> failures) {
        try {
            RunningGame.run(() -> game.loadingManager.startLoading(type, p));
            for (int k = 0; k < 10; k++) {
                RunningGame.run(() -> {
                    if (Scenes.messageDialog.isCurrentlyVisible()) {
                        ButtonYio ok = game.menuControllerYio.getButtonById(201);
                        if (ok != null) ok.pressArtificially();
                    }
                    game.gameController.speedManager.setSpeed(8);
                });
                RunningGame.frames(30);
                boolean ended = RunningGame.call(() -> {
                    ButtonYio b = game.menuControllerYio.getButtonById(45);
                    return b != null && b.isVisible();
                });
                if (ended) { System.out.println("EXPLORE " + name + " ended at " + k); break; }
            }
            System.out.println("EXPLORE " + name + " goals " + RunningGame.call(() -> game.gameController.scenario.getGoals().toString()));
        } catch (Throwable t) {
            System.out.println("EXPLORE FAIL " + name);
            t.printStackTrace(System.out);
            failures.add(name + ": " + t);
            try {
                Field field = YioGdxGame.class.getDeclaredField("alreadyShownErrorMessageOnce");
                field.setAccessible(true);
                field.setBoolean(game, false);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
