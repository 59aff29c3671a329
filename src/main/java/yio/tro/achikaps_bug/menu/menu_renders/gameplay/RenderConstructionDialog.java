/*
 * Draws the construction dialog in the menu's second layer: shadow, background, tab contents
 * clipped to a mask rectangle, the row of tab-switch buttons, a horizontal divider and a border,
 * all faded by the dialog's factor. renderSecondLayer fixes the drawing order and first stores the
 * dialog, its view rectangle and the black pixel in fields that every helper reads, so the helpers
 * only work when called from inside it. Tab contents are drawn between a Masking pass that fills
 * the mask rectangle with the shape renderer and Masking.end, so they are cut to that area. A
 * corrupted tab is built button by button, with a label, recipe costs and a left edge line,
 * instead of from one prebuilt texture.
 */
package yio.tro.achikaps_bug.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.Map;

import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.game.recipes.Recipe;
import yio.tro.achikaps_bug.game.recipes.RecipeCheatPrice;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog.CdSolidButton;
import yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog.ConstructionDialog;
import yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog.LtuButton;
import yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog.LtuTab;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.Masking;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class RenderConstructionDialog extends MenuRender{

    /**
     * Scratch rectangle shared by renderCorruptedTab and the helpers it calls: it is reset from
     * each button's position and shifted by the tab offset, then renderText, renderRecipe and
     * renderLeftLine all read it.
     */
    RectangleYio tempRectangle;
    private ConstructionDialog constructionDialog;
    private RectangleYio viewPos;
    private TextureRegion background;
    private TextureRegion blackPixel;
    /**
     * Three icons per state, indexed by CdSolidButton.tabIndex; loadTextures fills them from the
     * tab1 to tab3 images.
     */
    TextureRegion[] inactiveTabIcons;
    TextureRegion[] activeTabIcons;
    private RectangleYio viewPosition;
    private RectangleYio mask;
    private ShapeRenderer shapeRenderer;
    /**
     * Smaller of a button's selection factor and the dialog's internal transparency, recomputed
     * for each selected button in renderSelection.
     */
    private float minFactor;


    public RenderConstructionDialog() {
        tempRectangle = new RectangleYio();
    }


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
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
        renderShadow(batch, viewPosition, constructionDialog.getFactor().get());
        // Helpers that change alpha for an overlay restore this dialog-factor alpha afterwards;
        // the last step resets it to 1 so later renders are not faded.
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
                // Darkening overlay over the touch area at 40% of the selection factor, e.g.
                // factor 0.5 gives alpha 0.2, then the dialog alpha is restored.
                GraphicsYio.setBatchAlpha(batch, 0.4 * solidButton.getSelectionFactorValue());
                GraphicsYio.drawByRectangle(batch, blackPixel, solidButton.touchPosition);
                updateBatchAlpha();
            }
        }
    }


    private TextureRegion getTabIcon(CdSolidButton solidButton) {
        if (solidButton.isInFocus()) return activeTabIcons[solidButton.tabIndex];
        return inactiveTabIcons[solidButton.tabIndex];
    }


    private void renderDivider() {
        // Bar of borderThickness height centred on dividerBottomOffset (half its thickness below
        // it) and inset by dividerHorOffset on both sides, so its width is the dialog width minus
        // twice that offset.
        batch.draw(blackPixel,
                viewPosition.x + constructionDialog.dividerHorOffset,
                viewPosition.y + constructionDialog.dividerBottomOffset - GraphicsYio.borderThickness / 2.0F,
                viewPosition.width - constructionDialog.dividerHorOffset * 2.0F,
                GraphicsYio.borderThickness
        );
    }


    private void updateBatchAlpha() {
        GraphicsYio.setBatchAlpha(batch, constructionDialog.getFactor().get());
    }


    private void renderTabs() {
        // The batch is ended so the shape renderer can fill the mask shape, then restarted before
        // Masking.continueAfterBatchBegin.
        batch.end();
        Masking.begin();
        shapeRenderer = getGameView().shapeRenderer;
        // Using the menu camera keeps the mask in the same coordinates as the batch drawing it
        // clips.
        shapeRenderer.setProjectionMatrix(menuViewYio.orthoCam.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        mask = constructionDialog.getMaskPosition();
        shapeRenderer.rect(mask.x, mask.y, mask.width, mask.height);
        shapeRenderer.end();
        batch.begin();
        Masking.continueAfterBatchBegin();

        for (LtuTab ltuTab : constructionDialog.getTabs()) {
            renderSingleTab(ltuTab);
        }
        // Selection overlays are drawn before Masking.end, so they are clipped together with the
        // tabs.
        renderSelection();

        Masking.end(batch);
    }


    private void renderSelection() {
        for (LtuButton ltuButton : constructionDialog.getSelectedButtons()) {
            if (!ltuButton.isSelected()) continue;
            // E.g. selection 0.8 and internal transparency 0.5 give minFactor 0.5 and overlay
            // alpha 0.175.
            minFactor = Math.min(ltuButton.getSelectionFactor().get(), constructionDialog.getInternalTransparencyFactor().get());
            GraphicsYio.setBatchAlpha(batch, minFactor * 0.35);
            GraphicsYio.drawByRectangle(batch, blackPixel, ltuButton.getViewPosition());
            // Resets to 1, not to the dialog factor; renderSolidButtons calls updateBatchAlpha
            // first to restore it.
            GraphicsYio.setBatchAlpha(batch, 1);
        }
    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, blackPixel, viewPosition);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, constructionDialog.getBottomStrip());
        // The strip is always drawn, the tab area background only when the dialog allows it.
        if (constructionDialog.isTabAreaBackgroundVisible()) {
            GraphicsYio.drawByRectangle(batch, background, constructionDialog.getMaskPosition());
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    private void renderSingleTab(LtuTab tab) {
        viewPos = tab.viewPosition;
        // Tabs lying wholly right or left of the dialog are skipped; with dialog x 0 and width
        // 100, a tab at x 100, or at x -100 with width 100, is not drawn.
        if (viewPos.x >= viewPosition.x + viewPosition.width) return;
        if (viewPos.x + viewPos.width <= viewPosition.x) return;
        if (tab.corrupted) {
            renderCorruptedTab(tab);
        } else {
            GraphicsYio.drawByRectangle(batch, tab.textureRegion, viewPos);
        }
    }


    private void renderCorruptedTab(LtuTab tab) {
        GraphicsYio.drawByRectangle(batch, background, viewPos);
        float offset = 0.035f * GraphicsYio.width;
        RectangleYio maskPosition = constructionDialog.getMaskPosition();
        for (LtuButton button : tab.buttons) {
            // Button positions are relative to their tab, so the tab's view offset is added to
            // place them on screen.
            tempRectangle.setBy(button.position);
            tempRectangle.x += viewPos.x;
            tempRectangle.y += viewPos.y;
            // Only buttons fully above or below the mask are skipped; partly visible ones are
            // drawn and clipped.
            if (tempRectangle.y > maskPosition.y + maskPosition.height) continue;
            if (tempRectangle.y + tempRectangle.height < maskPosition.y) continue;
            GraphicsYio.drawByRectangle(batch, button.textureRegion, tempRectangle);
            renderText(constructionDialog.buttonFont, offset, button);
            renderRecipe(getRecipe(button));
            renderLeftLine();
        }
    }


    private void renderText(BitmapFont font, float offset, LtuButton button) {
        String text = button.getText();
        float th = GraphicsYio.getTextHeight(font, text);
        float x = tempRectangle.x + offset;
        // libGDX draws text below the given y, so adding th centres it; with height 40 and th 10,
        // y is 25 above the bottom and the text spans 15 to 25.
        float y = tempRectangle.y + (tempRectangle.height - th) / 2 + th;
        font.draw(batch, text, x, y);
    }


    private void renderLeftLine() {
        float bt = GraphicsYio.borderThickness;
        // Vertical line along the button's left edge, twice the border thickness wide.
        GraphicsYio.drawLine(
                batch,
                blackPixel,
                tempRectangle.x,
                tempRectangle.y,
                tempRectangle.x,
                tempRectangle.y + tempRectangle.height,
                2 * bt
        );
    }


    private void renderRecipe(Recipe recipe) {
        BitmapFont font = constructionDialog.buttonFont;
        // Scale and padding are both 1.5% of screen width; costs are laid out from the right edge
        // leftwards.
        float scale = 0.015f * GraphicsYio.width;
        float padding = 1f * scale;
        float x = tempRectangle.x + tempRectangle.width - padding;
        float y = tempRectangle.y + tempRectangle.height / 2;

        for (Map.Entry<Integer, Integer> entry : recipe.getRequestMap().entrySet()) {
            int mineralType = entry.getKey();
            String amountString = "" + entry.getValue();
            float tw = GraphicsYio.getTextWidth(font, amountString);
            float th = GraphicsYio.getTextHeight(font, amountString);
            // Per entry the amount ends at x, then x moves left by 2.5 scale and the icon is
            // centred one scale right of that, then 2 scale more of gap before the next entry;
            // entries follow the request map's iteration order.
            x -= tw;
            font.draw(batch, amountString, x, y + th / 2);
            x -= 0.5 * padding + 2 * scale;
            TextureRegion texture = GameRender.renderMineral.getHqTexture(mineralType);
            GraphicsYio.drawFromCenter(batch, texture, x + scale, y, scale);
            x -= 2 * padding;
        }
    }


    private Recipe getRecipe(LtuButton button) {
        // With the cheat flag on, a new RecipeCheatPrice is built for every button on every frame
        // instead of using the dialog's recipe.
        if (GameRules.cheatSmallPrice) return new RecipeCheatPrice();
        return constructionDialog.getRecipe(button.command);
    }

}
