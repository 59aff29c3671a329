/*
 * Modal confirmation with a label and yes/no buttons (ids 570–572). Yes asks the editor manager to
 * generate a random adventure, then hides; no only hides. Both reactions are built once in the
 * constructor and reused by every create.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.gameplay.ModalSceneYio;

public class SceneConfirmGenerateRandomAdventure extends ModalSceneYio {

    private Reaction rbYes, rbNo;
    private ButtonYio labelButton;


    public SceneConfirmGenerateRandomAdventure() {
        labelButton = null;
        initReactions();
    }


    private void initReactions() {
        rbYes = new Reaction() {
            @Override
            protected void reaction() {
                gameController.editorManager.onGenerateRandomAdventureButtonPressed();
                hide();
            }
        };
        rbNo = new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        };
    }


    /**
     * False before the first create; afterwards true while the label's animation factor is above
     * zero.
     */
    public boolean isVisible() {
        return labelButton != null && labelButton.getFactor().get() > 0;
    }


    @Override
    public void create() {
        labelButton = buttonFactory.getButton(generateRectangle(0.05, 0.3, 0.9, 0.15), 570, null);
        renderTextAndSomeEmptyLines(labelButton, languagesManager.getString("confirm_random_adventure"), 2);
        labelButton.setAnimation(7, true);
        labelButton.setTouchable(false);

        // Yes and no share the label's bottom y of 0.3 and split its width in two halves, so they
        // sit inside the label's lower part.
        ButtonYio yesButton = buttonFactory.getButton(generateRectangle(0.05, 0.3, 0.45, 0.06), 571, languagesManager.getString("yes"));
        yesButton.setAnimation(7, true);
        yesButton.setReaction(rbYes);
        yesButton.setShadow(false);

        ButtonYio noButton = buttonFactory.getButton(generateRectangle(0.5, 0.3, 0.45, 0.06), 572, languagesManager.getString("no"));
        noButton.setAnimation(7, true);
        noButton.setReaction(rbNo);
        // Tagged as back button, so going back behaves like answering no.
        noButton.tagAsBackButton();
        noButton.setShadow(false);
    }


    @Override
    public void hide() {
        // The range covers all three buttons created above.
        destroyByIndex(570, 579);
    }
}
