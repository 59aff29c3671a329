/*
 * Draws every particle of a planet with the defense_particle texture, which defaultRender resolves
 * for the current zoom quality.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderDefenseDecoration extends DecorationRender {

    private Storage3xTexture main;


    public RenderDefenseDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        // Called during super(gameRender), so the atlas loader is already assigned when this line
        // runs.
        main = new Storage3xTexture(decorationAtlasLoader, "defense_particle.png");
    }


    @Override
    protected void render(Planet planet) {
        defaultRender(planet, main);
    }
}
