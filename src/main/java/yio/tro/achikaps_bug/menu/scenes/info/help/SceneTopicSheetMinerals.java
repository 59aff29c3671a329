/*
 * Builds a help-topic screen that shows a minerals sheet with a back button. Each create call
 * builds the sheet only once, then replays its appear animation.
 */
package yio.tro.achikaps_bug.menu.scenes.info.help;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.gameplay.sheet_minerals.SheetMinerals;
import yio.tro.achikaps_bug.menu.scenes.SceneYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class SceneTopicSheetMinerals extends SceneYio{


    private SheetMinerals sheetMinerals = null;


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(1);

        spawnBackButton(430, Reaction.rbHelpMenuFromTopic);

        createSheet();
        sheetMinerals.setAnimation(2);
        sheetMinerals.appear();

        endMenuCreation();
    }


    private void createSheet() {
        // The sheet is kept across repeated create calls, so later visits reuse the same element.
        if (sheetMinerals != null) return;
        double height = 1.5* GraphicsYio.convertToHeight(0.7);
        // The rectangle starts at y = 0.45 - height/2, so the sheet stays vertically centred on
        // 0.45 whatever height the conversion gives.
        sheetMinerals = SheetMinerals.getSheet(menuControllerYio,
                generateRectangle(0.2, 0.45 - height/2, 0.6, height), 431);
    }
}
