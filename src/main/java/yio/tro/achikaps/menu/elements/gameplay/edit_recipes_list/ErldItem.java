/*
 * Draws one recipe row: ingredient slots, empty-slot padding, a separator and the result, placed
 * at an offset from the dialog's viewPosition. setRecipe builds the slots, and updateDeltas spaces
 * them evenly across the row. updatePosition moves the row and then its points. Tapping an
 * ingredient slot stores that point in the dialog and flags the mineral chooser to open.
 */
package yio.tro.achikaps.menu.elements.gameplay.edit_recipes_list;

import java.util.ArrayList;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ErldItem {

    public RectangleYio position;
    PointYio delta;
    public ArrayList<ErldMineralPoint> mineralPoints;
    private float offset;
    public FactorYio selectionFactor;
    EditRecipesListDialog dialog;


    public ErldItem(EditRecipesListDialog dialog) {
        this.dialog = dialog;
        position = new RectangleYio();
        delta = new PointYio();
        mineralPoints = new ArrayList<>();
        offset = 0.1f * GraphicsYio.width;
        selectionFactor = new FactorYio();
    }


    int getResultType() {
        // The result is the last point because setRecipe appends it last. An empty row would throw
        // here.
        return mineralPoints.get(mineralPoints.size()-1).mineralType;
    }


    boolean contains(ErldMineralPoint selectedMineralPoint) {
        for (ErldMineralPoint mineralPoint : mineralPoints) {
            // Points are matched by identity, not by mineral type.
            if (mineralPoint == selectedMineralPoint) return true;
        }
        return false;
    }


    void moveSelection() {
        selectionFactor.move();
        for (ErldMineralPoint point : mineralPoints) {
            point.move();
        }
    }


    boolean isTouched(PointYio point) {
        return InterfaceElement.isTouchInsideRectangle(
                point.x,
                point.y,
                position,
                0.02f * GraphicsYio.width,
                0.02f * GraphicsYio.width
        );
    }


    // the last two points (separator and result) can't be edited
    void onTouchDown(PointYio touchPoint) {
        // If several slots are hit, the last one becomes the dialog's selected point.
        for (int i = 0; i < mineralPoints.size()-2; i++) {
            ErldMineralPoint mineralPoint = mineralPoints.get(i);
            if (mineralPoint.isTouched(touchPoint)) {
                mineralPoint.select();
                dialog.readyToPerform = true;
                dialog.selectedMineralPoint = mineralPoint;
            }
        }
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
    }


    void setRecipe(ArrayList<Integer> list, int resultType) {
        mineralPoints.clear();
        for (Integer integer : list) {
            addMineralPoint(integer);
        }
        // Gap(s)
        while (mineralPoints.size() < 5) {
            addMineralPoint(14);
        }
        addMineralPoint(11);
        addMineralPoint(resultType);
    }


    void updateDeltas() {
        int size = mineralPoints.size();
        float w = offset * (size - 1);
        // The points are spaced 0.1 of the screen width apart and centered. With seven points the
        // spread is 0.6 of the screen width, and the first point starts at half the leftover row
        // width.
        float d = (position.width - w) / 2;
        float y = position.y + position.height / 2;
        for (ErldMineralPoint mineralPoint : mineralPoints) {
            mineralPoint.delta.x = d;
            mineralPoint.delta.y = y;
            d += offset;
        }
    }


    void addMineralPoint(int mineralType) {
        ErldMineralPoint mineralPoint = new ErldMineralPoint(this);
        mineralPoint.mineralType = mineralType;
        mineralPoints.add(mineralPoint);
    }


    void updatePosition() {
        position.x = dialog.viewPosition.x + delta.x;
        position.y = dialog.viewPosition.y + delta.y;

        // Points are updated after the row because they read the row's position.
        for (ErldMineralPoint mineralPoint : mineralPoints) {
            mineralPoint.updatePosition();
        }
    }


    void setSize(double width, double height) {
        position.width = (float) width;
        position.height = (float) height;
    }


    void setDelta(double x, double y) {
        delta.set(x, y);
    }
}
