/*
 * Modal popup that explains how to make one mineral type. The caller sets mineralType, then create
 * adds the close button (1450) and a HowToMakeMineralElement. The element is built once and
 * reused; on each opening it appears and receives the type. hide destroys the button and the
 * element.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.how_to_make_mineral.HowToMakeMineralElement;

public class SceneHowToMakeMineral extends ModalSceneYio {

    HowToMakeMineralElement howToMakeMineralElement;
    private Reaction rbClose;
    /**
     * Read only in create, so setMineralType has to be called before create to take effect.
     */
    int mineralType;


    @Override
    protected void initialization() {
        super.initialization();
        initReactions();

        howToMakeMineralElement = null;
    }


    @Override
    public void create() {
        createCloseButton(1450, rbClose);
        createHowToMakeElement();
        forceElementsToTop();
    }


    @Override
    protected boolean filterElement(InterfaceElement interfaceElement) {
        // The close button is matched by id and the mineral element by identity, since the element
        // is given no id here.
        return interfaceElement.id == 1450
                || interfaceElement == howToMakeMineralElement;
    }


    private void createHowToMakeElement() {
        initHowToMakeElement();
        howToMakeMineralElement.appear();
        howToMakeMineralElement.setMineralType(mineralType);
    }


    private void initHowToMakeElement() {
        // After the first call the element stays registered with the menu controller and is only
        // made to appear again.
        if (howToMakeMineralElement != null) return;
        howToMakeMineralElement = new HowToMakeMineralElement(menuControllerYio);
        howToMakeMineralElement.setPosition(generateRectangle(0.15, 0.1, 0.7, 0.22));
        howToMakeMineralElement.setAnimation(7);
        menuControllerYio.addElementToScene(howToMakeMineralElement);
    }


    private void initReactions() {
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                SceneHowToMakeMineral.this.hide();
            }
        };
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    @Override
    public void hide() {
        destroyByIndex(1450);
        if (howToMakeMineralElement != null) {
            howToMakeMineralElement.destroy();
        }
    }
}
