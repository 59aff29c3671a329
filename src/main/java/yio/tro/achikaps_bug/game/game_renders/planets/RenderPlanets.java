/*
 * Draws every visible planet each frame in four layered passes: selection and deactivation
 * effects, player-planet decorations, base textures for player and other planets, then minerals
 * stored on player planets. Each later pass covers the earlier ones. Textures come in
 * three-variant Storage3xTexture sets, and getCurrentZoomQuality() picks the variant at draw time.
 * getPlanetTexture maps a planet's numeric type to its set. Overlapped obstacles are split: the
 * bottom image is drawn with the bases and the top image in a final pass above all bases.
 * loadTextures must run before render or disposeTextures, since both read the fields it fills.
 */
package yio.tro.achikaps_bug.game.game_renders.planets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps_bug.SettingsController;
import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_objects.planets.PowerStation;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.Storage3xTexture;

public class RenderPlanets extends GameRender{

    /**
     * One Storage3xTexture per planet look, each holding three quality variants read by zoom
     * quality index; most are filled from the atlas in loadTextures, while the three obstacle sets
     * come from separate files.
     */
    Storage3xTexture platform, factory, deposit;
    TextureRegion selectionTexture;
    Storage3xTexture mine;
    Storage3xTexture farm;
    Storage3xTexture meatGrinder;
    Storage3xTexture home;
    Storage3xTexture storage;
    Storage3xTexture lab;
    Storage3xTexture defense;
    Storage3xTexture altar;
    Storage3xTexture monument;
    Storage3xTexture palace;
    Storage3xTexture laser;
    Storage3xTexture obstacle;
    Storage3xTexture obstacleTop;
    Storage3xTexture obstacleBottom;
    Storage3xTexture powerStation;
    Storage3xTexture enemySpawner;
    private Storage3xTexture windmill;
    private Storage3xTexture ammunition;
    private Storage3xTexture boneDeposit;
    private Storage3xTexture bioreactor;
    private Storage3xTexture enemyMachineGun;
    private Storage3xTexture enemyPlatform;
    private Storage3xTexture airport;
    private Storage3xTexture bombWorkshop;
    private Storage3xTexture limiter;
    private Storage3xTexture cargoStation;
    private Storage3xTexture droneAssembler;
    private Storage3xTexture smeltery;
    /**
     * Overlays for the deactivation indication; getDeactivatedTexture picks the second only for
     * PowerStation instances and the first for every other planet.
     */
    TextureRegion deactivatedTexture;
    TextureRegion deactivatedPowerStation;


    @Override
    protected void loadTextures() {
        platform = load3xTexture("way_planet");
        factory = load3xTexture("factory_planet");
        deposit = load3xTexture("deposit_planet");
        mine = load3xTexture("mine_planet");
        farm = load3xTexture("farm_planet");
        meatGrinder = load3xTexture("meatgrinder_planet");
        home = load3xTexture("home_planet");
        storage = load3xTexture("storage_planet");
        lab = load3xTexture("lab_planet");
        defense = load3xTexture("turret_planet");
        altar = load3xTexture("altar_planet");
        monument = load3xTexture("monument_planet");
        palace = load3xTexture("palace_planet");
        laser = load3xTexture("laser_planet");
        powerStation = load3xTexture("power_station");
        enemySpawner = load3xTexture("enemy_spawner");
        windmill = load3xTexture("windmill");
        ammunition = load3xTexture("ammunition");
        boneDeposit = load3xTexture("z_deposit_planet_bone");
        bioreactor = load3xTexture("bioreactor");
        enemyMachineGun = load3xTexture("enemy_machine_gun");
        enemyPlatform = load3xTexture("enemy_platform");
        airport = load3xTexture("airport");
        bombWorkshop = load3xTexture("bomb_workshop");
        limiter = load3xTexture("limiter");
        cargoStation = load3xTexture("cargo_station");
        droneAssembler = load3xTexture("drone_assembler");
        smeltery = load3xTexture("smeltery");

        loadObstacleTextures();

        selectionTexture = GraphicsYio.loadTextureRegion("game/selection.png", false);
        deactivatedTexture = GraphicsYio.loadTextureRegion("game/planets/deactivated.png", true);
        deactivatedPowerStation = GraphicsYio.loadTextureRegion("game/planets/deactivated_power_station.png", true);
    }


    /**
     * Looks the name up through atlasLoader with .png appended, so "mine_planet" becomes
     * "mine_planet.png".
     */
    private Storage3xTexture load3xTexture(String name) {
        return new Storage3xTexture(atlasLoader, name + ".png");
    }


