/*
 * A sliding level-editor panel that lays out icon buttons in columns, scrolls them sideways, and
 * turns a chosen button into a game touch mode and build type. The constructor fixes sizes, builds
 * the buttons group by group (player planets, minerals, then a mixed group), places captions over
 * each group's first button and sizes the scroll range from the last column. Each frame, move
 * slides the panel by its appear factor, advances the scroll engine, and repositions buttons and
 * labels through the shared hook offset. Touches feed click, long-tap and scroll detectors; a
 * click applies the touched button and hides the scene, and a long tap does the same and also
 * turns on multi-build mode.
 */
package yio.tro.achikaps.menu.elements.gameplay.editor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.TouchMode;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.LongTapDetector;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.scroll_engine.ScrollEngineYio;

public class EditorAddPanel extends InterfaceElement {


    float iconSize;
    float posHeight;
    RectangleYio position;
    FactorYio appearFactor;
    MenuControllerYio menuControllerYio;
    PointYio currentTouch;
    PointYio lastTouch;
    boolean touched;
    public ArrayList<EapButton> eapButtons;
    ClickDetector clickDetector;
    ScrollEngineYio scrollEngineYio;
    private float currentY;
    float iconOffset;
    float groupOffset;
    private boolean factorMoved;
    private float currentX;
    EapButton lastSelectedButton;
    /**
     * Horizontal scroll offset shared with every button and label; it holds the negated slider
     * position, so content moves opposite to the slider.
     */
    PointYio hook;
    float labelOffset;
    public ArrayList<EapLabel> eapLabels;
    public BitmapFont font;
    LongTapDetector longTapDetector;


    public EditorAddPanel(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        position = new RectangleYio();
        appearFactor = new FactorYio();
        factorMoved = false;
        currentTouch = new PointYio();
        lastTouch = new PointYio();
        touched = false;
        clickDetector = new ClickDetector();
        lastSelectedButton = null;
        hook = new PointYio();
        eapLabels = new ArrayList<>();
        font = Fonts.gameFont;

        // Order matters: buttons read the metrics, the labels and the right scroll limit both
        // search the button list, and EapLabel copies font, which is set just above.
        initMetrics();
        loadValues();
        createEapLabels();
        initScrollEngine();
        initLongTapDetector();
    }


    private void createEapLabels() {
        addLabelAboveButton("player_modules", findButton(EapButton.ACTION_PLANET, 0));
        addLabelAboveButton("minerals", findButton(EapButton.ACTION_MINERAL, 0));
        addLabelAboveButton("other", findButton(EapButton.ACTION_OBSTACLE, 14));
    }


    /**
     * A missing button leaves its group without a caption. The label takes the button's column x
     * and a y 2.5% of screen height below the panel top, computed from position.y as it stands
     * during construction.
     */
    private void addLabelAboveButton(String key, EapButton eapButton) {
        if (eapButton == null) return;
        EapLabel eapLabel = new EapLabel(this);
        eapLabel.setTextString(LanguagesManager.getInstance().getString(key));
        eapLabel.setDelta(eapButton.delta.x, position.y + posHeight - GraphicsYio.height * 0.025f);
        eapLabels.add(eapLabel);
    }


    /**
     * Returns the first button matching both type and argument, or null.
     */
    private EapButton findButton(int actionType, int actionArgument) {
        for (EapButton eapButton : eapButtons) {
            if (eapButton.actionType != actionType) continue;
            if (eapButton.actionArgument != actionArgument) continue;
            return eapButton;
        }
        return null;
    }


    private void initLongTapDetector() {
        longTapDetector = new LongTapDetector() {
            @Override
            public void onLongTapDetected() {
                EditorAddPanel.this.onLongTapDetected();
            }
        };
        longTapDetector.setDelay(1000);
    }


    /**
     * Acts like a click, but also enables multi-build mode after the button's action has been
     * applied.
     */
    private void onLongTapDetected() {
        if (lastSelectedButton == null) return;
        SoundManagerYio.playSound(SoundManagerYio.pressButton);
        scrollEngineYio.setSpeed(0);
        applyButtonAction(lastSelectedButton);
        menuControllerYio.yioGdxGame.gameController.editorManager.enableMultiBuildMode();
        Scenes.editorAddPanel.hide();
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        scrollEngineYio.setSlider(0, GraphicsYio.width);
        scrollEngineYio.setLimits(0, getRightLimit());
        scrollEngineYio.setFriction(0.02);
        scrollEngineYio.setSoftLimitOffset(GraphicsYio.width * 0.05f);
    }


