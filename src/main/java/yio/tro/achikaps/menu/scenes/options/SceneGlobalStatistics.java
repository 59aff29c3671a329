/*
 * Shows the lifetime totals kept in GlobalStatistics as lines of text on one non-touchable panel,
 * with a back button to the settings menu. The panel rectangle is made once in initialization and
 * reused on each create. The text is filled on every create, so the numbers are current each time
 * the screen opens.
 */
package yio.tro.achikaps.menu.scenes.options;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GlobalStatistics;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneGlobalStatistics extends SceneYio{

    private ButtonYio textPanel;
    private RectangleYio base;


    @Override
    protected void initialization() {
        super.initialization();
        // Screen fractions: x 0.05, y 0.2, width 0.9, height 0.55.
        base = new RectangleYio(0.05, 0.2, 0.9, 0.55);
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(3);

        spawnBackButton(670, Reaction.rbSettingsMenu);

        RectangleYio position = generateRectangle(base.x, base.y, base.width, base.height);
        textPanel = buttonFactory.getButton(position, 210, null);
        // Cleared first because the same button may be returned again by the factory, and lines
        // would otherwise pile up across visits.
        textPanel.clearText();
        addStatisticsToTextPanel();
        buttonRenderer.renderButton(textPanel);
        textPanel.setTouchable(false);
        textPanel.setAnimation(5);

        endMenuCreation();
    }


    private void addStatisticsToTextPanel() {
        textPanel.addTextLine(languagesManager.getString("games_won") + ": " + GlobalStatistics.gamesWon);
        textPanel.addTextLine((languagesManager.getString("waves_survived") + ": " + GlobalStatistics.totalWavesSurvived));
        textPanel.addTextLine((languagesManager.getString("enemies_killed") + ": " + GlobalStatistics.totalEnemiesKilled));
        textPanel.addTextLine((languagesManager.getString("units_died") + ": " + GlobalStatistics.totalUnitsDied));
        // Both time totals go through Yio.convertTime for display rather than being shown as raw
        // numbers.
        textPanel.addTextLine((languagesManager.getString("time_passed") + ": " + Yio.convertTime(GlobalStatistics.totalRealTime)));
        textPanel.addTextLine((languagesManager.getString("game_time_passed") + ": " + Yio.convertTime(GlobalStatistics.totalGameTime)));

        // Six stat lines plus padding gives at least ten rows, so four blank lines here; this
        // keeps the text scale fixed within the tall panel.
        while (textPanel.text.size() < 10) {
            textPanel.addTextLine(" ");
        }
    }

}
