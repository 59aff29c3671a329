/*
 * A non-player planet of type 4 with a small fixed radius and zero build distance. It has a zero
 * intimate distance multiplier and returns null for its recipe, name key and description key. It
 * cannot be deleted or act as a parent, and building it triggers nothing.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.stuff.GraphicsYio;

public class InvisibleLinkPlanet extends Planet{


	public InvisibleLinkPlanet(GameController gameController) {
		super(gameController);
	}


	@Override
	protected void initType() {
		type = 4;
	}


	@Override
	public void onBuilt() {

	}


	@Override
	protected float getMaxBuildDistance() {
		return 0;
	}


	@Override
	public float getDefaultRadius() {
		return GraphicsYio.width * 0.02f;
	}


	@Override
	public boolean canBeDeleted() {
		return false;
	}


	@Override
	public boolean isPlayerPlanet() {
		return false;
	}


	@Override
	public float getIntimateDistanceMultiplier() {
		return 0;
	}


	@Override
	public Recipe getRecipe() {
		return null;
	}


	@Override
	public String getNameKey() {
		return null;
	}


	@Override
	public String getDescriptionKey() {
		return null;
	}


	@Override
	public boolean canBeParent() {
		return false;
	}
}
