/*
 * Owns the ordered list of on-screen interface elements and drives them each frame and for each
 * input event. Scenes add and remove elements through addElementToScene and
 * removeElementFromScene. List order matters: later elements count as on top, so touch-down, wheel
 * and action checks walk the list backwards and stop at the first element that takes the event.
 * move advances a repeat timer that reveals queued elements from slowSpawnList one at a time, then
 * moves every element and lets at most one perform its action. Button presses go to registered
 * listeners in the order they were added.
 */
package yio.tro.achikaps.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.CheckButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RepeatYio;

public class MenuControllerYio {

    public ButtonFactory buttonFactory;
    ArrayList<InterfaceElement> interfaceElements;
    public ButtonRenderer buttonRenderer;
    public LanguagesManager languagesManager;
    public YioGdxGame yioGdxGame;
    ArrayList<InterfaceElement> slowSpawnList;
    private ArrayList<MenuControllerListener> listeners;
    /**
     * Calls slowSpawn each time it fires; every queue addition re-arms its countdown to 1.
     */
    RepeatYio<MenuControllerYio> repeatSlowSpawn;


    /**
     * Order matters: the renderer is taken from the factory after the factory is built, and scenes
     * are initialized and given this controller before the main menu is created and adds its
     * elements.
     */
    public MenuControllerYio(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;

        buttonFactory = new ButtonFactory(this);
        interfaceElements = new ArrayList<InterfaceElement>(); // all elements
        buttonRenderer = buttonFactory.buttonRenderer;
        languagesManager = LanguagesManager.getInstance();
        listeners = new ArrayList<>();
        slowSpawnList = new ArrayList<>();

        initRepeats();
        createAllScenes();
        createInitialScene();
    }


    private void createInitialScene() {
        Scenes.mainMenu.create();
    }


    private void createAllScenes() {
        Scenes.initializeAllScenes();
        SceneYio.updateAllScenes(this);
    }


    private void initRepeats() {
        repeatSlowSpawn = new RepeatYio<MenuControllerYio>(this, 2) {
            @Override
            public void performAction() {
                parent.slowSpawn();
            }
        };
    }


    /**
     * Reveals only the oldest queued element per call. It is removed from the queue and made to
     * appear, its factor's dy is reset, and its appear animation starts with 2 and 1.5. An empty
     * queue does nothing.
     */
    private void slowSpawn() {
        if (slowSpawnList.size() == 0) return;

        ListIterator<InterfaceElement> iterator = slowSpawnList.listIterator();

        InterfaceElement element = iterator.next(); // choose only one
        iterator.remove();

        element.appear();
        element.getFactor().setDy(0);
        element.getFactor().appear(2, 1.5);
    }


    /**
     * Starts the element's destroy animation and appends it to the queue. slowSpawn later brings
     * queued elements back one after another, in the order added.
     */
    public void addElementToSlowSpawnList(InterfaceElement element) {
        element.getFactor().destroy(1, 1);
        Yio.addToEndByIterator(slowSpawnList, element);
        repeatSlowSpawn.setCountDown(1);
    }


    /**
     * Passes on whatever getElementById returns, which is null for an unknown id.
     */
    public void addElementToSlowSpawnList(int id) {
        addElementToSlowSpawnList(getElementById(id));
    }


    /**
     * All elements move before any action check runs.
     */
    public void move() {
        repeatSlowSpawn.move();

        for (InterfaceElement element : interfaceElements) {
            element.move();
        }

        // reverse iteration
        // top elements get the first chance to act
        int size = interfaceElements.size();
        for (int i = size - 1; i >= 0; i--) {
            // Returning here also skips the remaining elements' checks this frame, so the topmost
            // element with a pending action goes first.
            if (interfaceElements.get(i).checkToPerformAction()) return; // only one element can do it's action at a time
        }
    }


    /**
     * Appending puts the new element on top for input and last in drawing order.
     */
    public void addElementToScene(InterfaceElement element) {
        ListIterator<InterfaceElement> iterator = interfaceElements.listIterator();
        while (iterator.hasNext()) iterator.next();
        iterator.add(element);
    }


