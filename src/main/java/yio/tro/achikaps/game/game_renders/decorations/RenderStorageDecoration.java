/*
 * Gives storage planets a decoration that loads one particle texture from the shared decoration
 * atlas and passes it, together with the planet, to the inherited defaultRender on each draw.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderStorageDecoration extends DecorationRender{

	private Storage3xTexture particle;


	public RenderStorageDecoration(GameRender gameRender) {
		super(gameRender);
	}


	@Override
	protected void loadTextures() {
		particle = new Storage3xTexture(decorationAtlasLoader, "storage_particle.png");
	}


	@Override
	protected void render(Planet planet) {
		defaultRender(planet, particle);
	}
}
