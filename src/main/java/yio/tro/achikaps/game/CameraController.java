package yio.tro.achikaps.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Moves the game camera: dragging pans it (and it glides on after release), two fingers or the
 * wheel zoom it, a double tap zooms in on the tapped spot or back out. The zoom is how many level
 * units one screen pixel shows, and frame is the part of the level currently on screen.
 */
public class CameraController implements SavableYio {

    public static final long DOUBLE_TAP_DELAY = 400; // ms
    public static final long TAP_MAX_DURATION = 300; // ms
    /**
     * At the closest zoom, one level unit takes two screen pixels.
     */
    public static final float MIN_ZOOM = 0.5f;
    public static final float COMFORTABLE_ZOOM = 1f;
    GameController gameController;
    public OrthographicCamera orthoCam;
    public RectangleYio frame;
    public float viewZoomLevel;
    float targetZoomLevel;
    float zoomMinimum, zoomMaximum;
    float boundWidth, boundHeight;
    /**
     * Copied once at construction; later screen size changes are not followed.
     */
    int w, h;
    PointYio position;
    PointYio targetPosition;
    boolean hasTargetPosition;
    PointYio speed;
    PointYio lastDragPosition;
    boolean touched;
    boolean pinching;
    double pinchStartDistance;
    float pinchStartZoom;
    PointYio touchDownPosition;
    long touchDownTime;
    float dragDistance;
    long lastTapTime;
    PointYio lastTapPosition;
    PointYio tempPoint;


    public CameraController(GameController gameController) {
        this.gameController = gameController;
        w = gameController.w;
        h = gameController.h;
        frame = new RectangleYio();
        position = new PointYio();
        targetPosition = new PointYio();
        speed = new PointYio();
        lastDragPosition = new PointYio();
        touchDownPosition = new PointYio();
        lastTapPosition = new PointYio();
        tempPoint = new PointYio();
        orthoCam = null;
        // Until setBounds() is called, the level is taken to be one screen in size.
        boundWidth = w;
        boundHeight = h;
        updateZoomLimits();
        defaultValues();
    }


    /**
     * Centred on the level, one level unit per pixel, nothing moving.
     */
    public void defaultValues() {
        position.set(boundWidth / 2, boundHeight / 2);
        viewZoomLevel = COMFORTABLE_ZOOM;
        targetZoomLevel = COMFORTABLE_ZOOM;
        hasTargetPosition = false;
        speed.set(0, 0);
        touched = false;
        pinching = false;
        dragDistance = 0;
        lastTapTime = 0;
        updateFrame();
    }


    public void setBounds(float boundWidth, float boundHeight) {
        this.boundWidth = boundWidth;
        this.boundHeight = boundHeight;
        updateZoomLimits();
    }


    /**
     * The widest zoom shows the whole level on screen, whatever its shape.
     */
    private void updateZoomLimits() {
        zoomMinimum = MIN_ZOOM;
        // For example, a 2000 by 1000 level on a 400 by 800 screen gives max(5, 1.25) = 5, then
        // 5.25. The extra 5% leaves a margin around the level.
        zoomMaximum = 1.05f * Math.max(boundWidth / w, boundHeight / h);
        if (zoomMaximum < zoomMinimum) {
            // For a level smaller than half a screen the maximum would fall below MIN_ZOOM. It is
            // raised so limitZoom() keeps a valid range: 150 by 300 on 400 by 800 gives 0.39,
            // raised to 0.5.
            zoomMaximum = zoomMinimum;
        }
    }


    /**
     * Takes the camera the game view has just made and puts it where this controller stands.
     */
    public void createCamera() {
        orthoCam = gameController.yioGdxGame.gameView.orthoCam;
        applyToCamera();
    }


    /**
     * Runs at the end of a level's creation, after a save or a level code may have placed the
     * camera, so it only brings that place within the limits of the level.
     */
    public void init() {
        updateZoomLimits();
        // Loaded values are clamped, not reset, so a saved camera keeps its place when it is
        // valid.
        viewZoomLevel = limitZoom(viewZoomLevel);
        targetZoomLevel = limitZoom(targetZoomLevel);
        limitPosition(position);
        speed.set(0, 0);
        hasTargetPosition = false;
        applyToCamera();
    }


    public void move() {
        // The position is clamped only once, after drift and focusing have both moved it.
        moveDrift();
        moveToTargetPosition();
        moveZoom();
        limitPosition(position);
        applyToCamera();
    }