    /**
     * The scroll range ends one icon and one gap past the rightmost column; with iconSize 60 and
     * iconOffset 15, a last column at x 900 gives 975.
     */
    private float getRightLimit() {
        float result = 0;
        for (EapButton eapButton : eapButtons) {
            if (eapButton.delta.x > result) result = eapButton.delta.x;
        }
        result += iconSize + iconOffset;
        return result;
    }


    private void loadValues() {
        eapButtons = new ArrayList<>();
        addPlayerPlanetButtons();
        addMineralButtons();
        addMiscButtons();
    }


    /**
     * The first argument is the planet type passed to the game as buildType; buttons appear in
     * call order, so the ids need not be ascending.
     */
    private void addPlayerPlanetButtons() {
        currentX = iconOffset;
        resetCurrentY();
        addPlanetButton(0, "way_planet");
        addPlanetButton(1, "factory_planet");
        addPlanetButton(3, "mine_planet");
        addPlanetButton(5, "farm_planet");
        addPlanetButton(6, "meatgrinder_planet");
        addPlanetButton(9, "lab_planet");
        addPlanetButton(8, "storage_planet");
        addPlanetButton(7, "home_planet");
        addPlanetButton(10, "turret_planet");
        addPlanetButton(16, "laser_planet");
        addPlanetButton(13, "palace_planet");
        addPlanetButton(11, "altar_planet");
        addPlanetButton(12, "monument_planet");
        addPlanetButton(19, "windmill");
        addPlanetButton(20, "ammunition");
        addPlanetButton(21, "bioreactor");
        addPlanetButton(24, "airport");
        addPlanetButton(25, "bomb_workshop");
        addPlanetButton(27, "cargo_station");
        addPlanetButton(28, "drone_assembler");
        addPlanetButton(29, "smeltery");
        addPlanetButton(30, "garbage_factory");
        addPlanetButton(35, "biobait");
        addPlanetButton(36, "motivator");
        addPlanetButton(37, "science_center");
        addPlanetButton(38, "pacifier");
        addPlanetButton(41, "softener");
        addPlanetButton(42, "eatery");
        addPlanetButton(43, "cottage");
        addPlanetButton(44, "minting_factory");
        addPlanetButton(45, "deproblemator");
    }


    public void addPlanetButton(int id, String spritePngKey) {
        addSingleButton(EapButton.ACTION_PLANET, id, "game/planets/" + spritePngKey + ".png");
    }


    private EapButton addSingleButton(int actionType, int actionArgument, TextureRegion textureRegion) {
        // When the next slot would fall below the bottom gap, a new column starts one icon plus
        // one gap to the right. At screen height 1000 the first slot is y 395 and each step is 75,
        // giving slots 395 down to 20, six per column.
        if (currentY < iconOffset) {
            resetCurrentY();
            currentX += iconSize + iconOffset;
        }

        EapButton eapButton = new EapButton(this);
        eapButton.setActionType(actionType);
        eapButton.setActionArgument(actionArgument);
        eapButton.setSize(iconSize);
        eapButton.setDelta(currentX, currentY);
        eapButton.setTextureRegion(textureRegion);
        // Half the icon plus half the gap makes each hit square exactly one column pitch wide and
        // one row step tall, so neighbouring hit squares meet without a gap.
        eapButton.setTouchOffset(iconSize/2 + iconOffset/2);

        eapButtons.add(eapButton);
        currentY -= iconOffset + iconSize;
        return eapButton;
    }


    private EapButton addSingleButton(int actionType, int actionArgument, String spritePngPath) {
        return addSingleButton(actionType, actionArgument, GraphicsYio.loadTextureRegion(spritePngPath, true));
    }


    private void resetCurrentY() {
        // The top slot sits below the caption band and one gap under it, measured from the panel
        // bottom.
        currentY = posHeight - labelOffset - iconOffset - iconSize;
    }


    private void addMineralButtons() {
        resetCurrentY();
        // Each group's first column sits groupOffset past the end of the previous group's last
        // icon, a wider gap than the iconOffset between columns in a group.
        currentX += iconSize + groupOffset;

        // Builds minerals 0 to 18 except 6, 11 and 14, each at half size; mineral 6 is offered in
        // the last group instead.
        for (int i = 0; i < 19; i++) {
            if (i == 11) continue;
            if (i == 14) continue;
            if (i == 6) continue;
            EapButton eapButton = addSingleButton(EapButton.ACTION_MINERAL, i, GameRender.renderMineral.getHqTexture(i));
            eapButton.shrink(2);
        }
    }


