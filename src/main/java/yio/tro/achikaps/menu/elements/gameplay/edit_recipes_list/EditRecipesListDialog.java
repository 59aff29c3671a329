/*
 * Shows the recipe list as a panel that slides in. Each recipe is a row of mineral slots, and the
 * player can tap an ingredient slot, pick a new mineral in another scene, and have the change
 * written to the game rules. Each appear() rebuilds the rows from recipeMap and lays them out top
 * to bottom as offsets from the panel. A touch-down only records flags and the tapped point.
 * checkToPerformAction later consumes those flags to open the mineral chooser or the construction
 * dialog, and the chooser calls back onMineralTypeChosen. move() recomputes the on-screen
 * positions only when appearFactor.move() reports a change.
 */
package yio.tro.achikaps.menu.elements.gameplay.edit_recipes_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.IMineralInfoReceiver;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class EditRecipesListDialog extends InterfaceElement implements IMineralInfoReceiver {

    MenuControllerYio menuControllerYio;
    RectangleYio position;
    public RectangleYio viewPosition;
    FactorYio appearFactor;
    private boolean factorMoved;
    public BitmapFont titleFont;
    float titleOffset;
    public PointYio titlePosition;
    public String titleText;
    PointYio currentTouch;
    /**
     * Maps each ingredient list to the mineral type it produces. Rows are rebuilt from its
     * entries, and lookups by result type scan its values.
     */
    HashMap<ArrayList<Integer>, Integer> recipeMap;
    public ArrayList<ErdButton> buttons;
    public BitmapFont bFont;
    public ArrayList<ErldItem> items;
    ErldMineralPoint selectedMineralPoint;
    /**
     * Both flags are set during touch handling and cleared by checkToPerformAction, so each tap
     * opens at most one follow-up scene.
     */
    boolean readyToPerform, readyToOpenChooseBuildingDialog;

    public EditRecipesListDialog(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        factorMoved = false;
        titleFont = Fonts.titleFont;
        titleOffset = 0.05f * GraphicsYio.width;
        titlePosition = new PointYio();
        titleText = LanguagesManager.getInstance().getString("recipes");
        currentTouch = new PointYio();
        // bFont must be assigned before initButtons, because ErdButton.setText measures its label
        // with this font.
        bFont = Fonts.microFont;
        readyToOpenChooseBuildingDialog = false;
        createRecipeMap();
        createItems();
        initButtons();
    }


    private void initButtons() {
        buttons = new ArrayList<>();
        ErdButton b = addButton("player_modules");
        // The size is set here because updateButtonDeltas reads the button's width and height to
        // anchor it.
        b.setSize(0.4 * GraphicsYio.width, 0.04 * GraphicsYio.height);
    }


    private ErdButton addButton(String key) {
        ErdButton b = new ErdButton(this);
        b.setText(key);
        buttons.add(b);
        return b;
    }


    private ErdButton findButton(String key) {
        for (ErdButton button : buttons) {
            if (button.key.equals(key)) return button;
        }
        return null;
    }


    private void createRecipeMap() {
        recipeMap = new HashMap<>();
    }


    private void createItems() {
        items = new ArrayList<>();
    }


    private void addItem(ArrayList<Integer> list, int resultType) {
        ErldItem erldItem = new ErldItem(this);
        erldItem.setRecipe(list, resultType);
        items.add(erldItem);
    }


    @Override
    public void move() {
        // The result gates the position updates below, so a static panel skips recomputing its
        // layout.
        factorMoved = appearFactor.move();
        updateViewPosition();
        updateTitlePosition();
        moveItems();
        moveButtons();
    }


    private void moveButtons() {
        for (ErdButton button : buttons) {
            button.move();
        }
    }


    private void moveItems() {
        // Row and point positions follow the slide only while the factor moves, but selection
        // flashes advance every frame.
        if (factorMoved) {
            for (ErldItem item : items) {
                item.updatePosition();
            }
        }

        for (ErldItem item : items) {
            item.moveSelection();
        }
    }


    private void updateTitlePosition() {
        if (!factorMoved) return;
        titlePosition.x = viewPosition.x + titleOffset;
        titlePosition.y = viewPosition.y + viewPosition.height - titleOffset;
    }


    private void updateViewPosition() {
        if (!factorMoved) return;
        viewPosition.setBy(position);
        // The panel slides up into place. At factor 0 it sits 0.3 of the screen width below
        // position, at 0.5 it sits 0.15 below, and at 1 it matches position.
        viewPosition.y -= 0.3f * GraphicsYio.width * (1 - appearFactor.get());
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    public void setPosition(RectangleYio rectangleYio) {
        position.setBy(rectangleYio);
        onPositionChanged();
    }


    private void onPositionChanged() {
        updateItemDeltas();
        updateButtonDeltas();
    }


    private void updateButtonDeltas() {
        float offset = 0.04f * GraphicsYio.width;
        ErdButton button = findButton("player_modules");
        // Anchors the button to the top-right corner with a margin of 0.04 of the screen width,
        // measured from its own size.
        button.delta.x = position.width - offset - button.position.width;
        button.delta.y = position.height - offset - button.position.height;
    }


    private void updateItemDeltas() {
        double delta = position.width * 0.05;
        // The first row's bottom sits 0.2 of the screen height below the panel top. Each following
        // row is 0.12 lower, which leaves a 0.04 gap between rows 0.08 tall.
        double currentHeight = position.height - GraphicsYio.height * 0.20f;
        for (ErldItem item : items) {
            item.setSize(position.width - 2 * delta, 0.08f * GraphicsYio.height);
            item.setDelta(delta, currentHeight);
            // updateDeltas runs after setSize because it spreads the points across the row width.
            item.updateDeltas();
            currentHeight -= GraphicsYio.height * 0.12f;
        }
    }


    @Override
    public void destroy() {
        appearFactor.destroy(1, 4);
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 2);
        onAppear();
    }


    private void onAppear() {
        // Clears the previous selection so that a point from rows about to be discarded cannot be
        // edited.
        selectedMineralPoint = null;
        readyToPerform = false;
        updateItems();
    }


    private void updateItems() {
        // Rows follow the HashMap iteration order, not the order in which recipes were added.
        items.clear();
        for (Map.Entry<ArrayList<Integer>, Integer> entry : recipeMap.entrySet()) {
            addItem(entry.getKey(), entry.getValue());
        }
        updateItemDeltas();
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean checkToPerformAction() {
        if (readyToPerform) {
            readyToPerform = false;
            Scenes.chooseMineral.create();
            // Registering this dialog as receiver is what routes the chosen mineral back to
            // onMineralTypeChosen.
            Scenes.chooseMineral.setMineralInfoReceiver(this);
            return true;
        }

        if (readyToOpenChooseBuildingDialog) {
            readyToOpenChooseBuildingDialog = false;
            Scenes.editRecipes.hide();
            Scenes.constructionDialog.create();
            // The construction dialog is opened in recipe-edit mode after this panel is hidden.
            Scenes.constructionDialog.dialog.setEditRecipesMode(true);
            return true;
        }

        return false;
    }


    @Override
    public int[] getAcceptedMineralTypesList() {
        return new int[]{14, 0, 1, 3, 4, 5, 7, 8, 9, 10, 12, 13, 15, 16, 17, 18};
    }


    @Override
    public void onMineralTypeChosen(int mineralType) {
        // The new type is written first because generateArrayByItem reads the point types. The old
        // type is restored if the recipe cannot be updated. If no row holds the point, it keeps
        // the new type.
        int oldType = selectedMineralPoint.mineralType;
        selectedMineralPoint.mineralType = mineralType;
        ErldItem item = getItemByMineralPoint(selectedMineralPoint);
        if (item == null) return;

        boolean success = updateRecipeByItem(item);
        if (!success) selectedMineralPoint.mineralType = oldType;
    }


    private boolean updateRecipeByItem(ErldItem item) {
        // The recipe is found by result type, and the first entry with a matching value wins.
        ArrayList<Integer> recipe = getCompositionListByResult(item.getResultType());
        if (recipe == null) return false;
        int[] array = generateArrayByItem(item);
        // A row whose slots are all empty yields an empty array, and the recipe is left unchanged.
        if (array.length == 0) return false;
        GameRules.setRecipeWithArray(recipe, array);
        return true;
    }


    // type 14 marks an empty slot, type 11 separates the ingredients from the result
    private int[] generateArrayByItem(ErldItem item) {
        // The size comes from the same skip and stop rules, so the array is filled exactly. For
        // example, slots 2,14,5,14,14,11,7 give size 2 and the array {2,5}.
        int[] array = new int[getCompositionArraySize(item)];
        int pos = 0;
        for (int i = 0; i < item.mineralPoints.size(); i++) {
            int mineralType = item.mineralPoints.get(i).mineralType;
            if (mineralType == 14) continue;
            if (mineralType == 11) return array; // result part starts here
            array[pos] = mineralType;
            pos++;
        }
        return array;
    }


    private int getCompositionArraySize(ErldItem item) {
        int size = 0;

        for (ErldMineralPoint point : item.mineralPoints) {
            if (point.mineralType == 11) break;
            if (point.mineralType == 14) continue;
            size++;
        }

        return size;
    }


    private ArrayList<Integer> getCompositionListByResult(int resultType) {
        for (Map.Entry<ArrayList<Integer>, Integer> entry : recipeMap.entrySet()) {
            // The Integer value is unboxed here, so the comparison is numeric.
            if (entry.getValue() == resultType) {
                return entry.getKey();
            }
        }

        return null;
    }


    private ErldItem getItemByMineralPoint(ErldMineralPoint selectedMineralPoint) {
        for (ErldItem item : items) {
            if (item.contains(selectedMineralPoint)) {
                return item;
            }
        }

        return null;
    }


    void updateCurrentTouch(int x, int y) {
        currentTouch.set(x, y);
    }


    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        updateCurrentTouch(x, y);

        // The return value depends only on the panel rectangle, not on whether an item or button
        // was hit.
        boolean touched = isTouchInsideRectangle(currentTouch, position);
        checkForItemTouch();
        checkForButtonTouch();

        return touched;
    }


    private void checkForButtonTouch() {
        for (ErdButton button : buttons) {
            // Only the first button containing the touch is selected.
            if (isTouchInsideRectangle(currentTouch, button.position)) {
                button.select();

                if (button.key.equals("player_modules")) {
                    readyToOpenChooseBuildingDialog = true;
                }

                break;
            }
        }
    }


    private void checkForItemTouch() {
        for (ErldItem item : items) {
            // Every row whose margin-expanded rectangle contains the touch gets the touch-down.
            if (item.isTouched(currentTouch)) {
                item.onTouchDown(currentTouch);
            }
        }
    }


    @Override
    public boolean touchDrag(int x, int y, int pointer) {
        updateCurrentTouch(x, y);
        // Drags and releases only track the touch point and never consume the event.
        return false;
    }


    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        updateCurrentTouch(x, y);
        return false;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderEditRecipesListDialog;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }
}
