/*
 * Draws every particle of a planet with the lab_particle texture from the decoration atlas, at the
 * current zoom quality.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderGarbageFactoryDecoration extends DecorationRender{

    private Storage3xTexture main;


    public RenderGarbageFactoryDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(decorationAtlasLoader, "lab_particle.png");
    }


    @Override
    protected void render(Planet planet) {
        // The texture is picked again on each call, so zoom quality changes show on the next
        // render.
        defaultRender(planet, main);
    }
}
