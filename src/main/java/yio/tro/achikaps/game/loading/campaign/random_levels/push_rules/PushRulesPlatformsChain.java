/*
 * Works in two phases, tracked by gotToSpawn. Until the flag is set, every type-0 planet is pulled
 * toward the spawn point and toward other type-0 planets. updateGotToSpawn sets the flag once the
 * planet nearest the spawn sits within its own radius of it and every platform has a close enough
 * neighbour. After that, the planet nearest the spawn, if it is a platform, is pushed out to
 * chainOuterRadius, while the platforms keep pulling toward each other. satisfied is false until
 * the first phase ends.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;

public class PushRulesPlatformsChain extends PushRulesPlatforms{

    // if level's architecture is chain, then
    // first platform must be applied to some position near spawn
    // and other platforms form a kind of outer ring around first platform

    double chainOuterRadius;
    /**
     * Goes only from false to true. Once set, applyRules stays in the second phase for the life of
     * this object.
     */
    boolean gotToSpawn;


    public PushRulesPlatformsChain(GameController gameController) {
        super(gameController);

        gotToSpawn = false;
        // Derived from the screen width, not from the bound width.
        chainOuterRadius = GraphicsYio.width * 0.9;
    }


    @Override
    public void applyRules() {
        if (!gotToSpawn) {
            for (Planet planet : planets) {
                if (!filter(planet)) continue;

                pusher.pullPlanetToPoint(planet, pusher.spawnPoint);
                pullPlanetToOther(planet, 0);
            }

            updateGotToSpawn();
        }else{
            // The pivot is searched over all planets, not only platforms. When a non-platform is
            // nearest the spawn, nothing is pushed.
            Planet pivotPlanet = findClosestPlanetToSpawn();
            if (pivotPlanet.getType() == 0) {
                pusher.pushPlanetFromPointByDistance(pivotPlanet, pusher.spawnPoint, chainOuterRadius);
            }

            for (Planet planet : planets) {
                if (!filter(planet)) continue;

                pullPlanetToOther(planet, 0);
            }
        }
    }


    private void updateGotToSpawn() {
        Planet pivotPlanet = findClosestPlanetToSpawn();
        // Stops early unless the nearest planet's centre is within its own radius of the spawn
        // point.
        if (pivotPlanet.position.distanceTo(pusher.spawnPoint) > pivotPlanet.getRadius()) return;

        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            Planet closestOther = findClosestPlanet(planet, 0);
            if (isTooFarFrom(planet, closestOther)) return;
        }

        if (DebugFlags.logEnabled) System.out.println("got to spawn");
        gotToSpawn = true;
    }


    private Planet findClosestPlanetToSpawn() {
        Planet res = null;
        // The starting value is never compared, because res is null at the first planet. An empty
        // list returns null.
        double minDistance = 0;

        for (Planet planet : planets) {
            double distance = planet.position.distanceTo(pusher.spawnPoint);
            if (res == null || distance < minDistance) {
                res = planet;
                minDistance = distance;
            }
        }

        return res;
    }


    @Override
    public boolean satisfied() {
        if (!gotToSpawn) return false;

        Planet pivotPlanet = findClosestPlanetToSpawn();
        // Once the first phase is over, every path through the rest of this method returns true.
        if (pivotPlanet.getType() != 0) return true;

        if (pivotPlanet.position.distanceTo(pusher.spawnPoint) > chainOuterRadius) {
        }

        return true;
    }
}
