/*
 * A ten-digit keypad for importing campaign progress, with a title, a five-digit display and a 3x3
 * grid of buttons 1–9 plus 0 below the middle column. Keypad geometry is computed from the
 * element's size, so initButtons must run before initDisplay, because the display width is read
 * from the delta that addButton sets. Touching a button plays a sound and flashes it, and a click
 * hands the button to the display, which collects the digits. On appearing, the display is cleared
 * and shows the encoded value of the player's current progress.
 */
package yio.tro.achikaps.menu.elements.progress_sync;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.game.save.ProgressSyncEncoder;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.AbstractRectangularUiElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class ProgressSyncElement extends AbstractRectangularUiElement {

    public RenderableTextYio title;
    public ArrayList<PseButton> buttons;
    public PseDisplay display;
    /**
     * Keypad cell size, shared by every button and the display width, and set by addButton.
     */
    private float delta;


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
        // The display spans three button cells, the full width of the 3-column grid.
        display.position.width = 3 * delta;
        display.position.height = 0.25f * position.width;
    }


    /**
     * Grid coordinates are in cells around a centre at half width and 43% height. With width 0.8
     * and height 1.0, delta = min(0.224, 0.15) = 0.15, so cell (1, 1) sits at (0.55, 0.58) with
     * radius 0.075, and neighbouring circles just touch.
     */
    void addButton(int gridX, int gridY, String name) {
        float bx = position.width / 2;
        float by = position.height * 0.43f;
        delta = Math.min(position.width * 0.28f, position.height * 0.15f);
        PseButton button = new PseButton(this);
        button.position.setRadius(delta / 2);
        button.delta.x = bx + gridX * delta;
        button.delta.y = by + gridY * delta;
        button.setTitle(name);
        buttons.add(button);
    }


    /**
     * Rows run from top (gridY 1) down to the lone 0 key at gridY -2, and the list is cleared
     * first so repeated calls do not stack buttons.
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
        for (PseButton button : buttons) {
            button.move();
        }
    }


    @Override
    protected void onAppear() {
        // clear resets the digit slots, and the following setTitle replaces the empty title with
        // the current progress code, which stays shown until the first digit is typed.
        display.clear();
        int code = ProgressSyncEncoder.getInstance().encode();
        display.setTitle(code + "");
    }


    @Override
    protected void onTouchDown() {
        // The touch only flashes the button, and the digit itself is entered in onClick.
        PseButton touchedButton = getCurrentlyTouchedButton();
        if (touchedButton == null) return;
        SoundManagerYio.playSound(SoundManagerYio.kbPress);
        touchedButton.selectionEngineYio.select();
    }


    /**
     * Returns the first button whose touch rectangle contains currentTouch, or null when the touch
     * misses every key.
     */
    private PseButton getCurrentlyTouchedButton() {
        for (PseButton button : buttons) {
            if (!button.isTouchedBy(currentTouch)) continue;
            return button;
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
        PseButton touchedButton = getCurrentlyTouchedButton();
        if (touchedButton == null) return;
        display.onButtonPressed(touchedButton);
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderProgressSyncElement;
    }


    @Override
    public boolean checkToPerformAction() {
        // The element never asks the menu to run a deferred action, because all work happens
        // directly in onClick.
        return false;
    }


    @Override
    protected void onDestroy() {

    }
}
