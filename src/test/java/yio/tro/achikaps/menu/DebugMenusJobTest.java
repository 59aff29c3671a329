package yio.tro.achikaps.menu;

import com.badlogic.gdx.Input;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import yio.tro.achikaps.PaidStatus;
import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.RecipesManager;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.PointYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static yio.tro.achikaps.RunningGame.call;
import static yio.tro.achikaps.RunningGame.press;
import static yio.tro.achikaps.menu.MenuTouches.assertShown;
import static yio.tro.achikaps.menu.MenuTouches.tap;

/**
 * The hidden debug tests menu (invisible button of the more settings, or key 0) and the cheats
 * menu it leads to. The cheats and the player's campaign progress are put back after each test.
 */
public class DebugMenusJobTest {

    private CampaignProgressManager progress;
    private boolean[] progressBefore;


    @Before
    public void keepProgressAndOpenMainMenu() {
        RunningGame.run(() -> {
            progress = CampaignProgressManager.getInstance();
            progressBefore = Arrays.copyOf(progress.getProgress(), progress.getProgress().length);
            Scenes.mainMenu.create();
        });
        RunningGame.frames(40);
    }


    @After
    public void turnCheatsOffAndRestoreProgress() throws Exception {
        RunningGame.run(() -> {
            GameRules.cheatsEnabled = false;
            GameRules.cheatUnlockLevels = false;
            GameRules.cheatAutoBalance = false;
            GameRules.cheatSmallPrice = false;
            System.arraycopy(progressBefore, 0, progress.getProgress(), 0, progressBefore.length);
            progress.markSomeLevelsAsNotCompleted(new int[0]); // writes the array back
        });
        // The small price cheat put its price in the cache of every recipe asked for so far; they
        // are asked from the samples again.
        Field field = RecipesManager.class.getDeclaredField("recipesPlanets");
        field.setAccessible(true);
        Map<?, ?> cache = (Map<?, ?>) field.get(call(() -> RunningGame.get().gameController.sampleManager.recipesManager));
        RunningGame.run(cache::clear);
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.frames(40);
    }


    @Test
    public void theHiddenButtonOpensTheDebugTestsWhoseLevelsStartTheirDebugGames() {
        press(5);
        press(194);
        RunningGame.frames(40);
        press(412); // the invisible square of the more settings
        for (int id : new int[]{111, 117, 120, 124, 125, 126, 127}) assertShown(id);
        press(110);
        assertShown(413);

        for (int i = 111; i <= 117; i++) {
            int id = i;
            openDebugTestsByKey();
            String title = call(() -> RunningGame.get().menuControllerYio.getButtonById(id).getText().get(0));
            press(id);
            RunningGame.frames(60);
            GameController gameController = call(() -> RunningGame.get().gameController);
            assertEquals(title, 2, gameController.gameMode);
            assertEquals(title, call(() -> gameController.debugController.getClass().getSimpleName()));
        }
    }


    @Test
    public void theCampaignCheckPlaysNoLevelPastTheFreeOnes() {
        assertFalse(PaidStatus.PRO_VERSION);
        openDebugTestsByKey();
        press(121); // TestCheckCampaign loads every campaign level in turn
        RunningGame.frames(40);
        GameController gameController = call(() -> RunningGame.get().gameController);
        assertEquals(1, gameController.gameMode);
        assertEquals(YioGdxGame.getIndexOfLastLevel(), (int) call(() -> gameController.currentLevelIndex));
    }