    /**
     * After a drag the camera keeps gliding, losing a tenth of its speed each frame.
     */
    private void moveDrift() {
        // The glide starts only after the finger is lifted; while touched, the drag moves the
        // camera itself.
        if (touched) return;
        if (speed.x == 0 && speed.y == 0) return;

        float multiplier = getRefreshMultiplier();
        // speed holds the last drag delta, which the camera moves against, so it is subtracted.
        position.x -= speed.x * multiplier;
        position.y -= speed.y * multiplier;
        speed.x *= 0.9f;
        speed.y *= 0.9f;
        // Stops the glide outright once it is too slow to see, so it does not run forever.
        if (Math.abs(speed.x) + Math.abs(speed.y) < 0.01f) {
            speed.set(0, 0);
        }
    }


    private void moveToTargetPosition() {
        if (!hasTargetPosition) return;

        // Each frame closes 10% of the gap at 60 Hz and 5% at 120 Hz. Capped at 1, so the step
        // never passes the target.
        float step = Math.min(1, 0.1f * getRefreshMultiplier());
        position.x += step * (targetPosition.x - position.x);
        position.y += step * (targetPosition.y - position.y);
        // Easing only nears the target, so the last unit is jumped to end the animation.
        if (position.distanceTo(targetPosition) < 1) {
            position.setBy(targetPosition);
            hasTargetPosition = false;
        }
    }


    private void moveZoom() {
        if (viewZoomLevel == targetZoomLevel) return;

        float step = Math.min(1, 0.15f * getRefreshMultiplier());
        viewZoomLevel += step * (targetZoomLevel - viewZoomLevel);
        // Same snapping as for the position, so moveZoom() stops running.
        if (Math.abs(targetZoomLevel - viewZoomLevel) < 0.001f) {
            viewZoomLevel = targetZoomLevel;
        }
    }


    private float getRefreshMultiplier() {
        return RefreshRateDetector.getInstance().multiplier;
    }


    private void applyToCamera() {
        updateFrame();
        // The frame is updated even before a camera exists, so visibility checks work from the
        // start.
        if (orthoCam == null) return;

        orthoCam.position.set(position.x, position.y, 0);
        orthoCam.zoom = viewZoomLevel;
        gameController.yioGdxGame.gameView.updateCam();
    }


    private void updateFrame() {
        float frameWidth = w * viewZoomLevel;
        float frameHeight = h * viewZoomLevel;
        // Centred on position. For example, 400 px wide at zoom 2 shows 800 level units.
        frame.set(position.x - frameWidth / 2, position.y - frameHeight / 2, frameWidth, frameHeight);
    }


    /**
     * Limits the centre, not the frame edges, so the screen can show past the level. The
     * BorderManager rectangles cover that area.
     */
    private void limitPosition(PointYio point) {
        if (point.x < 0) point.x = 0;
        if (point.x > boundWidth) point.x = boundWidth;
        if (point.y < 0) point.y = 0;
        if (point.y > boundHeight) point.y = boundHeight;
    }


    private float limitZoom(float zoom) {
        if (zoom < zoomMinimum) return zoomMinimum;
        if (zoom > zoomMaximum) return zoomMaximum;
        return zoom;
    }


    public void touchDown(int screenX, int screenY) {
        touched = true;
        // Any touch stops a glide and a focus animation.
        speed.set(0, 0);
        hasTargetPosition = false;
        // Set before the pinch check, so a pinch also starts from the current finger position.
        lastDragPosition.set(screenX, screenY);

        // A second finger turns the gesture into a pinch.
        if (gameController.currentTouchCount >= 2) {
            beginPinch();
            return;
        }

        touchDownPosition.set(screenX, screenY);
        touchDownTime = System.currentTimeMillis();
        dragDistance = 0;
    }


    private void beginPinch() {
        pinching = true;
        pinchStartDistance = getDistanceBetweenFingers();
        pinchStartZoom = viewZoomLevel;
        // A pinch is never a tap.
        dragDistance = Float.MAX_VALUE;
    }


    private double getDistanceBetweenFingers() {
        // Raw Gdx.input coordinates of pointers 0 and 1. Flipping y would not change the distance.
        return Yio.distance(Gdx.input.getX(0), Gdx.input.getY(0), Gdx.input.getX(1), Gdx.input.getY(1));
    }


    public void touchDrag(int screenX, int screenY) {
        if (pinching) {
            movePinch();
            // Kept current so that if the pinch ends, no old position makes the camera jump.
            lastDragPosition.set(screenX, screenY);
            return;
        }

        // Screen pixels become level units through the zoom; the camera moves against the finger.
        float dx = (screenX - lastDragPosition.x) * viewZoomLevel;
        float dy = (screenY - lastDragPosition.y) * viewZoomLevel;
        position.x -= dx;
        position.y -= dy;
        // The last drag delta becomes the glide speed after release.
        speed.set(dx, dy);
        // Counted in screen pixels, horizontal plus vertical, whatever the zoom.
        dragDistance += Math.abs(screenX - lastDragPosition.x) + Math.abs(screenY - lastDragPosition.y);
        lastDragPosition.set(screenX, screenY);
        limitPosition(position);
        applyToCamera();
    }