    private void addMiscButtons() {
        resetCurrentY();
        currentX += iconSize + groupOffset;

        // The "other" caption finds this button by its type and argument 14, so changing either
        // drops the caption.
        addSingleButton(EapButton.ACTION_OBSTACLE, 14, "menu/editor/obstacle_icon.png");
        addPlanetButton(2, "deposit_planet");

        addSingleButton(EapButton.ACTION_MINERAL, 6, GameRender.renderMineral.getHqTexture(6)).shrink(2);

        addPlanetButton(18, "enemy_spawner");
        addPlanetButton(22, "enemy_machine_gun");
        addPlanetButton(23, "enemy_platform");
        addPlanetButton(39, "enemy_laser");

        addPlanetButton(31, "friendly_platform");
        addPlanetButton(32, "friendly_factory");
        addPlanetButton(33, "friendly_workshop");
        addPlanetButton(34, "friendly_turret");

        // Misc arguments 0 to 4 map to enemy build types in applyAddMisc.
        addSingleButton(EapButton.ACTION_MISC, 0, "game/enemies/enemy.png").shrink(2);
        addSingleButton(EapButton.ACTION_MISC, 1, "game/enemies/heli_icon.png").shrink(2);
        addSingleButton(EapButton.ACTION_MISC, 2, "game/enemies/drone_icon.png").shrink(2);
        addSingleButton(EapButton.ACTION_MISC, 3, "game/enemies/sad_robot_icon.png").shrink(2);
        addSingleButton(EapButton.ACTION_MISC, 4, "game/enemies/enemy_peaceful.png").shrink(2);
    }


    private void initMetrics() {
        // At screen height 1000: iconSize 60, iconOffset 15 (a quarter icon), groupOffset 60,
        // panel height 520, caption band 50.
        iconSize = GraphicsYio.height * 0.06f;
        iconOffset = 1.0f * iconSize;
        groupOffset = 1.0f * iconSize;
        iconOffset /= 4;
        posHeight = GraphicsYio.height * 0.52f;
        labelOffset = GraphicsYio.height * 0.05f;
    }


    @Override
    public void move() {
        // The appear factor moves first so the position is current. The scroll engine moves before
        // updateHook, so the buttons and labels, moved last, read this frame's hook.
        factorMoved = appearFactor.move();

        updatePosition();
        moveScrollEngine();
        updateHook();
        moveButtons();
        moveLabels();
    }


    private void moveLabels() {
        for (EapLabel eapLabel : eapLabels) {
            eapLabel.move();
        }
    }


    private void moveScrollEngine() {
        scrollEngineYio.move();
    }


    private void updateHook() {
        hook.x = -(float) scrollEngineYio.getSlider().a;
    }


    private void moveButtons() {
        for (EapButton eapButton : eapButtons) {
            // A held touch pauses every selection factor, so the pressed button keeps its
            // highlight state until release.
            if (!touched) eapButton.moveSelection();
            eapButton.movePosition();
        }
    }


    private void updatePosition() {
        // Recomputed only on frames where the appear factor moved.
        if (!factorMoved) return;
        position.x = 0;
        position.width = GraphicsYio.width;
        position.height = posHeight;
        // Factor 0 puts the panel a full height below y 0, and factor 1 puts its bottom at y 0;
        // for example, 0.5 with height 520 gives y -260.
        position.y = (appearFactor.get() - 1) * position.height;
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
    public boolean isButton() {
        return false;
    }


    @Override
    public void destroy() {
        appearFactor.destroy(1, 3);
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 2);
        onAppear();
    }


    /**
     * Opening the panel resets the scroll, resets multi-build mode left from an earlier long tap,
     * and calls deselect on the game controller.
     */
    private void onAppear() {
        scrollEngineYio.resetToBottom();
        menuControllerYio.yioGdxGame.gameController.editorManager.resetMultiBuildMode();
        menuControllerYio.yioGdxGame.gameController.deselect();
    }


