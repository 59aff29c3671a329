/*
 * Draws a science center: the base through defaultRender, then every particle in scParticles as an
 * idle-unit sprite fitted to that particle's circle. Because the particles are drawn after the
 * base, they appear above it. The cast planet is kept in a field that renderParticles reads.
 */
package yio.tro.achikaps.game.game_renders.planet_renders;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.ScParticle;
import yio.tro.achikaps.game.game_objects.planets.ScienceCenter;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderScienceCenter extends AbstractPlanetRender {

    private Storage3xTexture base;
    private Storage3xTexture unitIdle;
    private ScienceCenter scienceCenter;


    @Override
    public void loadTextures() {
        base = load3xTexture("science_center");
        unitIdle = load3xTexture("unit_idle");
    }


    @Override
    public void disposeTextures() {

    }


    @Override
    public void renderPlanet(Planet planet) {
        scienceCenter = (ScienceCenter) planet;
        defaultRender(scienceCenter, base);
        renderParticles();
    }


    private void renderParticles() {
        for (ScParticle particle : scienceCenter.scParticles) {
            renderScParticle(particle);
        }
    }


    private void renderScParticle(ScParticle particle) {
        // Uses the idle-unit texture for the current zoom quality, fitted to the particle's
        // position circle.
        GraphicsYio.drawByCircle(batchMovable, unitIdle.getTexture(getCurrentZoomQuality()), particle.position);
    }

}
