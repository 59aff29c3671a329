package yio.tro.achikaps.stuff.object_pool;

/**
 * Object that can be handed out again by an {@link ObjectPoolYio}; reset brings it back to its initial state.
 */
public interface ReusableYio {

    /**
     * The pool calls this on every object it hands out, whether new or reused.
     */
    void reset();
}
