/*
 * Draws a row that shows a title and a mineral icon. A state icon fades in by the row's
 * stateFactor, and an absent text appears only when the row flags it. The shared selection
 * highlight is drawn last, so it covers everything else in the row.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.PresentListItem;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderPresentListItem extends AbstractRenderCustomListItem {

    private PresentListItem presentListItem;
    private TextureRegion stateTexture;
    private float alpha;


    @Override
    public void loadTextures() {
        stateTexture = GraphicsYio.loadTextureRegion("menu/v_icon.png", true);
    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        presentListItem = (PresentListItem) item;
        // This is the same list factor that getAlpha returns, kept in a field so the helper
        // methods can read it.
        alpha = presentListItem.customizableListYio.getFactor().get();

        renderTextOptimized(presentListItem.title, getAlpha(presentListItem));
        renderIcon();
        renderState();
        renderAbsentText();
        renderDefaultSelection(presentListItem);
    }


    private void renderAbsentText() {
        // The absent text is drawn only while the row's flag is set.
        if (!presentListItem.absentActive) return;
        // The font alpha is set around the call and reset afterwards so the font is left opaque
        // for other text.
        GraphicsYio.setFontAlpha(presentListItem.absentText.font, alpha);
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), presentListItem.absentText, alpha);
        GraphicsYio.setFontAlpha(presentListItem.absentText.font, 1);
    }


    private void renderState() {
        // Nothing is drawn when the state factor is exactly zero, e.g. a factor of 0.5 with a list
        // alpha of 1 draws the icon at half opacity.
        if (presentListItem.stateFactor.get() == 0) return;

        GraphicsYio.setBatchAlpha(batch, alpha * presentListItem.stateFactor.get());
        GraphicsYio.drawByCircle(batch, stateTexture, presentListItem.statePosition);
        // Back to the list alpha so the absent text and the selection drawn next keep the list
        // fade.
        GraphicsYio.setBatchAlpha(batch, alpha);
    }


    private void renderIcon() {
        GraphicsYio.drawByCircle(
                batch,
                GameRender.renderMineral.getHqTexture(presentListItem.mineralType),
                presentListItem.iconPosition
        );
    }


}
