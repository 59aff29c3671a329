/*
 * Draws the windmill decoration: loadTextures loads defense_particle.png from the decoration
 * atlas, and render passes it with each planet to DecorationRender's shared defaultRender.
 */
package yio.tro.achikaps_bug.game.game_renders.planets;

import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.stuff.Storage3xTexture;

public class RenderWindmillDecoration extends DecorationRender{

    private Storage3xTexture particle;


    public RenderWindmillDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        particle = new Storage3xTexture(decorationAtlasLoader, "defense_particle.png");
    }


    @Override
    protected void render(Planet planet) {
        defaultRender(planet, particle);
    }
}