    /**
     * Fingers moving apart zoom in: the zoom scales with the ratio of the starting distance to
     * the current one.
     */
    private void movePinch() {
        // Pointer 1 is already lifted; touchUp handles the change.
        if (!Gdx.input.isTouched(1)) return;
        double distance = getDistanceBetweenFingers();
        // Guards the division against fingers lying on the same spot.
        if (distance < 1 || pinchStartDistance < 1) return;

        // For example, fingers 100 px apart at zoom 2 that move to 200 px give zoom 1.
        viewZoomLevel = limitZoom((float) (pinchStartZoom * pinchStartDistance / distance));
        // The target follows, so moveZoom() does not pull the zoom back.
        targetZoomLevel = viewZoomLevel;
        applyToCamera();
    }


    public void touchUp(int screenX, int screenY) {
        if (pinching) {
            // The finger left on screen continues as a drag from where it is now.
            if (gameController.currentTouchCount > 0) {
                pinching = false;
                int pointer = Gdx.input.isTouched(0) ? 0 : 1;
                // Gdx.input counts y from the top of the screen, so it is flipped to count from
                // the bottom.
                lastDragPosition.set(Gdx.input.getX(pointer), h - Gdx.input.getY(pointer));
                speed.set(0, 0);
                return;
            }
            // When a pinch ends with no fingers left, dragDistance is still Float.MAX_VALUE, so no
            // tap follows.
            pinching = false;
        }

        // Other fingers are still down, so the gesture is not over.
        if (gameController.currentTouchCount > 0) return;
        touched = false;

        if (isTap()) {
            onTap(screenX, screenY);
        }
    }


    private boolean isTap() {
        if (System.currentTimeMillis() - touchDownTime > TAP_MAX_DURATION) return false;
        // The finger may wander 3% of the screen width: 12 px on a 400 px screen.
        return dragDistance < 0.03f * GraphicsYio.width;
    }


    /**
     * A second tap close to the first and soon after it zooms: in on the spot when the camera is
     * far, out to the whole level when it is already close.
     */
    private void onTap(int screenX, int screenY) {
        speed.set(0, 0);
        long currentTime = System.currentTimeMillis();
        tempPoint.set(screenX, screenY);
        boolean doubleTap = SettingsManager.getInstance().doubleTapEnabled
                && currentTime - lastTapTime < DOUBLE_TAP_DELAY
                && tempPoint.distanceTo(lastTapPosition) < 0.1f * GraphicsYio.width;

        if (!doubleTap) {
            // A single tap is kept as the possible first half of a double tap.
            lastTapTime = currentTime;
            lastTapPosition.set(screenX, screenY);
            return;
        }

        forgetAboutLastTap();
        // Compares the target, not the view zoom, so a double tap during an animation acts on
        // where the zoom is heading. The 10% margin keeps rounding near COMFORTABLE_ZOOM from
        // deciding it.
        if (targetZoomLevel > COMFORTABLE_ZOOM * 1.1f) {
            // Converted with the current zoom and position, so the spot under the finger becomes
            // the centre.
            focusOnPoint(convertScreenToLevelX(screenX), convertScreenToLevelY(screenY));
            setTargetZoomLevel(COMFORTABLE_ZOOM);
        } else {
            setTargetZoomToMax();
        }
    }


    private float convertScreenToLevelX(float screenX) {
        // For example, w 400, zoom 2, position.x 500: screen x 300 gives (300 - 200) * 2 + 500 =
        // 700.
        return (screenX - w * 0.5f) * viewZoomLevel + position.x;
    }


    private float convertScreenToLevelY(float screenY) {
        return (screenY - h * 0.5f) * viewZoomLevel + position.y;
    }


    /**
     * The next tap is taken as a first tap, not as the second half of a double tap.
     */
    public void forgetAboutLastTap() {
        lastTapTime = 0;
    }


    public void changeZoomLevel(double delta) {
        setTargetZoomLevel((float) (targetZoomLevel + delta));
    }


    public void setTargetZoomLevel(float zoomLevel) {
        targetZoomLevel = limitZoom(zoomLevel);
    }


    public void setTargetZoomToMax() {
        // zoomMaximum is the upper limit itself, so no clamping is needed.
        targetZoomLevel = zoomMaximum;
    }


