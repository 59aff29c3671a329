package yio.tro.achikaps.menu.scenes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.ButtonFactory;
import yio.tro.achikaps.menu.ButtonRenderer;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

/**
 * Base of every menu scene. A scene is built once by Scenes.initializeAllScenes, then bound to the
 * menu controller by updateAllScenes, which also runs initialization. Each call to create shows the
 * scene's elements; elements are looked up by id, so they are made only the first time and reused
 * afterwards. Positions given to generateRectangle and generateSquare are fractions of the screen.
 */
public abstract class SceneYio {

    /**
     * Every scene adds itself here when constructed; the list holds both scenes waiting to be
     * bound and scenes bound by an earlier call.
     */
    private static ArrayList<SceneYio> sceneList = new ArrayList<>();

    protected YioGdxGame yioGdxGame;
    protected MenuControllerYio menuControllerYio;
    protected ButtonFactory buttonFactory;
    protected ButtonRenderer buttonRenderer;
    protected LanguagesManager languagesManager;


    /**
     * A null controller marks the scene as not yet bound, which updateAllScenes relies on to tell
     * new scenes from old ones.
     */
    public SceneYio() {
        sceneList.add(this);
        yioGdxGame = null;
        menuControllerYio = null;
    }


    /**
     * Called once per launch by YioGdxGame before the menu controller is made; forgets the scenes
     * of an earlier launch, since static state can survive an app restart.
     */
    public static void onGeneralInitialization() {
        sceneList = new ArrayList<>();
    }


    /**
     * Binds the scenes built since the last call to the controller and initializes them. Scenes of
     * an earlier generation (already bound, replaced in Scenes by a new initializeAllScenes) are
     * dropped from the list.
     */
    public static void updateAllScenes(MenuControllerYio menuControllerYio) {
        // An explicit Iterator is needed because scenes are removed while looping; removing inside
        // a for-each loop would throw ConcurrentModificationException.
        Iterator<SceneYio> iterator = sceneList.iterator();
        while (iterator.hasNext()) {
            SceneYio sceneYio = iterator.next();
            if (sceneYio.menuControllerYio != null) {
                iterator.remove();
                continue;
            }
            // After binding the controller is non-null, so the next call drops this scene from the
            // list.
            sceneYio.bindTo(menuControllerYio);
        }
    }


    private void bindTo(MenuControllerYio menuControllerYio) {
        this.menuControllerYio = menuControllerYio;
        yioGdxGame = menuControllerYio.yioGdxGame;
        buttonFactory = menuControllerYio.buttonFactory;
        buttonRenderer = menuControllerYio.buttonRenderer;
        languagesManager = menuControllerYio.languagesManager;
        // Runs last, so subclasses can use every field set above.
        initialization();
    }


    /**
     * Runs when the scene is bound to a (new) menu controller, whose element list is empty, so
     * subclasses reset here the elements they keep and build lazily.
     */
    protected void initialization() {

    }


    public abstract void create();


    /**
     * Starts a full screen scene: every element on screen begins to disappear, so the elements
     * that create shows next are the only ones left.
     */
    protected void beginMenuCreation() {
        for (InterfaceElement element : getElementsCopy()) {
            if (!element.isVisible()) continue;
            element.destroy();
        }
    }


    /**
     * Ends a full screen scene: the scene covers the game, so a game view still on screen starts
     * fading out (GameView ignores this while the game is paused).
     */
    protected void endMenuCreation() {
        if (yioGdxGame.gameView == null) return; // menu built before the game view exists
        yioGdxGame.gameView.destroy();
    }


    /**
     * Elements are looped over a copy, so an element that changes the list when destroyed does
     * not break the loop.
     */
    private ArrayList<InterfaceElement> getElementsCopy() {
        return new ArrayList<>(menuControllerYio.getInterfaceElements());
    }


    /**
     * Back button in the top left corner; it is also pressed by the back key.
     */
    protected ButtonYio spawnBackButton(int id, Reaction reaction) {
        // Example on a 1080 x 1920 screen: 54 px from the left, 1728 px up, 432 px wide and 134.4
        // px high.
        ButtonYio backButton = buttonFactory.getButton(generateRectangle(0.05, 0.9, 0.4, 0.07), id, languagesManager.getString("back"));
        backButton.setReaction(reaction);
        backButton.setAnimation(1);
        backButton.tagAsBackButton();
        return backButton;
    }


