/*
 * Simulates bomber strikes: tags mark targets per airport, applyTags launches a plane for each
 * tag, planes call dropBomb, and explosions (immediate, or delayed by a countdown) spawn a
 * cascading tree of particles and destroy what lies within the blast reach. The per-tick entry
 * point is moveSpeedDependent, which moves planes, bombs, particles and delay items, prunes dead
 * planes and bombs periodically, and splits particles that have been placed in the public
 * bufferParticles list. Nearby planets and enemies are found through sector lookups on the
 * position maps owned by the planets and enemies models. The scratch fields
 * currentExplosionPosition, killCounter, sectorIndex, tempLaunchPos and tempSpeedVector are reused
 * by every call, so the methods assume one call at a time. Save and restore are empty, so none of
 * this state is persisted.
 */
package yio.tro.achikaps_bug.game.combat.bombing;

import java.util.ArrayList;

import yio.tro.achikaps_bug.SettingsController;
import yio.tro.achikaps_bug.SoundControllerYio;
import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.combat.AbstractEnemy;
import yio.tro.achikaps_bug.game.combat.bases.AbstractEnemyPlanet;
import yio.tro.achikaps_bug.game.game_objects.RestorableYio;
import yio.tro.achikaps_bug.game.game_objects.SavableYio;
import yio.tro.achikaps_bug.game.game_objects.planets.Airport;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;
import yio.tro.achikaps_bug.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps_bug.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps_bug.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps_bug.stuff.containers.posmap.PosMapYio;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;
import yio.tro.achikaps_bug.stuff.object_pool.ObjectPoolYio;

public class BombingModel implements SavableYio, RestorableYio {

    /**
     * Sizes of the particles list at which isNewParticleAllowed starts thinning small particles
     * more aggressively.
     */
    public static final int PARTICLE_OPTIMIZATION_STEP_ONE = 350;
    public static final int PARTICLE_OPTIMIZATION_STEP_TWO = 650;
    public static final int PARTICLE_OPTIMIZATION_STEP_THREE = 1000;
    PmSectorIndex sectorIndex;
    ArrayList<ExplosionDelayItem> delayItems;
    protected float qualityRadiusOne;
    protected float qualityRadiusTwo;
    public float tagIconRadius;
    public ArrayList<BmTag> tags;
    /**
     * Player planets destroyed by the explosion being processed; reset at the start of each
     * killEverythingNearExplosion.
     */
    int killCounter;
    /**
     * Shared with the loopers, whose performAction receives only the candidate objects and not the
     * explosion centre.
     */
    PointYio currentExplosionPosition;
    ExplosionSoundManager explosionSoundManager;
    /**
     * Particles with a radius above this are always allowed; smaller ones are subject to thinning.
     */
    float cutRadius;
    /**
     * Particles waiting to be split and returned to the pool by checkToProcessDeadParticles; the
     * list is cleared after each pass.
     */
    public ArrayList<BombExplosionParticle> bufferParticles;
    /**
     * Scratch points reused by every particle launch instead of allocating per call.
     */
    PointYio tempLaunchPos;
    PointYio tempSpeedVector;
    public ArrayList<BombExplosionParticle> particles;
    RepeatYio<BombingModel> repeatCheckToRemovePlanes;
    RepeatYio<BombingModel> repeatCheckToRemoveBombs;
    ObjectPoolYio<BombExplosionParticle> poolParticles;
    ObjectPoolYio<ExplosionDelayItem> poolDelays;
    ObjectPoolYio<BmTag> poolTags;
    float maxParticleRadius;
    float minParticleRadius;
    ObjectPoolYio<ExplosiveBomb> poolBombs;
    public ArrayList<ExplosiveBomb> explosiveBombs;
    GameController gameController;
    public ArrayList<BomberPlane> bomberPlanes;
    /**
     * Blast radius used both for kill checks and for the size of a tag's marker.
     */
    float bombExplosionReachRadius;
    PosMapLooper<BombingModel> looperPlayerPlanets;
    PosMapLooper<BombingModel> looperEnemies;