    @Override
    public boolean isVisible() {
        if (appearFactor.get() <= 0) return false;
        return true;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean checkToPerformAction() {
        longTapDetector.move();
        return false;
    }


    /**
     * Keeps the previous point so touchDrag can take the x step between two events.
     */
    private void updateCurrentTouch(int screenX, int screenY) {
        lastTouch.setBy(currentTouch);
        currentTouch.set(screenX, screenY);
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);
        // Any touch below the panel's top edge is claimed, including touches away from every
        // button.
        touched = screenY < position.y + position.height;

        if (touched) {
            clickDetector.onTouchDown(currentTouch);
            longTapDetector.onTouchDown(currentTouch);
            scrollEngineYio.onTouchDown();
            // Cleared first so a touch on empty space leaves nothing for a click or long tap to
            // apply; if hit squares overlap, the last matching button wins.
            lastSelectedButton = null;

            for (EapButton eapButton : eapButtons) {
                if (eapButton.isTouchInside(currentTouch)) {
                    eapButton.select();
                    lastSelectedButton = eapButton;
                }
            }
        }

        return touched;
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        if (touched) {
            updateCurrentTouch(screenX, screenY);
            longTapDetector.onTouchDrag(currentTouch);
            // The drag step is last x minus current x, so moving the finger 10 to the left gives
            // speed 10.
            scrollEngineYio.setSpeed(lastTouch.x - currentTouch.x);
            clickDetector.onTouchDrag(currentTouch);
        }

        return touched;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);
        // The scroll engine is released even for touches the panel did not claim.
        scrollEngineYio.onTouchUp();

        // Returns true only for touches that began on the panel, after the click detector decides
        // whether the press counts as a click.
        if (touched) {
            touched = false;
            clickDetector.onTouchUp(currentTouch);
            longTapDetector.onTouchUp(currentTouch);
            if (clickDetector.isClicked()) {
                onClick();
            }
            return true;
        } else {
            return false;
        }
    }


    private void onClick() {
        // lastSelectedButton is cleared on each touch down, so a tap on empty panel space does
        // nothing.
        if (lastSelectedButton == null) return;
        SoundManagerYio.playSound(SoundManagerYio.pressButton);
        scrollEngineYio.setSpeed(0);
        applyButtonAction(lastSelectedButton);
        Scenes.editorAddPanel.hide();
    }


    /**
     * Sets the game's touch mode and, for planets, buildType. The obstacle mode ignores the
     * argument, and an unknown type changes nothing.
     */
    private void applyButtonAction(EapButton eapButton) {
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        switch (eapButton.actionType) {
            default:
                break;
            case EapButton.ACTION_PLANET:
                gameController.setTouchMode(TouchMode.ADD_PLANET);
                gameController.buildType = eapButton.actionArgument;
                break;
            case EapButton.ACTION_MINERAL:
                applyAddMineral(eapButton, gameController);
                break;
            case EapButton.ACTION_MISC:
                applyAddMisc(eapButton, gameController);
                break;
            case EapButton.ACTION_OBSTACLE:
                gameController.setTouchMode(TouchMode.QUICK_OBSTACLES);
                break;
        }
    }


    private void applyAddMisc(EapButton eapButton, GameController gameController) {
        // Arguments 0 to 4 each set the enemy mode with buildType equal to the argument; any other
        // argument does nothing.
        switch (eapButton.actionArgument) {
            default:
                break;
            case 0:
                gameController.setTouchMode(TouchMode.ADD_ENEMY);
                gameController.buildType = 0;
                break;
            case 1:
                gameController.setTouchMode(TouchMode.ADD_ENEMY);
                gameController.buildType = 1;
                break;
            case 2:
                gameController.setTouchMode(TouchMode.ADD_ENEMY);
                gameController.buildType = 2;
                break;
            case 3:
                gameController.setTouchMode(TouchMode.ADD_ENEMY);
                gameController.buildType = 3;
                break;
            case 4:
                gameController.setTouchMode(TouchMode.ADD_ENEMY);
                gameController.buildType = 4;
                break;
        }
    }


    private void applyAddMineral(EapButton eapButton, GameController gameController) {
        // Mineral 6 uses its own touch mode and sets no buildType; every other mineral uses the
        // add mineral mode with its index as buildType.
        if (eapButton.actionArgument == 6) {
            gameController.setTouchMode(TouchMode.ADD_UNIT);
            return;
        }
        gameController.setTouchMode(TouchMode.ADD_MINERAL);
        gameController.buildType = eapButton.actionArgument;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderEditorAddPanel;
    }
}
