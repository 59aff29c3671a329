/*
 * Contract for receivers of touch down, drag and up coordinates, plus an active flag.
 */
package yio.tro.achikaps;

public interface TouchListenerYio {
    public boolean touchDown(float x, float y);
    public boolean touchDrag(float x, float y);
    public boolean touchUp(float x, float y);
    public boolean isActive();
}
