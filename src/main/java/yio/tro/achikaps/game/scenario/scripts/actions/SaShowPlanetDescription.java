/*
 * Opens the planet description dialog and sets the planet type it shows. The type is persisted as
 * "planet_type".
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class SaShowPlanetDescription extends ScriptAction{

    int planetType;


    public SaShowPlanetDescription(int planetType) {
        this.planetType = planetType;
    }


    @Override
    public void execute() {
        // The dialog is created first and only then given the planet type, because setPlanetType
        // is called on Scenes.planetDescriptionDialog.dialog after create().
        Scenes.planetDescriptionDialog.create();
        Scenes.planetDescriptionDialog.dialog.setPlanetType(planetType);
    }


    @Override
    protected void initType() {
        type = TYPE_SHOW_PLANET_DESCRIPTION;
    }


    @Override
    public void saveTo(NodeYio<String, String> tree) {
        super.saveTo(tree);

        tree.addChild("planet_type", planetType);
    }


    @Override
    public void loadFrom(NodeYio<String, String> tree) {
        super.loadFrom(tree);

        planetType = tree.getChild("planet_type").getIntValue();
    }
}
