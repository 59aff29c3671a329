package yio.tro.achikaps.menu.elements.slider;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

/**
 * Horizontal slider that picks a whole number from minNumber to maxNumber. The runner value is the
 * runner's place along the line, from 0 at the left end to 1 at the right end, and always sits on
 * one of the (maxNumber - minNumber) segments. The slider usually rides on a linked button: its
 * line is placed at a fraction of that button's height and moves with the button's animation.
 * Dragging the runner tells the behavior, the listeners and the behaviors of the other sliders on
 * screen; values set from code tell nobody.
 */
public class SliderYio extends InterfaceElement {

    MenuControllerYio menuControllerYio;
    public FactorYio appearFactor;
    public FactorYio sizeFactor;
    RectangleYio position;
    public RectangleYio viewPosition;
    public float runnerValue;
    public float viewRunnerValue;
    int minNumber, maxNumber;
    int runnerSpeed;
    public boolean internalSegmentsHidden;
    boolean solidWidth;
    float verticalTouchOffset;
    boolean touched;
    PointYio currentTouch;
    ButtonYio linkedButton;
    double linkedPosition;
    public String title;
    public String valueString;
    public BitmapFont titleFont;
    public PointYio titlePosition;
    public PointYio valuePosition;
    float titleOffset;
    float valueStringWidth;
    boolean touchable;
    SliderBehavior behavior;
    ArrayList<SliderListener> listeners;
    public float runnerRadius;
    public float lineThickness;


    /**
     * Starts as a two-number slider (0..1) on 0 that glides at speed 2, with no title and the
     * default behavior.
     */
    public SliderYio(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        appearFactor = new FactorYio();
        sizeFactor = new FactorYio();
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        runnerValue = 0;
        viewRunnerValue = 0;
        minNumber = 0;
        maxNumber = 1;
        runnerSpeed = 2;
        internalSegmentsHidden = false;
        solidWidth = false;
        verticalTouchOffset = 0.05f * GraphicsYio.width;
        touched = false;
        currentTouch = new PointYio();
        linkedButton = null;
        linkedPosition = 0;
        title = null;
        valueString = "";
        titleFont = Fonts.gameFont;
        titlePosition = new PointYio();
        valuePosition = new PointYio();
        titleOffset = 0.1f * GraphicsYio.width;
        behavior = new SbDefault();
        listeners = new ArrayList<>();
        runnerRadius = 0.025f * GraphicsYio.width;
        lineThickness = 0.006f * GraphicsYio.width;
        touchable = true;
    }


    /**
     * The runner starts at runnerValue (0..1) and snaps to the nearest of the numbers from
     * minNumber to maxNumber, so (0.5, 0, 2, speed) starts on 1. runnerSpeed sets how fast the drawn
     * runner catches up with a new value: each frame it covers a tenth of the remaining way per
     * unit of speed, so 10 and more jump at once.
     */
    public void setValues(double runnerValue, int minNumber, int maxNumber, int runnerSpeed) {
        this.minNumber = minNumber;
        // A maxNumber below minNumber is raised to it, giving a one-number slider whose runner
        // stays at 0.
        this.maxNumber = Math.max(minNumber, maxNumber);
        // A speed of at least 1 keeps the drawn runner moving towards the value.
        this.runnerSpeed = Math.max(1, runnerSpeed);
        setRunnerValue((float) runnerValue);
        // The given place is moved onto the nearest segment before anything reads the index.
        snapRunnerValue();
        // The drawn runner starts on the value, so it does not glide in from its old place.
        viewRunnerValue = this.runnerValue;
        updateValueString();
    }


    /**
     * x and width are fractions of the screen width, y and height of the screen height. A linked
     * button later replaces y.
     */
    public void setPos(double x, double y, double width, double height) {
        position.x = (float) (x * GraphicsYio.width);
        position.y = (float) (y * GraphicsYio.height);
        position.width = (float) (width * GraphicsYio.width);
        position.height = (float) (height * GraphicsYio.height);
        updateViewPosition();
    }


    /**
     * The line goes at linkedPosition of the button's height (0 its bottom, 1 its top) and follows
     * the button while it animates.
     */
    public void setLinkedButton(ButtonYio linkedButton, double linkedPosition) {
        this.linkedButton = linkedButton;
        this.linkedPosition = linkedPosition;
        updateViewPosition();
    }


