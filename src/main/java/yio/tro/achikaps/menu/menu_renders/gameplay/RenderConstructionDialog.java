/*
 * Draws the construction dialog: shadow, background, a strip of tabs clipped through Masking to
 * the dialog's mask rectangle, the solid tab buttons, a divider line and a border.
 * renderSecondLayer stores the dialog, its view rectangle and the black pixel in fields that every
 * helper reads, so the helpers only work when called from it. Most pieces use the dialog's factor
 * as alpha, which helpers restore after temporary overlays. Alpha goes back to 1 at the end. Tabs
 * marked corrupted are drawn button by button, each with its text, recipe costs and a left edge
 * line.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.Map;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeCheatPrice;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.CdSolidButton;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.ConstructionDialog;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.LtuButton;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.LtuTab;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Masking;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderConstructionDialog extends MenuRender {

    private ConstructionDialog constructionDialog;
    private TextureRegion background;
    private RectangleYio viewPosition;
    private TextureRegion blackPixel;
    TextureRegion[] inactiveTabIcons;
    TextureRegion[] activeTabIcons;
    private ShapeRenderer shapeRenderer;
    private RectangleYio mask;
    private RectangleYio viewPos;
    /**
     * Scratch rectangle reused for every button of a corrupted tab. renderText, renderRecipe and
     * renderLeftLine read it, so it must hold the current button's position when they run.
     */
    RectangleYio tempRectangle = new RectangleYio();
    private float minFactor;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
        // There are three icons per state, tab1 to tab3. getTabIcon indexes these arrays by
        // tabIndex, so tabIndex must be 0, 1 or 2.
        inactiveTabIcons = new TextureRegion[3];
        for (int i = 0; i < inactiveTabIcons.length; i++) {
            inactiveTabIcons[i] = GraphicsYio.loadTextureRegion("menu/gameplay/build_icons/tab" + (i + 1) + "_def.png", true);
        }
        activeTabIcons = new TextureRegion[3];
        for (int i = 0; i < activeTabIcons.length; i++) {
            activeTabIcons[i] = GraphicsYio.loadTextureRegion("menu/gameplay/build_icons/tab" + (i + 1) + "_focus.png", true);
        }
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        constructionDialog = (ConstructionDialog) element;
        viewPosition = constructionDialog.getViewPosition();
        blackPixel = getBlackPixel();

        // The shadow takes the dialog factor directly; updateBatchAlpha then applies the same
        // factor to the batch for the body.
        renderShadow(batch, viewPosition, constructionDialog.getFactor().get());
        updateBatchAlpha();
        renderBackground();
        renderTabs();
        renderSolidButtons();
        renderDivider();
        renderBorder();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderSolidButtons() {
        updateBatchAlpha();
        for (CdSolidButton solidButton : constructionDialog.getSolidButtons()) {
            GraphicsYio.drawByRectangle(batch, getTabIcon(solidButton), solidButton.renderPosition);
            if (solidButton.isSelected()) {
                // The overlay darkens the touch area, not the icon rectangle, at up to 0.4 alpha.
                // Alpha then goes back to the dialog factor rather than to 1, so later buttons
                // still fade with the dialog.
                GraphicsYio.setBatchAlpha(batch,  0.4 * solidButton.getSelectionFactorValue());
                GraphicsYio.drawByRectangle(batch, blackPixel, solidButton.touchPosition);
                updateBatchAlpha();
            }
        }
    }


    private TextureRegion getTabIcon(CdSolidButton cdSolidButton) {
        if (cdSolidButton.isInFocus()) return activeTabIcons[cdSolidButton.tabIndex];
        return inactiveTabIcons[cdSolidButton.tabIndex];
    }


    private void renderDivider() {
        // Draws a horizontal line, one border thickness tall, centred at dividerBottomOffset above
        // the dialog's bottom and inset by dividerHorOffset on both sides. With x 0, width 500 and
        // an inset of 20, it runs from 20 to 480.
        batch.draw(blackPixel,
                viewPosition.x + constructionDialog.dividerHorOffset,
                viewPosition.y + constructionDialog.dividerBottomOffset - GraphicsYio.borderThickness / 2,
                viewPosition.width - 2 * constructionDialog.dividerHorOffset,
                GraphicsYio.borderThickness);
    }


    private void updateBatchAlpha() {
        GraphicsYio.setBatchAlpha(batch, constructionDialog.getFactor().get());
    }


    private void renderTabs() {
        // The sprite batch is ended before the shape renderer draws, because libGDX does not allow
        // both to be active at once. It is begun again afterwards.
        batch.end();
        Masking.begin();

        shapeRenderer = getGameView().shapeRenderer;
        // The shape renderer belongs to the game view, so its projection is switched to the menu
        // camera; this makes the mask rectangle land in menu coordinates.
        shapeRenderer.setProjectionMatrix(menuViewYio.orthoCam.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        mask = constructionDialog.getMaskPosition();
        shapeRenderer.rect(
                mask.x, mask.y, mask.width, mask.height
        );

        shapeRenderer.end();
        batch.begin();
        // Tabs and the selection overlay are drawn between this call and Masking.end, so they are
        // the drawing that the mask rectangle applies to.
        Masking.continueAfterBatchBegin();

        for (LtuTab tab : constructionDialog.getTabs()) {
            renderSingleTab(tab);
        }

        renderSelection();

        Masking.end(batch);
    }


    private void renderSelection() {
        for (LtuButton ltuButton : constructionDialog.getSelectedButtons()) {
            if (!ltuButton.isSelected()) continue;
            // The overlay follows whichever is lower of the button's selection factor and the
            // dialog's internal transparency, scaled by 0.35. Selection 1 with transparency 0.4
            // gives alpha 0.14.
            minFactor = Math.min(ltuButton.getSelectionFactor().get(), constructionDialog.getInternalTransparencyFactor().get());
            GraphicsYio.setBatchAlpha(batch,  0.35 * minFactor);
            GraphicsYio.drawByRectangle(batch, blackPixel, ltuButton.getViewPosition());
            GraphicsYio.setBatchAlpha(batch, 1);
        }
    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, blackPixel, viewPosition);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, constructionDialog.getBottomStrip());
        // The bottom strip always gets the background. The mask area gets it only while the dialog
        // reports the tab area background as visible.
        if (constructionDialog.isTabAreaBackgroundVisible()) {
            GraphicsYio.drawByRectangle(batch, background, constructionDialog.getMaskPosition());
        }
    }


    private void renderSingleTab(LtuTab tab) {
        viewPos = tab.viewPosition;
        // Tabs lying wholly right or left of the dialog are skipped. With the dialog at x 100 and
        // width 500, a tab starting at 600 draws nothing, and neither does one at -200 with width
        // 300, since its right edge is 100.
        if (viewPos.x >= viewPosition.x + viewPosition.width) return;
        if (viewPos.x + viewPos.width <= viewPosition.x) return;

        if (tab.corrupted) {
            renderCorruptedTab(tab);
            return;
        }

        GraphicsYio.drawByRectangle(batch, tab.textureRegion, viewPos);
    }


    private void renderCorruptedTab(LtuTab tab) {
        // A corrupted tab first gets the background over its own rectangle, and its buttons are
        // then laid on top.
        GraphicsYio.drawByRectangle(batch, background, viewPos);

        // now render buttons
        float leftOffset = 0.035f * GraphicsYio.width;
        RectangleYio maskPosition = constructionDialog.getMaskPosition();
        for (LtuButton ltuButton : tab.buttons) {
            // Button positions are relative to the tab, so the tab's view position is added to
            // place them on screen.
            tempRectangle.setBy(ltuButton.position);
            tempRectangle.x += viewPos.x;
            tempRectangle.y += viewPos.y;

            // if out of view, don't render
            if (tempRectangle.y > maskPosition.y + maskPosition.height) continue;
            // The check is vertical only, so a button partly inside the mask is still drawn whole.
            if (tempRectangle.y + tempRectangle.height < maskPosition.y) continue;

            GraphicsYio.drawByRectangle(batch, ltuButton.textureRegion, tempRectangle);

            // The text, recipe and left line all read tempRectangle, which still holds this
            // button's placed position.
            renderText(constructionDialog.buttonFont, leftOffset, ltuButton);
            renderRecipe(getRecipe(ltuButton));
            renderLeftLine();
        }
    }

    private void renderText(BitmapFont font, float leftOffset, LtuButton ltuButton) {
        String text = ltuButton.getText();
        float th = GraphicsYio.getTextHeight(font, text);
        float x = tempRectangle.x + leftOffset;
        // Centres the text vertically. BitmapFont draws downward from y, so adding th after the
        // centring offset keeps the text inside the button. With y 100, height 60 and th 20, y
        // becomes 140 and the text spans 120 to 140.
        float y = tempRectangle.y + (tempRectangle.height - th) / 2 + th;
        font.draw(batch, text, x, y);
    }

    private void renderLeftLine() {
        float thickness = GraphicsYio.borderThickness;
        // Draws a vertical line along the button's left edge, twice the border thickness wide.
        GraphicsYio.drawLine(batch, blackPixel, tempRectangle.x, tempRectangle.y, tempRectangle.x, tempRectangle.y + tempRectangle.height, 2 * thickness);
    }


    /**
     * Lays out the recipe's costs right to left from the button's right edge, in the order the
     * request map iterates. Each cost is an amount with its mineral icon to its left.
     */
    private void renderRecipe(Recipe recipe) {
        BitmapFont font = constructionDialog.buttonFont;
        float size = GraphicsYio.width * 0.015f;
        float roof = 1 * size;
        float leftOffset = size * 2;
        float x = tempRectangle.x + tempRectangle.width - roof;
        float y = tempRectangle.y + tempRectangle.height / 2;

        for (Map.Entry<Integer, Integer> entry : recipe.getRequestMap().entrySet()) {
            int mineralId = entry.getKey();
            int amount = entry.getValue();
            String amountString = "" + amount;
            float tw = GraphicsYio.getTextWidth(font, amountString);
            float th = GraphicsYio.getTextHeight(font, amountString);

            float tx = x - tw;

            font.draw(batch, amountString, tx, y + th / 2);

            double v = tx;
            // Worked example with a screen width of 1000: size is 15 and x starts at right - 15.
            // An amount of width 10 puts tx at right - 25. The icon's left edge, mineralX, falls
            // at right - 62.5 and its centre at right - 47.5. The next entry then starts at right
            // - 92.5.
            float mineralX = (float) (v - (roof * 0.5 + leftOffset));

            TextureRegion hqTexture = GameRender.renderMineral.getHqTexture(mineralId);
            GraphicsYio.drawFromCenter(batch, hqTexture, mineralX + size, y, size);

            x = mineralX - 2 * roof;
        }
    }


    private Recipe getRecipe(LtuButton ltuButton) {
        // With the cheat price rule on, every button shows a fresh RecipeCheatPrice instead of its
        // command's recipe.
        if (GameRules.cheatSmallPrice) return new RecipeCheatPrice();
        return constructionDialog.getRecipe(ltuButton.command);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
