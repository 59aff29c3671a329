/*
 * Draws the smeltery decoration: loadTextures loads meat_grinder_particle.png from the decoration
 * atlas, and render passes it with each planet to DecorationRender's shared defaultRender.
 */
package yio.tro.achikaps_bug.game.game_renders.planets;

import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.stuff.Storage3xTexture;

public class RenderSmelteryDecoration extends DecorationRender{

    private Storage3xTexture main;


    public RenderSmelteryDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(decorationAtlasLoader, "meat_grinder_particle.png");
    }


    @Override
    protected void render(Planet planet) {
        defaultRender(planet, main);
    }
}
