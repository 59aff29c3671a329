/*
 * Maps a pressed key code to menu and game actions. keyDown first offers the key to the custom and
 * then the native on-screen keyboard when either is at least 20% shown, and stops if one takes it.
 * Otherwise back/escape, enter and space press particular buttons, and other keys go to gameplay
 * shortcuts and then to debug shortcuts. Buttons are triggered through pressElementIfVisible,
 * which presses only an element that is visible and at least 95% shown. The menu and game
 * controllers are taken from the game at construction, so the game must have created them before
 * this object.
 */
package yio.tro.achikaps_bug;

import com.badlogic.gdx.Input;

import java.util.ArrayList;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.debug.DebugControllerGenerator;
import yio.tro.achikaps_bug.game.loading.LoadingParameters;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.keyboard.KeyboardElement;
import yio.tro.achikaps_bug.menu.elements.keyboard_native.NativeKeyboardElement;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class OnKeyReactions {

    YioGdxGame yioGdxGame;
    MenuControllerYio menuControllerYio;
    GameController gameController;

    public OnKeyReactions(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        menuControllerYio = yioGdxGame.menuControllerYio;
        this.gameController = yioGdxGame.gameController;
    }


    public void keyDown(int keycode) {
        // Keyboards get the first claim on every key, so typing letters into a text field does not
        // fire the shortcuts below.
        if (checkForKeyboardElement(keycode)) return;
        if (checkForNativeKeyboardElement(keycode)) return;

        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            onBackPressed();
        } else if (keycode == Input.Keys.ENTER) {
            onEnterPressed();
        } else if(keycode == Input.Keys.SPACE) {
            onSpacePressed();
        } else {
            // The two shortcut switches use disjoint keys, so at most one shortcut action runs for
            // a key.
            if (gameController != null) checkGameControllerStuff(keycode);
            checkForDebugCreationStuff(keycode);
        }
    }


    private boolean checkForKeyboardElement(int keycode) {
        KeyboardElement element = Scenes.customKeyboard.keyboardElement;

        if (element == null) return false;

        // A factor below 0.2 counts the keyboard as not shown, so the key falls through to normal
        // handling.
        if (element.getFactor().get() < 0.2) return false;

        // The custom keyboard decides for itself whether it consumed the key.
        return element.onPcKeyPressed(keycode);
    }


    private boolean checkForNativeKeyboardElement(int keycode) {
        NativeKeyboardElement element = Scenes.nativeKeyboard.nativeKeyboardElement;

        if (element == null) return false;

        if (element.getFactor().get() < 0.2) return false;

        element.onPcKeyPressed(keycode);

        // Once at least 20% shown, the native keyboard swallows every key, including back and
        // enter.
        return true;
    }


    private void checkForDebugCreationStuff(int keycode) {
        switch (keycode) {
            case Input.Keys.U:
                if (gameController.yioGdxGame.gamePaused) {
                    Scenes.userLevels.create();
                    return;
                }
                gameController.cameraController.changeZoomLevel(0.3);
                break;
            case Input.Keys.I:
                if (gameController.yioGdxGame.gamePaused) {
                    EditorActions.rbImportLevel.performWithoutButton(gameController);
                    return;
                }
                gameController.cameraController.changeZoomLevel(-0.3);
                break;
            case Input.Keys.NUM_0:
                // Opens the debug tests menu and then pauses the game.
                Reaction.rbDebugTestsMenu.perform(null);
                yioGdxGame.setGamePaused(true);
                break;
            case Input.Keys.O:
                // O starts loading with type 3, passing debug type 0 and the debug generator's
                // seed as the level number.
                LoadingParameters loadingParameters = new LoadingParameters();
                loadingParameters.addParameter("debug_type", 0);
                loadingParameters.addParameter("level_number", DebugControllerGenerator.getSeed());
                yioGdxGame.loadingManager.startLoading(3, loadingParameters);
                break;
            case Input.Keys.T:
                Scenes.testMenu.create();
                break;
            case Input.Keys.K:
                loadTopEditorSlot();
                break;
            case Input.Keys.L:
                loadTopSaveSlot();
                break;
            case Input.Keys.G:
                Scenes.aboutExtra.create();
                break;
        }
    }


    /**
     * Loads the first key listed for the editor slot preferences with load type 5, while
     * loadTopSaveSlot uses the regular slot list and type 2; with no slots it only prints a
     * message.
     */
    private void loadTopEditorSlot() {
        ArrayList<String> keys = yioGdxGame.getSaveSystem().getSlotKeys("achikaps.editor_slot_prefs");
        if (keys.size() == 0) {
            System.out.println("OnKeyReactions.loadTopSaveSlot(). Can't find save slot.");
        } else {
            String key = keys.get(0);
            yioGdxGame.getSaveSystem().loadGame(5, key);
        }
    }


    private void loadTopSaveSlot() {
        ArrayList<String> keys = yioGdxGame.getSaveSystem().getSlotKeys("achikaps.slot_prefs");
        if (keys.size() == 0) {
            System.out.println("OnKeyReactions.loadTopSaveSlot(). Can't find save slot.");
        } else {
            String key = keys.get(0);
            yioGdxGame.getSaveSystem().loadGame(2, key);
        }
    }


    private void onSpacePressed() {
        // Space prefers the on-screen play/pause button (id 201) and calls the speed manager
        // directly only when that button was not pressed, so the toggle is not applied twice.
        InterfaceElement btPlayPause = menuControllerYio.getElementById(201);
        boolean pressed = pressElementIfVisible(btPlayPause);
        if (pressed) return;

        gameController.speedManager.onPlayPauseButtonPressed();
    }


    private void checkGameControllerStuff(int keycode) {
        switch (keycode) {
            case Input.Keys.NUM_2:
                pressElementIfVisible(Scenes.gameOverlay.deleteButton);
                break;
            case Input.Keys.A:
                pressElementIfVisible(Scenes.gameOverlay.actionMenuButton);
                break;
            case Input.Keys.Q:
                pressElementIfVisible(Scenes.gameOverlay.unitsPanelButton);
                // Q tries both the game overlay's units-panel button and the editor's options
                // button; only one that is visible and fully shown reacts.
                pressElementIfVisible(Scenes.editorOverlay.optionsButton);
                break;
            case Input.Keys.X:
                Scenes.campaignMenu.create();
                break;
            case Input.Keys.D:
                gameController.debugActions();
                break;
            case Input.Keys.Z:
                gameController.cameraController.setTargetZoomLevel(0.95f);
                break;
            case Input.Keys.C:
                Scenes.secretScreen.create();
                break;
            case Input.Keys.NUM_1:
                pressOneKey();
                break;
        }
    }


    private void pressOneKey() {
        // Key 1 prefers the build menu button and falls back to the editor add button only when
        // the first was not pressed.
        boolean buildMenuButtonVisible = pressElementIfVisible(Scenes.gameOverlay.buildMenuButton);
        if (buildMenuButtonVisible) return;

        pressElementIfVisible(Scenes.editorOverlay.addButton);
    }


    private void onEnterPressed() {
        // Enter tries every candidate in this order and presses each one that is visible and fully
        // shown, so several could fire together.
        pressElementIfVisible(3);
        pressElementIfVisible(Scenes.chooseGameMode.sandboxButton);
        pressElementIfVisible(83);
        pressElementIfVisible(45);
        pressElementIfVisible(73612321);
    }


    private void onBackPressed() {
        // Scans from the end of the element list, so the last matching element wins; it presses at
        // most one button that is visible, at least 95% shown and marked as a returning back
        // button.
        for (int i = menuControllerYio.getInterfaceElements().size() - 1; i >= 0; i--) {
            InterfaceElement interfaceElement = menuControllerYio.getInterfaceElements().get(i);
            if (!interfaceElement.isVisible()) continue;
            if (interfaceElement.getFactor().get() < 0.95) continue;
            if (!interfaceElement.isButton()) continue;

            ButtonYio buttonYio = (ButtonYio) interfaceElement;
            if (buttonYio.isReturningBackButton()) {
                buttonYio.pressArtificially();
                return;
            }
        }
    }


    /**
     * Returns whether the press happened, which callers use to choose a fallback.
     */
    boolean pressElementIfVisible(InterfaceElement element) {
        if (element == null) return false;
        if (!element.isVisible()) return false;
        if (element.getFactor().get() < 0.95) return false;

        element.pressArtificially();

        return true;
    }


    void pressElementIfVisible(int uniqueId) {
        // If the lookup gives null, nothing is pressed.
        InterfaceElement element = menuControllerYio.getElementById(uniqueId);
        pressElementIfVisible(element);
    }

}
