/*
 * A non-touchable button element that lists eleven mineral types, each as an icon with its name
 * beside it. The constructor builds every SheetLine once, from the element's position at that
 * moment. Changing the position later does not move the lines. getSheet creates, renders,
 * registers and shows the element. RenderSheetMinerals then draws the lines, and onlyContents
 * tells it to skip the button frame.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.sheet_minerals;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SheetMinerals extends ButtonYio {

    ArrayList<SheetLine> sheetLines;
    float verOffset;
    float textOffset;
    float iconOffset;
    float iconSize;
    private int[] mineralTypes;
    boolean onlyContents;


    public SheetMinerals(RectangleYio position, int id, MenuControllerYio menuControllerYio) {
        super(position, id, menuControllerYio);
        sheetLines = new ArrayList<>();
        onlyContents = false;
        initLines();
    }


    private void initLines() {
        initMineralTypes();
        // The metrics must be set before the loop below reads them.
        initMetrics();
        // currY is the bottom of the current row. The first row sits verOffset below the top edge.
        float currY = position.y + position.height - verOffset - iconSize;
        // Rows step down 1.7 icon sizes, which is 0.085 of screen width. The last row's bottom
        // therefore sits 0.05 + 0.05 + 10 × 0.085 = 0.95 screen widths below the top.
        float interline = iconSize * 1.7f;
        for (int i = 0; i < mineralTypes.length; i++) {
            SheetLine sheetLine = new SheetLine();
            sheetLine.mineralType = mineralTypes[i];
            sheetLine.mineralPosition.x = position.x + iconOffset;
            sheetLine.mineralPosition.y = currY;
            sheetLine.mineralPosition.width = iconSize;
            sheetLine.mineralPosition.height = iconSize;
            sheetLine.text = Mineral.getName(sheetLine.mineralType);
            sheetLine.textPosition.x = sheetLine.mineralPosition.x + sheetLine.mineralPosition.width + textOffset;
            // This y is the top of the text: half a text height above the icon's centre, so the
            // name is centred on the icon.
            sheetLine.textPosition.y = iconSize / 2 + currY + GraphicsYio.getTextHeight(Fonts.gameFont, sheetLine.text) / 2;
            sheetLines.add(sheetLine);
            currY -= interline;
        }
    }


    private void initMetrics() {
        verOffset = 0.05f * GraphicsYio.width;
        iconOffset = 0.03f * GraphicsYio.width;
        textOffset = 0.03f * GraphicsYio.width;
        iconSize = 0.05f * GraphicsYio.width;
    }


    private void initMineralTypes() {
        // The array order is the row order from top to bottom, so type 2 is listed after type 5.
        mineralTypes = new int[]{0, 1, 3, 4, 5, 2, 7, 8, 9, 10, 13};
    }


    public static SheetMinerals getSheet(MenuControllerYio menuControllerYio, RectangleYio position, int id) {
        SheetMinerals sheetMinerals = new SheetMinerals(position, id, menuControllerYio);
        sheetMinerals.setTextLine(" ");
        menuControllerYio.buttonRenderer.renderButton(sheetMinerals);
        menuControllerYio.addElementToScene(sheetMinerals);
        sheetMinerals.setVisible(true);
        sheetMinerals.setTouchable(false);
        return sheetMinerals;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderSheetMinerals;
    }


    public ArrayList<SheetLine> getSheetLines() {
        return sheetLines;
    }


    public boolean isOnlyContents() {
        return onlyContents;
    }


    public void setOnlyContents(boolean onlyContents) {
        this.onlyContents = onlyContents;
    }
}
