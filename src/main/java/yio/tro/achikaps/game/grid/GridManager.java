/*
 * Builds and runs the editor's snapping grid. In editor mode, onEndCreation sizes a grid of square
 * cells that covers the level bounds, then fills items and the visualLines used for drawing. While
 * GameRules.gridEnabled is on, moveActually ticks a RepeatYio that runs pushPlans. pushPlans moves
 * each planet plan that sits more than borderThickness from the nearest corner of its cell onto
 * that corner. Cell size is one tenth of the screen width, set in defaultValues.
 */
package yio.tro.achikaps.game.grid;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.IGameplayManager;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.LineYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class GridManager implements IGameplayManager {

    GameController gameController;
    public float gridSize;
    private int width, height;
    public ArrayList<GridItem> items;
    public ArrayList<LineYio> visualLines;
    /**
     * Built in initRepeats with 6 as its argument, and advanced only from moveActually.
     */
    RepeatYio<GridManager> repeatPushPlans;


    public GridManager(GameController gameController) {
        this.gameController = gameController;
        items = new ArrayList<>();
        visualLines = new ArrayList<>();
        defaultValues();
        initRepeats();
    }


    private void initRepeats() {
        repeatPushPlans = new RepeatYio<GridManager>(this, 6) {
            @Override
            public void performAction() {
                parent.pushPlans();
            }
        };
    }


    @Override
    public void defaultValues() {
        // For example, a screen width of 720 gives cells 72 units wide.
        gridSize = GraphicsYio.width * 0.1f;
    }


    /**
     * Plans already within borderThickness of a corner are skipped, so a snapped plan is not moved
     * again on later ticks. A plan that lies in no cell stays where it is.
     */
    void pushPlans() {
        ArrayList<PlanetPlan> planetPlans = gameController.planetsManager.planetPlans;
        for (PlanetPlan planetPlan : planetPlans) {
            if (!isTooFarFromGrid(planetPlan)) continue;
            PointYio position = planetPlan.position;
            GridItem gridItem = getItemByPoint(position);
            if (gridItem == null) continue;
            planetPlan.jumpToPosition(gridItem.getClosestCorner(position));
        }
    }


    @Override
    public void onEndCreation() {
        // The grid exists only in the editor; in other modes items stays empty and every plan
        // counts as too far from grid.
        if (gameController.gameMode != GameMode.EDITOR) return;
        // updateMetrics must run first, because createGrid and createVisualLines both loop over
        // width and height.
        updateMetrics();
        createGrid();
        createVisualLines();
    }


    /**
     * Draws width vertical lines at x = i * gridSize and height horizontal lines at y = i *
     * gridSize, each spanning the whole bound. With boundWidth 1000 and gridSize 72, the 14
     * vertical lines run from 0 to 936.
     */
    private void createVisualLines() {
        visualLines.clear();
        for (int i = 0; i < width; i++) {
            addVisualLine(
                    i * gridSize, 0,
                    i * gridSize, gameController.boundHeight
            );
        }
        for (int i = 0; i < height; i++) {
            addVisualLine(
                    0, i * gridSize,
                    gameController.boundWidth, i * gridSize
            );
        }
    }


    /**
     * Fades the grid out as viewZoomLevel grows. Zoom 0.5 gives 1.2 - 0.35 = 0.85, scaled to
     * 0.1275. Zoom at or below about 0.29 caps the value at 0.15, and zoom at or above about 1.71
     * gives 0.
     */
    public double getCurrentAlpha() {
        double alpha = 1.2 - 0.7 * gameController.cameraController.viewZoomLevel;
        if (alpha < 0) alpha = 0;
        if (alpha > 1) alpha = 1;
        alpha *= 0.15;
        return alpha;
    }


    /**
     * Linear scan over every cell in createGrid's column-by-column order, so the first cell that
     * contains the point wins. Returns null outside the grid and whenever items is empty.
     */
    public GridItem getItemByPoint(PointYio pointYio) {
        for (GridItem gridItem : items) {
            if (!gridItem.pos.isPointInside(pointYio)) continue;
            return gridItem;
        }
        return null;
    }


    /**
     * A plan that lies outside every cell also counts as too far, which is why pushPlans checks
     * getItemByPoint for null again.
     */
    public boolean isTooFarFromGrid(PlanetPlan planetPlan) {
        PointYio position = planetPlan.position;
        GridItem gridItem = getItemByPoint(position);
        if (gridItem == null) return true;
        PointYio closestCorner = gridItem.getClosestCorner(position);
        return closestCorner.distanceTo(position) > GraphicsYio.borderThickness;
    }


    private void addVisualLine(double x, double y, double x2, double y2) {
        LineYio lineYio = new LineYio();
        lineYio.setStart(x, y);
        lineYio.setFinish(x2, y2);
        visualLines.add(lineYio);
    }


    private void createGrid() {
        items.clear();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                GridItem item = new GridItem(this);
                item.x = x;
                item.y = y;
                item.pos.set(
                        x * gridSize, y * gridSize,
                        gridSize, gridSize
                );
                items.add(item);
            }
        }
    }


    private void updateMetrics() {
        // The +1 rounds the count up so the cells reach past the bound. With boundWidth 1000 and
        // gridSize 72, 1000 / 72 = 13.9 truncates to 13, giving 14 columns that span 0 to 1008.
        width = (int) (gameController.boundWidth / gridSize) + 1;
        height = (int) (gameController.boundHeight / gridSize) + 1;
    }


    @Override
    public void moveActually() {
        if (!GameRules.gridEnabled) return;
        repeatPushPlans.move();
    }


    @Override
    public void moveVisually() {
        if (!GameRules.gridEnabled) return;
    }

}
