/*
 * A defensive requester planet that regularly scans enemy sectors around itself and fires a laser
 * bullet at a random live enemy within reach, spending one ammo per shot. A repeat timer runs this
 * check. Only move() advances it, and only while the planet is active and not in the editor. Each
 * check rebuilds nearbyEnemies through the pos-map looper, starting from the sector index set in
 * onSetPosition. Type-4 minerals stored here are reserved and turned into the reload type. When
 * ammo hits zero and two of those are owned, both are burned and ammo refills to MAX_AMMO. One
 * decoration particle per ammo point shows how much is left, and the ammo count is saved and
 * loaded with the planet.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.Bullet;
import yio.tro.achikaps.game.combat.EnemyHelicopter;
import yio.tro.achikaps.game.combat.bases.EnemyMachineGun;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeLaserPlanet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class LaserPlanet extends RequesterPlanet{


    /**
     * Period of the fire-check repeat. While motivated, the countdown after each check is reset to
     * half of it, 90.
     */
    public static final int FIRE_DELAY = 180;
    /**
     * Static, so it is computed from GraphicsYio.width when the class is first initialized, not
     * per instance.
     */
    public static final float REACH_RADIUS = 0.400f*GraphicsYio.width;
    public static final int MAX_AMMO = 8;
    public static final int MINERAL_REQUEST = 2;
    /**
     * The same type is requested in initRequestsAndTypes and looked for by hasBatteries.
     */
    public static final int RELOAD_MINERAL_TYPE = 7;
    public static final int LASER_MINERAL_LIMIT = 6;
    public static final int MINERALS_BURN_ON_RELOAD = 2;
    /**
     * Rebuilt on every check, so entries may have died or left reach since they were collected.
     * Firing code re-tests both.
     */
    ArrayList<GameObject> nearbyEnemies;
    RepeatYio<LaserPlanet> repeatCheckToFire;
    PosMapLooper posMapLooper;
    PmSectorIndex pmSectorIndex;
    /**
     * Number of pos-map sectors to scan around the planet's own sector.
     */
    private int posMapReachRadius;
    int currentAmmo;
    /**
     * Shooter of the last bullet that hit this planet. onDeath reads it to choose which problem
     * notification to raise.
     */
    GameObject lastAttacker;


    public LaserPlanet(GameController gameController, int numberOfRequests) {
        super(gameController, numberOfRequests);
        // Adding one covers the remainder lost by the int cast. With a sector size of 0.15 width,
        // 0.4/0.15 ≈ 2.67 truncates to 2, so 3 sectors are scanned.
        posMapReachRadius = 1 + (int) (getReachRadius() / gameController.enemiesManager.posMapEnemies.sectorSize);
        nearbyEnemies = new ArrayList<>();
        pmSectorIndex = new PmSectorIndex();
        currentAmmo = MAX_AMMO;
        lastAttacker = null;
        setRecipePlate(GameRules.laserAmmoRecipe, -1);
        initRepeats();
        initPosMapLooper();
    }


    @Override
    protected int getMaxHp() {
        return getDefMaxHp() + 15;
    }


    @Override
    public void initMineralsLimit() {
        mineralsLimit = LASER_MINERAL_LIMIT;
    }


    @Override
    protected void initParticles() {
        super.initParticles();

        double angle = 0;
        // One particle per ammo point, evenly spaced. With 8 ammo the step is π/4.
        double da = 2 * Math.PI / MAX_AMMO;

        for (int i = 0; i < MAX_AMMO; i++) {
            DecorationParticle decorationParticle = new DecorationParticle(this);
            // A radial distance of 0 is the hidden state that hideParticle and showParticle test
            // for. initRadius moves each particle out afterwards.
            decorationParticle.polarPosition.set(0, angle);
            decorationParticle.setRadius(0.007 * GraphicsYio.width);

            Yio.addToEndByIterator(particles, decorationParticle);

            angle += da;
        }
    }


    private void initPosMapLooper() {
        posMapLooper = new PosMapLooper<LaserPlanet>(this, posMapReachRadius) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> contains) {
                for (PosMapObjectYio pmo : contains) {
                    // Sectors are coarse and can hold enemies beyond the circular reach, so each
                    // object is filtered by its real distance.
                    if (distanceTo((GameObject) pmo) > getReachRadius()) continue;
                    ((LaserPlanet) parent).nearbyEnemies.add((GameObject) pmo);
                }
            }
        };
    }


    private void initRepeats() {
        repeatCheckToFire = new RepeatYio<LaserPlanet>(this, FIRE_DELAY) {
            @Override
            public void performAction() {
                ((LaserPlanet) parent).updateNearbyEnemiesAndCheckToFire();
            }
        };
    }


    private void updateNearbyEnemiesAndCheckToFire() {
        // Without clearing, enemies from earlier scans would pile up as duplicates.
        nearbyEnemies.clear();
        posMapLooper.forNearbySectors(gameController.enemiesManager.posMapEnemies, pmSectorIndex);
        checkToFire();

        // Being motivated shortens the next wait to half the delay, which doubles the firing rate.
        if (isMotivated()) {
            repeatCheckToFire.setCountDown(FIRE_DELAY / 2);
        }
    }


    private void checkToFire() {
        // Guarantees at least one live enemy in reach. getRandomEnemy's loop depends on this to
        // find a target.
        if (!canFireAtEnemy()) return;

        GameObject randomEnemy = getRandomEnemy();
        // Damage factor is the altar factor times the upgrade factor. With an altar buff and an
        // upgrade value of 1.5, bullets get 2 × 1.5 = 3.
        gameController.bulletsManager.fireLaserBullet(this, randomEnemy, getDamageMultiplier() * getUpgradeMultiplier());

        decreaseAmmo();
    }


    private double getUpgradeMultiplier() {
        // Falls back to no upgrade when there is no controller.
        if (gameController == null) return 1;

        return gameController.planetsManager.laserDamageUpgrade;
    }


    private double getDamageMultiplier() {
        if (altarBuffCount > 0) return 2;
        return 1;
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        // Nothing below runs unless the base class accepted the mineral.
        if (!super.addStoredMineral(mineral)) return false;

        // A type-4 mineral is reserved for this planet and retyped to the reload type, so it
        // counts toward hasEnoughToReload.
        if (mineral.getType() == 4) {
            reserveMineral(mineral, this);
            mineral.setType(RELOAD_MINERAL_TYPE);
        }

        // Lets a planet that is already out of ammo reload as soon as enough minerals arrive.
        checkToReload();
        return true;
    }


    private void decreaseAmmo() {
        currentAmmo--;
        // Reload runs before the particle update, so a shot that empties the planet and triggers a
        // reload still shows all particles.
        checkToReload();
        updateParticles();
    }


    private void checkToReload() {
        // Reloads only when ammo is 0 or less and at least two reload-type minerals are owned.
        // Otherwise ammo stays at 0 until addStoredMineral or loadFrom calls this again.
        if (!needsToReload()) return;
        if (!hasEnoughToReload()) return;

        for (int i = 0; i < MINERALS_BURN_ON_RELOAD; i++) {
            // Each pass burns one reserved reload mineral. Two passes match the count checked in
            // hasEnoughToReload.
            burnMineral(getReservedMineral(RELOAD_MINERAL_TYPE, this));
        }

        currentAmmo = MAX_AMMO;
        startSlowEffect();
    }


    private boolean needsToReload() {
        return currentAmmo <= 0;
    }


    private boolean hasEnoughToReload() {
        return countOwnedMinerals(RELOAD_MINERAL_TYPE) >= MINERALS_BURN_ON_RELOAD;
    }


    private void updateParticles() {
        // A particle is shown when its index is below currentAmmo. With 5 ammo, indices 0–4 are
        // shown and the rest hidden.
        for (int i = 0; i < particles.size(); i++) {
            DecorationParticle particle = particles.get(i);

            if (i < currentAmmo) {
                showParticle(particle);
            } else {
                hideParticle(particle);
            }
        }
    }


    private void showParticle(DecorationParticle particle) {
        // Only a hidden particle, radial distance 0, is moved out, to just beyond the planet's
        // edge.
        if (particle.polarPosition.x > 0) return;
        particle.polarPosition.x = radius * 1.1f;
    }


    private void hideParticle(DecorationParticle particle) {
        if (particle.polarPosition.x == 0) return;
        particle.polarPosition.x = 0;
    }


    @Override
    protected void onClicked() {
        super.onClicked();
        gameController.planetsManager.showBuffAreas(BuffViewType.defense);
    }


    @Override
    public void onSetPosition() {
        // Stores the sector containing the planet. Each scan in updateNearbyEnemiesAndCheckToFire
        // starts from it.
        gameController.enemiesManager.posMapEnemies.transformCoorToIndex(position, pmSectorIndex);
    }


    @Override
    public void move() {
        super.move();

        if (!isActive()) return;

        // In the editor no laser fires, even on active planets.
        if (gameController.gameMode == GameMode.EDITOR) return;

        // The only place the fire-check timer advances.
        repeatCheckToFire.move();
    }


    @Override
    protected void moveParticles() {
        // The planet's angle rises while each particle's polar angle falls, so the particles orbit
        // opposite to the planet's turn.
        angle += 0.003 * getGameSpeed();
        for (DecorationParticle decorationParticle : particles) {
            decorationParticle.polarPosition.y -= 0.005 * getGameSpeed();
            decorationParticle.move();
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();

        // All particles start at the shown distance, which matches a full MAX_AMMO after
        // construction.
        for (DecorationParticle decorationParticle : particles) {
            decorationParticle.polarPosition.x = radius * 1.1f;
        }
    }


    private boolean canFireAtEnemy() {
        if (currentAmmo <= 0) return false;

        // Returns true on the first enemy that is alive and within reach, and false if the list is
        // empty.
        for (GameObject gameObject : nearbyEnemies) {
            if (!gameObject.isAlive()) continue;
            if (distanceTo(gameObject) > getReachRadius()) continue;

            return true;
        }

        return false;
    }


    private GameObject getRandomEnemy() {
        GameObject enemy;
        while (true) {
            // Draws indexes at random until one is alive and within reach, retrying on any stale
            // entry.
            enemy = nearbyEnemies.get(YioGdxGame.random.nextInt(nearbyEnemies.size()));
            if (!enemy.isAlive()) continue;
            if (distanceTo(enemy) > getReachRadius()) continue;
            return enemy;
        }
    }


    public boolean hasAmmo() {
        return currentAmmo > 0;
    }


    public boolean hasBatteries() {
        for (Mineral mineral : storedMinerals) {
            // Looks for the reload mineral type among stored minerals.
            if (mineral.type == 7) return true;
        }

        return false;
    }


    @Override
    public void onDeath() {
        super.onDeath();

        // Only attacks from a helicopter or a machine gun lead to a notification key; any other
        // last attacker raises nothing.
        if (lastAttacker != null && lastAttacker instanceof EnemyHelicopter) {
            gameController.problemNotificationManager.checkForDeadLaserProblem(this, "problem_laser_vs_helicopter");
        }

        if (lastAttacker != null && lastAttacker instanceof EnemyMachineGun) {
            gameController.problemNotificationManager.checkForDeadLaserProblem(this, "problem_laser_vs_machine_gun");
        }
    }


    @Override
    public void onBulletHit(Bullet bullet) {
        super.onBulletHit(bullet);

        if (bullet != null) {
            // The bullet's start is recorded as the attacker. Null bullets leave the previous
            // attacker in place.
            lastAttacker = bullet.getStart();
        }
    }


    @Override
    public float getReachRadius() {
        return REACH_RADIUS;
    }


    @Override
    protected void initRequestsAndTypes() {
        // One request slot for two reload-type minerals, the same amount burned per reload.
        requestTypes[0] = 7;
        setRequest(0, 2);
    }


    @Override
    protected void initType() {
        type = 16;
    }


    @Override
    protected boolean needToReserveJustAddedMineral(Mineral mineral) {
        // Every accepted mineral is reserved for this planet.
        return true;
    }


    @Override
    public void onBuilt() {
        super.onBuilt();
        gameController.planetsManager.altarBuffManager.onDefensePlanetBuilt(this);
    }


    @Override
    public void saveTo(NodeYio<String, String> nodePlanet) {
        super.saveTo(nodePlanet);
        nodePlanet.addChild("current_ammo", currentAmmo);
    }


    @Override
    public void loadFrom(NodeYio<String, String> nodePlanet) {
        super.loadFrom(nodePlanet);

        // The loaded ammo is capped at MAX_AMMO. Particles are then synced, and a reload is tried,
        // so a save with 0 ammo and two reload minerals comes back full.
        currentAmmo = nodePlanet.getChild("current_ammo").getIntValue();

        if (currentAmmo > MAX_AMMO) {
            currentAmmo = MAX_AMMO;
        }

        updateParticles();
        checkToReload();
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // do nothing
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderLaserDecoration;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeLaserPlanet();
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getDefaultRadius() {
        return 0.02f * GraphicsYio.width;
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
    public String getDescriptionKey() {
        return "desc_laser";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 2;
    }


    @Override
    public String getNameKey() {
        return "laser";
    }


    @Override
    public boolean isDefensive() {
        return true;
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public boolean isWorkable() {
        return false;
    }
}
