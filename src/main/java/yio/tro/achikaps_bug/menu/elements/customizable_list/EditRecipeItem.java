/*
 * Shows one production recipe as an editable row of mineral icons and writes edits back to the
 * game's recipe data. The row is the recipe inputs, padded with type 14 up to a target size, then
 * the separator type 11, then the result type, plus extra result icons for softener. Tapping an
 * editable icon opens the chooseMineral scene with this item as receiver. The chosen type is put
 * into the tapped icon, and the recipe's inputs are rebuilt from the icons before the separator.
 */
package yio.tro.achikaps_bug.menu.elements.customizable_list;

import java.util.ArrayList;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.production_recipes.PrmItem;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipesManager;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.gameplay.IMineralInfoReceiver;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.object_pool.ObjectPoolYio;

public class EditRecipeItem extends AbstractCustomListItem implements IMineralInfoReceiver{

    public ProductionRecipeType productionRecipeType;
    public ArrayList<EriIcon> icons;
    ObjectPoolYio<EriIcon> poolIcons;
    ArrayList<Integer> tempList;
    int[] acceptedMineralTypes;
    /**
     * Icon picked in onClicked and changed later in onMineralTypeChosen; it must be set before a
     * mineral is chosen.
     */
    EriIcon targetIcon;

    @Override
    protected void initialize() {
        icons = new ArrayList<>();
        tempList = new ArrayList<>();
        initPools();
    }


    private void initPools() {
        // The icons list is handed to the pool, so the pool's fresh objects and clearExternalList
        // work on the same list that is drawn and touched.
        poolIcons = new ObjectPoolYio<EriIcon>(icons) {
            @Override
            public EriIcon makeNewObject() {
                return new EriIcon(EditRecipeItem.this);
            }
        };
    }


    public void setProductionRecipeType(ProductionRecipeType productionRecipeType) {
        this.productionRecipeType = productionRecipeType;
    }


    private void initIcons() {
        poolIcons.clearExternalList();

        // Icons are spaced 2r apart and centered. With height 100, r is 25; 7 icons give full = 6
        // * 50 = 300, so the first center is width/2 - 150 and the last is width/2 + 150.
        float r = (float) (0.25 * getHeight());

        updateTempListForIcons();
        int amount = tempList.size();
        float full = amount * 2 * r;
        full -= 2 * r;
        float x = (float) (getWidth() / 2 - full / 2);

        for (int mineralType : tempList) {
            addIcon(mineralType, x, r);
            x += 2 * r;
        }

        makeResultIconsNotTouchable();
    }


    // icons after the separator (type 11) show the result and can't be edited
    private void makeResultIconsNotTouchable() {
        // Walks from the end and sets each icon untouchable before checking its type, so the
        // separator itself is locked too, and the loop stops there.
        for (int i = icons.size() - 1; i >= 0; i--) {
            EriIcon eriIcon = icons.get(i);
            eriIcon.setTouchable(false);
            if (eriIcon.mineralType == 11) return;
        }
    }


    private void addIcon(int mineralType, float x, float r) {
        EriIcon eriIcon = poolIcons.getFreshObject();
        eriIcon.setMineralType(mineralType);
        eriIcon.delta.x = x;
        eriIcon.delta.y = (float) (getHeight() / 2);
        eriIcon.position.radius = r;
        // The drawn circle is 0.66 of the touch radius; types 6 and 11 shrink a further 0.8, to
        // about 0.53r.
        eriIcon.viewPosition.radius = 0.66f * r;

        switch (mineralType) {
            case 6:
            case 11:
                eriIcon.viewPosition.radius *= 0.8f;
                break;
        }
    }


