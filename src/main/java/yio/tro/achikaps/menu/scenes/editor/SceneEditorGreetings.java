/*
 * Modal editor scene listing the greetings held by the game controller's GreetingsManager: a title
 * row, one row per greeting, then a centered "+" row. Clicking a greeting row or "+" hides the
 * scene and opens the on-screen keyboard; the keyboard callback edits, removes or adds a greeting
 * and then calls create again, so the list is rebuilt from the manager. An invisible button over
 * the lower 0.9 of the screen sits behind the list and hides the scene when tapped. The list
 * element is created and registered once and reused on every later show.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.game.editor.Greeting;
import yio.tro.achikaps.game.editor.GreetingsManager;
import yio.tro.achikaps.menu.KeyboardManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.ScrollListItem;
import yio.tro.achikaps.menu.elements.customizable_list.SliReaction;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;
import yio.tro.achikaps.menu.elements.keyboard.AbstractKbReaction;
import yio.tro.achikaps.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorGreetings extends ModalSceneYio{

    private ButtonYio closeButton;
    private CustomizableListYio customizableListYio;
    private Reaction rbClose;
    private SliReaction sliAdd;
    private SliReaction sliEdit;


    @Override
    protected void initialization() {
        super.initialization();
        // Null here makes initCustomList build the list on the first create.
        customizableListYio = null;
        initReactions();
    }


    private void initReactions() {
        // Reactions are built once and shared by every rebuild of the list.
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        };

        sliAdd = new SliReaction() {
            @Override
            public void apply(AbstractCustomListItem abstractCustomListItem) {
                hide();
                applyKeyboardForNewGreeting();
            }
        };

        sliEdit = new SliReaction() {
            @Override
            public void apply(AbstractCustomListItem item) {
                onEditItemClicked((ScrollListItem) item);
            }
        };
    }


    /**
     * The keyboard opens prefilled with the greeting's current text; the callback parses the row
     * key back into the greeting key, replaces the text on non-empty input and removes the
     * greeting on empty input, then reopens the scene.
     */
    private void onEditItemClicked(final ScrollListItem scrollListItem) {
        hide();
        KeyboardManager km = KeyboardManager.getInstance();
        km.apply(scrollListItem.title.string, new AbstractKbReaction() {
            @Override
            public void onInputFromKeyboardReceived(String inputValue) {
                // The key was stored as a decimal string in loadValues, so it parses back to the
                // same int.
                int key = Integer.valueOf(scrollListItem.key);
                if (inputValue.length() > 0) {
                    getGreetingsManager().modifyGreeting(key, inputValue);
                } else {
                    getGreetingsManager().removeGreeting(key);
                }
                create();
            }
        });
    }


    /**
     * The keyboard starts with a single space, and a greeting is added only for input longer than
     * one character, so confirming the untouched " " or typing a single character adds nothing;
     * either way the scene is reopened.
     */
    private void applyKeyboardForNewGreeting() {
        KeyboardManager km = KeyboardManager.getInstance();
        km.apply(" ", new AbstractKbReaction() {
            @Override
            public void onInputFromKeyboardReceived(String inputValue) {
                if (inputValue.length() > 1) {
                    getGreetingsManager().addGreeting(inputValue);
                }
                create();
            }
        });
    }


    private GreetingsManager getGreetingsManager() {
        return menuControllerYio.yioGdxGame.gameController.greetingsManager;
    }


    @Override
    public void create() {
        createCloseButton();
        createCustomList();

        loadValues();
    }


    private void loadValues() {
        // Clearing first keeps repeated create calls after keyboard edits from duplicating rows.
        customizableListYio.clearItems();

        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(languagesManager.getString("greetings"));
        customizableListYio.addItem(titleListItem);

        ScrollListItem greetingAddEdit;
        for (Greeting greeting : getGreetingsManager().greetings) {
            greetingAddEdit = new ScrollListItem();
            // Each greeting row is 0.1 of the screen height.
            greetingAddEdit.setHeight(0.1f * GraphicsYio.height);
            greetingAddEdit.setKey("" + greeting.getKey());
            greetingAddEdit.setTitle(greeting.value);
            greetingAddEdit.setClickReaction(sliEdit);
            customizableListYio.addItem(greetingAddEdit);
        }

        // The add row is always appended last, after all greetings.
        greetingAddEdit = new ScrollListItem();
        greetingAddEdit.setTitle("+");
        greetingAddEdit.setCentered(true);
        greetingAddEdit.setClickReaction(sliAdd);
        customizableListYio.addItem(greetingAddEdit);
    }



    private void createCustomList() {
        initCustomList();
        customizableListYio.appear();
    }


    private void createCloseButton() {
        // Covers the lower 0.9 of the screen without being drawn.
        RectangleYio position = generateRectangle(0, 0, 1, 0.9);
        closeButton = buttonFactory.getButton(position, 1230, null);
        closeButton.setReaction(rbClose);
        closeButton.setAnimation(2);
        closeButton.setRenderable(false);
    }


    private void initCustomList() {
        // Only the first call constructs the list and adds it to the scene; later calls reuse it,
        // so it is never registered twice.
        if (customizableListYio != null) return;
        customizableListYio = new CustomizableListYio(menuControllerYio);
        customizableListYio.setPosition(generateRectangle(0.1, 0.15, 0.8, 0.5));
        menuControllerYio.addElementToScene(customizableListYio);
    }


    @Override
    public void hide() {
        destroyByIndex(1230);
        // Destroying the list hides it, but the object is kept and reappears on the next create.
        customizableListYio.destroy();
    }

}
