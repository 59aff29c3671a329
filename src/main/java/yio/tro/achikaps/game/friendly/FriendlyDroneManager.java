/*
 * Owns every friendly drone, creates and kills them, and hands them tasks. Three repeats drive the
 * periodic work: sending regular presents to a trading post, sending candies to player planets,
 * and removing drones marked readyToDie. moveActually ticks the present and candy repeats and
 * moves every drone, while moveVisually ticks only the kill repeat. Jobs go to the nearest drone
 * without a task. A drone's kill() calls back into onDroneDeath, which removes it from the list.
 */
package yio.tro.achikaps.game.friendly;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class FriendlyDroneManager {

    public static final int REGULAR_PRESENT_FREQUENCY = 1200;
    FriendlyBaseManager friendlyBaseManager;
    public ArrayList<FriendlyDrone> drones;
    public RepeatYio<FriendlyDroneManager> repeatKillDrones;
    public RepeatYio<FriendlyDroneManager> repeatRegularPresents;
    public RepeatYio<FriendlyDroneManager> repeatSendCandies;


    public FriendlyDroneManager(FriendlyBaseManager friendlyBaseManager) {
        this.friendlyBaseManager = friendlyBaseManager;

        drones = new ArrayList<>();
        initRepeats();
    }


    private void initRepeats() {
        repeatKillDrones = new RepeatYio<FriendlyDroneManager>(this, 600) {
            @Override
            public void performAction() {
                parent.killDroneThatAreReadyToDie();
            }
        };

        repeatRegularPresents = new RepeatYio<FriendlyDroneManager>(this, REGULAR_PRESENT_FREQUENCY) {
            @Override
            public void performAction() {
                parent.sendRegularPresent();
            }
        };

        repeatSendCandies = new RepeatYio<FriendlyDroneManager>(this, 120) {
            @Override
            public void performAction() {
                parent.sendCandies();
            }
        };
    }


    /**
     * Needs at least one friendly entity in friend status, a trading post with free space and an
     * idle drone; if any is missing, nothing happens this cycle.
     */
    void sendRegularPresent() {
        if (!friendlyBaseManager.isAtLeastOneEntityInFriendStatus()) return;
        StoragePlanet tradingPost = findTradingPostWithFreeSpace();
        if (tradingPost == null) return;
        FriendlyDrone freeDrone = getFreeDrone(tradingPost.position, false);
        if (freeDrone == null) return;

        freeDrone.giveRegularPresent(tradingPost);
    }


    void sendCandies() {
        if (!friendlyBaseManager.isAtLeastOneEntityCrazy()) return;
        Planet planetForCandy = findPlanetForCandy();
        if (planetForCandy == null) return;
        // ignoreFirst keeps the drone at index 0 out of candy runs.
        FriendlyDrone freeDrone = getFreeDrone(planetForCandy.position, true);
        if (freeDrone == null) return;

        freeDrone.giveCandy(planetForCandy);
    }


    /**
     * The existence check comes first because the random loop below has no other exit; it only
     * stops on a valid planet.
     */
    Planet findPlanetForCandy() {
        if (!isThereAtLeastOnePlanetValidForCandy()) return null;

        Planet randomPlayerPlanet;

        while (true) {
            randomPlayerPlanet = friendlyBaseManager.gameController.planetsManager.getRandomPlayerPlanet();
            if (isPlanetValidForCandy(randomPlayerPlanet)) break;
        }

        return randomPlayerPlanet;
    }


    private boolean isThereAtLeastOnePlanetValidForCandy() {
        for (Planet playerPlanet : friendlyBaseManager.gameController.planetsManager.playerPlanets) {
            if (!isPlanetValidForCandy(playerPlanet)) continue;
            return true;
        }

        return false;
    }


    private boolean isPlanetValidForCandy(Planet planet) {
        if (planet.getType() == 13) return false;
        if (planet.getType() == 37) return false;
        if (!planet.canFitMoreMinerals()) return false;

        return true;
    }


    StoragePlanet findTradingPostWithFreeSpace() {
        for (Planet playerPlanet : friendlyBaseManager.gameController.planetsManager.playerPlanets) {
            if (playerPlanet.isNot(8)) continue;
            StoragePlanet storagePlanet = (StoragePlanet) playerPlanet;
            if (!storagePlanet.isTradingPost()) continue;
            if (!storagePlanet.canFitMoreMinerals()) continue;

            return storagePlanet;
        }

        return null;
    }


    /**
     * Loops backward because kill() removes the drone from this list through onDroneDeath.
     */
    void killDroneThatAreReadyToDie() {
        for (int i = drones.size() - 1; i >= 0; i--) {
            FriendlyDrone drone = drones.get(i);
            if (drone.readyToDie) {
                drone.kill();
            }
        }
    }


    public FriendlyDrone makeDrone(AbstractFriendlyPlanet friendlyPlanet) {
        FriendlyDrone drone = new FriendlyDrone(this);
        drone.setPosition(friendlyPlanet.position);
        // Syncs the smoothed view position with the real one, so the new drone does not glide in
        // from its default view position.
        drone.setViewPositionByRealPosition();

        drones.add(drone);

        return drone;
    }


    /**
     * Ownership is set before the task, so payment gathering cannot queue the same mineral.
     */
    void onEntityWantsMineral(FriendlyEntity friendlyEntity, Mineral mineral) {
        FriendlyDrone freeDrone = getFreeDrone(mineral.position, false);
        if (freeDrone == null) return;

        mineral.setOwner(freeDrone);
        freeDrone.setTask(friendlyEntity, mineral);
    }


    /**
     * Tries up to 50 random picks and returns the first live planet found. If none of the 50 is
     * alive, it returns null even when a live planet exists.
     */
    AbstractFriendlyPlanet getRandomFriendlyPlanet() {
        ArrayList<AbstractFriendlyPlanet> friendlyPlanets = friendlyBaseManager.planets;
        int n = friendlyPlanets.size();

        int safeCounter = 50;
        while (safeCounter > 0) {
            safeCounter--;

            AbstractFriendlyPlanet randomFriendlyPlanet = friendlyPlanets.get(YioGdxGame.random.nextInt(n));
            if (!randomFriendlyPlanet.isAlive()) continue;

            return randomFriendlyPlanet;
        }

        return null;
    }


    public void onEndCreation() {

    }


    public void increaseNumberOfDrones(int targetNumber) {
        if (drones.size() >= targetNumber) return;

        while (drones.size() < targetNumber) {
            makeDrone(getRandomFriendlyPlanet());
        }
    }


    public void decreaseNumberOfDrones(int targetNumber) {
        if (drones.size() <= targetNumber) return;

        // Each killRandomDrone shrinks the list through onDroneDeath, which is what ends this
        // loop.
        while (drones.size() > targetNumber) {
            killRandomDrone();
        }
    }


    public void killRandomDrone() {
        if (drones.size() == 0) return;

        int index = YioGdxGame.random.nextInt(drones.size());
        FriendlyDrone drone = drones.get(index);
        drone.kill();
    }


    /**
     * Returns the idle drone nearest to nearPlace, or null if every drone has a task. The first
     * idle drone seeds minDistance; after that, only a strictly closer one replaces it.
     */
    public FriendlyDrone getFreeDrone(PointYio nearPlace, boolean ignoreFirst) {
        FriendlyDrone resultDrone = null;
        double minDistance = 0;

        for (FriendlyDrone drone : drones) {
            if (drone.hasTask) continue;

            if (ignoreFirst) {
                int index = drones.indexOf(drone);
                if (index == 0) continue;
            }

            float currentDistance = drone.position.distanceTo(nearPlace);

            if (resultDrone == null || currentDistance < minDistance) {
                resultDrone = drone;
                minDistance = currentDistance;
            }
        }

        return resultDrone;
    }


    public void onDroneDeath(FriendlyDrone friendlyDrone) {
        drones.remove(friendlyDrone);
        // The explosion is drawn at the drone's view position with twice its view radius.
        friendlyBaseManager.gameController.explosionManager.makeExplosion(friendlyDrone.viewPosition.x, friendlyDrone.viewPosition.y, friendlyDrone.viewRadius * 2, 0.5f, 10, ExplosionManager.EXPLOSION_TYPE_BLOOD);
    }


    public void moveVisually() {
        repeatKillDrones.move();
    }


    public void moveActually() {
        repeatRegularPresents.move();
        repeatSendCandies.move();
        moveDrones();
    }


    private void moveDrones() {
        for (FriendlyDrone drone : drones) {
            drone.move();
        }
    }
}
