/*
 * Grows a tree of platforms, one per applyRules call. On its own call, the first type-0 planet in
 * the list is snapped onto the spawn point and marked ready. Each later call takes the next
 * platform that is not ready, finds the nearest ready platform through findClosestReadyPlatform,
 * moves toward it, and marks it ready. readyPlatforms is the shared state: it grows by one per
 * call, and satisfied turns true once no platform is left outside it. setPlanets must run before
 * applyRules, because it builds the finder.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.algorithms.FindClosestGameObject;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesPlatformsTree extends PushRulesPlatforms{

    // in this mode planets should be pushed out of spawn to the nearest platforms

    Planet firstPlatform;
    /**
     * Holds each platform at most once, in the order tagged, and is compared by identity.
     */
    ArrayList<Planet> readyPlatforms;
    FindClosestGameObject findClosestReadyPlatform;


    public PushRulesPlatformsTree(GameController gameController) {
        super(gameController);

        firstPlatform = null;
        readyPlatforms = new ArrayList<>();
    }


    @Override
    public void applyRules() {
        checkToUpdateFirstPlatform();
        // The first platform's own call ends here, so it is never moved and tagged in the same
        // call as another platform.
        if (checkAboutFirstPlatform()) return; // first platform must be near spawn point alone
        Planet platform = getPlatform();

        if (platform == null) return;

        Planet closest = (Planet) findClosestReadyPlatform.execute(platform.position);

        double angle = platform.angleTo(closest);

        // The midpoint of the allowed range, max minus half of (max minus min): min 100 and max
        // 200 give 150.
        double dis = pusher.maxDistancePlatforms - (pusher.maxDistancePlatforms - pusher.minDistancePlatforms) / 2.0;
        double newDistance = platform.distanceTo(closest);
        // The step is the current gap minus the midpoint. A gap of 400 with a midpoint of 150
        // moves the platform 250 toward the ready one. A gap below the midpoint gives a negative
        // step.
        newDistance -= dis;

        platform.position.relocateRadial(newDistance, angle);

        tagPlatformAsReady(platform);
    }


    private boolean checkAboutFirstPlatform() {
        if (isPlatformReady(firstPlatform)) return false;

        // The position is copied from the spawn point, so the first platform starts exactly on it.
        firstPlatform.position.setBy(pusher.spawnPoint);
        tagPlatformAsReady(firstPlatform);
        return true;
    }


    private boolean isPlatformReady(Planet platform) {
        for (Planet planet : readyPlatforms) {
            if (platform == planet) return true;
        }

        return false;
    }


    private void tagPlatformAsReady(Planet platform) {
        // Refuses duplicates, so each platform is in readyPlatforms only once.
        if (isPlatformReady(platform)) {
            System.out.println("Possible error in PushRulesPlatformsTree.tagPlatformAsReady");
            return;
        }
        Yio.addByIterator(readyPlatforms, platform);
    }


    private void checkToUpdateFirstPlatform() {
        // Resolved lazily, on the first applyRules call, and then kept.
        if (firstPlatform != null) return; // already got it
        firstPlatform = findFirstPlatform();
    }


    private Planet getPlatform() {
        // try to get first platform
        if (!isPlatformReady(firstPlatform) && firstPlatform.position.distanceTo(pusher.spawnPoint) > firstPlatform.getRadius()) {
            // The first platform counts as pending only while it is not ready and its centre is
            // more than its radius from the spawn point.
            return firstPlatform;
        }

        // find first platform that is not ready
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            // Skipped here because the branch above decides the first platform's state.
            if (planet == firstPlatform) continue;

            if (!isPlatformReady(planet)) return planet;
        }

        return null;
    }


    private Planet findFirstPlatform() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            return planet;
        }

        return null;
    }


    @Override
    public boolean satisfied() {
        return getPlatform() == null;
    }


    @Override
    public void setPlanets(ArrayList<Planet> planets) {
        super.setPlanets(planets);

        // Rebuilt for each new list. The finder reads readyPlatforms at call time, so it sees
        // platforms tagged after it was created.
        findClosestReadyPlatform = new FindClosestGameObject(planets) {
            @Override
            protected boolean objectSatisfiesConditions(GameObject gameObject) {
                Planet planet = (Planet) gameObject;

                if (!PushRulesPlatformsTree.this.filter(planet)) return false;

                if (!PushRulesPlatformsTree.this.isPlatformReady(planet)) return false;

                return true;
            }
        };
    }
}
