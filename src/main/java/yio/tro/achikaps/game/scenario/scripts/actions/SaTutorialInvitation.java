package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Shows the "lvl_0_hello" message and adds a secondary "skip_tutorial" button. Pressing that
 * button completes the whole scenario at once and hides the dialog.
 */
public class SaTutorialInvitation extends ScriptAction {

    @Override
    public void execute() {
        Scenes.messageDialog.createMessage("lvl_0_hello");
        Scenes.messageDialog.addSecondaryButton("skip_tutorial", new Reaction() {
            @Override
            protected void reaction() {
                // gameController is read when the button is pressed, not when the message is
                // created. Goals are marked complete and scripts done before the faster completion
                // check is forced, so that check already sees the finished state.
                Scenario scenario = gameController.scenario;
                scenario.markAllGoalsAsCompleted();
                scenario.markAllScriptsAsDone();
                scenario.forceFasterCompletionCheck();
                rbHideMessageDialog.perform(Scenes.messageDialog.okButton);
            }
        });
    }


    @Override
    protected void initType() {
        type = TYPE_TUTORIAL_INVITATION;
    }
}