    /**
     * The obstacle sets are filled one quality slot at a time from separate files (plain, _low and
     * _lowest) instead of through the atlas. The top overlap images are loaded with false as the
     * second argument, while the rest use true.
     */
    private void loadObstacleTextures() {
        obstacle = new Storage3xTexture();
        obstacle.setNormalTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_planet.png", true));
        obstacle.setLowTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_planet_low.png", true));
        obstacle.setLowestTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_planet_lowest.png", true));

        obstacleTop = new Storage3xTexture();
        obstacleTop.setNormalTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_top.png", false));
        obstacleTop.setLowTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_top_low.png", false));
        obstacleTop.setLowestTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_top_lowest.png", false));

        obstacleBottom = new Storage3xTexture();
        obstacleBottom.setNormalTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_bottom.png", true));
        obstacleBottom.setLowTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_bottom_low.png", true));
        obstacleBottom.setLowestTexture(GraphicsYio.loadTextureRegion("game/planets/obstacle/obstacle_overlap_bottom_lowest.png", true));
    }


    @Override
    public void render() {
        // The order sets the layering: effects and decorations go down first so bases cover them,
        // and minerals come last so they sit on top of their planets.
        renderAllEffects();
        renderAllDecorations();
        renderAllBases();
        renderAllMinerals();
    }


    @Override
    public void disposeTextures() {
        // Only the textures loaded directly by path are disposed here; each of the three obstacle
        // sets has three quality slots, hence the loop over indices 0 to 2.
        selectionTexture.getTexture().dispose();
        deactivatedTexture.getTexture().dispose();
        deactivatedPowerStation.getTexture().dispose();
        for (int i = 0; i < 3; i++) {
            obstacle.getTexture(i).getTexture().dispose();
            obstacleBottom.getTexture(i).getTexture().dispose();
            obstacleTop.getTexture(i).getTexture().dispose();
        }
    }


    private void renderAllMinerals() {
        // At zoom quality 0 or below, no stored minerals are drawn at all.
        if (getCurrentZoomQuality() <= 0) return;
        for (Planet planet : gameController.planetsModel.playerPlanets) {
            if (!planet.isVisible()) continue;
            renderStoredMinerals(planet);
        }
    }


    private void renderAllBases() {
        // Player planets are drawn before other planets, so where they overlap, the other planets'
        // bases end up on top.
        for (Planet planet : gameController.planetsModel.playerPlanets) {
            if (!planet.isVisible()) continue;
            renderBase(planet);
        }
        for (Planet planet : gameController.planetsModel.otherPlanets) {
            if (!planet.isVisible()) continue;
            renderBase(planet);
        }
        // top layer of overlapped obstacles (type 14) goes over everything else
        for (Planet planet : gameController.planetsModel.otherPlanets) {
            // All three checks must pass: overlapped, visible and type 14. The draw always uses
            // the planet's angle, and its bottom image was already chosen in getPlanetTexture.
            if (!planet.isOverlapped()) continue;
            if (!planet.isVisible()) continue;
            if (planet.getType() != 14) continue;
            GraphicsYio.drawFromCenterRotated(
                    batchMovable,
                    obstacleTop.getTexture(getCurrentZoomQuality()),
                    planet,
                    planet.getAngle()
            );
        }
    }


    /**
     * Decorations are drawn only for player planets; other planets get none.
     */
    private void renderAllDecorations() {
        for (Planet planet : gameController.planetsModel.playerPlanets) {
            if (!planet.isVisible()) continue;

            renderDecoration(planet);
        }
    }


    private void renderAllEffects() {
        for (Planet planet : gameController.planetsModel.playerPlanets) {
            if (!planet.isVisible()) continue;

            renderEffect(planet);
        }
        for (Planet planet : gameController.planetsModel.otherPlanets) {
            if (!planet.isVisible()) continue;

            renderEffect(planet);
        }
    }


