/*
 * Builds a plain-text snapshot of the running level and puts it on the clipboard. perform() binds
 * the game controller and its managers, appends lines section by section to one shared list
 * through say(), joins them with newlines, copies the text through libGDX's clipboard and shows a
 * notification. The singleton reuses its list between calls, and begin() clears it first, so each
 * call holds only the current level. The call order in perform fixes the report's order: problems,
 * graph linkage, request queue, scenario goals, upgrade orders, planets, then units.
 */
package yio.tro.achikaps.game.debug;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitsManager;
import yio.tro.achikaps.game.game_objects.planets.ElectricPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.RequestCheck;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.upgrades.UpOrder;
import yio.tro.achikaps.game.upgrades.UpgradesManager;
import yio.tro.achikaps.game.workgroups.RequestQueue;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.scenes.Scenes;

public class FullLevelLogger {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FullLevelLogger instance;
    GameController gameController;
    private PlanetsManager planetsManager;
    private UnitsManager unitsManager;
    /**
     * Report lines, one per say() call; begin() clears it at the start of each perform.
     */
    ArrayList<String> result = new ArrayList<>();


    public static FullLevelLogger getInstance() {
        if (instance == null) {
            instance = new FullLevelLogger();
        }
        return instance;
    }


    public void perform(GameController gameController) {
        // Must come first, because the parse steps read planetsManager and unitsManager, which
        // begin assigns.
        begin(gameController);
        parseProblemsDetector();
        parseGraphChecker();
        parseRequestQueue();
        parseScenario();
        parseUpgrades();
        parsePlanets();
        parseUnits();
        // The copy comes after every section has been added, so the clipboard holds the complete
        // report.
        copyToClipboard();
        end();
    }


    private void parseUpgrades() {
        UpgradesManager upgradesManager = gameController.upgradesManager;
        say("");
        say("Upgrades: " + upgradesManager.orders.size());

        for (UpOrder upOrder : upgradesManager.orders) {
            say("- " + upOrder.getUpgrade() + ", " + upOrder.getScienceCenter());
        }
    }


    private void parseScenario() {
        Scenario scenario = gameController.scenario;
        say("");
        say("Scenario: " + scenario.isComplete());

        for (AbstractGoal abstractGoal : scenario.getGoals()) {
            say("- " + abstractGoal);
        }
    }


    private void sayToConsole() {
        System.out.println(getReadyResult().toString());
    }


    private void parseRequestQueue() {
        ArrayList<Mineral> minerals = RequestQueue.getInstance().minerals;
        say("");
        say("Request queue:");

        for (Mineral mineral : minerals) {
            // Minerals are listed in queue order, each prefixed by its applicant priority.
            say(mineral.getApplicantPriority() + ". " + mineral);
        }

        say("");
    }


    private void parseGraphChecker() {
        if (gameController.planetsManager.graphChecker.isGraphLinked) {
            say("Graph is linked");
        } else {
            say("IMPORTANT: Graph is NOT linked!");
        }
    }


    private void parseProblemsDetector() {
        String problems = DebugProblemsDetector.getInstance().detectProblems(gameController);
        say("");
        // detectProblems returns null when it finds nothing; otherwise its text goes in as a
        // single entry.
        if (problems == null) {
            say("No problems detected");
        } else {
            say(problems);
        }
    }


    private void copyToClipboard() {
        StringBuilder readyResult = getReadyResult();

        Gdx.app.getClipboard().setContents(readyResult.toString());
    }


    private StringBuilder getReadyResult() {
        StringBuilder stringBuilder = new StringBuilder();
        // Every line, the last included, is followed by a newline, so an empty list gives an empty
        // string.
        for (String string : result) {
            stringBuilder.append(string);
            stringBuilder.append("\n");
        }
        return stringBuilder;
    }


    private void parseUnits() {
        // Workgroup indices 0 to 4 are listed; each pass scans all units and keeps those whose
        // workgroup is that same object, so a unit in a workgroup outside these indices is not
        // printed.
        for (int i = 0; i < 5; i++) {
            Workgroup workgroup = Workgroup.getWorkgroupByIndex(i);
            say("");
            say(workgroup.getClass().getSimpleName() + ": ");
            for (Unit unit : unitsManager.units) {
                if (unit.getWorkgroup() != workgroup) continue;
                say("- " + unit + " on " + unit.getCurrentPlanet());
            }
        }
    }


    private void parsePlanets() {
        for (Planet planet : planetsManager.playerPlanets) {
            parseSinglePlanet(planet);
        }

        say("");
        say("");
    }


    private void parseSinglePlanet(Planet planet) {
        say("");

        String disabledWarning = "";
        // The unpowered note is added only when electricity is enabled for the game and the planet
        // is an ElectricPlanet reporting no power.
        if (GameRules.electricityEnabled) {
            if (planet instanceof ElectricPlanet) {
                ElectricPlanet electricPlanet = (ElectricPlanet) planet;
                if (!electricPlanet.isPowered()) {
                    disabledWarning = " (disabled without electricity)";
                }
            }
        }

        say("" + planet + disabledWarning + ": ");

        for (Mineral mineral : planet.getStoredMinerals()) {
            say("- " + mineral);
        }

        // Requester planets also list their request checks after their stored minerals.
        if (planet instanceof RequesterPlanet) {
            RequesterPlanet requesterPlanet = (RequesterPlanet) planet;
            for (RequestCheck requestCheck : requesterPlanet.getRequestChecks()) {
                say("request : " + requestCheck);
            }
        }
    }


    private void say(String string) {
        result.add(string);
    }


    private void end() {
        Scenes.notification.show("Copied data to clipboard", true);
    }


    private void begin(GameController gameController) {
        this.gameController = gameController;
        planetsManager = gameController.planetsManager;
        unitsManager = gameController.unitsManager;
        result.clear();
    }


}
