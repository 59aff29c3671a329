/*
 * Keypad panel for moving campaign progress between installs through a numeric code. When it
 * appears, the display shows the code for the current progress. Each tap on a digit button is
 * appended to the display, which checks the full code once five digits are in. Layout values come
 * from the element's own rectangle, so initButtons must run before initDisplay, which reads the
 * spacing that addButton stores.
 */
package yio.tro.achikaps_bug.menu.elements.progress_sync;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.SoundManagerYio;
import yio.tro.achikaps_bug.game.save.ProgressSyncEncoder;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.AbstractRectangularUiElement;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RenderableTextYio;

public class ProgressSyncElement extends AbstractRectangularUiElement {


    public ArrayList<PseButton> buttons;
    public PseDisplay display;
    /**
     * Spacing between key centres, equal to each key's diameter; written by addButton and read by
     * initDisplay.
     */
    private float delta;
    public RenderableTextYio title;


    public ProgressSyncElement(MenuControllerYio menuControllerYio) {
        super(menuControllerYio);
        buttons = new ArrayList<>();
        display = new PseDisplay(this);
        initTitle();
    }


    private void initTitle() {
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        title.setString(LanguagesManager.getInstance().getString("progress_import"));
        title.updateMetrics();
    }


    public void initDisplay() {
        display.position.width = 3 * delta;
        // Display width covers the three key columns, and its height is a quarter of the element
        // width.
        display.position.height = 0.25f * position.width;
    }


    void addButton(int x, int y, String title) {
        float minX = position.width / 2;
        float minY = 0.43f * position.height;
        // Spacing is the smaller of 0.28 of the width and 0.15 of the height, so the grid fits
        // either way; e.g. width 600 and height 800 give min(168, 120) = 120.
        delta = Math.min(0.28f * position.width, 0.15f * position.height);

        PseButton button = new PseButton(this);
        button.position.setRadius(delta / 2);
        button.delta.x = minX + x * delta;
        button.delta.y = minY + y * delta;

        button.setTitle(title);
        buttons.add(button);
    }


    /**
     * Builds a phone-style keypad around the centre column: rows y = 1..-1 hold 1-9 left to right
     * and 0 sits alone below at y = -2; clearing first lets this run again without duplicating
     * keys.
     */
    public void initButtons() {
        buttons.clear();
        addButton(-1, 1, "1");
        addButton(0, 1, "2");
        addButton(1, 1, "3");
        addButton(-1, 0, "4");
        addButton(0, 0, "5");
        addButton(1, 0, "6");
        addButton(-1, -1, "7");
        addButton(0, -1, "8");
        addButton(1, -1, "9");
        addButton(0, -2, "0");
    }


    @Override
    protected void onMove() {
        moveButtons();
        display.move();
        moveTitle();
    }


    private void moveTitle() {
        title.position.x = viewPosition.x + 0.03f * GraphicsYio.width;
        title.position.y = viewPosition.y + viewPosition.height - 0.02f * GraphicsYio.height;
        title.updateBounds();
    }


    private void moveButtons() {
        for (PseButton pseButton : buttons) {
            pseButton.move();
        }
    }


    @Override
    protected void onDestroy() {

    }


    @Override
    protected void onAppear() {
        // Clearing resets the digit slots, then the title is replaced by the current progress
        // code; the first typed digit replaces that code on the display.
        display.clear();
        ProgressSyncEncoder encoder = ProgressSyncEncoder.getInstance();
        int encodedValue = encoder.encode();
        display.setTitle("" + encodedValue);
    }


    /**
     * A press only highlights a key; the digit is entered in onClick, so a touch that does not end
     * as a click enters nothing.
     */
    @Override
    protected void onTouchDown() {
        PseButton button = getCurrentlyTouchedButton();
        if (button == null) return;

        SoundManagerYio.playSound(SoundManagerYio.kbPress);
        button.selectionEngineYio.select();
    }


    private PseButton getCurrentlyTouchedButton() {
        for (PseButton pseButton : buttons) {
            if (pseButton.isTouchedBy(currentTouch)) return pseButton;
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
        PseButton button = getCurrentlyTouchedButton();
        if (button != null) display.onButtonPressed(button);
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderProgressSyncElement;
    }
}
