/*
 * Debug panel on a centered base with three buttons: kill every unit, clear the level by killing
 * every planet and removing every scenario goal, and import level data from the clipboard through
 * the decode manager. All ids fall within 7830–7839, so hide removes everything by range.
 */
package yio.tro.achikaps.menu.scenes.editor;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.menu.scenes.gameplay.GamePanelSceneYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneDebugPanel extends GamePanelSceneYio {

    @Override
    protected void initBaseMetrics() {
        // Width 0.7 centered horizontally: x = (1 - 0.7) / 2 = 0.15.
        base = new RectangleYio();
        base.width = 0.7f;
        base.x = (1 - base.width) / 2;
        base.y = 0.1f;
        base.height = 0.4f;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(7830, 7831, getCloseReaction());
        createInternalButton(7832, 0.15, "Kill all units", new Reaction() {
            @Override
            protected void reaction() {
                killAllUnits();
            }
        });
        createInternalButton(7833, 0.25, "Clear", new Reaction() {
            @Override
            protected void reaction() {
                clearLevel();
                Scenes.notification.show("Level cleared");
            }
        });
        createInternalButton(7834, 0.35, "Decode", new Reaction() {
            @Override
            protected void reaction() {
                // Once perform returns, the notification shows and the panel closes.
                gameController.decodeManager.perform(Gdx.app.getClipboard().getContents());
                Scenes.notification.show("Imported");
                hide();
            }
        });
    }


    private Reaction getCloseReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                hide();
            }
        };
    }


    /**
     * Buttons share x 0.2 and width 0.6; only y differs. With y 0.15, 0.25, 0.35 and height 0.06
     * they leave 0.04 between them.
     */
    private void createInternalButton(int id, double y, String name, Reaction reaction) {
        ButtonYio button = buttonFactory.getButton(generateRectangle(0.2, y, 0.6, 0.06), id, name);
        button.setAnimation(7, true);
        button.setSolidOnTouch(true);
        button.setReaction(reaction);
    }


    private void clearLevel() {
        killAllPlanets();
        killScenario();
    }


    private void killScenario() {
        ArrayList<AbstractGoal> goals = getGameController().scenario.getGoals();
        // Walking from the end keeps the remaining indices valid if removeGoal shrinks this same
        // list.
        for (int i = goals.size() - 1; i >= 0; i--) {
            AbstractGoal goal = goals.get(i);
            getGameController().scenario.removeGoal(goal);
        }
    }


    private GameController getGameController() {
        return yioGdxGame.gameController;
    }


    /**
     * Reverse order for the same reason: indices stay valid if kill removes the unit from this
     * list.
     */
    void killAllUnits() {
        ArrayList<Unit> units = getGameController().unitsManager.units;
        for (int i = units.size() - 1; i >= 0; i--) {
            units.get(i).kill();
        }
    }


    /**
     * Player planets are killed first, then all others, each list walked from its end.
     */
    private void killAllPlanets() {
        PlanetsManager planetsManager = getGameController().planetsManager;
        for (int i = planetsManager.playerPlanets.size() - 1; i >= 0; i--) {
            planetsManager.playerPlanets.get(i).kill();
        }
        for (int i = planetsManager.otherPlanets.size() - 1; i >= 0; i--) {
            planetsManager.otherPlanets.get(i).kill();
        }
    }


    @Override
    public void hide() {
        destroyByIndex(7830, 7839);
    }
}
