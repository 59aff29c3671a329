package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.game.combat.Bullet;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Base of everything that lives on the map: planets, links, units, minerals, enemies, bullets.
 * position is the logical place, viewPosition the drawn one that subclasses ease toward it.
 * Every object gets a unique id on creation; loading code may replace it with a saved one.
 */
public abstract class GameObject extends PosMapObjectYio implements SavableYio {

    public static final int DEFAULT_MAX_HP = 1;
    /**
     * Hp restored per step: a damaged object heals one point in 500 steps.
     */
    public static final double HP_REGENERATION = 0.002;
    /**
     * One counter shared by all kinds of objects, so ids are unique across planets, units and the
     * rest.
     */
    private static int nextId = 0;
    public PointYio position, viewPosition;
    public float radius, viewRadius;
    protected int id;
    public boolean alive;
    public double hp;


    public GameObject() {
        position = new PointYio();
        viewPosition = new PointYio();
        radius = 0;
        viewRadius = 0;
        alive = true;
        id = nextId;
        nextId++;
        // Called before the subclass constructor has set its fields, so getMaxHp overrides must
        // cope with missing references (planets and enemies fall back to a base value then).
        hp = getMaxHp();
    }


    public abstract void move();


    /**
     * Objects that do not know the camera count as visible while alive; the ones drawn on the
     * map override this with a view frame check.
     */
    public boolean isVisible() {
        return alive;
    }


    /**
     * Marks the object dead and returns what it leaves behind: the object itself by default,
     * subclasses may return something else (a unit returns the mineral it dropped) or null.
     */
    public GameObject kill() {
        alive = false;
        return this;
    }


    /**
     * Takes the bullet's damage (one point for a hit without a bullet). Reaching zero hp marks
     * the object dead directly, without kill(), so subclasses handle that death themselves.
     */
    public void onBulletHit(Bullet bullet) {
        if (!alive) return;

        double damage = 1;
        if (bullet != null) {
            // A bullet with a multiplier of 0.5 takes two hits to remove one point.
            damage = bullet.damageMultiplier;
        }
        hp -= damage;
        if (hp <= 0) {
            // Hp never goes below 0, and a dead object stops regenerating in moveHp.
            hp = 0;
            alive = false;
        }
    }


    /**
     * Hp an object of this kind starts with. One point unless a subclass says otherwise.
     */
    protected int getMaxHp() {
        return DEFAULT_MAX_HP;
    }


    public void restoreHp() {
        hp = getMaxHp();
    }


    /**
     * Slowly heals a living object up to its maximum hp. The maximum is read every step, so an
     * object grows into a raised maximum (after an upgrade) and is cut down to a lowered one.
     */
    protected void moveHp() {
        if (!alive) return;

        int maxHp = getMaxHp();
        if (hp < maxHp) {
            // The min keeps the last bit of healing from passing the maximum, e.g. 2.999 + 0.002
            // gives 3.
            hp = Math.min(maxHp, hp + HP_REGENERATION);
        } else if (hp > maxHp) {
            hp = maxHp;
        }
    }


    public boolean isAlive() {
        return alive;
    }


    public int getId() {
        return id;
    }


    /**
     * Saved ids replace generated ones, so the generator is moved past them to keep later ids
     * unique.
     */
    public void setId(int id) {
        this.id = id;
        // Loading id 40 makes the next generated id 41. A saved id below the counter leaves it
        // alone.
        if (id >= nextId) {
            nextId = id + 1;
        }
    }


    public void setPosition(PointYio pointYio) {
        position.setBy(pointYio);
    }


    public void setViewPositionByRealPosition() {
        viewPosition.setBy(position);
    }


    public float getRadius() {
        return radius;
    }


    public float getViewRadius() {
        return viewRadius;
    }


    public double distanceTo(GameObject gameObject) {
        return position.distanceTo(gameObject.position);
    }


    public double fastDistanceTo(GameObject gameObject) {
        return position.fastDistanceTo(gameObject.position);
    }


    public double angleTo(GameObject gameObject) {
        return position.angleTo(gameObject.position);
    }


    @Override
    protected void updatePosMapPosition() {
        // The position map is indexed by the logical position, not the drawn one.
        posMapPosition.setBy(position);
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        // Only id, position, alive and radius are written here. Hp and the drawn position are not.
        node.addChild("id", id);
        position.saveTo(node.addChild("position"));
        node.addChild("alive", alive);
        node.addChild("radius", radius);
    }
}
