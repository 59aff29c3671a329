package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.gameplay.module_list.HelpModuleListElement;
import yio.tro.achikaps.menu.scenes.SceneYio;

/**
 * Help topic with the scrollable list of the player's modules (planet types). Tapping a row hides
 * this scene and opens its description (SceneTopicPlanetDescription), whose back comes here again;
 * back from here returns to the help menu. Ids 1740 to 1749.
 */
public class SceneTopicModuleList extends SceneYio {

    private HelpModuleListElement moduleList;
    private Reaction rbBack;


    @Override
    protected void initialization() {
        super.initialization();
        // Reset so the next create builds and registers a list in the new menu controller.
        moduleList = null;
        // Wraps rbHelpMenuFromTopic so the list's animation mode is reset before going back to the
        // help menu.
        rbBack = new Reaction() {
            @Override
            protected void reaction() {
                // A tapped row switches the list to the short animation used while going to a
                // description and back; the next visit from the help menu slides in normally.
                if (moduleList != null) {
                    moduleList.setReducedAnimationMode(false);
                }
                rbHelpMenuFromTopic.perform(buttonYio);
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(1);

        spawnBackButton(1740, rbBack);

        createModuleList();
        // On return from a description the list is still in reduced animation mode. Only rbBack
        // switches it off.
        moduleList.appear();

        endMenuCreation();
    }


    private void createModuleList() {
        // Built once: building it lists every planet sample, which is not cheap.
        if (moduleList != null) return;

        // 1741 lies inside the 1740 to 1749 range that hide destroys.
        moduleList = HelpModuleListElement.getInstance(menuControllerYio, 1741);
        // Same area as the minerals topic list.
        moduleList.setPosition(generateRectangle(0.05, 0.1, 0.9, 0.7));
    }


    public void hide() {
        // Removes every element with an id from 1740 to 1749, the back button included.
        destroyByIndex(1740, 1749);
    }

}
