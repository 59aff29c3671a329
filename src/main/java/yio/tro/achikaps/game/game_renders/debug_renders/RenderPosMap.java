/*
 * Shows how full each sector of a PosMapYio grid is: every non-empty sector is painted as a black
 * square whose opacity rises with its object count. The map must be given through setPosMap before
 * render, because render reads posMapYio directly.
 */
package yio.tro.achikaps.game.game_renders.debug_renders;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;

public class RenderPosMap extends GameRender {

    TextureRegion pixel;
    PosMapYio posMapYio;


    @Override
    protected void loadTextures() {
        pixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
    }


    @Override
    public void render() {
        Color colorCache = batchMovable.getColor();

        renderSectors();
        batchMovable.setColor(colorCache.r, colorCache.g, colorCache.b, 1);
    }


    @Override
    public void disposeTextures() {
        pixel.getTexture().dispose();
    }


    private void renderPosMapObjects() {
        GraphicsYio.setBatchAlpha(batchMovable, 0.2);
        for (int i = 0; i < posMapYio.width; i++) {
            for (int j = 0; j < posMapYio.height; j++) {
                ArrayList<PosMapObjectYio> sector = posMapYio.getSector(i, j);
                for (PosMapObjectYio posMapObject : sector) {
                    GraphicsYio.drawFromCenter(batchMovable, pixel, (GameObject) posMapObject);
                }
            }
        }
    }


    private void renderSectors() {
        float w = posMapYio.sectorSize;
        float h = posMapYio.sectorSize;

        float maxA = 0.1f;
        // Per-object alpha is 0.8 divided by the fullest sector's count, capped at 0.1. With a
        // maximum of 16 it is 0.05, and with 4 it hits the cap.
        float alpha = 0.8f / posMapYio.getMaxNumberOfObjectsInOneSector();
        alpha = alpha > maxA ? maxA : alpha;

        for (int i = 0; i < posMapYio.width; i++) {
            for (int j = 0; j < posMapYio.height; j++) {
                ArrayList<PosMapObjectYio> sector = posMapYio.getSector(i, j);
                if (sector.size() == 0) continue;
                // maxA acts as a base. With a per-object alpha of 0.05, a sector holding 16
                // objects gets 16*0.05+0.1 = 0.9, and one holding a single object gets 0.15.
                float a = sector.size() * alpha + maxA;
                GraphicsYio.setBatchAlpha(batchMovable, a);
                // Sector (i, j) starts at mapPos shifted by i and j whole sector sizes.
                batchMovable.draw(pixel, posMapYio.mapPos.x + i * w, posMapYio.mapPos.y + j * h, w, h);
            }
        }
    }


    public void setPosMap(PosMapYio posMapYio) {
        // A new map is ignored while the stored one is the planets pos map.
        if (this.posMapYio == gameController.planetsManager.posMapPlanets) return;
        this.posMapYio = posMapYio;
    }
}
