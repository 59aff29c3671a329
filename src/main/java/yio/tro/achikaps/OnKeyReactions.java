/*
 * Maps key presses to menu and game actions. keyDown lets the on-screen keyboards claim a key
 * first, then handles back, enter and space, then game bindings if a game controller existed at
 * construction, then debug bindings. Most actions press a menu element artificially, and only when
 * it is visible with a factor of at least 0.95. Element lookups go through the menu controller
 * captured in the constructor.
 */
package yio.tro.achikaps;

import com.badlogic.gdx.Input;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.debug.DebugControllerGenerator;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.keyboard.KeyboardElement;
import yio.tro.achikaps.menu.elements.keyboard_native.NativeKeyboardElement;
import yio.tro.achikaps.menu.scenes.Scenes;

public class OnKeyReactions {

    YioGdxGame yioGdxGame;
    MenuControllerYio menuControllerYio;
    GameController gameController;


    public OnKeyReactions(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        // Both references are copied once, so they reflect yioGdxGame's fields at construction
        // time.
        this.menuControllerYio = yioGdxGame.menuControllerYio;
        this.gameController = yioGdxGame.gameController;
    }


    public void keyDown(int keyCode) {
        if (checkForKeyboardElement(keyCode)) return;
        if (checkForNativeKeyboardElement(keyCode)) return;

        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
            onBackPressed();
            return;
        }

        if (keyCode == Input.Keys.ENTER) {
            onEnterPressed();
            return;
        }

        if (keyCode == Input.Keys.SPACE) {
            onSpacePressed();
            return;
        }

        // Game and debug bindings use different keys, so at most one of the two switches acts on
        // any given key.
        if (gameController != null) {
            checkGameControllerStuff(keyCode);
        }

