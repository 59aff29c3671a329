package yio.tro.achikaps.menu.scenes;

import java.util.Arrays;

import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.LevelSelector;

/**
 * Campaign level selector. It only offers the levels up to YioGdxGame.getIndexOfLastLevel() and
 * leaves locking to CampaignProgressManager, so it opens nothing beyond this version's levels.
 */
public class SceneCampaignMenu extends SceneYio {

    public LevelSelector levelSelector;
    /**
     * Null until the selector is made, and then it differs from any real progress array.
     */
    private boolean[] renderedProgress; // progress that the selector's panels show


    @Override
    protected void initialization() {
        super.initialization();
        // The selector belongs to the controller's element list, which is new here.
        levelSelector = null;
        renderedProgress = null;
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(0);

        spawnBackButton(50, Reaction.rbChooseGameModeMenu);

        checkToInitLevelSelector();
        checkToUpdatePanels();
        levelSelector.appear();
        levelSelector.focusOnRelevantLevel();

        endMenuCreation();
    }


    /**
     * Makes the selector on first need. It draws all its panels when made, which takes a while,
     * so the loading manager calls this while a level loads rather than on the first visit.
     */
    public void checkToInitLevelSelector() {
        if (levelSelector != null) return;

        levelSelector = new LevelSelector(menuControllerYio, 51);
        levelSelector.updateTabsMetrics();
        menuControllerYio.addElementToScene(levelSelector);
        // A new selector has just drawn its panels with the current progress.
        rememberRenderedProgress();
    }


    /**
     * Progress may change while the selector is not shown (reset, progress sync, cheats); its
     * panels are drawn again only when it did.
     */
    private void checkToUpdatePanels() {
        boolean[] progress = CampaignProgressManager.getInstance().getProgress();
        // Also unequal while renderedProgress is null or the level count differs, and those cases
        // redraw every panel.
        if (Arrays.equals(progress, renderedProgress)) return;

        levelSelector.renderAllPanels();
        rememberRenderedProgress();
    }


    private void rememberRenderedProgress() {
        boolean[] progress = CampaignProgressManager.getInstance().getProgress();
        // Kept as a copy, so a later change still compares unequal even if getProgress hands back
        // an array that changes in place.
        renderedProgress = Arrays.copyOf(progress, progress.length);
    }


    public void hideLevelSelector() {
        if (levelSelector == null) return;
        levelSelector.destroy();
    }


    /**
     * Redraws the panels of the completed level and of the level it opens.
     */
    public void notifyAboutLevelCompletion(int levelIndex) {
        // Without a selector there is nothing to redraw. A selector made later draws every panel
        // with the progress at that time.
        if (levelSelector == null) return;

        levelSelector.updateTextures(levelIndex);
        // Prevents the next create() from redrawing all panels again.
        rememberRenderedProgress();
    }

}
