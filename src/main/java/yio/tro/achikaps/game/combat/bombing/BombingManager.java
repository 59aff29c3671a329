/*
 * Runs the bombing feature of a match: target tags tied to airports become bomber planes, planes
 * drop bombs, and bombs or delayed blasts produce explosions that kill nearby planets and touch
 * nearby enemies. Each explosion settles damage at once through two position-map loopers that scan
 * sectors around the blast, while its visual is a tree of particles started by one large root
 * particle. Particles placed in bufferParticles are removed each tick and, while still larger than
 * the minimum radius, replaced by smaller children. Bombs, particles, delay items and tags are
 * recycled through object pools, and dead planes and bombs are swept out of their lists by timed
 * repeats. moveActually advances the simulation, moveVisually animates tags, and save data holds
 * comma-separated encoded planes and bombs.
 */
package yio.tro.achikaps.game.combat.bombing;

import java.util.ArrayList;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.combat.bases.AbstractEnemyPlanet;
import yio.tro.achikaps.game.friendly.AbstractFriendlyPlanet;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.planets.Airport;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class BombingManager implements SavableYio, RestorableYio {

    float minParticleRadius;
    float maxParticleRadius;
    public ArrayList<BomberPlane> bomberPlanes;
    public ArrayList<ExplosiveBomb> explosiveBombs;
    public ArrayList<BombExplosionParticle> particles;
    ObjectPoolYio<ExplosiveBomb> poolBombs;
    ObjectPoolYio<BombExplosionParticle> poolParticles;
    ObjectPoolYio<ExplosionDelayItem> poolDelays;
    ObjectPoolYio<BmTag> poolTags;
    PointYio tempSpeedVector;
    PointYio tempLaunchPos;
    RepeatYio<BombingManager> repeatCheckToRemovePlanes;
    RepeatYio<BombingManager> repeatCheckToRemoveBombs;
    /**
     * Particles queued here are split into children or retired by checkToProcessDeadParticles on
     * the next moveActually pass, then the buffer is emptied.
     */
    public ArrayList<BombExplosionParticle> bufferParticles;
    ExplosionSoundManager explosionSoundManager;
    /**
     * Shared with the looper callbacks: killEverythingNearExplosion sets this, byHuman and
     * playerHarmCounter before scanning, and both damage methods read them.
     */
    PointYio currentExplosionPosition;
    PosMapLooper<BombingManager> looperPlayerPlanets, looperEnemies;
    private boolean byHuman;
    /**
     * Accumulates over every human-caused explosion and is reset only in defaultValues.
     */
    public int friendlyPlanetsKillCounter;
    float bombExplosionReachRadius;
    /**
     * Particle-count thresholds at which isNewParticleAllowed starts rejecting more small
     * particles.
     */
    public static final int PARTICLE_OPTIMIZATION_STEP_ONE = 350;
    public static final int PARTICLE_OPTIMIZATION_STEP_TWO = 650;
    public static final int PARTICLE_OPTIMIZATION_STEP_THREE = 1000;
    /**
     * Player planets killed by the explosion currently being resolved; reset to zero at the start
     * of each one.
     */
    int playerHarmCounter;
    protected float qualityRadiusOne;
    protected float qualityRadiusTwo;
    GameController gameController;
    PmSectorIndex sectorIndex;
    ArrayList<ExplosionDelayItem> delayItems;
    public ArrayList<BmTag> tags;
    /**
     * Particles at or below this radius are subject to random thinning when particles are
     * numerous.
     */
    float cutRadius;
    public float tagIconRadius;


    public BombingManager(GameController gameController) {
        this.gameController = gameController;
        bomberPlanes = new ArrayList<>();
        explosiveBombs = new ArrayList<>();
        particles = new ArrayList<>();
        tempSpeedVector = new PointYio();
        tempLaunchPos = new PointYio();
        bufferParticles = new ArrayList<>();
        explosionSoundManager = new ExplosionSoundManager();
        currentExplosionPosition = new PointYio();
        sectorIndex = new PmSectorIndex();
        delayItems = new ArrayList<>();
        tags = new ArrayList<>();

        // Metrics must come before loopers because the looper sector count is derived from
        // bombExplosionReachRadius, and pools must exist before defaultValues clears them.
        initRepeats();
        initPools();

        initMetrics();
        initLoopers();

        defaultValues();
    }


    private void initLoopers() {
        // Sector range covers the reach radius plus one, the extra sector covering the remainder
        // lost by the cast: a reach of 300 with sector size 120 gives (int) 2.5 + 1 = 3.
        int sectorsCount = (int) (bombExplosionReachRadius / getPosMapPlanets().sectorSize) + 1;
        looperPlayerPlanets = new PosMapLooper<BombingManager>(this, sectorsCount) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objects) {
                damagePlanetsByExplosion(objects);
            }
        };

        sectorsCount = (int) (bombExplosionReachRadius / getPosMapEnemies().sectorSize) + 1;
        looperEnemies = new PosMapLooper<BombingManager>(this, sectorsCount) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objects) {
                damageEnemiesByExplosion(objects);
            }
        };
    }


    private void damageEnemiesByExplosion(ArrayList<PosMapObjectYio> objects) {
        for (PosMapObjectYio posMapObjectYio : objects) {
            if (!(posMapObjectYio instanceof AbstractEnemy)) continue;
            AbstractEnemy abstractEnemy = (AbstractEnemy) posMapObjectYio;
            // Nearby sectors can hold objects beyond the blast radius, so each one is
            // distance-checked against the current explosion.
            if (abstractEnemy.position.distanceTo(currentExplosionPosition) > bombExplosionReachRadius) continue;
            if (!abstractEnemy.isAlive()) continue;

            abstractEnemy.onTouchedByNearbyExplosion();
        }
    }


    private void damagePlanetsByExplosion(ArrayList<PosMapObjectYio> objects) {
        for (PosMapObjectYio posMapObjectYio : objects) {
            // Relies on the planets position map holding only Planet objects; anything else would
            // throw here.
            Planet planet = (Planet) posMapObjectYio;
            if (planet.position.distanceTo(currentExplosionPosition) > bombExplosionReachRadius) continue;
            if (!canPlanetBeDamaged(planet)) continue;

            if (planet.isPlayerPlanet()) {
                playerHarmCounter++;
            }
            // Friendly planets are only tallied when the blast was caused by the human side.
            if (byHuman && planet instanceof AbstractFriendlyPlanet) {
                friendlyPlanetsKillCounter++;
            }

            planet.kill();
        }
    }


    private boolean canPlanetBeDamaged(Planet planet) {
        // With the blessingArmor rule on, planets of type 0 are immune; otherwise only player
        // planets, enemy planets and friendly planets can be killed.
        if (GameRules.blessingArmor) {
            if (planet.getType() == 0) {
                return false;
            }
        }

        if (planet.isPlayerPlanet()) return true;
        if (planet instanceof AbstractEnemyPlanet) return true;
        if (planet instanceof AbstractFriendlyPlanet) return true;

        return false;
    }


    private void initMetrics() {
        // All sizes scale with screen width; at width 1000 the reach is 300, particles span 30 to
        // 220, the cut radius is 60 and tag icons 50.
        bombExplosionReachRadius = 0.3f * GraphicsYio.width;
        minParticleRadius = 0.03f * GraphicsYio.width;
        maxParticleRadius = 0.22f * GraphicsYio.width;
        cutRadius = 2 * minParticleRadius;
        tagIconRadius = 0.05f * GraphicsYio.width;

        // quality metrics
        qualityRadiusOne = 0.12f * GraphicsYio.width;
        qualityRadiusTwo = 0.2f * GraphicsYio.width;
    }


    private void initPools() {
        poolBombs = new ObjectPoolYio<ExplosiveBomb>() {
            @Override
            public ExplosiveBomb makeNewObject() {
                return new ExplosiveBomb(BombingManager.this);
            }
        };
        poolParticles = new ObjectPoolYio<BombExplosionParticle>() {
            @Override
            public BombExplosionParticle makeNewObject() {
                return new BombExplosionParticle(BombingManager.this);
            }
        };
        poolDelays = new ObjectPoolYio<ExplosionDelayItem>() {
            @Override
            public ExplosionDelayItem makeNewObject() {
                return new ExplosionDelayItem();
            }
        };
        poolTags = new ObjectPoolYio<BmTag>() {
            @Override
            public BmTag makeNewObject() {
                return new BmTag();
            }
        };
    }


    private void initRepeats() {
        // Dead planes and bombs are swept every 300 repeat steps instead of on every tick.
        repeatCheckToRemovePlanes = new RepeatYio<BombingManager>(this, 300) {
            @Override
            public void performAction() {
                parent.checkToRemoveDeadPlanes();
            }
        };
        repeatCheckToRemoveBombs = new RepeatYio<BombingManager>(this, 300) {
            @Override
            public void performAction() {
                parent.checkToRemoveDeadBombs();
            }
        };
    }


    public void onPlanetWithBombDeleted(Planet planet) {
        // A planet carrying a bomb that is deleted explodes later, via the delay queue.
        makeDelayedExplosion(planet.position);
    }


    public void makeDelayedExplosion(PointYio pos) {
        ExplosionDelayItem explosionDelayItem = poolDelays.getNext();
        explosionDelayItem.position.setBy(pos);
        // Wait of 15 to 22 ticks, since nextInt(8) yields 0 to 7.
        explosionDelayItem.countDown = YioGdxGame.random.nextInt(8) + 15;
        Yio.addByIterator(delayItems, explosionDelayItem);
    }


    /**
     * Order matters: particles move before checkToProcessDeadParticles, so particles buffered
     * during this tick are split in the same tick.
     */
    public void moveActually() {
        movePlanes();
        moveBombs();
        moveParticles();
        moveDelayItems();

        explosionSoundManager.move();

        repeatCheckToRemovePlanes.move();
        repeatCheckToRemoveBombs.move();
        checkToProcessDeadParticles();
    }


    private void onKilledTooManyPlayerPlanetsInOneTime() {
        // A mass loss of player planets drops the game speed back to 1 unless it already is 1.
        if (gameController.speedManager.getSpeed() == 1) return;
        gameController.speedManager.setSpeed(1);
    }


    public void moveVisually() {
        moveTags();
    }


    private void moveTags() {
        for (BmTag tag : tags) {
            tag.move();
        }
    }


    private void moveDelayItems() {
        ExplosionDelayItem explosionDelayItem;
        // Backward loop so removing index i does not skip the next item; an item at 0 still waits
        // one more tick, so a countDown of 15 fires on the 16th call.
        for (int i = delayItems.size() - 1; i >= 0; i--) {
            explosionDelayItem = delayItems.get(i);
            if (explosionDelayItem.countDown > 0) {
                explosionDelayItem.countDown--;
            } else {
                delayItems.remove(i);
                poolDelays.add(explosionDelayItem);

                // Delayed explosions are always treated as human-caused.
                makeBombExplosion(explosionDelayItem.position, true);
            }
        }
    }


    private void moveParticles() {
        for (BombExplosionParticle particle : particles) {
            particle.move();
        }
    }


    private void moveBombs() {
        for (ExplosiveBomb explosiveBomb : explosiveBombs) {
            explosiveBomb.move();
        }
    }


    private void checkToProcessDeadParticles() {
        if (bufferParticles.size() == 0) return;

        BombExplosionParticle particle;

        for (int i = 0; i < bufferParticles.size(); i++) {
            particle = bufferParticles.get(i);

            // Particles at the minimum radius end their branch; larger ones hand their size on to
            // children before going back to the pool.
            if (particle.radius > minParticleRadius) {
                spawnParticleChildren(particle);
            }

            particles.remove(particle);
            poolParticles.add(particle);
        }

        bufferParticles.clear();
    }


    private void spawnParticleChildren(BombExplosionParticle sourceParticle) {
        // A root of 220 (width 1000) gives children of 220 / 2.7 ≈ 81.5, clamped up to at least
        // minParticleRadius.
        float childRadius = sourceParticle.radius / 2.7f;
        if (childRadius < minParticleRadius) childRadius = minParticleRadius;

        // outer ring of children
        float launchDist = sourceParticle.radius - childRadius;
        // Steps of 0.6 radians give 11 children (0 to 6.0); for the 220 root they start 138.5 from
        // its centre.
        for (float angle = 0; angle < 2 * Math.PI; angle += 0.6) {
            launchParticle(sourceParticle, launchDist, angle, childRadius);
        }

        // inner ring of children
        launchDist -= 1.5f * childRadius;
        for (float angle = 0; angle < 2 * Math.PI; angle += 1.2) {
            launchParticle(sourceParticle, launchDist, angle, childRadius);
        }

        launchDist = sourceParticle.radius;
        // Extra minimum-size particles at random angles on the rim, one per minimum radius: 220 /
        // 30 gives 7.
        int eyesCount = (int) (launchDist / minParticleRadius);
        BombExplosionParticle explosionParticle;
        for (int i = eyesCount; i > 0; i--) {
            explosionParticle = launchParticle(sourceParticle, launchDist, (float) Yio.getRandomAngle(), minParticleRadius);
            // launchParticle returns null when thinning rejects the particle.
            if (explosionParticle == null) continue;
            explosionParticle.enableSlowMode();
        }
    }


    /**
     * Mean potential over alive particles only.
     */
    private float getMediumPotential() {
        float sum = 0;
        int counter = 0;

        for (BombExplosionParticle particle : particles) {
            if (!particle.alive) continue;

            sum += particle.potential;
            counter++;
        }

        sum /= counter;

        return sum;
    }


    public void applyTags() {
        for (BmTag tag : tags) {
            // One plane per tag, each using one ammo of its airport; the tags stay in the list
            // until cleared.
            launchPlane(tag.airport, tag.position);
        }

        gameController.deselect();
    }


    public void clearTags() {
        for (BmTag tag : tags) {
            poolTags.add(tag);
        }

        tags.clear();
    }


    public void removeLastAddedTag() {
        if (tags.size() == 0) return;

        removeTag(tags.get(0));
    }


    private void removeTag(BmTag tag) {
        poolTags.addWithCheck(tag);
        tags.remove(tag);
    }


    public void addTag(Airport airport, PointYio pos) {
        // An airport cannot have more tags than current ammo: with ammo 2 and two tags already
        // placed, a third is refused.
        if (airport.getCurrentAmmo() <= getNumberOfTagsByAirport(airport)) return;

        BmTag tag = poolTags.getNext();
        tag.airport = airport;
        tag.position.setBy(pos);
        // Each tag carries the explosion reach radius.
        tag.radius = bombExplosionReachRadius;
        tag.appear();

        Yio.addByIterator(tags, tag);
    }


    private int getNumberOfTagsByAirport(Airport airport) {
        int counter = 0;

        for (BmTag tag : tags) {
            if (tag.airport != airport) continue;

            counter++;
        }

        return counter;
    }


    private void checkToRemoveDeadBombs() {
        ExplosiveBomb explosiveBomb;
        for (int i = explosiveBombs.size() - 1; i >= 0; i--) {
            explosiveBomb = explosiveBombs.get(i);
            if (explosiveBomb.isAlive()) continue;

            explosiveBombs.remove(i);
            poolBombs.add(explosiveBomb);
        }
    }


    private void checkToRemoveDeadPlanes() {
        BomberPlane bomberPlane;
        for (int i = bomberPlanes.size() - 1; i >= 0; i--) {
            bomberPlane = bomberPlanes.get(i);
            if (bomberPlane.isAlive()) continue;

            bomberPlanes.remove(i);
        }
    }


    public BomberPlane findClosestAlivePlane(PointYio position) {
        // Returns null when there are no planes or none of them is alive; the first alive plane
        // seeds the comparison.
        if (bomberPlanes.size() == 0) return null;

        BomberPlane pointer = null;
        double currentDist = 0;
        double checkDist;
        for (BomberPlane bomberPlane : bomberPlanes) {
            if (!bomberPlane.isAlive()) continue;
            checkDist = bomberPlane.position.distanceTo(position);
            if (pointer == null || checkDist < currentDist) {
                pointer = bomberPlane;
                currentDist = checkDist;
            }
        }

        return pointer;
    }


    public ExplosiveBomb dropBomb(PointYio viewPosition, PointYio viewSpeed) {
        ExplosiveBomb explosiveBomb = poolBombs.getNext();
        Yio.addByIterator(explosiveBombs, explosiveBomb);

        // Without position and speed the bomb is added but not shown; decodeBombs uses this and
        // restores state through decode.
        if (viewPosition != null && viewSpeed != null) {
            explosiveBomb.appear(viewPosition, viewSpeed);
        }

        return explosiveBomb;
    }


    public void launchPlane(Airport airport, PointYio target) {
        // Planes are created fresh, not pooled.
        BomberPlane bomberPlane = new BomberPlane(this);
        bomberPlane.setHomeAirport(airport);
        bomberPlane.setTarget(target);
        Yio.addByIterator(bomberPlanes, bomberPlane);
        airport.decreaseAmmo();
    }


    public void makeBombExplosion(PointYio viewPosition, boolean isByHuman) {
        launchRootParticle(viewPosition);

        SoundManagerYio.playSound(SoundManagerYio.bigExplosionMain);

        // One main sound now plus 3 or 4 secondary sounds queued with delays of 10 to 24 ticks.
        int count = 3 + YioGdxGame.random.nextInt(2);
        for (int i = 0; i < count; i++) {
            explosionSoundManager.add(10 + YioGdxGame.random.nextInt(15));
        }

        killEverythingNearExplosion(viewPosition, isByHuman);
    }


    private void killEverythingNearExplosion(PointYio position, boolean isByHuman) {
        // Fields must be set before the loopers run, since their callbacks read them.
        byHuman = isByHuman;
        currentExplosionPosition.setBy(position);
        playerHarmCounter = 0;

        // The same sectorIndex is recomputed for each map because each position map has its own
        // sector grid.
        getPosMapPlanets().transformCoorToIndex(position, sectorIndex);
        looperPlayerPlanets.forNearbySectors(getPosMapPlanets(), sectorIndex);

        getPosMapEnemies().transformCoorToIndex(position, sectorIndex);
        looperEnemies.forNearbySectors(getPosMapEnemies(), sectorIndex);

        // Three or more player planets lost to one human-caused blast triggers the speed reset.
        if ((isByHuman) && (playerHarmCounter >= 3)) {
            onKilledTooManyPlayerPlanetsInOneTime();
        }
    }


    private PosMapYio getPosMapEnemies() {
        return gameController.enemiesManager.posMapEnemies;
    }


    private PosMapYio getPosMapPlanets() {
        return gameController.planetsManager.posMapPlanets;
    }


    void launchRootParticle(PointYio position) {
        BombExplosionParticle particle = poolParticles.getNext();
        Yio.addByIterator(particles, particle);
        tempSpeedVector.set(0, 0);
        // The root is still, has maximum radius, potential 2 and 6 health points.
        particle.launch(position, tempSpeedVector, maxParticleRadius, 2);
        particle.setHealthPoints(6);
    }


    BombExplosionParticle launchParticle(BombExplosionParticle parentParticle,
                                         float distToParent, float angle, float particleRadius) {
        if (!isNewParticleAllowed(particleRadius)) {
            return null;
        }

        BombExplosionParticle particle = poolParticles.getNext();
        Yio.addByIterator(particles, particle);

        int sourcePotential = parentParticle.potential;
        int potential = sourcePotential;

        // Children inherit the parent's potential and lose one with 60% chance, never going below
        // zero.
        if (potential > 0) {
            if (YioGdxGame.random.nextFloat() < 0.6f) {
                potential--;
            }
        }

        // Start point: parent position moved distToParent along the angle, then jittered up to one
        // minimum radius in a random direction.
        tempLaunchPos.setBy(parentParticle.viewPosition);
        tempLaunchPos.relocateRadial(distToParent, angle);
        tempLaunchPos.relocateRadial(YioGdxGame.random.nextDouble() * minParticleRadius, Yio.getRandomAngle());
        // Velocity is the parent's speedDelta plus an outward push along the angle ±0.05 radians,
        // up to 0.45 × (max − child radius); a 30 child under a 220 maximum gets up to 85.5, so
        // smaller children fly further.
        tempSpeedVector.setBy(parentParticle.speedDelta);
        double speedFactor = YioGdxGame.random.nextDouble() * 0.45;
        double dist = maxParticleRadius - particleRadius;
        double da = (YioGdxGame.random.nextDouble() * 2 - 1) * 0.05;
        tempSpeedVector.relocateRadial(speedFactor * dist, angle + da);
        particle.launch(tempLaunchPos, tempSpeedVector, particleRadius, potential);

        return particle;
    }


    // small particles are thinned out randomly once there are many of them
    private boolean isNewParticleAllowed(float particleRadius) {
        // Rates: under 350 particles all pass; under 650 quality 0 keeps 1 in 4, else 1 in 2;
        // under 1000 it keeps 1 in 7 or 1 in 3; beyond that 1 in 10 or 1 in 5.
        if (particleRadius > cutRadius) return true;
        if (particles.size() < PARTICLE_OPTIMIZATION_STEP_ONE) return true;

        int keepOneIn;
        if (particles.size() < PARTICLE_OPTIMIZATION_STEP_TWO) {
            if (SettingsManager.getInstance().graphicsQuality == 0) {
                if (YioGdxGame.random.nextInt(4) != 0) return false;
                return true;
            }
            if (YioGdxGame.random.nextInt(2) <= 0) return false;
            return true;
        }

        if (particles.size() < PARTICLE_OPTIMIZATION_STEP_THREE) {
            if (SettingsManager.getInstance().graphicsQuality == 0) {
                keepOneIn = 7;
            } else {
                keepOneIn = 3;
            }
            if (YioGdxGame.random.nextInt(keepOneIn) != 0) return false;
            return true;
        }

        if (SettingsManager.getInstance().graphicsQuality == 0) {
            keepOneIn = 10;
        } else {
            keepOneIn = 5;
        }

        if (YioGdxGame.random.nextInt(keepOneIn) != 0) return false;

        return true;
    }


    public void defaultValues() {
        bomberPlanes.clear();
        explosiveBombs.clear();
        poolBombs.clear();
        poolParticles.clear();
        bufferParticles.clear();
        explosionSoundManager.clear();
        poolDelays.clear();
        delayItems.clear();

        friendlyPlanetsKillCounter = 0;
    }


    private void movePlanes() {
        for (BomberPlane bomberPlane : bomberPlanes) {
            // Dead planes are skipped here until the repeat sweep removes them.
            if (!bomberPlane.isAlive()) continue;
            bomberPlane.move();
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> savedContainer) {
        // When "valid" is false nothing is loaded.
        if (!savedContainer.getChild("valid").getBooleanValue()) return;

        decodePlanes(savedContainer.getChild("planes").getValue());
        decodeBombs(savedContainer.getChild("bombs").getValue());
    }


    public void decodePlanes(String src) {
        for (String token : src.split(",")) {
            // Tokens shorter than two characters, such as an empty string from empty save data,
            // are skipped.
            if (token.length() < 2) continue;

            BomberPlane plane = new BomberPlane(this);
            // The plane joins the list before decode fills in its state.
            Yio.addByIterator(bomberPlanes, plane);
            plane.decode(token);
        }
    }


    public void decodeBombs(String src) {
        for (String token : src.split(",")) {
            if (token.length() < 2) continue;

            ExplosiveBomb bomb = dropBomb(null, null);
            bomb.decode(token);
        }
    }


    public String encodePlanes() {
        StringBuilder builder = new StringBuilder();

        for (BomberPlane bomberPlane : bomberPlanes) {
            // Planes whose home airport is missing or dead are not saved.
            if (bomberPlane.homeAirport == null) continue;
            if (!bomberPlane.homeAirport.isAlive()) continue;

            builder.append(bomberPlane.encode());
            // The trailing comma is harmless on load because String.split drops trailing empty
            // tokens.
            builder.append(",");
        }

        return builder.toString();
    }


    public String encodeBombs() {
        StringBuilder builder = new StringBuilder();

        for (ExplosiveBomb explosiveBomb : explosiveBombs) {
            builder.append(explosiveBomb.encode());
            builder.append(",");
        }

        return builder.toString();
    }


    @Override
    public void saveTo(NodeYio<String, String> savingContainer) {
        // Marks the data as present so loadFrom will decode it.
        savingContainer.addChild("valid", true);
        savingContainer.addChild("planes", encodePlanes());
        savingContainer.addChild("bombs", encodeBombs());
    }


    @Override
    public void updateReferences() {

    }


    public void onEndCreation() {

    }

}
