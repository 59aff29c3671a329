/*
 * Keeps a fixed window of 30 integer samples and turns them into point positions for a line graph
 * that scrolls left between samples. The samples come from the panel's updateGraph, which feeds
 * addValue: the oldest sample is dropped, the new one is appended, and horFactor is restarted.
 * updateDeltas turns samples into offsets in graph space, and updateLines adds the graph position
 * and the horizontal scroll shift to give vPositions on every frame. The side covers are
 * rectangles of coverWidth just outside the left and right edges of the graph.
 */
package yio.tro.achikaps.menu.elements.gameplay.game_info_panel;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class GipGraph {

    GameInfoPanel gameInfoPanel;
    public RectangleYio position;
    PointYio delta;
    FactorYio horFactor;
    ArrayList<Integer> values;
    /**
     * Size of the sample window and of both point lists; populate fills all three to this length,
     * and addValue keeps it constant.
     */
    public static final int MAX_NUMBER_VALUES = 30;
    public static final int MIN_DELTA = 4;
    private ListIterator<Integer> iterator;
    int maxValue;
    public ArrayList<PointYio> vPositions;
    public ArrayList<PointYio> vDeltas;
    private float dx;
    private float currentHorFactorDelta;
    public RectangleYio leftCover;
    public RectangleYio rightCover;
    private float coverWidth;
    /**
     * Vertical padding, so a zero sample sits verOffset above the bottom and the top of the scale
     * sits verOffset below the top.
     */
    float verOffset;
    int minValue;


    public GipGraph(GameInfoPanel gameInfoPanel) {
        this.gameInfoPanel = gameInfoPanel;
        position = new RectangleYio();
        delta = new PointYio();
        horFactor = new FactorYio();
        leftCover = new RectangleYio();
        rightCover = new RectangleYio();
        values = new ArrayList<>();
        vPositions = new ArrayList<>();
        vDeltas = new ArrayList<>();
        populate();
        maxValue = -1;
        minValue = -1;
        coverWidth = 0;
        verOffset = GraphicsYio.width * 0.02f;
        launchFactor();
    }


    private void populate() {
        for (int i = 0; i < MAX_NUMBER_VALUES; i++) {
            values.add(0);
            vPositions.add(new PointYio());
            vDeltas.add(new PointYio());
        }
    }


    /**
     * Called only when the panel's appear factor moved; it follows the panel's viewPosition and
     * refreshes the covers.
     */
    void move() {
        position.x = gameInfoPanel.viewPosition.x + delta.x;
        position.y = gameInfoPanel.viewPosition.y + delta.y;
        updateCovers();
    }


    private void updateCovers() {
        leftCover.x = position.x - coverWidth;
        leftCover.y = position.y;
        leftCover.width = coverWidth;
        leftCover.height = position.height;

        rightCover.x = position.x + position.width;
        rightCover.y = position.y;
        rightCover.width = coverWidth;
        rightCover.height = position.height;
    }


    /**
     * Each time horFactor reaches 1, step pulls a new sample, and addValue restarts the factor
     * from zero, which repeats the cycle.
     */
    public void moveHorizontalStuff() {
        horFactor.move();

        if (horFactor.get() == 1) {
            step();
        }
    }


    private void step() {
        gameInfoPanel.updateGraph();
    }


    private void launchFactor() {
        horFactor.setValues(0, 0);
        horFactor.appear(0, 0.2);
    }


    /**
     * Shifts every point left by dx times horFactor, so over one factor cycle the line slides
     * exactly one sample spacing.
     */
    void updateLines() {
        currentHorFactorDelta = -dx * horFactor.get();

        for (int i = 0; i < vPositions.size(); i++) {
            PointYio delta = vDeltas.get(i);
            vPositions.get(i).set(
                    position.x + delta.x + currentHorFactorDelta,
                    position.y + delta.y
            );
        }
    }


    /**
     * Removes the oldest sample from the front, walks the iterator to the end and inserts there,
     * so the newest sample is always last and the size stays 30.
     */
    void addValue(int value) {
        iterator = values.listIterator();
        iterator.next();
        iterator.remove();
        while (iterator.hasNext()) {
            iterator.next();
        }
        iterator.add(value);

        if (gameInfoPanel.isVisible()) {
            updateDeltas();
        }

        // Restarting the factor snaps the scroll shift back to zero, which lines up with the
        // one-slot shift of the data just made.
        launchFactor();
    }


    /**
     * Returns 0 when there are no samples; otherwise it returns the sample appended most recently.
     */
    int getLastAddedValue() {
        if (values.size() == 0) return 0;
        return values.get(values.size() - 1);
    }


    void setSize(float width, float height) {
        position.width = width;
        position.height = height;
    }


    void setDelta(float x, float y) {
        delta.set(x, y);
    }


    /**
     * maxValue is the largest sample, then raised to the minimum span if needed; with samples
     * peaking at 3 and 10 units alive, maxValue becomes 10.
     */
    private void updateMaxMin() {
        maxValue = values.get(0);
        minValue = values.get(0);
        for (Integer value : values) {
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
        }

        // The scale always starts at zero, so the computed minimum is overwritten.
        minValue = 0;

        // Keeps the scale at least as tall as the live unit count (minimum 4), so small counts
        // don't fill the whole height. It also keeps valueRange nonzero.
        int minDelta = getCurrentMinDelta();
        if (maxValue - minValue < minDelta) {
            maxValue = minValue + minDelta;
        }
    }


    /**
     * Zeroes every sample and then appends one more zero through addValue, which also restarts the
     * scroll and redraws the shape when the panel is visible.
     */
    void defaultValues() {
        for (int i = 0; i < values.size(); i++) {
            values.set(i, 0);
        }
        addValue(0);
    }


    int getCurrentMinDelta() {
        int current = gameInfoPanel.menuControllerYio.yioGdxGame.gameController.unitsManager.numberOfUnitsAlive();
        return Math.max(MIN_DELTA, current);
    }


    public void setCoverWidth(float coverWidth) {
        this.coverWidth = coverWidth;
    }


    void updateDeltas() {
        updateMaxMin();
        // The spacing spreads the 30 points over 29 gaps across the width plus one cover width, so
        // the line extends under the right cover.
        dx = (position.width + coverWidth) / (values.size() - 1);


        float valueRange = maxValue - minValue;
        for (int i = 0; i < values.size(); i++) {
            PointYio delta = vDeltas.get(i);
            delta.x = dx * i;

            float value = values.get(i);
            // With minValue 0 and maxValue 10, a sample of 3 gives a ratio of 0.3, placing it 30%
            // of the way up the padded height.
            float ratio = (value - minValue) / valueRange;
            delta.y = verOffset + ratio * (position.height - verOffset * 2);
        }
    }
}
