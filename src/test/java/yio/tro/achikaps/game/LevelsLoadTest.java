package yio.tro.achikaps.game;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.loading.campaign.LevelFactory;
import yio.tro.achikaps.game.loading.campaign.random_levels.RandomAdventureLevel;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.loading.user_levels.levels.UserLevelFactory;
import yio.tro.achikaps.menu.scenes.Scenes;

import static org.junit.Assert.assertTrue;

/**
 * Every campaign level of this version and every user level loads through LoadingManager into a
 * game that runs: planets placed, goals set, frames pass without an exception.
 */
public class LevelsLoadTest {

    @Test
    public void campaignLevelsLoadAndRun() {
        YioGdxGame game = RunningGame.get();
        List<String> failures = new ArrayList<>();
        for (int index = 0; index <= YioGdxGame.getIndexOfLastLevel(); index++) {
            Level level = LevelFactory.getInstance().getCampaignLevel(index);
            // Campaign indices with no hand-built level are generated.
            boolean generated = level instanceof RandomAdventureLevel;
            String name = index + " (" + level.getClass().getSimpleName() + ")";
            LoadingParameters parameters = new LoadingParameters();
            parameters.addParameter("level", index);
            loadAndPlay(game, LoadingParameters.TYPE_CAMPAIGN_LEVEL, parameters, name, failures);
        }
        assertTrue("campaign levels that fail: " + failures, failures.isEmpty());
    }


    @Test
    public void userLevelsLoadAndRun() {
        YioGdxGame game = RunningGame.get();
        List<String> failures = new ArrayList<>();
        for (AbstractUserLevel level : UserLevelFactory.getInstance().levels) {
            LoadingParameters parameters = new LoadingParameters();
            parameters.addParameter("key", level.getMapKey());
            loadAndPlay(game, LoadingParameters.TYPE_PLAY_USER_LEVEL, parameters, level.getMapKey(), failures);
        }
        assertTrue("user levels that fail: " + failures, failures.isEmpty());
    }


    private void loadAndPlay(YioGdxGame game, int type, LoadingParameters parameters, String name, List<String> failures) {
        try {
            RunningGame.run(() -> game.loadingManager.startLoading(type, parameters));
            RunningGame.frames(120);
            String problem = RunningGame.call(() -> {
                GameController gc = game.gameController;
                if (gc.planetsManager.playerPlanets.isEmpty()) return "no player planets";
                if (gc.scenario.getGoals().isEmpty()) return "no goals";
                if (gc.scenario.isComplete()) return "complete at start";
                if (game.menuControllerYio.getButtonById(45) != null && game.menuControllerYio.getButtonById(45).isVisible()) return "match ended";
                if (gc.unitsManager.numberOfUnitsAlive() == 0) return "no units";
                return null;
            });
            if (problem != null) failures.add(name + ": " + problem);
        } catch (Throwable t) {
            t.printStackTrace();
            failures.add(name + ": " + t);
            clearExceptionReport(game);
        }
    }


    /**
     * The game reports only its first exception; the flag is cleared so the next level is judged
     * on its own.
     */
    private void clearExceptionReport(YioGdxGame game) {
        try {
            Field field = YioGdxGame.class.getDeclaredField("alreadyShownErrorMessageOnce");
            field.setAccessible(true);
            field.setBoolean(game, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
