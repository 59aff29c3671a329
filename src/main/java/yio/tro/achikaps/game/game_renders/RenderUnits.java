/*
 * Draws every visible unit, with its sprite chosen by workgroup when the colored-units setting is
 * on. A unit holding a mineral also has that mineral drawn through the mineral renderer, along
 * with a thin black line from the unit to the mineral. The unit sprite is drawn before its
 * mineral, so the mineral appears on top.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderUnits extends GameRender{

    Storage3xTexture idle, build, carry, production, defense;
    TextureRegion blackPixel;
    float handThickness;
    private SettingsManager settingsManager;


    public RenderUnits() {
        settingsManager = SettingsManager.getInstance();
        // Line width is 0.25% of screen width, for example 2.5 pixels on a 1000-pixel-wide screen.
        handThickness = 0.0025f * GraphicsYio.width;
    }


    @Override
    protected void loadTextures() {
        idle = new Storage3xTexture(atlasLoader, "unit_idle.png");
        build = new Storage3xTexture(atlasLoader, "unit_build.png");
        carry = new Storage3xTexture(atlasLoader, "unit_carry.png");
        production = new Storage3xTexture(atlasLoader, "unit_production.png");
        defense = new Storage3xTexture(atlasLoader, "unit_defense.png");
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
    }


    @Override
    public void render() {
        for (Unit unit : gameController.unitsManager.units) {
            if (!unit.isVisible()) continue;

            GraphicsYio.drawFromCenter(
                    batchMovable,
                    getUnitTexture(unit),
                    unit
            );

            if (unit.hasMineral()) {
                // The connecting line appears only above zoom quality 1, while the mineral itself
                // is drawn at every quality.
                if (getCurrentZoomQuality() > 1) {
                    GraphicsYio.drawLine(
                            batchMovable,
                            blackPixel,
                            unit.viewPosition,
                            unit.getStoredMineral().viewPosition,
                            handThickness
                    );
                }
                renderMineral.render(unit.getStoredMineral());
            }
        }
    }


    @Override
    public void disposeTextures() {
        blackPixel.getTexture().dispose();
    }


    /**
     * With coloring off, every unit uses the idle texture. With coloring on, workgroup indices 1
     * to 4 pick build, carry, production and defense. Index 0 and any other index fall through
     * default to idle.
     */
    private TextureRegion getUnitTexture(Unit unit) {
        if (!settingsManager.coloredUnits) return idle.getTexture(getCurrentZoomQuality());

        switch (unit.getWorkgroup().getIndex()) {
            default:
            case 0:
                return idle.getTexture(getCurrentZoomQuality());
            case 1:
                return build.getTexture(getCurrentZoomQuality());
            case 2:
                return carry.getTexture(getCurrentZoomQuality());
            case 3:
                return production.getTexture(getCurrentZoomQuality());
            case 4:
                return defense.getTexture(getCurrentZoomQuality());
        }
    }
}
