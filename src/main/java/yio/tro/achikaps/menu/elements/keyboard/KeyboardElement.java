/*
 * Builds its keys once in a fixed order, lays them out as offsets from the element's bottom left
 * corner, and each frame turns those offsets into screen rectangles that follow the animated view
 * position. Screen taps (through pressKey) and physical keys (through onPcKeyPressed) change the
 * shared value only via setValue, which also refreshes the trimmed text shown in the field. Enter
 * only raises readyToApply. The next checkToPerformAction call hides the element and hands the
 * whole value to the reaction. The keys must exist before the first setPosition, because
 * layoutKeys reads them by index.
 */
package yio.tro.achikaps.menu.elements.keyboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.AbstractRectangularUiElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;
import yio.tro.achikaps.stuff.SelectionEngineYio;

/**
 * The game's own on-screen keyboard: an input field on top and five rows of keys below it (digits,
 * three rows of latin letters with shift and backspace, then space and enter). Taps on keys and
 * keys of a physical keyboard edit the value; enter closes the keyboard and gives the value to the
 * reaction, escape or back closes it without doing so.
 */
public class KeyboardElement extends AbstractRectangularUiElement {

    /**
     * The order of these strings fixes the order of the character keys in keys, and layoutKeys
     * walks the same order by index, so the two must stay in step. The longest row has ten keys,
     * matching KEYS_IN_ROW.
     */
    static final String[] LETTER_ROWS = new String[]{"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
    static final int KEYS_IN_ROW = 10;
    /**
     * Four letter rows plus the space and enter row. The input field takes one more slice of the
     * same height, hence the division by ROWS + 1.
     */
    static final int ROWS = 5;

    public ArrayList<KbKey> keys;
    public RectangleYio inputPosition;
    public RenderableTextYio valueText;
    public String value;
    public boolean upperCase;
    AbstractKbReaction reaction;
    /**
     * Raised by enter and cleared by checkToPerformAction. onAppear also clears it, so an enter
     * left over from an earlier opening is not applied.
     */
    boolean readyToApply;
    /**
     * Worked out in layoutKeys and read by updateInputPosition.
     */
    float inputHeight;


    public KeyboardElement(MenuControllerYio menuControllerYio) {
        super(menuControllerYio);
        keys = new ArrayList<>();
        inputPosition = new RectangleYio();
        valueText = new RenderableTextYio();
        valueText.setFont(Fonts.gameFont);
        value = "";
        upperCase = false;
        reaction = null;
        readyToApply = false;
        // Must come before the setPosition call below: setPosition runs layoutKeys, which calls
        // keys.get(index) and would throw on an empty list.
        createKeys();
        setAnimation(ANIM_DOWN);
        // Bottom part of the screen unless the scene gives another place.
        setPosition(new RectangleYio(0, 0, GraphicsYio.width, 0.45f * GraphicsYio.height));
    }


    private void createKeys() {
        for (int row = 0; row < LETTER_ROWS.length; row++) {
            String letters = LETTER_ROWS[row];
            for (int i = 0; i < letters.length(); i++) {
                // The character keys get indices 0 to 35 in row order (10 + 10 + 9 + 7). The four
                // special keys follow them.
                keys.add(new KbKey(KbKey.CHARACTER, letters.charAt(i)));
            }
        }
        keys.add(new KbKey(KbKey.SHIFT, '^'));
        keys.add(new KbKey(KbKey.BACKSPACE, '<'));
        keys.add(new KbKey(KbKey.SPACE, ' '));
        keys.add(new KbKey(KbKey.ENTER, '\n'));
        // upperCase is still false here, so the labels start in lowercase.
        updateKeyTitles();
    }


    @Override
    public void setPosition(RectangleYio position) {
        super.setPosition(position);
        // Every new position lays the keys out again, so a scene that moves the keyboard keeps its
        // keys inside it.
        layoutKeys();
    }


    /**
     * Offsets are measured from the element's bottom left corner; the rows fill the part under the
     * input field, the top row holding the digits.
     */
    private void layoutKeys() {
        // With the default height of 0.45 of the screen, inputHeight is 0.45 / 6 = 0.075 and
        // keyHeight is (0.45 - 0.075) / 5 = 0.075 of the screen height, so the field and each row
        // are equally tall.
        inputHeight = position.height / (ROWS + 1);
        float keyWidth = position.width / KEYS_IN_ROW;
        float keyHeight = (position.height - inputHeight) / ROWS;
        int index = 0;
        for (int row = 0; row < LETTER_ROWS.length; row++) {
            int count = LETTER_ROWS[row].length();
            // The digits (row 0) get y = 4 * keyHeight, the top slot under the field. The last
            // letter row gets y = keyHeight, which leaves y = 0 for space and enter.
            float rowY = (ROWS - 1 - row) * keyHeight;
            // A short row is centered. The seven-letter row starts 1.5 key widths in and ends 1.5
            // key widths before the right edge, which is the exact room that shift and backspace
            // take.
            float x = (position.width - count * keyWidth) / 2;
            for (int i = 0; i < count; i++) {
                keys.get(index).setDelta(x, rowY, keyWidth, keyHeight);
                x += keyWidth;
                index++;
            }
        }
        // The short last letter row gets shift on its left and backspace on its right.
        float lastLetterRowY = keyHeight;
        getKey(KbKey.SHIFT).setDelta(0, lastLetterRowY, 1.5f * keyWidth, keyHeight);
        getKey(KbKey.BACKSPACE).setDelta(position.width - 1.5f * keyWidth, lastLetterRowY, 1.5f * keyWidth, keyHeight);
        // Space and enter together cover the full width: 7 + 3 key widths.
        getKey(KbKey.SPACE).setDelta(0, 0, 7 * keyWidth, keyHeight);
        getKey(KbKey.ENTER).setDelta(7 * keyWidth, 0, 3 * keyWidth, keyHeight);
    }


    /**
     * Returns the first key with this action, or null. layoutKeys relies on each special key
     * having been created. For CHARACTER it would give the '1' key.
     */
    private KbKey getKey(int action) {
        for (KbKey key : keys) {
            if (key.action == action) return key;
        }
        return null;
    }


    @Override
    protected void onMove() {
        for (KbKey key : keys) {
            // Positions come from viewPosition every frame, so the keys slide along with the
            // appear and destroy animation.
            key.updateViewPosition(viewPosition);
            // A pressed key stays lit while the finger is down.
            if (!touched) key.selectionEngineYio.move();
        }
        // Reads inputHeight, so layoutKeys must have run before the first move.
        updateInputPosition();
    }


    private void updateInputPosition() {
        float margin = 0.02f * GraphicsYio.width;
        inputPosition.x = viewPosition.x + margin;
        // The field takes the top slice of height inputHeight, inset by a margin on the sides and
        // by half a margin above and below.
        inputPosition.y = viewPosition.y + viewPosition.height - inputHeight + margin / 2;
        inputPosition.width = viewPosition.width - 2 * margin;
        inputPosition.height = inputHeight - margin;
        valueText.position.x = inputPosition.x + margin;
        valueText.centerVertical(inputPosition);
        valueText.updateBounds();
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
        float maxWidth = position.width - 0.08f * GraphicsYio.width;
        // Characters are dropped from the front until the text fits, and an empty string ends the
        // loop. The width is measured against position, not viewPosition. Only valueText is
        // shortened; value stays whole.
        String visible = value;
        while (visible.length() > 0 && GraphicsYio.getTextWidth(valueText.font, visible) > maxWidth) {
            visible = visible.substring(1);
        }
        valueText.setString(visible);
        valueText.updateMetrics();
    }


    private void updateKeyTitles() {
        for (KbKey key : keys) {
            key.updateTitle(upperCase);
        }
    }


    @Override
    protected void onAppear() {
        // value is not reset here, so text from an earlier opening stays unless the scene calls
        // setValue.
        readyToApply = false;
        upperCase = false;
        updateKeyTitles();
    }


    @Override
    protected void onDestroy() {

    }


    @Override
    protected void onTouchDown() {
        // A touch only lights the key and plays a sound. The edit itself happens in onClick.
        KbKey key = getKeyUnderTouch();
        if (key == null) return;
        SoundManagerYio.playSound(SoundManagerYio.kbPress);
        key.selectionEngineYio.select();
    }


    private KbKey getKeyUnderTouch() {
        for (KbKey key : keys) {
            if (!isTouchInsideRectangle(currentTouch, key.position)) continue;
            return key;
        }
        return null;
    }


    @Override
    protected void onTouchDrag() {

    }


    @Override
    protected void onTouchUp() {

    }


    @Override
    protected void onClick() {
        KbKey key = getKeyUnderTouch();
        if (key == null) return;
        pressKey(key);
    }


    private void pressKey(KbKey key) {
        switch (key.action) {
            case KbKey.CHARACTER:
                // The letter is taken while shift is still on, and only then is shift released.
                typeCharacter(key.getCharacter(upperCase));
                // Shift holds for one letter only.
                if (upperCase) {
                    upperCase = false;
                    updateKeyTitles();
                }
                break;
            case KbKey.SHIFT:
                // A second tap on shift before typing cancels it.
                upperCase = !upperCase;
                updateKeyTitles();
                break;
            case KbKey.BACKSPACE:
                deleteLastCharacter();
                break;
            case KbKey.SPACE:
                typeCharacter(' ');
                break;
            case KbKey.ENTER:
                // Only raises the flag. The keyboard is hidden and the reaction runs in
                // checkToPerformAction.
                readyToApply = true;
                break;
        }
    }


    private void typeCharacter(char character) {
        setValue(value + character);
    }


    private void deleteLastCharacter() {
        // Backspace on an empty value does nothing.
        if (value.length() == 0) return;
        setValue(value.substring(0, value.length() - 1));
    }


    /**
     * Keys of a physical keyboard; returns false for keys it leaves to the rest of the game.
     */
    public boolean onPcKeyPressed(int keyCode) {
        // Returning true keeps a handled key from reaching the rest of the game.
        switch (keyCode) {
            case Input.Keys.ENTER:
                readyToApply = true;
                return true;
            case Input.Keys.DEL:
                deleteLastCharacter();
                return true;
            case Input.Keys.ESCAPE:
            case Input.Keys.BACK:
                // Closes without raising readyToApply, so the reaction is never called.
                destroy();
                return true;
            case Input.Keys.SPACE:
                typeCharacter(' ');
                return true;
            case Input.Keys.MINUS:
                typeCharacter('-');
                return true;
            case Input.Keys.PERIOD:
                typeCharacter('.');
                return true;
            case Input.Keys.COMMA:
                typeCharacter(',');
                return true;
        }

        if (keyCode >= Input.Keys.A && keyCode <= Input.Keys.Z) {
            // Relies on the codes for A to Z being consecutive in Input.Keys. For example, A + 2
            // gives 'c'.
            char letter = (char) ('a' + keyCode - Input.Keys.A);
            // A held shift and the on-screen shift cancel each other: either one alone gives
            // uppercase, and both together give lowercase. Unlike a screen tap, this does not
            // release the on-screen shift afterwards.
            if (isShiftHeld() != upperCase) letter = Character.toUpperCase(letter);
            typeCharacter(letter);
            return true;
        }

        if (keyCode >= Input.Keys.NUM_0 && keyCode <= Input.Keys.NUM_9) {
            // NUM_4 gives '4'. Any code not matched above falls through to false.
            typeCharacter((char) ('0' + keyCode - Input.Keys.NUM_0));
            return true;
        }

        return false;
    }


    private boolean isShiftHeld() {
        return Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT) || Gdx.input.isKeyPressed(Input.Keys.SHIFT_RIGHT);
    }


