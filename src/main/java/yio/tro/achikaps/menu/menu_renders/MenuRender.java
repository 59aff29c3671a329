/*
 * Base for the renderers that draw menu interface elements, plus a static registry holding one
 * shared instance of each renderer type. Each static field constructs a subclass, and the
 * constructor registers that instance in list, so loading MenuRender creates and registers every
 * renderer declared here. updateRenderSystems must run before any drawing: it pushes the menu
 * view's batch, screen size and derived shadow offset into each registered renderer and then makes
 * it load its textures. Elements are drawn in three passes (first, second, third layer), and
 * subclasses rely on the protected batch, c, w, h and shadowOffset set during update.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameView;
import yio.tro.achikaps.menu.MenuViewYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderActionsMenuButton;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderBuildQueue;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderConstructionDialog;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderEditGoalView;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderEditRecipesListDialog;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderEditRequestsUiElement;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderEditorAddPanel;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderFriendlyEntityDialog;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderGameInfoPanel;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderGoalsBoard;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderHelpModuleList;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderHowToMakeMineralElement;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderPlanetDescriptionDialog;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderPlanetNameLabel;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderProblemNotifier;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderProgressButton;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderProgressSyncElement;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderQuickConstructionPanel;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderSpeedControlsElement;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderTimerLabel;
import yio.tro.achikaps.menu.menu_renders.gameplay.RenderTradePriceElement;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderBlessingListItem;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderCustomizableList;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderEditRecipeItem;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderEmptyListItem;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderMiListItem;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderPresentListItem;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderSampleListItem;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderSingleListItem;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderTitleListItem;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderTransmitListItem;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.RenderUpgradesListItem;
import yio.tro.achikaps.stuff.RectangleYio;

public abstract class MenuRender {

    /**
     * Shadow thickness in pixels, recomputed in update from screen height; it is 0 until update
     * has run.
     */
    public int shadowOffset;
    protected MenuViewYio menuViewYio;
    /**
     * Filled by the constructor. It is declared before the static renderer fields so that it
     * already exists when their initializers run; placed below them, the first constructor call
     * would find a null list.
     */
    static ArrayList<MenuRender> list = new ArrayList<>();
    /**
     * Each static instance registers itself on construction, so declaring a renderer here is
     * enough for it to receive updateRenderSystems; a subclass constructed anywhere else registers
     * itself as well.
     */
    public static RenderButton renderButton = new RenderButton();
    public static RenderLevelSelector renderLevelSelector = new RenderLevelSelector();
    public static RenderSlider renderSlider = new RenderSlider();
    public static RenderCheckButton renderCheckButton = new RenderCheckButton();
    public static RenderScrollableListYio renderScrollableListYio = new RenderScrollableListYio();
    public static RenderSwitchButton renderSwitchButton = new RenderSwitchButton();
    public static RenderGlProfilerInfo renderGlProfilerInfo = new RenderGlProfilerInfo();
    public static RenderWaitLabel renderWaitLabel = new RenderWaitLabel();
    public static RenderNotificationElement renderNotificationElement = new RenderNotificationElement();
    public static RenderUdavElement renderUdavElement = new RenderUdavElement();
    public static RenderKeyboardElement renderKeyboardElement = new RenderKeyboardElement();
    public static RenderAnimationEggElement renderAnimationEggElement = new RenderAnimationEggElement();
    public static RenderCustomizableList renderCustomizableList = new RenderCustomizableList();
    public static RenderSampleListItem renderSampleListItem = new RenderSampleListItem();
    public static RenderMiListItem renderMiListItem = new RenderMiListItem();
    public static RenderTitleListItem renderTitleListItem = new RenderTitleListItem();
    public static RenderNativeKeyboard renderNativeKeyboard = new RenderNativeKeyboard();
    public static RenderUpgradesListItem renderUpgradesListItem = new RenderUpgradesListItem();
    public static RenderHowToMakeMineralElement renderHowToMakeMineralElement = new RenderHowToMakeMineralElement();
    public static RenderProgressSyncElement renderProgressSyncElement = new RenderProgressSyncElement();
    public static RenderProgressButton renderProgressButton = new RenderProgressButton();
    public static RenderActionsMenuButton renderActionsMenuButton = new RenderActionsMenuButton();
    public static RenderPlanetNameLabel renderPlanetNameLabel = new RenderPlanetNameLabel();
    public static RenderGoalsBoard renderGoalsBoard = new RenderGoalsBoard();
    public static RenderForefingerMenu renderForefingerMenu = new RenderForefingerMenu();
    public static RenderTimerLabel renderTimerLabel = new RenderTimerLabel();
    public static RenderBuildQueue renderBuildQueue = new RenderBuildQueue();
    public static RenderEditGoalView renderEditGoalView = new RenderEditGoalView();
    public static RenderGameInfoPanel renderGameInfoPanel = new RenderGameInfoPanel();
    public static RenderConstructionDialog renderConstructionDialog = new RenderConstructionDialog();
    public static RenderProblemNotifier renderProblemNotifier = new RenderProblemNotifier();
    public static RenderQuickConstructionPanel renderQuickConstructionPanel = new RenderQuickConstructionPanel();
    public static RenderPlanetDescriptionDialog renderPlanetDescriptionDialog = new RenderPlanetDescriptionDialog();
    public static RenderEditorAddPanel renderEditorAddPanel = new RenderEditorAddPanel();
    public static RenderSpeedControlsElement renderSpeedControlsElement = new RenderSpeedControlsElement();
    public static RenderHelpModuleList renderHelpModuleList = new RenderHelpModuleList();
    public static RenderEditRecipesListDialog renderEditRecipesListDialog = new RenderEditRecipesListDialog();
    public static RenderFriendlyEntityDialog renderFriendlyEntityDialog = new RenderFriendlyEntityDialog();
    public static RenderListChooseGoal renderListChooseGoal = new RenderListChooseGoal();
    public static RenderEditRequestsUiElement renderEditRequestsUiElement = new RenderEditRequestsUiElement();
    public static RenderEmptyListItem renderEmptyListItem = new RenderEmptyListItem();
    public static RenderTransmitListItem renderTransmitListItem = new RenderTransmitListItem();
    public static RenderBlessingListItem renderBlessingListItem = new RenderBlessingListItem();
    public static RenderTextLabel renderTextLabel = new RenderTextLabel();
    public static RenderSingleListItem renderSingleListItem = new RenderSingleListItem();
    public static RenderPresentListItem renderPresentListItem = new RenderPresentListItem();
    public static RenderTradePriceElement renderTradePriceElement = new RenderTradePriceElement();
    public static RenderEditRecipeItem renderEditRecipeItem = new RenderEditRecipeItem();
    /**
     * Taken from the menu view in update; null until updateRenderSystems has run, so drawing
     * before that fails.
     */
    protected SpriteBatch batch;
    /**
     * Batch color captured in update; its r, g and b are reused whenever a renderer changes only
     * the alpha.
     */
    protected Color c;
    /**
     * Screen width and height in pixels, from the menu view.
     */
    public int w, h;


    public MenuRender() {
        // listIterator() starts at index 0, so add inserts at the front: the list ends up in
        // reverse construction order, and updateRenderSystems visits the most recently constructed
        // renderer first.
        list.listIterator().add(this);
    }


    /**
     * Binds every registered renderer to the given menu view and makes each reload its textures;
     * calling it again repeats both steps for all renderers.
     */
    public static void updateRenderSystems(MenuViewYio menuViewYio) {
        for (MenuRender menuRender : list) {
            menuRender.update(menuViewYio);
        }
    }


    /**
     * Order matters here: batch must be set before c is read from it, and h before shadowOffset.
     * loadTextures runs last, so subclasses can use these fields while loading.
     */
    void update(MenuViewYio menuViewYio) {
        this.menuViewYio = menuViewYio;
        batch = menuViewYio.batch;
        c = batch.getColor();
        w = menuViewYio.w;
        h = menuViewYio.h;
        // Truncating cast: h = 1000 gives 8 pixels, while h = 100 gives 0 and shadows vanish.
        shadowOffset = (int) (0.008 * h);
        loadTextures();
    }


    /**
     * Draws an L-shaped drop shadow below and to the right of the rectangle at half the given
     * alpha. With shadowOffset 8 and a rectangle at (100, 200) sized 50 by 30, the right strip is
     * at (150, 192) sized 8 by 30 and the bottom strip at (108, 192) sized 42 by 8, so the corner
     * square is covered only once.
     */
    protected void renderShadow(SpriteBatch batch, RectangleYio rectangleYio, float alpha) {
        batch.setColor(c.r, c.g, c.b, 0.5f * alpha);
        batch.draw(getBlackPixel(), rectangleYio.x + rectangleYio.width, rectangleYio.y - shadowOffset, shadowOffset, rectangleYio.height);
        batch.draw(getBlackPixel(), rectangleYio.x + shadowOffset, rectangleYio.y - shadowOffset, rectangleYio.width - shadowOffset, shadowOffset);

        // reset
        batch.setColor(c.r, c.g, c.b, 1);
    }


    /**
     * Comes from the game view, so it needs menuViewYio to be set by update first.
     */
    protected TextureRegion getBlackPixel() {
        return getGameView().blackPixel;
    }


    public GameView getGameView() {
        return menuViewYio.yioGdxGame.gameView;
    }


    /**
     * Called at the end of update for each registered renderer.
     */
    public abstract void loadTextures();

    /**
     * The three drawing passes. The subclasses shown cast the element to their own element type,
     * so passing another kind of element throws ClassCastException.
     */
    public abstract void renderFirstLayer(InterfaceElement element);

    public abstract void renderSecondLayer(InterfaceElement element);

    public abstract void renderThirdLayer(InterfaceElement element);
}
