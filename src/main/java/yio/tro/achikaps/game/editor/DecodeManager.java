/*
 * Rebuilds a level from text made of sections, each written as '#key:' followed by content up to
 * the next '#'. perform stores the text and applies the sections in a fixed order: camera,
 * recipes, planets, then links, minerals, enemies, building recipes, game rules, units, goals,
 * greetings, and finally a completion notice. Planets must come before links, minerals and units,
 * because those refer to planets by the id that decodePlanet assigns and getPlanetById searches.
 * Lists inside a section are split on commas and fields on spaces. A section that is absent or
 * empty is skipped.
 */
package yio.tro.achikaps.game.editor;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.game.combat.EnemyFighter;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Motivator;
import yio.tro.achikaps.game.game_objects.planets.ObstaclePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.production_recipes.ProductionRecipesManager;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalFactory;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class DecodeManager {


    GameController gameController;
    /**
     * The text being decoded; getSection reads it, so perform or extractLevelSize must set it
     * first.
     */
    private String source;
    /**
     * Scratch list reused by restoreSingleRecipe and cleared at the start of each recipe.
     */
    ArrayList<Integer> tempList;


    public DecodeManager(GameController gameController) {
        this.gameController = gameController;
        tempList = new ArrayList<>();
    }


    public void perform(String sourceString) {
        source = sourceString;
        applyCamera();
        applyRecipes(); // legacy
        applyProductionRecipes();
        applyPlanets();
        applyLinks();
        applyMinerals();
        applyEnemies();
        applyBuildingRecipes();
        applyGameRules();
        applyUnits();
        // Goals are applied after game rules, so an enemy-related goal switches enemiesEnabled on
        // after the rules section has been decoded.
        applyGoals();
        applyGreetings();
        end();
    }


    private void applyProductionRecipes() {
        String section = getSection("production_recipes");
        if (section == null) return;

        gameController.productionRecipesManager.decode(section);
    }


    private void applyGreetings() {
        String section = getSection("greetings");
        if (section == null) return;

        gameController.greetingsManager.decode(section);
    }


    private void end() {
        // Read only after every section, game rules included, has been applied.
        if (GameRules.completionTag) {
            Scenes.notification.show("completed");
        }
    }


    private void applyGoals() {
        String section = getSection("goals");
        if (section == null) return;

        String[] split = section.split(",");
        for (String goalString : split) {
            restoreSingleGoal(goalString);
        }
    }


    private void restoreSingleGoal(String goalString) {
        // The first space-separated number picks the goal class; the whole string, type included,
        // is then passed to the goal's decode.
        int type = Integer.valueOf(goalString.split(" ")[0]);
        AbstractGoal goal = GoalFactory.createGoalByType(type);
        goal.decode(goalString);
        gameController.scenario.addGoal(goal);
        if (EnemiesManager.isGoalAboutEnemies(goal)) {
            GameRules.enemiesEnabled = true;
        }
    }


    private void applyUnits() {
        String section = getSection("units");
        if (section == null) return;

        String[] data = section.split(",");
        for (String unit : data) {
            restoreSingleUnit(unit);
        }
    }


    private void restoreSingleUnit(String unitString) {
        // The unit is created on the planet whose id is the first field.
        String[] split = unitString.split(" ");
        int pId = Integer.valueOf(split[0]);
        int workMode = Integer.valueOf(split[1]);
        Planet planet = getPlanetById(pId);
        UnitFactory.createUnit(gameController, planet);
    }


    private void applyGameRules() {
        String section = getSection("game_rules");
        if (section == null) return;

        // Decoding goes through a fresh GameRules instance, while end later reads the static
        // completionTag.
        GameRules gameRules = new GameRules();
        gameRules.decode(section);
    }


    private void applyRecipes() {
        String section = getSection("recipes");
        if (section == null) return;
        // Sections shorter than two characters, or equal to 'nothing', hold no recipes.
        if (section.length() < 2) return;
        if (section.equals("nothing")) return;
        String[] data = section.split(",");
        for (String recipeString : data) {
            restoreSingleRecipe(recipeString);
        }
    }


    private void restoreSingleRecipe(String recipeString) {
        tempList.clear();
        ProductionRecipesManager manager = gameController.productionRecipesManager;
        String[] split = recipeString.split(" ");
        // All numbers but the last form the composition, and the last picks which legacy
        // composition to overwrite: '3 4 5 7' clears composition 7 and fills it with 3, 4, 5. A
        // single number clears that composition to empty.
        for (int i = 0; i < split.length; i++) {
            if (i == split.length - 1) {
                ArrayList<Integer> legacyComposition = manager.getLegacyComposition(Integer.valueOf(split[i]));
                legacyComposition.clear();
                legacyComposition.addAll(tempList);
                break;
            }
            tempList.add(Integer.valueOf(split[i]));
        }
    }


    private void applyBuildingRecipes() {
        String section = getSection("building_recipes");
        if (section == null) return;
        if (section.length() < 2) return;

        gameController.sampleManager.recipesManager.decode(section);
    }


    private void applyEnemies() {
        String section = getSection("enemies");
        if (section == null) return;

        String[] enemies = section.split(",");
        for (String enemyString : enemies) {
            restoreSingleEnemy(enemyString);
        }
    }


    private void restoreSingleEnemy(String enemyString) {
        // Entries under two characters, such as an empty piece between commas, are skipped.
        if (enemyString.length() < 2) return;
        String[] split = enemyString.split(" ");
        int type = Integer.valueOf(split[0]);
        boolean peaceful = false;
        // Fields 1 and 2 are percentages of the level bounds, turned into world coordinates by
        // convertToReal.
        PointYio position = convertToReal(Double.valueOf(split[1]), Double.valueOf(split[2]));
        EnemiesManager em = gameController.enemiesManager;
        // Only type 1 decodes the rest of the string into the spawned object; types 2 to 4 use
        // only the position, and any other type spawns nothing.
        switch (type) {
            case 1:
                // A sixth field, when present, gives the peaceful flag; otherwise it is false.
                EnemyFighter fighter = (EnemyFighter) em.spawnEnemy(position, split.length >= 6 ? Boolean.valueOf(split[5]) : peaceful);
                fighter.decode(enemyString);
                break;
            case 2:
                em.spawnHelicopter(position);
                break;
            case 3:
                em.spawnDrone(position);
                break;
            case 4:
                em.spawnSadRobot(position);
                break;
        }
    }


    private void applyMinerals() {
        String section = getSection("minerals");
        if (section == null) return;

        String[] data = section.split(",");
        for (String mineralString : data) {
            restoreMineralsOnSinglePlanet(mineralString);
        }
    }


    private void restoreMineralsOnSinglePlanet(String mineralString) {
        if (mineralString.length() < 2) return;
        // Format is 'planetId>types': '4>2 2 0' spawns three minerals on planet 4, of types 2, 2
        // and 0.
        String[] data = mineralString.split(">");
        int planetIndex = Integer.valueOf(data[0]);
        Planet pl = getPlanetById(planetIndex);
        String[] split = data[1].split(" ");
        for (String typeString : split) {
            int mineralType = Integer.valueOf(typeString);
            spawnMinerals(pl, mineralType, 1);
        }
    }


    protected void spawnMinerals(Planet pl, int mType, int amount) {
        for (int i = 0; i < amount; i++) {
            MineralFactory.createMineral(gameController, mType, pl);
        }
    }


    private void applyLinks() {
        String section = getSection("links");
        if (section == null) return;

        String[] data = section.split(",");
        for (String linkString : data) {
            decodeLink(linkString);
        }
    }


    private void decodeLink(String linkString) {
        // Format is 'id1 id2 linkType', and both ids must already belong to decoded planets.
        String[] split = linkString.split(" ");
        int q1 = Integer.valueOf(split[0]);
        int q2 = Integer.valueOf(split[1]);
        int linkType = Integer.valueOf(split[2]);
        Planet p1 = getPlanetById(q1);
        Planet p2 = getPlanetById(q2);
        Planet.linkPlanets(p1, p2, linkType);
    }


    /**
     * Searches player planets before other planets and returns the first match, or null when no
     * planet has the id.
     */
    protected Planet getPlanetById(int index) {
        for (Planet pl : gameController.planetsManager.playerPlanets) {
            if (pl.getId() == index) {
                return pl;
            }
        }
        for (Planet pl : gameController.planetsManager.otherPlanets) {
            if (pl.getId() == index) {
                return pl;
            }
        }
        return null;
    }


    private void applyPlanets() {
        String section = getSection("planets");
        if (section == null) return;

        String[] data = section.split(",");
        for (String planetString : data) {
            decodePlanet(planetString);
        }
    }


    public void decodePlanet(String planetString) {
        Planet pl;
        String[] split = planetString.split(" ");

        // Fields 0 to 4 are type, id, two offsets in percent and the active flag; types 2, 14 and
        // 36 read extra fields from index 5 on.
        int type = Integer.valueOf(split[0]);
        int id = Integer.valueOf(split[1]);
        double strOff = Double.valueOf(split[2]);
        double vertOff = Double.valueOf(split[3]);
        boolean active = Boolean.valueOf(split[4]);

        switch (type) {
            default:
                pl = spawnPlanet(type, strOff, vertOff);
                break;
            case 14:
                // For type 14, field 5 is a radius given in percent of the screen width.
                pl = spawnObstacle(strOff, vertOff, Integer.valueOf(split[5]));
                break;
            case 2:
                // Type 2 is cast to DepositPlanet, so its fields 5 and 6 set the resource amount
                // and resource type.
                int resource = Integer.valueOf(split[5]);
                int resourceType = Integer.valueOf(split[6]);
                pl = spawnPlanet(type, strOff, vertOff);
                DepositPlanet dep = (DepositPlanet) pl;
                dep.setResource(resource);
                dep.setResType(resourceType);
                break;
            case 36:
                int workMode = Integer.valueOf(split[5]);
                pl = spawnPlanet(type, strOff, vertOff);
                Motivator motivator = (Motivator) pl;
                motivator.setWorkMode(workMode);
                break;
        }

        // Applied to every type after the type-specific setup; the id from the text is set last,
        // and getPlanetById matches on it.
        pl.setActive(active);
        pl.forceDeactivationFactor();
        pl.setId(id);
    }


    protected Planet spawnPlanet(int planetType, double strOffset, double vertOffset) {
        return spawnPlanet(planetType, convertToReal(strOffset, vertOffset));
    }


    protected PointYio convertToReal(double strOffset, double vertOffset) {
        // Offsets are percentages of the bounds: 50 with a boundWidth of 2000 gives x = 1000.
        return new PointYio(
                strOffset / 100 * gameController.boundWidth,
                vertOffset / 100 * gameController.boundHeight
        );
    }


    /**
     * Creates, positions and registers the planet, then calls onBuilt only once it is in the
     * manager's arrays.
     */
    protected Planet spawnPlanet(int planetType, PointYio position) {
        Planet pl = PlanetFactory.createPlanet(gameController, planetType);
        pl.setPosition(position.x, position.y);

        PlanetFactory.addPlanetToArrays(gameController.planetsManager, pl);

        pl.onBuilt();

        return pl;
    }


    /**
     * The radius is in percent of GraphicsYio.width: 10 on a width of 720 gives 72.
     */
    protected Planet spawnObstacle(double strOffset, double vertOffset, int radius) {
        Planet pl = PlanetFactory.createPlanet(gameController, 14);

        PointYio position = convertToReal(strOffset, vertOffset);
        pl.setPosition(position.x, position.y);
        // Unlike spawnPlanet, this also calls onSetPosition and syncs the view position before the
        // radius is set.
        pl.onSetPosition();
        pl.setViewPositionByRealPosition();
        ((ObstaclePlanet) pl).setRadius(radius * 0.01f * GraphicsYio.width);

        PlanetFactory.addPlanetToArrays(gameController.planetsManager, pl);

        pl.onBuilt();

        return pl;
    }


    private void applyCamera() {
        String section = getSection("camera");
        if (section == null) return;

        gameController.cameraController.decode(section);
    }


    /**
     * Overwrites source, reads only the 'main' section and parses what follows its first colon as
     * an int, so content 'a:3' gives 3. Without a colon the whole content is parsed, and a missing
     * section gives -1.
     */
    public int extractLevelSize(String sourceString) {
        source = sourceString;
        String section = getSection("main");
        if (section == null) return -1;

        return Integer.valueOf(section.substring(section.indexOf(":") + 1));
    }


    private String getSection(String key) {
        // Trace for '#links:1 2 0#': index1 is 0, moves past the '#', the colon is found at 6 and
        // the next '#' at 12, so characters 7 to 11, '1 2 0', are returned.
        int index1 = source.indexOf("#" + key);
        if (index1 == -1) return null;
        index1++;
        index1 = source.indexOf(":", index1);
        int index2 = source.indexOf("#", index1);
        // Null when no '#' follows the colon (index2 is -1) or nothing lies between the colon and
        // the next '#'.
        if (index2 - index1 < 2) return null;

        return source.substring(index1 + 1, index2);
    }
}