    /**
     * The keyboard is hidden before the reaction runs, since the reaction usually opens a scene.
     */
    @Override
    public boolean checkToPerformAction() {
        if (!readyToApply) return false;
        // Cleared first, so one enter runs the reaction only once.
        readyToApply = false;
        destroy();
        if (reaction != null) {
            // The reaction receives the full value, not the trimmed text on screen, and the value
            // may be empty.
            reaction.onInputFromKeyboardReceived(value);
        }
        return true;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderKeyboardElement;
    }


    /**
     * One key: what it does, its place relative to the keyboard and its label.
     */
    public static class KbKey {

        /**
         * pressKey and updateTitle switch on these codes.
         */
        public static final int CHARACTER = 0;
        public static final int SHIFT = 1;
        public static final int BACKSPACE = 2;
        public static final int SPACE = 3;
        public static final int ENTER = 4;

        public int action;
        /**
         * For character keys this is the lowercase letter or the digit. For shift and backspace it
         * is only the label, and space and enter carry ' ' and '\n'.
         */
        char character;
        /**
         * Relative to the keyboard's bottom left corner, set by layoutKeys. position is the screen
         * rectangle rebuilt from it each frame.
         */
        RectangleYio delta;
        public RectangleYio position;
        public RenderableTextYio title;
        public SelectionEngineYio selectionEngineYio;


