/*
 * Serves as the base for every game renderer and as a static registry of them. Each static field
 * below builds a renderer, and the constructor adds it to gameRenders. updateGameRenders must run
 * before any render call. It copies the batches, controller, atlas loader and screen size from a
 * GameView into every renderer, then has each one load its textures. Subclasses supply
 * loadTextures, disposeTextures and render, and use the protected helpers to build textures from
 * the shared atlas.
 */
package yio.tro.achikaps_bug.game.game_renders;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.GameView;
import yio.tro.achikaps_bug.game.game_renders.debug_renders.RenderConditionArea;
import yio.tro.achikaps_bug.game.game_renders.debug_renders.RenderDebug;
import yio.tro.achikaps_bug.game.game_renders.debug_renders.RenderDebugMotivatedStuff;
import yio.tro.achikaps_bug.game.game_renders.debug_renders.RenderPosMap;
import yio.tro.achikaps_bug.game.game_renders.debug_renders.debug_text.DebugTextRender;
import yio.tro.achikaps_bug.game.game_renders.decorations.RenderInfoPlates;
import yio.tro.achikaps_bug.game.game_renders.decorations.RenderPlanets;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.RenderCottage;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.RenderDeproblemator;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.RenderEatery;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.RenderMotivator;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.RenderScienceCenter;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.RenderSoftener;
import yio.tro.achikaps_bug.game.game_renders.planet_renders.RenderTransmitter;
import yio.tro.achikaps_bug.stuff.AtlasLoader;
import yio.tro.achikaps_bug.stuff.Storage3xTexture;

public abstract class GameRender {

    /**
     * This list must stay declared before the renderer fields. Static initialisers run in textual
     * order, and each renderer's constructor adds itself to this list, so a later declaration
     * would leave it null at that point.
     */
    static ArrayList<GameRender> gameRenders = new ArrayList<>();
    public static RenderExplosions renderExplosions = new RenderExplosions();
    public static RenderLinks renderLinks = new RenderLinks();
    public static RenderMineral renderMineral = new RenderMineral();
    public static RenderPlanets renderPlanets = new RenderPlanets();
    public static RenderUnits renderUnits = new RenderUnits();
    public static RenderPlans renderPlans = new RenderPlans();
    public static RenderPosMap renderPosMap = new RenderPosMap();
    public static DebugTextRender debugTextRender = new DebugTextRender();
    public static RenderBuildAreas renderBuildAreas = new RenderBuildAreas();
    public static RenderEnemies renderEnemies = new RenderEnemies();
    public static RenderBullets renderBullets = new RenderBullets();
    public static RenderBackgroundParticles renderBackgroundParticles = new RenderBackgroundParticles();
    public static RenderInfoPlates renderInfoPlates = new RenderInfoPlates();
    public static RenderDebug renderDebug = new RenderDebug();
    public static RenderBuffAreas renderBuffAreas = new RenderBuffAreas();
    public static RenderEnemyLinks renderEnemyLinks = new RenderEnemyLinks();
    public static RenderBombingObjects renderBombingObjects = new RenderBombingObjects();
    public static RenderConditionArea renderConditionArea = new RenderConditionArea();
    public static RenderWorms renderWorms = new RenderWorms();
    public static RenderBorders renderBorders = new RenderBorders();
    public static RenderLongTapStuff renderLongTapStuff = new RenderLongTapStuff();
    public static RenderSelection renderSelection = new RenderSelection();
    public static RenderCargoDrones renderCargoDrones = new RenderCargoDrones();
    public static RenderFriendlyLinks renderFriendlyLinks = new RenderFriendlyLinks();
    public static RenderFriendlyDrones renderFriendlyDrones = new RenderFriendlyDrones();
    public static RenderMosquitoes renderMosquitoes = new RenderMosquitoes();
    public static RenderMotivator renderMotivator = new RenderMotivator();
    public static RenderDebugMotivatedStuff renderDebugMotivatedStuff = new RenderDebugMotivatedStuff();
    public static RenderScienceCenter renderScienceCenter = new RenderScienceCenter();
    public static RenderGrid renderGrid = new RenderGrid();
    public static RenderTransmitter renderTransmitter = new RenderTransmitter();
    public static RenderSoftener renderSoftener = new RenderSoftener();
    public static RenderEatery renderEatery = new RenderEatery();
    public static RenderCottage renderCottage = new RenderCottage();
    public static RenderDeproblemator renderDeproblemator = new RenderDeproblemator();
    public static RenderProjectiles renderProjectiles = new RenderProjectiles();

    /**
     * The two batches are taken from GameView. Subclasses draw moving world objects with
     * batchMovable.
     */
    protected SpriteBatch batchMovable;
    protected SpriteBatch batchSolid;
    protected AtlasLoader atlasLoader;
    protected GameController gameController;
    protected GameView gameView;
    /**
     * Screen width and height are copied from GameView on each update.
     */
    float w, h;


    public GameRender() {
        // A fresh list iterator sits at index 0, so add inserts at the front. The list therefore
        // holds renderers in reverse construction order, with renderProjectiles first.
        ListIterator<GameRender> iterator = gameRenders.listIterator();
        iterator.add(this);
    }


    public static void updateGameRenders(GameView gameView) {
        for (GameRender gameRender : gameRenders) {
            gameRender.update(gameView);
        }
    }


    /**
     * Must be called before render or loadTextures in a subclass, since those use gameController,
     * the batches and atlasLoader set here.
     */
    void update(GameView gameView) {
        this.gameView = gameView;
        gameController = gameView.gameController;
        batchMovable = gameView.batchMovable;
        batchSolid = gameView.batchSolid;
        atlasLoader = gameView.atlasLoader;
        w = gameView.w;
        h = gameView.h;
        // Textures are loaded last because load3xTexture needs the atlasLoader assigned just
        // above.
        loadTextures();
    }


    /**
     * Reloads textures without refreshing the GameView references, so it relies on an earlier
     * updateGameRenders call.
     */
    public static void updateAllTextures() {
        for (GameRender gameRender : gameRenders) {
            gameRender.loadTextures();
        }
    }


    public static void disposeAllTextures() {
        for (GameRender gameRender : gameRenders) {
            gameRender.disposeTextures();
        }
    }


    /**
     * The caller passes a bare name, and the ".png" extension is appended here before the lookup
     * in the atlas.
     */
    protected Storage3xTexture load3xTexture(String name) {
        Storage3xTexture storage3xTexture = new Storage3xTexture(atlasLoader, name + ".png");
        return storage3xTexture;
    }


    protected TextureRegion getBlackPixel() {
        return gameView.blackPixel;
    }


    /**
     * Subclasses pass this value to Storage3xTexture.getTexture to pick the texture variant for
     * the current zoom.
     */
    public int getCurrentZoomQuality() {
        return gameView.currentZoomQuality;
    }


    public SpriteBatch getBatchMovable() {
        return batchMovable;
    }


    public GameView getGameView() {
        return gameView;
    }


    public abstract void disposeTextures();
    protected abstract void loadTextures();
    public abstract void render();


}
