/*
 * A centred relation bar. Its indicator grows from the bar's midpoint, to the right when relation
 * is at least 0.5 and to the left otherwise. Its width is proportional to how far relation is from
 * 0.5. move updates the view position, then the direction flag, then the indicator, which reads
 * that flag.
 */
package yio.tro.achikaps.menu.elements.gameplay.friendly_bases;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class FedRelationItem {

    FriendlyEntityDialog dialog;
    public RectangleYio viewPosition;
    public PointYio delta;
    public boolean positive;
    public RectangleYio indicatorPosition;

    public FedRelationItem(FriendlyEntityDialog dialog) {
        this.dialog = dialog;
        viewPosition = new RectangleYio();
        delta = new PointYio();
        positive = false;
        indicatorPosition = new RectangleYio();
    }


    public void move() {
        updateViewPosition();
        updatePositive();
        updateIndicator();
    }


    private void updateIndicator() {
        // Distance from neutral: relation 0.8 on a 200-wide bar gives 0.3*200 = 60; relation 0 or
        // 1 fills a full half-bar of 100.
        double widthFactor = Math.abs(dialog.entity.relation - 0.5);
        double width = viewPosition.width;
        float indicatorWidth = (float) (widthFactor*width);
        indicatorPosition.x = viewPosition.x + viewPosition.width/2;
        indicatorPosition.y = viewPosition.y;
        indicatorPosition.width = indicatorWidth;
        indicatorPosition.height = viewPosition.height;

        if (!positive) {
            // On the negative side the indicator shifts left by its width so it ends at the
            // midpoint, e.g. relation 0.2 spans from mid-60 to mid.
            indicatorPosition.x -= indicatorWidth;
        }
    }


    private void updatePositive() {
        // Exactly 0.5 counts as positive and gives a zero-width indicator.
        positive = dialog.entity.relation >= 0.5;
    }


    private void updateViewPosition() {
        viewPosition.x = dialog.viewPosition.x + delta.x;
        viewPosition.y = dialog.viewPosition.y + delta.y;
    }
}
