/*
 * Runs one enemy base: it keeps the base's enemy planets, the links between them and the
 * decorative units that travel along those links. Each logic tick moves the links and four repeat
 * timers, which grow the base toward the player, swap machine guns that are ready to be salvaged
 * for type 23 planets, spawn a laser once, and send units along links. A new planet site is chosen
 * by picking a weighted-random base planet and projecting a point from it toward the player's base
 * centre. The site is then checked against nearby planets, which are read from the planet position
 * map into a shared list. onEnemyPlanetAdded and onEnemyPlanetRemoved keep links, units and timer
 * frequencies in step with the planet list, and onEndCreation must run before the base can grow.
 */
package yio.tro.achikaps.game.combat;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.AcceleratableYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.bases.AbstractEnemyPlanet;
import yio.tro.achikaps.game.combat.bases.EnemyLaser;
import yio.tro.achikaps.game.combat.bases.EnemyLink;
import yio.tro.achikaps.game.combat.bases.EnemyMachineGun;
import yio.tro.achikaps.game.combat.bases.EnemyUnit;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.planets.InvisibleLinkPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.TurretPlanet;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.NameGenerator;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class EnemyBaseManager implements SavableYio, RestorableYio, AcceleratableYio{
	/**
	 * Both loopers fill the same nearbyPlanets list, so its contents always come from whichever
	 * update method ran last.
	 */
	PosMapLooper<EnemyBaseManager> looperNearbyPlanets;
	private int posMapReachRadius;
	public ArrayList<EnemyLink> enemyLinks;
	public ArrayList<EnemyUnit> enemyUnits;
	public ArrayList<AbstractEnemyPlanet> enemyPlanets;
	/**
	 * Links only join planets within this distance, and new planets are placed at 0.98 of it from
	 * a parent planet.
	 */
	public float maxLinkDistance;
	public float minLinkDistance;
	PmSectorIndex pmSectorIndex;
	ArrayList<Planet> nearbyPlanets;
	EnemiesManager enemiesManager;
	public RepeatYio<EnemyBaseManager> repeatSpawnFakeUnit, repeatSpawnPlanet, repeatSalvageOldMachineGuns, repeatSpawnLaser;
	/**
	 * Stays -1 until initFrequencies runs, and tryToSpawnNewEnemyPlanet uses that value to do
	 * nothing until then.
	 */
	public int minFrequency, maxFrequency;
	PointYio playerBaseCenter;
	PointYio enemyBaseCenter;
	public boolean laserSpawned;
	PointYio placeForNewEnemyPlanet;
	/**
	 * epTypes and epFrequencies are parallel lists: the weight at index i belongs to the planet
	 * type at index i.
	 */
	ArrayList<Integer> epTypes;
	ArrayList<Double> epFrequencies;
	public String name;
	private int combatPosMapReachRadius;
	PosMapLooper<EnemyBaseManager> looperCombat;
	public boolean readyToMakePeace;
	

	/**
	 * maxLinkDistance has to be set before initPosMapLoopers, because the looper reach radius is
	 * derived from it; the position map is reached through enemiesManager, so that manager must
	 * already hold a game controller with planets.
	 */
	public EnemyBaseManager(EnemiesManager enemiesManager) {
		this.enemiesManager = enemiesManager;
		enemyLinks = new ArrayList<>();
		enemyUnits = new ArrayList<>();
		enemyPlanets = new ArrayList<>();
		placeForNewEnemyPlanet = new PointYio();
		maxLinkDistance = 0.20f * GraphicsYio.width;
		minLinkDistance = 0.6f * maxLinkDistance;
		playerBaseCenter = new PointYio();
		pmSectorIndex = new PmSectorIndex();
		nearbyPlanets = new ArrayList<>();
		enemyBaseCenter = new PointYio();
		minFrequency = -1;
		maxFrequency = -1;
		laserSpawned = false;
		readyToMakePeace = false;

		generateName();
		initRepeats();
		initPosMapLoopers();
		initEnemyPlanetTypes();
	}


	private void initPosMapLoopers() {
		// Converts a world distance into a count of sectors, rounding up with +1; for example,
		// with a sector size of half maxLinkDistance this gives 2 + 1 = 3 sectors. The combat
		// reach adds 2 sectors as a margin instead.
		posMapReachRadius = (int) (getReachRadius() / getPosMap().sectorSize) + 1;
		combatPosMapReachRadius = (int) (EnemyMachineGun.REACH_RADIUS / getPosMap().sectorSize) + 2;

		// Collects every planet except invisible link planets into nearbyPlanets; the caller must
		// clear the list first, because this only appends.
		looperNearbyPlanets = new PosMapLooper<EnemyBaseManager>(this, posMapReachRadius) {
			@Override
			public void performAction(ArrayList<PosMapObjectYio> objects) {
				for (PosMapObjectYio pmoDirty : objects) {
					Planet planet = (Planet) pmoDirty;
					if (planet instanceof InvisibleLinkPlanet) continue;
					nearbyPlanets.add(planet);
				}
			}
		};

		looperCombat = new PosMapLooper<EnemyBaseManager>(this, combatPosMapReachRadius) {
			@Override
			public void performAction(ArrayList<PosMapObjectYio> objects) {
				for (PosMapObjectYio pmoDirty : objects) {
					Planet planet = (Planet) pmoDirty;
					if (planet instanceof InvisibleLinkPlanet) continue;
					nearbyPlanets.add(planet);
				}
			}
		};
	}


	private float getReachRadius() {
		return maxLinkDistance;
	}


	private PosMapYio getPosMap() {
		return getGameController().planetsManager.posMapPlanets;
	}


	/**
	 * Re-reads the spawn frequencies and has each enemy machine gun recompute its damage
	 * multiplier for the new difficulty.
	 */
	public void onDifficultyChanged() {
		initFrequencies();
		for (AbstractEnemyPlanet ep : enemyPlanets) {
			if (ep instanceof EnemyMachineGun) {
				EnemyMachineGun machineGun = (EnemyMachineGun) ep;
				machineGun.updateDamageMultiplier();
			}
		}
	}


	/**
	 * A difficulty outside 0 to 2 leaves both values unchanged, which may still be the -1
	 * sentinel.
	 */
	public void initFrequencies() {
		switch (GameRules.difficulty) {
			case 0:
				minFrequency = 1800;
				maxFrequency = 5400;
				break;
			case 1:
				minFrequency = 900;
				maxFrequency = 3600;
				break;
			case 2:
				minFrequency = 480;
				maxFrequency = 3600;
				break;
		}
	}


	/**
	 * The weights are 4:1:1, so on a non-combat site type 23 is chosen with probability 4/6, and
	 * types 18 and 22 with 1/6 each.
	 */
	private void initEnemyPlanetTypes() {
		epTypes = new ArrayList<>();
		epFrequencies = new ArrayList<>();
		addPossibleType(23, 4);
		addPossibleType(18, 1);
		addPossibleType(22, 1);
	}


	private void addPossibleType(int type, double frequency) {
		epTypes.add(type);
		epFrequencies.add(frequency);
	}


	/**
	 * Runs on logic ticks; unit animation is advanced separately in moveVisually.
	 */
	@Override
	public void moveActually() {
		moveEnemyLinks();
		repeatSpawnFakeUnit.move();
		repeatSpawnPlanet.move();
		repeatSalvageOldMachineGuns.move();
		repeatSpawnLaser.move();
	}


	/**
	 * The keys "a" and "k" in the groups map match the letters used in the masks, and each key is
	 * filled with a localized character set.
	 */
	private void generateName() {
		ArrayList<String> masks = new ArrayList<>();
		HashMap<String, String> groups = new HashMap<>();
		prepareMasks(masks);
		prepareGroups(groups);
		NameGenerator nameGenerator = new NameGenerator();
		nameGenerator.setMasks(masks);
		nameGenerator.setGroups(groups);
		nameGenerator.setCapitalize(true);
		name = nameGenerator.generate();
	}


	private void prepareGroups(HashMap<String, String> groups) {
		groups.put("a", LanguagesManager.getInstance().getString("entity_name_vowels"));
		groups.put("k", LanguagesManager.getInstance().getString("entity_name_consonants"));
	}


	private void prepareMasks(ArrayList<String> masks) {
		masks.add("kakaka");
		masks.add("akaka");
		masks.add("akka");
		masks.add("kakka");
		masks.add("kaaka");
	}


	/**
	 * Sets the frequencies from the current difficulty, sizes the planet-spawn interval from the
	 * planets already present, and restarts its countdown.
	 */
	public void onEndCreation() {
		onDifficultyChanged();
		updateRepeatSpawnPlanetFrequency();
		repeatSpawnPlanet.resetCountDown();
	}


	/**
	 * More links means units spawn more often. For example, 0 links gives 100, 25 links give 4,
	 * and 60 links give 1, which is clamped to 2.
	 */
	private void updateRepeatSpawnUnitFrequency() {
		int size = enemyLinks.size();
		if (size == 0) size = 1;
		int freq = 100 / size;
		if (freq < 2) freq = 2;
		repeatSpawnFakeUnit.setFrequency(freq);
	}


	/**
	 * The interval shrinks as the base grows, down to minFrequency. For example, at difficulty 1
	 * (900 to 3600), 2 planets give 1800, while 10 planets give 360, which is clamped to 900; an
	 * empty base uses maxFrequency.
	 */
	private void updateRepeatSpawnPlanetFrequency() {
		if (enemyPlanets.size() == 0) {
			repeatSpawnPlanet.setFrequency(maxFrequency);
			return;
		}

		int freq = maxFrequency / enemyPlanets.size();
		if (freq < minFrequency) freq = minFrequency;
		repeatSpawnPlanet.setFrequency(freq);
	}


	/**
	 * The links are made before the planet joins enemyPlanets, but linking searches
	 * planetsManager.otherPlanets rather than this list, and the planet-spawn frequency is
	 * recomputed only after the add.
	 */
	public void onEnemyPlanetAdded(AbstractEnemyPlanet enemyPlanet) {
		checkToLinkEnemyPlanet(enemyPlanet);
		updateRepeatSpawnUnitFrequency();
		enemyPlanets.add(enemyPlanet);
		updateRepeatSpawnPlanetFrequency();
	}


	/**
	 * Links the new planet to each other enemy planet within maxLinkDistance, skipping itself and
	 * any pair that already has a link, so no pair is linked twice.
	 */
	private void checkToLinkEnemyPlanet(AbstractEnemyPlanet sp) {
		for (Planet planet : getGameController().planetsManager.otherPlanets) {
			if (!(planet instanceof AbstractEnemyPlanet)) continue;
			if (planet == sp) continue;
			AbstractEnemyPlanet p2 = (AbstractEnemyPlanet) planet;
			if (p2.distanceTo(sp) > maxLinkDistance) continue;
			if (hasLinkWithThesePlanets(p2, sp)) continue;
			linkTwoEnemyPlanets(sp, p2);
		}
	}


	private void linkTwoEnemyPlanets(AbstractEnemyPlanet p1, AbstractEnemyPlanet p2) {
		EnemyLink enemyLink = new EnemyLink(enemiesManager);
		enemyLink.set(p1, p2);
		Yio.addByIterator(enemyLinks, enemyLink);
	}


	private boolean hasLinkWithThesePlanets(AbstractEnemyPlanet p1, AbstractEnemyPlanet p2) {
		for (EnemyLink link : enemyLinks) {
			if (link.equals(p1, p2)) return true;
		}
		return false;
	}


	/**
	 * Drops every link that touches the planet, and through removeLink every unit riding those
	 * links, before the planet leaves the list.
	 */
	public void onEnemyPlanetRemoved(AbstractEnemyPlanet enemyPlanet) {
		removeConnectedLinks(enemyPlanet);
		updateRepeatSpawnUnitFrequency();
		enemyPlanets.remove(enemyPlanet);
		updateRepeatSpawnPlanetFrequency();
	}


	/**
	 * Iterates backwards because removeLink deletes from enemyLinks while this loop walks it.
	 */
	private void removeConnectedLinks(AbstractEnemyPlanet enemyPlanet) {
		for (int i = enemyLinks.size() - 1; i >= 0; i--) {
			EnemyLink link = enemyLinks.get(i);
			if (link.contains(enemyPlanet)) {
				removeLink(link);
			}
		}
	}


	/**
	 * Units whose current link is removed are discarded rather than pooled, so none is left moving
	 * along a link that no longer exists.
	 */
	private void removeLink(EnemyLink link) {
		Yio.removeByIterator(enemyLinks, link);
		for (int i = enemyUnits.size() - 1; i >= 0; i--) {
			EnemyUnit enemyUnit = enemyUnits.get(i);
			if (enemyUnit.currentLink == link) {
				enemyUnits.remove(i);
			}
		}
	}


	/**
	 * Starting intervals are 100, 300, 1800 and 600 (60 * 10). The planet and unit intervals are
	 * later replaced by the update methods above.
	 */
	private void initRepeats() {
		repeatSpawnFakeUnit = new RepeatYio<EnemyBaseManager>(this, 100) {
			@Override
			public void performAction() {
				parent.spawnFakeUnit();
			}
		};
		repeatSpawnPlanet = new RepeatYio<EnemyBaseManager>(this, 300) {
			@Override
			public void performAction() {
				parent.tryToSpawnNewEnemyPlanet();
			}
		};
		repeatSalvageOldMachineGuns = new RepeatYio<EnemyBaseManager>(this, 1800) {
			@Override
			public void performAction() {
				parent.checkToSalvageOldMachineGuns();
			}
		};
		repeatSpawnLaser = new RepeatYio<EnemyBaseManager>(this, 60 * 10) {
			@Override
			public void performAction() {
				parent.checkToSpawnLaser();
			}
		};
	}


	/**
	 * True from 6 planets upward.
	 */
	public boolean isBaseBigEnough() {
		return enemyPlanets.size() > 5;
	}


	/**
	 * Takes the player planet nearest the enemy base's centre and the enemy planet nearest the
	 * player base's centre. The bases count as close when those two planets are less than 1.5
	 * turret reach radii apart.
	 */
	public boolean isBaseThreatening() {
		if (!isBaseBigEnough()) return false;

		updatePlayerBaseCenter();
		updateEnemyBaseCenter();
		Planet closestPlayerPlanet = findClosestPlanet(enemyBaseCenter, getPlayerPlanets());
		Planet closestEnemyPlanet = findClosestPlanet(playerBaseCenter, enemyPlanets);
		double distance = closestEnemyPlanet.distanceTo(closestPlayerPlanet);

		return distance < 1.5 * TurretPlanet.REACH_RADIUS;
	}


	private ArrayList<Planet> getPlayerPlanets() {
		return getGameController().planetsManager.playerPlanets;
	}


	/**
	 * Linear scan returning the planet with the smallest distance to the centre, or null for an
	 * empty list.
	 */
	private Planet findClosestPlanet(PointYio center, ArrayList<? extends Planet> objects) {
		Planet closestObject = null;
		double minDistance = 0;

		for (Planet planet : objects) {
			double dist = center.distanceTo(planet.position);
			if (closestObject == null || dist < minDistance) {
				closestObject = planet;
				minDistance = dist;
			}
		}

		return closestObject;
	}


	/**
	 * Takes the smaller of a base-size share and a third of the player's units. For example, 9
	 * enemy planets and 12 units give min(2 + 3, 4) = 4.
	 */
	public int numberOfUnitsNeededForDefense() {
		int planetsPart = 2 + enemyPlanets.size() / 3;
		int unitsPart = getGameController().unitsManager.units.size() / 3;
		return Math.min(planetsPart, unitsPart);
	}


	private GameController getGameController() {
		return enemiesManager.gameController;
	}


	private void moveEnemyLinks() {
		for (EnemyLink enemyLink : enemyLinks) {
			enemyLink.move();
		}
	}


	/**
	 * Called for visual updates, where only the decorative units move.
	 */
	@Override
	public void moveVisually() {
		moveUnits();
	}


	private void moveUnits() {
		for (EnemyUnit enemyUnit : enemyUnits) {
			enemyUnit.moveVisually();
		}
	}


	/**
	 * laserSpawned is set before the level is checked for an existing laser, so a laser already
	 * present still uses up the one-time spawn. The flag is saved, so the spawn does not happen
	 * again after a reload.
	 */
	private void checkToSpawnLaser() {
		if (laserSpawned) return;
		if (enemyPlanets.size() == 0) return;
		if (getGameController().gameMode == GameMode.EDITOR) return;
		if (GameRules.difficulty == 0) return;

		laserSpawned = true;

		if (isThereEnemyLaserOnLevel()) return;

		doSpawnLaser();
	}


	/**
	 * Replaces the enemy planet farthest from the player's geometric base centre with a type 39
	 * planet at the same position. The size guard in checkToSpawnLaser ensures the search finds a
	 * planet.
	 */
	private void doSpawnLaser() {
		PlanetsManager planetsManager = getGameController().planetsManager;
		planetsManager.updateGeometricalPlayerBaseCenter();
		AbstractEnemyPlanet enemyPlanet = findFarthestPlanet(planetsManager.geometricalPlayerBaseCenter);
		enemyPlanet.kill();
		spawnEnemyPlanet(enemyPlanet.position, 39);
	}


	/**
	 * Mirror of findClosestPlanet: the first planet seeds the maximum, and null comes back only
	 * for an empty list.
	 */
	private AbstractEnemyPlanet findFarthestPlanet(PointYio targetPoint) {
		AbstractEnemyPlanet resultPlanet = null;
		double maxDistance = 0;

		for (AbstractEnemyPlanet enemyPlanet : enemyPlanets) {
			double dist = enemyPlanet.position.distanceTo(targetPoint);
			if (resultPlanet == null || dist > maxDistance) {
				resultPlanet = enemyPlanet;
				maxDistance = dist;
			}
		}

		return resultPlanet;
	}


	private boolean isThereEnemyLaserOnLevel() {
		for (AbstractEnemyPlanet ep : enemyPlanets) {
			if (ep.isNot(39)) continue;
			return true;
		}

		return false;
	}


	/**
	 * Handles at most one machine gun per call because of the break; the gun is killed and a type
	 * 23 planet is spawned at its position.
	 */
	private void checkToSalvageOldMachineGuns() {
		for (AbstractEnemyPlanet enemyPlanet : enemyPlanets) {
			if (enemyPlanet.isNot(22)) continue;
			EnemyMachineGun machineGun = (EnemyMachineGun) enemyPlanet;
			if (!machineGun.isReadyToBeSalvaged()) continue;

			machineGun.kill();
			spawnEnemyPlanet(machineGun.position, 23);
			break;
		}
	}


	/**
	 * Growth needs an existing enemy planet to grow from, initialized frequencies, a mode other
	 * than the editor, and at least one player planet, since the base centre is averaged over
	 * player planets.
	 */
	private void tryToSpawnNewEnemyPlanet() {
		if (enemyPlanets.size() == 0) return;
		if (minFrequency == -1) return;	// frequencies are not initialized yet
		if (getGameController().gameMode == GameMode.EDITOR) return;
		if (getPlayerPlanets().size() == 0) return;

		if (findPlaceForNewPlanet()) {
			spawnEnemyPlanet();
		}
	}


	/**
	 * Makes up to 10 tries. On success placeForNewEnemyPlanet holds the accepted site, and on
	 * failure it holds the last rejected one, which is then ignored.
	 */
	private boolean findPlaceForNewPlanet() {
		int attempts = 10;
		updatePlayerBaseCenter();

		while (attempts > 0) {
			attempts--;
			AbstractEnemyPlanet planet = getRandomEnemyPlanet();
			updatePlaceForNewEnemyPlanet(planet);
			if (isPlaceForNewPlanetValid()) {
				return true;
			}
		}

		return false;
	}


	/**
	 * Plain arithmetic mean of the player planet positions.
	 */
	private void updatePlayerBaseCenter() {
		ArrayList<Planet> playerPlanets = getPlayerPlanets();
		playerBaseCenter.set(0, 0);
		for (Planet player : playerPlanets) {
			playerBaseCenter.x += player.position.x;
			playerBaseCenter.y += player.position.y;
		}
		playerBaseCenter.x /= playerPlanets.size();
		playerBaseCenter.y /= playerPlanets.size();
	}


	private void updateEnemyBaseCenter() {
		enemyBaseCenter.set(0, 0);
		for (AbstractEnemyPlanet enemy : enemyPlanets) {
			enemyBaseCenter.x += enemy.position.x;
			enemyBaseCenter.y += enemy.position.y;
		}
		enemyBaseCenter.x /= enemyPlanets.size();
		enemyBaseCenter.y /= enemyPlanets.size();
	}


	private void spawnEnemyPlanet() {
		int type = getTypeOfNewPlanet();
		spawnEnemyPlanet(placeForNewEnemyPlanet, type);
	}


	/**
	 * Position and view position are set before the planet is added to the manager's arrays and
	 * onBuilt runs.
	 */
	public void spawnEnemyPlanet(PointYio spawnPoint, int type) {
		Planet planet = PlanetFactory.createPlanet(getGameController(), type);
		planet.position.setBy(spawnPoint);
		planet.onSetPosition();
		planet.setViewPositionByRealPosition();
		PlanetFactory.addPlanetToArrays(getGameController().planetsManager, planet);
		planet.onBuilt();
	}


	/**
	 * A site within machine-gun range of a player planet always gets type 22; any other site draws
	 * a type at random, weighted by epFrequencies.
	 */
	private int getTypeOfNewPlanet() {
		if (isNewPlaceInCombatZone()) return 22;

		double sumOfFrequencies = getFrequencySum();
		int randomIndex = detectIndexByRandomValue(YioGdxGame.random.nextDouble() * sumOfFrequencies);

		return epTypes.get(randomIndex);
	}


	/**
	 * Walks cumulative weights until the value falls below the running sum. For example, with
	 * weights 4,1,1 and value 4.5, the sum reaches 4 (not enough) and then 5, so index 1 (type 18)
	 * is returned.
	 */
	private int detectIndexByRandomValue(double randomValue) {
		double accumulatedValue = 0;
		for (int i = 0; i < epFrequencies.size(); i++) {
			accumulatedValue += epFrequencies.get(i);
			if (randomValue < accumulatedValue) {
				return i;
			}
		}

		return -1;	// reaching here is bad
	}


	private double getFrequencySum() {
		double result = 0;
		for (Double aDouble : epFrequencies) {
			result += aDouble;
		}
		return result;
	}


	/**
	 * Counts only player planets that enemies do not ignore, and uses 1.1 times the machine-gun
	 * reach as the combat range.
	 */
	private boolean isNewPlaceInCombatZone() {
		updateNearbyPlanetsForCombat();
		for (Planet planet : nearbyPlanets) {
			if (!planet.isPlayerPlanet()) continue;
			if (planet.ignoredByEnemies()) continue;
			float radius = EnemyMachineGun.REACH_RADIUS;
			if (planet.position.distanceTo(placeForNewEnemyPlanet) < 1.1f * radius) return true;
		}
		return false;
	}


	/**
	 * Rejects a site outside the field bounds, or closer than minLinkDistance plus a planet's
	 * radius to any nearby planet, whichever side that planet belongs to.
	 */
	private boolean isPlaceForNewPlanetValid() {
		if (!getGameController().isPointInsideBounds(placeForNewEnemyPlanet, 0)) return false;
		updateNearbyPlanets();
		for (Planet planet : nearbyPlanets) {
			if (placeForNewEnemyPlanet.distanceTo(planet.position) < minLinkDistance + planet.getRadius()) {
				return false;
			}
		}

		return true;
	}


	/**
	 * Converts the candidate site into a sector index, clears the shared list and refills it from
	 * the sectors around that index.
	 */
	private void updateNearbyPlanets() {
		getPosMap().transformCoorToIndex(placeForNewEnemyPlanet, pmSectorIndex);
		nearbyPlanets.clear();
		looperNearbyPlanets.forNearbySectors(getPosMap(), pmSectorIndex);
	}


	private void updateNearbyPlanetsForCombat() {
		getPosMap().transformCoorToIndex(placeForNewEnemyPlanet, pmSectorIndex);
		nearbyPlanets.clear();
		looperCombat.forNearbySectors(getPosMap(), pmSectorIndex);
	}


	/**
	 * The site sits 0.98 × maxLinkDistance from the chosen planet, just inside link range.
	 */
	private void updatePlaceForNewEnemyPlanet(AbstractEnemyPlanet planet) {
		placeForNewEnemyPlanet.setBy(planet.position);
		double angle = getAngleForNewPlanet(planet);
		placeForNewEnemyPlanet.relocateRadial(0.98 * maxLinkDistance, angle);
	}


	/**
	 * Points toward the player's base centre, plus a random offset of up to ±π/3 (60 degrees).
	 */
	private double getAngleForNewPlanet(AbstractEnemyPlanet planet) {
		return planet.position.angleTo(playerBaseCenter) + (YioGdxGame.random.nextDouble() * 2 - 1) * (Math.PI / 3);
	}


	/**
	 * Draws k uniformly and then uses index (int)(sqrt(k/size) * size), which biases the choice
	 * toward later entries. For example, with size 4, k = 0, 1, 2, 3 map to indices 0, 2, 2, 3, so
	 * index 1 is never picked.
	 */
	private AbstractEnemyPlanet getRandomEnemyPlanet() {
		int size = enemyPlanets.size();
		double randomValue = YioGdxGame.random.nextInt(size);
		randomValue /= size;
		randomValue = Math.sqrt(randomValue);
		return enemyPlanets.get((int) (randomValue * size));
	}


	public int getNumberOfEnemyPlanets() {
		return enemyPlanets.size();
	}


	/**
	 * Does nothing when there are no links or when graphics quality is 0; otherwise it starts a
	 * pooled unit on a random link in a random direction.
	 */
	private void spawnFakeUnit() {
		if (enemyLinks.size() == 0) return;
		if (SettingsManager.getInstance().graphicsQuality == 0) return;

		EnemyLink enemyLink = getRandomEnemyLink();
		EnemyUnit enemyUnit = getFreeEnemyUnit();
		enemyUnit.beginMovement(enemyLink, YioGdxGame.random.nextBoolean());
	}


	/**
	 * Returns false if any enemy planet is closer than the default radius of a type 14 player
	 * planet.
	 */
	public boolean areAllEnemyPlanetsFarEnoughFromObstacles() {
		PlanetsManager planetsManager = getGameController().planetsManager;
		for (AbstractEnemyPlanet ep : enemyPlanets) {
			for (Planet obstacle : planetsManager.playerPlanets) {
				if (obstacle.isNot(14)) continue;
				if (obstacle.distanceTo(ep) < obstacle.getDefaultRadius()) return false;
			}
		}

		return true;
	}


	/**
	 * Reuses the first dead unit after resetting it, and only creates a new unit when every pooled
	 * one is alive.
	 */
	private EnemyUnit getFreeEnemyUnit() {
		for (EnemyUnit enemyUnit : enemyUnits) {
			if (!enemyUnit.isAlive()) {
				enemyUnit.defaultValues();
				return enemyUnit;
			}
		}

		EnemyUnit enemyUnit = new EnemyUnit(enemiesManager);
		Yio.addByIterator(enemyUnits, enemyUnit);
		return enemyUnit;
	}


	private EnemyLink getRandomEnemyLink() {
		int size = enemyLinks.size();
		int randomIndex = YioGdxGame.random.nextInt(size);
		return enemyLinks.get(randomIndex);
	}


	/**
	 * True when any laser (type 39) has 10 or more frags.
	 */
	public boolean isThereAtLeastOneLaserWithTooManyKills() {
		for (AbstractEnemyPlanet ep : enemyPlanets) {
			if (ep.isNot(39)) continue;
			EnemyLaser laser = (EnemyLaser) ep;
			if (laser.frags >= 10) return true;
		}
		return false;
	}


	@Override
	public void saveTo(NodeYio<String, String> node) {
		node.addChild("laser_spawned", laserSpawned);
		node.addChild("name", name);
	}


	/**
	 * laser_spawned must be present in the node; name is optional, and the generated name is kept
	 * when it is absent.
	 */
	@Override
	public void loadFrom(NodeYio<String, String> node) {
		laserSpawned = node.getChild("laser_spawned").getBooleanValue();

		if (node.hasChild("name")) {
			name = (String) node.getChild("name").getValue();
		}
	}


	@Override
	public void updateReferences() {
	}


	public String getName() {
		return name;
	}


	public boolean isReadyToMakePeace() {
		return readyToMakePeace;
	}


	public void setReadyToMakePeace(boolean readyToMakePeace) {
		this.readyToMakePeace = readyToMakePeace;
	}
}
