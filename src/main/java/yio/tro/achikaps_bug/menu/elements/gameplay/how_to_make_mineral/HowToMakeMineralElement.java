/*
 * Shows one mineral type as an icon, its name, a localized "where produced" hint and a list of
 * producer entries, each with a small icon and a planet name. setMineralType sets the name and
 * rebuilds the entries from a fixed switch, and each entry's title comes from the sample planet of
 * that type. onMove then lays everything out from the view rectangle, top to bottom. The entries
 * are placed from the icon and hint positions, so those must be computed first. onAppear makes
 * sure game objects exist before the panel is shown.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.how_to_make_mineral;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.AbstractRectangularUiElement;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.CircleYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RenderableTextYio;

public class HowToMakeMineralElement extends AbstractRectangularUiElement{

    public int mineralType;
    public CircleYio iconPosition;
    public RenderableTextYio name;
    public RenderableTextYio hint;
    public ArrayList<HtmmItem> items;


    public HowToMakeMineralElement(MenuControllerYio menuControllerYio) {
        super(menuControllerYio);
        iconPosition = new CircleYio();
        name = new RenderableTextYio();
        name.setFont(Fonts.gameFont);
        hint = new RenderableTextYio();
        hint.setFont(Fonts.microFont);
        // The hint text is set once here, with ": " appended, and measured straight away so that
        // its height is ready when moveItems places the entries below it.
        hint.setString(LanguagesManager.getInstance().getString("where_is_produced") + ": ");
        hint.updateMetrics();
        items = new ArrayList<>();
    }


    @Override
    protected void onDestroy() {

    }


    @Override
    protected void onAppear() {
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        // When there is no autoBalanceController, recipes are reset to defaults and game objects
        // are created. HelpModuleListElement.createItems uses the same guard before it reads
        // sample types.
        if (gameController.autoBalanceController == null) {
            gameController.productionRecipesManager.defaultValues();
            gameController.createGameObjects();
        }
    }


    @Override
    protected void onMove() {
        // The order matters: name and hint are placed from iconPosition, and moveItems uses both
        // hint and iconPosition, so the icon has to be updated first.
        updateIconPosition();
        updateNamePosition();
        updateHintPosition();
        moveItems();
    }


    private void moveItems() {
        // The first row sits 2% of screen height below the bottom of the hint, and each later row
        // is 3% lower. For example, with hint y 800, hint height 20 and screen height 1000, the
        // rows fall at 760, 730 and so on.
        float currentY = hint.position.y - hint.height - GraphicsYio.height * 0.02f;
        for (HtmmItem item : items) {
            // Titles line up with the name column, two radii to the right of the main icon, while
            // each entry's icon sits at the hint's left edge.
            item.title.position.x = iconPosition.center.x + iconPosition.radius * 2;
            item.title.position.y = currentY;
            item.title.updateBounds();
            item.iconPosition.radius = GraphicsYio.width * 0.02f;
            item.iconPosition.center.x = hint.position.x + item.iconPosition.radius;
            // Text y is treated as the top edge, so half the title height below it centers the
            // icon on the text line.
            item.iconPosition.center.y = currentY - item.title.height / 2;
            currentY -= GraphicsYio.height * 0.03f;
        }
    }


    private void updateHintPosition() {
        hint.position.x = iconPosition.center.x - iconPosition.radius;
        hint.position.y = iconPosition.center.y - iconPosition.radius * 4;
    }


    private void updateNamePosition() {
        name.position.x = iconPosition.center.x + iconPosition.radius * 2;
        // Adding half the text height to the icon center's y puts the name's top edge above it,
        // which vertically centers the name on the icon.
        name.position.y = iconPosition.center.y + name.height / 2;
        name.updateBounds();
    }


    private void updateIconPosition() {
        // The radius is 2.5% of screen width, and the center is inset two radii from the view's
        // left and top edges. With a width of 1000 that gives radius 25 and a center 50 in from
        // the left and 50 down from the top.
        iconPosition.radius = GraphicsYio.width * 0.025f;
        iconPosition.center.x = viewPosition.x + iconPosition.radius * 2;
        iconPosition.center.y = viewPosition.y + viewPosition.height - iconPosition.radius * 2;
    }


    @Override
    protected void onTouchDown() {

    }


    @Override
    protected void onTouchDrag() {

    }


    @Override
    protected void onTouchUp() {

    }


    @Override
    protected void onClick() {

    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderHowToMakeMineralElement;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
        // The name is measured here because updateNamePosition relies on name.height.
        name.setString(Mineral.getName(mineralType));
        name.updateMetrics();
        updateItems();
    }


    // maps mineral type to the planet types that produce it
    private void updateItems() {
        // The list is cleared so that repeated calls replace the entries instead of adding to
        // them. Types with no case get an empty list, and case 9 adds two entries.
        items.clear();
        switch (mineralType) {
            case 0:
                addItem(1);
                break;
            case 1:
                addItem(3);
                break;
            case 3:
                addItem(5);
                break;
            case 4:
                addItem(6);
                break;
            case 5:
                addItem(9);
                break;
            case 7:
                addItem(19);
                break;
            case 8:
                addItem(20);
                break;
            case 9:
                addItem(3);
                addItem(21);
                break;
            case 10:
                addItem(25);
                break;
            case 12:
                addItem(28);
                break;
            case 13:
                addItem(29);
                break;
            case 15:
                addItem(33);
                break;
            case 16:
                addItem(32);
                break;
            case 17:
                addItem(42);
                break;
            case 18:
                addItem(44);
                break;
        }
    }


    private void addItem(int planetType) {
        HtmmItem item = new HtmmItem();
        item.planetType = planetType;
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        // The title uses the name of the sample planet of that type, so the sample manager must
        // hold a sample for every type listed in updateItems.
        Planet sample = gameController.sampleManager.getSample(planetType);
        item.title.setString(sample.getName());
        item.title.updateMetrics();
        items.add(item);
    }
}
