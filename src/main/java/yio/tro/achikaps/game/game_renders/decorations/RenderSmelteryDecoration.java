/*
 * Gives smeltery planets a decoration that reuses the meat grinder particle image from the shared
 * decoration atlas and passes it, with the planet, to the inherited defaultRender on each draw.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.Storage3xTexture;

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
