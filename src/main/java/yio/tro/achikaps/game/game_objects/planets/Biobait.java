/*
 * Runs a bait planet that, once mosquitoes wake, enters slay mode and feeds minerals to a linked
 * platform. A slow check timer switches on slay mode and spreads it to every other player biobait.
 * While slay mode is on, a second timer creates minerals on the linked platform, mostly type 2
 * with a type 3 at regular intervals. The biobait stores no minerals itself.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.mosquitoes.MmState;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeBiobait;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class Biobait extends Planet {

	/**
	 * Platform (type 0) that receives the produced minerals. While it is null, no minerals are
	 * produced.
	 */
	PlatformPlanet linkedPlatform;
	RepeatYio<Biobait> repeatCheck, repeatProduce;
	boolean inSlayMode;
	int meatFrequency, currentProduceCount;
	public static final int CHECK_FREQUENCY = 900;


	public Biobait(GameController gameController) {
		super(gameController);
		linkedPlatform = null;
		// A random meat interval from 4 to 6, fixed for the life of this biobait.
		meatFrequency = YioGdxGame.random.nextInt(3) + 4;
		currentProduceCount = 1;
		initRepeats();
	}


	private void initRepeats() {
		repeatCheck = new RepeatYio<Biobait>(this, CHECK_FREQUENCY) {
			@Override
			public void performAction() {
				parent.checkForSlayMode();
			}
		};

		repeatProduce = new RepeatYio<Biobait>(this, 180) {
			@Override
			public void performAction() {
				parent.produceMinerals();
			}
		};
	}


	void produceMinerals() {
		// A production whose count divides evenly by meatFrequency yields type 3; all others yield
		// type 2. With meatFrequency 4, counts 1 to 3 give type 2 and count 4 gives type 3.
		int mineralType = (currentProduceCount % meatFrequency == 0 ? 3 : 2);
		if (linkedPlatform == null) return;
		Mineral mineral = MineralFactory.createMineral(gameController, mineralType, linkedPlatform);
		if (mineral == null) return;
		// The mineral belongs to the platform but first appears at the biobait, so it looks as if
		// it came from here.
		mineral.viewPosition.setBy(position);
		// The count advances only after a mineral is created. A failed attempt retries with the
		// same type next time.
		currentProduceCount++;
	}


	void checkForSlayMode() {
		if (gameController.mosquitoesManager.isSleeping()) return;
		if (isInSlayMode()) return;

		// The first biobait to notice awake mosquitoes switches all player biobaits (type 35) on
		// together.
		enableSlayMode();
		notifyOtherBiobaitsAboutSlay();
	}


	private void notifyOtherBiobaitsAboutSlay() {
		Biobait biobait;
		for (Planet planet : gameController.planetsManager.playerPlanets) {
			if (planet.isNot(35)) continue;
			if (planet == this) continue;
			biobait = (Biobait) planet;
			if (biobait.isInSlayMode()) continue;
			biobait.enableSlayMode();
		}
	}


	@Override
	public void onDeath() {
		super.onDeath();
		gameController.mosquitoesManager.onBiobaitDeath(this);
	}


	public boolean isInSlayMode() {
		return inSlayMode;
	}


	public void enableSlayMode() {
		inSlayMode = true;
		// Every biobait that enters slay mode sets the mosquito manager to the dying state. It
		// also finds its platform again, since links may have changed since it was built.
		gameController.mosquitoesManager.setState(MmState.dying);
		updateLinkedPlatform();
	}


	public void disableSlayMode() {
		// Clears only the flag. The mosquito state and the linked platform are left as they are.
		inSlayMode = false;
	}


	@Override
	protected void initType() {
		type = 35;
	}


	@Override
	public void initMineralsLimit() {
		// A limit of zero means the biobait holds no minerals; its output goes to the linked
		// platform.
		mineralsLimit = 0;
	}


	@Override
	public void move() {
		super.move();
		repeatCheck.move();
		if (inSlayMode) repeatProduce.move();
	}


	@Override
	protected void moveParticles() {
		if (inSlayMode) {
			// In slay mode the spin is 0.125 / 0.005 = 25 times faster, scaled by game speed.
			angle += 0.125 * getGameSpeed();
		} else {
			angle += 0.005 * getGameSpeed();
		}
	}


	@Override
	public String getNameKey() {
		return "biobait";
	}


	@Override
	public String getDescriptionKey() {
		return "desc_biobait";
	}


	@Override
	public float getDefaultRadius() {
		return 0.03f * GraphicsYio.width;
	}


	@Override
	public float getIntimateDistanceMultiplier() {
		return 2;
	}


	@Override
	public void onBuilt() {
		updateLinkedPlatform();
	}


	private void updateLinkedPlatform() {
		// If several linked platforms match, the last one in the player planet list wins.
		for (Planet planet : gameController.planetsManager.playerPlanets) {
			if (planet.isNot(0)) continue;
			if (!planet.isLinkedTo(this)) continue;
			if (planet == this) continue;

			linkedPlatform = (PlatformPlanet) planet;
		}
	}


	@Override
	public Recipe getRecipe() {
		return new RecipeBiobait();
	}


	@Override
	public float getInternalRadius() {
		return 0.8f * radius;
	}


	@Override
	public boolean canBeParent() {
		return false;
	}


	@Override
	public boolean canBeDeleted() {
		return true;
	}


	@Override
	protected float getMaxBuildDistance() {
		return 0.13f * GraphicsYio.width;
	}

}
