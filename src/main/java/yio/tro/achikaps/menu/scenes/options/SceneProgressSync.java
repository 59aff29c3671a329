/*
 * Hosts the progress-sync element in a centred box, with a help button sitting on the box's top
 * edge and a back button to the main menu. The element is created, positioned and registered with
 * the menu controller only on the first create; later creates just make it appear again. Reactions
 * and the base box are set up once in initialization, before any create.
 */
package yio.tro.achikaps.menu.scenes.options;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.progress_sync.ProgressSyncElement;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneProgressSync extends SceneYio {

    ProgressSyncElement progressSyncElement;
    private RectangleYio base;
    private ButtonYio helpButton;
    private Reaction rbHelp;
    private Reaction rbDestroy;


    @Override
    protected void initialization() {
        super.initialization();
        initReactions();
        // Screen fractions: the box spans x 0.2 to 0.8 and y 0.15 to 0.75.
        base = new RectangleYio(0.2, 0.15, 0.6, 0.6);
        // Null until the first create builds the element.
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
        String title = languagesManager.getString("help");
        // Right-aligned on the box: x = 0.2 + 0.6 - 0.3 = 0.5 and y = 0.15 + 0.6 = 0.75, just
        // above the top edge.
        RectangleYio position = generateRectangle(base.x + base.width - 0.30, base.y + base.height, 0.3, 0.05);
        helpButton = buttonFactory.getButton(position, 1522, title);
        helpButton.setReaction(rbHelp);
        // Enlarges the touch area by 2% of the screen width in pixels, beyond the drawn button.
        helpButton.setTouchOffset(0.02f * GraphicsYio.width);
        helpButton.setAnimation(7, true);
        helpButton.setSolidOnTouch(true);
    }


    private void createProgressSyncElement() {
        initProgressSyncElement();
        progressSyncElement.appear();
    }


    private void initProgressSyncElement() {
        // Returns early after the first build, so the element is added to the scene only once.
        if (progressSyncElement != null) return;

        progressSyncElement = new ProgressSyncElement(menuControllerYio);
        progressSyncElement.setPosition(generateRectangle(base.x, base.y, base.width, base.height));
        progressSyncElement.setAnimation(7);
        // Buttons are set up before the display, after the position is set.
        progressSyncElement.initButtons();
        progressSyncElement.initDisplay();
        menuControllerYio.addElementToScene(progressSyncElement);
    }


    private void initReactions() {
        rbDestroy = new Reaction() {
            @Override
            protected void reaction() {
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
