/*
 * Draws every particle of a planet with the pump_hor texture from the decoration atlas, resolved
 * per call for the current zoom quality.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderPalaceDecoration extends DecorationRender {

    private Storage3xTexture main;


    public RenderPalaceDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        // Runs inside the base constructor, before this class's constructor body.
        main = new Storage3xTexture(decorationAtlasLoader, "pump_hor.png");
    }


    @Override
    protected void render(Planet planet) {
        defaultRender(planet, main);
    }


}
