/*
 * Abstract base for a planet: a map node that stores minerals, joins other planets through links,
 * and carries its own animations, active/paused state and persistence. Game logic advances through
 * move(), which smooths the view position, runs the deactivation indicator and the fast-deletion
 * timer, and updates hp. Animation advances through moveVisually(), which grows the view radius,
 * runs the touch effect and moves and spreads stored minerals. Adding a mineral starts a push
 * phase and a fast-update phase that moveVisually() then runs down. Subclasses supply radius,
 * type, build distance and recipe through abstract methods that the constructor calls.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.combat.Bullet;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.Storable;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.WayPoint;
import yio.tro.achikaps.game.game_objects.planets.info_plates.InfoPlate;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public abstract class Planet extends WayPoint implements Storable, RestorableYio, EncodeableYio{

    /**
     * Age in milliseconds after which a new planet leaves its fast-deletion phase, checked against
     * birthTime.
     */
    public static final int BIRTH_DELETE_DELAY = 10000; // 10 seconds
    public static final int DEFAULT_MINERALS_LIMIT = 9;
    /**
     * Frames of mineral pushing after each added mineral; addStoredMineral writes the same 180
     * straight into pushCountDown.
     */
    public static final int PUSH_MINERALS_DEFAULT_DELAY = 180;
    protected int type;
    public float defaultRadius;
    public float maxBuildDistance;
    protected float effectRadius;
    public GameController gameController;
    protected FactorYio viewFactor, effectFactor, viewDeactivationFactor;
    protected boolean effectActive;
    public ArrayList<Link> adjoinedLinks;
    /**
     * Kept in insertion order; every lookup below scans it linearly and returns the first match.
     */
    ArrayList<Mineral> storedMinerals;
    /**
     * phasePushMinerals is only set by addStoredMineral and cleared on every removal, so it is
     * true only while at least one mineral is stored, which pushMinerals relies on for its random
     * indices.
     */
    protected boolean fastUpdatePhase, phasePushMinerals, touchable, overlapped;
    public boolean active;
    protected boolean deactivationIndicationVisible;
    public boolean paused;
    protected float angle;
    protected int altarBuffCount;
    protected int mineralsLimit;
    protected int pushMineralsDelay;
    protected int pushCountDown;
    /**
     * fastUpdateEndTime and birthTime are wall-clock milliseconds from System.currentTimeMillis,
     * not game time, so pausing or changing game speed does not stretch them.
     */
    long fastUpdateEndTime, birthTime;
    ArrayList<DecorationParticle> particles;
    protected boolean fastDeletionPhase;
    InfoPlate infoPlate;
    protected float touchOffset;
    RepeatYio<Planet> repeatMoveMinerals, repeatCheckFastDeletionPhase;



    /**
     * The order matters: the abstract getters run last, after all base fields exist, but before
     * any subclass field initializers, so overrides must not depend on their own fields.
     * defaultRadius is set before initRadius copies it into radius.
     */
    public Planet(GameController gameController) {
        this.gameController = gameController;
        viewFactor = new FactorYio();
        effectFactor = new FactorYio();
        viewDeactivationFactor = new FactorYio();
        effectActive = false;
        viewFactor.appear(3, 1);
        adjoinedLinks = new ArrayList<Link>();
        storedMinerals = new ArrayList<Mineral>();
        fastUpdatePhase = false;
        phasePushMinerals = false;
        touchable = true;
        overlapped = false; // off by default
        active = true; // on by default
        deactivationIndicationVisible = false;
        paused = false;
        initParticles();
        initMineralsLimit();
        angle = 0;
        altarBuffCount = 0;
        pushMineralsDelay = PUSH_MINERALS_DEFAULT_DELAY;
        birthTime = System.currentTimeMillis();
        fastDeletionPhase = true;
        infoPlate = null;
        // Extra touch margin of 4% of screen width, scaled later by zoom in onTouched.
        touchOffset = 0.04f * GraphicsYio.width;
        // Runs moveMinerals once per three calls of repeatMoveMinerals.move(), the slow path used
        // outside the fast-update phase.
        repeatMoveMinerals = new RepeatYio<Planet>(this, 3) {
            @Override
            public void performAction() {
                parent.moveMinerals();
            }
        };
        // Fast-deletion expiry needs no per-frame precision, so it is polled every 30 calls.
        repeatCheckFastDeletionPhase = new RepeatYio<Planet>(this, 30) {
            @Override
            public void performAction() {
                parent.checkToCancelFastDeletion();
            }
        };

        defaultRadius = getDefaultRadius();
        initType();
        initRadius();
        maxBuildDistance = getMaxBuildDistance();
    }


    public abstract String getNameKey();


    @Override
    public void move() {
        moveDeactivationIndication();
        moveViewPosition();
        moveFastDeletion();
        moveHp();
    }


    protected float getGameSpeed() {
        return gameController.speedManager.getSpeed();
    }


    /**
     * The first steps run even when inactive, so a deactivated planet still finishes appearing and
     * its minerals keep settling; only particles stop.
     */
    public void moveVisually() { // some animations that don't affect game flow

        // if is not active it's ok, it doesn't move

        viewFactor.move();
        updateViewRadius();
        moveEffect();
        moveAndPushMinerals();

        // do not move particles if we are in pause
        if (!active || getGameSpeed() == 0 ) return;
        moveParticles();
    }


    private void moveDeactivationIndication() {
        if (!deactivationIndicationVisible) return;

        // The indicator is hidden only after the factor has stopped moving and reached 0, i.e.
        // after the fade-out started by reactivation has finished.
        if (!viewDeactivationFactor.move() && viewDeactivationFactor.get() == 0) {
            deactivationIndicationVisible = false;
        }
    }


    public void moveRecipePlate() {
        if (infoPlate == null) return;
        infoPlate.move();
    }


    /**
     * Minerals move every third call through the repeater, and on every call while fastUpdatePhase
     * lasts. Pushing can therefore run twice in one call, once here and once inside moveMinerals.
     */
    private void moveAndPushMinerals() {
        repeatMoveMinerals.move();
        pushMinerals();

        if (fastUpdatePhase) {
            moveMinerals();
            // The phase ends on wall-clock time: 2000 ms after the last added mineral, or 400 ms
            // under the optimization switch.
            if (System.currentTimeMillis() > fastUpdateEndTime) {
                fastUpdatePhase = false;
            }
        }
    }


    private void moveFastDeletion() {
        if (!fastDeletionPhase) return;

        repeatCheckFastDeletionPhase.move();
    }


    /**
     * This is checked every 30th call rather than every call. In the editor the phase is never
     * cancelled by time.
     */
    private void checkToCancelFastDeletion() {
        // Returning before the time check keeps editor planets in the phase, so they stay
        // deletable by that route.
        if (gameController.gameMode == GameMode.EDITOR) return;

        if (System.currentTimeMillis() - birthTime > BIRTH_DELETE_DELAY) {
            cancelFastDeletionPhase();
        }
    }


    public void cancelFastDeletionPhase() {
        fastDeletionPhase = false;
        // If the player has this planet selected, the delete button offered during the phase must
        // disappear right away.
        if (gameController.planetsManager.selectedPlanet == this) {
            Scenes.gameOverlay.hideDeleteButton();
        }
    }


    protected void moveEffect() { // influence appear
        if (!effectActive) return;

        effectFactor.move();
        updateEffectRadius();

        // Once the factor reaches 1 the effect stops updating; the radius stays at its full value
        // until the next start.
        if (effectFactor.get() == 1) {
            effectActive = false;
        }
    }


    protected void updateEffectRadius() {
        // Grows from 0.8 to 2.1 times the view radius as the factor goes from 0 to 1; with
        // viewRadius 10 that is 8 at the start and 8 + 13 = 21 at the end.
        effectRadius = viewRadius * 0.8f + 1.3f * viewRadius * effectFactor.get();
    }


    void moveMinerals() { // happens with lower fps

        for (Mineral mineral : storedMinerals) {
            mineral.move();
        }

        pushMinerals();
    }


    private void pushMinerals() {
        // pushCountDown counts calls, not milliseconds. From 180 it takes 180 decrements, then one
        // more call clears the phase, and that last call still pushes.
        if (!phasePushMinerals) return;

        if (pushCountDown > 0) {
            pushCountDown--;
        } else {
            phasePushMinerals = false;
        }

        // Five random pairs per call. Picks can coincide, so with a single mineral every pair is
        // skipped, and pushMinerals returning false skips the clamping.
        for (int i = 0; i < 5; i++) {
            // nextInt needs a positive size; the phase flag guarantees at least one stored mineral
            // here.
            Mineral m1 = storedMinerals.get(RandomizeYio.random.nextInt(storedMinerals.size()));
            Mineral m2 = storedMinerals.get(RandomizeYio.random.nextInt(storedMinerals.size()));
            if (m1 == m2) continue;
            if (!Mineral.pushMinerals(m1, m2)) continue;
            m1.limitByPlanet();
            m2.limitByPlanet();
        }
    }


    public float getInternalRadius() {
        return radius;
    }


    public void moveViewPosition() {
        // Moves 20% of the remaining gap per call, so from 0 toward 100 the view x goes 20, 36,
        // 48.8 and never quite arrives.
        viewPosition.x += (position.x - viewPosition.x) * 0.2f;
        viewPosition.y += (position.y - viewPosition.y) * 0.2f;
    }


    public boolean isCoorInside(double x, double y) {
        // Uses the logical radius and position, not the animated view values, and the edge itself
        // counts as outside.
        if (Yio.distance(position.x, position.y, x, y) < radius) return true;
        return false;
    }


    public boolean isInsideLevelBounds() {
        // The whole circle must fit, so a planet of radius 20 needs x between 20 and boundWidth -
        // 20.
        if (position.x - radius < 0) return false;
        if (position.x + radius > gameController.boundWidth) return false;
        if (position.y - radius < 0) return false;
        if (position.y + radius > gameController.boundHeight) return false;

        return true;
    }


    public void addLink(Link link) {
        // Keeps the list free of duplicates, so linking the same pair again does not grow it.
        if (adjoinedLinks.contains(link)) return;

        Yio.addByIterator(adjoinedLinks, link);
    }


    public boolean isLinkedTo(Planet planet) {
        for (Link link : adjoinedLinks) {
            if (link.isConnectedTo(planet)) return true;
        }
        return false;
    }


    public boolean isLinked() {
        return adjoinedLinks.size() > 0;
    }


    public static Link linkPlanets(Planet planet1, Planet planet2) {
        return linkPlanets(planet1, planet2, 0);
    }


    public static Link linkPlanets(Planet planet1, Planet planet2, int linkType) {
        // Uses planet1's controller for both planets. An existing link is looked up without the
        // type, so whatever link joins the pair is returned.
        PlanetsManager planetsManager = planet1.gameController.planetsManager;
        if (planetsManager.containsLink(planet1, planet2, linkType)) return planetsManager.getLink(planet1, planet2);

        // Registers the new link on both planets and with the manager so that both ends and the
        // global list agree.
        Link link = new Link(planet1, planet2, linkType);
        planet1.addLink(link);
        planet2.addLink(link);
        planetsManager.addLink(link);

        return link;
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) { // returns false if failed
        // Fails without side effects when full; with the default limit of 9 the tenth mineral is
        // refused.
        if (!canFitMoreMinerals()) return false;

        ListIterator iterator = storedMinerals.listIterator();
        iterator.add(mineral);
        // The mineral is rebased before the push phase starts, so the random pairs in pushMinerals
        // only involve minerals that already belong here.
        mineral.updateBase(this);
        pushCountDown = 180;
        phasePushMinerals = true;
        mineral.activateFastUpdatePhase();
        fastUpdatePhase = true;
        // Each addition extends the fast window from now, so a burst of deliveries keeps minerals
        // moving every frame.
        fastUpdateEndTime = System.currentTimeMillis() + getFastUpdateDelay();
        gameController.planetsManager.onAddStoredMineral(this, mineral);

        return true;
    }


    private int getFastUpdateDelay() {
        // Shorter fast window under the switch, to cut per-frame mineral updates when there are
        // many planets.
        if (OptimizationSwitchers.tooManyPlanetsStepOne) {
            return 400;
        } else {
            return 2000;
        }
    }


    public boolean canFitMoreMinerals() {
        return storedMinerals.size() < mineralsLimit;
    }


    public boolean acceptsMineral(int type) {
        return true;
    }


    public boolean burnMineral(Mineral mineral) {
        // Death is only triggered for a mineral actually found here, so burning a foreign mineral
        // returns false and leaves it alive.
        if (!removeStoredMineral(mineral)) return false;

        mineral.onDeath();
        return true;
    }

    @Override
    public boolean removeStoredMineral(Mineral mineral) {
        if (!Yio.removeByIterator(storedMinerals, mineral)) return false;

        // Clearing the push phase on every removal keeps pushMinerals from drawing from a list
        // that might now be empty.
        phasePushMinerals = false;
        updateInfoPlate();
        return true;
    }


    /**
     * In the editor recipes take no minerals. Each recipe ingredient burns one mineral of that
     * type reserved by the owner.
     */
    public void removeMineralsByRecipe(Recipe recipe, GameObject owner) {
        if (gameController.gameMode == GameMode.EDITOR) return;
        for (Mineral mineral : recipe.composition) {
            removeOwnedMineral(mineral.type, owner);
        }
        phasePushMinerals = false;
    }


    /**
     * Burns only the first stored mineral with both this owner and this type; when none matches,
     * it logs and removes nothing.
     */
    private void removeOwnedMineral(int type, GameObject owner) {
        Mineral removedMineral = null;
        for (Mineral mineral : storedMinerals) {
            if (mineral.getOwner() == owner && mineral.getType() == type) {
                removedMineral = mineral;
                break;
            }
        }

        if (removedMineral == null) {
            System.out.println("Probably bug in Planet.removeOwnedMineral(). Owner = " + owner + ". Type = " + Mineral.getName(type));
            return;
        }

        logMineralWasRemovedByRecipe(removedMineral);
        burnMineral(removedMineral);
    }


    private void logMineralWasRemovedByRecipe(Mineral removedMineral) {
        if (!DebugFlags.logEnabled) return;
        System.out.println(removedMineral + " was removed by recipe");
    }


    /**
     * Matches by identity, not type; returns null and changes nothing when the mineral is not
     * stored here.
     */
    public Mineral takeMineral(Mineral mineral) { // gets and removes
        Mineral foundMineral = null;
        for (Mineral m : storedMinerals) {
            if (m == mineral) {
                foundMineral = m;
                break;
            }
        }

        if (foundMineral != null) {
            removeStoredMineral(foundMineral);
            return foundMineral;
        } else {
            return null;
        }
    }


    public void startEffect() {
        // Always restarts from zero, even mid-animation, which is what a touch wants.
        effectFactor.setValues(0, 0);
        effectFactor.appear(3, 1.5);
        effectActive = true;
        updateEffectRadius();
    }


    public void startSlowEffect() {
        // Does nothing while an effect is still running (factor strictly between 0 and 1), so a
        // slow pulse cannot cut off a touch effect.
        if (effectFactor.get() > 0 && effectFactor.get() < 1) return;

        effectFactor.setValues(0, 0);
        effectFactor.appear(1, 0.5);
        effectActive = true;
        updateEffectRadius();
    }


    public abstract float getDefaultRadius();


    public abstract float getIntimateDistanceMultiplier();


    public abstract boolean canBeParent();


    public abstract boolean canBeDeleted();


    protected abstract float getMaxBuildDistance();


    protected abstract void initType();


    protected void initRadius() {
        radius = defaultRadius;
    }


    public abstract void onBuilt();


    @Override
    public boolean isVisible() {
        return gameController.isPosInViewFrame(viewPosition, viewRadius);
    }


    @Override
    public void onBulletHit(Bullet bullet) {
        // Checking alive first ignores hits on a planet that is already dead; the second check
        // below catches the hit that empties hp.
        if (!alive) return;
        super.onBulletHit(bullet);
        gameController.explosionManager.makeExplosion(viewPosition.x, viewPosition.y, getViewRadius(), 2f, 5, ExplosionManager.EXPLOSION_TYPE_FIRE);
        // Running out of hp does not go through kill, so the death is handled here.
        if (!alive) onDeath();
    }


    public ArrayList<Mineral> getStoredMinerals() {
        return storedMinerals;
    }


    public boolean isEmpty() {
        return storedMinerals.size() == 0;
    }


    public boolean hasMinerals() {
        return storedMinerals.size() > 0;
    }


    public Mineral getMineral(int type) {
        for (Mineral mineral : storedMinerals) {
            // Ignores ownership; use the free or reserved lookups when that matters.
            if (mineral.type == type) return mineral;
        }
        return null;
    }


    public boolean containsFreeMineral(int type) {
        for (Mineral mineral : storedMinerals) {
            // Tests isOwned, while getFreeMineral(Mineral) and howManyFreeMinerals test isFree;
            // the two predicates are separate methods of Mineral.
            if (mineral.isOwned()) continue;
            if (mineral.getType() != type) continue;
            return true;
        }
        return false;
    }


    public boolean containsMineral(int type) {
        for (Mineral mineral : storedMinerals) {
            if (mineral.getType() == type) return true;
        }
        return false;
    }


    public Mineral getFreeMineral(Mineral mineral) {
        for (Mineral m : storedMinerals) {
            if (m == mineral && m.isFree()) return m;
        }
        return null;
    }


    public Mineral getFreeMineral(int type) {
        for (Mineral mineral : storedMinerals) {
            if (mineral.isOwned()) continue;
            if (mineral.getType() != type) continue;
            return mineral;
        }
        return null;
    }


    public Mineral getReservedMineral(int type, GameObject owner) {
        for (Mineral mineral : storedMinerals) {
            if (mineral.getOwner() != owner) continue;
            if (mineral.getType() != type) continue;
            return mineral;
        }
        return null;
    }


    public Mineral getReservedMineral(Mineral mineral) {
        for (Mineral m : storedMinerals) {
            if (m == mineral && m.isOwned()) return m;
        }
        return null;
    }


    /**
     * Matches by identity and sets the owner only for a mineral stored here; otherwise it just
     * logs.
     */
    public void reserveMineral(Mineral mineral, GameObject owner) {
        for (Mineral m : storedMinerals) {
            if (m != mineral) continue;
            logMineralWasReserved(mineral, owner);
            m.setOwner(owner);
            return;
        }
        System.out.println("Problem in Planet.reserveMineral(): argument mineral must be stored on planet. Mineral: " + mineral);
    }


    private void logMineralWasReserved(Mineral mineral, GameObject owner) {
        if (!DebugFlags.logEnabled) return;
        System.out.println(owner + " reserved " + mineral);
    }


    public int countMinerals(int type) {
        int counter = 0;

        for (Mineral mineral : storedMinerals) {
            if (mineral.getType() == type) counter++;
        }

        return counter;
    }


    public int countOwnedMinerals(int type) {
        int counter = 0;

        for (Mineral mineral : storedMinerals) {
            // Counts only minerals whose owner is this planet itself, not those reserved by other
            // objects.
            if (mineral.getOwner() != this) continue;
            if (mineral.getType() != type) continue;
            counter++;
        }

        return counter;
    }


    public int countMinerals(GameObject owner) {
        int counter = 0;

        for (Mineral mineral : storedMinerals) {
            if (mineral.getOwner() == owner) counter++;
        }

        return counter;
    }


    public FactorYio getEffectFactor() {
        return effectFactor;
    }


    public float getEffectAlpha() {
        return 1 - effectFactor.get();
    }


    public float getEffectRadius() {
        return effectRadius;
    }


    public boolean isEffectActive() {
        return effectActive;
    }


    public void setType(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }


    protected void updateViewRadius() {
        // The visible radius overshoots the logical one by 26%, so radius 20 at full appearance
        // draws as 25.2.
        viewRadius = viewFactor.get() * 1.26f * radius;
    }


    public void setPosition(double x, double y) {
        setPosition((float) x, (float) y);
    }


    public abstract Recipe getRecipe();


    public boolean isWalkable() {
        return true;
    }


    public boolean ignoredByEnemies() {
        return false;
    }


    public FactorYio getViewFactor() {
        return viewFactor;
    }


    public final boolean onTouched(PointYio touchPoint) { // returns true if used
        // In the editor and debug modes untouchable planets still react to touches.
        if (!touchable && gameController.gameMode != GameMode.EDITOR && gameController.gameMode != GameMode.DEBUG) return false;

        // The margin grows with zoom: viewRadius 30, touchOffset 40 (4% of a 1000 px width) and
        // zoom 1.5 give 30 + 60 = 90.
        float touchRadius = viewRadius + touchOffset * gameController.cameraController.viewZoomLevel;
        if (viewPosition.distanceTo(touchPoint) > touchRadius) return false;

        applyTouchReaction();

        return true;
    }


    private void applyTouchReaction() {
        startEffect();
        gameController.planetsManager.onPlanetTouch(this);
        if (DebugFlags.showPlanetInfoOnTap) {
            showPlanetInConsole();
        }
        if (infoPlate != null) {
            infoPlate.appear();
        }
    }


    protected void onClicked() {

    }


    public void showPlanetInConsole() {
        System.out.println(" - - - ");
        System.out.println(this);
        System.out.println("position: " + getRoundUpPositionForEditor());
        for (Mineral m : storedMinerals) {
            System.out.println("- " + m);
        }
        for (Link link : adjoinedLinks) {
            System.out.println("+ " + link);
        }
        for (Unit unit : gameController.unitsManager.units) {
            if (unit.getCurrentPlanet() != this) continue;
            System.out.println("o " + unit);
        }
    }


    private String getRoundUpPositionForEditor() {
        // Prints the position as a percentage of level bounds, rounded to one decimal; encode uses
        // the same form.
        return "(" + Yio.roundUp(100.0 * (position.x / gameController.boundWidth), 1) + ", " + Yio.roundUp(100.0 * (position.y / gameController.boundHeight), 1) + ")";
    }


    public void updateInfoPlate() {

    }


    public int howManyFreeMinerals() {
        int counter = 0;

        for (Mineral mineral : storedMinerals) {
            if (!mineral.isFree()) continue;
            counter++;
        }

        return counter;
    }


    public boolean canBeConnectedWithLink() {
        // True only for a planet with no links yet, so the first link is allowed and later ones
        // are refused here.
        return adjoinedLinks.size() == 0;
    }


    @Override
    public String toString() {
        return "[" + getUniqueMemoryId() + ": " + getClass().getSimpleName() + "]";
    }


    protected String getUniqueMemoryId() {
        String str = super.toString();
        // Keeps the text from '@' onward of the superclass string as the id part of toString.
        return str.substring(str.indexOf("@"));
    }


    public Link getAnyAdjoinedLinkExceptOne(Link linkExceptThis) {
        for (Link link : adjoinedLinks) {
            if (link == linkExceptThis) continue;
            return link;
        }
        return null;
    }


    public void removeLink(Link link) {
        // Removes only the first identical entry; addLink keeps the list free of duplicates.
        ListIterator iterator = adjoinedLinks.listIterator();
        while (iterator.hasNext()) {
            Link iteratedObject = (Link) iterator.next();
            if (iteratedObject != link) continue;
            iterator.remove();
            break;
        }
    }


    public boolean isPlayerPlanet() {
        return true;
    }


    public boolean hasBuildArea() {
        return gameController.planetsManager.buildAreaManager.convertPlanetTypeToBuffViewType(type) != null;
    }


    public void onNearbyPlanetDeleted(Planet deletedPlanet) {

    }


    public boolean isInFastDeletionPhase() {
        return fastDeletionPhase;
    }


    @Override
    public void saveTo(NodeYio<String, String> host) {
        super.saveTo(host);

        // Links and minerals are saved only as ids; matching objects are not restored in loadFrom
        // below.
        host.addChild("type", type);
        host.addChild("effect_radius", effectRadius);

        // links
        NodeYio<String, String> child = host.addChild("links");
        for (Link link : adjoinedLinks) {
            child.addChild("id", link.getId());
        }

        // minerals
        child = host.addChild("minerals");
        for (Mineral mineral: storedMinerals) {
            child.addChild("id", mineral.getId());
        }

        // The active flag is stored under the key production_enabled.
        host.addChild("production_enabled", active);

        host.addChild("paused", paused);
    }


    @Override
    public void loadFrom(NodeYio<String, String> host) {
        // Loaded planets skip the fast-deletion phase that new planets start in.
        fastDeletionPhase = false;

        position.loadFrom(host.getChild("position"));
        // Copying the position into the view position stops a loaded planet from gliding in from
        // the origin.
        viewPosition.setBy(position);
        onSetPosition();

        setId(host.getChild("id").getIntValue());
        onSetPosition();
        setViewPositionByRealPosition();

        // onBuilt runs after position and id are set, so subclass setup can use both.
        onBuilt();

        NodeYio<String, String> child = host.getChild("production_enabled");
        if (child != null) {
            setActive(child.getBooleanValue());
        }
        // Advancing particles 20 times lets an inactive planet show a settled state at once, since
        // moveVisually never moves particles while inactive.
        if (!active) {
            for (int i = 0; i < 20; i++) { // advance particles while inactive
                moveParticles();
            }
        }

        // setPaused calls setActive(!paused), so the final active state follows the paused flag,
        // not the production_enabled value read above.
        setPaused(host.getChild("paused").getBooleanValue());
    }


    public boolean isPaused() {
        return paused;
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
        // Pausing always deactivates and unpausing always reactivates, with the notifications of
        // setActive.
        setActive(!paused);
    }


    public void forceAppearance() {
        // Jumps the appear animation near its end and runs one visual step, so the planet shows at
        // almost full size without waiting.
        viewFactor.setValues(0.99, 0);
        moveVisually();
    }


    public void setPosition(float x, float y) {
        position.set(x, y);
        viewPosition.set(x, y);
        onSetPosition();
    }


    public void onSetPosition() {

    }


    protected void initParticles() {
        particles = new ArrayList<DecorationParticle>();
    }


    protected void moveParticles() {

    }


    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderEmptyDecoration;
    }


    public boolean hasAngle() {
        return true;
    }


    public float getAngle() {
        return angle;
    }


    public String getDescriptionKey() {
        return "desc_" + getNameKey();
    }


    public String getTitleForTopLabel() {
        return getName();
    }


    public String getName() {
        return LanguagesManager.getInstance().getString(getNameKey());
    }


    public ArrayList<DecorationParticle> getParticles() {
        return particles;
    }


    public void initMineralsLimit() {
        mineralsLimit = DEFAULT_MINERALS_LIMIT;
    }


    public void setMineralsLimit(int mineralsLimit) {
        this.mineralsLimit = mineralsLimit;
    }


    public boolean isWorkable() {
        return false;
    }


    public int getMineralsLimit() {
        return mineralsLimit;
    }


    @Override
    protected int getMaxHp() {
        return getDefMaxHp();
    }


    protected int getDefMaxHp() {
        // Returns 5 when gameController is not yet set, which covers calls made before this
        // constructor assigns it.
        if (gameController == null) return 5;

        return gameController.planetsManager.defMaxHp;
    }


    public boolean isDefensive() {
        return false;
    }


    public boolean isOverlapped() {
        return overlapped;
    }


    public float getReachRadius() {
        return -1;
    }


    public AbstractPlanetRender getRender() {
        return null;
    }


    public InfoPlate getInfoPlate() {
        return infoPlate;
    }


    public FactorYio getViewDeactivationFactor() {
        return viewDeactivationFactor;
    }


    public boolean canBeDeactivated() {
        return false;
    }


    public boolean isActive() {
        return active;
    }


    public void setActive(boolean active) {
        this.active = active;
        // The manager is told first, then the indicator animation starts.
        gameController.planetsManager.onPlanetChangedActiveState(this);
        updateDeactivationFactor();
    }


    public void forceDeactivationFactor() {
        // 50 steps are enough to bring the deactivation animation to its end at once, e.g. after
        // loading.
        for (int i = 0; i < 50; i++) {
            viewDeactivationFactor.move();
        }
    }


    protected void updateDeactivationFactor() {
        // Deactivation fades the indicator in from 0; reactivation fades it out from 1 and resets
        // production workers.
        if (!active) {
            viewDeactivationFactor.setValues(0, 0);
            viewDeactivationFactor.appear(3, 2);
            deactivationIndicationVisible = true;
        } else {
            viewDeactivationFactor.setValues(1, 0);
            viewDeactivationFactor.destroy(1, 2);
            gameController.unitsManager.resetProductionWorkers();
        }
    }


    public boolean isDeactivationIndicationVisible() {
        return deactivationIndicationVisible;
    }


    public void increaseAltarBuffCount() {
        altarBuffCount++;
    }


    public void decreaseAltarBuffCount() {
        altarBuffCount--;
        // Clamped at zero, so extra decreases cannot drive the count negative.
        if (altarBuffCount < 0) {
            altarBuffCount = 0;
        }
    }


    public int getAltarBuffCount() {
        return altarBuffCount;
    }


    public Planet getAdjacent(int type) {
        for (Link link : adjoinedLinks) {
            Planet planetOpposite = link.getOpposite(this);
            // Returns the first linked neighbour of that type in link order, or null.
            if (planetOpposite.type == type) return planetOpposite;
        }
        return null;
    }


    @Override
    public String encode() {
        int planetId = getType();
        int id = getId();
        String encodeString = "";

        // Fields are space-separated: type, id, x and y as percent of level bounds, active flag,
        // then extra fields for some types.
        encodeString += planetId + " ";
        encodeString += id + " ";
        encodeString += Yio.roundUp(100.0 * (position.x / gameController.boundWidth), 1) + " ";
        encodeString += Yio.roundUp(100.0 * (position.y / gameController.boundHeight), 1) + " ";
        encodeString += active + " ";

        if (getType() == 14) {
            // Radius as a truncated percentage of screen width plus one: radius 50 on a 1000 px
            // width gives 5 + 1 = 6.
            encodeString += (int) (100.0 * (getRadius() / GraphicsYio.width)) + 1;
        } else if (getType() == 2) {
            // The casts assume type 2 is always a DepositPlanet and type 36 always a Motivator.
            DepositPlanet deposit = (DepositPlanet) this;
            encodeString += deposit.getResource() + " " + deposit.getResType();
        } else if (getType() == 36) {
            Motivator motivator = (Motivator) this;
            encodeString += motivator.workMode;
        }

        return encodeString;
    }


    @Override
    public void decode(String decodeString) {
        System.out.println("Planet.decode(): shouldn't be used");
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public GameObject kill() {
        super.kill();

        // Death by kill goes through onDeath here, matching the hp route in onBulletHit, so the
        // manager can deselect the dead planet.
        onDeath();

        return this;
    }


    public void onDeath() {
        gameController.planetsManager.checkToDeselectDeadPlanet(this);
    }


    public static boolean isDefenseType(int type) {
        // Only types 10 and 16 count as defense types.
        if (type == 10) return true;
        if (type == 16) return true;

        return false;
    }


    public boolean isNot(int type) {
        return getType() != type;
    }
}
