/*
 * Turns delivered minerals into new units, with at most three alive units per planet at once. A
 * decoration particle shows each filled slot. Each tick, move() runs moveSpawningUnits. While the
 * planet is active and not full, repeatGiveSignal periodically calls onReceivedWorkSignal(null),
 * which sets readyToTry. tryToSpawnUnit then checks the requested minerals and both capacity
 * limits, spends the minerals, builds a unit and raises currentCapacity. Unit deaths lower
 * currentCapacity and queue the dead unit's workgroup index for reuse by the next unit. Capacity
 * and that queue are saved and loaded as the "capacity" and "prof_queue" nodes.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeHomePlanet;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class HomePlanet extends RequesterPlanet{
	/**
	 * Caps the live units per home planet and also sets how many decoration particles are added,
	 * one per slot.
	 */
	public static final int UNIT_MAX_CAPACITY = 3;


	/**
	 * Extra view radius, 15% of the planet radius, scaled by deltaFactor: with radius 30 the view
	 * can grow by up to 4.5.
	 */
	double deltaRadius;
	FactorYio deltaFactor;
	RepeatYio<HomePlanet> repeatTickleRadius;
	RepeatYio<HomePlanet> repeatGiveSignal;
	RepeatYio<HomePlanet> repeatMoveDecorations;
	/**
	 * Set by the work signal and cleared at the start of each spawn attempt, so every signal
	 * allows exactly one attempt.
	 */
	boolean readyToTry = false;
	int currentCapacity = 0;
	/**
	 * Cleared once every particle factor has stopped, and set again whenever updateParticles
	 * starts new animations.
	 */
	boolean needToMoveParticles = true;
	boolean hasCapacityForNewUnit = true;
	boolean factorsReachedEnd;
	/**
	 * Workgroup indices of dead units, consumed oldest first by createUnit and never allowed above
	 * UNIT_MAX_CAPACITY entries.
	 */
	ArrayList<Integer> profQueue;


	public HomePlanet(GameController gameController, int numberOfRequests) {
		super(gameController, numberOfRequests);
		profQueue = new ArrayList<>();
		setRecipePlate(ProductionRecipeType.home);
		deltaFactor = new FactorYio();
		initRepeats();
	}


	@Override
	protected void initRequestsAndTypes() {
		initRequestsByRecipe(ProductionRecipeType.home);
	}


	private void initRepeats() {
		repeatTickleRadius = new RepeatYio<HomePlanet>(this, 180) {
			@Override
			public void performAction() {
				parent.tickleRadius();
			}
		};
		// Spawning is paced by this repeat, not by units delivering work; the null argument is
		// ignored by onReceivedWorkSignal.
		repeatGiveSignal = new RepeatYio<HomePlanet>(this, 120) {
			@Override
			public void performAction() {
				parent.onReceivedWorkSignal(null);
			}
		};
		repeatMoveDecorations = new RepeatYio<HomePlanet>(this, 3) {
			@Override
			public void performAction() {
				parent.moveDecorations();
			}
		};
	}


	@Override
	protected void initParticles() {
		super.initParticles();

		// One particle per capacity slot, appended after whatever particles the superclass
		// created.
		for (int i = 0; i < UNIT_MAX_CAPACITY; i++) {
			DecorationParticle decorationParticle = new DecorationParticle(this);
			Yio.addByIterator(particles, decorationParticle);
		}
	}


	@Override
	protected void initRadius() {
		super.initRadius();

		deltaRadius = radius * 0.15;
		double angle = Yio.getRandomAngle();
		// Spreads all particles evenly around a random start angle: with three particles, step is
		// 2π/3, i.e. 120°. Each one starts at distance 0.
		double step = 2* Math.PI / particles.size();

		for (DecorationParticle p : particles) {
			p.setRadius(radius * 0.3);
			// With radius 30 the particle radius is 9 and maxDistance is 26.4 + 4.5 = 30.9.
			p.maxDistance = (float)(radius * 0.88 + p.radius * 0.5);
			p.polarPosition.set(0, angle);
			angle += step;
		}
	}


	private void tickleRadius() {
		// Starts at 0.01 rather than 0 because moveDeltaFactor does nothing while the factor is at
		// or below 0. The factor then grows to 1 and is destroyed back, so the view radius briefly
		// pulses.
		deltaFactor.setValues(0.01, 0);
		deltaFactor.appear(3, 0.5);
	}


	public void onUnitDeath(Unit unit) {
		// Reaching full capacity released the stored minerals, so only a full planet re-checks
		// them here. This runs before capacity is lowered.
		if (currentCapacity == UNIT_MAX_CAPACITY) {
			for (Mineral mineral : storedMinerals) {
				checkToReserveMineral(mineral);
			}
		}
		if (profQueue.size() < UNIT_MAX_CAPACITY) {
			profQueue.add(unit.getWorkgroup().getIndex());
		}
		// Capacity must drop before the flag and particles are refreshed, since both read
		// currentCapacity.
		decreaseCurrentCapacity();
		updateHasCapacity();
		updateParticles();
	}


	private void decreaseCurrentCapacity() {
		currentCapacity--;
		// Clamped so that a death when the count is already zero cannot make it negative.
		if (currentCapacity < 0) currentCapacity = 0;
	}


	private void updateHasCapacity() {
		hasCapacityForNewUnit = currentCapacity < UNIT_MAX_CAPACITY;
	}


	@Override
	protected void initType() {
		type = 7;
	}


	@Override
	public void onBuilt() {
		super.onBuilt();
	}


	@Override
	public void move() {
		super.move();

		moveSpawningUnits();
	}


	@Override
	protected void moveParticles() {
		// Only the tickle repeat is advanced with the game speed; the decoration repeat uses its
		// plain move.
		repeatTickleRadius.move(gameController.speedManager.getSpeed());
		moveDeltaFactor();

		// Decorations are stepped only while some particle is still animating.
		if (needToMoveParticles) {
			repeatMoveDecorations.move();
		}
	}


	private void moveDecorations() {
		factorsReachedEnd = true;

		for (DecorationParticle p : particles) {
			p.move();

			// The particle's distance from the centre follows its factor, from 0 up to
			// maxDistance.
			p.polarPosition.x = p.factorYio.get() * p.maxDistance;

			if (p.factorYio.hasToMove()) {
				factorsReachedEnd = false;
			}
		}

		if (factorsReachedEnd) {
			needToMoveParticles = false;
		}
	}


	private void moveDeltaFactor() {
		if (deltaFactor.get() <= 0) return;

		deltaFactor.move();

		// At the peak the factor is reversed and moved once more, so it leaves 1 in the same tick
		// and is not caught here again.
		if (deltaFactor.get() == 1) {
			deltaFactor.setDy(0);
			deltaFactor.destroy(0, getGameSpeed() * 1);
			deltaFactor.move();
		}
	}


	private void moveSpawningUnits() {
		// Inactive or full planets do not advance the signal timer, so it resumes where it
		// stopped.
		if (!active) return;
		if (!hasCapacityForNewUnit) return;

		repeatGiveSignal.move();

		if (readyToTry) {
			tryToSpawnUnit();
		}
	}


	@Override
	protected void updateViewRadius() {
		// For example, with viewFactor 1, radius 30 and deltaFactor 1, the view radius is 31.5 +
		// 4.5 = 36.
		viewRadius = (float) (viewFactor.get() * 1.05f * radius + deltaFactor.get() * deltaRadius);
	}


	private void tryToSpawnUnit() {
		// Cleared first, so an attempt that fails waits for the next signal.
		readyToTry = false;
		if (!hasEnoughForNewUnit()) return;
		if (!canBuildNewUnit()) return;
		removeRequestedMinerals();
		if (createUnit()) { // this uses profQueue
			onUnitBuilt();
		}
	}


	private void onUnitBuilt() {
		currentCapacity++;
		updateHasCapacity();
		updateParticles();
		startSlowEffect();

		// is it last unit?
		if (!canBuildNewUnit()) {
			cancelSomeStuffOnLastUnitSpawned();
		}
	}


	private boolean createUnit() {
		Unit unit = UnitFactory.createUnit(gameController, this);
		if (unit == null) return false;

		unit.setHomePlanet(this);

		//recreate workgroup, because we're not storing individual unit's instance
		if (profQueue.size() > 0) {
			// The replacement takes the earliest dead unit's workgroup; when the queue is empty,
			// the workgroup set by UnitFactory stays.
			int index = profQueue.get(0);
			profQueue.remove(0);
			Workgroup workgroup = Workgroup.getWorkgroupByIndex(index);
			unit.setWorkgroup(workgroup);
		}

		return true;
	}


	/**
	 * Called once neither this planet nor the units manager allows another unit, so no more
	 * minerals are kept or requested.
	 */
	private void cancelSomeStuffOnLastUnitSpawned() {
		// stop all carry units
		gameController.unitsManager.cancelSomeCarryUnits(this);

		// release requests to avoid further minerals loss
		freeRequestChecks();

		// release all stored minerals
		for (Mineral mineral : storedMinerals) {
			logMineralBecameFree(mineral);
			mineral.resetOwner();
		}
	}


	@Override
	protected boolean needToReserveJustAddedMineral(Mineral mineral) {
		// New minerals are reserved only while another unit could still be built.
		return canBuildNewUnit();
	}


	private void freeRequestChecks() {
		// Only checks that already hold a mineral are reset.
		for (RequestCheck requestCheck : requestChecks) {
			if (requestCheck.hasMineral()) {
				requestCheck.reset();
			}
		}
	}


	@Override
	protected boolean needsMoreMinerals() {
		return canBuildNewUnit();
	}


	private void logMineralBecameFree(Mineral mineral) {
		if (!DebugFlags.logEnabled) return;
		System.out.println(mineral + " became free because home planet spawned last unit");
	}


	public boolean canBuildNewUnit() {
		// Needs room both on this planet and in the units manager's global limit.
		return hasCapacityForNewUnit && gameController.unitsManager.hasCapacityForNewUnit();
	}


	private boolean hasEnoughForNewUnit() {
		return compareQuantitiesToRequests();
	}


	@Override
	public void showPlanetInConsole() {
		super.showPlanetInConsole();
		System.out.println("* Home planet capacity = " + currentCapacity);
	}


	@Override
	public void onReceivedWorkSignal(Unit unit) {
		readyToTry = true;
	}


	@Override
	public boolean hasWorkToDo() {
		return active && canBuildNewUnit();
	}


	String convertProfQueueToString() {
		StringBuilder s = new StringBuilder();
		for (Integer integer : profQueue) {
			s.append(integer).append(" ");
		}
		// An empty queue is written as the idle workgroup's index, so the saved text is never
		// empty. After a reload it becomes a one-entry queue.
		if (s.length() == 0) {
			s.append(Workgroup.workgroupIdle.getIndex());
		}
		return s.toString();
	}


	void updateProfQueueByString(String str) {
		profQueue.clear();
		if (str == null) return;
		// The trailing space is harmless: "2 5 " splits into ["2", "5"] because split drops
		// trailing empty strings.
		String[] split = str.split(" ");
		for (int i = 0; i < split.length; i++) {
			profQueue.add(Integer.valueOf(split[i]));
		}
	}


	@Override
	public void saveTo(NodeYio<String, String> rootNode) {
		super.saveTo(rootNode);

		rootNode.addChild("capacity", currentCapacity);
		rootNode.addChild("prof_queue", convertProfQueueToString());
	}


	@Override
	public void loadFrom(NodeYio<String, String> rootNode) {
		super.loadFrom(rootNode);

		// The "capacity" child is read without a null check, while "prof_queue" may be absent.
		setCurrentCapacity(rootNode.getChild("capacity").getIntValue());

		NodeYio<String, String> profQueueNode = rootNode.getChild("prof_queue");
		if (profQueueNode != null) {
			updateProfQueueByString(profQueueNode.getValue());
		}
	}


	@Override
	public String getTitleForTopLabel() {
		// Shows the fill level, for example "name (2/3)".
		return getName() + " (" + getCurrentCapacity() + "/" + UNIT_MAX_CAPACITY + ")";
	}


	/**
	 * Refreshing the flag and the particles keeps loaded or externally set capacity consistent
	 * with spawning and the visuals.
	 */
	public void setCurrentCapacity(int currentCapacity) {
		this.currentCapacity = currentCapacity;
		updateHasCapacity();
		updateParticles();
	}


	private void updateParticles() {
		needToMoveParticles = true;
		for (int i = 0; i < particles.size(); i++) {
			DecorationParticle particle = particles.get(i);
			// Particles below currentCapacity grow out and the rest shrink. Only particles resting
			// at 0 or 1 are restarted, so running animations are left alone. With capacity 2,
			// particles 0 and 1 appear and particle 2 hides.
			if (i < currentCapacity && particle.factorYio.get() == 0) {
				particle.factorYio.setValues(0, 0);
				particle.factorYio.appear(3, 0.2);
			} else if (i >= currentCapacity && particle.factorYio.get() == 1){
				particle.factorYio.setValues(1, 0);
				particle.factorYio.destroy(0, 1);
			}
		}
	}


	@Override
	public boolean acceptsMineral(int mineralType) {
		// Candy is never taken, and a full planet accepts no minerals at all.
		if (mineralType == 16) return false;
		if (currentCapacity == UNIT_MAX_CAPACITY) return false;
		return super.acceptsMineral(mineralType);
	}


	public int getCurrentCapacity() {
		return currentCapacity;
	}


	@Override
	public DecorationRender getDecorationRenderSystem() {
		return DecorationRender.renderHomeDecoration;
	}


	@Override
	public Recipe getRecipe() {
		return new RecipeHomePlanet();
	}


	@Override
	protected float getMaxBuildDistance() {
		return GraphicsYio.width * 0.13f;
	}


	@Override
	public float getDefaultRadius() {
		return GraphicsYio.width * 0.03f;
	}


	/**
	 * Deactivation works because spawning and hasWorkToDo both check active; the planet can never
	 * be deleted or used as a parent.
	 */
	@Override
	public boolean canBeDeactivated() {
		return true;
	}


	@Override
	public boolean canBeDeleted() {
		return false;
	}


	@Override
	public boolean canBeParent() {
		return false;
	}


	@Override
	public int getAssignWorkPriority() {
		return 8;
	}


	@Override
	public String getDescriptionKey() {
		return "desc_home";
	}


	@Override
	public float getIntimateDistanceMultiplier() {
		return 2;
	}


	@Override
	public String getNameKey() {
		return "home";
	}


	@Override
	public boolean isElectricityDependent() {
		return true;
	}


	/**
	 * Reports itself as not workable, since spawning is driven by its own repeat signal.
	 */
	@Override
	public boolean isWorkable() {
		return false;
	}
}
