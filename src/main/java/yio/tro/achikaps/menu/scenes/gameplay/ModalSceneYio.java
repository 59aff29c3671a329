/*
 * Base for modal scenes that must implement both create and hide; it supplies a shared helper for
 * the invisible full-screen close button.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;

public abstract class ModalSceneYio extends SceneYio{

    protected ButtonYio closeButton;


    @Override
    public abstract void create();


    public abstract void hide();


    /**
     * The button covers the whole screen but is not rendered; the supplied reaction is what
     * dismisses the modal.
     */
    protected void createCloseButton(int id, Reaction reaction) {
        closeButton = buttonFactory.getButton(generateRectangle(0,0,1,1), id, null);
        closeButton.setReaction(reaction);
        closeButton.setAnimation(2);
        closeButton.setRenderable(false);
        closeButton.tagAsBackButton();
    }

}
