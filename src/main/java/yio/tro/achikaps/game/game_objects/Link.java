/*
 * A link joins two planets and keeps its length, angle, animation factors and a chain of invisible
 * helper planets spaced along it, which are registered in the planets position map. The
 * constructor sets the type and its speed multiplier, measures the link, builds the helper chain
 * and asks the motivation map for nearby motivators; a motivated link moves things half again as
 * fast. Each move() advances the solid-state fade-in, a thickness pulse fired by a repeat, and,
 * once collapse() has been called, slides planetOne's view position toward planetTwo. Links are
 * saved by id, type and the ids of both planets.
 */
package yio.tro.achikaps.game.game_objects;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.InvisibleLinkPlanet;
import yio.tro.achikaps.game.game_objects.planets.Motivator;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlatformPlanet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class Link extends GameObject implements EncodeableYio{

    Planet planetOne, planetTwo;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FAST = 1;
    int type;
    Planet collapseStartPlanet;
    public float viewLength;
    GameController gameController;
    FactorYio collapseFactor;
    public boolean collapsing;
    float lengthRate;   // based on normal length
    /**
     * Evaluated when the class is first loaded, so Gdx.graphics must already exist by then.
     */
    public static final float NORMAL_LENGTH = Gdx.graphics.getWidth() * 0.35f;
    public static final float BUILD_DISTANCE = GraphicsYio.width * 0.4f;
    public float renderAngle;
    public double viewAngle;
    FactorYio solidStateFactor;
    public boolean inSolidState;
    FactorYio thicknessFactor;
    public ArrayList<PosMapObjectYio> nearbyMotivators;
    float speedMultiplier;
    float visibilityRadius;
    boolean motivated;
    ArrayList<InvisibleLinkPlanet> invisiblePlanets;
    RepeatYio<Link> repeatTickle;


    public Link(Planet planetOne, Planet planetTwo, int type) {
        this.planetOne = planetOne;
        this.planetTwo = planetTwo;
        setType(type);
        gameController = planetOne.gameController;
        collapseFactor = new FactorYio();
        collapsing = false;
        inSolidState = false;
        solidStateFactor = new FactorYio();
        // Starts the fade-in; move() sets inSolidState once this factor reaches 1.
        solidStateFactor.appear(1, 1);
        updateViewLength();
        initInvisiblePlanets(planetOne, planetTwo);
        thicknessFactor = new FactorYio();
        updateViewAngle();
        motivated = false;
        nearbyMotivators = null;
        // initRepeats() is overridden by subclasses and runs here, before any subclass constructor
        // body, so an override must not rely on fields that constructor sets.
        initRepeats();

        updateMotivatedState();
    }


    void initRepeats() {
        repeatTickle = new RepeatYio<Link>(this, 200) {
            @Override
            public void performAction() {
                parent.tickle();
            }
        };
    }


    /**
     * Fetches nearby motivators lazily on the first call; the link is motivated if any listed
     * motivator is alive, active and in carry mode, and the hook runs only when that result
     * changes.
     */
    public void updateMotivatedState() {
    	if (nearbyMotivators == null) {
            updateNearbyMotivators();
        }

        boolean lastMotivatedState = motivated;
        motivated = false;
        // Without a motivator list the link counts as unmotivated.
        if (nearbyMotivators == null) return;
        for (PosMapObjectYio pmObject : nearbyMotivators) {
            // The cast relies on the motivation map holding only Motivator objects.
            Motivator motivator = (Motivator) pmObject;
            if (motivator.isAlive() && motivator.isActive() && motivator.workMode == Motivator.MODE_CARRY) {
                motivated = true;
                break;
            }
        }

        if (lastMotivatedState == motivated) return;

        onMotivatedStateChanged();
    }


	public boolean isMotivated() {
		return motivated;
	}


	private void onMotivatedStateChanged() {
	}


    void updateNearbyMotivators() {
        gameController.planetsManager.motivationMap.updateNearbyMotivators(this);
    }


    /**
     * lengthRate compares with NORMAL_LENGTH: at a width of 1000, NORMAL_LENGTH is 350, so a
     * 700-long link gets 2. The visibility radius is half the length, so a circle of that size
     * around either end spans the whole link.
     */
    public void updateViewLength() {
        viewLength = (float) planetOne.distanceTo(planetTwo);
        visibilityRadius = viewLength/2;
        lengthRate = viewLength / NORMAL_LENGTH;
    }


    /**
     * Bisects the segment between copies of both ends until neighbours are at most 1.5 times
     * sample 4's default radius apart, then drops the two points at each end. Every pass splits
     * all pairs or none, so all gaps stay equal and checking the first pair is enough. Example
     * with spacing d and length 4d: two passes give 5 points, and only the midpoint survives the
     * removals. Links no longer than 2d end with no helpers, which is why the last two removals
     * are guarded.
     */
    protected void initInvisiblePlanets(Planet planet1, Planet planet2) {
        invisiblePlanets = new ArrayList<InvisibleLinkPlanet>();
        InvisibleLinkPlanet invisibleLinkPlanet;
        invisibleLinkPlanet = new InvisibleLinkPlanet(gameController);
        invisibleLinkPlanet.position.setBy(planet1.position);
        InvisibleLinkPlanet invisibleLinkPlanet2;
        invisibleLinkPlanet2 = new InvisibleLinkPlanet(gameController);
        invisibleLinkPlanet2.position.setBy(planet2.position);
        invisiblePlanets.add(invisibleLinkPlanet);
        invisiblePlanets.add(invisibleLinkPlanet2);
        InvisibleLinkPlanet planet3, planet4;
        double distance = 1.5*gameController.sampleManager.getSample(4).defaultRadius;
        do {
            // Walks backwards so inserting at i + 1 does not shift pairs still to be visited.
            for (int i = invisiblePlanets.size()-2; i >= 0; i--) {
                planet3 = invisiblePlanets.get(i);
                planet4 = invisiblePlanets.get(i + 1);
                if (planet3.distanceTo(planet4) <= distance) continue;
                InvisibleLinkPlanet newPlanet = new InvisibleLinkPlanet(gameController);
                newPlanet.setPosition((planet3.position.x + planet4.position.x) / 2, (planet3.position.y + planet4.position.y) / 2);
                newPlanet.viewRadius = newPlanet.radius;
                invisiblePlanets.add(i + 1, newPlanet);
            }
            planet3 = invisiblePlanets.get(0);
            planet4 = invisiblePlanets.get(1);
        } while (!(planet3.distanceTo(planet4) <= distance));
        invisiblePlanets.remove(invisiblePlanets.size()-1);
        invisiblePlanets.remove(invisiblePlanets.size()-1);
        if (invisiblePlanets.size() > 0) invisiblePlanets.remove(0);
        if (invisiblePlanets.size() > 0) invisiblePlanets.remove(0);
        for (InvisibleLinkPlanet link : invisiblePlanets) {
            gameController.planetsManager.posMapPlanets.addObject(link);
        }
    }

    
    /**
     * An overload, not an override of Object.equals, so collections do not use it; ends match in
     * either order.
     */
    public boolean equals(Link link) {
    	return equals(link.planetOne, link.planetTwo, link.type);
    }

    
    public boolean equals(Planet planet1, Planet planet2, int type) {
    	return (isConnectedTo(planet1) && isConnectedTo(planet2) && this.type == type);
    }
    
    
    @Override
    public void move() {
        if(!inSolidState) {
            solidStateFactor.move();
            if(solidStateFactor.get() == 1) {
                inSolidState = true;
            }
        }

        // When a pulse reaches full thickness it is knocked just below 1 and faded out, giving a
        // swell-and-shrink each time the repeat calls tickle().
        if(thicknessFactor.move() && thicknessFactor.get() == 1) {
            thicknessFactor.setValues(0.99, 0);
            thicknessFactor.destroy(1, 1);
        }

        repeatTickle.move();

        if (!collapsing) return;

        // planetOne here is the platform planet made by collapse(); its view position is
        // interpolated from the collapse start toward planetTwo, e.g. halfway at factor 0.5.
        collapseFactor.move();
        planetOne.viewPosition.x = collapseStartPlanet.position.x + collapseFactor.get() * (planetTwo.position.x - collapseStartPlanet.position.x);
        planetOne.viewPosition.y = collapseStartPlanet.position.y + collapseFactor.get() * (planetTwo.position.y - collapseStartPlanet.position.y);
    }

    /**
     * Restarts the pulse from zero growth toward full thickness.
     */
    private void tickle() {
        thicknessFactor.setDy(0);
        thicknessFactor.appear(0, 0.5);
    }


    /**
     * True only after collapse() has run and its factor has reached 1.
     */
    public boolean isCompletelyCollapsed() {
        if (!collapsing) {
            return false;
        }
        if (collapseFactor.get() == 1) {
            return true;
        }
        return false;
    }


    public boolean isCollapsing() {
        return collapsing;
    }


    /**
     * The chosen end is swapped into planetOne (planetOne stays if the planet is neither end) and
     * then replaced by a new platform planet at the same spot. From then on isConnectedTo and
     * getOpposite no longer match the original planet. The solid state is reset and stopped.
     */
    public void collapse(Planet chosenPlanet) {
        collapsing = true;
        collapseFactor.setValues(0,0);
        collapseFactor.appear(3, 1.5);
        inSolidState = false;
        solidStateFactor.setValues(0,0);
        solidStateFactor.stop();
        if (chosenPlanet == planetTwo) {
            Planet temp = planetOne;
            planetOne = planetTwo;
            planetTwo = temp;
        }
        collapseStartPlanet = planetOne;
        planetOne = new PlatformPlanet(gameController);
        planetOne.setPosition(collapseStartPlanet.position.x, collapseStartPlanet.position.y);
    }

    
    public PointYio getViewPosOne() {
        return planetOne.viewPosition;
    }
    
    
    public PointYio getViewPosTwo() {
        return planetTwo.viewPosition;
    }

    
    public boolean isConnectedTo(Planet planet) {
        if (planet == planetOne || planet == planetTwo) {
            return true;
        }
        return false;
    }


    public void updateViewAngle() {
        // angleTo gives radians; renderAngle converts to degrees, so π/2 becomes 90.
        viewAngle = planetOne.position.angleTo(planetTwo.position);
        renderAngle = (float) (180 * viewAngle / Math.PI);
    }


    /**
     * Returns the end's fraction along the link: 0 for planetOne, 1 for planetTwo, -1 for any
     * other planet.
     */
    public double getPositionOfPlanet(Planet planet) {
        if (planet == planetOne) return 0;
        if (planet == planetTwo) return 1;
        System.out.println("Problem in Link.getPositionOfPlanet()");
        return -1;
    }


    @Override
    public boolean isVisible() {
        // Visible if either end lies in the view frame padded by half the link length.
        if (gameController.isPosInViewFrame(planetOne.viewPosition, visibilityRadius)) return true;
        if (gameController.isPosInViewFrame(planetTwo.viewPosition, visibilityRadius)) return true;
        return false;
    }


    public Planet getOpposite(Planet planet1) {
        if (planetOne == planet1) return planetTwo;
        if (planetTwo == planet1) return planetOne;
        return null;
    }


    /**
     * Motivation multiplies the type's rate: normal 1 becomes 1.5, fast 1.5 becomes 2.25.
     */
    public double getLinkSpeedMultiplier() {
        if (motivated) return speedMultiplier * 1.5f;
        return speedMultiplier;
    }


    public void setType(int type) {
        this.type = type;
        switch (type) {
            // Unknown types get the normal speed, but the raw value is still kept in type.
            default:
            case TYPE_NORMAL:
                speedMultiplier = 1;
                break;
            case TYPE_FAST:
                speedMultiplier = 1.5f;
                break;
        }
    }


    public int getType() {
        return type;
    }


    public Planet getPlanetOne() {
        return planetOne;
    }


    public Planet getPlanetTwo() {
        return planetTwo;
    }


    @Override
    public void saveTo(NodeYio<String, String> treeNode) {
        // save id
        treeNode.addChild("id", id);

        // save type
        treeNode.addChild("type", type);

        // save ids of both connected planets
        treeNode.addChild("planet1_id", planetOne.getId());
        treeNode.addChild("planet2_id", planetTwo.getId());
    }


    @Override
    public void decode(String load) {

    }


    @Override
    public String encode() {
        // Space-separated planet ids and type, e.g. "3 7 1".
        return getPlanetOne().getId() + " " + getPlanetTwo().getId() + " " + getType();
    }


    @Override
    public String toString() {
        String srcString = super.toString();
        return "[" + srcString.substring( srcString.indexOf("@") ) + ": link]";
    }


    public ArrayList<InvisibleLinkPlanet> getInvisiblePlanets() {
        return invisiblePlanets;
    }


    public FactorYio getThicknessFactor() {
        return thicknessFactor;
    }
}