    private void renderEffect(Planet planet) {
        // The deactivation overlay is checked separately from the effect, so a planet can show
        // both in the same frame.
        if (planet.isDeactivationIndicationVisible()) renderDeactivationIndication(planet);
        if (planet.isEffectActive()) {
            // Alpha is changed only for this draw and restored to 1 right after; without the
            // reset, every later sprite drawn through batchMovable this frame would stay faded.
            GraphicsYio.setBatchAlpha(batchMovable, planet.getEffectAlpha());
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    selectionTexture,
                    planet.position.x,
                    planet.position.y,
                    planet.getEffectRadius()
            );
            GraphicsYio.setBatchAlpha(batchMovable, 1);
        }
    }


    private void renderDeactivationIndication(Planet planet) {
        // Skipped only at zoom quality exactly 0, unlike renderAllMinerals, which stops at 0 or
        // below.
        if (getCurrentZoomQuality() == 0) return;
        // The size is the deactivation factor times 1.02 times the view radius, so factor 1 with
        // view radius 50 gives 51, slightly past the radius. Both branches draw at viewPosition.
        if (planet.isRotated()) {
            GraphicsYio.drawFromCenterRotated(
                    batchMovable,
                    getDeactivatedTexture(planet),
                    planet.viewPosition.x,
                    planet.viewPosition.y,
                    planet.getViewDeactivationFactor().get() * 1.02 * planet.getViewRadius(),
                    planet.getAngle()
            );
        } else {
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    getDeactivatedTexture(planet),
                    planet.viewPosition.x,
                    planet.viewPosition.y,
                    planet.getViewDeactivationFactor().get() * 1.02 * planet.getViewRadius()
            );
        }
    }


    private TextureRegion getDeactivatedTexture(Planet planet) {
        return planet instanceof PowerStation ? deactivatedPowerStation : deactivatedTexture;
    }


    private void renderDecoration(Planet planet) {
        // Nothing is drawn until the view factor reaches 0.9, so a factor of 0.85 skips the
        // planet.
        if (planet.getViewFactor().get() < 0.9) return;
        // At zoom quality 0 or below, decorations still appear when graphicsQuality is 2; any
        // other setting hides them.
        if (getCurrentZoomQuality() <= 0 && SettingsController.getInstance().graphicsQuality != 2) return;
        // Each planet supplies its own decoration render system, which does the actual drawing.
        planet.getDecorationRenderSystem().render(planet);
    }


    private void renderBase(Planet planet) {
        // Rotated planets are drawn at their angle; the others use the plain centered draw.
        if (planet.isRotated()) {
            GraphicsYio.drawFromCenterRotated(batchMovable, getPlanetTexture(planet), planet, planet.getAngle());
        } else {
            GraphicsYio.drawFromCenter(batchMovable, getPlanetTexture(planet), planet);
        }
    }


    private void renderStoredMinerals(Planet planet) {
        // Each stored mineral goes to the shared renderMineral in the order the planet's storage
        // list holds them.
        for (Mineral mineral : planet.getStoredMinerals()) {
            renderMineral.render(mineral);
        }
    }


    public TextureRegion getPlanetTexture(Planet planet) {
        // Any type without a case here, such as 0, 4 or 15, falls through to the platform texture
        // in default.
        switch (planet.getType()) {
            case 1:
                return factory.getTexture(getCurrentZoomQuality());
            case 2:
                // Type 2 is cast to DepositPlanet, so any planet reporting type 2 must be one or
                // the cast throws ClassCastException.
                return getDepositTexture((DepositPlanet) planet);
            case 3:
                return mine.getTexture(getCurrentZoomQuality());
            case 5:
                return farm.getTexture(getCurrentZoomQuality());
            case 6:
                return meatGrinder.getTexture(getCurrentZoomQuality());
            case 7:
                return home.getTexture(getCurrentZoomQuality());
            case 8:
                return storage.getTexture(getCurrentZoomQuality());
            case 9:
                return lab.getTexture(getCurrentZoomQuality());
            case 10:
                return defense.getTexture(getCurrentZoomQuality());
            case 11:
                return altar.getTexture(getCurrentZoomQuality());
            case 12:
                return monument.getTexture(getCurrentZoomQuality());
            case 13:
                return palace.getTexture(getCurrentZoomQuality());
            case 14:
                // An overlapped obstacle gets only its bottom image here; renderAllBases adds the
                // top image in its last loop.
                if (planet.isOverlapped()) {
                    return obstacleBottom.getTexture(getCurrentZoomQuality());
                } else {
                    return obstacle.getTexture(getCurrentZoomQuality());
                }
            case 16:
                return laser.getTexture(getCurrentZoomQuality());
            case 17:
                return powerStation.getTexture(getCurrentZoomQuality());
            case 18:
                return enemySpawner.getTexture(getCurrentZoomQuality());
            case 19:
                return windmill.getTexture(getCurrentZoomQuality());
            case 20:
                return ammunition.getTexture(getCurrentZoomQuality());
            case 21:
                return bioreactor.getTexture(getCurrentZoomQuality());
            case 22:
                return enemyMachineGun.getTexture(getCurrentZoomQuality());
            case 23:
                return enemyPlatform.getTexture(getCurrentZoomQuality());
            case 24:
                return airport.getTexture(getCurrentZoomQuality());
            case 25:
                return bombWorkshop.getTexture(getCurrentZoomQuality());
            case 26:
                return limiter.getTexture(getCurrentZoomQuality());
            case 27:
                return cargoStation.getTexture(getCurrentZoomQuality());
            case 28:
                return droneAssembler.getTexture(getCurrentZoomQuality());
            case 29:
                return smeltery.getTexture(getCurrentZoomQuality());
            default:
                return platform.getTexture(getCurrentZoomQuality());
        }
    }


    private TextureRegion getDepositTexture(DepositPlanet depositPlanet) {
        // resType 0 uses the plain deposit set and 1 the bone set; any other value is drawn with
        // gameView.blackPixel instead of a deposit image.
        switch (depositPlanet.resType) {
            case 0:
                return deposit.getTexture(getCurrentZoomQuality());
            case 1:
                return boneDeposit.getTexture(getCurrentZoomQuality());
            default:
                return gameView.blackPixel;
        }
    }
}
