/*
 * Lifecycle contract for gameplay managers: reset, two move phases, end-of-creation hook,
 * acceleration.
 */
package yio.tro.achikaps.game;

public interface IGameplayManager extends AcceleratableYio {

    void defaultValues();
    void moveVisually();
    void moveActually();
    void onEndCreation();

}
