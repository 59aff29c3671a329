/*
 * Builds a one-line text description of the current level and copies it to the clipboard, then
 * prints the level size, unit count and wave and palace rules to the console. `perform` must run
 * `begin`, `internal` and `end` in that order. `begin` creates a fresh builder and caches the
 * planets model that every encoder reads. `internal` numbers the planets before anything else is
 * written, because the link and mineral sections refer to planets by those ids. The text has four
 * sections, planets, links, minerals and enemies, each a comma-separated list of records ended by
 * "#".
 */
package yio.tro.achikaps_bug.game.editor;

import com.badlogic.gdx.Gdx;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.combat.AbstractEnemy;
import yio.tro.achikaps_bug.game.game_objects.Link;
import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_objects.planets.PlanetsModel;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class DirtyExportManager {

    private PlanetsModel planetsModel;
    GameController gameController;
    private StringBuilder builder;

    public DirtyExportManager(GameController gameController) {
        this.gameController = gameController;
    }


    public void perform() {
        begin();
        internal();
        end();
    }


    private void internal() {
        giveIds();
        encodePlanets();
        encodeLinks();
        encodeMinerals();
        encodeEnemies();
    }


    /**
     * Each enemy record is its type and its position in percent of the level bounds, followed by a
     * comma.
     */
    private void encodeEnemies() {
        for (AbstractEnemy enemy : gameController.enemiesModel.getEnemies()) {
            builder.append(getEnemyString(enemy)).append(",");
        }
        builder.append("#");
    }


    private String getEnemyString(AbstractEnemy enemy) {
        // Coordinates are stored as fractions of the level bounds so the record does not depend on
        // the absolute size. For example, x = 300 with `boundWidth` = 1000 gives 0.3, and 30 is
        // then passed to `Yio.roundUp`.
        double kx = enemy.position.x / gameController.boundWidth;
        double ky = enemy.position.y / gameController.boundHeight;
        kx = Yio.roundUp(kx * 100, 1);
        ky = Yio.roundUp(ky * 100, 1);

        return enemy.getType() + " " + kx + " " + ky;
    }


    /**
     * Player planets are written first, then the others, and planets with no stored minerals are
     * skipped. A record looks like "id>t1 t2 " with one mineral type per stored mineral.
     */
    private void encodeMinerals() {
        for (Planet planet : planetsModel.playerPlanets) {
            if (planet.isEmpty()) continue;
            builder.append(getMineralsString(planet)).append(",");
        }

        for (Planet planet : planetsModel.otherPlanets) {
            if (planet.isEmpty()) continue;
            builder.append(getMineralsString(planet)).append(",");
        }
        builder.append("#");
    }


    private String getMineralsString(Planet planet) {
        StringBuilder localBuilder = new StringBuilder();
        localBuilder.append(planet.getId()).append(">");
        for (Mineral mineral : planet.getStoredMinerals()) {
            localBuilder.append(mineral.getType()).append(" ");
        }

        return localBuilder.toString();
    }


    /**
     * Ids run from 0 through the player planets and continue through the other planets, so every
     * planet gets a distinct id. For example, 3 player planets get 0, 1 and 2, and the first other
     * planet gets 3.
     */
    private void giveIds() {
        int id = 0;
        for (Planet planet : planetsModel.playerPlanets) {
            planet.setId(id);
            id++;
        }
        for (Planet planet : planetsModel.otherPlanets) {
            planet.setId(id);
            id++;
        }
    }


    /**
     * Other planets come before player planets here, the reverse of the id order, so readers of
     * this section must take each planet's id from its record, not from its position.
     */
    private void encodePlanets() {
        for (Planet planet : planetsModel.otherPlanets) {
            builder.append(getPlanetString(planet)).append(",");
        }

        for (Planet planet : planetsModel.playerPlanets) {
            builder.append(getPlanetString(planet)).append(",");
        }

        builder.append("#");
    }


    /**
     * A record is "type id kx ky " plus extra fields that depend on the planet type. Types other
     * than obstacle and deposit end with that trailing space.
     */
    private String getPlanetString(Planet planet) {
        int type = planet.getType();
        int id = planet.getId();
        double kx = planet.position.x / gameController.boundWidth;
        double ky = planet.position.y / gameController.boundHeight;
        kx = Yio.roundUp(kx * 100, 1);
        ky = Yio.roundUp(ky * 100, 1);
        String answer = "" + type + " " + id + " " + kx + " " + ky + " ";
        if (planet.getType() == 14) { // obstacle
            // The obstacle radius is written as a whole percent of the screen width, and the int
            // cast truncates it. For example, radius 45 on width 600 gives 0.075, which becomes
            // 7.5 and then 7.
            double kr = planet.getRadius() / GraphicsYio.width;
            int percentage = (int) (kr * 100);
            answer += percentage;
        } else
        if (planet.getType() == 2) { // deposit
            // The cast relies on type 2 always being a `DepositPlanet`. Its resource amount and
            // resource type are appended.
            DepositPlanet depositPlanet = (DepositPlanet) planet;
            int resource = depositPlanet.getResource();
            int type1 = depositPlanet.getResType();
            answer += resource + " " + type1;
        }
        return answer;
    }


    /**
     * Each link is written as "id1 id2 type", using the ids just assigned in `giveIds`.
     */
    private void encodeLinks() {
        for (Link link : planetsModel.links) {
            int id1 = link.getPlanetOne().getId();
            int id2 = link.getPlanetTwo().getId();
            int type = link.getType();
            builder.append(id1).
                    append(" ").
                    append(id2).
                    append(" ").
                    append(type).
                    append(",");
        }
        builder.append("#");
    }


    private void begin() {
        builder = new StringBuilder();
        planetsModel = gameController.planetsModel;
    }


    private void end() {
        // Copies the whole encoded string to the system clipboard through libGDX, before the
        // console summary is printed.
        Gdx.app.getClipboard().setContents(builder.toString());
        System.out.println();
        System.out.println("Planets exported to clipboard.");
        System.out.println("mapSize = " + gameController.initialLevelSize);
        System.out.println("units size = " + gameController.unitsModel.units.size());
        System.out.println();
        printGameRulesInConsole();
    }


    private void printGameRulesInConsole() {
        System.out.println("GameRules.electricityEnabled = " + GameRules.electricityEnabled + ";");
        System.out.println();
        System.out.println("GameRules.firstWaveNumber = " + GameRules.firstWaveNumber + ";");
        System.out.println("GameRules.waveDelta = " + GameRules.waveDelta + ";");
        System.out.println("GameRules.minWaveDelay = " + GameRules.minWaveDelay + ";");
        System.out.println("GameRules.maxWaveDelay = " + GameRules.maxWaveDelay + ";");
        System.out.println();
        System.out.println("GameRules.palaceFirstCount = " + GameRules.palaceFirstCount + ";");
        System.out.println("GameRules.palaceDelta = " + GameRules.palaceDelta + ";");
        System.out.println("GameRules.palaceMinDelay = " + GameRules.palaceMinDelay + ";");
        System.out.println("GameRules.palaceMaxDelay = " + GameRules.palaceMaxDelay + ";");
    }
}