        checkForDebugCreationStuff(keyCode);
    }


    private boolean checkForKeyboardElement(int keyCode) {
        KeyboardElement keyboardElement = Scenes.customKeyboard.keyboardElement;
        if (keyboardElement == null) return false;
        // A keyboard whose factor is below 0.2 counts as hidden and lets the key through.
        if (keyboardElement.getFactor().get() < 0.2) return false;
        
        // The key is consumed only if the keyboard reports that it handled it.
        return keyboardElement.onPcKeyPressed(keyCode);
    }


    private boolean checkForNativeKeyboardElement(int keyCode) {
        NativeKeyboardElement nativeKeyboardElement = Scenes.nativeKeyboard.nativeKeyboardElement;
        if (nativeKeyboardElement == null) return false;
        if (nativeKeyboardElement.getFactor().get() < 0.2) return false;
        
        // Unlike the custom keyboard, a shown native keyboard consumes every key.
        nativeKeyboardElement.onPcKeyPressed(keyCode);
        return true;
    }


    private void checkForDebugCreationStuff(int keyCode) {
        switch (keyCode) {
            case Input.Keys.T:
                Scenes.testMenu.create();
                break;
            case Input.Keys.U:
                if (!gameController.yioGdxGame.gamePaused) {
                    gameController.cameraController.changeZoomLevel(0.3);
                } else {
                    Scenes.userLevels.create();
                }
                break;
            case Input.Keys.NUM_9:
                break;
            case Input.Keys.I:
                if (!gameController.yioGdxGame.gamePaused) {
                    gameController.cameraController.changeZoomLevel(-0.3);
                } else {
                    EditorActions.rbImportLevel.performWithoutButton(gameController);
                }
                break;
            case Input.Keys.L:
                loadTopSaveSlot();
                break;
            case Input.Keys.G:
                Scenes.aboutExtra.create();
                break;
            case Input.Keys.O:
                // Starts loading type 3 with debug_type 0 and the generator's current seed as
                // level_number.
                LoadingParameters loadingParameters = new LoadingParameters();
                loadingParameters.addParameter("debug_type", 0);
                loadingParameters.addParameter("level_number", DebugControllerGenerator.getSeed());
                yioGdxGame.loadingManager.startLoading(3, loadingParameters);
                break;
            case Input.Keys.K:
                loadTopEditorSlot();
                break;
            case Input.Keys.NUM_0:
                Reaction.rbDebugTestsMenu.perform(null);
                // Opens the debug tests menu, then pauses the game.
                yioGdxGame.setGamePaused(true);
                break;
        }
    }


    private void loadTopEditorSlot() {
        ArrayList<String> keys = yioGdxGame.getSaveSystem().getSlotKeys("achikaps.editor_slot_prefs");

        // With no stored editor slots it logs a message and returns; otherwise it loads the first
        // key returned as type 5.
        if (keys.size() == 0) {
            System.out.println("OnKeyReactions.loadTopSaveSlot(). Can't find save slot.");
            return;
        }

        String key = keys.get(0);
        yioGdxGame.getSaveSystem().loadGame(5, key);
    }


    private void loadTopSaveSlot() {
        ArrayList<String> keys = yioGdxGame.getSaveSystem().getSlotKeys("achikaps.slot_prefs");

        // Same rule for normal save slots, except that the first key is loaded as type 2.
        if (keys.size() == 0) {
            System.out.println("OnKeyReactions.loadTopSaveSlot(). Can't find save slot.");
            return;
        }

        String key = keys.get(0);
        yioGdxGame.getSaveSystem().loadGame(2, key);
    }


    private void onSpacePressed() {
        boolean pressed;

        // Element 201 takes priority; play and pause toggle only if that element was not pressed.
        pressed = pressElementIfVisible(menuControllerYio.getElementById(201));
        if (pressed) return;

        gameController.speedManager.onPlayPauseButtonPressed();
    }


    private void checkGameControllerStuff(int keyCode) {
        switch (keyCode) {
            case Input.Keys.C:
                Scenes.secretScreen.create();
                break;
            case Input.Keys.X:
                Scenes.campaignMenu.create();
                break;
            case Input.Keys.Z:
                gameController.cameraController.setTargetZoomLevel(0.95f);
                break;
            case Input.Keys.NUM_2:
                pressElementIfVisible(Scenes.gameOverlay.deleteButton);
                break;
            case Input.Keys.NUM_1:
                pressOneKey();
                break;
            case Input.Keys.A:
                pressElementIfVisible(Scenes.gameOverlay.actionMenuButton);
                break;
            case Input.Keys.Q:
                pressElementIfVisible(Scenes.gameOverlay.unitsPanelButton);
                // The two buttons are tried independently, so both are pressed if both are
                // visible.
                pressElementIfVisible(Scenes.editorOverlay.optionsButton);
                break;
            case Input.Keys.D:
                gameController.debugActions();
                break;
        }
    }


    private void pressOneKey() {
        // The build menu button wins; the editor's add button is pressed only when the build
        // button was not.
        if (pressElementIfVisible(Scenes.gameOverlay.buildMenuButton)) return;
        pressElementIfVisible(Scenes.editorOverlay.addButton);
    }


    private void onEnterPressed() {
        // Every candidate is tried in turn without stopping, so each visible one gets pressed.
        pressElementIfVisible(3);
        pressElementIfVisible(Scenes.chooseGameMode.sandboxButton);
        pressElementIfVisible(83);
        pressElementIfVisible(45);
        pressElementIfVisible(73612321);
    }


    private void onBackPressed() {
        // Scans from the end of the element list and presses only the first visible button that
        // has a factor of at least 0.95 and is marked as a returning-back button, then stops.
        for (int i = menuControllerYio.getInterfaceElements().size() - 1; i >= 0; i--) {
            InterfaceElement el = menuControllerYio.getInterfaceElements().get(i);
            if (!el.isVisible()) continue;
            if (el.getFactor().get() < 0.95) continue;
            if (!el.isButton()) continue;
            ButtonYio button = (ButtonYio) el;
            if (!button.isReturningBackButton()) continue;
            button.pressArtificially();
            break;
        }
    }


    boolean pressElementIfVisible(InterfaceElement element) {
        if (element == null) return false;
        if (!element.isVisible()) return false;
        // Elements with a factor below 0.95 are skipped; the method returns true only when a press
        // happened.
        if (element.getFactor().get() < 0.95) return false;
        element.pressArtificially();
        return true;
    }


    /**
     * Overload that resolves an id through the menu controller; a null result is rejected by the
     * check above.
     */
    void pressElementIfVisible(int id) {
        InterfaceElement element = menuControllerYio.getElementById(id);
        pressElementIfVisible(element);
    }

}
