/*
 * Turns construction-dialog button commands into game actions. perform stores the command and
 * tries three handlers in order (building, link, build queue), stopping at the first that accepts
 * it. A building sets the controller's buildType and touch mode 1, then opens the build-area
 * scene. A link sets touch mode 2, anchors the first build area to the selected planet, and
 * highlights planets using a link checker that is created once in the constructor and reused.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog;

import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.algorithms.PlanetCheckCanBuildLink;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class CdActionPerformer {

    private String cmd;
    ConstructionDialog constructionDialog;
    private PlanetCheckCanBuildLink planetCheckCanBuildLink;

    public CdActionPerformer(ConstructionDialog constructionDialog) {
        this.constructionDialog = constructionDialog;
        YioGdxGame yioGdxGame = constructionDialog.menuControllerYio.yioGdxGame;
        GameController gameController = yioGdxGame.gameController;
        // The checker is built once with the game controller and passed to highlightPlanets on
        // every link request.
        planetCheckCanBuildLink = new PlanetCheckCanBuildLink(gameController);
    }

    void perform(LtuButton button) {
        // The cmd field must be set here, because all three handlers read it instead of taking a
        // parameter.
        cmd = button.command;

        if (checkForBuilding()) return;
        if (checkForLink()) return;
        // A command that matches no handler is ignored silently.
        if (checkBuildQueueButton()) return;
    }

    private boolean checkForBuilding() {
        int buildingType = convertCommandIntoBuildingType(cmd);
        if (buildingType == -1) return false;

        build(buildingType);
        return true;
    }

    private boolean checkForLink() {
        int linkType = convertCommandIntoLinkType(cmd);
        if (linkType == -1) return false;

        link(linkType);
        return true;
    }

    private boolean checkBuildQueueButton() {
        if (cmd.equals("build_queue")) {
            Scenes.constructionDialog.hide();
            Scenes.buildQueuePanel.create();
            return true;
        }

        return false;
    }

    public int convertCommandIntoBuildingType(String cmd) {
        // Each name maps to a numeric building id, and an unmatched command yields -1, which
        // checkForBuilding treats as "not a building". For example, "mine" gives 3 and "link"
        // gives -1, so "link" falls through to checkForLink.
        return cmd.equals("home") ? 7 : cmd.equals("storage") ? 8
                : cmd.equals("turret") ? 10
                : cmd.equals("laser") ? 16
                : cmd.equals("ammunition") ? 20
                : cmd.equals("bioreactor") ? 21
                : cmd.equals("airport") ? 24
                : cmd.equals("garbage_factory") ? 30
                : cmd.equals("factory") ? 1
                : cmd.equals("mine") ? 3
                : cmd.equals("farm") ? 5
                : cmd.equals("meatgrinder") ? 6
                : cmd.equals("lab") ? 9
                : cmd.equals("palace") ? 13
                : cmd.equals("bomb_workshop") ? 25
                : cmd.equals("drone_assembler") ? 28
                : cmd.equals("smeltery") ? 29
                : cmd.equals("platform") ? 0
                : cmd.equals("power_station") ? 17
                : cmd.equals("windmill") ? 19
                : cmd.equals("altar") ? 11
                : cmd.equals("cargo_station") ? 27
                : cmd.equals("biobait") ? 35
                : cmd.equals("motivator") ? 36
                : cmd.equals("science_center") ? 37
                : cmd.equals("pacifier") ? 38
                : cmd.equals("transmitter") ? 40
                : cmd.equals("softener") ? 41
                : cmd.equals("eatery") ? 42
                : cmd.equals("cottage") ? 43
                : cmd.equals("minting_factory") ? 44
                : cmd.equals("deproblemator") ? 45
                : -1;
    }

    public int convertCommandIntoLinkType(String cmd) {
        // Link ids 0 and 1 overlap building ids, because both are stored in
        // gameController.buildType; the touch mode tells them apart.
        return cmd.equals("link") ? 0 :
                cmd.equals("fast_link") ? 1 : -1;
    }

    void build(int buildType) {
        // The dialog is hidden before the controller state changes, so it closes even on the link
        // path that returns early.
        Scenes.constructionDialog.hide();
        GameController gameController = constructionDialog.menuControllerYio.yioGdxGame.gameController;
        gameController.buildType = buildType;
        // Touch mode 1 with buildType set means the next touches place this building.
        gameController.setTouchMode(1);
        Scenes.buildArea.create();
    }

    void link(int linkType) {
        Scenes.constructionDialog.hide();
        GameController gameController = constructionDialog.menuControllerYio.yioGdxGame.gameController;
        // With no selected planet, the dialog is already hidden but no link mode is entered.
        if (gameController.planetsManager.selectedPlanet == null) return;
        gameController.buildType = linkType;
        gameController.setTouchMode(2);
        // The first build area is anchored to the selected planet before appearing, and then
        // highlightPlanets uses the shared checker to mark valid link targets.
        gameController.planetsManager.buildAreaManager.getFirstBuildArea().setBasePlanet(gameController.planetsManager.selectedPlanet);
        gameController.planetsManager.buildAreaManager.getFirstBuildArea().appear(15);
        gameController.planetsManager.highlightPlanets(planetCheckCanBuildLink);
    }
}
