package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.elements.keyboard.KeyboardElement;

/**
 * The game's own keyboard, shown over the current scene by KeyboardManager, which then gives the
 * element its text and reaction. The element closes itself on enter, escape or back.
 */
public class SceneCustomKeyboard extends SceneYio {

    public KeyboardElement keyboardElement;


    @Override
    protected void initialization() {
        super.initialization();
        // The element belongs to the controller's element list, which is new here.
        keyboardElement = null;
    }


    /**
     * It is shown over the current scene, so it skips the beginMenuCreation and endMenuCreation
     * calls that other scenes wrap their elements in.
     */
    @Override
    public void create() {
        checkToInitKeyboardElement();
        keyboardElement.appear();
        // The keyboard covers the scene under it, so it is drawn last and touched first.
        forceToTop(keyboardElement);
    }


    /**
     * Made on the first showing and then reused for every later showing.
     */
    private void checkToInitKeyboardElement() {
        if (keyboardElement != null) return;
        keyboardElement = new KeyboardElement(menuControllerYio);
        menuControllerYio.addElementToScene(keyboardElement);
    }

}
