/*
 * Base type for scenario script actions. A subclass implements execute and sets its persisted type
 * code in initType. setGameController must be called before execute so that gameController,
 * yioGdxGame and menuController are available. saveTo writes "type", and subclasses add their own
 * fields after calling super.
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public abstract class ScriptAction implements SavableYio, RestorableYio {

    GameController gameController;
    public int type;
    YioGdxGame yioGdxGame;
    MenuControllerYio menuController;

    public static final int TYPE_SHOW_MESSAGE = 1;
    public static final int TYPE_SPAWN_ALTAR = 2;
    public static final int TYPE_BUILD_DEBUG_PLANET = 3;
    public static final int TYPE_SPAWN_ENEMIES = 4;
    public static final int TYPE_GIVE_MINERALS = 5;
    public static final int TYPE_GIVE_UNITS = 6;
    public static final int TYPE_SHOW_MINERALS_HELP = 7;
    public static final int TYPE_TUTORIAL_INVITATION = 8;
    public static final int TYPE_SHOW_PLANET_DESCRIPTION = 9;

    /**
     * initType runs from the base constructor, before the subclass constructor body, so a subclass
     * should only assign the type constant there and not read its own fields.
     */
    public ScriptAction() {
        initType();
    }


    public abstract void execute();


    protected abstract void initType();


    /**
     * gameController must be non-null here, because yioGdxGame and menuController are read from it
     * straight away.
     */
    public void setGameController(GameController gameController) {
        this.gameController = gameController;
        yioGdxGame = gameController.yioGdxGame;
        menuController = yioGdxGame.menuControllerYio;
    }


    @Override
    public void updateReferences() {

    }


    /**
     * This overwrites the type set by initType with the saved value; the factory's choice of
     * subclass keeps the two equal.
     */
    @Override
    public void loadFrom(NodeYio<String, String> tree) {
        type = tree.getChild("type").getIntValue();
    }


    @Override
    public void saveTo(NodeYio<String, String> tree) {
        tree.addChild("type", type);
    }
}
