/*
 * Draws every visible interface element of the controller's list in three passes, so all first
 * layers lie under all second layers and those under all third layers. Within a pass, list order
 * gives the stacking, and later elements are drawn over earlier ones. update rereads the game's
 * batch and refreshes the render systems.
 */
package yio.tro.achikaps_bug.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;

public class MenuViewYio {

    MenuControllerYio menuControllerYio;
    public YioGdxGame yioGdxGame;
    public SpriteBatch batch;
    public OrthographicCamera orthoCam;
    /**
     * Taken from Gdx.graphics, while the camera uses the game's own w and h.
     */
    public int w;
    public int h;
    public boolean aliveButtons;
    public boolean dyingButtons;

    
    public MenuViewYio(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        menuControllerYio = yioGdxGame.menuControllerYio;
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();
        createOrthoCam();
        update();
    }


    private void createOrthoCam(){
        orthoCam = new OrthographicCamera(yioGdxGame.w, yioGdxGame.h);
        // Centering the camera on half its viewport puts world origin at the screen's bottom-left
        // corner.
        orthoCam.position.set(orthoCam.viewportWidth / 2f, orthoCam.viewportHeight / 2f, 0f);
        orthoCam.update();
    }


    public void update() {
        batch = yioGdxGame.batch;
        MenuRender.updateRenderSystems(this);
    }


    public void renderAll(boolean renderAliveButtons, boolean renderDyingButtons) {
        ArrayList<InterfaceElement> interfaceElements = menuControllerYio.interfaceElements;
        // The batch color is saved so that its RGB can be restored after the element renders
        // change it; alpha is forced back to 1.
        Color c = batch.getColor();
        aliveButtons = renderAliveButtons;
        dyingButtons = renderDyingButtons;

        batch.begin();

        for (InterfaceElement element : interfaceElements) {
            if (!element.isVisible()) continue;
            element.getRenderSystem().renderFirstLayer(element);
        }

        for (InterfaceElement element : interfaceElements) {
            if (!element.isVisible()) continue;
            element.getRenderSystem().renderSecondLayer(element);
        }

        for (InterfaceElement element : interfaceElements) {
            if (!element.isVisible()) continue;
            element.getRenderSystem().renderThirdLayer(element);
        }

        renderDebug();

        batch.setColor(c.r, c.g, c.b, 1);
        batch.end();
    }


    private void renderDebug() {

    }
}
