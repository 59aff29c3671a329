/*
 * Draws a decorative dot that drifts in a straight line inside a rectangle, wrapping from one edge
 * to the opposite one. When repeatChangePosition fires it starts hiding: appearFactor is driven
 * toward 0, and once it reaches 0 the particle jumps to a random point with a new random velocity
 * and appears again. setBounds must run before move, since it supplies the rectangle and the first
 * position and speed.
 */
package yio.tro.achikaps.game;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class BackgroundParticle {

    PointYio position;
    PointYio speed;
    FactorYio appearFactor;
    double radius;
    double viewRadius;
    RepeatYio<BackgroundParticle> repeatChangePosition;
    RectangleYio bounds;
    boolean readyToChangePosition;
    RepeatYio<BackgroundParticle> repeatLimit;


    public BackgroundParticle() {
        position = new PointYio();
        speed = new PointYio();
        appearFactor = new FactorYio();
        bounds = new RectangleYio();
        readyToChangePosition = false;
        // Default radius lies between 0.035 and 0.05 of screen width; e.g. a random 0.5 gives 0.85
        // × 0.05 = 0.0425.
        radius = (0.7 + 0.3 * YioGdxGame.random.nextDouble()) * 0.05 * GraphicsYio.width; // default
        initRepeats();
    }


    private void initRepeats() {
        repeatChangePosition = new RepeatYio<BackgroundParticle>(this, 2000) {
            @Override
            public void performAction() {
                parent.startHiding();
            }
        };
        repeatLimit = new RepeatYio<BackgroundParticle>(this, 15) {
            @Override
            public void performAction() {
                parent.limitByBounds();
            }
        };
    }


    void move() {
        if (appearFactor.move()) {
            // viewRadius is refreshed only when appearFactor.move reports true and keeps its value
            // otherwise.
            viewRadius = appearFactor.get() * radius;
        }

        position.x += speed.x;
        position.y += speed.y;

        repeatChangePosition.move();
        checkToChangePosition();
        repeatLimit.move();
    }


    /**
     * Wraps rather than bounces: an x below bounds.x jumps to the right edge and an x past the
     * right edge jumps to bounds.x, likewise for y.
     */
    private void limitByBounds() {
        if (position.x < bounds.x) {
            position.x = bounds.x + bounds.width;
        }
        if (position.x > bounds.x + bounds.width) {
            position.x = bounds.x;
        }

        if (position.y < bounds.y) {
            position.y = bounds.y + bounds.height;
        }
        if (position.y > bounds.y + bounds.height) {
            position.y = bounds.y;
        }
    }


    private void checkToChangePosition() {
        if (!readyToChangePosition) return;
        // Relocation waits until the particle is fully hidden, so the jump is not seen.
        if (appearFactor.get() > 0) return;

        readyToChangePosition = false;
        changePosition();
    }


    private void startHiding() {
        readyToChangePosition = true;
        appearFactor.setValues(1, 0);
        appearFactor.destroy(0, 0.2);
    }


    private void changePosition() {
        position.set(
                bounds.x + YioGdxGame.random.nextDouble() * bounds.width,
                bounds.y + YioGdxGame.random.nextDouble() * bounds.height
        );

        speed.set(0, 0);

        // Speed is 0.0008 to 0.001 of screen width per move, in a random direction.
        double v = 0.001 * (0.8 + 0.2 * YioGdxGame.random.nextDouble()) * GraphicsYio.width;
        speed.relocateRadial(v, Yio.getRandomAngle());

        appearFactor.setDy(0);
        appearFactor.appear(3, 0.2);
    }


    public void setBounds(double x, double y, double w, double h) {
        // Insets by radius on each side so the whole circle stays inside; setRadius affects these
        // bounds only if called before this.
        bounds.set(x + radius, y + radius, w - 2*radius, h - 2*radius);
        changePosition();
    }


    public void setRadius(double radius) {
        this.radius = radius;
    }


    public PointYio getPosition() {
        return position;
    }


    public double getViewRadius() {
        return viewRadius;
    }
}
