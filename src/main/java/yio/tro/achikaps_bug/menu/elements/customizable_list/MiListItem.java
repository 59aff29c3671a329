/*
 * A list row naming one mineral type, with an icon circle and a title laid out from the row's view
 * position each move. Clicking opens the howToMakeMineral scene for that type, except for type 2.
 */
package yio.tro.achikaps_bug.menu.elements.customizable_list;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.CircleYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RenderableTextYio;

public class MiListItem extends AbstractCustomListItem {

    public RenderableTextYio title;
    public int mineralType;
    public CircleYio iconPosition;


    @Override
    protected void initialize() {
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        iconPosition = new CircleYio();
    }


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


    private void updateIconPosition() {
        // The icon radius is 0.2 of the row height and its center sits 4 radii, so 0.8 row
        // heights, from the left edge, halfway up the row.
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
    protected void onPositionChanged() {
        title.delta.x = 0.1f * GraphicsYio.height;
        // The title is offset 0.1 of screen height from the left, and its y is half the row height
        // plus half the text height. For a row height of 60 and text height 20, that gives 40.
        title.delta.y = (float) (getHeight() / 2 + title.height / 2);
    }


    @Override
    protected void onClicked() {
        // Type 2 has no recipe screen, so the click is ignored.
        if (mineralType == 2) return;
        Scenes.howToMakeMineral.setMineralType(mineralType);
        Scenes.howToMakeMineral.create();
    }


    @Override
    protected void onLongTapped() {

    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderMiListItem;
    }
}
