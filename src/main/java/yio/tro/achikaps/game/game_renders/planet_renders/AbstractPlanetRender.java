/*
 * Base for the renderers of each planet type. Subclasses load their textures and draw one planet
 * at a time through renderPlanet, usually starting with defaultRender, which centers a texture on
 * the planet and rotates it by the planet's angle when the planet has one.
 */
package yio.tro.achikaps.game.game_renders.planet_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public abstract class AbstractPlanetRender extends GameRender {

    @Override
    public abstract void loadTextures();


    @Override
    public abstract void disposeTextures();


    /**
     * Does nothing; drawing happens per planet through renderPlanet.
     */
    @Override
    public void render() {

    }


    public abstract void renderPlanet(Planet planet);


    /**
     * Picks the variant of the texture for the current zoom quality, then draws it as the other
     * overload does.
     */
    protected void defaultRender(Planet planet, Storage3xTexture storage3xTexture) {
        TextureRegion textureRegion = storage3xTexture.getTexture(getCurrentZoomQuality());
        defaultRender(planet, textureRegion);
    }


    protected void defaultRender(Planet planet, TextureRegion textureRegion) {
        if (planet.hasAngle()) {
            GraphicsYio.drawFromCenterRotated(batchMovable, textureRegion, planet, planet.getAngle());
        } else {
            GraphicsYio.drawFromCenter(batchMovable, textureRegion, planet);
        }
    }

}
