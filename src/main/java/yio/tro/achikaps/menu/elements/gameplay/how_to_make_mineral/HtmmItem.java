/*
 * Holds one producing-planet row for the mineral element: its planet type, plus the icon circle
 * and small-font title that the element lays out.
 */
package yio.tro.achikaps.menu.elements.gameplay.how_to_make_mineral;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class HtmmItem {

    public int planetType;
    public CircleYio iconPosition;
    public RenderableTextYio title;


    public HtmmItem() {
        // The value -1 marks an item that has no planet type yet.
        planetType = -1;
        iconPosition = new CircleYio();

        title = new RenderableTextYio();
        title.setFont(Fonts.microFont);
    }
}
