/*
 * Models one mineral in the game: it sits on a base (a planet, unit or cargo drone) at an offset,
 * can be claimed by an owner, and can be requested by a requester planet. Each move() eases the
 * drawn position, radius and angle toward their targets, and the target position is the base's
 * drawn position plus the offset. Changing the applicant notifies the previous applicant and the
 * RequestQueue singleton, and setting a different owner drops the applicant. saveTo writes the
 * base, offset, owner, type and angle, while loadFrom restores only the type.
 */
package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.cargo_drones.CargoDrone;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.game.workgroups.RequestQueue;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class Mineral extends GameObject implements RestorableYio{

    /**
     * Length in milliseconds of the phase begun by activateFastUpdatePhase.
     */
    public static final int FAST_UPDATE_DELAY = 2000;
    public int type;
    /**
     * base is the object the mineral sits on and follows; owner is a separate claim, and a
     * non-null owner other than the applicant clears the applicant.
     */
    GameObject owner, base;
    GameController gameController;
    private RequesterPlanet lastApplicant;
    RequesterPlanet applicant;
    /**
     * Offset from the base's drawn position; planets give it a random value, units and cargo
     * drones zero.
     */
    PointYio baseDelta;
    /**
     * Scales the real radius into viewRadius.
     */
    FactorYio sizeFactor;
    /**
     * angle is the target; viewAngle eases toward it on each move.
     */
    double angle, viewAngle;
    public long fastUpdatePhaseStartTime;


    public Mineral(GameController gameController) {
        this.gameController = gameController;
        baseDelta = new PointYio();
        sizeFactor = new FactorYio();
        sizeFactor.appear(3, 0.5);
        owner = null;
        viewAngle = 0;
        // viewAngle starts at 0, and setAngle wraps it to within PI of the random target so the
        // first turn takes the short way.
        setAngle(Yio.getRandomAngle());
    }


    public void activateFastUpdatePhase() {
        fastUpdatePhaseStartTime = System.currentTimeMillis();
    }


    public String getName() {
        return getName(type);
    }


    public static String getName(int mineralType) {
        return LanguagesManager.getInstance().getString(getNameKey(mineralType));
    }


    public String getNameKey() {
        return getNameKey(type);
    }


    @Override
    public void move() {
        moveFactors();

        // Position is recomputed from the base before easing, so the drawn position chases the
        // current target in the same call.
        updatePosition();
        updateViewPosition();
        updateViewRadius();
        updateViewAngle();
    }


    private void updateViewAngle() {
        // Closes 10 percent of the gap per call; adjustViewAngle keeps the gap within PI, so this
        // never spins the long way round.
        viewAngle = viewAngle + 0.1f * (angle - viewAngle);
    }


    public void updatePosition() {
        if (base == null) return;

        // Follows the base's drawn rather than logical position, so the mineral moves with its
        // animated base.
        position.set(base.viewPosition.x + baseDelta.x, base.viewPosition.y + baseDelta.y);
    }


    private void updateViewRadius() {
        viewRadius = sizeFactor.get() * radius;
    }


    /**
     * With multiplier 1, position.x 100 and viewPosition.x 0, one call moves viewPosition.x to 10
     * normally and to 5 during the fast update phase; the RefreshRateDetector multiplier scales
     * the step.
     */
    private void updateViewPosition() {
        if (!isInFastUpdatePhase()) {
            viewPosition.x += 0.1f * RefreshRateDetector.getInstance().multiplier * (position.x - viewPosition.x);
            viewPosition.y += 0.1f * RefreshRateDetector.getInstance().multiplier * (position.y - viewPosition.y);
        }else {
            viewPosition.x += 0.05f * RefreshRateDetector.getInstance().multiplier * (position.x - viewPosition.x);
            viewPosition.y += 0.05f * RefreshRateDetector.getInstance().multiplier * (position.y - viewPosition.y);
        }
    }


    private void moveFactors() {
        sizeFactor.move();
    }


    /**
     * Requires base to be a Planet, as it is cast. If the mineral's outer edge reaches the
     * planet's internal radius, the offset is moved onto the circle of radius internalRadius -
     * radius at its own angle; e.g. internal radius 10, radius 1, offset (12, 0) becomes (9, 0).
     */
    public void limitByPlanet() {
        Planet planet = (Planet) base;
        double distanceToCenter = Yio.distance(0, 0, baseDelta.x, baseDelta.y);
        if (distanceToCenter + radius < planet.getInternalRadius()) return;

        double angle = Yio.angle(0, 0, baseDelta.x, baseDelta.y);
        double dist = planet.getInternalRadius() - radius;
        baseDelta.set(dist * Math.cos(angle), dist * Math.sin(angle));
    }


    /**
     * Compares offsets, so a collision only reflects real overlap for two minerals on the same
     * base. Overlap is split evenly: radii 1 and 1 at distance 1.5 give force 0.5, so each moves
     * 0.25 away from the other. Returns whether they overlapped, touching included.
     */
    public static boolean pushMinerals(Mineral m1, Mineral m2) {
        double abs = m1.baseDelta.distanceTo(m2.baseDelta);
        double collisionDistance = m1.radius + m2.radius;
        if (abs > collisionDistance) return false;

        double angle = m1.baseDelta.angleTo(m2.baseDelta);
        double force = collisionDistance - abs;
        m1.baseDelta.relocateRadial(-0.5 * force, angle);
        m2.baseDelta.relocateRadial(0.5 * force, angle);

        return true;
    }


    /**
     * Places the mineral at a random offset up to 10 percent of the planet's radius from its
     * center and sets position at once.
     */
    public void updateBase(Planet planet) {
        setBase(planet);

        double angle = Yio.getRandomAngle();
        float distance = RandomizeYio.random.nextFloat() * 0.1f * planet.getRadius();
        baseDelta.set(distance * Math.cos(angle), distance * Math.sin(angle));
        updatePosition();
    }


    /**
     * Zero offset puts the mineral on the carrier's center; position follows on the next move.
     */
    public void updateBase(Unit unit) {
        setBase(unit);
        baseDelta.set(0, 0);
    }


    public void updateBase(CargoDrone cargoDrone) {
        setBase(cargoDrone);
        baseDelta.set(0, 0);
    }


    /**
     * The previous base, if any, must implement Storable since it is cast; the mineral is removed
     * from it, but this method does not add it to the new base.
     */
    private void setBase(GameObject go) {
        if (this.base != null) {
            ((Storable)this.base).removeStoredMineral(this);
        }
        this.base = go;
    }


    public RequesterPlanet getApplicant() {
        return applicant;
    }


    /**
     * Returns -1 when there is no applicant.
     */
    public int getApplicantPriority() {
        if (!hasApplicant()) return -1;
        return applicant.getCarryPriority();
    }


    public boolean hasApplicant() {
        return this.applicant != null;
    }


    /**
     * The old applicant is told before being replaced, then the queue is told which kind of change
     * happened.
     */
    public void setApplicant(RequesterPlanet applicant) {
        if (hasApplicant()) this.applicant.onMineralApplicantLost(this);

        lastApplicant = this.applicant;
        this.applicant = applicant;

        onSetApplicant(lastApplicant);
    }


    /**
     * The parameter shadows the field. Old and new both set reports a change even when they are
     * the same planet; both null reports nothing.
     */
    private void onSetApplicant(RequesterPlanet lastApplicant) {
        if (lastApplicant != null) {
            if (applicant == null) {
                RequestQueue.getInstance().onApplicantLost(this);
            }else {
                RequestQueue.getInstance().onApplicantChanged(this);
            }
        }else {
            if (applicant != null) {
                RequestQueue.getInstance().onApplicantSet(this);
            }
        }
    }


    public void resetApplicant() {
        setApplicant(null);
    }


    /**
     * Clearing the applicant lets the requester and the queue drop this mineral.
     */
    public void onDeath() {
        if (hasApplicant()) resetApplicant();
    }


    public void setRadius(float radius) {
        this.radius = radius;
    }


    /**
     * Recomputes viewRadius immediately instead of waiting for the next move.
     */
    public void setViewRadiusByRealRadius() {
        sizeFactor.setValues(1, 0);
        sizeFactor.appear(1, 1);
        updateViewRadius();
    }


    public void setType(int type) {
        this.type = type;
    }


    public boolean isNot(int type) {
        return this.type != type;
    }


    public int getType() {
        return this.type;
    }


    /**
     * fastUpdatePhaseStartTime starts at 0, so this is false until activateFastUpdatePhase is
     * called.
     */
    public boolean isInFastUpdatePhase() {
        return System.currentTimeMillis() - fastUpdatePhaseStartTime < FAST_UPDATE_DELAY;
    }


    /**
     * PEARL has no case and takes the default, as does any unknown type; getName looks these keys
     * up in LanguagesManager.
     */
    public static String getNameKey(int type) {
        switch (type) {
            default:
                return "pearl";
            case MineralType.BONE:
                return "bone";
            case MineralType.EXPLOSIVE_BOMB:
                return "bomb";
            case MineralType.CARGO_DRONE:
                return "cargo_drone";
            case MineralType.CHEWING_GUM:
                return "chewing_gum";
            case MineralType.BATTERY:
                return "battery";
            case MineralType.AMMO:
                return "cartridge";
            case MineralType.GEAR:
                return "gear";
            case MineralType.FAKE_UNIT:
                return "unit";
            case MineralType.FAKE_ARROW:
                return "fake_arrow";
            case MineralType.FAKE_NOTHING:
                return "fake_nothing";
            case MineralType.METAL:
                return "metal";
            case MineralType.JUNK:
                return "junk";
            case MineralType.MEAT:
                return "meat";
            case MineralType.FOOD:
                return "food";
            case MineralType.PILL:
                return "pill";
            case MineralType.CANDY:
                return "candy";
            case MineralType.SNACK:
                return "snack";
            case MineralType.COIN:
                return "coin";
        }
    }


    @Override
    public boolean isVisible() {
        // Uses the drawn position and radius, so visibility matches what is on screen.
        return gameController.isPosInViewFrame(viewPosition, viewRadius);
    }


    public void resetOwner() {
        setOwner(null);
    }


    public boolean isFree() {
        return !isOwned();
    }


    public boolean isOwned() {
        return owner != null;
    }


    public boolean isOwned(GameObject owner) {
        return this.owner == owner;
    }


    /**
     * Reference comparison: an owner that is the applicant keeps it, and setting null never
     * touches the applicant.
     */
    public void setOwner(GameObject owner) {
        this.owner = owner;

        if (owner != null) {
            if (hasApplicant() && owner != applicant) {
                resetApplicant();
            }
        }
    }


    public double getViewAngle() {
        return viewAngle;
    }


    public void setAngle(double angle) {
        this.angle = angle;
        adjustViewAngle();
    }


    /**
     * Shifts viewAngle by whole turns into [angle - PI, angle + PI]; e.g. angle 0.1 and viewAngle
     * 6.2 give about -0.08, so easing turns 0.18 radians instead of about 6.1.
     */
    private void adjustViewAngle() {
        while (viewAngle > angle + Math.PI) {
            viewAngle -= 2 * Math.PI;
        }

        while (viewAngle < angle - Math.PI) {
            viewAngle += 2 * Math.PI;
        }
    }


    public void setDelta(PointYio deltaPoint) {
        baseDelta.setBy(deltaPoint);
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        // base must be set, since its id is read here.
        node.addChild("base_id", base.getId());
        baseDelta.saveTo(node.addChild("base_delta"));
        // Written as -1 unless the owner is a RequesterPlanet.
        node.addChild("owner_id", getOwnerId());
        node.addChild("type", type);
        node.addChild("angle", angle);
        // Records whether the base is a planet as 1 or 0.
        if (base instanceof Planet) {
            node.addChild("on_planet", 1);
        }else {
            node.addChild("on_planet", 0);
        }
    }

    @Override
    public void loadFrom(NodeYio<String, String> node) {
        // Only the type is read back; the other children written by saveTo are not read here.
        setType(node.getChild("type").getIntValue());
    }


    @Override
    public String toString() {
        String s = super.toString();
        String tail = "";
        if (isOwned()) {
            tail = " owned by " + getOwner();
        }else if (hasApplicant()) {
            tail = " with applicant " + getApplicant();
        }else {
            tail = " (free)";
        }
        // Keeps super's text from its '@' on, then the name key and one status: owner first, then
        // applicant, else free.
        return "[" + s.substring(s.indexOf("@")) + ": " + getNameKey() + tail + "]";
    }


    public GameObject getBase() {
        return base;
    }


    public GameObject getOwner() {
        return owner;
    }


    public int getOwnerId() {
        if (owner == null) return -1;
        if (!(owner instanceof RequesterPlanet)) return -1;

        return owner.getId();
    }


    public PointYio getBaseDelta() {
        return baseDelta;
    }

}
