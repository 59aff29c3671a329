/*
 * Groups the build areas of one buff category together with a factor that fades the whole group in
 * and out. BuildAreaManager fills the list, advances the factor through move(), and calls appear
 * and destroy to show or hide the group.
 */
package yio.tro.achikaps.game.game_objects.planets.buff_areas;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.BuildArea;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class BuffViewArea {

    public ArrayList<BuildArea> list;
    public FactorYio appearFactor;


    public BuffViewArea(BuffViewType viewType) {
        this.viewType = viewType;
        list = new ArrayList<>();

        appearFactor = new FactorYio();
    }


    public BuffViewType viewType;


    /**
     * Empties the group and snaps the factor to 0 with no animation running.
     */
    void clear() {
        list.clear();
        appearFactor.setValues(0, 0);
        appearFactor.stop();
    }


    void move() {
        appearFactor.move();
    }


    /**
     * Resets the factor to 0 first, so the group always fades in from hidden.
     */
    void appear() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);
    }


    void destroy() {
        appearFactor.destroy(3, 4);
    }


    @Override
    public String toString() {
        // The factor is rounded to two decimals for display.
        return "[BuffViewArea: " + viewType + " " + Yio.roundUp(appearFactor.get(), 2) + "]";
    }
}
