/*
 * Draws minerals. Each integer mineral type maps to one of 19 textures loaded by name from the
 * atlas. render(Mineral) looks up the type's texture at the current zoom quality and draws it on
 * the movable batch, centred on the mineral and rotated by its view angle. The texture fields are
 * filled by loadTextures, which runs from GameRender.update.
 */
package yio.tro.achikaps_bug.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.Storage3xTexture;

public class RenderMineral extends GameRender{

    Storage3xTexture gold3xTexture, quad3xTexture, junk3xTexture, meat3xTexture;
    Storage3xTexture food3xTexture, chewingGum3xTexture;
    private Storage3xTexture fakeUnitMineral;
    private Storage3xTexture battery;
    private Storage3xTexture cartridge;
    private Storage3xTexture bone;
    private Storage3xTexture bomb;
    private Storage3xTexture arrow;
    private Storage3xTexture cargoDrone;
    private Storage3xTexture gear;
    private Storage3xTexture fakeNothing;
    private Storage3xTexture pill;
    private Storage3xTexture candy;
    private Storage3xTexture snack;
    private Storage3xTexture coin;


    @Override
    protected void loadTextures() {
        gold3xTexture = load3xTexture("gold_mineral");
        quad3xTexture = load3xTexture("quad_mineral");
        junk3xTexture = load3xTexture("junk_mineral");
        meat3xTexture = load3xTexture("meat_mineral");
        food3xTexture = load3xTexture("food_mineral");
        chewingGum3xTexture = load3xTexture("chewing_gum_mineral");
        fakeUnitMineral = load3xTexture("unit_idle");
        battery = load3xTexture("battery");
        cartridge = load3xTexture("cartridge");
        bone = load3xTexture("z_bone");
        bomb = load3xTexture("bomb");
        arrow = load3xTexture("arrow");
        cargoDrone = load3xTexture("cargo_drone_icon");
        gear = load3xTexture("gear");
        fakeNothing = load3xTexture("fake_nothing");
        pill = load3xTexture("pill_hydrogen");
        candy = load3xTexture("candy");
        snack = load3xTexture("snack");
        coin = load3xTexture("coin");
    }


    /**
     * The mineral itself is passed as the drawing geometry, together with its view angle.
     */
    public void render(Mineral mineral) {
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                get3xTexture(mineral.getType()).getTexture(getCurrentZoomQuality()),
                mineral,
                mineral.getViewAngle()
        );
    }


    @Override
    public void render() {
        render(null);
    }


    @Override
    public void disposeTextures() {

    }


    private Storage3xTexture get3xTexture(int type) {
        switch (type) {
            // default shares the case 0 branch, so any type outside 0 to 18 falls back to the gold
            // texture. For example, type 25 or -1 draws as gold.
            default:
            case 0:
                return gold3xTexture;
            case 1:
                return quad3xTexture;
            case 2:
                return junk3xTexture;
            case 3:
                return meat3xTexture;
            case 4:
                return food3xTexture;
            case 5:
                return chewingGum3xTexture;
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
            case 11:
                return arrow;
            case 12:
                return cargoDrone;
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


    /**
     * Returns the normal variant whatever the current zoom quality, with the same gold fallback
     * for unknown types.
     */
    public TextureRegion getHqTexture(int type) {
        return get3xTexture(type).getNormal();
    }
}
