/*
 * Holds a segment's two end points, created once in the constructor; the setters overwrite them in
 * place.
 */
package yio.tro.achikaps.stuff;

/**
 * Segment from start to finish.
 */
public class LineYio {

    public PointYio start, finish;


    public LineYio() {
        start = new PointYio();
        finish = new PointYio();
    }


    /**
     * Returns this, so setStart(...).setFinish(...) sets both ends in one expression.
     */
    public LineYio setStart(double x, double y) {
        start.set(x, y);
        return this;
    }


    public LineYio setFinish(double x, double y) {
        finish.set(x, y);
        return this;
    }
}
