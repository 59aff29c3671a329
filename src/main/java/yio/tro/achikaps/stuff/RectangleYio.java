package yio.tro.achikaps.stuff;

/**
 * Axis-aligned rectangle: (x, y) is the bottom-left corner, width and height go right and up.
 */
public class RectangleYio {

    public float x, y, width, height;


    public RectangleYio() {
        reset();
    }


    public RectangleYio(double x, double y, double width, double height) {
        set(x, y, width, height);
    }


    public RectangleYio(RectangleYio src) {
        // Copies the values, so the new rectangle has no link to src afterwards.
        setBy(src);
    }


    public void reset() {
        set(0, 0, 0, 0);
    }


    public RectangleYio set(double x, double y, double width, double height) {
        this.x = (float) x;
        this.y = (float) y;
        this.width = (float) width;
        this.height = (float) height;
        return this;
    }


    public RectangleYio setBy(RectangleYio src) {
        return set(src.x, src.y, src.width, src.height);
    }


    /**
     * Becomes the square that bounds the circle.
     */
    public RectangleYio setBy(CircleYio circleYio) {
        // For example, center (5, 5) with radius 2 gives (3, 3, 4, 4).
        return set(
                circleYio.center.x - circleYio.radius,
                circleYio.center.y - circleYio.radius,
                2 * circleYio.radius,
                2 * circleYio.radius
        );
    }


    /**
     * Moves every side outward by the delta (inward when it is negative); the center stays.
     */
    public RectangleYio increase(double delta) {
        // For example, increase(1) on (0, 0, 10, 10) gives (-1, -1, 12, 12). A negative delta
        // larger than half a side leaves that side negative.
        x -= delta;
        y -= delta;
        width += 2 * delta;
        height += 2 * delta;
        return this;
    }


    /**
     * Edges count as inside.
     */
    public boolean isPointInside(PointYio pointYio) {
        // With a negative width or height no point is inside.
        return pointYio.x >= x && pointYio.x <= x + width && pointYio.y >= y && pointYio.y <= y + height;
    }


    @Override
    public String toString() {
        return "[RectangleYio: " + x + ", " + y + ", " + width + ", " + height + "]";
    }
}
