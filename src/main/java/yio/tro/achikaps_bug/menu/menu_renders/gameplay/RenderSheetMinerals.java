/*
 * Draws a SheetMinerals element in the second layer. Unless onlyContents is set, it first draws
 * the button shadow, body and border. Once the factor passes 0.96, it then draws each line's
 * mineral icon and name at the positions the element fixed when it was built.
 */
package yio.tro.achikaps_bug.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.sheet_minerals.SheetLine;
import yio.tro.achikaps_bug.menu.elements.gameplay.sheet_minerals.SheetMinerals;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class RenderSheetMinerals extends MenuRender{

    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        SheetMinerals sheetMinerals = (SheetMinerals) element;

        if (!sheetMinerals.isOnlyContents()) {
            renderButton.renderButtonShadow(sheetMinerals);
            renderButton.renderSingleButton(sheetMinerals);
            renderButton.renderBorder(sheetMinerals);
        }

        // The lines appear only when the sheet is almost fully shown, and at full opacity, so
        // below 0.96 only the frame is visible.
        if (sheetMinerals.getFactor().get() > 0.96) {
            for (SheetLine sheetLine : sheetMinerals.getSheetLines()) {
                TextureRegion mineralTexture = GameRender.renderMineral.getMineralTexture(sheetLine.mineralType);
                GraphicsYio.drawByRectangle(batch, mineralTexture, sheetLine.mineralPosition);
                Fonts.gameFont.draw(batch, sheetLine.text, sheetLine.textPosition.x, sheetLine.textPosition.y);
            }
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
