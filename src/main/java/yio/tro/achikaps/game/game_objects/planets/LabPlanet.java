/*
 * Converts requested minerals into new ones whenever it receives a work signal while active. Each
 * batch makes one mineral of type 5 and one of type 2, and the chewing-gum upgrade doubles the
 * batch. It stores at most LAB_MINERAL_LIMIT minerals. Its carry priority falls as minerals
 * counted by countMinerals(5) pile up. Five decoration particles circle the planet while pulsing
 * in and out.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeLabPlanet;
import yio.tro.achikaps.stuff.GraphicsYio;

public class LabPlanet extends RequesterPlanet{

	public static final int LAB_MINERAL_LIMIT = 10;


	public LabPlanet(GameController gameController, int numberOfRequests) {
		super(gameController, numberOfRequests);
		setRecipePlate(ProductionRecipeType.lab);
	}


	@Override
	public void initMineralsLimit() {
		mineralsLimit = LAB_MINERAL_LIMIT;
	}


	@Override
	protected void initRequestsAndTypes() {
		initRequestsByRecipe(ProductionRecipeType.lab);
	}


	@Override
	public int getCarryPriority() {
		// Drops by one per counted mineral: with a base of 10 and three counted, the priority is
		// 7.
		int priority = CarryPriority.getInstance().getValue(type);
		priority -= countMinerals(5);
		return priority;
	}


	@Override
	protected void initParticles() {
		super.initParticles();

		double alpha = 0;
		double beta = 2 * Math.PI / 5;
		double b = 1d / 5;

		for (int i = 0; i < 5; i++) {
			DecorationParticle decorationParticle = new DecorationParticle(this);
			decorationParticle.polarPosition.set(0, alpha);
			decorationParticle.setRadius(GraphicsYio.width * 0.007);

			// Staggered starting factors 0, 0.2, 0.4, 0.6 and 0.8 keep the five particles out of
			// phase.
			decorationParticle.factorYio.setValues(b * i, 0);
			decorationParticle.factorYio.appear(0, 0.1);

			Yio.addToEndByIterator(particles, decorationParticle);

			alpha+= beta;
		}
	}


	@Override
	protected void moveParticles() {
		// The planet angle turns one way while the particles orbit the other way, both scaled by
		// game speed.
		angle -= 0.01 * getGameSpeed();
		for (DecorationParticle p : particles) {
			p.polarPosition.y += 0.01 * getGameSpeed();

			p.move();

			p.polarPosition.x = p.factorYio.get() * p.maxDistance;
			// A particle at 1 is sent back and one at 0 is regrown. Each is moved once more right
			// away so it leaves the boundary value within the same tick.
			if (p.factorYio.get() == 1) {
				p.factorYio.setDy(0);
				p.factorYio.destroy(1, 0.1 * getGameSpeed());
				p.move();
			}

			if (p.factorYio.get() == 0) {
				p.factorYio.setDy(0);
				p.factorYio.appear(3, 0.1 * getGameSpeed());
				p.move();
			}
		}
	}


	@Override
	protected void initRadius() {
		super.initRadius();

		for (DecorationParticle decorationParticle : particles) {
			// With radius 30 the particles pulse out to 36.
			decorationParticle.maxDistance = radius * 1.2f;
		}
	}


	private void tryToProcessMinerals() {
		if (!hasEnoughForNewMineral()) return;
		removeRequestedMinerals();
		produce();
		// The upgrade doubles output without taking any more input minerals.
		if (gameController.upgradesManager.uChewingGum) {
			produce();
		}
		startSlowEffect();
	}


	private void produce() {
		MineralFactory.createMineral(gameController, 5, this);
		MineralFactory.createMineral(gameController, 2, this);
	}


	private boolean hasEnoughForNewMineral() {
		return compareQuantitiesToRequests();
	}


	@Override
	public void onReceivedWorkSignal(Unit unit) {
		if (!active) return;
		tryToProcessMinerals();
	}


	@Override
	protected void initType() {
		type = 9;
	}


	@Override
	public boolean hasWorkToDo() {
		// Reports work while there is room for more minerals or enough for a batch.
		return active && (canFitMoreMinerals() || hasEnoughForNewMineral());
	}


	@Override
	public void onBuilt() {
		super.onBuilt();
	}


	@Override
	public DecorationRender getDecorationRenderSystem() {
		return DecorationRender.renderLabDecoration;
	}


	@Override
	public Recipe getRecipe() {
		return new RecipeLabPlanet();
	}


	@Override
	protected float getMaxBuildDistance() {
		return GraphicsYio.width * 0.13f;
	}


	@Override
	public float getDefaultRadius() {
		return GraphicsYio.width * 0.03f;
	}


	@Override
	public boolean canBeDeactivated() {
		return true;
	}


	@Override
	public boolean canBeDeleted() {
		return true;
	}


	@Override
	public boolean canBeMotivated() {
		return true;
	}


	@Override
	public boolean canBeParent() {
		return false;
	}


	@Override
	public int getAssignWorkPriority() {
		return 9;
	}


	@Override
	public String getDescriptionKey() {
		return "desc_lab";
	}


	@Override
	public float getIntimateDistanceMultiplier() {
		return 2;
	}


	@Override
	protected int getMotivationalWorkMode() {
		return 0;
	}


	@Override
	public String getNameKey() {
		return "lab";
	}


	@Override
	public boolean hasAngle() {
		return false;
	}


	@Override
	public boolean isElectricityDependent() {
		return true;
	}
}
