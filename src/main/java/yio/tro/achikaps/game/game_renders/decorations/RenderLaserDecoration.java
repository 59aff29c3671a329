/*
 * Draws a planet's particles with the defense_particle texture at the current zoom quality,
 * skipping any particle whose polar x component is exactly zero.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.planets.DecorationParticle;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderLaserDecoration extends DecorationRender {

    private Storage3xTexture main;
    private TextureRegion texture;


    public RenderLaserDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(decorationAtlasLoader, "defense_particle.png");
    }


    @Override
    protected void render(Planet planet) {
        // Resolved once per call and kept in a field that each render overwrites.
        texture = main.getTexture(gameView.currentZoomQuality);

        for (DecorationParticle particle : planet.getParticles())
        {
            // An exact float comparison: a value such as 0.0001 is still drawn.
            if (particle.polarPosition.x == 0) continue;
            drawParticle(particle, texture);
        }
    }


}
