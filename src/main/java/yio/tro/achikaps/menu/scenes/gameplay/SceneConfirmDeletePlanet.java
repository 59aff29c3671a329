/*
 * Asks the player to confirm deleting the selected planet. create builds a full-screen unrendered
 * touch blocker, a text panel, and yes and no buttons, with ids 1410 to 1413, which lie inside the
 * range 1410 to 1419 that hide passes to destroyByIndex. Yes calls deleteSelectedPlanet and then
 * hides; no only hides.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

public class SceneConfirmDeletePlanet extends ModalSceneYio{

    private Reaction rbHide;
    private Reaction rbApply;


    public SceneConfirmDeletePlanet() {
        initReactions();
    }


    private void initReactions() {
        rbHide = new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        };
        rbApply = new Reaction() {
            @Override
            protected void reaction() {
                gameController.planetsManager.deleteSelectedPlanet();
                hide();
            }
        };
    }


    @Override
    public void create() {
        // Covers the whole screen, is not drawn, makes no sound and has no reaction of its own.
        ButtonYio touchBlocker = buttonFactory.getButton(generateRectangle(0, 0, 1, 1), 1413, null);
        touchBlocker.setRenderable(false);
        touchBlocker.setSilent(true);

        ButtonYio panel = buttonFactory.getButton(generateRectangle(0.05, 0.2, 0.9, 0.15), 1410, null);
        renderTextAndSomeEmptyLines(panel, languagesManager.getString("confirm_delete_planet"), 2);
        panel.setAnimation(7, true);
        panel.setTouchable(false);

        // Yes and no split the panel's 0.9 width into two halves along its bottom edge at y 0.2.
        ButtonYio yesButton = buttonFactory.getButton(generateRectangle(0.05, 0.2, 0.45, 0.06), 1411, languagesManager.getString("yes"));
        yesButton.setAnimation(7, true);
        yesButton.setReaction(rbApply);
        yesButton.setShadow(false);

        ButtonYio noButton = buttonFactory.getButton(generateRectangle(0.5, 0.2, 0.45, 0.06), 1412, languagesManager.getString("no"));
        noButton.setAnimation(7, true);
        noButton.setReaction(rbHide);
        // Tagged as the back button, so the back action answers no.
        noButton.tagAsBackButton();
        noButton.setShadow(false);
    }


    @Override
    public void hide() {
        destroyByIndex(1410, 1419);
    }
}