    private void updateTempListForIcons() {
        tempList.clear();

        ProductionRecipesManager productionRecipesManager = getGameController().productionRecipesManager;
        PrmItem prmItem = productionRecipesManager.getItem(productionRecipeType);
        tempList.addAll(prmItem.getInputList());

        // Padding only adds slots. An input list already at or above the target size is kept
        // whole, so the row can be longer than 5 or 3 before the separator.
        while (tempList.size() < getTargetCompositionSize(prmItem)) {
            tempList.add(14);
        }

        tempList.add(11);
        tempList.add(prmItem.getResultMineralType());
        checkForAdditionalResultIcons();
    }


    public void loadValues() {
        initIcons();
    }


    int getTargetCompositionSize(PrmItem prmItem) {
        switch (prmItem.type) {
            default:
                return 5;
            case softener:
                return 3;
        }
    }


    private void checkForAdditionalResultIcons() {
        switch (productionRecipeType) {
            default:
                break;
            case softener:
                tempList.add(5);
                tempList.add(4);
                break;
        }
    }


    @Override
    protected void move() {
        moveIcons();
    }


    private void moveIcons() {
        for (EriIcon icon : icons) {
            icon.move();
        }
    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected double getHeight() {
        return 0.1f * GraphicsYio.height;
    }


    @Override
    protected void onPositionChanged() {

    }


    /**
     * Returns the first touchable icon whose box contains the list's current touch, or null.
     */
    EriIcon getCurrentlyTouchedIcon() {
        for (EriIcon icon : icons) {
            if (!icon.touchable) continue;
            if (icon.isTouchedBy(customizableListYio.currentTouch)) return icon;
        }

        return null;
    }


    @Override
    public void onTouchDown() {
        EriIcon currentlyTouchedIcon = getCurrentlyTouchedIcon();

        if (currentlyTouchedIcon != null) {
            currentlyTouchedIcon.selectionEngineYio.select();
        }
    }


    @Override
    protected void onClicked() {
        EriIcon currentlyTouchedIcon = getCurrentlyTouchedIcon();

        if (currentlyTouchedIcon != null) {
            Scenes.chooseMineral.create();
            Scenes.chooseMineral.setMineralInfoReceiver(this);
            targetIcon = currentlyTouchedIcon;
        }
    }


    @Override
    public void onMineralTypeChosen(int mineralType) {
        if (isChangeAllowed(targetIcon, mineralType)) {
            targetIcon.mineralType = mineralType;
            applyChangesToPrmItem();
        }
    }


    /**
     * Choosing type 14 is refused when it could leave fewer than one counted mineral. For example,
     * inputs 3, 14, 14, 14, 14 count as 1, so picking 14 is rejected, while any other type is
     * always accepted.
     */
    boolean isChangeAllowed(EriIcon eriIcon, int mineralType) {
        if (mineralType != 14) return true;
        return countMineralsInComposition() > 1;
    }


    /**
     * Counts icons that are not type 14 up to the separator, so result icons are never counted.
     */
    int countMineralsInComposition() {
        int c = 0;

        for (EriIcon icon : icons) {
            if (icon.mineralType == 14) continue;
            if (icon.mineralType == 11) return c;
            c++;
        }

        return c;
    }


    void applyChangesToPrmItem() {
        MenuControllerYio menuControllerYio = customizableListYio.menuControllerYio;
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        ProductionRecipesManager productionRecipesManager = gameController.productionRecipesManager;
        PrmItem item = productionRecipesManager.getItem(productionRecipeType);

        // The input list is rebuilt from scratch in icon order. Type 14 icons are dropped, and the
        // loop ends at the separator, so padding and results never become inputs. The icons
        // themselves are not rebuilt here.
        item.clearInput();

        for (EriIcon icon : icons) {
            if (icon.mineralType == 14) continue;
            if (icon.mineralType == 11) return;
            item.addInput(icon.mineralType);
        }
    }


    @Override
    public int[] getAcceptedMineralTypesList() {
        return acceptedMineralTypes;
    }


    public void setAcceptedMineralTypes(int[] acceptedMineralTypes) {
        this.acceptedMineralTypes = acceptedMineralTypes;
    }


    @Override
    protected void onLongTapped() {

    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderEditRecipeItem;
    }
}
