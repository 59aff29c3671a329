/*
 * Base for script start conditions. Each subclass fixes its numeric type in initType and decides
 * readiness in isReadyToExecute. Saving and loading through tree nodes is shared, and the saved
 * "type" is what the factory uses to pick the subclass.
 */
package yio.tro.achikaps.game.scenario.scripts.conditions;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public abstract class ReadyCondition implements SavableYio, RestorableYio {

    public static final int TYPE_ON_GOAL = 1;
    public static final int TYPE_ON_BUTTON = 2;
    public static final int TYPE_IMMEDIATELY = 3;
    public static final int TYPE_AFTER_SCRIPT = 4;
    public static final int TYPE_ON_PREVIOUS_DONE = 5;
    public int type;

    Scenario scenario;


    public ReadyCondition(Scenario scenario) {
        this.scenario = scenario;
        // initType runs inside this constructor, before subclass field initialisers and
        // constructor bodies, so overrides should only assign type.
        initType();
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        node.addChild("type", type);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        // Overwrites the type set by initType with the saved value.
        type = node.getChild("type").getIntValue();
    }


    @Override
    public void updateReferences() {

    }


    protected abstract void initType();


    public abstract boolean isReadyToExecute(GameController gameController);

}
