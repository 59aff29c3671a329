/*
 * Draws the controller's interface elements with the game's shared sprite batch and a camera sized
 * to the game's width and height. renderAll draws visible elements in three passes, finishing one
 * layer for all elements before the next, so a later layer covers earlier ones across elements;
 * within a pass, list order decides overlap. update caches the game's batch and refreshes the
 * render systems, so it has to run again whenever that batch is replaced.
 */
package yio.tro.achikaps.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;

public class MenuViewYio {

    public YioGdxGame yioGdxGame;
    public OrthographicCamera orthoCam;
    public SpriteBatch batch;
    MenuControllerYio menuControllerYio;
    /**
     * Read once from the screen size at construction; the camera uses the game's w and h instead.
     */
    public int w, h;
    public boolean aliveButtons, dyingButtons;


    public MenuViewYio(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        menuControllerYio = yioGdxGame.menuControllerYio;

        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();

        createOrthoCam();
        update();
    }


    private void createOrthoCam() {
        orthoCam = new OrthographicCamera(yioGdxGame.w, yioGdxGame.h);
        // Centring on half the viewport puts the world origin at the bottom-left corner, so x runs
        // 0..width and y runs 0..height.
        orthoCam.position.set(orthoCam.viewportWidth / 2, orthoCam.viewportHeight / 2, 0);
        orthoCam.update();
    }


    public void update() {
        batch = yioGdxGame.batch;
        MenuRender.updateRenderSystems(this);
    }


    public void renderAll(boolean aliveButtons, boolean dyingButtons) {
        ArrayList<InterfaceElement> list = menuControllerYio.interfaceElements;
        Color batchAlphaColor = batch.getColor();
        this.aliveButtons = aliveButtons;
        this.dyingButtons = dyingButtons;

        batch.begin();

        for (InterfaceElement element : list) {
            if (!element.isVisible()) continue;
            element.getRenderSystem().renderFirstLayer(element);
        }

        for (InterfaceElement element : list) {
            if (!element.isVisible()) continue;
            element.getRenderSystem().renderSecondLayer(element);
        }

        for (InterfaceElement element : list) {
            if (!element.isVisible()) continue;
            element.getRenderSystem().renderThirdLayer(element);
        }

        renderDebug();

        // Forces the batch alpha back to 1 before end, so alpha left by render systems doesn't
        // carry into later drawing with this shared batch.
        batch.setColor(batchAlphaColor.r, batchAlphaColor.g, batchAlphaColor.b, 1);
        batch.end();
    }


    private void renderDebug() {

    }

}