    /**
     * Compares by identity, not equals, and removes only the first match; an element not in the
     * list is ignored.
     */
    public void removeElementFromScene(InterfaceElement element) {
        ListIterator<InterfaceElement> iterator = interfaceElements.listIterator();

        while (iterator.hasNext()) {
            InterfaceElement next = iterator.next();
            if (next == element) {
                iterator.remove();
                break;
            }
        }
    }


    /**
     * Returns null both for an unknown id and for an element of another type.
     */
    public CheckButtonYio getCheckButtonById(int id) {
        InterfaceElement element = getElementById(id);
        if (element != null && element instanceof CheckButtonYio) {
            return (CheckButtonYio) element;
        }

        return null;
    }


    public ButtonYio getButtonById(int id) {
        InterfaceElement element = getElementById(id);
        if (element != null && element instanceof ButtonYio) {
            return (ButtonYio) element;
        }

        return null;
    }


    /**
     * Linear search; if several elements share an id, the one added earliest is returned.
     */
    public InterfaceElement getElementById(int id) {
        for (InterfaceElement element : interfaceElements) {
            if (element.id == id) return element;
        }

        return null;
    }


    /**
     * Topmost first. Invisible or untouchable elements are skipped, and the first element that
     * returns true takes the touch.
     */
    public boolean touchDown(int x, int y, int pointer, int button) {
        int size = interfaceElements.size();

        // reverse iteration
        for (int i = size - 1; i >= 0; i--) {
            InterfaceElement element = interfaceElements.get(i);
            if (!element.isVisible()) continue;

            if (!element.isTouchable()) continue;
            if (element.touchDown(x, y, pointer, button)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Unlike touchDown, this goes oldest first and checks neither visibility nor touchability; the
     * first element that returns true ends the pass.
     */
    public boolean touchUp(int x, int y, int pointer, int button) {
        for (InterfaceElement element : interfaceElements) {
            if (element.touchUp(x, y, pointer, button)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Every element receives the drag; none can consume it.
     */
    public void touchDragged(int x, int y, int pointer) {
        for (InterfaceElement element : interfaceElements) {
            element.touchDrag(x, y, pointer);
        }
    }


    /**
     * Topmost first, skipping only invisible elements; touchability isn't checked here.
     */
    public boolean onMouseWheelScrolled(int amount) {
        int size = interfaceElements.size();
        for (int i = size - 1; i >= 0; i--) {
            InterfaceElement element = interfaceElements.get(i);
            if (!element.isVisible()) continue;

            if (element.onMouseWheelScrolled(amount)) {
                return true;
            }
        }

        return false;
    }


    public void onPause() {
        for (InterfaceElement element : interfaceElements) {
            element.onPause();
        }
    }


    public void onResume() {
        for (InterfaceElement element : interfaceElements) {
            element.onResume();
        }
    }


    /**
     * A negative factor gravity marks an element as dying, and its destroy animation is finished
     * at once; zero or positive gravity leaves it alone.
     */
    public void forceDyingElementsToEnd() {
        for (InterfaceElement element : interfaceElements) {
            if (element.getFactor().getGravity() >= 0) continue;
            element.forceDestroyToEnd();
        }
    }


    public void showActiveButtonsInConsole() {
        for (InterfaceElement element : interfaceElements) {
            if (!(element instanceof ButtonYio)) continue;

            ButtonYio buttonYio = (ButtonYio) element;
            // Only buttons whose factor is exactly 1 are printed.
            if (buttonYio.getFactor().get() != 1) continue; // not active

            System.out.println("- " + buttonYio);
        }
    }


    /**
     * Re-runs scene initialization after emptying the list. No scene is created here, so nothing
     * shows until one is.
     */
    public void clear() {
        interfaceElements.clear(); // delete all elements from current scene
        createAllScenes();
    }


    public ArrayList<InterfaceElement> getInterfaceElements() {
        return interfaceElements;
    }


    /**
     * The first listener that returns true stops the rest.
     */
    public void onButtonPressed(InterfaceElement buttonYio) {
        Iterator<MenuControllerListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onButtonPressed(buttonYio)) return;
        }
    }


    public void addListener(MenuControllerListener listener) {
        Yio.addToEndByIterator(listeners, listener);
    }

}