    @Test
    public void unlockLevelsOpensLockedCampaignLevelsButNoneOfThePaidVersion() {
        RunningGame.run(() -> progress.markSomeLevelsAsNotCompleted(allIndexes()));
        openCheats();
        press(142);
        assertTrue(call(() -> Scenes.campaignMenu.levelSelector.isVisible()));
        assertEquals("Cheat unlock levels activated", call(() -> Scenes.notification.notificationElement.title.string));

        int last = YioGdxGame.getIndexOfLastLevel();
        tapLevel(last + 1);
        assertTrue(call(() -> Scenes.campaignMenu.levelSelector.isVisible()));
        tapLevel(3); // locked without the cheat
        GameController gameController = call(() -> RunningGame.get().gameController);
        assertFalse(call(() -> Scenes.campaignMenu.levelSelector.isVisible()));
        assertEquals(1, gameController.gameMode);
        assertEquals(3, (int) call(() -> gameController.currentLevelIndex));
        assertFalse(PaidStatus.PRO_VERSION);
    }


    @Test
    public void spawnUnitsAddsTheChosenNumberOfUnitsToTheGame() {
        GameController gameController = startSandbox();
        int before = call(() -> gameController.unitsManager.numberOfUnitsAlive());
        openCheats();
        press(145);
        SliderYio slider = call(() -> Scenes.spawnUnitsCheat.countSlider);
        tap(call(() -> slider.getSegmentX(6)), call(() -> slider.viewPosition.y)); // 1 + 6 units
        assertEquals(7, (int) call(slider::getValueIndex));
        press(153);

        assertEquals(before + 7, (int) call(() -> gameController.unitsManager.numberOfUnitsAlive()));
        assertEquals("spawn_units", call(() -> Scenes.notification.notificationElement.title.string));
    }


    @Test
    public void smallPriceMakesEveryModuleCostOneMineral() {
        GameController gameController = startSandbox();
        openCheats();
        press(143); // offered once a game has made the construction dialog

        for (Planet sample : call(() -> gameController.sampleManager.getAllSamples())) {
            Recipe recipe = call(() -> gameController.sampleManager.getRecipe(sample.getType()));
            assertEquals("type " + sample.getType(), 1, recipe.composition.size());
            assertEquals(1, call(() -> recipe.composition.get(0).getType()).intValue());
        }
    }


    @Test
    public void autoBalanceSetsIdleUnitsToWorkInTheNextGame() {
        openCheats();
        press(144);
        GameController gameController = startSandbox();
        int units = call(() -> gameController.unitsManager.numberOfUnitsAlive());
        assertEquals(units, (int) call(() -> gameController.unitsManager.countUnitsInWorkgroup(Workgroup.workgroupIdle)));

        RunningGame.frames(150);
        assertTrue(call(() -> gameController.unitsManager.countUnitsInWorkgroup(Workgroup.workgroupIdle)) < units);
    }


    private static void openDebugTestsByKey() {
        RunningGame.run(() -> RunningGame.get().keyDown(Input.Keys.NUM_0));
        RunningGame.frames(40);
        assertShown(126);
    }


    private static void openCheats() {
        openDebugTestsByKey();
        press(126);
        assertShown(145);
    }


    /**
     * A sandbox game without enemies, started from the main menu as a player does.
     */
    private static GameController startSandbox() {
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.frames(40);
        press(3);
        press(82);
        RunningGame.run(() -> {
            Scenes.sandboxMenu.mapSizeSlider.setValueIndex(1);
            Scenes.sandboxMenu.startingResourcesSlider.setValueIndex(1);
            Scenes.sandboxMenu.chkEnemyBases.setChecked(false);
            Scenes.sandboxMenu.chkEnemies.setChecked(false);
        });
        press(83);
        RunningGame.frames(60);
        RunningGame.run(() -> RunningGame.get().gameController.speedManager.setPlayState(true));
        return call(() -> RunningGame.get().gameController);
    }


    private static void tapLevel(int index) {
        PointYio point = call(() -> Scenes.campaignMenu.levelSelector.getLevelPosition(index));
        tap(point.x, point.y);
        RunningGame.frames(20);
    }


    private static int[] allIndexes() {
        int[] indexes = new int[YioGdxGame.getIndexOfLastLevel() + 1];
        for (int i = 0; i < indexes.length; i++) indexes[i] = i;
        return indexes;
    }
}
