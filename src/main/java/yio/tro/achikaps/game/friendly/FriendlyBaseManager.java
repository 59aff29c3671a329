/*
 * Runs the friendly (non-player) bases: it keeps the lists of friendly planets, the links between
 * them, the decorative units that travel along links, the entities that own the planets, and a
 * drone manager. moveActually and moveVisually drive RepeatYio timers that remove dead units,
 * spawn units, grow the base by placing a new planet near an existing one, scan trading posts and
 * turn entities flagged ready into enemy bases. Planets register through onFriendlyPlanetAdded and
 * onFriendlyPlanetRemoved, which keep the links and the drone count in step with the planet list.
 * Player trade offers are priced in coins and handed to a free drone, and saving stores only the
 * entities.
 */
package yio.tro.achikaps.game.friendly;

import java.util.ArrayList;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.combat.bases.AbstractEnemyPlanet;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.planets.InvisibleLinkPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class FriendlyBaseManager implements SavableYio, RestorableYio {

    GameController gameController;
    public ArrayList<AbstractFriendlyPlanet> planets;
    public ArrayList<FriendlyLink> links;
    public ArrayList<FriendlyUnit> units;
    ObjectPoolYio<FriendlyUnit> poolUnits;
    RepeatYio<FriendlyBaseManager> repeatRemoveDeadUnits;
    RepeatYio<FriendlyBaseManager> repeatSpawnUnits;
    RepeatYio<FriendlyBaseManager> repeatSpawnPlanet;
    RepeatYio<FriendlyBaseManager> repeatScanTradingPosts;
    PointYio placeForNewPlanet;
    PmSectorIndex pmSectorIndex;
    ArrayList<Planet> nearbyPlanets;
    PosMapLooper<FriendlyBaseManager> looperNearbyPlanets;
    private int posMapReachRadius;
    public ArrayList<FriendlyEntity> entities;
    public FriendlyDroneManager friendlyDroneManager;
    public float maxLinkDistance;
    public float minLinkDistance;
    RepeatYio<FriendlyBaseManager> repeatTurnIntoEnemies;
    public static final int SINGLE_BASE_LIMIT = 20;


    /**
     * Order matters: maxLinkDistance must be set before initPosMapLoopers, which sizes its sector
     * radius from it. The map comes from gameController.planetsManager, so that manager must
     * already exist. For a width of 1000, the link range is 200 and the minimum spacing is 120.
     * The final call leaves one entity in place from the start.
     */
    public FriendlyBaseManager(GameController gameController) {
        this.gameController = gameController;
        planets = new ArrayList<>();
        links = new ArrayList<>();
        units = new ArrayList<>();
        placeForNewPlanet = new PointYio();
        pmSectorIndex = new PmSectorIndex();
        nearbyPlanets = new ArrayList<>();
        entities = new ArrayList<>();
        friendlyDroneManager = new FriendlyDroneManager(this);
        maxLinkDistance = 0.2f * GraphicsYio.width;
        minLinkDistance = 0.6f * maxLinkDistance;
        initPools();
        initRepeats();
        initPosMapLoopers();
        createNewRandomEntity();
    }


    private void initPosMapLoopers() {
        // Converts the reach into whole sectors and adds one to cover the partial sector. For
        // example, a reach of 200 with sectorSize 90 gives (int) 2.22 + 1 = 3 sectors.
        posMapReachRadius = (int) (getReachRadius() / getPosMap().sectorSize) + 1;

        looperNearbyPlanets = new PosMapLooper<FriendlyBaseManager>(this, posMapReachRadius) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> list) {
                Planet planet;
                for (PosMapObjectYio pmo : list) {
                    planet = (Planet) pmo;
                    // Invisible link planets are left out, so they never block placement of a new
                    // planet.
                    if (planet instanceof InvisibleLinkPlanet) continue;
                    nearbyPlanets.add(planet);
                }
            }
        };
    }


    private float getReachRadius() {
        return maxLinkDistance;
    }


    /**
     * Each timer calls one method on parent when moved. All are moved from moveActually except
     * repeatTurnIntoEnemies, which is moved from moveVisually.
     */
    private void initRepeats() {
        repeatRemoveDeadUnits = new RepeatYio<FriendlyBaseManager>(this, 60) {
            @Override
            public void performAction() {
                parent.removeDeadUnits();
            }
        };
        repeatSpawnUnits = new RepeatYio<FriendlyBaseManager>(this, 30) {
            @Override
            public void performAction() {
                parent.spawnRandomUnit();
            }
        };
        repeatSpawnPlanet = new RepeatYio<FriendlyBaseManager>(this, 600) {
            @Override
            public void performAction() {
                parent.tryToSpawnNewPlanet();
            }
        };
        repeatTurnIntoEnemies = new RepeatYio<FriendlyBaseManager>(this, 120) {
            @Override
            public void performAction() {
                parent.checkToTurnBasesIntoEnemies();
            }
        };
        repeatScanTradingPosts = new RepeatYio<FriendlyBaseManager>(this, 300) {
            @Override
            public void performAction() {
                parent.scanTradingPosts();
            }
        };
    }


    private void scanTradingPosts() {
        // Skipped entirely while the drone manager has no drones.
        if (friendlyDroneManager.drones.size() == 0) return;
        for (FriendlyEntity entity : entities) {
            entity.scanTradingPosts();
        }
    }


    void onEntityWantsMineral(FriendlyEntity entity, Mineral mineral) {
        friendlyDroneManager.onEntityWantsMineral(entity, mineral);
    }


    private void tryToSpawnNewPlanet() {
        // At least one existing planet is needed as an anchor. Growth stops once the count is
        // above SINGLE_BASE_LIMIT, so up to 21 planets can be reached this way. Editor mode is
        // excluded, and the player must own a planet.
        if (planets.size() == 0) return;
        if (planets.size() > SINGLE_BASE_LIMIT) return;
        if (gameController.gameMode == GameMode.EDITOR) return;
        if (getPlayerPlanets().size() == 0) return;

        if (!findPlaceForNewPlanet()) return;
        spawnNewPlanet();
    }


    public boolean isAtLeastOneEntityCrazy() {
        for (FriendlyEntity entity : entities) {
            if (!entity.crazyMode) continue;
            return true;
        }
        return false;
    }


    public boolean isMineralTypeRequested(int type) {
        for (FriendlyEntity entity : entities) {
            if (!entity.isMineralTypeRequested(type)) continue;
            return true;
        }
        return false;
    }


    public boolean isAtLeastOneEntityInFriendStatus() {
        for (FriendlyEntity entity : entities) {
            if (!entity.mateStatus) continue;
            return true;
        }
        return false;
    }


    private void spawnNewPlanet() {
        spawnFriendlyPlanet(placeForNewPlanet, getTypeOfNewPlanet());
    }


    /**
     * nextInt(5) yields 0 to 4, so type 31 comes up with probability 2/5 and each of 32, 33 and 34
     * with 1/5. The default branch is never reached.
     */
    private int getTypeOfNewPlanet() {
        switch (YioGdxGame.random.nextInt(5)) {
            default:
            case 0:
            case 1:
                return 31;
            case 2:
                return 32;
            case 3:
                return 33;
            case 4:
                return 34;
        }
    }


    /**
     * Sets the real position, lets the planet react to it and syncs its view position before the
     * planet is added to the manager's arrays. onBuilt runs last, on a fully registered planet.
     */
    private void spawnFriendlyPlanet(PointYio position, int type) {
        Planet planet = PlanetFactory.createPlanet(gameController, type);
        planet.position.setBy(position);
        planet.onSetPosition();
        planet.setViewPositionByRealPosition();
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, planet);
        planet.onBuilt();
    }


    public void onPlayerOfferedTrade(int offeredMineralType, int amount) {
        int coinPriceForMineral = getCoinPriceForMineral(offeredMineralType);
        // Worked example: a mineral of type 15 costs 4 coins, so offering 3 of them needs 12
        // coins, and anything less shows the notification.
        int totalPrice = coinPriceForMineral * amount;
        if (countPlayerCoins() < totalPrice) {
            Scenes.notification.show("buyer_not_enough_money");
            return;
        }
        Planet anyPlanet = gameController.planetsManager.getRandomWalkablePlanet();
        // First looks for a free drone measured from a random walkable planet. If none is found,
        // it builds a drone at a random friendly planet and searches again with the flag set to
        // false. It gives up quietly when there are no friendly planets or still no drone.
        FriendlyDrone drone = friendlyDroneManager.getFreeDrone(anyPlanet.viewPosition, true);
        if (drone == null) {
            AbstractFriendlyPlanet friendlyPlanet = getRandomFriendlyPlanet();
            if (friendlyPlanet == null) return;
            friendlyDroneManager.makeDrone(friendlyPlanet);
            drone = friendlyDroneManager.getFreeDrone(anyPlanet.viewPosition, false);
        }
        if (drone == null) return;
        drone.applyGatherPaymentAndGiveOrder(totalPrice, amount, offeredMineralType);
    }


    /**
     * Counts every type-18 mineral stored on player planets as one coin, skipping minerals that
     * are already owned.
     */
    private int countPlayerCoins() {
        int counter = 0;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            for (Mineral mineral : planet.getStoredMinerals()) {
                if (mineral.isNot(18)) continue;
                if (mineral.isOwned()) continue;
                counter++;
            }
        }
        return counter;
    }


    /**
     * Makes up to 10 attempts, each from a freshly chosen random friendly planet. This relies on
     * the caller having checked that planets is not empty.
     */
    private boolean findPlaceForNewPlanet() {
        AbstractFriendlyPlanet fp;
        for (int i = 10; i > 0; i--) {
            fp = getRandomFriendlyPlanet();
            updatePlaceForNewPlanet(fp);
            if (isPlaceForNewPlanetValid()) return true;
        }
        return false;
    }


    /**
     * The point must lie inside the bounds with zero margin. It must also be at least
     * minLinkDistance plus that planet's radius from each nearby planet. For example, with a
     * spacing of 120 and a radius of 20, any planet closer than 140 rejects it. Only planets in
     * sectors within posMapReachRadius are checked.
     */
    private boolean isPlaceForNewPlanetValid() {
        if (!gameController.isPointInsideBounds(placeForNewPlanet, 0)) return false;
        updateNearbyPlanets();
        for (Planet planet : nearbyPlanets) {
            if (placeForNewPlanet.distanceTo(planet.position) < minLinkDistance + planet.getRadius()) return false;
        }
        return true;
    }


    private void updatePlaceForNewPlanet(AbstractFriendlyPlanet fp) {
        placeForNewPlanet.setBy(fp.position);
        double angle = Yio.getRandomAngle();
        // Places the point at 98% of maxLinkDistance from fp, just inside the range
        // checkToLinkNewPlanet uses, so the new planet falls within link range of its anchor.
        placeForNewPlanet.relocateRadial(maxLinkDistance * 0.98, angle);
    }


    private void updateNearbyPlanets() {
        getPosMap().transformCoorToIndex(placeForNewPlanet, pmSectorIndex);
        // nearbyPlanets is reused between calls, so it is cleared before the looper's
        // performAction refills it from the surrounding sectors.
        nearbyPlanets.clear();
        looperNearbyPlanets.forNearbySectors(getPosMap(), pmSectorIndex);
    }


    public AbstractFriendlyPlanet getRandomFriendlyPlanet() {
        // The index is always below size because r / size < 1. With size 4, r values 0 to 3 map to
        // indices 0, 2, 2 and 3, so index 1 is never picked and index 2 comes up twice.
        int size = planets.size();
        if (size == 0) return null;
        // square root skews the choice towards planets added later
        return planets.get((int) (Math.sqrt(YioGdxGame.random.nextInt(size) / (double) size) * size));
    }


    private PosMapYio getPosMap() {
        return gameController.planetsManager.posMapPlanets;
    }


    private ArrayList<Planet> getPlayerPlanets() {
        return gameController.planetsManager.playerPlanets;
    }


    private void spawnRandomUnit() {
        // Returns early without links, since getRandomLink would call nextInt(0). Units are also
        // not spawned at graphics quality 0. The random boolean picks the direction of travel
        // along the link.
        if (links.size() == 0) return;
        if (SettingsManager.getInstance().graphicsQuality == 0) return;
        FriendlyLink link = getRandomLink();
        FriendlyUnit friendlyUnit = poolUnits.getNext();
        friendlyUnit.beginMovement(link, YioGdxGame.random.nextBoolean());
        units.add(friendlyUnit);
    }


    private FriendlyLink getRandomLink() {
        int numberOfLinks = links.size();
        int index = YioGdxGame.random.nextInt(numberOfLinks);
        return links.get(index);
    }


    /**
     * Walks backwards so removing an entry doesn't skip the next one. Dead units go back to the
     * pool to be reused by spawnRandomUnit.
     */
    private void removeDeadUnits() {
        FriendlyUnit friendlyUnit;
        for (int i = units.size() - 1; i >= 0; i--) {
            friendlyUnit = units.get(i);
            if (friendlyUnit.isAlive()) continue;
            units.remove(friendlyUnit);
            poolUnits.add(friendlyUnit);
        }
    }


    public boolean hasAtLeastOneFriendlyPlanet() {
        return planets.size() > 0;
    }


    private void initPools() {
        // Supplies new FriendlyUnit objects bound to this manager for the pool.
        poolUnits = new ObjectPoolYio<FriendlyUnit>() {
            @Override
            public FriendlyUnit makeNewObject() {
                return new FriendlyUnit(FriendlyBaseManager.this);
            }
        };
    }


    public void onEndCreation() {
        friendlyDroneManager.onEndCreation();
    }


    private void createNewRandomEntity() {
        FriendlyEntity entity = new FriendlyEntity(this);
        entities.add(entity);
    }


    /**
     * Returns one more than the highest existing id, so ids 2 and 5 give 6, and an empty list
     * gives 1.
     */
    public int getIdForNewEntity() {
        int maxId = 0;
        for (FriendlyEntity friendlyEntity : entities) {
            if (friendlyEntity.id > maxId) maxId = friendlyEntity.id;
        }
        maxId++;
        return maxId;
    }


    public FriendlyEntity getFirstEntity() {
        if (entities.size() == 0) return null;
        return entities.get(0);
    }


    public FriendlyEntity getEntity(int id) {
        for (FriendlyEntity entity : entities) {
            if (entity.id == id) return entity;
        }
        return null;
    }


    /**
     * Links are made before fp joins planets, so it is never compared with itself. The drone
     * target is planets.size() / 5 in integer division, so 12 planets give 2.
     */
    public void onFriendlyPlanetAdded(AbstractFriendlyPlanet fp) {
        checkToLinkNewPlanet(fp); // add link if necessary
        givePlanetAnEntity(fp);
        planets.add(fp);
        friendlyDroneManager.increaseNumberOfDrones(planets.size() / 5);
    }


    /**
     * Every planet is assigned the first entity. One is created first if the list is empty, so
     * get(0) always succeeds.
     */
    private void givePlanetAnEntity(AbstractFriendlyPlanet fp) {
        if (entities.size() == 0) {
            createNewRandomEntity();
        }
        fp.setEntity(entities.get(0));
    }


    public void pacifyEntities() {
        // Does nothing in editor mode.
        if (gameController.gameMode == GameMode.EDITOR) return;
        for (FriendlyEntity entity : entities) {
            entity.pacify();
        }
    }


    /**
     * Links fp to each existing planet within maxLinkDistance, skipping pairs already linked in
     * either list entry.
     */
    private void checkToLinkNewPlanet(AbstractFriendlyPlanet fp) {
        for (AbstractFriendlyPlanet friendlyPlanet : planets) {
            if (friendlyPlanet.distanceTo(fp) > maxLinkDistance) continue;
            if (hasLinkWithThesePlanets(friendlyPlanet, fp)) continue;
            linkPlanets(friendlyPlanet, fp);
        }
    }


    private void linkPlanets(AbstractFriendlyPlanet p1, AbstractFriendlyPlanet p2) {
        FriendlyLink link = new FriendlyLink(this);
        link.set(p1, p2);
        Yio.addByIterator(links, link);
    }


    private boolean hasLinkWithThesePlanets(AbstractFriendlyPlanet p1, AbstractFriendlyPlanet p2) {
        for (FriendlyLink link : links) {
            if (link.equals(p1, p2)) return true;
        }
        return false;
    }


    public void onFriendlyPlanetRemoved(AbstractFriendlyPlanet fp) {
        // Planets not in the list are ignored, so a repeated removal changes nothing.
        if (!planets.contains(fp)) return;
        // 1. try to find appropriate links and remove them
        removeConnectedLinks(fp);

        // 2. remove planet itself
        planets.remove(fp);

        // 3. decrease relation with player
        if (gameController.gameMode != GameMode.EDITOR && gameController.bombingManager.friendlyPlanetsKillCounter > 0) {
            decreaseRelationWithPlayer(fp);
        }
        friendlyDroneManager.decreaseNumberOfDrones(planets.size() / 5);
    }


    private void decreaseRelationWithPlayer(AbstractFriendlyPlanet fp) {
        FriendlyEntity entity = fp.entity;
        // Planets with no entity cause no relation change.
        if (entity == null) return;
        entity.decreaseRelation(0.3);
    }


    private void removeConnectedLinks(AbstractFriendlyPlanet fp) {
        FriendlyLink link;
        // Walks backwards because removeLink shrinks the links list during the loop.
        for (int i = links.size() - 1; i >= 0; i--) {
            link = links.get(i);
            if (!link.contains(fp)) continue;
            removeLink(link);
        }
    }


    private void removeLink(FriendlyLink link) {
        Yio.removeByIterator(links, link);
        // Units currently travelling on the removed link are dropped from units as well.
        for (int i = units.size() - 1; i >= 0; i--) {
            if (units.get(i).currentLink == link) units.remove(i);
        }
    }


    void checkToTurnBasesIntoEnemies() {
        FriendlyEntity entity;
        // Walks backwards because turnEntityIntoEnemy removes the entity from entities.
        for (int i = entities.size() - 1; i >= 0; i--) {
            entity = entities.get(i);
            if (!entity.readyToBecomeEnemy) continue;

            turnEntityIntoEnemy(entity);
        }
    }


    /**
     * Each planet owned by the entity is killed and replaced by an enemy planet at its position.
     * Scenario event 14 fires once per entity, after all of its planets.
     */
    private void turnEntityIntoEnemy(FriendlyEntity e1) {
        entities.remove(e1);
        AbstractFriendlyPlanet planet;
        for (int j = planets.size() - 1; j >= 0; j--) {
            planet = planets.get(j);
            if (planet.entity != e1) continue;

            planet.kill();
            spawnEnemyPlanetOnTopOfFriendlyPlanet(planet);
        }
        gameController.scenario.notifyAboutEvent(14);
    }


    /**
     * Every enemy planet is killed and replaced by a friendly one placed at its view position
     * rather than its real position.
     */
    public void turnEnemyBaseIntoFriend() {
        ArrayList<AbstractEnemyPlanet> enemyPlanets = gameController.enemiesManager.enemyBaseManager.enemyPlanets;
        AbstractEnemyPlanet enemyPlanet;
        for (int i = enemyPlanets.size() - 1; i >= 0; i--) {
            enemyPlanet = enemyPlanets.get(i);
            enemyPlanet.kill();
            spawnFriendlyPlanetOnTopOfEnemyPlanet(enemyPlanet);
        }
    }


    private void spawnFriendlyPlanetOnTopOfEnemyPlanet(AbstractEnemyPlanet enemyPlanet) {
        spawnFriendlyPlanet(enemyPlanet.viewPosition, convertEnemyPlanetTypeIntoFriendly(enemyPlanet.getType()));
    }


    private void spawnEnemyPlanetOnTopOfFriendlyPlanet(AbstractFriendlyPlanet friendlyPlanet) {
        gameController.enemiesManager.enemyBaseManager.spawnEnemyPlanet(friendlyPlanet.position, getEnemyPlanetType(friendlyPlanet));
    }


    /**
     * Maps 32 and 33 to 18, 34 to 22, and anything else to 23. Traced together with
     * convertEnemyPlanetTypeIntoFriendly, a type 33 becomes 18 and converts back to 32, while 31
     * becomes 23 and converts back to 31.
     */
    private int getEnemyPlanetType(AbstractFriendlyPlanet friendlyPlanet) {
        switch (friendlyPlanet.getType()) {
            case 32:
            case 33:
                return 18;
            case 34:
                return 22;
            default:
                return 23;
        }
    }


    public void moveVisually() {
        moveUnits();
        repeatTurnIntoEnemies.move();
        friendlyDroneManager.moveVisually();
    }


    private void moveUnits() {
        for (FriendlyUnit friendlyUnit : units) {
            friendlyUnit.moveVisually();
        }
    }


    /**
     * Runs the game-logic side: links move first, then the timers, then drones and entities.
     */
    public void moveActually() {
        moveLinks();
        repeatRemoveDeadUnits.move();
        repeatSpawnUnits.move();
        repeatSpawnPlanet.move();
        repeatScanTradingPosts.move();
        friendlyDroneManager.moveActually();
        moveEntities();
    }


    private void moveEntities() {
        for (FriendlyEntity entity : entities) {
            entity.move();
        }
    }


    /**
     * Only living planets count toward presence.
     */
    public void checkToSpawnIfAbsent() {
        if (isThereAtLeastOneFriendlyPlanet()) return;

        findGoodPlaceForNewFriendlyBase();
        spawnFriendlyPlanet(placeForNewPlanet, 31);
    }


    /**
     * Tries up to 500 random points inside the bounds. If none passes, the last point tried stays
     * in placeForNewPlanet, and checkToSpawnIfAbsent still builds there.
     */
    private void findGoodPlaceForNewFriendlyBase() {
        for (int i = 500; i > 0; i--) {
            placeForNewPlanet.set(YioGdxGame.random.nextDouble() * gameController.boundWidth,
                    YioGdxGame.random.nextDouble() * gameController.boundHeight);
            if (isPlaceForNewPlanetValid()) return;
        }
    }


    boolean isThereAtLeastOneFriendlyPlanet() {
        AbstractFriendlyPlanet planet;
        for (AbstractFriendlyPlanet friendlyPlanet : planets) {
            planet = friendlyPlanet;
            if (!planet.isAlive()) continue;
            return true;
        }
        return false;
    }


    private void moveLinks() {
        for (FriendlyLink link : links) {
            link.move();
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        // Clears the entity created in the constructor before rebuilding one entity per child of
        // the "entities" node.
        entities.clear();
        NodeYio<String, String> entitiesNode = root.getChild("entities");
        FriendlyEntity entity;
        for (NodeYio<String, String> child : entitiesNode.getListOfChildren()) {
            entity = new FriendlyEntity(this);
            entities.add(entity);
            entity.loadFrom(child);
        }
    }


    @Override
    public void updateReferences() {
        // Reassigns every planet to the first entity, as givePlanetAnEntity does for new planets.
        for (AbstractFriendlyPlanet planet : planets) {
            givePlanetAnEntity(planet);
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        // Writes a placeholder child, then one child per entity keyed "entity" plus its id.
        root.addChild("nothing", "-");
        NodeYio<String, String> entitiesNode = root.addChild("entities");
        for (FriendlyEntity entity : entities) {
            entity.saveTo(entitiesNode.addChild("entity" + entity.id));
        }
    }


    /**
     * Maps 18 to 32, 22 to 34, 39 to 33, and any other type to 31.
     */
    private int convertEnemyPlanetTypeIntoFriendly(int type) {
        switch (type) {
            default:
                return 31;
            case 18:
                return 32;
            case 22:
                return 34;
            case 39:
                return 33;
        }
    }


    /**
     * Coin price per unit of mineral: types 9 and 10 cost 3, 13 costs 2, 15 costs 4, 16 costs 5
     * and 17 costs 7. Every other type costs 1.
     */
    public int getCoinPriceForMineral(int type) {
        switch (type) {
            default:
                return 1;
            case 9:
            case 10:
                return 3;
            case 13:
                return 2;
            case 15:
                return 4;
            case 16:
                return 5;
            case 17:
                return 7;
        }
    }

}
