/*
 * Edits one storage planet in a gameplay panel: three check boxes and a three-row requests editor,
 * all laid out relative to a centred base rectangle. The call order matters: create() builds the
 * widgets, then setStoragePlanet() binds the planet and copies its flags and requests into them.
 * On hide, the widget states are written back to the planet before the widgets are destroyed. The
 * close reaction hides the panel and then clears the game selection.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.CheckButtonYio;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneStorageUI extends GamePanelSceneYio{

    private Reaction rbHide;
    public CheckButtonYio chkTradingPost, chkIgnoreSources, chkBurnAll;
    private EditRequestsUiElement editRequestsUiElement;
    /**
     * Set only through setStoragePlanet; loadValues and applyValues read it without a null check,
     * so a planet must be bound before the panel is hidden while visible.
     */
    StoragePlanet storagePlanet;


    public SceneStorageUI() {
        initReactions();
    }


    private void initReactions() {
        rbHide = new Reaction() {
            @Override
            protected void reaction() {
                SceneStorageUI.this.hide();
                gameController.deselect();
            }
        };
    }


    @Override
    protected void initBaseMetrics() {
        // The x passed here is replaced on the next line. The width of 0.9 gives base.x = 0.5 -
        // 0.45 = 0.05, so the panel spans 0.05 to 0.95 and its top sits at 0.1 + 0.55 = 0.65.
        base = new RectangleYio(0, 0.1, 0.9, 0.55);
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        // Ids 910 and 911 go to the base and close button, 912, 918 and 919 to the check boxes;
        // hide destroys the whole 910 to 919 range.
        createBaseAndCloseButton(910, 911, rbHide);
        basePanel.setAnimation(7, true);
        initCheckButtons();
        initStorageRequestUiElement();
    }


    private void initStorageRequestUiElement() {
        // The editor is built and added to the scene only once and is reused on later create
        // calls; only appear() runs every time. With base.x = 0.05 it sits at x 0.1, y 0.2, size
        // 0.8 by 0.22 (0.4 * 0.55).
        if (editRequestsUiElement == null) {
            editRequestsUiElement = new EditRequestsUiElement(menuControllerYio);
            editRequestsUiElement.setPosition(generateRectangle(
                    base.x + 0.05,
                    base.y + 0.1,
                    base.width - 0.1,
                    0.4 * base.height
            ));
            editRequestsUiElement.setRowsNumber(3);
            editRequestsUiElement.setBalanceEnabled(true);
            menuControllerYio.addElementToScene(editRequestsUiElement);
        }
        editRequestsUiElement.appear();
    }


    private void initCheckButtons() {
        // Rows start below the base top at 0.65 - 0.025 - checkHeight / 2 and step down by 0.045.
        // Each square's x is base.x + base.width - 0.09 = 0.86. Each touch rectangle starts at x
        // 0.05 and is 0.9 wide (the value named height). Its bottom is checkHeight below the row
        // centre and it is 2 * checkHeight tall, so the whole row responds to taps.
        double checkHeight = GraphicsYio.convertToHeight(0.04);
        double currentTop = base.y + base.height;
        currentTop -= 0.025 + checkHeight / 2;
        double touchOffset = checkHeight * 2;
        double deltaY = 0.045;
        double height = 0.9;

        chkTradingPost = CheckButtonYio.getCheckButton(
                menuControllerYio,
                generateSquare(base.x + base.width - 0.05 - 0.04, currentTop - checkHeight / 2, 0.04),
                918
        );
        chkTradingPost.setAnimation(7, true);
        chkTradingPost.setTitle("trading_post");
        chkTradingPost.setTouchPosition(generateRectangle(0.05, currentTop - 1 * checkHeight, height, touchOffset));
        currentTop -= deltaY;

        chkIgnoreSources = CheckButtonYio.getCheckButton(
                menuControllerYio,
                generateSquare(base.x + base.width - 0.05 - 0.04, currentTop - checkHeight / 2, 0.04),
                912
        );
        chkIgnoreSources.setAnimation(7, true);
        chkIgnoreSources.setTitle("storage_ignore_sources");
        chkIgnoreSources.setTouchPosition(generateRectangle(0.05, currentTop - 1 * checkHeight, height, touchOffset));
        currentTop -= deltaY;

        chkBurnAll = CheckButtonYio.getCheckButton(
                menuControllerYio,
                generateSquare(base.x + base.width - 0.05 - 0.04, currentTop - checkHeight / 2, 0.04),
                919
        );
        chkBurnAll.setAnimation(7, true);
        chkBurnAll.setTitle("storage_burn_all");
        chkBurnAll.setTouchPosition(generateRectangle(0.05, currentTop - 1 * checkHeight, height, touchOffset));
    }


    public void setStoragePlanet(StoragePlanet storagePlanet) {
        this.storagePlanet = storagePlanet;
        // Needs create() to have run first, because the requests editor is only built there.
        editRequestsUiElement.setRequestsHolderYio(storagePlanet);
        loadValues();
    }


    private void loadValues() {
        chkBurnAll.setChecked(storagePlanet.isBurnAllEnabled());
        chkIgnoreSources.setChecked(storagePlanet.isIgnoreSourcesEnabled());
        chkTradingPost.setChecked(storagePlanet.isTradingPost());
        editRequestsUiElement.loadValues();
    }


    @Override
    public void hide() {
        // Without this guard, a second hide would write the widget states to the planet again and
        // destroy elements that are already gone.
        if (!isVisible()) return;
        // Must run before destroyByIndex, because it reads the check states from the buttons being
        // destroyed.
        applyValues();
        destroyByIndex(910, 919);
        editRequestsUiElement.destroy();
    }


    private void applyValues() {
        storagePlanet.setBurnAll(chkBurnAll.isChecked());
        storagePlanet.setIgnoreSources(chkIgnoreSources.isChecked());
        storagePlanet.setTradingPost(chkTradingPost.isChecked());
        editRequestsUiElement.applyValues();
    }
}
