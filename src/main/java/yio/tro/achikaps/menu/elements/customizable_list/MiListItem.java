/*
 * List row showing a mineral's localized name next to its icon. Clicking the row opens the
 * how-to-make scene for that mineral.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class MiListItem extends AbstractCustomListItem{

    public RenderableTextYio title;
    public int mineralType;
    public CircleYio iconPosition;


    @Override
    protected void initialize() {
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        iconPosition = new CircleYio();
    }


    /**
     * Call after initialize, since title is created there; updateMetrics refreshes the text size
     * that onPositionChanged relies on.
     */
    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;

        title.setString(Mineral.getName(mineralType));
        title.updateMetrics();
    }


    @Override
    protected void move() {
        moveRenderableTextByDefault(title);
        updateIconPosition();
    }


    /**
     * The icon scales with row height: at height 50 the radius is 10 and the center sits 40 right
     * of the row's left edge, vertically centered.
     */
    private void updateIconPosition() {
        iconPosition.radius = 0.2f * viewPosition.height;
        iconPosition.center.x = viewPosition.x + 4 * iconPosition.radius;
        iconPosition.center.y = viewPosition.y + viewPosition.height / 2;
    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected double getHeight() {
        return 0.06f * GraphicsYio.height;
    }


    @Override
    protected void onLongTapped() {

    }


    @Override
    protected void onPositionChanged() {
        // Title y offset is half the row height plus half the text height, which places the text
        // vertically centered in the row.
        title.delta.x = GraphicsYio.height * 0.1f;
        title.delta.y = (float) (getHeight() / 2 + title.height / 2);
    }


    @Override
    protected void onClicked() {
        // Mineral type 2 opens nothing on click.
        if (mineralType == 2) return;

        // The mineral type is passed to the scene before create is called on it.
        Scenes.howToMakeMineral.setMineralType(mineralType);
        Scenes.howToMakeMineral.create();
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderMiListItem;
    }
}
