/*
 * A one-line list row for a planet type, titled with the sample planet's name and its
 * carry-priority value. Clicking opens the editSinglePriority scene for that type.
 */
package yio.tro.achikaps_bug.menu.elements.customizable_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_objects.planets.SampleManager;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class PriorityListItem extends AbstractSingleLineItem{

    public int planetType;


    public PriorityListItem() {
        // -1 marks a row whose planet type has not been set yet.
        planetType = -1;
    }


    /**
     * The title is built once here as name, colon and value. A priority changed later is shown
     * only after this is called again.
     */
    public void setPlanetType(int planetType) {
        this.planetType = planetType;
        SampleManager sampleManager = getGameController().sampleManager;
        Planet sample = sampleManager.getSample(planetType);
        int value = CarryPriority.getInstance().getValue(planetType);
        setTitle(sample.getName() + ": " + value);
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
