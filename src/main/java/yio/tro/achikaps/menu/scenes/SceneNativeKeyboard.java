package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.elements.keyboard_native.NativeKeyboardElement;

/**
 * Input field typed into with the device's keyboard, shown over the current scene by
 * KeyboardManager, which then gives the element its text and reaction. The element closes itself
 * on enter, on its done icon, on escape or back.
 */
public class SceneNativeKeyboard extends SceneYio {

    public NativeKeyboardElement nativeKeyboardElement;


    @Override
    protected void initialization() {
        super.initialization();
        // The element belongs to the controller's element list, which is new here.
        nativeKeyboardElement = null;
    }


    @Override
    public void create() {
        // Built on the first create only. Later creates reuse the element already in the
        // controller's list.
        checkToInitNativeKeyboardElement();
        nativeKeyboardElement.appear();
        // The field covers the scene under it, so it is drawn last and touched first.
        forceToTop(nativeKeyboardElement);
    }


    /**
     * Made and registered once per menu controller. Initialization clears the field so that a new
     * controller gets its own element.
     */
    private void checkToInitNativeKeyboardElement() {
        if (nativeKeyboardElement != null) return;
        nativeKeyboardElement = new NativeKeyboardElement(menuControllerYio);
        menuControllerYio.addElementToScene(nativeKeyboardElement);
    }

}
