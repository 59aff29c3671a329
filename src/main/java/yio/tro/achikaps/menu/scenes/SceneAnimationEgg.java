package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

/**
 * Hidden screen of the debug tests menu that plays the appear animations of menu buttons: one
 * button per animation type that ButtonYio knows, titled by its number. Tapping a button plays its
 * animation again; the last button plays them all.
 */
public class SceneAnimationEgg extends SceneYio {

    /**
     * Button i gets id 261 + i, so nine entries take 261 to 269 and stop just below 270, the
     * replay-all id.
     */
    private static final int[] ANIMATION_TYPES = {0, 1, 2, 3, 5, 6, 7, 8, 9};
    private ButtonYio[] animatedButtons;
    private Reaction rbReplay;
    private Reaction rbReplayAll;


    @Override
    protected void initialization() {
        super.initialization();
        // Sized to the type list so that button i plays ANIMATION_TYPES[i].
        animatedButtons = new ButtonYio[ANIMATION_TYPES.length];
        rbReplay = new Reaction() {
            @Override
            protected void reaction() {
                // The pressed button keeps its animation type, so appearing again replays it.
                buttonYio.appear();
            }
        };
        rbReplayAll = new Reaction() {
            @Override
            protected void reaction() {
                // create() fills this array, and it runs before this button exists.
                for (ButtonYio button : animatedButtons) {
                    button.appear();
                }
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        spawnBackButton(260, Reaction.rbDebugTestsMenu);

        // Three rows of three, from the top left.
        for (int i = 0; i < ANIMATION_TYPES.length; i++) {
            // For example, i = 4 gives column 1 and row 1, which is x 0.36 and y 0.50.
            double x = 0.05 + (i % 3) * 0.31;
            double y = 0.65 - (i / 3) * 0.15;
            ButtonYio button = buttonFactory.getButton(generateRectangle(x, y, 0.28, 0.1), 261 + i, "" + ANIMATION_TYPES[i]);
            button.setReaction(rbReplay);
            button.setAnimation(ANIMATION_TYPES[i]);
            animatedButtons[i] = button;
        }

        ButtonYio replayAllButton = buttonFactory.getButton(generateRectangle(0.05, 0.2, 0.9, 0.08), 270, languagesManager.getString("replay"));
        replayAllButton.setReaction(rbReplayAll);
        replayAllButton.setAnimation(2);

        endMenuCreation();
    }

}