    @Override
    public void move() {
        appearFactor.move();
        sizeFactor.move();
        moveRunner();
        updateViewPosition();
        updateTextPositions();
    }


    private void moveRunner() {
        float delta = runnerValue - viewRunnerValue;
        if (delta == 0) return;
        // Worked numbers: speed 2 gives a step of 0.2, so a gap of 0.5 shrinks to 0.4 after one
        // frame.
        float step = Math.min(1, 0.1f * runnerSpeed);
        viewRunnerValue += step * delta;
        // Close enough counts as arrived, so the runner does not creep forever.
        if (Math.abs(runnerValue - viewRunnerValue) < 0.001f) {
            viewRunnerValue = runnerValue;
        }
    }


    private void updateViewPosition() {
        viewPosition.setBy(position);
        if (linkedButton != null) {
            RectangleYio buttonPosition = linkedButton.viewPosition;
            viewPosition.y = (float) (buttonPosition.y + linkedPosition * buttonPosition.height);
        }
        if (!solidWidth) {
            // Grows from its middle while it appears.
            float f = sizeFactor.get();
            // Worked numbers: at f = 0.5 a 400 wide line is drawn 200 wide, starting 100 in from
            // its left end.
            viewPosition.x = position.x + (1 - f) * position.width / 2;
            viewPosition.width = f * position.width;
        }
    }


    private void updateTextPositions() {
        // Title on the left and value on the right, both a title offset above the line.
        float textY = viewPosition.y + titleOffset;
        titlePosition.x = viewPosition.x;
        titlePosition.y = textY;
        valuePosition.y = textY;
        if (title == null) {
            // With no title, the value is centred over the line.
            valuePosition.x = viewPosition.x + viewPosition.width / 2 - valueStringWidth / 2;
        } else {
            valuePosition.x = viewPosition.x + viewPosition.width - valueStringWidth;
        }
    }


    /**
     * The x of the runner on screen, which lags behind the value while it glides.
     */
    public float getRunnerViewX() {
        return viewPosition.x + viewRunnerValue * viewPosition.width;
    }


    public float getSegmentX(int segmentIndex) {
        // Segment 0 is the left end and segment getNumberOfSegments() the right end.
        return viewPosition.x + viewPosition.width * segmentIndex / getNumberOfSegments();
    }


    public int getNumberOfSegments() {
        // At least 1, so a one-number slider still has two end marks and getSegmentX never divides
        // by zero.
        return Math.max(1, maxNumber - minNumber);
    }


    public int getValueIndex() {
        // Worked numbers: with 2..5, runnerValue 0.4 gives 2 + round(1.2) = 3.
        return minNumber + Math.round(runnerValue * (maxNumber - minNumber));
    }


    /**
     * Puts the runner on the given number, clamped to the range, without telling anybody.
     */
    public void setValueIndex(int valueIndex) {
        int index = Math.max(minNumber, Math.min(maxNumber, valueIndex));
        // A one-number slider has no span to divide by, so the runner stays at the left end.
        if (maxNumber == minNumber) {
            setRunnerValue(0);
        } else {
            setRunnerValue((float) (index - minNumber) / (maxNumber - minNumber));
        }
        updateValueString();
    }


    public float getRunnerValue() {
        return runnerValue;
    }


    /**
     * Sets the raw place along the line, clamped to 0..1; it is not snapped to a segment.
     */
    public void setRunnerValue(float runnerValue) {
        this.runnerValue = Math.max(0, Math.min(1, runnerValue));
    }


    private void snapRunnerValue() {
        if (maxNumber == minNumber) {
            runnerValue = 0;
            return;
        }
        // Worked numbers: with 0..2, a place of 0.45 rounds to index 1 and snaps to 0.5.
        runnerValue = (float) (getValueIndex() - minNumber) / (maxNumber - minNumber);
    }


    public void updateValueString() {
        // The width depends on titleFont, so a font change calls this again.
        valueString = behavior.getValueString(LanguagesManager.getInstance(), this);
        valueStringWidth = GraphicsYio.getTextWidth(titleFont, valueString);
        updateTextPositions();
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!isTouchable()) return false;
        currentTouch.set(screenX, screenY);
        // touched stays set until touchUp, so a drag that leaves the touch band still moves the
        // runner.
        touched = isTouchedBy(currentTouch);
        if (!touched) return false;

