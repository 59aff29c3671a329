/*
 * Draws the information plate of the selected planet on the movable batch. Each plate gets a
 * pedestal, a background and a black border, then the recipe's mineral blocks or the palace's
 * text. render does nothing when no planet is selected or the planet has no plate. When the
 * selection is a PlanetPlan, it also draws every visible recipe plate of all planet plans. All
 * regions are loaded in loadTextures and released in disposeTextures, and getRbBlockTexture maps
 * each block's mineral type to one of them.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.info_plates.InfoPlate;
import yio.tro.achikaps.game.game_objects.planets.info_plates.PalacePlate;
import yio.tro.achikaps.game.game_objects.planets.info_plates.RecipePlate;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.elements.gameplay.RpBlock;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderInfoPlates extends GameRender {

    TextureRegion background;
    TextureRegion arrow;
    TextureRegion pedestal;
    TextureRegion goldMineral;
    TextureRegion quadMineral;
    TextureRegion foodMineral;
    TextureRegion chewingGumMineral;
    TextureRegion meatMineral;
    TextureRegion fakeUnitMineral;
    private TextureRegion battery;
    private TextureRegion cartridge;
    private TextureRegion bone;
    private TextureRegion bomb;
    private TextureRegion junk;
    private TextureRegion cargoDrone;
    private TextureRegion gear;
    private TextureRegion fakeNothing;
    private TextureRegion pill;
    private TextureRegion candy;
    private TextureRegion snack;
    private TextureRegion coin;
    /**
     * Border width scales with screen width: at a width of 1000 it is 2.
     */
    float borderThickness = GraphicsYio.width * 0.002f;


    @Override
    protected void loadTextures() {
        background = GraphicsYio.loadTextureRegion("pixels/recipe_plate_background.png", false);
        arrow = GraphicsYio.loadTextureRegion("menu/gameplay/actions_menu/arrow.png", true);
        pedestal = GraphicsYio.loadTextureRegion("game/recipe_plate_pedestal.png", true);
        goldMineral = loadIcon("gold_mineral");
        quadMineral = loadIcon("quad_mineral");
        foodMineral = loadIcon("food_mineral");
        chewingGumMineral = loadIcon("chewing_gum_mineral");
        meatMineral = loadIcon("meat_mineral");
        fakeUnitMineral = loadIcon("fake_unit");
        battery = loadIcon("battery");
        cartridge = loadIcon("cartridge");
        bone = loadIcon("z_bone");
        bomb = loadIcon("bomb");
        cargoDrone = loadIcon("cargo_drone_icon");
        gear = loadIcon("gear");
        fakeNothing = loadIcon("fake_nothing");
        junk = loadIcon("junk_mineral");
        pill = loadIcon("pill_hydrogen");
        candy = loadIcon("candy");
        snack = loadIcon("snack");
        coin = loadIcon("coin");
    }


    /**
     * Every icon comes from game/minerals; for example, "coin" loads game/minerals/coin.png.
     */
    private TextureRegion loadIcon(String name)
    {
        return GraphicsYio.loadTextureRegion("game/minerals/" + name + ".png", true);
    }


    @Override
    public void render() {
        // Both early returns come before renderPlanetPlanTips, so with no selection, or a
        // selection without a plate, the plan tips are not drawn either.
        Planet planet = gameController.planetsManager.selectedPlanet;
        if (planet == null) return;

        InfoPlate infoPlate = planet.getInfoPlate();
        if (infoPlate == null) return;

        // The two type checks are independent. A plate that is neither type draws no body but
        // still reaches the plan tips below.
        if (infoPlate instanceof RecipePlate) {
            RecipePlate recipePlate = (RecipePlate) infoPlate;
            renderRecipePlate(recipePlate);
        }

        if (infoPlate instanceof PalacePlate) {
            PalacePlate palacePlate = (PalacePlate) infoPlate;
            renderPalacePlate(palacePlate);
        }

        renderPlanetPlanTips();
    }


    private void renderPlanetPlanTips() {
        // Tips appear only while a plan is selected, and each plan's plate is drawn only when it
        // is a visible RecipePlate.
        if (!(gameController.planetsManager.selectedPlanet instanceof PlanetPlan)) return;

        for (PlanetPlan planetPlan : gameController.planetsManager.planetPlans)
        {
            InfoPlate infoPlate = planetPlan.getInfoPlate();
            if (!(infoPlate instanceof RecipePlate)) continue;
            if (!infoPlate.isVisible()) continue;

            RecipePlate recipePlate = (RecipePlate) infoPlate;
            renderRecipePlate(recipePlate);
        }
    }


    /**
     * Disposes the texture behind every region loaded in loadTextures. An icon added there must be
     * added here too, and no region may be drawn after this.
     */
    @Override
    public void disposeTextures() {
        background.getTexture().dispose();
        arrow.getTexture().dispose();
        pedestal.getTexture().dispose();
        goldMineral.getTexture().dispose();
        quadMineral.getTexture().dispose();
        foodMineral.getTexture().dispose();
        chewingGumMineral.getTexture().dispose();
        meatMineral.getTexture().dispose();
        fakeUnitMineral.getTexture().dispose();
        battery.getTexture().dispose();
        cartridge.getTexture().dispose();
        bone.getTexture().dispose();
        bomb.getTexture().dispose();
        junk.getTexture().dispose();
        cargoDrone.getTexture().dispose();
        gear.getTexture().dispose();
        fakeNothing.getTexture().dispose();
        pill.getTexture().dispose();
        candy.getTexture().dispose();
        snack.getTexture().dispose();
        coin.getTexture().dispose();
    }


    /**
     * The pedestal is drawn first and the background over it, so the background covers any
     * overlap. The text is drawn last so it sits on top.
     */
    private void renderPalacePlate(PalacePlate palacePlate) {
        GraphicsYio.drawByRectangle(batchMovable, pedestal, palacePlate.getPedestalPosition());
        GraphicsYio.drawByRectangle(batchMovable, background, palacePlate.getViewPosition());
        // Border width is the base thickness times the camera zoom level, with 1 as the floor: a
        // base of 2 at zoom 0.3 gives 0.6, which is raised to 1.
        GraphicsYio.renderBorder(
                batchMovable,
                getBlackPixel(),
                palacePlate.getViewPosition(),
                Math.max(1f, borderThickness * gameController.cameraController.viewZoomLevel)
        );

        Fonts.microFont.draw(batchMovable, palacePlate.getText(), palacePlate.getTextPosition().x, palacePlate.getTextPosition().y);
    }


    private void renderRecipePlate(RecipePlate recipePlate) {
        GraphicsYio.drawByRectangle(batchMovable, pedestal, recipePlate.getPedestalPosition());
        GraphicsYio.drawByRectangle(batchMovable, background, recipePlate.getViewPosition());
        // Unlike the palace plate, the recipe border uses the unscaled thickness.
        GraphicsYio.renderBorder(batchMovable, getBlackPixel(), recipePlate.getViewPosition(), borderThickness);

        for (RpBlock block : recipePlate.getPlateBlocks()) {
            // Active blocks draw fully opaque and inactive ones at 30 percent opacity.
            if (block.active) {
                GraphicsYio.setBatchAlpha(batchMovable, 1);
            } else {
                GraphicsYio.setBatchAlpha(batchMovable, 0.3);
            }
            GraphicsYio.drawByRectangle(batchMovable, getRbBlockTexture(block), block.position);
        }

        // Restores full opacity so the last block's alpha, 0.3 if it was inactive, does not fade
        // later draws on the shared batch.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    /**
     * Any mineral type without a case, such as 11 or a negative value, falls to default and draws
     * the arrow. The order of the cases has no effect.
     */
    private TextureRegion getRbBlockTexture(RpBlock rpBlock) {
        switch (rpBlock.mineralType) {
            default:
                return arrow;
            case 0:
                return goldMineral;
            case 1:
                return quadMineral;
            case 4:
                return foodMineral;
            case 5:
                return chewingGumMineral;
            case 3:
                return meatMineral;
            case 6:
                return fakeUnitMineral;
            case 7:
                return battery;
            case 8:
                return cartridge;
            case 9:
                return bone;
            case 10:
                return bomb;
            case 12:
                return cargoDrone;
            case 2:
                return junk;
            case 13:
                return gear;
            case 14:
                return fakeNothing;
            case 15:
                return pill;
            case 16:
                return candy;
            case 17:
                return snack;
            case 18:
                return coin;
        }
    }
}
