/*
 * Draws the recipe-list editing dialog in the second render layer, faded in and out by the
 * dialog's appearance factor. renderSecondLayer stores the dialog and its factor in fields, then
 * draws shadow, background, border, title, items with their mineral icons, and buttons, in that
 * order, so later parts sit on top of earlier ones. The private helpers read those fields, so they
 * only work when called from renderSecondLayer after the fields are set. Each selection highlight
 * changes batch alpha and then sets it back to the dialog factor, so the next element is drawn at
 * the dialog's fade level.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.edit_recipes_list.EditRecipesListDialog;
import yio.tro.achikaps.menu.elements.gameplay.edit_recipes_list.ErdButton;
import yio.tro.achikaps.menu.elements.gameplay.edit_recipes_list.ErldItem;
import yio.tro.achikaps.menu.elements.gameplay.edit_recipes_list.ErldMineralPoint;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderEditRecipesListDialog extends MenuRender{

    private TextureRegion background;
    private EditRecipesListDialog dialog;
    /**
     * Appearance factor read once per frame; it is the alpha for the batch and the fonts while the
     * dialog is drawn.
     */
    private float factor;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        dialog = (EditRecipesListDialog) element;
        factor = dialog.getFactor().get();

        // The shadow is drawn before batch alpha is set and gets the factor as an argument, so it
        // fades on its own terms.
        renderShadow(batch, dialog.viewPosition, factor);
        GraphicsYio.setBatchAlpha(batch, factor);
        GraphicsYio.drawByRectangle(batch, background, dialog.viewPosition);
        GraphicsYio.renderBorder(batch, getBlackPixel(), dialog.viewPosition);
        renderTitle();
        renderItems();
        renderButtons();
        // Alpha goes back to 1 so renders that run after this dialog are not faded.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    private void renderButtons() {
        GraphicsYio.setFontAlpha(dialog.bFont, factor);
        for (ErdButton button : dialog.buttons) {
            GraphicsYio.renderBorder(batch, getBlackPixel(), button.position);
            GraphicsYio.renderText(batch, dialog.bFont, button.textString, button.textPosition);
            if (button.isSelected()) {
                // The highlight's alpha is a quarter of the dialog factor times the button's
                // selection factor. For example, factor 1 and selection 0.8 give 0.2.
                GraphicsYio.setBatchAlpha(batch, factor * button.selectionFactor.get() * 0.25);
                GraphicsYio.drawByRectangle(batch, getBlackPixel(), button.position);
                GraphicsYio.setBatchAlpha(batch, factor);
            }
        }

        // The button font is reset to full opacity once all buttons are drawn.
        GraphicsYio.setFontAlpha(dialog.bFont, 1);
    }


    private void renderItems() {
        for (ErldItem item : dialog.items) {
            GraphicsYio.renderBorder(batch, getBlackPixel(), item.position);
            for (ErldMineralPoint mineralPoint : item.mineralPoints) {
                renderSingleMineralPoint(mineralPoint);
            }
            if (item.isSelected()) {
                // Unlike the buttons, items cap the highlight by min instead of multiplying.
                // Selection 1 gives 0.4, but while the dialog is fading at 0.3 the highlight stays
                // at 0.3.
                GraphicsYio.setBatchAlpha(batch, Math.min(factor, item.selectionFactor.get() * 0.4));
                GraphicsYio.drawByRectangle(batch, getBlackPixel(), item.position);
                GraphicsYio.setBatchAlpha(batch, factor);
            }
        }
    }


    private void renderSingleMineralPoint(ErldMineralPoint mineralPoint) {
        // The icon is sized at 3% of screen width, and the selection square at 5%. The square is
        // drawn after the icon with the same centre, so it covers the icon and reaches past it.
        GraphicsYio.drawFromCenter(batch, GameRender.renderMineral.getHqTexture(mineralPoint.mineralType), mineralPoint.position.x, mineralPoint.position.y, GraphicsYio.width * 0.03f);
        if (mineralPoint.isSelected()) {
            GraphicsYio.setBatchAlpha(batch, Math.min(factor, mineralPoint.selectFactor.get() * 0.4));
            GraphicsYio.drawFromCenter(batch, getBlackPixel(), mineralPoint.position.x, mineralPoint.position.y, GraphicsYio.width * 0.05f);
            GraphicsYio.setBatchAlpha(batch, factor);
        }
    }


    private void renderTitle() {
        GraphicsYio.setFontAlpha(dialog.titleFont, factor);
        // The title is drawn with the font's own draw call at titlePosition, not through
        // renderText.
        dialog.titleFont.draw(batch, dialog.titleText, dialog.titlePosition.x, dialog.titlePosition.y);
        GraphicsYio.setFontAlpha(dialog.titleFont, 1);
    }
}
