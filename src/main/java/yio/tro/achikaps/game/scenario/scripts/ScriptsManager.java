/*
 * Keeps an ordered list of scripts and runs at most one ready, unfinished script per check. The
 * check is driven by a RepeatYio created with a period of 30, which move advances. While a
 * message, planet description or minerals help dialog is visible, nothing runs.
 */
package yio.tro.achikaps.game.scenario.scripts;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RepeatYio;

public class ScriptsManager {

    ArrayList<ScriptYio> scripts;
    RepeatYio<ScriptsManager> repeatCheckToExecute;


    public ScriptsManager() {
        scripts = new ArrayList<>();

        repeatCheckToExecute = new RepeatYio<ScriptsManager>(this, 30) {
            @Override
            public void performAction() {
                parent.checkToExecute();
            }
        };
    }


    public void addScript(ScriptYio scriptYio) {
        Yio.addToEndByIterator(scripts, scriptYio);
    }


    public void move() {
        repeatCheckToExecute.move();
    }


    /**
     * Returning while one of these dialogs is open stops a script from opening a dialog on top of
     * another. List order sets priority: the first script that is not done and is ready wins, and
     * the rest wait for a later check.
     */
    private void checkToExecute() {
        if (Scenes.messageDialog.isCurrentlyVisible()) return;
        if (Scenes.planetDescriptionDialog.isCurrentlyVisible()) return;
        if (Scenes.mineralsHelpPanel.isCurrentlyVisible()) return;

        for (ScriptYio scriptYio : scripts) {
            if (scriptYio.isDone()) continue;
            if (!scriptYio.isReady()) continue;

            scriptYio.execute();
            return;
        }
    }


    public ArrayList<ScriptYio> getScripts() {
        return scripts;
    }


    /**
     * Sets the repeat countdown to 25, compared with the period of 30 passed in the constructor.
     */
    public void forceScriptsToFasterExecution() {
        repeatCheckToExecute.setCountDown(25);
    }
}
