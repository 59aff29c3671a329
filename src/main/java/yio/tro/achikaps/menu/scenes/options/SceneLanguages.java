/*
 * Lets the player pick the interface language from a scrollable list under a header strip. The
 * list element is built and registered with the menu controller once in initialization; each
 * create only repositions it, refills it from LanguagesManager and makes it appear. Clicking an
 * item saves that language and rebuilds the main menu.
 */
package yio.tro.achikaps.menu.scenes.options;

import java.util.ArrayList;

import yio.tro.achikaps.menu.CustomLanguageLoader;
import yio.tro.achikaps.menu.LanguageChooseItem;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListBehaviorYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SceneLanguages extends SceneYio {

    ScrollableListYio scrollableListYio;


    @Override
    protected void initialization() {
        super.initialization();
        scrollableListYio = new ScrollableListYio(171, menuControllerYio);
        scrollableListYio.setCanBeEdited(false);
        scrollableListYio.setBehavior(new ListBehaviorYio() {
            @Override
            public void onItemClicked(ScrollableListYio list, int n) {
                // Uses the clicked item's key, which is the item's name passed as the third
                // argument of addListItem.
                CustomLanguageLoader.setAndSaveLanguage(list.getListItem(n).getKey());
                // The menu is cleared before the main menu is built, so no element of this screen
                // stays on screen under it.
                menuControllerYio.clear();
                Scenes.mainMenu.create();
            }
        });
        menuControllerYio.addElementToScene(scrollableListYio);
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        // Header strip covers the top 0.13 of the screen, from 0.87 to 1.
        ButtonYio header = buttonFactory.getButton(generateRectangle(0, 0.87, 1, 0.13), 491, null);
        header.loadTexture("pixels/save_screen_top_background.png");
        header.setTouchable(false);
        header.setShadow(false);
        header.setBorder(false);
        header.setAnimation(1);

        spawnBackButton(490, Reaction.rbSettingsMenu).setSolidOnTouch(true);

        initList();

        endMenuCreation();
    }


    private void initList() {
        ArrayList<LanguageChooseItem> items = LanguagesManager.getInstance().getChooseListItems();

        // reinit list
        scrollableListYio.setPosition(generateRectangle(0.05, 0.05, 0.9, 0.8));
        // The active area stops at 0.87, the header's bottom edge, so list touches do not reach
        // under the header.
        scrollableListYio.setActiveArea(generateRectangle(0, 0, 1, 0.87));
        // Cleared each time so repeated visits do not add the languages twice.
        scrollableListYio.clearItems();
        for (LanguageChooseItem item : items) {
            scrollableListYio.addListItem(item.title, item.author, item.name);
        }
        scrollableListYio.appear();
    }
}
