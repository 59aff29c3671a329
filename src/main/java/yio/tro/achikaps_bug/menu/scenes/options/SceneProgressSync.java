/*
 * Shows the progress sync screen: a back button leading to the main menu, a ProgressSyncElement
 * filling a fixed base rectangle, and a help button on that rectangle's top-right edge that opens
 * the progress sync help scene. initialization sets up the base rectangle and the reactions. The
 * element is built and added to the scene only once, then told to appear on every create.
 */
package yio.tro.achikaps_bug.menu.scenes.options;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.progress_sync.ProgressSyncElement;
import yio.tro.achikaps_bug.menu.scenes.SceneYio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SceneProgressSync extends SceneYio {

    private RectangleYio base;
    private Reaction rbDestroy;
    ProgressSyncElement progressSyncElement;
    private Reaction rbHelp;
    private ButtonYio helpButton;


    @Override
    protected void initialization() {
        super.initialization();
        initReactions();
        // Base area shared by the element and the help button's placement.
        base = new RectangleYio(0.2, 0.15, 0.6, 0.6);
        progressSyncElement = null;
    }


    @Override
    public void create() {
        beginMenuCreation();

        yioGdxGame.beginBackgroundChange(2);

        spawnBackButton(1520, rbDestroy);
        createProgressSyncElement();
        createHelpButton();

        endMenuCreation();
    }


    private void createHelpButton() {
        double hbWidth = 0.3;
        double hbHeight = 0.05;
        // With base 0.2, 0.15, 0.6, 0.6 the button starts at x 0.2 + 0.6 - 0.3 = 0.5 and y 0.15 +
        // 0.6 = 0.75, so it is right-aligned with the element and sits just above it.
        RectangleYio helpPos = generateRectangle(
                base.x + base.width - hbWidth,
                base.y + base.height,
                hbWidth,
                hbHeight
        );
        helpButton = buttonFactory.getButton(helpPos, 1522, languagesManager.getString("help"));
        helpButton.setReaction(rbHelp);
        helpButton.setTouchOffset(0.02f * GraphicsYio.width);
        helpButton.setAnimation(7, true);
        helpButton.setSolidOnTouch(true);
    }


    private void createProgressSyncElement() {
        initProgressSyncElement();
        progressSyncElement.appear();
    }


    private void initProgressSyncElement() {
        // The element is built and added to the scene a single time; later creates only call
        // appear on it.
        if (progressSyncElement != null) return;

        progressSyncElement = new ProgressSyncElement(menuControllerYio);
        progressSyncElement.setPosition(generateRectangle(
                base.x, base.y,
                base.width, base.height
        ));
        progressSyncElement.setAnimation(7);
        progressSyncElement.initButtons();
        progressSyncElement.initDisplay();
        menuControllerYio.addElementToScene(progressSyncElement);
    }


    private void initReactions() {
        rbDestroy = new Reaction() {
            @Override
            protected void reaction() {
                // Back goes straight to the main menu, whichever scene opened this one.
                Scenes.mainMenu.create();
            }
        };

        rbHelp = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.progressSyncHelp.create();
            }
        };
    }
}
