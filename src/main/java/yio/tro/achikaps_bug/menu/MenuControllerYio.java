/*
 * Holds the menu's interface elements in one ordered list and routes per-frame updates, touches,
 * scroll, pause and resume through it. Later entries sit on top: MenuViewYio draws the list front
 * to back, while touch-down, scroll and action checks walk it from the end. A queue paired with a
 * RepeatYio brings elements in one at a time, and button presses are passed to registered
 * listeners. Scenes are built once in the constructor and rebuilt by clear.
 */
package yio.tro.achikaps_bug.menu;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.CheckButtonYio;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.scenes.SceneYio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.RepeatYio;

public class MenuControllerYio {


    public YioGdxGame yioGdxGame;
    public ButtonFactory buttonFactory;
    ArrayList<InterfaceElement> interfaceElements;
    public ButtonRenderer buttonRenderer;
    public LanguagesManager languagesManager;
    private ArrayList<MenuControllerListener> listeners;
    /**
     * Queue of elements waiting to be shown one by one; slowSpawn takes them from the front.
     */
    ArrayList<InterfaceElement> slowSpawnList;
    RepeatYio<MenuControllerYio> repeatSlowSpawn;


    /**
     * The scenes are initialized and updated with this controller before the main menu is created,
     * so creating the main menu is the last step.
     */
    public MenuControllerYio(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        buttonFactory = new ButtonFactory(this);
        interfaceElements = new ArrayList<InterfaceElement>();
        buttonRenderer = buttonFactory.buttonRenderer;
        languagesManager = LanguagesManager.getInstance();
        listeners = new ArrayList<MenuControllerListener>();
        slowSpawnList = new ArrayList<InterfaceElement>();
        initRepeats();
        createAllScenes();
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
     * Each repeat action takes only the oldest queued element, so elements appear in the order
     * they were queued. An empty queue makes the call do nothing.
     */
    private void slowSpawn() {
        if (slowSpawnList.size() == 0) return;
        ListIterator<InterfaceElement> iterator = slowSpawnList.listIterator();
        InterfaceElement element = iterator.next();
        iterator.remove();
        element.appear();
        // The vertical offset is zeroed before appear(2, 1.5) is called.
        element.getFactor().setDy(0);
        element.getFactor().appear(2, 1.5);
    }


    /**
     * The element's factor is destroyed first and only appears again when slowSpawn reaches it.
     * Setting the countdown to 1 after every add restarts the repeat's countdown.
     */
    public void addElementToSlowSpawnList(InterfaceElement element) {
        element.getFactor().destroy(1, 1);
        Yio.addToEndByIterator(slowSpawnList, element);
        repeatSlowSpawn.setCountDown(1);
    }


    /**
     * The id must exist, since getElementById returns null for an unknown id and the null would
     * then be dereferenced; with repeated ids the first match in list order is taken.
     */
    public void addElementToSlowSpawnList(int id) {
        // works only for unique ids
        addElementToSlowSpawnList(getElementById(id));
    }


    public void move() {
        repeatSlowSpawn.move();

        // update elements before checking touches
        for (InterfaceElement interfaceElement : interfaceElements) {
            interfaceElement.move();
        }

        // Checks run from the last element to the first, and the first element that reports an
        // action ends the loop. So at most one action runs per frame, and the topmost element
        // wins.
        for (int i = interfaceElements.size() - 1; i >= 0; i--) {
            InterfaceElement element = interfaceElements.get(i);
            if (element.checkToPerformAction()) break;
        }
    }


    /**
     * Appending puts the element last, which draws it on top and gives it first claim on
     * touch-down, scroll and actions.
     */
    public void addElementToScene(InterfaceElement element) {
        ListIterator<InterfaceElement> iterator = interfaceElements.listIterator();
        while(iterator.hasNext()) iterator.next();

        iterator.add(element);
    }


    /**
     * Matches by reference and removes only the first occurrence; an element not in the list is
     * ignored.
     */
    public void removeElementFromScene(InterfaceElement element) {
        ListIterator<InterfaceElement> iterator = interfaceElements.listIterator();
        while(iterator.hasNext()){
            InterfaceElement currentElement = iterator.next();
            if (currentElement == element) {
                iterator.remove();
                break;
            }
        }
    }


    /**
     * Returns null both when no element has the id and when the first element with that id is not
     * a CheckButtonYio.
     */
    public CheckButtonYio getCheckButtonById(int id) {
        InterfaceElement interfaceElement = getElementById(id);
        if (interfaceElement != null && interfaceElement instanceof  CheckButtonYio) {
            CheckButtonYio checkButtonYio = (CheckButtonYio) interfaceElement;
            return checkButtonYio;
        }
        return null;
    }


    public ButtonYio getButtonById(int id) {
        InterfaceElement interfaceElement = getElementById(id);
        if (interfaceElement != null && interfaceElement instanceof  ButtonYio) {
            ButtonYio buttonYio = (ButtonYio) interfaceElement;
            return buttonYio;
        }
        return null;
    }


    public InterfaceElement getElementById(int id) {
        for (InterfaceElement element : interfaceElements) {
            if (element.id == id) return element;
        }
        return null;
    }


    /**
     * Walks from the top element down and skips hidden or untouchable elements; the first element
     * that accepts the touch consumes it.
     */
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (int i = interfaceElements.size() - 1; i >= 0 ; i--) {
            InterfaceElement interfaceElement = interfaceElements.get(i);

            if (!interfaceElement.isVisible() || !interfaceElement.isTouchable()) continue;
            if (interfaceElement.touchDown(screenX, screenY, pointer, button)) return true;
        }
        return false;
    }