    /**
     * Loads the texture only while the button has not been rendered; later calls keep the texture
     * it already has.
     */
    protected void loadButtonOnce(ButtonYio buttonYio, String texturePath) {
        if (buttonYio.isRendered()) return;
        buttonYio.loadTexture(texturePath);
    }


    /**
     * Replaces the button's text by the given text (with '#' as line break) followed by some empty
     * lines, and renders it.
     */
    protected void renderTextAndSomeEmptyLines(ButtonYio buttonYio, String text, int emptyLines) {
        // Cleared first, so lines from an earlier call do not pile up.
        buttonYio.clearText();
        buttonYio.addManyLines(convertStringToArray(text));
        for (int i = 0; i < emptyLines; i++) {
            buttonYio.addTextLine(" ");
        }
        buttonRenderer.renderButton(buttonYio);
    }


    protected ButtonYio getButtonById(int id) {
        return menuControllerYio.getButtonById(id);
    }


    /**
     * Starts the disappearance of every element whose id is in [from, to].
     */
    protected void destroyByIndex(int from, int to) {
        for (InterfaceElement element : getElementsCopy()) {
            // Both ends are inclusive, so destroyByIndex(860, 869) covers ten ids.
            if (element.id < from || element.id > to) continue;
            element.destroy();
        }
    }


    /**
     * Destroys the block of ten ids that starts at id, as a scene numbers its elements id, id + 1...
     */
    protected void destroyByIndex(int id) {
        // Example: destroyByIndex(500) covers ids 500 to 509.
        destroyByIndex(id, id + 9);
    }


    protected void destroyIfNotNull(InterfaceElement element) {
        if (element == null) return;
        element.destroy();
    }


    /**
     * Moves the element to the end of the list, so it is drawn last and gets touches first.
     */
    protected void forceToTop(InterfaceElement element) {
        if (element == null) return;
        // Removing and adding again puts the element at the end of the list.
        menuControllerYio.removeElementFromScene(element);
        menuControllerYio.addElementToScene(element);
    }


    /**
     * Moves every element accepted by filterElement on top of the others, keeping their order.
     */
    protected void forceElementsToTop() {
        // Elements are collected first and moved afterwards, because forceToTop changes the list
        // that the first loop walks.
        ArrayList<InterfaceElement> chosen = new ArrayList<>();
        for (InterfaceElement element : menuControllerYio.getInterfaceElements()) {
            if (!filterElement(element)) continue;
            chosen.add(element);
        }

        for (InterfaceElement element : chosen) {
            forceToTop(element);
        }
    }


    /**
     * Tells which elements belong to this scene for forceElementsToTop. By default these are the
     * elements that have just been told to appear and are still growing, which right after create
     * are the ones this scene showed.
     */
    protected boolean filterElement(InterfaceElement element) {
        if (!element.getFactor().isInAppearState()) return false;
        return element.getFactor().get() < 1;
    }


    /**
     * Splits a text from the language file into lines; '#' marks a line break.
     */
    public static ArrayList<String> convertStringToArray(String source) {
        ArrayList<String> lines = new ArrayList<>();
        // StringTokenizer skips empty tokens. "a##b" gives [a, b], so a doubled '#' makes no blank
        // line, and a text of only '#' gives an empty list.
        StringTokenizer tokenizer = new StringTokenizer(source, "#");
        while (tokenizer.hasMoreTokens()) {
            lines.add(tokenizer.nextToken());
        }
        return lines;
    }


    /**
     * Rectangle in pixels from fractions of the screen width (x, width) and height (y, height).
     */
    public static RectangleYio generateRectangle(double x, double y, double width, double height) {
        // Example on a 1080 x 1920 screen: (0.05, 0.1, 0.9, 0.7) gives x 54, y 192, 972 wide and
        // 1344 high.
        return new RectangleYio(
                x * GraphicsYio.width,
                y * GraphicsYio.height,
                width * GraphicsYio.width,
                height * GraphicsYio.height
        );
    }


    /**
     * Square whose side is a fraction of the screen width.
     */
    public static RectangleYio generateSquare(double x, double y, double size) {
        // Both sides use the width, so the square stays square on any aspect ratio while y still
        // uses the height. Size 0.1 on 1080 x 1920 gives 108 x 108 px.
        return new RectangleYio(
                x * GraphicsYio.width,
                y * GraphicsYio.height,
                size * GraphicsYio.width,
                size * GraphicsYio.width
        );
    }

}
