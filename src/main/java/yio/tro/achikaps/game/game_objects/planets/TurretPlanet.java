/*
 * Turns a unit's work signal into one shot at an enemy within reach. onReceivedWorkSignal first
 * rebuilds nearbyEnemies by having the position-map looper scan the enemy sectors around the
 * turret, then checkToFire picks a random enemy and hands it to the bullets manager. Under
 * ammunition rules each shot lowers currentAmmo. Once it reaches zero, checkToReload burns one
 * recipe's worth of owned cartridges and refills it. Cartridges come in through the single request
 * slot, and a reload is also attempted whenever one arrives or a save is loaded. updateParticles
 * keeps the decoration ring in step with the remaining ammo.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeTurretPlanet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Defensive planet manned by defenders: each work signal of a unit standing on it fires one bullet
 * at an enemy in reach. With ammunition on, shots use up ammo, which is refilled by burning the
 * cartridges of the turret ammo recipe.
 */
public class TurretPlanet extends RequesterPlanet {

    /**
     * Reach is compared against distanceTo, centre to centre, in the same screen-width-based units
     * as positions.
     */
    public static final float REACH_RADIUS = 0.3f * GraphicsYio.width;
    public static final int MAX_AMMO = 8;
    public static final int RELOAD_MINERAL_TYPE = 8; // cartridge
    public static final int TURRET_MINERALS_LIMIT = 6;
    /**
     * With the divisor in TaskWorkOnPlanet, one worker gives a signal every 60 ticks.
     */
    public static final int TURRET_SIGNAL_FREQUENCY = 60;
    /**
     * Cleared and refilled on every work signal, so it is only meaningful right after
     * updateNearbyEnemies.
     */
    ArrayList<GameObject> nearbyEnemies;
    PosMapLooper<TurretPlanet> posMapLooper;
    PmSectorIndex pmSectorIndex;
    /**
     * Reach in whole sectors, for example a sector size of 0.12 width gives 0.3 / 0.12 = 2.5, cast
     * to 2, plus 1 = 3 sectors around the turret.
     */
    private int posMapReachRadius;
    /**
     * Kept between 0 and MAX_AMMO; it only changes on a shot, a reload or a load, and a load
     * clamps it at the top.
     */
    int currentAmmo;


    public TurretPlanet(GameController gameController) {
        // A single request slot, used for cartridges.
        super(gameController, 1);
        // One sector more than the reach covers, so enemies at the edge of the reach are scanned.
        posMapReachRadius = 1 + (int) (REACH_RADIUS / gameController.enemiesManager.posMapEnemies.sectorSize);
        nearbyEnemies = new ArrayList<>();
        pmSectorIndex = new PmSectorIndex();
        currentAmmo = MAX_AMMO;
        setSignalFrequency(TURRET_SIGNAL_FREQUENCY);
        if (GameRules.ammunitionEnabled) {
            setRecipePlate(GameRules.turretAmmoRecipe, -1);
        }
        // Must run after posMapReachRadius is computed, because the looper is built with that
        // radius.
        initPosMapLooper();
        // Places the ring for the ammo set above.
        updateParticles();
    }


