/*
 * Shows one mineral with its icon and name, then a hint line and a list of the planet types that
 * produce it, each row drawn as a small icon with a title. setMineralType fills in the name and
 * rebuilds the rows. onMove then lays everything out in a fixed order. The icon goes first because
 * the name, hint and rows are all placed from the icon circle, and the hint goes before the rows
 * because the list starts under it. The render system reads the public fields.
 */
package yio.tro.achikaps.menu.elements.gameplay.how_to_make_mineral;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.AbstractRectangularUiElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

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
        // The label never changes after construction, so it is measured once here rather than on
        // each mineral change.
        hint.setString(LanguagesManager.getInstance().getString("where_is_produced") + ": ");
        hint.updateMetrics();

        items = new ArrayList<>();
    }


    @Override
    protected void onMove() {
        updateIconPosition();
        updateNamePosition();
        updateHintPosition();

        moveItems();
    }


    private void moveItems() {
        // Row pitch is 3% of screen height, and the first row starts 2% of screen height below the
        // bottom of the hint.
        float w = GraphicsYio.height * 0.03f;
        float currentHeight = hint.position.y - hint.height - GraphicsYio.height * 0.02f;

        for (HtmmItem item : items){
            // This line still reads the element's own icon circle, because the local iconPosition
            // declared below shadows the field only from that point on; titles therefore line up
            // with the mineral name.
            item.title.position.x = iconPosition.center.x + 2 * iconPosition.radius;
            item.title.position.y = currentHeight;
            item.title.updateBounds();

            CircleYio iconPosition = item.iconPosition;
            iconPosition.radius = GraphicsYio.width * 0.02f;
            // Putting the center one radius right of the hint's x makes the small icon's left edge
            // flush with the hint, which itself starts at the big icon's left edge.
            iconPosition.center.x = hint.position.x + iconPosition.radius;
            // The title's y is its top, so the icon is centered on the title's vertical middle.
            iconPosition.center.y = currentHeight - item.title.height / 2;

            currentHeight -= w;
        }
    }


    private void updateHintPosition() {
        // The hint starts at the icon's left edge, and its top sits four radii below the icon
        // center, which is three radii below the icon's bottom edge.
        hint.position.x = iconPosition.center.x - iconPosition.radius;
        hint.position.y = iconPosition.center.y - 4 * iconPosition.radius;
    }


    private void updateNamePosition() {
        name.position.x = iconPosition.center.x + 2 * iconPosition.radius;
        // The text's y is its top, so adding half its height centers the name vertically on the
        // icon.
        name.position.y = iconPosition.center.y + name.height / 2;

        name.updateBounds();
    }


    private void updateIconPosition() {
        // The radius is 2.5% of screen width, and the center sits two radii in from the element's
        // left and top edges, leaving a gap of one radius around the icon.
        iconPosition.radius = GraphicsYio.width * 0.025f;
        iconPosition.center.x = viewPosition.x + 2 * iconPosition.radius;
        iconPosition.center.y = viewPosition.y + viewPosition.height - 2 * iconPosition.radius;
    }


    public void setMineralType(int type) {
        mineralType = type;
        name.setString(Mineral.getName(type));
        name.updateMetrics();

        // Items are rebuilt here, but they are only positioned in onMove, so the new rows keep
        // their default positions until onMove runs.
        updateItems();
    }


    // maps a mineral type to the planet types that produce it
    private void updateItems() {
        // Mineral types without a case, such as 2 or 6, leave the list empty, and type 9 produces
        // two rows.
        items.clear();
        switch (mineralType){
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
        // The row title comes from the game controller's sample planet for that type, so the
        // samples must exist when this runs.
        Planet planet = menuControllerYio.yioGdxGame.gameController.sampleManager.getSample(planetType);
        item.title.setString(planet.getName());
        item.title.updateMetrics();
        items.add(item);
    }


    @Override
    protected void onAppear() {
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        // When there is no auto-balance controller, recipes are reset to defaults and game objects
        // are created; the help module list does the same before it reads planet samples.
        if (gameController.autoBalanceController == null) {
            gameController.productionRecipesManager.defaultValues();
            gameController.createGameObjects();
        }
    }

    @Override
    protected void onDestroy() {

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
    public MenuRender getRenderSystem() {
        return MenuRender.renderHowToMakeMineralElement;
    }

    @Override
    protected void onClick() {

    }

    @Override
    public boolean checkToPerformAction() {
        return false;
    }
}