        KbKey(int action, char character) {
            this.action = action;
            this.character = character;
            delta = new RectangleYio();
            position = new RectangleYio();
            title = new RenderableTextYio();
            title.setFont(Fonts.gameFont);
            selectionEngineYio = new SelectionEngineYio();
        }


        void setDelta(float x, float y, float width, float height) {
            delta.set(x, y, width, height);
        }


        void updateViewPosition(RectangleYio parentPosition) {
            position.x = parentPosition.x + delta.x;
            position.y = parentPosition.y + delta.y;
            position.width = delta.width;
            position.height = delta.height;
            // The label is centered again each frame, so it follows the key while it moves.
            title.centerHorizontal(position);
            title.centerVertical(position);
            title.updateBounds();
        }


        char getCharacter(boolean upperCase) {
            // Digits come back unchanged from toUpperCase, so shift leaves the digit row as it is.
            if (upperCase) return Character.toUpperCase(character);
            return character;
        }


        void updateTitle(boolean upperCase) {
            switch (action) {
                case CHARACTER:
                    title.setString("" + getCharacter(upperCase));
                    break;
                case SHIFT:
                case BACKSPACE:
                    title.setString("" + character);
                    break;
                default:
                    // Space and enter are drawn without text.
                    title.setString("");
                    break;
            }
            // Refreshes the label's size after its text changes, since updateViewPosition centers
            // it by that size.
            title.updateMetrics();
        }
    }
}