    public void focusOnPoint(PointYio point) {
        focusOnPoint(point.x, point.y);
    }


    public void focusOnPoint(double x, double y) {
        targetPosition.set(x, y);
        // The target is clamped too, so the easing never heads outside the level.
        limitPosition(targetPosition);
        speed.set(0, 0);
        hasTargetPosition = true;
    }


    /**
     * Jumps, without animation, to the middle of the player's planets with a zoom that shows them
     * all, but not closer than one unit per pixel.
     */
    public void goToOptimalPosition() {
        float left = 0, right = 0, bottom = 0, top = 0;
        boolean found = false;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            // Dead planets do not count towards the base.
            if (!planet.isAlive()) continue;
            // The first live planet sets the box, so the starting zeros never pull it towards the
            // origin.
            if (!found) {
                left = right = planet.position.x;
                bottom = top = planet.position.y;
                found = true;
                continue;
            }
            left = Math.min(left, planet.position.x);
            right = Math.max(right, planet.position.x);
            bottom = Math.min(bottom, planet.position.y);
            top = Math.max(top, planet.position.y);
        }

        if (!found) {
            position.set(boundWidth / 2, boundHeight / 2);
            viewZoomLevel = limitZoom(zoomMaximum);
        } else {
            position.set((left + right) / 2, (bottom + top) / 2);
            // The base takes up to 80% of the screen in either direction.
            float zoom = Math.max((right - left) / (0.8f * w), (top - bottom) / (0.8f * h));
            viewZoomLevel = limitZoom(Math.max(COMFORTABLE_ZOOM, zoom));
        }

        targetZoomLevel = viewZoomLevel;
        hasTargetPosition = false;
        speed.set(0, 0);
        limitPosition(position);
        applyToCamera();
    }


    /**
     * border widens the frame on every side, in level units.
     */
    public boolean isPosInViewFrame(PointYio pos, float border) {
        if (pos.x < frame.x - border) return false;
        if (pos.x > frame.x + frame.width + border) return false;
        if (pos.y < frame.y - border) return false;
        if (pos.y > frame.y + frame.height + border) return false;
        return true;
    }


    /**
     * Zoom thresholds for the texture quality, one row per level size: below the first the best
     * textures are used, below the second the middle ones, above it the lowest. Bigger levels can
     * zoom out further, so their thresholds are higher.
     */
    public double[][] getZoomValues() {
        return new double[][]{
                {1.0, 1.6},
                {1.2, 2.2},
                {1.4, 2.8},
        };
    }


    /**
     * Position in screen widths and the zoom, for example "1.24 3.92 0.41".
     */
    public String encode() {
        // Measured in screen widths, so the place is kept on a screen of another size. For
        // example, x 496 on a 400 px wide screen gives 1.24.
        return Yio.roundUp(position.x / GraphicsYio.width, 2) + " "
                + Yio.roundUp(position.y / GraphicsYio.width, 2) + " "
                + Yio.roundUp(viewZoomLevel, 2);
    }


    public void decode(String source) {
        String[] split = source.trim().split(" ");
        // With fewer than three parts, the camera is left as it is.
        if (split.length < 3) return;

        try {
            double x = Double.parseDouble(split[0]) * GraphicsYio.width;
            double y = Double.parseDouble(split[1]) * GraphicsYio.width;
            float zoom = Float.parseFloat(split[2]);
            setInstantly(x, y, zoom);
        } catch (NumberFormatException e) {
            // A number that fails to parse leaves the camera unchanged; only a log line is
            // written.
            Yio.safeSay("CameraController.decode(): wrong camera section: " + source);
        }
    }


    private void setInstantly(double x, double y, float zoom) {
        position.set(x, y);
        limitPosition(position);
        viewZoomLevel = limitZoom(zoom);
        targetZoomLevel = viewZoomLevel;
        hasTargetPosition = false;
        speed.set(0, 0);
        applyToCamera();
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        // Saved with three digits, while encode() uses two.
        node.addChild("x", Yio.roundUp(position.x / GraphicsYio.width, 3));
        node.addChild("y", Yio.roundUp(position.y / GraphicsYio.width, 3));
        node.addChild("zoom", Yio.roundUp(viewZoomLevel, 3));
    }


    public void loadFrom(NodeYio<String, String> node) {
        if (node == null) return;
        // If any of the three keys is missing, the camera is left as it is.
        if (!node.hasChild("x") || !node.hasChild("y") || !node.hasChild("zoom")) return;

        setInstantly(
                node.getChild("x").getDoubleValue() * GraphicsYio.width,
                node.getChild("y").getDoubleValue() * GraphicsYio.width,
                node.getChild("zoom").getFloatValue()
        );
    }
}
