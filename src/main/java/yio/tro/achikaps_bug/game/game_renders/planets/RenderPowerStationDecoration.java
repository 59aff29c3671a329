/*
 * Draws the power station decoration: loadTextures loads electricity_particle.png from the
 * decoration atlas, and render passes it with each planet to DecorationRender's shared
 * defaultRender.
 */
package yio.tro.achikaps_bug.game.game_renders.planets;

import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.stuff.Storage3xTexture;

public class RenderPowerStationDecoration extends DecorationRender{

    private Storage3xTexture particle;


    public RenderPowerStationDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        particle = new Storage3xTexture(decorationAtlasLoader, "electricity_particle.png");
    }


    @Override
    protected void render(Planet planet) {
        defaultRender(planet, particle);
    }
}
