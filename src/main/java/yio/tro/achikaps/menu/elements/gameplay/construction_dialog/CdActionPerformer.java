/*
 * Turns a pressed construction dialog button into a game action by reading the button's command
 * string. perform first tries the command as a building type, then as a link type, then as the
 * build queue button, and stops at the first match; an unmatched command does nothing. Building
 * and linking both hide the dialog, write the chosen number into the shared
 * gameController.buildType field and switch its touch mode. That shared field and touch mode are
 * the state later gameplay input works from.
 */
package yio.tro.achikaps.menu.elements.gameplay.construction_dialog;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.TouchMode;
import yio.tro.achikaps.game.algorithms.PlanetCheckCanBuildLink;
import yio.tro.achikaps.menu.scenes.Scenes;

public class CdActionPerformer {

    ConstructionDialog constructionDialog;
    /**
     * Set by perform before any check runs; the check methods read it here instead of taking it as
     * a parameter.
     */
    private String cmd;
    /**
     * Built once per performer and reused as the highlight test each time a link is started.
     */
    private PlanetCheckCanBuildLink planetCheckCanBuildLink;


    public CdActionPerformer(ConstructionDialog constructionDialog) {
        this.constructionDialog = constructionDialog;
        GameController gameController = constructionDialog.menuControllerYio.yioGdxGame.gameController;
        planetCheckCanBuildLink = new PlanetCheckCanBuildLink(gameController);
    }


    void perform(LtuButton button) {
        cmd = button.command;

        // The building and link command sets share no strings, so at most one of these checks can
        // succeed for a given command.
        if (checkForBuilding()) return;
        if (checkForLink()) return;
        if (checkBuildQueueButton()) return;
    }


    private boolean checkForBuilding() {
        int buildType = convertCommandIntoBuildingType(cmd);
        // -1 is the no-match marker; 0 is a real type ("platform"), so it cannot be used for that
        // purpose.
        if (buildType == -1) return false;

        build(buildType);

        return true;
    }


    private boolean checkForLink() {
        int linkType = convertCommandIntoLinkType(cmd);
        if (linkType == -1) return false;

        link(linkType);

        return true;
    }


    private boolean checkBuildQueueButton() {
        // Needs a non-null command, as do the two conversions that run before this check.
        if (!cmd.equals("build_queue")) return false;

        Scenes.constructionDialog.hide();
        Scenes.buildQueuePanel.create();

        return true;
    }


    /**
     * Linear lookup from command string to building type: for example "mine" returns 3, "palace"
     * returns 13, and any unknown string falls through to -1.
     */
    public int convertCommandIntoBuildingType(String cmd) {
        if (cmd.equals("home")) return 7;
        if (cmd.equals("storage")) return 8;
        if (cmd.equals("turret")) return 10;
        if (cmd.equals("laser")) return 16;
        if (cmd.equals("ammunition")) return 20;
        if (cmd.equals("bioreactor")) return 21;
        if (cmd.equals("airport")) return 24;
        if (cmd.equals("garbage_factory")) return 30;
        if (cmd.equals("factory")) return 1;
        if (cmd.equals("mine")) return 3;
        if (cmd.equals("farm")) return 5;
        if (cmd.equals("meatgrinder")) return 6;
        if (cmd.equals("lab")) return 9;
        if (cmd.equals("palace")) return 13;
        if (cmd.equals("bomb_workshop")) return 25;
        if (cmd.equals("drone_assembler")) return 28;
        if (cmd.equals("smeltery")) return 29;
        if (cmd.equals("platform")) return 0;
        if (cmd.equals("power_station")) return 17;
        if (cmd.equals("windmill")) return 19;
        if (cmd.equals("altar")) return 11;
        if (cmd.equals("cargo_station")) return 27;
        if (cmd.equals("biobait")) return 35;
        if (cmd.equals("motivator")) return 36;
        if (cmd.equals("science_center")) return 37;
        if (cmd.equals("pacifier")) return 38;
        if (cmd.equals("transmitter")) return 40;
        if (cmd.equals("softener")) return 41;
        if (cmd.equals("eatery")) return 42;
        if (cmd.equals("cottage")) return 43;
        if (cmd.equals("minting_factory")) return 44;
        if (cmd.equals("deproblemator")) return 45;

        return -1;
    }


    /**
     * Link types also start at 0 and end up in the same buildType field as buildings; the touch
     * mode set in link is what tells them apart.
     */
    public int convertCommandIntoLinkType(String cmd) {
        if (cmd.equals("link")) return 0;
        if (cmd.equals("fast_link")) return 1;

        return -1;
    }


    void build(int buildType) {
        Scenes.constructionDialog.hide();
        GameController gameController = constructionDialog.menuControllerYio.yioGdxGame.gameController;
        gameController.buildType = buildType;
        gameController.setTouchMode(TouchMode.BUILD);

        Scenes.buildArea.create();
    }


    /**
     * The parameter receives a link type from checkForLink, despite its name.
     */
    void link(int buildType) {
        Scenes.constructionDialog.hide();
        GameController gameController = constructionDialog.menuControllerYio.yioGdxGame.gameController;
        // Without a selected planet the dialog is still hidden, but no link mode starts, because
        // the build area needs a base planet.
        if (gameController.planetsManager.selectedPlanet == null) return;
        gameController.buildType = buildType;
        gameController.setTouchMode(TouchMode.LINK);
        // The first build area is anchored to the selected planet and made to appear before the
        // planets are highlighted with planetCheckCanBuildLink.
        gameController.planetsManager.buildAreaManager.getFirstBuildArea().setBasePlanet(gameController.planetsManager.selectedPlanet);
        gameController.planetsManager.buildAreaManager.getFirstBuildArea().appear(15);

        gameController.planetsManager.highlightPlanets(planetCheckCanBuildLink);
    }

}
