package yio.tro.achikaps.game;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.loading.campaign.LevelFactory;
import yio.tro.achikaps.game.loading.campaign.random_levels.RandomAdventureLevel;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.loading.user_levels.levels.UserLevelFactory;

import static org.junit.Assert.assertTrue;

/**
 * Every campaign level of this version (hand-built, or generated where the campaign has none) and
 * every user level loads through LoadingManager, one after another in one game, into a game that
 * runs: planets placed, units and goals set, not over at once, frames pass without an exception.
 */
public class LevelsLoadTest {

    @Test
    public void campaignLevelsLoadIntoPlayableGames() {
        YioGdxGame game = RunningGame.get();
        List<String> failures = new ArrayList<>();
        // Only the levels of this version: nothing past the free limit is playable.
        for (int index = 0; index <= YioGdxGame.getIndexOfLastLevel(); index++) {
            Level level = LevelFactory.getInstance().getCampaignLevel(index);
            String name = index + " (" + level.getClass().getSimpleName() + ")";
            // A Level class must exist exactly when the factory does not hand out a generated
            // level; equal values mean they disagree.
            if (hasHandBuiltClass(index) == level instanceof RandomAdventureLevel) {
                failures.add(name + ": hand-built and generated levels mixed up");
            }
            LoadingParameters parameters = new LoadingParameters();
            parameters.addParameter("level", index);
            // A copy of the loop index for the lambda, which needs an effectively final value.
            int expectedIndex = index;
            loadAndPlay(game, LoadingParameters.TYPE_CAMPAIGN_LEVEL, parameters, name, failures,
                    () -> game.gameController.gameMode == 1 && game.gameController.currentLevelIndex == expectedIndex);
        }
        assertTrue("campaign levels that fail: " + failures, failures.isEmpty());
    }


    @Test
    public void userLevelsLoadIntoPlayableGames() {
        YioGdxGame game = RunningGame.get();
        List<String> failures = new ArrayList<>();
        for (AbstractUserLevel level : UserLevelFactory.getInstance().levels) {
            String key = level.getMapKey();
            String name = level.getMapName() + " (" + level.getClass().getSimpleName() + ")";
            // The list loads a level by its key; another level with the same key would hide it.
            if (UserLevelFactory.getInstance().getLevel(key) != level) {
                failures.add(name + ": its key '" + key + "' loads another level");
            }
            LoadingParameters parameters = new LoadingParameters();
            parameters.addParameter("key", key);
            loadAndPlay(game, LoadingParameters.TYPE_PLAY_USER_LEVEL, parameters, name, failures,
                    () -> game.gameController.gameMode == 5 && key.equals(GameRules.loadedSlotKey));
        }
        assertTrue("user levels that fail: " + failures, failures.isEmpty());
    }


    private boolean hasHandBuiltClass(int index) {
        try {
            // Hand-built levels are looked up by name as LevelN in the levels subpackage of
            // Level's package.
            Class.forName(Level.class.getPackage().getName() + ".levels.Level" + index);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }


    private void loadAndPlay(YioGdxGame game, int type, LoadingParameters parameters, String name,
                             List<String> failures, Callable<Boolean> isThisLevel) {
        try {
            RunningGame.run(() -> game.loadingManager.startLoading(type, parameters));
            // 20 frames give the loading time to finish and the game time to run.
            RunningGame.frames(20);
            String problem = RunningGame.call(() -> {
                GameController gameController = game.gameController;
                // Checked first, so the later checks are never made on the previous level's game.
                if (!isThisLevel.call()) return "another game was loaded";
                if (gameController.planetsManager.playerPlanets.isEmpty()) return "no planets";
                if (gameController.unitsManager.numberOfUnitsAlive() == 0) return "no units";
                if (gameController.scenario.getGoals().isEmpty()) return "no goals";
                if (gameController.scenario.isComplete()) return "won at the start";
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
     * The game reports only its first exception; the flag is cleared so that each level is
     * judged on its own.
     */
    private void clearExceptionReport(YioGdxGame game) {
        try {
            // The flag is private, so it is reached through reflection.
            Field field = YioGdxGame.class.getDeclaredField("alreadyShownErrorMessageOnce");
            field.setAccessible(true);
            field.setBoolean(game, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
