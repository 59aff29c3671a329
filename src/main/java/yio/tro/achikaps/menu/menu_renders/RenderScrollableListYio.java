/*
 * Draws a scrollable list in two layers. The first layer draws a right and a bottom shadow strip
 * for each visible item. The second layer draws each visible item's background, selection tint,
 * text and separator, then the delete and rename icons when the list is in edit mode. How much
 * appears depends on the element's factor: shadows and text need more than 0.9, separators more
 * than 0.5. Each layer call casts and stores the element first, since all helpers read the stored
 * list.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderScrollableListYio extends MenuRender {


    private ScrollableListYio scrollableListYio;
    TextureRegion blackPixel;
    TextureRegion deleteIconTexture;
    TextureRegion listItemBackground;
    TextureRegion shadowPixel;
    private RectangleYio shadowPosition;
    private RectangleYio sPos;
    private TextureRegion renameIconTexture;
    private TextureRegion separatorTexture;

    public RenderScrollableListYio() {
        shadowPosition = new RectangleYio();
    }


    @Override
    public void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
        listItemBackground = GraphicsYio.loadTextureRegion("pixels/save_slot_bg.png", false);
        shadowPixel = GraphicsYio.loadTextureRegion("pixels/slot_shadow_pixel.png", false);
        deleteIconTexture = GraphicsYio.loadTextureRegion("menu/gameplay/delete_icon.png", true);
        renameIconTexture = GraphicsYio.loadTextureRegion("menu/edit_icon.png", true);
        separatorTexture = GraphicsYio.loadTextureRegion("menu/separator.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {
        scrollableListYio = (ScrollableListYio) element;
        renderShadows();
    }


    private void renderShadows() {
        // Shadows appear only when the list is nearly fully shown.
        if (!needToShowFullSelector()) return;

        showShadows(scrollableListYio);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        scrollableListYio = (ScrollableListYio) element;
        // Items are drawn before the icons so the icons land on top of them.
        renderItems();
        renderDeleteIcon();
        renderRenameIcon();
    }


    private void renderRenameIcon() {
        if (!scrollableListYio.isInEditMode()) return;
        // Renaming needs edit mode and renameAllowed together, while the delete icon needs only
        // edit mode.
        if (!scrollableListYio.renameAllowed) return;
        GraphicsYio.drawByRectangle(batch, renameIconTexture, scrollableListYio.getRenameIconPosition());
    }


    private void renderItems() {
        for (ListItemYio listItem : scrollableListYio.getListItems()) {
            renderListItem(listItem);
        }
    }


    private void renderDeleteIcon() {
        if (!scrollableListYio.isInEditMode()) return;
        GraphicsYio.drawByRectangle(batch, deleteIconTexture, scrollableListYio.getDeleteIconPosition());
    }


    private void renderListItem(ListItemYio listItem) {
        if (!listItem.isVisible()) return;

        GraphicsYio.drawByRectangle(batch, listItemBackground, listItem.getViewPosition());

        renderItemSelection(listItem);
        renderItemText(listItem);
        renderBottomLine(listItem);
    }


    private void renderBottomLine(ListItemYio listItem) {
        if (!needToShowBorders()) return;
        ArrayList<ListItemYio> listItems = scrollableListYio.getListItems();
        // The last item gets no separator; for example, with 4 items the one at index 3 is
        // skipped.
        if (listItems.indexOf(listItem) == listItems.size() - 1) return;

        RectangleYio bottomLine = listItem.bottomLine;
        // A horizontal line along the top of bottomLine, spanning its full width, twice the border
        // thickness.
        GraphicsYio.drawLine(
                batch,
                separatorTexture,
                bottomLine.x,
                bottomLine.y,
                bottomLine.x + bottomLine.width,
                bottomLine.y,
                GraphicsYio.borderThickness * 2
        );
    }


    private void renderItemText(ListItemYio listItem) {
        // Names and descriptions stay hidden until the factor passes 0.9.
        if (!needToShowFullSelector()) return;

        scrollableListYio.nameFont.draw(batch, listItem.getName(), listItem.getNameX(), listItem.getNameY());
        scrollableListYio.descFont.draw(batch, listItem.getDescription(), listItem.getDescriptionX(), listItem.getDescriptionY());
    }


    private void renderItemBorder(ListItemYio listItem) {
        if (!needToShowBorders()) return;

        GraphicsYio.renderBorder(batch, blackPixel, listItem.getViewPosition());
    }


    private void renderItemSelection(ListItemYio listItem) {
        if (!listItem.isSelected()) return;

        // A fully selected item is darkened at alpha 0.3, and alpha returns to 1 right after.
        GraphicsYio.setBatchAlpha(batch, listItem.getSelectFactor().get() * 0.3);
        GraphicsYio.drawByRectangle(batch, blackPixel, listItem.getViewPosition());
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void showShadows(ScrollableListYio scrollableList) {
        for (ListItemYio listItem : scrollableList.getListItems()) {
            if (!listItem.isVisible()) continue;

            // One rectangle is reused for every item instead of reading the item's position for
            // each coordinate.
            shadowPosition.setBy(listItem.getViewPosition());

            sPos = scrollableList.getPosition();
            // Right strip: starts at the item's right edge, shifted down by shadowOffset,
            // shadowOffset wide and as tall as the item.
            batch.draw(
                    shadowPixel,
                    shadowPosition.x + shadowPosition.width,
                    shadowPosition.y - shadowOffset,
                    shadowOffset,
                    shadowPosition.height
            );

            // Bottom strip: starts shadowOffset in from the left edge, so with x 0, y 100, width
            // 200 and offset 5 it covers (5, 95) at 195 by 5 and meets the right strip at x 200.
            batch.draw(
                    shadowPixel,
                    shadowPosition.x + shadowOffset,
                    shadowPosition.y - shadowOffset,
                    shadowPosition.width - shadowOffset,
                    shadowOffset
            );
        }
    }


    /**
     * Separators need the factor above 0.5; full content needs it above 0.9.
     */
    private boolean needToShowBorders() {
        return scrollableListYio.getFactor().get() > 0.5;
    }


    private boolean needToShowFullSelector() {
        return scrollableListYio.getFactor().get() > 0.9;
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
