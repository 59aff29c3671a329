/*
 * Decorates a MinePlanet by drawing its ordinary particles with the mine_particle texture. Each
 * pump particle then gets a vertical pump sprite and a horizontal one at the same centre and size.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.DecorationParticle;
import yio.tro.achikaps.game.game_objects.planets.MinePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderMineDecoration extends DecorationRender {

    private Storage3xTexture particle;
    private Storage3xTexture pumpVer;
    private Storage3xTexture pumpHor;


    public RenderMineDecoration(GameRender gameRender) {
        super(gameRender);
    }


    @Override
    protected void loadTextures() {
        particle = new Storage3xTexture(decorationAtlasLoader, "mine_particle.png");
        pumpVer = new Storage3xTexture(decorationAtlasLoader, "pump_ver.png");
        pumpHor = new Storage3xTexture(decorationAtlasLoader, "pump_hor.png");
    }


    @Override
    protected void render(Planet planet) {
        defaultRender(planet, particle);

        // The cast means this painter must only receive MinePlanet instances; any other planet
        // throws ClassCastException.
        for (DecorationParticle p : ((MinePlanet)planet).getPumpParticles()) {
            drawParticle(p, pumpVer.getTexture(gameView.currentZoomQuality));
            // The horizontal part swings around the particle angle by (factor*2 - 1)*0.25. A
            // factor of 0.75 adds 0.125, 0.5 adds nothing, and 0 subtracts 0.25.
            GraphicsYio.drawFromCenterRotated(
                    batch,
                    pumpHor.getTexture(gameView.currentZoomQuality),
                    p.viewPosition.x,
                    p.viewPosition.y,
                    p.viewRadius,
                    (float) (p.viewAngle + (double) ((p.factorYio.get() * 2 - 1) * 0.25f))
            );
        }
    }


}