    /**
     * Unlike touchDown, touch-up goes front to back with no visibility or touchable check, and
     * stops at the first element that returns true.
     */
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InterfaceElement interfaceElement : interfaceElements) {
            if (interfaceElement.touchUp(screenX, screenY, pointer, button)) return true;
        }
        return false;
    }


    /**
     * Every element receives the drag; none can consume it.
     */
    public void touchDragged(int screenX, int screenY, int pointer) {
        for (InterfaceElement interfaceElement : interfaceElements) {
            interfaceElement.touchDrag(screenX, screenY, pointer);
        }
    }


    public boolean onMouseWheelScrolled(int amount) {
        for (int i = interfaceElements.size() - 1; i >= 0 ; i--) {
            InterfaceElement interfaceElement = interfaceElements.get(i);
            if (!interfaceElement.isVisible()) continue;
            boolean caught = interfaceElement.onMouseWheelScrolled(amount);
            if (caught) return true;
        }

        return false; //means that event was not caught
    }


    public void onPause() {
        for (InterfaceElement interfaceElement : interfaceElements) {
            interfaceElement.onPause();
        }
    }


    public void onResume() {
        for (InterfaceElement interfaceElement : interfaceElements) {
            interfaceElement.onResume();
        }
    }


    /**
     * An element whose factor gravity is negative counts as dying, and its destroy animation is
     * finished at once.
     */
    public void forceDyingElementsToEnd() {
        for (InterfaceElement interfaceElement : interfaceElements) {
            if (interfaceElement.getFactor().getGravity() >= 0) continue;
            interfaceElement.forceDestroyToEnd();
        }
    }


    public void showActiveButtonsInConsole() {
        for (InterfaceElement interfaceElement : interfaceElements) {
            if (!(interfaceElement instanceof ButtonYio)) continue;
            ButtonYio buttonYio = (ButtonYio) interfaceElement;
            // Only buttons whose factor is exactly 1 are printed.
            if (buttonYio.getFactor().get() == 1) System.out.println("- " + buttonYio);
        }
    }


    /**
     * The element list is emptied and the scenes are rebuilt. The main menu is not recreated here,
     * and the slow-spawn queue and listeners are kept.
     */
    public void clear() {
        interfaceElements.clear();
        createAllScenes();
    }


    public ArrayList<InterfaceElement> getInterfaceElements() {
        return interfaceElements;
    }


    /**
     * Listeners are asked in the order they were added, and the first that returns true stops the
     * rest.
     */
    public void onButtonPressed(InterfaceElement interfaceElement) {
        for (MenuControllerListener listener : listeners) {
            if (listener.onButtonPressed(interfaceElement)) break;
        }
    }


    public void addListener(MenuControllerListener listener) {
        Yio.addToEndByIterator(listeners, listener);
    }
}
