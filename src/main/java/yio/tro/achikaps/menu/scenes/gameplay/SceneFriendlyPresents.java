/*
 * Shows a modal list of presents: a localized title row followed by one present row per normal
 * mineral type, with a close button under id 1240. The list is built and filled once, on the first
 * create, and the same object is shown again on later creates; hide destroys the close button and
 * the list but keeps the reference. setFriendlyEntity pushes the entity into every present row and
 * resyncs it. It iterates the list's items, so it only works after create has built the list;
 * before that the field is still null.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.friendly.FriendlyEntity;
import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.PresentListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;

public class SceneFriendlyPresents extends ModalSceneYio {

    private CustomizableListYio customizableListYio;
    private Reaction rbHide;
    FriendlyEntity friendlyEntity;


    @Override
    protected void initialization() {
        super.initialization();

        // A null list is the signal initCustomList uses to build and fill the list on the first
        // create.
        customizableListYio = null;

        initReactions();
    }


    @Override
    public void create() {
        // The close button uses id 1240, and hide destroys it by the same id.
        createCloseButton(1240, rbHide);
        createCustomizableList();
    }


    private void loadValues() {
        // The list is cleared first so the title always lands at index 0 and no rows are appended
        // twice.
        customizableListYio.clearItems();

        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(languagesManager.getString("presents"));
        customizableListYio.addItem(titleListItem);

        for (int mt : MineralType.normalMineralTypes) {
            PresentListItem presentListItem = new PresentListItem();
            presentListItem.setMineralType(mt);
            customizableListYio.addItem(presentListItem);
        }
    }


    private void createCustomizableList() {
        initCustomList();
        customizableListYio.appear();
    }


    private void initCustomList() {
        // The list is built only once; later calls reuse it with the rows it already has.
        if (customizableListYio != null) return;

        customizableListYio = new CustomizableListYio(menuControllerYio);
        customizableListYio.setPosition(generateRectangle(0.05, 0.1, 0.9, 0.6));
        menuControllerYio.addElementToScene(customizableListYio);

        loadValues();
    }


    private void initReactions() {
        rbHide = new Reaction() {
            @Override
            protected void reaction() {
                SceneFriendlyPresents.this.hide();
            }
        };
    }


    @Override
    public void hide() {
        destroyByIndex(1240);
        customizableListYio.destroy();
    }

    public void setFriendlyEntity(FriendlyEntity friendlyEntity) {
        this.friendlyEntity = friendlyEntity;
        for (AbstractCustomListItem item : customizableListYio.items) {
            // The title row and any other non-present item are skipped.
            if (!(item instanceof PresentListItem)) continue;
            PresentListItem presentListItem = (PresentListItem) item;
            presentListItem.setFriendlyEntity(friendlyEntity);
            // sync runs after the entity is set, so the row refreshes from the new entity rather
            // than the previous one.
            presentListItem.sync();
        }
    }


}
