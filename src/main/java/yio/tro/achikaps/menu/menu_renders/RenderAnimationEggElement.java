package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Draws an element of the animation egg screen as a plain box over its position, fading with the
 * element's factor: shadow in the first layer, box and border in the second.
 */
public class RenderAnimationEggElement extends MenuRender {

    private TextureRegion backgroundPixel;


    @Override
    public void loadTextures() {
        // The plain box is this texture stretched over the element's position.
        backgroundPixel = GraphicsYio.loadTextureRegion("pixels/gray.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {
        // The shadow lies in the first layer, apart from the box drawn in the second.
        renderShadow(batch, element.getPosition(), element.getFactor().get());
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        GraphicsYio.setBatchAlpha(batch, element.getFactor().get());
        GraphicsYio.drawByRectangle(batch, backgroundPixel, element.getPosition());
        GraphicsYio.renderBorder(batch, getBlackPixel(), element.getPosition());
        // The batch is shared, so alpha is put back to 1 for whatever is drawn next.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
