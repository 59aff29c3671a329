/*
 * Obstacle planet whose size comes from saved data rather than a default. The radius is scaled to
 * the current screen width and converted into a reach, measured in position-map sectors.
 * onSetPosition stores the sector index of the centre, and addToManyPosMapSectors then inserts the
 * obstacle into every sector within that reach, so the position must be set first. Removal scans
 * the whole map, and the obstacle is not touchable, deletable, a parent or a player planet.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class ObstaclePlanet extends Planet{

    PosMapLooper<ObstaclePlanet> posMapLooperAdd = null;
    PosMapLooper<ObstaclePlanet> posMapLooperRemove = null;
    /**
     * Reach of the obstacle, counted in sectors from the centre sector.
     */
    private int posMapReachRadius;
    PmSectorIndex pmSectorIndex;


    public ObstaclePlanet(GameController gameController) {
        super(gameController);
        pmSectorIndex = new PmSectorIndex();
        touchable = false;
    }


    @Override
    protected void initType() {
        type = 14;
    }


    /**
     * Marks this obstacle and only the first other planet of the same type found in otherPlanets
     * as overlapped, then stops.
     */
    @Override
    public void onBuilt() {
        for (Planet planet : gameController.planetsManager.otherPlanets) {
            if (planet == this) continue;
            if (planet.getType() != 14) continue;
            planet.overlapped = true;
            overlapped = true;
            break;
        }
    }


    @Override
    public float getDefaultRadius() {
        // The real radius is assigned through setRadius when the obstacle is loaded.
        return 0;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0;
    }


    @Override
    public Recipe getRecipe() {
        return null;
    }


    @Override
    public String getNameKey() {
        return "obstacle";
    }


    @Override
    public void onSetPosition() {
        super.onSetPosition();
        gameController.planetsManager.posMapPlanets.transformCoorToIndex(position, pmSectorIndex);
    }


    public void setRadius(float radius) {
        this.radius = radius;

        // Converts a radius given in scale-width units to the current width. Example with
        // illustrative numbers: a width twice scaleWidth gives proportion 2, so radius 50 becomes
        // 100.
        float proportion = GraphicsYio.width / GameRules.scaleWidth;
        if (proportion != 1) {
            this.radius *= proportion;
        }

        updatePosMapReachRadius();
    }


    private void updatePosMapReachRadius() {
        // Truncated radius divided by sector size, plus one for the partly covered sector.
        // Example: radius 100 and sector size 40 give 2 + 1 = 3.
        posMapReachRadius = (int) (radius / gameController.planetsManager.posMapPlanets.sectorSize) + 1;
    }


    /**
     * Builds both loopers with the current reach, so setRadius must run first. Only the add looper
     * runs here, over the sectors around the stored index.
     */
    public void addToManyPosMapSectors() {
        posMapLooperAdd = new PosMapLooper<ObstaclePlanet>(this, posMapReachRadius) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> list) {
                ((ObstaclePlanet) parent).addToPosMapSector(list);
            }
        };

        posMapLooperRemove = new PosMapLooper<ObstaclePlanet>(this, posMapReachRadius) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> list) {
                ((ObstaclePlanet) parent).removeFromPosMapSector(list);
            }
        };

        if (pmSectorIndex == null) {
            System.out.println("NEED TO SET POSITION BEFORE RADIUS");
        }
        posMapLooperAdd.forNearbySectors(gameController.planetsManager.posMapPlanets, pmSectorIndex);
    }


    private void addToPosMapSector(ArrayList<PosMapObjectYio> sector) {
        // The contains check keeps the obstacle from being listed twice when sectors are added
        // again.
        if (sector.contains(this)) return;
        Yio.addToEndByIterator(sector, this);
    }


    private void removeFromPosMapSector(ArrayList<PosMapObjectYio> sector) {
        Yio.removeByIterator(sector, this);
    }


    /**
     * Visits all width × height sectors, so it removes the obstacle wherever it was added, even
     * after its position or radius changed.
     */
    public void removeFromManyPosMapSectors() {
        PosMapYio posMapYio = gameController.planetsManager.posMapPlanets;
        for (int i = 0; i < posMapYio.width; i++) {
            for (int j = 0; j < posMapYio.height; j++) {
                ArrayList<PosMapObjectYio> sector = posMapYio.getSector(i, j);
                Yio.removeByIterator(sector, this);
            }
        }
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 1;
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);

        // The saved radius goes through setRadius, so it is rescaled to the current width and the
        // reach is recomputed.
        setRadius(node.getChild("radius").getFloatValue());
    }


    @Override
    public boolean isPlayerPlanet() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        return false;
    }
}
