/*
 * Screen that lists saved editor levels and loads the one the user taps. The list is built once in
 * initialization; each create repositions it, refills it from the save system and shows it under a
 * banner with a back button.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListBehaviorYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.menu.scenes.SceneYio;

public class SceneEditorPlayLevelMenu extends SceneYio{

    ScrollableListYio scrollableListYio;


    @Override
    protected void initialization() {
        super.initialization();
        // The list is created and added to the scene only once; create refills it on every
        // opening.
        scrollableListYio = new ScrollableListYio(401, menuControllerYio);
        scrollableListYio.setCanBeEdited(false);
        scrollableListYio.setBehavior(new ListBehaviorYio() {
            @Override
            public void onItemClicked(ScrollableListYio list, int index) {
                ListItemYio listItemYio = list.getListItem(index);
                // Loads the save named by the tapped item's key, passing the constant 6 used here
                // to loadGame.
                yioGdxGame.getSaveSystem().loadGame(
                        6,
                        listItemYio.getKey()
                );
            }
        });
        menuControllerYio.addElementToScene(scrollableListYio);
    }


    @Override
    public void create() {
        beginMenuCreation();

        yioGdxGame.beginBackgroundChange(2);

        // The banner takes the top 0.13 of the screen, does not react to touches and has no shadow
        // or border.
        ButtonYio buttonYio = buttonFactory.getButton(
                generateRectangle(0, 0.87, 1, 0.13),
                400,
                null
        );
        buttonYio.loadTexture("pixels/save_screen_top_background.png");
        buttonYio.setTouchable(false);
        buttonYio.setShadow(false);
        buttonYio.setBorder(false);
        buttonYio.setAnimation(1);

        spawnBackButton(401, EditorActions.rbEditorMenu)
                .setSolidOnTouch(true);

        // The list is inset 0.05 on each side, and its active area is everything below the banner.
        scrollableListYio.setPosition(
                generateRectangle(0.05, 0.05, 0.9, 0.8)
        );
        scrollableListYio.setActiveArea(
                generateRectangle(0, 0, 1, 0.87)
        );
        scrollableListYio.setEditable(true);
        // The items are read from the save system under the "achikaps.editor_slot_prefs" key.
        scrollableListYio.initItemsBySaveSystem(
                yioGdxGame.getSaveSystem(),
                "achikaps.editor_slot_prefs"
        );
        scrollableListYio.appear();

        endMenuCreation();
    }
}
