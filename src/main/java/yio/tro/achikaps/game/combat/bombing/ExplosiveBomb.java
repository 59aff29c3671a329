/*
 * Models a small bomb that flies in, grows to full size, counts down and then explodes. appear
 * arms it and sets where it starts and where it lands. Each move call eases the drawn position
 * toward the real position, grows the drawn radius and advances the countdown. When the countdown
 * runs out, the bomb asks the bombing manager for an explosion at its position and then kills
 * itself. encode and decode save and restore the position as a fraction of screen width, along
 * with the remaining countdown.
 */
package yio.tro.achikaps.game.combat.bombing;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class ExplosiveBomb extends GameObject implements ReusableYio, EncodeableYio{

    FactorYio sizeFactor;
    BombingManager bombingManager;
    int explosionCountDown;
    boolean readyToExplode;


    public ExplosiveBomb(BombingManager bombingManager) {
        this.bombingManager = bombingManager;
        // The radius is 1% of the screen width; the drawn radius is this value times sizeFactor,
        // so it grows from 0 up to this value.
        radius = GraphicsYio.width * 0.01f;
        sizeFactor = new FactorYio();
    }


    @Override
    public void reset() {
        viewRadius = 0;
        explosionCountDown = 0;
        readyToExplode = false;
        alive = true;

        sizeFactor.setValues(0, 0);
        // A recycled instance starts invisible at factor 0 and grows toward 1, and its countdown
        // and alive flag are cleared so nothing carries over from its earlier use.
        sizeFactor.appear(3, 0.5);
    }


    public void appear(PointYio viewStart, PointYio startPosition) {
        // The countdown is measured in move calls: it is decremented while above 0, so the bomb
        // explodes on the 121st call after appear.
        explosionCountDown = 120;
        readyToExplode = true;
        viewRadius = 0;
        setPosition(startPosition);
        // The drawn position starts at viewStart and eases toward startPosition, so the bomb
        // appears to fly in from there.
        viewPosition.setBy(viewStart);
    }


    @Override
    public void move() {
        updateViewPosition();
        sizeFactor.move();
        updateViewRadius();
        checkToExplode();
    }


    private void checkToExplode() {
        // A bomb that was neither appeared nor decoded stays inert, and the flag is cleared before
        // explode so the explosion happens only once.
        if (!readyToExplode) return;

        if (explosionCountDown > 0) {
            explosionCountDown--;
        } else {
            readyToExplode = false;
            explode();
        }
    }


    private void explode() {
        bombingManager.makeBombExplosion(position, true);
        kill();
    }


    private void updateViewRadius() {
        viewRadius = radius * sizeFactor.get();
    }


    private void updateViewPosition() {
        // Each call closes 10% of the remaining gap, e.g. a gap of 100 becomes 90, then 81,
        // approaching the target without ever landing on it exactly.
        viewPosition.x += 0.1 * (position.x - viewPosition.x);
        viewPosition.y += 0.1 * (position.y - viewPosition.y);
    }


    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();
        // Both coordinates are divided by the screen width and passed through Yio.roundUp with 2,
        // keeping the saved value independent of resolution; e.g. x = 540 on a width of 1080 is
        // written as 0.5.
        builder.append(Yio.roundUp(position.x / GraphicsYio.width, 2));
        builder.append(" ");
        builder.append(Yio.roundUp(position.y / GraphicsYio.width, 2));
        builder.append(" ");
        builder.append(explosionCountDown);
        return builder.toString();
    }


    @Override
    public void decode(String input) {
        // Expects the three space-separated fields "x y countdown" written by encode; missing
        // fields or non-numeric text throw an exception.
        String[] splits = input.split(" ");
        double x = Double.valueOf(splits[0]);
        double y = Double.valueOf(splits[1]);
        explosionCountDown = Integer.valueOf(splits[2]);
        position.set(x * GraphicsYio.width, y * GraphicsYio.width);
        // A loaded bomb skips the grow-in and fly-in animation: it is at full size with the factor
        // stopped, and its view is placed at the real position.
        sizeFactor.setValues(1, 0);
        sizeFactor.stop();
        viewPosition.setBy(position);
        updateViewRadius();
        readyToExplode = true;
    }
}
