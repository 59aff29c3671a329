/*
 * A list row that shows one production recipe as a line of mineral icons: the inputs, padding up
 * to a fixed composition size, a type-11 icon marking where the inputs end, and then the result
 * icons. loadValues builds the icons from the recipe held by the game's production recipe manager,
 * so setProductionRecipeType must be called first. Clicking an input icon opens the mineral
 * chooser with this row as receiver. The chosen type replaces that icon, and the recipe's input
 * list is rewritten from the icons.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import java.util.ArrayList;

import yio.tro.achikaps.game.production_recipes.PrmItem;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.menu.elements.gameplay.IMineralInfoReceiver;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class EditRecipeItem extends AbstractCustomListItem implements IMineralInfoReceiver {


    public ProductionRecipeType productionRecipeType;
    public ArrayList<EriIcon> icons;
    ObjectPoolYio<EriIcon> poolIcons;
    /**
     * Reusable buffer that holds the mineral types, in display order, for the next icon build.
     */
    ArrayList<Integer> tempList;
    EriIcon targetIcon;
    int[] acceptedMineralTypes;


    @Override
    protected void initialize() {
        icons = new ArrayList<>();
        tempList = new ArrayList<>();
        initPools();
    }


    private void initPools() {
        // The pool works on icons as its external list; initIcons relies on it to fill that list,
        // since addIcon never adds to icons directly.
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
        float size = (float) (0.25 * getHeight());
        updateTempListForIcons();
        // Icons are spaced two sizes apart and centred on the row: e.g. height 100 gives size 25
        // and spacing 50, and 7 icons start at width/2 - 150, so the last sits at width/2 + 150.
        float x0 = (float) (getWidth() / 2 - (tempList.size() - 1) * size * 2 / 2);
        float dx = size * 2;
        float x = x0;
        for (Integer integer : tempList) {
            addIcon(integer, x, size);
            x += dx;
        }
        makeResultIconsNotTouchable();
    }


    private void makeResultIconsNotTouchable() {
        // Walks back from the end, disabling the result icons and the type-11 marker, then stops,
        // so only input slots stay touchable.
        for (int i = icons.size() - 1; i >= 0; i--) {
            EriIcon eriIcon = icons.get(i);
            eriIcon.setTouchable(false);
            if (eriIcon.mineralType == 11) break;
        }
    }


    private void addIcon(int mineralType, float x, float size) {
        EriIcon eriIcon = poolIcons.getFreshObject();
        eriIcon.setMineralType(mineralType);
        eriIcon.delta.x = x;
        eriIcon.delta.y = (float) (getHeight() / 2);
        eriIcon.position.radius = size;
        eriIcon.viewPosition.radius = size * 0.66f;
        // These two types are drawn at 0.8 of the normal view radius, about 0.53 of the touch
        // radius.
        if (mineralType == 6 || mineralType == 11) {
            eriIcon.viewPosition.radius *= 0.8f;
        }
    }


    private void updateTempListForIcons() {
        tempList.clear();
        PrmItem prmItem = getGameController().productionRecipesManager.getItem(productionRecipeType);
        tempList.addAll(prmItem.getInputList());
        // Pads the inputs with type 14 up to the composition size; an input list that is already
        // that long or longer gets no padding.
        while (tempList.size() < getTargetCompositionSize(prmItem)) {
            tempList.add(14);
        }
        tempList.add(11);
        tempList.add(prmItem.getResultMineralType());
        // e.g. a softener with two inputs a and b and result r yields a, b, 14, 11, r, 5, 4.
        checkForAdditionalResultIcons();
    }


    public void loadValues() {
        initIcons();
    }


    int getTargetCompositionSize(PrmItem prmItem) {
        switch (prmItem.type) {
            case softener:
                return 3;
            default:
                return 5;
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
        for (EriIcon eriIcon : icons) {
            eriIcon.move();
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


    EriIcon getCurrentlyTouchedIcon() {
        for (EriIcon icon : icons) {
            if (!icon.touchable) continue;
            // Only touchable icons count, so result icons never react, and the first icon hit
            // wins.
            if (!icon.isTouchedBy(customizableListYio.currentTouch)) continue;
            return icon;
        }
        return null;
    }


    @Override
    public void onTouchDown() {
        EriIcon touchedIcon = getCurrentlyTouchedIcon();
        if (touchedIcon != null) {
            touchedIcon.selectionEngineYio.select();
        }
    }


    @Override
    protected void onClicked() {
        EriIcon touchedIcon = getCurrentlyTouchedIcon();
        if (touchedIcon != null) {
            Scenes.chooseMineral.create();
            Scenes.chooseMineral.setMineralInfoReceiver(this);
            // The icon is remembered so the chooser's callback knows which slot to change.
            targetIcon = touchedIcon;
        }
    }


    @Override
    public void onMineralTypeChosen(int mineralType) {
        // Relies on onClicked having set targetIcon before the chooser reports a type.
        if (!isChangeAllowed(targetIcon, mineralType)) return;
        targetIcon.mineralType = mineralType;
        applyChangesToPrmItem();
    }


    boolean isChangeAllowed(EriIcon eriIcon, int newMineralType) {
        // Any type other than 14 is always accepted. For 14, e.g. inputs 3, 14, 14, 14, 14 count
        // as one mineral, so choosing 14 for the remaining one is refused.
        if (newMineralType != 14) return true;
        return countMineralsInComposition() > 1; // we cannot delete last mineral in the composition
    }


    int countMineralsInComposition() {
        int result = 0;
        for (EriIcon icon : icons) {
            if (icon.mineralType == 14) continue;
            // Counting stops at the type-11 marker, so result icons are never counted.
            if (icon.mineralType == 11) break;
            result++;
        }
        return result;
    }


    void applyChangesToPrmItem() {
        PrmItem prmItem = customizableListYio.menuControllerYio.yioGdxGame.gameController.productionRecipesManager.getItem(productionRecipeType);
        // The recipe input is rebuilt from scratch in icon order, leaving out padding and
        // everything from the type-11 marker onward.
        prmItem.clearInput();
        for (EriIcon eriIcon : icons) {
            int mt = eriIcon.mineralType;
            if (mt == 14) continue;
            if (mt == 11) break;
            prmItem.addInput(mt);
        }
    }


    @Override
    public int[] getAcceptedMineralTypesList() {
        // Stays null until setAcceptedMineralTypes is called.
        return acceptedMineralTypes;
    }


    public void setAcceptedMineralTypes(int[] acceptedMineralTypes) {
        this.acceptedMineralTypes = acceptedMineralTypes;
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderEditRecipeItem;
    }


    @Override
    protected void onLongTapped() {

    }

}
