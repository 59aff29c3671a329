/*
 * Draws every visible planet each frame in four passes over the planets manager's player and other
 * lists: selection and deactivation effects, then decorations, then base sprites, then stored
 * minerals, so later passes land on top of earlier ones. Base sprites come from a switch that maps
 * the planet type to a Storage3xTexture set. Each set is loaded once in loadTextures and indexed
 * by the current zoom quality. A planet that carries its own render skips that switch. Overlapped
 * obstacles are split into a bottom sprite, drawn with the bases, and a top sprite, drawn after
 * all bases.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PowerStation;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderPlanets extends GameRender{


	/**
	 * Obstacles use three texture sets (full, overlap top, overlap bottom) that
	 * loadObstacleTextures assembles from separate image files instead of using load3xTexture.
	 */
	Storage3xTexture obstacle;
	Storage3xTexture obstacleTop;
	Storage3xTexture obstacleBottom;
	/**
	 * Drawn as the faded circle for planet effects.
	 */
	TextureRegion selectionTexture;
	TextureRegion deactivatedTexture;
	/**
	 * Used instead of deactivatedTexture whenever the planet is a PowerStation instance.
	 */
	TextureRegion deactivatedPowerStation;
	Storage3xTexture platform;
	Storage3xTexture home;
	Storage3xTexture laser;
	Storage3xTexture factory;
	Storage3xTexture mine;
	Storage3xTexture farm;
	Storage3xTexture defense;
	Storage3xTexture lab;
	Storage3xTexture storage;
	Storage3xTexture meatGrinder;
	Storage3xTexture deposit;
	Storage3xTexture altar;
	Storage3xTexture monument;
	Storage3xTexture palace;
	Storage3xTexture enemySpawner;
	Storage3xTexture powerStation;
	private Storage3xTexture windmill;
	private Storage3xTexture ammunition;
	private Storage3xTexture boneDeposit;
	private Storage3xTexture bioreactor;
	private Storage3xTexture enemyMachineGun;
	private Storage3xTexture enemyPlatform;
	private Storage3xTexture airport;
	private Storage3xTexture bombWorkshop;
	private Storage3xTexture limiter;
	private Storage3xTexture cargoStation;
	private Storage3xTexture droneAssembler;
	private Storage3xTexture smeltery;
	private Storage3xTexture garbageFactory;
	private Storage3xTexture friendlyPlatform;
	private Storage3xTexture friendlyFactory;
	private Storage3xTexture friendlyWorkshop;
	private Storage3xTexture friendlyTurret;
	private Storage3xTexture biobait;
	private Storage3xTexture pacifier;
	private Storage3xTexture enemyLaser;
	private Storage3xTexture transmitterBase;
	private Storage3xTexture softener;
	private Storage3xTexture eatery;
	private Storage3xTexture cottage;
	private Storage3xTexture mintingFactory;
	private Storage3xTexture deproblemator;


	/**
	 * Must run before any render call, since every planet texture field stays null until it does;
	 * each name passed to load3xTexture fills one three-level set.
	 */
	@Override
	protected void loadTextures() {
		platform = load3xTexture("way_planet");
		factory = load3xTexture("factory_planet");
		deposit = load3xTexture("deposit_planet");
		mine = load3xTexture("mine_planet");
		farm = load3xTexture("farm_planet");
		meatGrinder = load3xTexture("meatgrinder_planet");
		home = load3xTexture("home_planet");
		storage = load3xTexture("storage_planet");
		lab = load3xTexture("lab_planet");
		defense = load3xTexture("turret_planet");
		altar = load3xTexture("altar_planet");
		monument = load3xTexture("monument_planet");
		palace = load3xTexture("palace_planet");
		laser = load3xTexture("laser_planet");
		powerStation = load3xTexture("power_station");
		enemySpawner = load3xTexture("enemy_spawner");
		windmill = load3xTexture("windmill");
		ammunition = load3xTexture("ammunition");
		boneDeposit = load3xTexture("z_deposit_planet_bone");
		bioreactor = load3xTexture("bioreactor");
		enemyMachineGun = load3xTexture("enemy_machine_gun");
		enemyPlatform = load3xTexture("enemy_platform");
		airport = load3xTexture("airport");
		bombWorkshop = load3xTexture("bomb_workshop");
		limiter = load3xTexture("limiter");
		cargoStation = load3xTexture("cargo_station");
		droneAssembler = load3xTexture("drone_assembler");
		smeltery = load3xTexture("smeltery");
		garbageFactory = load3xTexture("garbage_factory");
		friendlyPlatform = load3xTexture("friendly_platform");
		friendlyFactory = load3xTexture("friendly_factory");
		friendlyWorkshop = load3xTexture("friendly_workshop");
		friendlyTurret = load3xTexture("friendly_turret");
		biobait = load3xTexture("biobait");
		pacifier = load3xTexture("pacifier");
		enemyLaser = load3xTexture("enemy_laser");
		transmitterBase = load3xTexture("transmitter_base");
		softener = load3xTexture("softener");
		eatery = load3xTexture("eatery");
		cottage = load3xTexture("cottage");
		mintingFactory = load3xTexture("minting_factory");
		deproblemator = load3xTexture("deproblemator");

		loadObstacleTextures();

		selectionTexture = GraphicsYio.loadTextureRegion("game/selection.png", false);
		deactivatedTexture = GraphicsYio.loadTextureRegion("game/planets/deactivated.png", true);
		deactivatedPowerStation = GraphicsYio.loadTextureRegion("game/planets/deactivated_power_station.png", true);
	}


	/**
	 * Each obstacle set gets its normal, low and lowest image assigned separately; disposeTextures
	 * later walks indices 0 to 2 of these same three sets.
	 */
	private void loadObstacleTextures() {
		obstacle = new Storage3xTexture();
		obstacle.setNormalTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_planet.png", true));
		obstacle.setLowTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_planet_low.png", true));
		obstacle.setLowestTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_planet_lowest.png", true));

		obstacleTop = new Storage3xTexture();
		obstacleTop.setNormalTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_top.png", false));
		obstacleTop.setLowTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_top_low.png", false));
		obstacleTop.setLowestTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_top_lowest.png", false));

		obstacleBottom = new Storage3xTexture();
		obstacleBottom.setNormalTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_bottom.png", true));
		obstacleBottom.setLowTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_bottom_low.png", true));
		obstacleBottom.setLowestTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_bottom_lowest.png", true));
	}


	/**
	 * The pass order sets the layering: effects sit beneath decorations, decorations beneath base
	 * sprites, and minerals are drawn last over the bases.
	 */
	@Override
	public void render() {
		renderAllEffects();
		renderAllDecorations();
		renderAllBases();
		renderAllMinerals();
	}


	/**
	 * Releases the selection, deactivation and obstacle images loaded directly from files, walking
	 * quality indices 0 to 2 for each obstacle set.
	 */
	@Override
	public void disposeTextures() {
		selectionTexture.getTexture().dispose();
		deactivatedTexture.getTexture().dispose();
		deactivatedPowerStation.getTexture().dispose();
		for (int i = 0; i < 3; i++) {
			obstacle.getTexture(i).getTexture().dispose();
			obstacleBottom.getTexture(i).getTexture().dispose();
			obstacleTop.getTexture(i).getTexture().dispose();
		}
	}


	private void renderAllMinerals() {
		// Minerals are skipped entirely at zoom quality 0 or below, and only player planets are
		// checked for them.
		if (getCurrentZoomQuality() <= 0) return;
		for (Planet planet : gameController.planetsManager.playerPlanets) {
			if (!planet.isVisible()) continue;
			renderStoredMinerals(planet);
		}
	}


	/**
	 * Player planet bases are drawn before those of other planets, so where sprites overlap, the
	 * other planets end up on top.
	 */
	private void renderAllBases() {
		for (Planet planet : gameController.planetsManager.playerPlanets) {
			if (!planet.isVisible()) continue;
			renderBase(planet);
		}
		for (Planet planet : gameController.planetsManager.otherPlanets) {
			if (!planet.isVisible()) continue;
			renderBase(planet);
		}

		// top layer of overlapped obstacles (type 14) goes over everything else
		for (Planet planet : gameController.planetsManager.otherPlanets) {
			// Only overlapped type 14 planets get the top layer. Their bottom half was already
			// drawn by renderBase through getPlanetTexture, and running this after both loops puts
			// the top over every base drawn in this pass.
			if (!planet.isOverlapped()) continue;
			if (!planet.isVisible()) continue;
			if (planet.getType() != 14) continue;
			GraphicsYio.drawFromCenterRotated(
					batchMovable,
					obstacleTop.getTexture(getCurrentZoomQuality()),
					planet, planet.getAngle()
			);
		}
	}


	/**
	 * Only player planets get decorations; planets in the other list never reach renderDecoration.
	 */
	private void renderAllDecorations() {
		for (Planet planet : gameController.planetsManager.playerPlanets) {
			if (!planet.isVisible()) continue;
			renderDecoration(planet);
		}
	}


	/**
	 * Effects run over both lists, so selection circles and deactivation markers appear on player
	 * and non-player planets alike.
	 */
	private void renderAllEffects() {
		for (Planet planet : gameController.planetsManager.playerPlanets) {
			if (!planet.isVisible()) continue;
			renderEffect(planet);
		}

		for (Planet planet : gameController.planetsManager.otherPlanets) {
			if (!planet.isVisible()) continue;
			renderEffect(planet);
		}
	}


	private void renderEffect(Planet planet) {
		// The deactivation marker does not depend on the effect flag, so it still draws when the
		// selection effect below is inactive.
		if (planet.isDeactivationIndicationVisible()) {
			renderDeactivationIndication(planet);
		}

		if (!planet.isEffectActive()) return;
		// The effect alpha fades the selection circle, which is sized by getEffectRadius around
		// position rather than viewPosition.
		GraphicsYio.setBatchAlpha(batchMovable, planet.getEffectAlpha());
		GraphicsYio.drawFromCenter(
				batchMovable,
				selectionTexture,
				planet.position.x,
				planet.position.y,
				planet.getEffectRadius()
		);
		// Restoring full alpha keeps every later draw on the shared batch opaque; without it, the
		// last effect's fade would carry into the bases and minerals.
		GraphicsYio.setBatchAlpha(batchMovable, 1);
	}


	private void renderDeactivationIndication(Planet planet) {
		// No marker is drawn at zoom quality 0.
		if (getCurrentZoomQuality() == 0) return;

		if (planet.hasAngle()) {
			// The size passed is 1.28 times the view deactivation factor times the internal
			// radius, so a factor of 0.5 and a radius of 20 give 12.8. Rotation is applied only
			// when the planet has an angle.
			GraphicsYio.drawFromCenterRotated(
					batchMovable,
					getDeactivatedTexture(planet),
					planet.viewPosition.x,
					planet.viewPosition.y,
					1.28 * planet.getViewDeactivationFactor().get() * planet.getInternalRadius(),
					planet.getAngle()
			);
		} else {
			GraphicsYio.drawFromCenter(
					batchMovable,
					getDeactivatedTexture(planet),
					planet.viewPosition.x,
					planet.viewPosition.y,
					1.28 * planet.getViewDeactivationFactor().get() * planet.getInternalRadius()
			);
		}
	}


	private TextureRegion getDeactivatedTexture(Planet planet) {
		if (planet instanceof PowerStation) {
			return deactivatedPowerStation;
		}
		return deactivatedTexture;
	}


	private void renderDecoration(Planet planet) {
		// Decorations wait until the view factor reaches 0.9, so 0.85 is skipped. After that they
		// draw at any zoom quality above 0, and also at quality 0 when the graphics quality
		// setting equals 2.
		if (planet.getViewFactor().get() < 0.9) return;
		if (getCurrentZoomQuality() > 0 || SettingsManager.getInstance().graphicsQuality == 2) {
			planet.getDecorationRenderSystem().render(planet);
		}
	}


	private void renderBase(Planet planet) {
		// A planet-specific render replaces the texture lookup entirely, so getPlanetTexture is
		// never consulted for that planet.
		if (planet.getRender() != null) {
			planet.getRender().renderPlanet(planet);
			return;
		}

		// The current zoom quality picks which image of the set is drawn.
		TextureRegion currentTexture = getPlanetTexture(planet).getTexture(getCurrentZoomQuality());

		if (planet.hasAngle()) {
			GraphicsYio.drawFromCenterRotated(
					batchMovable,
					currentTexture,
					planet,
					planet.getAngle()
			);
		} else {
			GraphicsYio.drawFromCenter(
					batchMovable,
					currentTexture,
					planet
			);
		}
	}


	/**
	 * Hands each stored mineral to the shared mineral render, in list order.
	 */
	private void renderStoredMinerals(Planet planet) {
		for (Mineral mineral : planet.getStoredMinerals()) {
			renderMineral.render(mineral);
		}
	}


	/**
	 * Bone deposits get their own set; every other resource type falls back to the generic deposit
	 * set.
	 */
	private Storage3xTexture getDepositTexture(DepositPlanet planet) {
		// resource type 1 is bone
		if (planet.resType == DepositPlanet.RES_TYPE_BONE) {
			return boneDeposit;
		}

		return deposit;
	}


	/**
	 * Maps the planet type code to its texture set, and any code without a case, such as 4, 15, 36
	 * or 37, falls through to the platform set. Type 2 is cast to DepositPlanet, so a type 2
	 * planet of another class would throw ClassCastException. Type 14 returns the overlap bottom
	 * set when overlapped, leaving the top half to renderAllBases.
	 */
	public Storage3xTexture getPlanetTexture(Planet planet) {
		switch (planet.getType()) {
			default:
				return platform;
			case 1:
				return factory;
			case 2:
				return getDepositTexture((DepositPlanet) planet);
			case 3:
				return mine;
			case 5:
				return farm;
			case 6:
				return meatGrinder;
			case 7:
				return home;
			case 8:
				return storage;
			case 9:
				return lab;
			case 10:
				return defense;
			case 11:
				return altar;
			case 12:
				return monument;
			case 13:
				return palace;
			case 14:
				if (planet.isOverlapped()) {
					return obstacleBottom;
				} else {
					return obstacle;
				}
			case 16:
				return laser;
			case 17:
				return powerStation;
			case 18:
				return enemySpawner;
			case 19:
				return windmill;
			case 20:
				return ammunition;
			case 21:
				return bioreactor;
			case 22:
				return enemyMachineGun;
			case 23:
				return enemyPlatform;
			case 24:
				return airport;
			case 25:
				return bombWorkshop;
			case 26:
				return limiter;
			case 27:
				return cargoStation;
			case 28:
				return droneAssembler;
			case 29:
				return smeltery;
			case 30:
				return garbageFactory;
			case 31:
				return friendlyPlatform;
			case 32:
				return friendlyFactory;
			case 33:
				return friendlyWorkshop;
			case 34:
				return friendlyTurret;
			case 35:
				return biobait;
			case 38:
				return pacifier;
			case 39:
				return enemyLaser;
			case 40:
				return transmitterBase;
			case 41:
				return softener;
			case 42:
				return eatery;
			case 43:
				return cottage;
			case 44:
				return mintingFactory;
			case 45:
				return deproblemator;
		}
	}
}
