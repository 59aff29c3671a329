package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.elements.NotificationElement;

/**
 * Short message over whatever scene is on screen, e.g. Scenes.notification.show("completed"). It
 * goes away by itself after a while.
 */
public class SceneNotification extends SceneYio {

    public NotificationElement notificationElement;
    private String message;


    @Override
    protected void initialization() {
        super.initialization();
        // The element belongs to the controller's element list, which is new here.
        notificationElement = null;
        // Stays empty until the first show, so calling create before any show displays an empty
        // message.
        message = "";
    }


    /**
     * Shows the text that the language file has for the key.
     */
    public void show(String key) {
        show(key, false);
    }


    /**
     * With raw the message is shown as it is, without looking it up in the language file (debug
     * and cheat messages).
     */
    public void show(String message, boolean raw) {
        if (raw) {
            this.message = message;
        } else {
            this.message = languagesManager.getString(message);
        }
        // The text is stored before create runs, because create shows whatever message is stored.
        create();
    }


    /**
     * Shows the last message again.
     */
    @Override
    public void create() {
        checkToInitNotificationElement();
        // Last in the list, so no element of the scene under it is drawn over it.
        forceToTop(notificationElement);
        notificationElement.show(message);
    }


    /**
     * Made and registered once per menu controller. Initialization clears the field so that a new
     * controller gets its own element.
     */
    private void checkToInitNotificationElement() {
        if (notificationElement != null) return;
        notificationElement = new NotificationElement(menuControllerYio);
        menuControllerYio.addElementToScene(notificationElement);
    }

}
