package yio.tro.achikaps.menu.elements.keyboard_native;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.AbstractRectangularUiElement;
import yio.tro.achikaps.menu.elements.keyboard.AbstractKbReaction;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;
import yio.tro.achikaps.stuff.SelectionEngineYio;

/**
 * Input field typed into with the device's own keyboard. While it is shown the system keyboard is
 * open and the field listens to typed characters ahead of the rest of the game; control keys
 * (enter, backspace, escape and back) come through onPcKeyPressed. Enter or a tap on the done
 * icon gives the value to the reaction, escape or back closes the field without doing so.
 */
public class NativeKeyboardElement extends AbstractRectangularUiElement {

    public String value;
    public RenderableTextYio valueText;
    public RectangleYio inputPosition;
    public CircleYio doneIconPosition;
    public SelectionEngineYio doneSelectionEngine;
    AbstractKbReaction reaction;
    boolean readyToApply;
    boolean listening;
    InputAdapter typingListener;


    public NativeKeyboardElement(MenuControllerYio menuControllerYio) {
        super(menuControllerYio);
        value = "";
        valueText = new RenderableTextYio();
        valueText.setFont(Fonts.gameFont);
        inputPosition = new RectangleYio();
        doneIconPosition = new CircleYio();
        doneSelectionEngine = new SelectionEngineYio();
        reaction = null;
        readyToApply = false;
        listening = false;
        initTypingListener();
        setAnimation(ANIM_UP);
        // A strip near the top of the screen, above the system keyboard, unless the scene gives
        // another place.
        setPosition(new RectangleYio(
                0.05f * GraphicsYio.width,
                0.8f * GraphicsYio.height,
                0.9f * GraphicsYio.width,
                0.1f * GraphicsYio.height
        ));
    }


    private void initTypingListener() {
        typingListener = new InputAdapter() {
            @Override
            public boolean keyTyped(char character) {
                // Returning true stops the InputMultiplexer from passing the character to later
                // processors.
                return onCharacterTyped(character);
            }
        };
    }


    boolean onCharacterTyped(char character) {
        // While not listening the character goes on to the rest of the game.
        if (!isListeningForKeys()) return false;
        // Control characters (enter, backspace, tab...) are handled by onPcKeyPressed.
        if (character < 32 || character == 127) return true;
        setValue(value + character);
        return true;
    }


    private boolean isListeningForKeys() {
        if (!listening) return false;
        // A menu cleared while the field was open drops it without destroy, so it lets go here.
        if (!menuControllerYio.getInterfaceElements().contains(this)) {
            // This also hides the system keyboard.
            stopListening();
            return false;
        }
        // Characters count only once the appear animation is at least 0.2.
        return appearFactor.get() >= 0.2;
    }


    @Override
    protected void onMove() {
        updateInputPosition();
        updateDoneIconPosition();
        if (!touched) doneSelectionEngine.move();
    }


    private void updateInputPosition() {
        float margin = 0.02f * GraphicsYio.width;
        inputPosition.setBy(viewPosition);
        inputPosition.increase(-margin);
        // The right part of the strip belongs to the done icon.
        inputPosition.width -= viewPosition.height;
        valueText.position.x = inputPosition.x + margin;
        valueText.centerVertical(inputPosition);
        valueText.updateBounds();
    }


    private void updateDoneIconPosition() {
        // The icon sits in a square as wide as the strip is high at its right end: with height 100
        // the radius is 30 and the centre is 50 in from the right edge.
        doneIconPosition.radius = 0.3f * viewPosition.height;
        doneIconPosition.center.x = viewPosition.x + viewPosition.width - viewPosition.height / 2;
        doneIconPosition.center.y = viewPosition.y + viewPosition.height / 2;
    }


    public void setReaction(AbstractKbReaction reaction) {
        this.reaction = reaction;
    }


    public void setValue(String value) {
        this.value = value;
        onValueChanged();
    }


    private void onValueChanged() {
        // Only the end of a long value is shown, as much as fits into the field.
        float maxWidth = position.width - position.height - 0.08f * GraphicsYio.width;
        String visible = value;
        while (visible.length() > 0 && GraphicsYio.getTextWidth(valueText.font, visible) > maxWidth) {
            visible = visible.substring(1);
        }
        valueText.setString(visible);
        valueText.updateMetrics();
    }


    @Override
    protected void onAppear() {
        readyToApply = false;
        startListening();
    }


    private void startListening() {
        // The flag keeps the listener from being added twice if the field appears again while
        // still listening.
        if (!listening) {
            // First in line, so typed characters reach the field before the game.
            getInputMultiplexer().addProcessor(0, typingListener);
            listening = true;
        }
        // Shown every time, even when already listening.
        Gdx.input.setOnscreenKeyboardVisible(true);
    }


    private void stopListening() {
        // Safe to call twice; the system keyboard is hidden either way.
        if (listening) {
            getInputMultiplexer().removeProcessor(typingListener);
            listening = false;
        }
        Gdx.input.setOnscreenKeyboardVisible(false);
    }


    private InputMultiplexer getInputMultiplexer() {
        return menuControllerYio.yioGdxGame.inputMultiplexer;
    }


    @Override
    protected void onDestroy() {
        stopListening();
    }


    @Override
    protected void onTouchDown() {
        if (isDoneIconTouched()) {
            SoundManagerYio.playSound(SoundManagerYio.kbPress);
            doneSelectionEngine.select();
        }
    }


    private boolean isDoneIconTouched() {
        // The hit area is a square reaching 1.5 radii each side of the centre, so a radius of 30
        // gives a 90 by 90 box, larger than the icon.
        float r = 1.5f * doneIconPosition.radius;
        if (Math.abs(currentTouch.x - doneIconPosition.center.x) > r) return false;
        return Math.abs(currentTouch.y - doneIconPosition.center.y) <= r;
    }


    @Override
    protected void onTouchDrag() {

    }


    @Override
    protected void onTouchUp() {

    }


    @Override
    protected void onClick() {
        if (isDoneIconTouched()) {
            readyToApply = true;
            return;
        }
        // A tap on the field brings back a system keyboard that the player has hidden.
        Gdx.input.setOnscreenKeyboardVisible(true);
    }


    /**
     * Control keys of the system or a physical keyboard. Other keys arrive as typed characters.
     */
    public boolean onPcKeyPressed(int keyCode) {
        switch (keyCode) {
            case Input.Keys.ENTER:
                readyToApply = true;
                return true;
            case Input.Keys.DEL:
                // Backspace on an empty value does nothing but still counts as handled.
                if (value.length() > 0) {
                    setValue(value.substring(0, value.length() - 1));
                }
                return true;
            case Input.Keys.ESCAPE:
            case Input.Keys.BACK:
                destroy();
                return true;
        }
        // Printable keys come through keyTyped instead.
        return false;
    }


    /**
     * The field is hidden before the reaction runs, since the reaction usually opens a scene.
     */
    @Override
    public boolean checkToPerformAction() {
        if (!readyToApply) return false;
        readyToApply = false;
        destroy();
        if (reaction != null) {
            // value is not cleared, so a reopened field shows the last value unless setValue is
            // called.
            reaction.onInputFromKeyboardReceived(value);
        }
        return true;
    }


    @Override
    public void onPause() {
        // Listening goes on while paused, so onResume can bring the keyboard back.
        Gdx.input.setOnscreenKeyboardVisible(false);
    }


    @Override
    public void onResume() {
        // Only a field that is still listening reopens the system keyboard.
        if (!listening) return;
        Gdx.input.setOnscreenKeyboardVisible(true);
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderNativeKeyboard;
    }
}