    private void initPosMapLooper() {
        posMapLooper = new PosMapLooper<TurretPlanet>(this, posMapReachRadius) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> sector) {
                for (PosMapObjectYio object : sector) {
                    // The cast relies on every object in the enemies map being a GameObject.
                    GameObject gameObject = (GameObject) object;
                    if (!gameObject.isAlive()) continue;
                    // Sectors cover more than the reach circle, so each candidate is checked
                    // against the true distance.
                    if (distanceTo(gameObject) > REACH_RADIUS) continue;
                    parent.nearbyEnemies.add(gameObject);
                }
            }
        };
    }


    @Override
    protected void initRequestsAndTypes() {
        requestTypes[0] = RELOAD_MINERAL_TYPE;
        // Without ammunition the turret never needs cartridges.
        if (GameRules.ammunitionEnabled) {
            // Asks for exactly one reload's worth of cartridges.
            setRequest(0, getReloadCost());
        } else {
            setRequest(0, 0);
        }
    }


    /**
     * Cartridges burned for one full reload: the size of the turret ammo recipe.
     */
    private int getReloadCost() {
        // Never below 1, so a reload always burns at least one cartridge; a 3-cartridge recipe
        // costs 3, an empty recipe costs 1.
        return Math.max(1, GameRules.turretAmmoRecipe.size());
    }


    @Override
    public void initMineralsLimit() {
        mineralsLimit = TURRET_MINERALS_LIMIT;
    }


    @Override
    protected void initParticles() {
        super.initParticles();
        // One particle per shot; with 8 shots they sit 45 degrees apart.
        double angleStep = 2 * Math.PI / MAX_AMMO;
        double currentAngle = 0;
        for (int i = 0; i < MAX_AMMO; i++) {
            DecorationParticle particle = new DecorationParticle(this);
            particle.polarPosition.set(0, currentAngle);
            particle.setRadius(0.006 * GraphicsYio.width);
            Yio.addToEndByIterator(particles, particle);
            currentAngle += angleStep;
        }
    }


    @Override
    protected int getMaxHp() {
        return getDefMaxHp() + 10;
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        // A deactivated turret ignores its workers.
        if (!isActive()) return;
        // The editor never fires.
        if (gameController.gameMode == GameMode.EDITOR) return;

        // The scan must come first so the target is drawn from enemies present now, not at the
        // previous signal.
        updateNearbyEnemies();
        checkToFire();
    }


    private void updateNearbyEnemies() {
        nearbyEnemies.clear();
        gameController.enemiesManager.posMapEnemies.transformCoorToIndex(position, pmSectorIndex);
        posMapLooper.forNearbySectors(gameController.enemiesManager.posMapEnemies, pmSectorIndex);
    }


    private void checkToFire() {
        if (!hasAmmo()) return;
        if (nearbyEnemies.size() == 0) return;

        // The target is uniformly random among those in reach, not the nearest one.
        GameObject target = nearbyEnemies.get(YioGdxGame.random.nextInt(nearbyEnemies.size()));
        // Damage scale is altar factor times upgrade factor; an altar-buffed turret with an
        // upgrade of 1.5 fires at 3.
        gameController.bulletsManager.fireBullet(this, target, getDamageMultiplier() * getUpgradeMultiplier());

        if (GameRules.ammunitionEnabled) {
            decreaseAmmo();
        }
    }


    private double getDamageMultiplier() {
        // Any number of altar buffs above zero gives the same doubling.
        if (altarBuffCount > 0) return 2;
        return 1;
    }


    private double getUpgradeMultiplier() {
        return gameController.planetsManager.turretDamageUpgrade;
    }


    private void decreaseAmmo() {
        currentAmmo--;
        // Checked right away, so the shot that empties a turret holding enough cartridges refills
        // it: 1 ammo, shoot, 0, reload, 8.
        checkToReload();
        updateParticles();
    }


    /**
     * Reloads only an empty turret, and only when it owns a whole recipe of cartridges; those are
     * burned and the ammo is full again.
     */
    private void checkToReload() {
        // No partial reloads: a turret with ammo left keeps its cartridges.
        if (currentAmmo > 0) return;
        int cost = getReloadCost();
        // Only cartridges owned by this turret count, so free ones passing through cannot start a
        // reload.
        if (countOwnedMinerals(RELOAD_MINERAL_TYPE) < cost) return;

        for (int i = 0; i < cost; i++) {
            // Each pass burns one of the turret's own reserved cartridges, cost times in all.
            burnMineral(getReservedMineral(RELOAD_MINERAL_TYPE, this));
        }
        currentAmmo = MAX_AMMO;
        startSlowEffect();
        updateParticles();
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        if (!super.addStoredMineral(mineral)) return false;

        // A newly arrived cartridge may complete the set an empty turret is waiting for.
        checkToReload();
        return true;
    }


    @Override
    protected boolean needToReserveJustAddedMineral(Mineral mineral) {
        // Every received mineral is reserved, so cartridges stay owned by the turret and are
        // counted by checkToReload.
        return true;
    }


    /**
     * Without ammunition in the rules the turret can always shoot.
     */
    public boolean hasAmmo() {
        if (!GameRules.ammunitionEnabled) return true;
        return currentAmmo > 0;
    }


    public boolean hasCartridges() {
        // Tests for any stored cartridge, not for a full reload's worth.
        return containsMineral(RELOAD_MINERAL_TYPE);
    }


    @Override
    protected boolean canRequestMinerals() {
        // Without ammunition the turret never asks for minerals, even though its request slot
        // exists.
        if (!GameRules.ammunitionEnabled) return false;
        return super.canRequestMinerals();
    }


    /**
     * One particle per shot left, so the ring shows the remaining ammo.
     */
    private void updateParticles() {
        for (int i = 0; i < particles.size(); i++) {
            DecorationParticle particle = particles.get(i);
            // With 3 ammo, particles 0 to 2 sit on the ring and 3 to 7 are pulled to the centre.
            if (i < currentAmmo) {
                particle.polarPosition.x = radius * 1.1f;
            } else {
                particle.polarPosition.x = 0;
            }
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();
        // The particles are made before the ammo is known, so they are placed here for a full
        // turret and corrected by updateParticles afterwards.
        for (DecorationParticle particle : particles) {
            particle.polarPosition.x = radius * 1.1f;
        }
    }


    @Override
    protected void moveParticles() {
        angle += 0.004 * getGameSpeed();
        for (DecorationParticle particle : particles) {
            particle.polarPosition.y += 0.004 * getGameSpeed();
            particle.move();
        }
    }


    @Override
    public void onSetPosition() {
        super.onSetPosition();
        // Caches the sector for the new position, though updateNearbyEnemies computes it again
        // before each scan.
        gameController.enemiesManager.posMapEnemies.transformCoorToIndex(position, pmSectorIndex);
    }


    @Override
    protected void onClicked() {
        super.onClicked();
        gameController.planetsManager.showBuffAreas(BuffViewType.defense);
    }


    @Override
    public void onBuilt() {
        super.onBuilt();
        // Lets the altar buff manager take this new defensive planet into account.
        gameController.planetsManager.altarBuffManager.onDefensePlanetBuilt(this);
    }


    @Override
    public String getTitleForTopLabel() {
        if (!GameRules.ammunitionEnabled) return getName();
        // Shows remaining ammo, for example the name followed by (5/8).
        return getName() + " (" + currentAmmo + "/" + MAX_AMMO + ")";
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        node.addChild("current_ammo", currentAmmo);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);
        if (node.hasChild("current_ammo")) {
            // Clamped to MAX_AMMO; a save without this child keeps the full ammo set in the
            // constructor.
            currentAmmo = Math.min(MAX_AMMO, node.getChild("current_ammo").getIntValue());
        }
        // Redraws the ring for the loaded ammo, then lets an empty turret that already holds
        // enough cartridges reload at once.
        updateParticles();
        checkToReload();
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderDefenseDecoration;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeTurretPlanet();
    }


    @Override
    protected void initType() {
        type = 10;
    }


    @Override
    public String getNameKey() {
        return "turret";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_turret";
    }


    @Override
    public float getDefaultRadius() {
        return 0.025f * GraphicsYio.width;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public float getReachRadius() {
        return REACH_RADIUS;
    }


    @Override
    public boolean isDefensive() {
        return true;
    }


    /**
     * Only defenders work here, so cultivators and worker balancing leave it alone.
     */
    @Override
    public boolean isWorkable() {
        // Returning false keeps general workers off the turret.
        return false;
    }


    @Override
    public boolean canBeMotivated() {
        return true;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 2;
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
    public boolean canBeParent() {
        return false;
    }
}
