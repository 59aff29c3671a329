/*
 * Button reaction that clears the current menu and rebuilds the main menu; nothing here changes
 * the language.
 */
package yio.tro.achikaps_bug.menu.behaviors;

import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class RbSetLanguageOld extends Reaction{


    @Override
    protected void reaction() {
        buttonYio.menuControllerYio.clear();
        Scenes.mainMenu.create();
    }
}
