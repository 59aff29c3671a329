/*
 * Draws every particle of a planet with the meat_grinder_particle texture from the decoration
 * atlas, at the current zoom quality.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderMeatGrinderDecoration extends DecorationRender {

    private Storage3xTexture main;


    public RenderMeatGrinderDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(decorationAtlasLoader, "meat_grinder_particle.png");
    }


    @Override
    protected void render(Planet planet) {
        // Each call resolves the texture again, so zoom quality changes show on the next render.
        defaultRender(planet, main);
    }


}
