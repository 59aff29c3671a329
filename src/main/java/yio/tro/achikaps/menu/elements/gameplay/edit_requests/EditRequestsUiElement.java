/*
 * A menu panel lets the player set an amount for each of several minerals, one SruRowItem per row,
 * each with an icon, a slider and a value. setRowsNumber builds the rows, setRequestsHolderYio
 * gives them their maximum from the holder's mineral limit, and setPosition wraps the hint text.
 * loadValues copies the holder's state into the rows, and applyValues writes the rows back.
 * Touches either drag a row's slider or tap its icon. A tap sets a flag; the next
 * checkToPerformAction opens the choose-mineral scene, which reports back through
 * onMineralTypeChosen. Call setRowsNumber before setRequestsHolderYio, because only rows that
 * exist at that point receive their maximum value.
 */
package yio.tro.achikaps.menu.elements.gameplay.edit_requests;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.IMineralInfoReceiver;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class EditRequestsUiElement extends InterfaceElement implements IMineralInfoReceiver {

    MenuControllerYio menuControllerYio;
    RectangleYio position;
    public RectangleYio viewPosition;
    FactorYio appearFactor;
    /**
     * factorMoved is true only on frames where the appear animation changed, and layout is
     * recomputed only then; touched records that the current touch began inside the panel, and
     * while it holds, row selection highlights stop fading.
     */
    private boolean factorMoved, touched;
    public BitmapFont font, titleFont;
    public ArrayList<String> descStrings;
    public float descLineHeight, textVerOffset;
    public float titleHeight;
    public String titleString;
    PointYio currentTouch;
    public PointYio titlePosition;
    /**
     * The dialog flag is raised by onClick and consumed once by checkToPerformAction.
     */
    boolean touchedSlider, readyToOpenChooseMineralDialog;
    /**
     * The index of the row whose slider is being dragged, or -1 when none; after an icon tap it
     * instead names the row that onMineralTypeChosen will change.
     */
    int currentSliderIndex;
    ClickDetector clickDetector;
    RequestsHolderYio requestsHolderYio;
    public ArrayList<SruRowItem> rowItems;
    int rowsNumber;
    /**
     * balanceEnabled keeps the sum of all sliders within the holder's mineral limit, and
     * forbidZero makes applyValues ensure at least one row is above zero.
     */
    boolean balanceEnabled, forbidZero;


    public EditRequestsUiElement(MenuControllerYio menuControllerYio) {
        super(-1);
        this.menuControllerYio = menuControllerYio;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        factorMoved = false;
        font = Fonts.microFont;
        titleFont = Fonts.gameFont;
        currentTouch = new PointYio();
        titlePosition = new PointYio();

        setTitle("requests");

        textVerOffset = 0.01f * GraphicsYio.height;

        touchedSlider = false;
        currentSliderIndex = -1;
        readyToOpenChooseMineralDialog = false;
        clickDetector = new ClickDetector();
        requestsHolderYio = null;
        rowItems = new ArrayList<>();
        rowsNumber = -1;
        balanceEnabled = false;
        forbidZero = false;
    }


    public void setTitle(String title) {
        titleString = LanguagesManager.getInstance().getString(title);
        titleHeight = GraphicsYio.getTextHeight(titleFont, titleString);
    }


    private void onRowsNumberChanged() {
        rowItems.clear();
        for (int i = 0; i < rowsNumber; i++) {
            rowItems.add(new SruRowItem(this));
        }
    }


    @Override
    public void onMineralTypeChosen(int mineralType) {
        // A type already shown in any row is ignored, so each mineral appears in at most one row.
        if (isThisMineralTypeUsed(mineralType)) return;
        rowItems.get(currentSliderIndex).setMineralType(mineralType);
    }


    public boolean isThisMineralTypeUsed(int mineralType) {
        for (SruRowItem rowItem : rowItems) {
            if (rowItem.mineralType == mineralType) return true;
        }
        return false;
    }


    @Override
    public int[] getAcceptedMineralTypesList() {
        return requestsHolderYio.getAcceptedMineralTypes();
    }


    private void initDescription() {
        descLineHeight = 0.03f * GraphicsYio.height;
        ArrayList<String> lines = new ArrayList<>();
        lines.add(LanguagesManager.getInstance().getString("edit_requests_ui_hint"));
        // The hint is wrapped to the panel width, which is why this runs again whenever the
        // position changes.
        descStrings = menuControllerYio.buttonRenderer.parseText(lines, font, position.width, true);
    }


    @Override
    public void move() {
        moveFactor();
        updateViewPosition();
        updateTitlePosition();
        moveRowItems();
    }


    private void moveRowItems() {
        if (factorMoved) {
            updateRowItemsPositions();
        }
        for (SruRowItem rowItem : rowItems) {
            rowItem.move();
            if (!touched) {
                rowItem.moveSelection();
            }
        }
    }


    private void updateRowItemsPositions() {
        // Rows split the panel height evenly and are stacked from the top down; for example, a
        // height of 0.4 with 4 rows gives dh 0.1, so the first row starts 0.1 below the top and
        // each following row sits 0.1 lower.
        float dh = position.height / rowsNumber;
        float y = viewPosition.y + viewPosition.height - dh;
        for (SruRowItem rowItem : rowItems) {
            rowItem.setPosition(
                    viewPosition.x,
                    y,
                    viewPosition.width,
                    dh
            );
            y -= dh;
        }
    }


    private void updateTitlePosition() {
        if (!factorMoved) return;

        titlePosition.x = viewPosition.x;
        // The title's y is placed textVerOffset plus its own height above the panel's top edge, so
        // text drawn downward from that y leaves a gap of textVerOffset.
        titlePosition.y = viewPosition.y + viewPosition.height + textVerOffset + titleHeight;
    }


    private void updateViewPosition() {
        if (!factorMoved) return;

        viewPosition.setBy(position);
        // The panel slides up into place as it appears: at factor 0 it sits 0.2 of the screen
        // width lower, at 0.5 it sits 0.1 lower, and at 1 it is in place.
        viewPosition.y -= 0.2f * GraphicsYio.width * (1 - appearFactor.get());
    }


    private void moveFactor() {
        factorMoved = appearFactor.move();
    }


    public void setPosition(RectangleYio position) {
        this.position.setBy(position);
        onPositionChanged();
    }


    private void onPositionChanged() {
        initDescription();
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public void destroy() {
        appearFactor.destroy(2, 2);
    }


    @Override
    public void appear() {
        appearFactor.appear(2, 2);
        appearFactor.setValues(0, 0.001);
    }


    @Override
    public boolean isVisible() {
        // The panel counts as visible, and so keeps being drawn, for as long as the factor is
        // above zero, including while it fades out.
        return appearFactor.get() > 0;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderEditRequestsUiElement;
    }


    @Override
    public boolean checkToPerformAction() {
        // The flag fires once: the scene is created and this panel is registered to receive the
        // chosen mineral type.
        if (readyToOpenChooseMineralDialog) {
            readyToOpenChooseMineralDialog = false;
            Scenes.chooseMineral.create();
            Scenes.chooseMineral.setMineralInfoReceiver(this);
            return true;
        }
        return false;
    }


    void updateCurrentTouch(int screenX, int screenY) {
        currentTouch.set(screenX, screenY);
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);
        clickDetector.onTouchDown(currentTouch);
        // The whole panel rectangle decides whether this element takes the gesture, even if the
        // touch misses every row.
        touched = isTouchInsideRectangle(currentTouch, position);

        if (touched) {
            // The slider under the touch must be found before applyCurrentTouch, which uses the
            // index found here.
            updateTouchedSlider();
            applyCurrentTouch();
            checkToSelectIcon();
        }

        return touched;
    }


    private void checkToSelectIcon() {
        for (SruRowItem rowItem : rowItems) {
            if (isTouchInsideRectangle(currentTouch, rowItem.iconZone)) {
                rowItem.selectIcon();
                return;
            }
        }
    }


    private void applyCurrentTouch() {
        if (!touchedSlider) return;
        if (currentSliderIndex == -1) return;
        rowItems.get(currentSliderIndex).setValueByTouchPoint(currentTouch);
    }


    public void loadValues() {
        // Mineral types are assigned to the rows first, and only then is each row's amount read
        // for its type.
        updateMineralTypesByRequestsHolder();
        for (SruRowItem rowItem : rowItems) {
            rowItem.setValue(getRequestValueFromRequestsHolder(rowItem.mineralType));
        }
    }


    private void updateMineralTypesByRequestsHolder() {
        for (SruRowItem rowItem : rowItems) {
            // All rows are cleared before any type is assigned, so that old types do not count as
            // used in getMaxUnusedMineralType.
            rowItem.setMineralType(-1); // clear everything
        }

        for (SruRowItem rowItem : rowItems) {
            // Each row takes the accepted, still unused type with the largest request, so rows end
            // up sorted by amount, largest first; with accepted A:5, B:0, C:9 and two rows, the
            // first row gets C and the second gets A. Once every type is used, the remaining rows
            // get -1.
            rowItem.setMineralType(getMaxUnusedMineralType());
        }
    }


    private int getMaxUnusedMineralType() {
        int[] acceptedTypes = requestsHolderYio.getAcceptedMineralTypes();
        int bestType = -1;
        int tempValue;
        int bestValue;
        for (int i = 0; i < acceptedTypes.length; i++) {
            if (isThisMineralTypeUsed(acceptedTypes[i])) continue;

            tempValue = getRequestValueFromRequestsHolder(acceptedTypes[i]);
            bestValue = 0;
            if (bestType != -1) bestValue = getRequestValueFromRequestsHolder(bestType);
            // The comparison is strict, so on equal amounts the type that comes first in the
            // accepted list wins.
            if (bestType != -1 && tempValue <= bestValue) continue;

            bestType = acceptedTypes[i];
        }
        return bestType;
    }


    private int getRequestValueFromRequestsHolder(int mineralType) {
        return requestsHolderYio.getRequestByType(mineralType);
    }


    public void applyValues() {
        // Zero-forbidding has to happen before the holder is cleared and refilled, or the
        // corrected value would not reach it.
        checkToForbidZero();
        requestsHolderYio.clearRequests();
        for (SruRowItem rowItem : rowItems) {
            requestsHolderYio.setRequestByType(rowItem.mineralType, rowItem.value);
        }
    }


    private void checkToForbidZero() {
        if (!forbidZero) return;

        for (SruRowItem rowItem : rowItems) {
            if (rowItem.value > 0) return;
        }

        // When every row is zero, the first row is raised to 1.
        rowItems.get(0).setValue(1);
    }


    public void onSliderValueChanged(SruRowItem changedRowItem) {
        if (!balanceEnabled) return;

        // Other rows lose one unit per loop pass until the total fits the limit. With limit 10 and
        // rows A=6, B=4, dragging C to 5 gives a total of 15; the steps are A to 5, A to 4, A to 3
        // (on a tie the earlier row loses), B to 3, and A to 2. The result is A=2, B=3, C=5.
        while (getSliderSumValue() > requestsHolderYio.getMineralLimit()) {
            decreaseOverallValue(changedRowItem);
        }
    }


    private void decreaseOverallValue(SruRowItem changedRowItem) {
        SruRowItem targetRowItem = findRowItemWithMaxValue(changedRowItem);
        if (targetRowItem.value == 0) {
            System.out.println("Problem in EditRequestsUiElement.decreaseOverallValue");
            return;
        }
        targetRowItem.setValue(targetRowItem.value - 1);
    }


    /**
     * The row being dragged is never reduced, and on equal values the earliest row is chosen.
     */
    private SruRowItem findRowItemWithMaxValue(SruRowItem changedRowItem) {
        SruRowItem result = null;
        for (SruRowItem rowItem : rowItems) {
            if (rowItem == changedRowItem) continue;
            if (result != null && rowItem.value <= result.value) continue;
            result = rowItem;
        }
        return result;
    }


    private int getSliderSumValue() {
        int result = 0;
        for (SruRowItem rowItem : rowItems) {
            result += rowItem.value;
        }
        return result;
    }


    /**
     * The first row whose slider zone contains the touch is chosen.
     */
    private void updateTouchedSlider() {
        touchedSlider = false;
        currentSliderIndex = -1;
        for (SruRowItem rowItem : rowItems) {
            if (isTouchInsideRectangle(currentTouch, rowItem.sliderZone)) {
                touchedSlider = true;
                currentSliderIndex = rowItems.indexOf(rowItem);
                break;
            }
        }
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        // Only gestures that began inside the panel are consumed and drive the slider.
        if (!touched) return false;

        updateCurrentTouch(screenX, screenY);
        clickDetector.onTouchDrag(currentTouch);
        applyCurrentTouch();
        return true;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!touched) return false;

        updateCurrentTouch(screenX, screenY);
        clickDetector.onTouchUp(currentTouch);

        // ClickDetector separates a tap from a drag, so releasing a slider drag over an icon does
        // not open the dialog.
        if (touched && clickDetector.isClicked()) {
            onClick();
        }

        // Clearing both flags stops slider updates and lets selection highlights resume fading on
        // the next move().
        touched = false;
        touchedSlider = false;

        return true;
    }


    private void onClick() {
        for (SruRowItem rowItem : rowItems) {
            // The loop does not stop at the first match, so if several icon zones contain the
            // point, the last one wins.
            if (!isTouchInsideRectangle(currentTouch, rowItem.iconZone)) continue;

            readyToOpenChooseMineralDialog = true;
            currentSliderIndex = rowItems.indexOf(rowItem);
            SoundManagerYio.playSound(SoundManagerYio.pressButton);
        }
    }


    public void setRequestsHolderYio(RequestsHolderYio requestsHolderYio) {
        this.requestsHolderYio = requestsHolderYio;
        onRequestHolderSet();
    }


    private void onRequestHolderSet() {
        for (SruRowItem rowItem : rowItems) {
            rowItem.updateMaxValue();
        }
    }


    public void setRowsNumber(int rowsNumber) {
        this.rowsNumber = rowsNumber;
        // The rows are rebuilt from scratch, which drops their types, values and maximums.
        onRowsNumberChanged();
    }


    public void setForbidZero(boolean forbidZero) {
        this.forbidZero = forbidZero;
    }


    public void setBalanceEnabled(boolean balanceEnabled) {
        this.balanceEnabled = balanceEnabled;
    }

}
