package yio.tro.achikaps.stuff;

/**
 * Two points, e.g. the ends of one dash of a dashed line.
 */
public class PairPointYio {

    /**
     * Both points are created in the constructor and set in place by callers.
     */
    public PointYio one, two;


    public PairPointYio() {
        one = new PointYio();
        two = new PointYio();
    }
}
