/*
 * Serializes the current level into one string: a fixed watermark, then a series of "#name:"
 * sections, then a closing "#". performToClipboard also copies that string to the clipboard.
 * perform numbers the planets before writing planets, links and minerals, so the mineral section
 * and anything later can refer to planets by those ids. Most sections delegate to each object's
 * own encode method and end every list entry with a comma.
 */
package yio.tro.achikaps.game.editor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Clipboard;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.RecipesManager;
import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;

public class EncodeManager {

    /**
     * Shared by every encode step; perform replaces it at the start of each call.
     */
    private StringBuilder builder;

    GameController gameController;
    private PlanetsManager planetsManager;


    public EncodeManager(GameController gameController) {
        this.gameController = gameController;
    }


    public String performToClipboard() {
        String result = perform();
        Clipboard clipboard = Gdx.app.getClipboard();
        clipboard.setContents(result);
        return result;
    }


    public String perform() {
        builder = new StringBuilder();
        planetsManager = gameController.planetsManager;
        addWatermark();
        encodeGeneralInfo();
        encodeMapName();
        encodeCameraPosition();
        // Ids must be assigned before this point, because getMineralsString writes planet.getId()
        // and entries from earlier runs could be stale.
        giveIds();
        encodePlanets();
        encodeLinks();
        encodeMinerals();
        encodeEnemies();
        encodeBuildingRecipes();
        encodeRecipes();
        encodeGameRules();
        encodeUnits();
        encodeGoals();
        encodeGreetings();
        encodeProductionRecipes();

        // The final "#" closes the last section, which has no header after it.
        builder.append("#");
        return builder.toString();
    }


    private void encodeProductionRecipes() {
        startSection("production_recipes");
        builder.append(gameController.productionRecipesManager.encode());
    }


    private void encodeGreetings() {
        startSection("greetings");
        builder.append(gameController.greetingsManager.encode());
    }


    private void encodeMapName() {
        startSection("map_name");
        SaveSlotInfo slotInfo = gameController.yioGdxGame.getSaveSystem()
                .getSlotInfo(GameRules.loadedSlotKey, "achikaps.editor_slot_prefs");
        builder.append(slotInfo.name);
    }


    private void encodeGoals() {
        startSection("goals");
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            builder.append(goal.encode()).append(",");
        }
    }


    private void encodeUnits() {
        startSection("units");
        for (Unit unit : gameController.unitsManager.units) {
            builder.append(unit.encode()).append(",");
        }
    }


    private void encodeGameRules() {
        startSection("game_rules");
        GameRules gameRules = new GameRules();
        String s = gameRules.encode();
        builder.append(s);
    }


    private void addWatermark() {
        builder.append("achikaps_level_code");
    }


    private void encodeRecipes() {
        startSection("recipes");
        // The recipes section always holds the literal word "nothing".
        builder.append("nothing");
    }


    private String convertRecipeIntoString(ArrayList<Integer> reagentsIds, int resultId) {
        StringBuilder b = new StringBuilder();
        for (Integer integer : reagentsIds) {
            b.append(integer).append(" ");
        }
        b.append(resultId);
        return b.toString();
    }


    private void encodeBuildingRecipes() {
        startSection("building_recipes");
        RecipesManager recipesManager = gameController.sampleManager.recipesManager;
        builder.append(recipesManager.encode());
    }


    private void encodeEnemies() {
        startSection("enemies");
        for (AbstractEnemy enemy : gameController.enemiesManager.getEnemies()) {
            builder.append(enemy.encode()).append(",");
        }
    }


    private void encodeMinerals() {
        startSection("minerals");
        for (Planet planet : planetsManager.playerPlanets) {
            // Planets without minerals are skipped. Player planets come before other planets here,
            // matching the id order.
            if (planet.isEmpty()) continue;
            builder.append(getMineralsString(planet)).append(",");
        }

        for (Planet planet : planetsManager.otherPlanets) {
            if (planet.isEmpty()) continue;
            builder.append(getMineralsString(planet)).append(",");
        }
    }


    /**
     * Produces the planet id, ">" and each mineral type followed by a space; planet 3 holding
     * types 2 and 5 gives "3>2 5 ".
     */
    private String getMineralsString(Planet planet) {
        StringBuilder builder = new StringBuilder();
        builder.append(planet.getId()).append(">");
        for (Mineral mineral : planet.getStoredMinerals()) {
            builder.append(mineral.getType()).append(" ");
        }
        return builder.toString();
    }


    private void encodeLinks() {
        startSection("links");
        for (Link link : planetsManager.links) {
            builder.append(link.encode()).append(",");
        }
    }


    private void encodePlanets() {
        startSection("planets");
        // Planets are written with other planets first, while ids number player planets first.
        for (Planet planet : planetsManager.otherPlanets) {
            builder.append(planet.encode()).append(",");
        }
        for (Planet planet : planetsManager.playerPlanets) {
            builder.append(planet.encode()).append(",");
        }
    }


    private void encodeCameraPosition() {
        startSection("camera");
        builder.append(gameController.cameraController.encode());
    }


    private void encodeGeneralInfo() {
        startSection("main");
        builder.append(gameController.initialLevelSize);
    }


    private void giveIds() {
        // Ids run on without gaps across both lists: with 3 player planets and 2 others, the
        // player planets get 0 to 2 and the others 3 to 4.
        int id = 0;
        for (Planet planet : planetsManager.playerPlanets) {
            planet.setId(id++);
        }

        for (Planet planet : planetsManager.otherPlanets) {
            planet.setId(id++);
        }
    }


    /**
     * Writes a header such as "#links:", with no separator before it other than the "#".
     */
    private void startSection(String name) {
        builder.append("#").append(name).append(":");
    }
}
