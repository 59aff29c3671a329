/*
 * Draws every particle of a planet with the music_note texture from the decoration atlas, resolved
 * per call for the current zoom quality.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderPacifierDecoration extends DecorationRender{

    private Storage3xTexture main;


    public RenderPacifierDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        // Called from the base constructor, so main is set before the first render.
        main = new Storage3xTexture(decorationAtlasLoader, "music_note.png");
    }


    @Override
    protected void render(Planet planet) {
        defaultRender(planet, main);
    }
}
