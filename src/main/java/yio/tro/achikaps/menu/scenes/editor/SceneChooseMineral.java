/*
 * Modal scene that lists the mineral types a receiver accepts and hands the clicked type back to
 * it. create builds an invisible close button (id 820) and, on first use only, the list.
 * customList is null until the first create, so setMineralInfoReceiver depends on create having
 * run. A click goes through onListItemClicked, which informs the receiver and hides the scene.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.customizable_list.CmListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.gameplay.IMineralInfoReceiver;
import yio.tro.achikaps.menu.scenes.gameplay.ModalSceneYio;

public class SceneChooseMineral extends ModalSceneYio {

    private ButtonYio closeButton;
    CustomizableListYio customList;
    IMineralInfoReceiver receiver;


    @Override
    protected void initialization() {
        super.initialization();

        customList = null;
        receiver = null;
    }


    @Override
    public void create() {
        createCloseButton();
        createList();
        customList.appear();
        forceElementsToTop();
    }


    /**
     * Needs a receiver set through setMineralInfoReceiver beforehand.
     */
    public void onListItemClicked(int mineralType) {
        receiver.onMineralTypeChosen(mineralType);
        hide();
    }


    /**
     * Elements claimed by this scene, compared by identity: just the close button and the list.
     */
    @Override
    protected boolean filterElement(InterfaceElement element) {
        if (element == closeButton) return true;
        if (element == customList) return true;
        return false;
    }


    private void createList() {
        // Built once and reused; later create calls only make it appear again.
        if (customList != null) return;
        customList = new CustomizableListYio(menuControllerYio);
        customList.setPosition(generateRectangle(0.1, -0.005, 0.8, 0.5));
        menuControllerYio.addElementToScene(customList);
    }


    public void setMineralInfoReceiver(IMineralInfoReceiver receiver) {
        this.receiver = receiver;
        // Clearing first means each call replaces the items instead of appending to the previous
        // receiver's list.
        customList.clearItems();
        for (int acceptedMineralType : this.receiver.getAcceptedMineralTypesList()) {
            CmListItem item = new CmListItem();
            item.setMineralType(acceptedMineralType);
            customList.addItem(item);
        }
    }


    private void createCloseButton() {
        // Covers the area from 0 to 0.9 in height and is not drawn, so a tap on that area outside
        // the list hides the scene.
        closeButton = buttonFactory.getButton(generateRectangle(0, 0, 1, 0.9), 820, null);
        closeButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        });
        closeButton.setAnimation(2);
        closeButton.setRenderable(false);
    }


    @Override
    public void hide() {
        // The list has no id in 820–829, so it is destroyed separately.
        destroyByIndex(820, 829);
        customList.destroy();
    }
}
