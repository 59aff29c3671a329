/*
 * Draws every particle of a planet with the pump_ver texture from the decoration atlas, resolved
 * per call for the current zoom quality.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderHomeDecoration extends DecorationRender {

    private Storage3xTexture main;


    public RenderHomeDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        // Called from the base constructor, so main is ready before any render call.
        main = new Storage3xTexture(decorationAtlasLoader, "pump_ver.png");
    }


    @Override
    protected void render(Planet planet) {
        defaultRender(planet, main);
    }


}
