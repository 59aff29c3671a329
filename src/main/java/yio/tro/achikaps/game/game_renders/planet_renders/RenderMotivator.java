/*
 * Draws a motivator whose base texture depends on its work mode, then the decoration particles
 * around it, each as a rotated idle-unit sprite. The planet is kept in a field so that getBase and
 * the particle helpers can read it after renderPlanet sets it.
 */
package yio.tro.achikaps.game.game_renders.planet_renders;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.game_objects.planets.DecorationParticle;
import yio.tro.achikaps.game.game_objects.planets.Motivator;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderMotivator extends AbstractPlanetRender {

    private Storage3xTexture baseProduction;
    private Storage3xTexture baseDefense;
    private Storage3xTexture unitIdle;
    private Motivator motivator;
    private Storage3xTexture baseCarry;


    @Override
    public void loadTextures() {
        baseProduction = load3xTexture("motivator_production");
        baseDefense = load3xTexture("motivator_defense");
        baseCarry = load3xTexture("motivator_carry");
        unitIdle = load3xTexture("unit_idle");
    }


    @Override
    public void disposeTextures() {

    }


    @Override
    public void renderPlanet(Planet planet) {
        motivator = (Motivator) planet;
        defaultRender(motivator, getBase());
        renderParticles();
    }


    private void renderParticles() {
        // At zoom quality 0, particles are drawn only when the graphics quality setting is 2; at
        // any other zoom quality they are always drawn.
        if (getCurrentZoomQuality() == 0 && SettingsManager.getInstance().graphicsQuality != 2) {
            return;
        }
        for (DecorationParticle particle : motivator.getParticles()) {
            drawParticle(particle);
        }
    }


    private void drawParticle(DecorationParticle particle) {
        // Each particle carries its own position, radius and angle, so every sprite is placed and
        // turned separately.
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                unitIdle.getTexture(getCurrentZoomQuality()),
                particle.viewPosition.x, particle.viewPosition.y,
                particle.viewRadius, particle.viewAngle
        );
    }


    /**
     * Mode 1 gives the carry base and mode 2 the defense base. Mode 0 and any other value fall to
     * production through the default label, so mode 7 draws the production base.
     */
    private Storage3xTexture getBase() {
        switch (motivator.workMode) {
            default:
            case 0:
                return baseProduction;
            case 1:
                return baseCarry;
            case 2:
                return baseDefense;
        }
    }

}
