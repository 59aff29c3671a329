/*
 * A ButtonYio that flips a boolean state on every press and is drawn by the switch-button
 * renderer. getButton reuses the element registered under the id, or creates and adds one, then
 * applies the same visibility, no-shadow, no-border and appear settings on every call. The
 * underlay flag and switch type are only stored here for other code to read. Pause and resume are
 * overridden with empty bodies.
 */
package yio.tro.achikaps.menu.elements;

import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.RectangleYio;

public class SwitchButton extends ButtonYio {

    int switchType;

    public static final int SWITCH_TYPE_PLAY_PAUSE = 0;

    public boolean state;
    public boolean underlayEnabled;


    public SwitchButton(RectangleYio position, int id, MenuControllerYio menuControllerYio) {
        super(position, id, menuControllerYio);
        debugName = "SwitchButton";
        underlayEnabled = false;
    }


    public static SwitchButton getButton(MenuControllerYio menuControllerYio, RectangleYio position, int id) {
        // The cast requires the id to be unused or to belong to a SwitchButton; any other element
        // type causes a ClassCastException.
        SwitchButton button = (SwitchButton) menuControllerYio.getElementById(id);
        if (button == null) {
            button = new SwitchButton(position, id, menuControllerYio);
            menuControllerYio.addElementToScene(button);
        }
        button.setVisible(true);
        button.setShadow(false);
        button.setBorder(false);
        button.appear();
        return button;
    }


    @Override
    public void appear() {
        // Makes the button touchable again on every appearance.
        super.appear();
        setTouchable(true);
    }


    @Override
    void press(int x, int y) {
        // The parent press runs first, then the state flips, so each press toggles it exactly
        // once.
        super.press(x, y);
        state = !state;
    }


    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }


    public void setState(boolean state) {
        this.state = state;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderSwitchButton;
    }


    public void setUnderlayEnabled(boolean underlayEnabled) {
        this.underlayEnabled = underlayEnabled;
    }

    public int getSwitchType() {
        return switchType;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
