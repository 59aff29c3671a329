/*
 * Single-line row showing a planet type's name and its current carry priority, for example "Name:
 * 3". Clicking the row opens the scene for editing that type's priority.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;

public class PriorityListItem extends AbstractSingleLineItem {

    /**
     * -1 until setPlanetType is called; a click before that passes -1 to the edit scene.
     */
    public int planetType = -1;


    /**
     * The title is built once here, so later priority changes show only after this is called
     * again.
     */
    public void setPlanetType(int planetType) {
        this.planetType = planetType;

        Planet planet = getGameController().sampleManager.getSample(planetType);
        int priority = CarryPriority.getInstance().getValue(planetType);

        setTitle(planet.getName() + ": " + priority);
    }


    @Override
    protected BitmapFont getTitleFont() {
        return Fonts.gameFont;
    }


    @Override
    protected double getHeight() {
        return 0.065f * GraphicsYio.height;
    }


    @Override
    protected void onClicked() {
        Scenes.editSinglePriority.setPlanetType(planetType);
        Scenes.editSinglePriority.create();
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderSingleListItem;
    }
}
