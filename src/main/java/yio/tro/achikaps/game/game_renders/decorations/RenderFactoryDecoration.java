/*
 * Draws every particle of a planet with the factory_particle texture from the decoration atlas, at
 * the current zoom quality.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderFactoryDecoration extends DecorationRender {

    private Storage3xTexture main;


    public RenderFactoryDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(decorationAtlasLoader, "factory_particle.png");
    }


    @Override
    protected void render(Planet planet) {
        // The texture is resolved again on each call, so a change in zoom quality takes effect on
        // the next render.
        defaultRender(planet, main);
    }


}