    public BombingModel(GameController gameController) {
        this.gameController = gameController;
        bomberPlanes = new ArrayList<BomberPlane>();
        explosiveBombs = new ArrayList<ExplosiveBomb>();
        particles = new ArrayList<BombExplosionParticle>();
        tempSpeedVector = new PointYio();
        tempLaunchPos = new PointYio();
        bufferParticles = new ArrayList<BombExplosionParticle>();
        explosionSoundManager = new ExplosionSoundManager();
        currentExplosionPosition = new PointYio();
        sectorIndex = new PmSectorIndex();
        delayItems = new ArrayList<ExplosionDelayItem>();
        tags = new ArrayList<BmTag>();
        initRepeats();
        initPools();
        // initMetrics must run before initLoopers, because the loopers' sector offsets are derived
        // from bombExplosionReachRadius, which would still be 0 otherwise.
        initMetrics();
        initLoopers();
    }


    private void initLoopers() {
        // Number of sectors to scan on each side of the explosion's sector. For example, with
        // width 1000, the reach is 300; with a sector size of 100 that gives 3 + 1 = 4, and the
        // extra sector covers an explosion lying anywhere inside its own sector.
        int offsetPlanets = (int) (bombExplosionReachRadius / getPosMapPlanets().sectorSize) + 1;
        int offsetEnemies = (int) (bombExplosionReachRadius / getPosMapEnemies().sectorSize) + 1;
        looperPlayerPlanets = new PosMapLooper<BombingModel>(this, offsetPlanets) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> filteredObjects) {
                for (PosMapObjectYio posMapObject : filteredObjects) {
                    Planet planet = (Planet) posMapObject;
                    // The sector scan covers a square larger than the blast, so the exact circular
                    // distance is checked here.
                    if (planet.position.distanceTo(
                            currentExplosionPosition) > bombExplosionReachRadius) continue;
                    // Only player planets and enemy bases are destroyed; other planets survive.
                    // Only player losses count toward the speed reset.
                    if (!planet.isPlayerPlanet() && !(planet instanceof AbstractEnemyPlanet)) continue;
                    if (planet.isPlayerPlanet()) {
                        killCounter++;
                    }
                    planet.kill();
                }
            }
        };
        looperEnemies = new PosMapLooper<BombingModel>(this, offsetEnemies) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> filteredObjects) {
                for (PosMapObjectYio posMapObject : filteredObjects) {
                    // The enemy map may hold other object kinds, so only AbstractEnemy instances
                    // are touched.
                    if (!(posMapObject instanceof AbstractEnemy)) continue;
                    AbstractEnemy enemy = (AbstractEnemy) posMapObject;
                    if (enemy.position.distanceTo(
                            currentExplosionPosition) > bombExplosionReachRadius) continue;
                    // Dead enemies are skipped so they are not notified again.
                    if (!enemy.isAlive()) continue;
                    enemy.onTouchedByNearbyExplosion();
                }
            }
        };
    }


    private void initMetrics() {
        // All metrics scale with screen width. cutRadius ends up as 0.06 of the width, and the
        // root particle (0.22) is a little over seven times the minimum (0.03).
        bombExplosionReachRadius = 0.3f * GraphicsYio.width;
        minParticleRadius = 0.03f * GraphicsYio.width;
        maxParticleRadius = 0.22f * GraphicsYio.width;
        cutRadius = 2 * minParticleRadius;
        tagIconRadius = 0.05f * GraphicsYio.width;
        qualityRadiusOne = 0.12f * GraphicsYio.width;
        qualityRadiusTwo = 0.20f * GraphicsYio.width;
    }


    private void initPools() {
        poolBombs = new ObjectPoolYio<ExplosiveBomb>() {
            @Override
            public ExplosiveBomb makeNewObject() {
                return new ExplosiveBomb(BombingModel.this);
            }
        };
        poolParticles = new ObjectPoolYio<BombExplosionParticle>() {
            @Override
            public BombExplosionParticle makeNewObject() {
                return new BombExplosionParticle(BombingModel.this);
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
        // Pruning runs periodically rather than every tick, so dead planes and bombs stay in their
        // lists, and keep getting move calls, until the next run.
        repeatCheckToRemovePlanes = new RepeatYio<BombingModel>(this, 300) {
            @Override
            public void performAction() {
                parent.checkToRemoveDeadPlanes();
            }
        };
        repeatCheckToRemoveBombs = new RepeatYio<BombingModel>(this, 300) {
            @Override
            public void performAction() {
                parent.checkToRemoveDeadBombs();
            }
        };
    }


    /**
     * Removing a planet that carries a bomb sets off a delayed explosion at its position.
     */
    public void onPlanetWithBombDeleted(Planet delPlanet) {
        makeDelayedExplosion(delPlanet.position);
    }


    public void makeDelayedExplosion(PointYio position) {
        ExplosionDelayItem next = poolDelays.getNext();
        next.position.setBy(position);
        // nextInt(8) gives 0 to 7, so the countdown is 15 to 22 ticks.
        next.countDown = YioGdxGame.random.nextInt(8) + 15;
        Yio.addByIterator(delayItems, next);
    }


    public void moveSpeedDependent() {
        movePlanes();
        moveBombs();
        moveParticles();
        moveDelayItems();
        explosionSoundManager.move();
        repeatCheckToRemovePlanes.move();
        repeatCheckToRemoveBombs.move();
        // Runs after moveParticles, so particles buffered during this tick are split and recycled
        // before the next tick.
        checkToProcessDeadParticles();
    }


    /**
     * Called when one explosion destroys three or more player planets; it forces normal game speed
     * so the player can react.
     */
    private void onKilledTooManyPlayerPlanetsInOneTime() {
        if (gameController.speedManager.getSpeed() != 1) {
            gameController.speedManager.setSpeed(1);
        }
    }


    /**
     * Tags are animated from this separate entry point instead of moveSpeedDependent, so they keep
     * moving independently of the game speed.
     */
    public void moveIgnoringGameSpeed() {
        moveTags();
    }


    private void moveTags() {
        for (BmTag tag : tags) {
            tag.move();
        }
    }


    private void moveDelayItems() {
        ExplosionDelayItem item;
        // Iterates backwards so that remove(i) does not skip the following item. An item with
        // countDown 15 explodes on the 16th call, once the countdown has reached 0.
        for (int i = delayItems.size() - 1; i >= 0; i--) {
            item = delayItems.get(i);
            if (item.countDown > 0) {
                item.countDown--;
            } else {
                delayItems.remove(i);
                poolDelays.add(item);
                makeBombExplosion(item.position);
            }
        }
    }


    private void moveParticles() {
        for (BombExplosionParticle explosionParticle : particles) {
            explosionParticle.move();
        }
    }


    private void moveBombs() {
        for (ExplosiveBomb explosiveBomb : explosiveBombs) {
            explosiveBomb.move();
        }
    }


    private void checkToProcessDeadParticles() {
        if (bufferParticles.size() == 0) return;

        for (BombExplosionParticle explosionParticle : bufferParticles) {
            // Only particles above the minimum radius split; minimum-size ones simply vanish,
            // which ends the cascade.
            if (explosionParticle.radius > minParticleRadius) {
                spawnParticleChildren(explosionParticle);
            }
            particles.remove(explosionParticle);
            poolParticles.add(explosionParticle);
        }
        bufferParticles.clear();
    }


    private void spawnParticleChildren(BombExplosionParticle parent) {
        // The child radius is a third of the parent's, clamped to the minimum. The root (0.22w)
        // gives children of about 0.0815w placed 0.1385w out. Those give about 0.0302w, and the
        // next generation is clamped to 0.03w and no longer splits.
        float radius = parent.radius / 2.7f;
        if (radius < minParticleRadius) radius = minParticleRadius;
        float dist = parent.radius - radius;

        float angle;
        // Outer ring: angles 0, 0.6 … 6.0, which makes 11 children on the parent's edge.
        for (angle = 0; angle < 2 * Math.PI; angle += 0.6d) {
            launchParticle(parent, dist, angle, radius);
        }

        // Inner ring: 1.5 child radii further in, angles 0, 1.2 … 6.0, which makes 6 children.
        dist -= 1.5f * radius;
        for (angle = 0; angle < 2 * Math.PI; angle += 1.2d) {
            launchParticle(parent, dist, angle, radius);
        }

        dist = parent.radius;
        // Dust: one slow minimum-size particle per minimum radius of the parent, for example 7 for
        // the root (0.22 / 0.03 = 7.3). A thinned launch returns null, hence the check.
        for (int i = (int) (dist / minParticleRadius); i > 0; i--) {
            BombExplosionParticle explosionParticle = launchParticle(parent, dist, (float) Yio.getRandomAngle(), minParticleRadius);
            if (explosionParticle != null) {
                explosionParticle.enableSlowMode();
            }
        }
    }


    /**
     * Average potential of live particles only; with no live particles the float division 0/0
     * yields NaN.
     */
    private float getMediumPotential() {
        int n = 0;
        float sum = 0;

        for (BombExplosionParticle particle : particles) {
            if (!particle.alive) continue;
            sum += particle.potential;
            n++;
        }

        return sum / n;
    }


    /**
     * Each tag launches one plane from its airport. The tags remain in the list; clearTags is the
     * separate call that returns them to the pool.
     */
    public void applyTags() {
        for (BmTag tag : tags) {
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


    public void addTag(Airport airport, PointYio position) {
        // Limits tags per airport to its current ammo: with ammo 2, a third tag for that airport
        // is ignored.
        if (airport.getCurrentAmmo() <= getNumberOfTagsByAirport(airport)) return;
        BmTag next = poolTags.getNext();
        next.airport = airport;
        next.position.setBy(position);
        // The marker radius equals the blast reach, so the tag shows the area that will be hit.
        next.radius = bombExplosionReachRadius;
        next.appear();
        Yio.addByIterator(tags, next);
    }


    private int getNumberOfTagsByAirport(Airport airport) {
        int n = 0;

        for (BmTag tag : tags) {
            if (tag.airport == airport) {
                n++;
            }
        }

        return n;
    }


    private void checkToRemoveDeadBombs() {
        ExplosiveBomb explosiveBomb;
        for (int i = explosiveBombs.size() - 1; i >= 0; i--) {
            explosiveBomb = explosiveBombs.get(i);
            if (!explosiveBomb.isAlive()) {
                explosiveBombs.remove(i);
                poolBombs.add(explosiveBomb);
            }
        }
    }


    /**
     * Planes are not pooled; dead ones are just dropped, and launchPlane creates new ones.
     */
    private void checkToRemoveDeadPlanes() {
        BomberPlane bomberPlane;
        for (int i = bomberPlanes.size() - 1; i >= 0; i--) {
            bomberPlane = bomberPlanes.get(i);
            if (!bomberPlane.isAlive()) {
                bomberPlanes.remove(i);
            }
        }
    }


    public void dropBomb(BomberPlane bomberPlane, PointYio target) {
        ExplosiveBomb explosiveBomb = poolBombs.getNext();
        // The bomb starts from the plane's drawn position and travels to the target.
        explosiveBomb.appear(bomberPlane.viewPosition, target);
        Yio.addByIterator(explosiveBombs, explosiveBomb);
    }


    public void launchPlane(Airport homeAirport, PointYio target) {
        BomberPlane bomberPlane = new BomberPlane(this);
        bomberPlane.setHomeAirport(homeAirport);
        bomberPlane.setTarget(target);
        Yio.addByIterator(bomberPlanes, bomberPlane);
        homeAirport.decreaseAmmo();
    }


    public void makeBombExplosion(PointYio position) {
        launchRootParticle(position);
        SoundControllerYio.playSound(SoundControllerYio.bigExplosionMain);
        // Adds 3 or 4 follow-up sound entries with values from 10 to 24 (1 + 0..14 + 9), on top of
        // the main explosion sound.
        int n = YioGdxGame.random.nextInt(2) + 3;
        for (int i = 0; i < n; i++) {
            explosionSoundManager.add(1 + YioGdxGame.random.nextInt(15) + 9);
        }
        killEverythingNearExplosion(position);
    }


    private void killEverythingNearExplosion(PointYio position) {
        currentExplosionPosition.setBy(position);
        // sectorIndex is shared by both maps, so the planet scan must finish before the index is
        // recomputed for the enemy map.
        killCounter = 0;
        getPosMapPlanets().transformCoorToIndex(position, sectorIndex);
        looperPlayerPlanets.forNearbySectors(getPosMapPlanets(), sectorIndex);
        getPosMapEnemies().transformCoorToIndex(position, sectorIndex);
        looperEnemies.forNearbySectors(getPosMapEnemies(), sectorIndex);
        // Three or more player planets lost in a single blast triggers the speed reset.
        if (killCounter >= 3) {
            onKilledTooManyPlayerPlanetsInOneTime();
        }
    }


    private PosMapYio getPosMapEnemies() {
        return gameController.enemiesModel.posMapEnemies;
    }


    private PosMapYio getPosMapPlanets() {
        return gameController.planetsModel.posMapPlanets;
    }


    /**
     * Nothing is written, so planes, bombs, tags and pending explosions are not saved.
     */
    @Override
    public void saveTo(NodeYio<String, String> parent) {

    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {

    }


    @Override
    public void updateReferences() {

    }


    void launchRootParticle(PointYio pos) {
        BombExplosionParticle explosionParticle = poolParticles.getNext();
        Yio.addByIterator(particles, explosionParticle);
        tempSpeedVector.set(0, 0);
        // The root particle starts still, at full size and potential 2; its children inherit that
        // potential and lose it gradually.
        explosionParticle.launch(pos, tempSpeedVector, maxParticleRadius, 2);
        explosionParticle.setHealthPoints(6);
    }


    BombExplosionParticle launchParticle(BombExplosionParticle parent, float dist, float angle, float radius) {
        // Returns null when the particle is thinned out, so callers that use the result must check
        // for it.
        if (!isNewParticleAllowed(radius)) return null;

        BombExplosionParticle explosionParticle = poolParticles.getNext();
        Yio.addByIterator(particles, explosionParticle);

        int potential = parent.potential;
        // Each child loses one potential with 60% probability, never dropping below 0; for
        // example, a root with 2 gives children with 1 or 2.
        if (potential > 0 && YioGdxGame.random.nextFloat() < 0.6f) potential--;

        tempLaunchPos.setBy(parent.viewPosition);
        // The child is placed at distance dist along its ring angle from the parent's drawn
        // position, then jittered by up to one minimum radius in a random direction.
        tempLaunchPos.relocateRadial(dist, angle);
        tempLaunchPos.relocateRadial(YioGdxGame.random.nextDouble() * minParticleRadius, Yio.getRandomAngle());
        // The velocity inherits the parent's motion plus an outward push of up to 0.45 × (max −
        // radius), with the angle jittered by ±0.05 rad. A 0.0815w child gets up to about 0.062w,
        // and a minimum-size one up to about 0.086w, so smaller pieces can fly faster.
        tempSpeedVector.setBy(parent.speedDelta);
        tempSpeedVector.relocateRadial(
                YioGdxGame.random.nextDouble() * 0.45d * (maxParticleRadius - radius),
                angle + 0.05d * (2 * YioGdxGame.random.nextDouble() - 1)
        );
        explosionParticle.launch(
                tempLaunchPos,
                tempSpeedVector,
                radius,
                potential
        );

        return explosionParticle;
    }


    // small particles are thinned out randomly once there are many of them
    private boolean isNewParticleAllowed(float radius) {
        // Under 350 particles everything is allowed. From 350 to 649 the chance is 1/4 at quality
        // setting 0, otherwise 1/2. From 650 to 999 it is 1/7 or 1/3, and from 1000 up it is 1/10
        // or 1/5.
        if (radius > cutRadius) return true;
        if (particles.size() < PARTICLE_OPTIMIZATION_STEP_ONE) return true;

        int r;
        if (particles.size() < PARTICLE_OPTIMIZATION_STEP_TWO) {
            if (SettingsController.getInstance().graphicsQuality == 0) {
                return YioGdxGame.random.nextInt(4) == 0;
            }
            return YioGdxGame.random.nextInt(2) > 0;
        }

        if (particles.size() < PARTICLE_OPTIMIZATION_STEP_THREE) {
            if (SettingsController.getInstance().graphicsQuality == 0) {
                r = 7;
            } else {
                r = 3;
            }
            return YioGdxGame.random.nextInt(r) == 0;
        }

        if (SettingsController.getInstance().graphicsQuality == 0) {
            r = 10;
        } else {
            r = 5;
        }
        return YioGdxGame.random.nextInt(r) == 0;
    }


    /**
     * Resets planes, bombs, pending explosions, queued sounds, buffered particles and the bomb,
     * particle and delay pools; the particles and tags lists are not touched here.
     */
    public void onEndCreation() {
        bomberPlanes.clear();
        explosiveBombs.clear();
        poolBombs.clear();
        poolParticles.clear();
        bufferParticles.clear();
        explosionSoundManager.clear();
        poolDelays.clear();
        delayItems.clear();
    }


    private void movePlanes() {
        for (BomberPlane bomberPlane : bomberPlanes) {
            bomberPlane.move();
        }
    }

}
