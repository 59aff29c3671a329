/*
 * Returns a menu button for an id, reusing one the menu controller already holds and creating it
 * only when none exists. A new button with a title gets that text line and is rendered before it
 * is added to the scene. In every case the button is then made visible and touchable and told to
 * appear.
 */
package yio.tro.achikaps.menu;

import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class ButtonFactory {

    MenuControllerYio menuControllerYio;
    public ButtonRenderer buttonRenderer;


    public ButtonFactory(MenuControllerYio menuControllerYio) {
        this.menuControllerYio = menuControllerYio;
        buttonRenderer = new ButtonRenderer();
    }


    public ButtonYio getButton(RectangleYio pos, int id, String title) {
        ButtonYio buttonYio = menuControllerYio.getButtonById(id);

        if (buttonYio == null) {
            buttonYio = new ButtonYio(pos, id, menuControllerYio);
            // A new button without a title gets no text line and is not rendered here.
            if (title != null) {
                buttonYio.addTextLine(title);
                buttonRenderer.renderButton(buttonYio);
            }
            menuControllerYio.addElementToScene(buttonYio);
        }

        buttonYio.setVisible(true);
        buttonYio.setTouchable(true);
        buttonYio.appear();

        return buttonYio;
    }

}
