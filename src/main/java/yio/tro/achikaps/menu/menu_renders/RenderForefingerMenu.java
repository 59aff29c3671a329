/*
 * Draws a ForefingerMenu element in the third pass only, as the forefinger texture centred on the
 * element's focus point, sized by its view radius and rotated by its view angle. The first two
 * passes draw nothing, so the pointer appears above whatever those passes draw.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.ForefingerMenu;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderForefingerMenu extends MenuRender{

    TextureRegion forefingerTexture;


    @Override
    public void loadTextures() {
        forefingerTexture = GraphicsYio.loadTextureRegion("game/forefinger.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        ForefingerMenu forefingerMenu = (ForefingerMenu) element;
        GraphicsYio.drawFromCenterRotated(
                batch,
                forefingerTexture,
                forefingerMenu.getFocusPoint().x,
                forefingerMenu.getFocusPoint().y,
                forefingerMenu.getViewRadius(),
                forefingerMenu.getViewAngle()
        );
    }
}
