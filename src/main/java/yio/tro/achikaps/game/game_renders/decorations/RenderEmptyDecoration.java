/*
 * Loads no textures and draws nothing, so a planet passed to this painter shows no decoration
 * particles.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;

public class RenderEmptyDecoration extends DecorationRender {


    public RenderEmptyDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {

    }


    /**
     * Leaves the batch untouched for any planet, even one that has particles.
     */
    @Override
    protected void render(Planet planet) {

    }


}
