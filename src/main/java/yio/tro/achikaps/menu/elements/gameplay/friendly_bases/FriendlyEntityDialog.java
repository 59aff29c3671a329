/*
 * An in-game panel describing one friendly entity: its name, friend or neutral status, relation
 * and euphoria bars, and a grid of mineral requests. In editor mode it also shows an edit button.
 * setPosition fixes the panel rectangle and button offsets, and setEntity then rebuilds all items
 * from pooled text and request objects, laid out top-down from the panel height. Each move
 * advances the appear factor, slides viewPosition into place and repositions children from it,
 * while repeatUpdateInfo periodically refreshes status and request values. A touch on the edit
 * button becomes a scene switch in checkToPerformAction; any other touch closes the dialog.
 */
package yio.tro.achikaps.menu.elements.gameplay.friendly_bases;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.Map;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.friendly.FriendlyEntity;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class FriendlyEntityDialog extends InterfaceElement {

    public RectangleYio position;
    public RectangleYio viewPosition;
    public FactorYio appearFactor;
    /**
     * Result of the last appearFactor.move; viewPosition and text items are recomputed only on
     * frames where it is true.
     */
    private boolean factorMoved;
    boolean touchedDown;
    MenuControllerYio menuControllerYio;
    public FriendlyEntity entity;
    public BitmapFont titleFont;
    public BitmapFont textFont;
    public ArrayList<FedTextItem> textItems;
    public FedRelationItem relationItem;
    public ArrayList<FedRequestItem> requestItems;
    /**
     * Status last written into the status text, compared with entity.mateStatus so the text is
     * rebuilt only on a change.
     */
    boolean mateStatusView;
    public BitmapFont bFont;
    ObjectPoolYio<FedTextItem> poolTextItems;
    ObjectPoolYio<FedRequestItem> poolRequestItems;
    PointYio currentTouch;
    RepeatYio<FriendlyEntityDialog> repeatUpdateInfo;
    public FedEuphoriaItem euphoriaItem;
    public ArrayList<FedButton> buttons;
    /**
     * Set by a touch on the edit button and cleared by checkToPerformAction, which performs the
     * scene switch instead of the touch handler.
     */
    boolean readyToOpenRequestEditPanel;


    public FriendlyEntityDialog(MenuControllerYio menuControllerYio) {
        super(-1);
        this.menuControllerYio = menuControllerYio;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        touchedDown = false;
        entity = null;
        titleFont = Fonts.titleFont;
        textFont = Fonts.gameFont;
        textItems = new ArrayList<>();
        relationItem = new FedRelationItem(this);
        requestItems = new ArrayList<>();
        mateStatusView = false;
        // Must be assigned before initButtons, because FedButton.setText measures its label with
        // this font.
        bFont = Fonts.microFont;
        currentTouch = new PointYio();
        euphoriaItem = new FedEuphoriaItem(this);

        initPools();
        initRepeats();
        initButtons();
    }


    private void initButtons() {
        buttons = new ArrayList<>();
        FedButton button;

        // edit
        button = addButton("edit");
        // Only the size is fixed here; the offset depends on the panel width and is set in
        // updateButtonDeltas when setPosition runs.
        button.setSize(0.3*GraphicsYio.width, 0.04*GraphicsYio.height);
    }


    private FedButton addButton(String key) {
        FedButton button = new FedButton(this);
        button.setText(key);
        buttons.add(button);
        return button;
    }


    private FedButton findButton(String key) {
        for (FedButton button : buttons) {
            // Returns null for an unknown key; updateButtonDeltas and updateButtonsVisibility use
            // the result directly, so they depend on the "edit" button existing.
            if (button.key.equals(key)) return button;
        }
        return null;
    }


    private void initRepeats() {
        repeatUpdateInfo = new RepeatYio<FriendlyEntityDialog>(this, 60) {
            @Override
            public void performAction() {
                // parent is the dialog passed to the constructor; updateInfo reads entity, so an
                // entity must be set before the dialog becomes visible.
                parent.updateInfo();
            }
        };
    }


    private void initPools() {
        poolTextItems = new ObjectPoolYio<FedTextItem>() {
            @Override
            public FedTextItem makeNewObject() {
                return new FedTextItem();
            }
        };

        poolRequestItems = new ObjectPoolYio<FedRequestItem>() {
            @Override
            public FedRequestItem makeNewObject() {
                // Request items need the dialog itself to follow its viewPosition, hence
                // FriendlyEntityDialog.this rather than the pool.
                return new FedRequestItem(FriendlyEntityDialog.this);
            }
        };
    }


    @Override
    public void move() {
        // The factor advances before the visibility check, so a dialog that was just asked to
        // appear is not held back by the early return.
        moveFactor();
        if (!isVisible()) return;
        // Runs first because every child moved below reads viewPosition.
        updateViewPosition();
        moveTextItems();
        moveRelationItem();
        moveRequestItems();
        repeatUpdateInfo.move();
        moveButtons();
        moveEuphoriaItem();
    }


    private void moveEuphoriaItem() {
        euphoriaItem.move();
    }


    private void moveButtons() {
        for (FedButton button : buttons) {
            // Hidden buttons keep their last rectangle; checkForButtonTouch skips them as well.
            if (!button.visible) continue;
            button.move();
        }
    }


    public boolean inEditorMode() {
        return menuControllerYio.yioGdxGame.gameController.gameMode == GameMode.EDITOR;
    }


    private void moveRequestItems() {
        for (FedRequestItem requestItem : requestItems) {
            requestItem.move();
        }
    }


    private void moveRelationItem() {
        relationItem.move();
    }


    private void moveTextItems() {
        // Text items only change when viewPosition changes, which happens only on frames where the
        // factor moved.
        if (!factorMoved) return;
        for (FedTextItem textItem : textItems) {
            textItem.updateViewPosition(viewPosition);
        }
    }


    private void updateViewPosition() {
        if (!factorMoved) return;
        viewPosition.setBy(position);
        float factor = appearFactor.get();
        // Lowers the panel while appearing: factor 0.5 drops it by 0.05 of screen width, and
        // factor 1 leaves it at position.
        viewPosition.y -= 0.1f*GraphicsYio.width*(1 - factor);
    }


    public void setPosition(RectangleYio newPos) {
        position.setBy(newPos);
        onPositionChanged();
    }


    private void onPositionChanged() {
        updateButtonDeltas();
    }


    private void updateButtonDeltas() {
        float offset = 0.02f * GraphicsYio.width;
        FedButton button;

        // edit
        button = findButton("edit");
        // Anchors the button to the panel's right edge with an inset: width 600, inset 20 and
        // button width 300 put its left edge 280 from the panel's left, and y is 20 above the
        // bottom.
        button.delta.x = position.width - offset - button.position.width;
        button.delta.y = offset;
    }


    private void moveFactor() {
        factorMoved = appearFactor.move();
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
        // A small nonzero start makes isVisible true at once, so move begins updating children on
        // the first frame.
        appearFactor.setValues(0.01, 0);
        appearFactor.appear(2, 2);
        onAppear();
    }


    private void onAppear() {

    }


    private void updateEuphoriaItem() {
        euphoriaItem.delta.x = getLeftOffset();
        euphoriaItem.delta.y = getEuphoriaLineOffset();
        // The bar spans the panel minus equal left and right margins.
        euphoriaItem.viewPosition.width = position.width - 2 * euphoriaItem.delta.x;
        euphoriaItem.viewPosition.height = 0.01f * GraphicsYio.height;
        // Positioned immediately, so the bar is correct before the next frame runs.
        moveEuphoriaItem();
    }


    private void updateRelationItem() {
        relationItem.delta.x = getLeftOffset();
        relationItem.delta.y = getRelationLineOffset();
        relationItem.viewPosition.width = position.width - 2 * relationItem.delta.x;
        relationItem.viewPosition.height = 0.01f * GraphicsYio.height;
        moveRelationItem();
    }


    private float getEuphoriaLineOffset() {
        return getRelationLineOffset() - 0.11f*GraphicsYio.height;
    }


    private float getRelationLineOffset() {
        return getStatusOffset() - 0.05f*GraphicsYio.height;
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean checkToPerformAction() {
        // Clears the flag first so the switch happens once, hides this dialog, then creates the
        // request editor and hands it the entity.
        if (readyToOpenRequestEditPanel) {
            readyToOpenRequestEditPanel = false;
            Scenes.friendlyEntityDialog.hide();
            Scenes.editFriendlyEntityRequests.create();
            Scenes.editFriendlyEntityRequests.setFriendlyEntity(entity);
            return true;
        }
        return false;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    void updateCurrentTouch(int screenX, int screenY) {
        currentTouch.set(screenX, screenY);
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // A fully hidden dialog ignores the touch. Otherwise a touch outside any visible button
        // closes the dialog and clears the game selection, and in both cases the touch is reported
        // as handled.
        if (appearFactor.get() == 0) return false;
        updateCurrentTouch(screenX, screenY);
        if (checkForButtonTouch()) return true;
        Scenes.friendlyEntityDialog.hide();
        menuControllerYio.yioGdxGame.gameController.deselect();
        return true;
    }


    private boolean checkForButtonTouch() {
        for (FedButton button : buttons) {
            if (!button.visible) continue;
            if (!isTouchInsideRectangle(currentTouch, button.position)) continue;

            // Only the first visible button under the touch is selected.
            button.select();
            if (button.key.equals("edit")) {
                readyToOpenRequestEditPanel = true;
            }

            return true;
        }
        return false;
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        // Drags and releases are reported as handled whenever the factor is nonzero.
        return appearFactor.get() != 0;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return appearFactor.get() != 0;
    }


    void updateInfo() {
        checkToUpdateStatus();
        updateRequestInfo();
    }


    private void updateRequestInfo() {
        boolean updateRequired = false;

        for (FedRequestItem requestItem : requestItems) {
            int value = entity.getRequest(requestItem.mineralType);
            // -1 marks a full rebuild, done after the loop because rebuilding clears the list
            // being iterated; meanwhile the cell shows 0 through max.
            if (value == -1) updateRequired = true;
            value = Math.max(0, value);
            requestItem.setRequestValue(value);
        }

        if (updateRequired) {
            updateRequestItems();
        }
    }


    private void checkToUpdateStatus() {
        if (mateStatusView == entity.mateStatus) return;
        mateStatusView = entity.mateStatus;
        // Relies on createStatus having added the item keyed "status"; getTextItem returns null
        // otherwise.
        getTextItem("status").setText(getStatusString());
    }


    public void setEntity(FriendlyEntity entity) {
        this.entity = entity;
        onEntitySet();
    }


    private void onEntitySet() {
        // Old items return to the pool before new ones are built top-down. The relation and
        // euphoria bars are repositioned, not recreated. Button visibility follows the game mode
        // at the moment the entity is set.
        clearTextItems();

        createTitle();
        createStatus();
        updateRelationItem();
        updateEuphoriaItem();
        createRequestsTitle();
        updateRequestItems();
        updateButtonsVisibility();
    }


    private void updateButtonsVisibility() {
        for (FedButton button : buttons) {
            button.visible = false;
        }

        if (inEditorMode()) {
            findButton("edit").visible = true;
        }
    }


    private void createRequestsTitle() {
        addTextItem()
                .setFont(textFont)
                .setText(LanguagesManager.getInstance().getString("requests"))
                .setDelta(getLeftOffset(), getRequestsTitleOffset());
    }


    public void updateRequestItems() {
        clearRequestItems();

        // The first row sits 7% of screen height below the requests title. Cells are a seventh of
        // the panel width and half as tall, and the space left beside three cells is split into
        // two gaps. For panel width 700 and margin 72: cell 100, gap (700-144-300)/2 = 128.
        float currentY = getRequestsTitleOffset() - 0.07f*GraphicsYio.height;
        float itemWidth = position.width / 7;
        float itemHeight = itemWidth * 0.5f;
        float spacingX = (position.width - 2*getLeftOffset() - 3*itemWidth)/2;
        float currentX = getLeftOffset();

        int currentInRow = 0;
        // Cells follow the map's iteration order, which decides which mineral lands in which cell.
        for (Map.Entry<Integer, Integer> entry : entity.requests.entrySet()) {
            FedRequestItem requestItem = poolRequestItems.getNext();
            requestItem.setFont(textFont);
            requestItem.setDelta(currentX, currentY);
            requestItem.setSize(itemWidth, itemHeight);
            requestItem.setMineralType(entry.getKey());
            requestItem.setRequestValue(entry.getValue());
            requestItem.updateMetrics();

            currentX += itemWidth + spacingX;

            currentInRow++;
            // currentInRow is reset at each wrap, so every row holds three items.
            if (currentInRow == 3) {
                currentInRow = 0;
                currentX = getLeftOffset();
                // The next row drops by one cell height plus a third of the horizontal gap.
                currentY -= spacingX/3 + itemHeight;
            }

            requestItems.add(requestItem);
        }

        // Places the new cells at once instead of waiting for the next frame.
        moveRequestItems();
    }


    private float getRequestsTitleOffset() {
        return getEuphoriaLineOffset() - 0.06f*GraphicsYio.height;
    }


    private void clearRequestItems() {
        for (FedRequestItem requestItem : requestItems) {
            poolRequestItems.add(requestItem);
        }
        requestItems.clear();
    }


    private void createStatus() {
        addTextItem()
                .setFont(textFont)
                .setText(getStatusString())
                .setDelta(getLeftOffset(), getStatusOffset())
                .setKey("status");
    }


    /**
     * Returns the first item with the key, or null.
     */
    FedTextItem getTextItem(String key) {
        for (FedTextItem textItem : textItems) {
            if (textItem.key.equals(key)) return textItem;
        }

        return null;
    }


    private float getLeftOffset() {
        return 0.1f*GraphicsYio.width;
    }


    private float getStatusOffset() {
        return getTitleOffset() - 0.09f*GraphicsYio.height;
    }


    private String getStatusString() {
        LanguagesManager lm = LanguagesManager.getInstance();
        String statusString = lm.getString("status");
        String relString = entity.mateStatus ? lm.getString("friend") : lm.getString("neutral");
        // Keeps mateStatusView in step with the text produced, so a freshly created status is not
        // rebuilt on the next update.
        mateStatusView = entity.mateStatus;
        return statusString + ": " + relString;
    }


    private void clearTextItems() {
        for (FedTextItem textItem : textItems) {
            poolTextItems.add(textItem);
        }
        textItems.clear();
    }


    private FedTextItem addTextItem() {
        FedTextItem textItem = poolTextItems.getNext();
        textItems.add(textItem);
        return textItem;
    }


    private void createTitle() {
        addTextItem()
                .setFont(titleFont)
                .setText(entity.name)
                .setDelta(getLeftOffset(), getTitleOffset());
    }


    private float getTitleOffset() {
        // The title sits 5% of screen width below the panel top; status, relation, euphoria and
        // requests offsets each subtract from the one above, so changing one shifts everything
        // below it.
        return position.height - 0.05f*GraphicsYio.width;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderFriendlyEntityDialog;
    }
}