        SoundManagerYio.playSound(SoundManagerYio.select);
        applyTouch();
        return true;
    }


    private boolean isTouchedBy(PointYio touch) {
        // The runner may stick out of the line's ends, so the ends get a runner's width of slack.
        return isTouchInsideRectangle(
                touch.x,
                touch.y,
                position.x,
                viewPosition.y,
                position.width,
                0,
                2 * runnerRadius,
                verticalTouchOffset
        );
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        if (!touched) return false;
        currentTouch.set(screenX, screenY);
        applyTouch();
        return true;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!touched) return false;
        currentTouch.set(screenX, screenY);
        applyTouch();
        touched = false;
        return true;
    }


    /**
     * Works in layout coordinates, so a touch left of the line gives the first number and one
     * right of it the last.
     */
    private void applyTouch() {
        int previousIndex = getValueIndex();
        // Worked numbers: with x 100 and width 400, a touch at 300 gives 0.5.
        setRunnerValue((currentTouch.x - position.x) / position.width);
        snapRunnerValue();
        // Moving within one number's reach stays silent; only a change of number is reported.
        if (getValueIndex() == previousIndex) return;
        onValueChangedByUser();
    }


    /**
     * The label is updated first, so the behavior and the listeners already see the new value
     * string.
     */
    private void onValueChangedByUser() {
        updateValueString();
        behavior.onValueChanged(this);
        for (SliderListener listener : listeners) {
            listener.onSliderChange(this);
        }
        notifyOtherSliders();
    }


    private void notifyOtherSliders() {
        // Only other sliders that are visible are told; hidden ones keep their state.
        for (InterfaceElement element : menuControllerYio.getInterfaceElements()) {
            if (element == this) continue;
            if (!(element instanceof SliderYio)) continue;
            if (!element.isVisible()) continue;
            ((SliderYio) element).onAnotherSliderValueChanged(this);
        }
    }


    /**
     * Called only from another slider's notifyOtherSliders, after the user moves it.
     */
    void onAnotherSliderValueChanged(SliderYio triggerSlider) {
        behavior.onAnotherSliderValueChanged(this, triggerSlider);
        updateValueString();
    }


    public void setBehavior(SliderBehavior behavior) {
        this.behavior = behavior;
        updateValueString();
    }


    public void addListener(SliderListener listener) {
        Yio.addToEndByIterator(listeners, listener);
    }


    public void setTitle(String key) {
        // Keeps the translated text, not the key.
        title = LanguagesManager.getInstance().getString(key);
    }


    public void setTitleFont(BitmapFont titleFont) {
        this.titleFont = titleFont;
        updateValueString();
    }


    public void setTitleOffset(float titleOffset) {
        // Text positions take the new offset on the next move.
        this.titleOffset = titleOffset;
    }


    public void setVerticalTouchOffset(float verticalTouchOffset) {
        this.verticalTouchOffset = verticalTouchOffset;
    }


    /**
     * A solid slider keeps its whole width while it appears and only fades in.
     */
    public void setSolidWidth(boolean solidWidth) {
        this.solidWidth = solidWidth;
    }


    /**
     * Hidden internal segments leave only the two end marks on the line.
     */
    public void setInternalSegmentsHidden(boolean internalSegmentsHidden) {
        this.internalSegmentsHidden = internalSegmentsHidden;
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 1.3);
        sizeFactor.appear(3, 1);
        // The drawn runner jumps to the value, so a reappearing slider does not glide from an old
        // place.
        viewRunnerValue = runnerValue;
        updateValueString();
    }


    @Override
    public void destroy() {
        // A slider on its way out drops the touch in progress, so the rest of the drag is ignored.
        touched = false;
        appearFactor.destroy(1, 2);
        sizeFactor.destroy(1, 2);
    }


    @Override
    public void forceDestroyToEnd() {
        appearFactor.setValues(0, 0);
        sizeFactor.setValues(0, 0);
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public boolean isTouchable() {
        // Only a fully shown slider that is not on its way out takes touches.
        if (!touchable) return false;
        if (appearFactor.isInDestroyState()) return false;
        // Exactly 1, so a slider still appearing takes no touches.
        return appearFactor.get() == 1;
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderSlider;
    }


    @Override
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }


    @Override
    public String toString() {
        return "SliderYio(" + id + ", " + getValueIndex() + ")";
    }
}
