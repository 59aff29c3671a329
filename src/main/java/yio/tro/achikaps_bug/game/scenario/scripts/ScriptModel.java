/*
 * Holds a level's scripts and, through a repeat advanced by move, periodically looks for a script
 * that is not done and is ready, then executes it.
 */
package yio.tro.achikaps_bug.game.scenario.scripts;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.RepeatYio;

public class ScriptModel {

    ArrayList<ScriptYio> scripts;
    RepeatYio<ScriptModel> repeatCheckToExecute;


    public ScriptModel() {
        scripts = new ArrayList<>();
        repeatCheckToExecute = new RepeatYio<ScriptModel>(this, 60) {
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


    private void checkToExecute() {
        // The whole check is skipped while the message dialog is visible, so a script can start
        // only when that dialog is not showing.
        if (Scenes.messageDialog.isCurrentlyVisible()) return;
        // only the first ready script runs per check
        for (ScriptYio scriptYio : scripts) {
            if (scriptYio.isDone()) continue;
            if (!scriptYio.isReady()) continue;

            scriptYio.execute();
            break;
        }
    }


    public ArrayList<ScriptYio> getScripts() {
        return scripts;
    }


    /**
     * Changes only the pending countdown of the check repeat; the script list and its order are
     * untouched.
     */
    public void forceScriptsToFasterExecution() {
        repeatCheckToExecute.setCountDown(25);
    }
}
