/*
 * Lets the player edit what a friendly entity requests. create shows the base panel and builds the
 * six-row editor once; setFriendlyEntity then binds the editor to the entity and loads its current
 * requests. hide works only while the scene is visible; it writes the edits back to the entity and
 * then destroys the panel ids 920 to 929 and the editor.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.friendly.FriendlyEntity;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditFriendlyEntityRequests extends GamePanelSceneYio{

    private Reaction rbHide;
    FriendlyEntity friendlyEntity;
    private EditRequestsUiElement editRequestsUiElement;


    public SceneEditFriendlyEntityRequests() {
        initReactions();
    }


    private void initReactions() {
        rbHide = new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        };
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, 0.1, 0.9, 0.6);
        // Centres the panel: 0.5 minus half of 0.9 gives x 0.05.
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(920, 921, rbHide);
        basePanel.setAnimation(7, true);
        initStorageRequestUiElement();
    }


    private void initStorageRequestUiElement() {
        if (editRequestsUiElement == null) {
            editRequestsUiElement = new EditRequestsUiElement(menuControllerYio);
            // Inset within the panel: x 0.1, y 0.2, width 0.8, and height 0.6 times 0.7, which is
            // 0.42.
            editRequestsUiElement.setPosition(generateRectangle(
                    base.x + 0.05,
                    base.y + 0.1,
                    base.width - 0.1,
                    base.height * 0.7
            ));
            editRequestsUiElement.setRowsNumber(6);
            menuControllerYio.addElementToScene(editRequestsUiElement);
        }
        editRequestsUiElement.appear();
    }


    @Override
    public void hide() {
        // Values are applied before the elements are destroyed, and the visibility check stops a
        // second call from applying them twice.
        if (!isVisible()) return;
        applyValues();
        destroyByIndex(920, 929);
        editRequestsUiElement.destroy();
    }


    /**
     * Must follow create, which builds the editor this method binds to.
     */
    public void setFriendlyEntity(FriendlyEntity friendlyEntity) {
        this.friendlyEntity = friendlyEntity;
        editRequestsUiElement.setRequestsHolderYio(friendlyEntity);
        loadValues();
    }


    private void applyValues() {
        editRequestsUiElement.applyValues();
    }


    private void loadValues() {
        editRequestsUiElement.loadValues();
    }
}
