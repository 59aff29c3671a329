/*
 * Draws every particle of a planet with the defense_particle texture from the decoration atlas,
 * resolved for the current zoom quality by defaultRender.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderAirportDecoration extends DecorationRender {

    private Storage3xTexture main;


    public RenderAirportDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        // Runs from the base constructor, so main is set before the first render call.
        main = new Storage3xTexture(decorationAtlasLoader, "defense_particle.png");
    }


    @Override
    protected void render(Planet planet) {
        defaultRender(planet, main);
    }
}
