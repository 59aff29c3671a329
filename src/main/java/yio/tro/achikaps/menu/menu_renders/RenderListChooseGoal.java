/*
 * Draws the goal-choice list as a dialog box. The shadow, background and border are drawn faded by
 * the element's factor, then the visible items are drawn through Masking, clipped to the list's
 * view rectangle. Selected items get a translucent dark overlay whose strength follows their own
 * select factor. The list is cast and stored on each call so the helpers can read it.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.scrollable_list.ListChooseGoal;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Masking;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderListChooseGoal extends MenuRender{

    private ListChooseGoal list;
    TextureRegion blackPixel, shadowPixel;
    TextureRegion deleteIconTexture, background;
    private RectangleYio shadowPosition;
    private ShapeRenderer shapeRenderer;
    private RectangleYio mask;


    public RenderListChooseGoal() {
        shadowPosition = new RectangleYio();
    }


    @Override
    public void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
        shadowPixel = GraphicsYio.loadTextureRegion("pixels/slot_shadow_pixel.png", false);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        list = (ListChooseGoal) element;
        // The shadow gets the factor directly, before the batch alpha is changed for the
        // background.
        renderShadow(batch, list.getViewPosition(), element.getFactor().get());
        GraphicsYio.setBatchAlpha(batch, list.getFactor().get());
        GraphicsYio.drawByRectangle(batch, background, list.getViewPosition());
        GraphicsYio.renderBorder(batch, blackPixel, list.getViewPosition());
        renderInternals();
        // Batch alpha is reset after the masked items are finished.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    /**
     * The batch must end before the shape renderer draws the mask rectangle and begin again
     * afterwards; the two cannot draw at the same time.
     */
    private void renderInternals() {
        batch.end();

        // Masking starts before the mask shape is drawn and resumes once the batch restarts; the
        // items are drawn between that point and Masking.end.
        Masking.begin();

        shapeRenderer = getGameView().shapeRenderer;
        // The shape renderer uses the menu camera so the mask rectangle lines up with the
        // coordinates the batch draws the list in.
        shapeRenderer.setProjectionMatrix(menuViewYio.orthoCam.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        mask = list.getViewPosition();
        shapeRenderer.rect(mask.x, mask.y, mask.width, mask.height);
        shapeRenderer.end();

        batch.begin();

        Masking.continueAfterBatchBegin();

        // Only the name font is faded with the factor, and its alpha is put back to 1 once all
        // items are drawn.
        GraphicsYio.setFontAlpha(list.nameFont, list.getFactor().get());
        for (ListItemYio listItem : list.getListItems()) {
            renderListItem(listItem);
        }
        GraphicsYio.setFontAlpha(list.nameFont, 1);

        Masking.end(batch);
    }


    private void renderListItem(ListItemYio listItem) {
        // Items scrolled out of view are skipped.
        if (!listItem.isVisible()) return;

        renderSelection(listItem);
        list.nameFont.draw(batch, listItem.getName(), listItem.getNameX(), listItem.getNameY());
        list.descFont.draw(batch, listItem.getDescription(), listItem.getDescriptionX(), listItem.getDescriptionY());
    }


    private void renderSelection(ListItemYio listItem) {
        if (!listItem.isSelected()) return;

        // At full selection the overlay is drawn at alpha 0.4; at a select factor of 0.5 it is
        // 0.2.
        GraphicsYio.setBatchAlpha(batch, listItem.getSelectFactor().get() * 0.4);
        GraphicsYio.drawByRectangle(batch, blackPixel, listItem.getViewPosition());
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
