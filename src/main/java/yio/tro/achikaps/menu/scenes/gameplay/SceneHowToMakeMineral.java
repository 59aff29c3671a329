/*
 * Modal scene showing a HowToMakeMineralElement for one mineral type, with a close button under id
 * 1450. setMineralType only stores the type; create reads it when showing the element, so it must
 * be set before create. The element is built once and reused, and filterElement picks out the
 * close button by id and the element by reference.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.how_to_make_mineral.HowToMakeMineralElement;

public class SceneHowToMakeMineral extends ModalSceneYio {

    private Reaction rbClose;
    HowToMakeMineralElement howToMakeMineralElement;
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
    protected boolean filterElement(InterfaceElement element) {
        if (element.id == 1450) return true;
        // The element is matched by reference because it is built without an id here.
        if (element == howToMakeMineralElement) return true;
        return false;
    }


    private void createHowToMakeElement() {
        initHowToMakeElement();

        howToMakeMineralElement.appear();
        // The type is applied on every create, so a reused element shows the mineral most recently
        // passed to setMineralType.
        howToMakeMineralElement.setMineralType(mineralType);
    }


    private void initHowToMakeElement() {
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

        // The null check lets hide run even if create never built the element.
        if (howToMakeMineralElement != null) {
            howToMakeMineralElement.destroy();
        }
    }
}
