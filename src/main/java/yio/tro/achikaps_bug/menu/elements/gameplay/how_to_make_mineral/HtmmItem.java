/*
 * Holds one producer entry for HowToMakeMineralElement: a planet type (-1 until addItem sets it),
 * its icon circle and a micro-font title.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.how_to_make_mineral;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.stuff.CircleYio;
import yio.tro.achikaps_bug.stuff.RenderableTextYio;

public class HtmmItem {

    public int planetType;
    public CircleYio iconPosition;
    public RenderableTextYio title;


    public HtmmItem() {
        planetType = -1;
        iconPosition = new CircleYio();
        title = new RenderableTextYio();
        title.setFont(Fonts.microFont);
    }
}
