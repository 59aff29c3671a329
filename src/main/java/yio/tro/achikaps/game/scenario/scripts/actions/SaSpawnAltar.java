/*
 * Spawns an altar planet (type 11) that requests a stored mineral type. The altar goes outward
 * from the player's planet farthest from the deposit nearest the map centre. It is linked to that
 * planet and registered. Only the requested type is persisted, and parentPlanet is recomputed on
 * every execute.
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.game.game_objects.planets.AltarPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class SaSpawnAltar extends ScriptAction{

    int requestMineralType;
    Planet parentPlanet;


    public SaSpawnAltar(int requestMineralType) {
        this.requestMineralType = requestMineralType;
    }


    @Override
    public void execute() {
        // altar is placed next to the player's planet that is farthest from the central deposit
        PointYio position = findBestAltarPosition();

        // parentPlanet is valid only after findBestAltarPosition has run above, because that call
        // sets it as a side effect.
        AltarPlanet planet = (AltarPlanet) PlanetFactory.createPlanet(gameController, 11);
        planet.setPosition(position.x, position.y);
        planet.onSetPosition();
        planet.viewPosition.setBy(parentPlanet.position);
        planet.onBuilt();
        planet.setSacrificeType(requestMineralType);
        Planet.linkPlanets(planet, parentPlanet, 0);
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, planet);
    }


    /**
     * The angle points from the deposit towards the parent, so the altar lands beyond the parent,
     * away from the deposit. For example, a parent of radius 20 puts the altar 80 units further
     * along that line.
     */
    private PointYio findBestAltarPosition() {
        Planet depositPlanet = getClosestDepositToCenter();
        parentPlanet = getFarthestPlanetFromDeposit(depositPlanet);
        double angle = depositPlanet.angleTo(parentPlanet);
        double d = 4 * parentPlanet.getRadius();
        PointYio spawnPosition = new PointYio();
        spawnPosition.setBy(parentPlanet.position);
        spawnPosition.relocateRadial(d, angle);
        return spawnPosition;
    }


    /**
     * A value counts only if it is strictly larger, so on equal distances the first player planet
     * in list order stays the result.
     */
    private Planet getFarthestPlanetFromDeposit(Planet depositPlanet) {
        Planet result = null;
        double distance = 0;

        for (Planet planet : gameController.planetsManager.playerPlanets) {
            double d = planet.distanceTo(depositPlanet);
            if (result != null && d <= distance) continue;
            result = planet;
            distance = d;
        }

        return result;
    }


    /**
     * Scans otherPlanets against the bound centre, and a strictly smaller distance is needed to
     * replace the result, so on ties the first candidate wins.
     */
    private Planet getClosestDepositToCenter() {
        PointYio center = new PointYio(gameController.boundWidth / 2f, gameController.boundHeight / 2f);

        Planet result = null;
        double distance = 0;

        for (Planet planet : gameController.planetsManager.otherPlanets) {
            double d = planet.position.distanceTo(center);
            if (result != null && d >= distance) continue;
            result = planet;
            distance = d;
        }

        return result;
    }


    @Override
    protected void initType() {
        type = TYPE_SPAWN_ALTAR;
    }


    @Override
    public void saveTo(NodeYio<String, String> tree) {
        super.saveTo(tree);

        tree.addChild("request_type", requestMineralType);
    }


    @Override
    public void loadFrom(NodeYio<String, String> tree) {
        super.loadFrom(tree);

        requestMineralType = tree.getChild("request_type").getIntValue();
    }
}
