/*
 * Draws a UdavElement mini-game inside a menu: a masked viewport showing the background, the play
 * zone, touch areas, effects, units, links, modules, bases, buttons and aiming sights, all faded
 * by the element's appear factor. The play zone is shown from an off-screen frame buffer, filled
 * with the play-zone texture at load time, that gathers blood splats through
 * addNewBloodToBackground until clearFbRegion repaints it. loadTextures must run before any
 * drawing, since it fills the per-color texture arrays and creates that buffer. renderSecondLayer
 * ends the shared batch to draw the mask shape, then restarts the batch under masking and ends
 * masking once drawing is done.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.udav.UdavActionType;
import yio.tro.achikaps.menu.elements.udav.UdavBase;
import yio.tro.achikaps.menu.elements.udav.UdavButton;
import yio.tro.achikaps.menu.elements.udav.UdavColor;
import yio.tro.achikaps.menu.elements.udav.UdavDragDetector;
import yio.tro.achikaps.menu.elements.udav.UdavEffect;
import yio.tro.achikaps.menu.elements.udav.UdavElement;
import yio.tro.achikaps.menu.elements.udav.UdavLink;
import yio.tro.achikaps.menu.elements.udav.UdavModule;
import yio.tro.achikaps.menu.elements.udav.UdavTouchArea;
import yio.tro.achikaps.menu.elements.udav.UdavUnit;
import yio.tro.achikaps.stuff.FrameBufferYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Masking;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;

public class RenderUdavElement extends MenuRender {

    private UdavElement udav;
    /**
     * Appear factor cached once per frame; resetAlpha uses it as the base batch alpha, and a value
     * of exactly 1 skips the black bottom and the mask border.
     */
    private float appearFactorValue;
    RectangleYio mask;
    ShapeRenderer shapeRenderer;
    FrameBuffer frameBuffer;
    /**
     * Region over the frame buffer's color texture, flipped vertically so the buffer's contents
     * appear upright when drawn with the batch.
     */
    private TextureRegion fbRegion;
    private TextureRegion backgroundTexture;
    private TextureRegion playZoneTexture;
    /**
     * Per-color arrays hold four entries in red, green, blue, yellow order and are indexed by
     * UdavColor ordinal, so each color ordinal must be below 4.
     */
    TextureRegion[] bases;
    TextureRegion[] units;
    TextureRegion[] pixels;
    TextureRegion[] barracks;
    TextureRegion[] farms;
    TextureRegion[] sights;
    private TextureRegion selection;
    TextureRegion[] towers;
    TextureRegion[] blood;


    @Override
    public void loadTextures() {
        backgroundTexture = loadTextureRegion("background.png");
        playZoneTexture = loadTextureRegion("play_zone.png");
        selection = loadTextureRegion("selection.png");

        bases = new TextureRegion[4];
        bases[0] = loadTextureRegion("red_base.png");
        bases[1] = loadTextureRegion("green_base.png");
        bases[2] = loadTextureRegion("blue_base.png");
        bases[3] = loadTextureRegion("yellow_base.png");

        units = new TextureRegion[4];
        units[0] = loadTextureRegion("red_unit.png");
        units[1] = loadTextureRegion("green_unit.png");
        units[2] = loadTextureRegion("blue_unit.png");
        units[3] = loadTextureRegion("yellow_unit.png");

        pixels = new TextureRegion[4];
        pixels[0] = loadTextureRegion("red_pixel.png");
        pixels[1] = loadTextureRegion("green_pixel.png");
        pixels[2] = loadTextureRegion("blue_pixel.png");
        pixels[3] = loadTextureRegion("yellow_pixel.png");

        sights = new TextureRegion[4];
        sights[0] = loadTextureRegion("red_attack.png");
        sights[1] = loadTextureRegion("green_attack.png");
        sights[2] = loadTextureRegion("blue_attack.png");
        sights[3] = loadTextureRegion("yellow_attack.png");

        barracks = new TextureRegion[4];
        barracks[0] = loadTextureRegion("red_barracks.png");
        barracks[1] = loadTextureRegion("green_barracks.png");
        barracks[2] = loadTextureRegion("blue_barracks.png");
        barracks[3] = loadTextureRegion("yellow_barracks.png");

        farms = new TextureRegion[4];
        farms[0] = loadTextureRegion("red_farm.png");
        farms[1] = loadTextureRegion("green_farm.png");
        farms[2] = loadTextureRegion("blue_farm.png");
        farms[3] = loadTextureRegion("yellow_farm.png");

        towers = new TextureRegion[4];
        towers[0] = loadTextureRegion("red_tower.png");
        towers[1] = loadTextureRegion("green_tower.png");
        towers[2] = loadTextureRegion("blue_tower.png");
        towers[3] = loadTextureRegion("yellow_tower.png");
        
        // Three blood variants load from files numbered 1 to 3; getRandomBloodTexture picks among
        // them through blood.length.
        blood = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            blood[i] = loadTextureRegion("blood" + (i + 1) + ".png");
        }

        // The buffer is created last because it is painted with playZoneTexture, which must
        // already be loaded.
        createFrameBuffer();
    }


    private void createFrameBuffer() {
        frameBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        Texture texture = frameBuffer.getColorBufferTexture();
        // Width and height are both the screen width, giving a square region that matches the
        // width-by-width square drawn by renderFbBackground.
        fbRegion = new TextureRegion(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getWidth());
        fbRegion.flip(false, true);

        // fill frame buffer with the play zone texture
        frameBuffer.begin();
        // The batch is begun inside frameBuffer.begin, so its draws land in the buffer rather than
        // on screen.
        batch.begin();
        renderFbBackground();
        batch.end();
        frameBuffer.end();
    }


    private void renderFbBackground() {
        batch.draw(playZoneTexture, 0, 0, GraphicsYio.width, GraphicsYio.width);
    }


    private TextureRegion loadTextureRegion(String name) {
        // Every name gets the "game/udav/" prefix, so "red_base.png" loads
        // "game/udav/red_base.png".
        return GraphicsYio.loadTextureRegion("game/udav/" + name, false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        // The element must be a UdavElement, otherwise the cast throws ClassCastException; the
        // stored reference is also what addNewBloodToBackground reads later.
        udav = (UdavElement) element;

        appearFactorValue = udav.appearFactor.get();

        // Drawn while the batch is still running, before masking starts, so this fill is not
        // limited to the mask area.
        renderBlackBottom();

        // The batch is ended because the mask rectangle is drawn with the ShapeRenderer, and the
        // two cannot be drawing at the same time.
        batch.end();

        Masking.begin();

        shapeRenderer = getGameView().shapeRenderer;
        // Using the menu camera's matrix keeps the mask rectangle in the same coordinates as the
        // batch draws it is meant to cover.
        shapeRenderer.setProjectionMatrix(menuViewYio.orthoCam.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        mask = udav.maskPosition;
        shapeRenderer.rect(mask.x, mask.y, mask.width, mask.height);
        shapeRenderer.end();

        batch.begin();
        // The batch is restarted first and masking continues only after that, matching the call
        // order the Masking helper is given here.
        Masking.continueAfterBatchBegin();

        resetAlpha();
        renderInternals();

        renderMaskBorder();
        // Alpha goes back to 1 so renders that share the batch after this element are not left
        // faded.
        GraphicsYio.setBatchAlpha(batch, 1);
        Masking.end(batch);
    }


    private void renderBlackBottom() {
        // At full appearance the black underlay is skipped; it shows only while the appear factor
        // is below 1, for example during a fade-in.
        if (appearFactorValue == 1) return;
        resetAlpha();
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), udav.backgroundPosition);
    }


    private void renderMaskBorder() {
        if (appearFactorValue == 1) return;
        GraphicsYio.renderBorder(batch, getBlackPixel(), udav.maskPosition);
    }


    /**
     * Call order sets the layering, because later draws cover earlier ones: links lie over units,
     * and bases, buttons and sights sit on top of modules.
     */
    private void renderInternals() {
        renderBackground();
        renderPlayZone();
        renderTouchAreas();
        renderEffects();
        renderUnits();
        renderLinks();
        renderModules();
        renderBases();
        renderButtons();
        renderSights();
        renderDebug();
    }


    private void renderLinks() {
        for (UdavLink link : udav.links) {
            GraphicsYio.drawLine(batch, getBlackPixel(), link.one.viewPosition, link.two.viewPosition, link.thickness);
        }
    }


    private void renderModules() {
        for (UdavModule module : udav.modules) {
            // Dead modules are skipped but stay in the list.
            if (!module.alive) continue;
            GraphicsYio.drawFromCenter(batch, getColorActionTexture(module.color, module.actionType), module.viewPosition.x, module.viewPosition.y, module.radius);
        }
    }


    private void renderButtons() {
        for (UdavButton button : udav.buttons) {
            GraphicsYio.drawFromCenter(batch, getButtonTexture(button), button.position.x, button.position.y, button.viewRadius);

            // A selected button gets the selection texture at 0.3 alpha, sized to its touch radius
            // rather than its view radius, and alpha then returns to the appear factor.
            if (button.isSelected()) {
                GraphicsYio.setBatchAlpha(batch, 0.3);
                GraphicsYio.drawFromCenter(batch, selection, button.position.x, button.position.y, button.touchRadius);
                resetAlpha();
            }
        }
    }


    /**
     * Picks the per-color array by action type, then the entry by color ordinal, so green barracks
     * gives barracks[1]; any other action type returns null.
     */
    private TextureRegion getColorActionTexture(UdavColor color, UdavActionType actionType) {
        switch (actionType) {
            default:
                return null;
            case farm:
                return farms[color.ordinal()];
            case barracks:
                return barracks[color.ordinal()];
            case tower:
                return towers[color.ordinal()];
        }
    }


    private TextureRegion getButtonTexture(UdavButton button) {
        return getColorActionTexture(button.color, button.actionType);
    }


    /**
     * Repaints the whole buffer with the play-zone texture, erasing every blood stain drawn since.
     */
    public void clearFbRegion() {
        frameBuffer.begin();
        batch.begin();
        renderFbBackground();
        batch.end();
        frameBuffer.end();
    }


    /**
     * Draws a blood stain into the frame buffer, so it persists across frames until clearFbRegion.
     * Subtracting the play-zone origin turns the point into buffer coordinates: (120, 300) with
     * the zone at (20, 100) lands at (100, 200). The stain is 2% of screen width, half transparent
     * and randomly rotated. It reads udav, so renderSecondLayer must have run at least once first.
     */
    public void addNewBloodToBackground(PointYio relativePosition) {
        frameBuffer.begin();
        batch.begin();

        GraphicsYio.setBatchAlpha(batch, 0.5);
        GraphicsYio.drawFromCenterRotated(
                batch,
                getRandomBloodTexture(),
                relativePosition.x - udav.playZone.x,
                relativePosition.y - udav.playZone.y,
                GraphicsYio.width * 0.02f,
                Yio.getRandomAngle()
                );
        GraphicsYio.setBatchAlpha(batch, 1);

        batch.end();
        frameBuffer.end();
    }

    
    private TextureRegion getRandomBloodTexture() {
        int index = YioGdxGame.random.nextInt(blood.length);
        return blood[index];
    }


    /**
     * Shades each non-empty position-map sector with black, at an alpha that grows with its object
     * count. With a maximum of 4 objects per sector, alphaStep is 0.2, so a sector holding 2 gets
     * alpha 0.5 and a full one gets 0.9.
     */
    private void renderPosMap() {
        PosMapYio posMap = udav.posMap;

        float sectorSize = posMap.sectorSize;
        float maxNumberOfObjectsInOneSector = posMap.getMaxNumberOfObjectsInOneSector();
        float alphaStep = 0.8f / maxNumberOfObjectsInOneSector;

        ArrayList<PosMapObjectYio> sector;
        float alpha;
        for (int i = 0; i < posMap.width; i++) {
            for (int j = 0; j < posMap.height; j++) {
                sector = posMap.getSector(i, j);

                if (sector.size() == 0) continue;

                alpha = sector.size() * alphaStep + 0.1f;
                GraphicsYio.setBatchAlpha(batch, alpha);
                batch.draw(
                        getBlackPixel(),
                        posMap.mapPos.x + i * sectorSize,
                        posMap.mapPos.y + j * sectorSize,
                        sectorSize,
                        sectorSize
                );
            }
        }
    }


    private void renderSights() {
        for (UdavDragDetector detector : udav.dragDetectors) {
            // Only active detectors draw: a line in the detector's color from its own base to the
            // target point, then the sight icon at that point.
            if (!detector.isActive()) continue;

            GraphicsYio.drawLine(batch, pixels[detector.color.ordinal()], udav.getBase(detector.color).position, detector.viewTargetPoint, detector.thickness);
            GraphicsYio.drawFromCenter(batch, sights[detector.color.ordinal()], detector.viewTargetPoint.x, detector.viewTargetPoint.y, detector.targetRadius);
        }
    }


    private void renderEffects() {
        for (UdavEffect udavEffect : udav.effects) {
            // Effects fade out as moveFactor rises from 0 to 1; this alpha replaces the appear
            // factor instead of multiplying it.
            GraphicsYio.setBatchAlpha(batch, 1 - udavEffect.moveFactor.get());
            GraphicsYio.drawFromCenter(batch, selection, udavEffect.position.x, udavEffect.position.y, udavEffect.viewRadius);
            resetAlpha();
        }
    }


    private void renderTouchAreas() {
        // Every touch area uses a fixed 0.15 alpha, whatever the appear factor is.
        GraphicsYio.setBatchAlpha(batch, 0.15);

        for (UdavTouchArea touchArea : udav.touchAreas) {
            GraphicsYio.drawByRectangle(batch, pixels[touchArea.color.ordinal()], touchArea.position);
        }

        resetAlpha();
    }


    private void resetAlpha() {
        GraphicsYio.setBatchAlpha(batch, appearFactorValue);
    }


    private void renderUnits() {
        for (UdavUnit unit : udav.unitList) {
            if (!unit.isAlive()) continue;
            GraphicsYio.drawFromCenter(batch, units[unit.color.ordinal()], unit.viewPosition.x, unit.viewPosition.y, unit.radius);
        }
    }


    private void renderBases() {
        for (UdavBase udavBase : udav.baseList) {
            GraphicsYio.drawFromCenter(batch, bases[udavBase.color.ordinal()], udavBase.position.x, udavBase.position.y, udavBase.radius);
        }
    }


    private void renderPlayZone() {
        // The frame buffer's square region is stretched over the play-zone rectangle, then
        // outlined in black.
        GraphicsYio.drawByRectangle(batch, fbRegion, udav.playZone);
        GraphicsYio.renderBorder(batch, getBlackPixel(), udav.playZone);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, backgroundTexture, udav.backgroundPosition);
    }


    private void renderDebug() {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
