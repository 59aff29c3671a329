/*
 * Draws the game world and the animated transition into and out of it. The constructor sets up the
 * camera, the two sprite batches, textures, atlases and the GameRender renderers. renderInternals
 * draws every renderer layer in a fixed order inside batchMovable, which uses the camera
 * projection. render() draws that directly once factorModel reaches 1; between 0.01 and 1 it
 * instead draws a snapshot, captured into an off-screen frame buffer by updateAnimationTexture,
 * scaled and faded from the screen center. appear/destroy start factorModel and refresh the
 * snapshot, and moveFactors advances it.
 */
package yio.tro.achikaps.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.stuff.AtlasLoader;
import yio.tro.achikaps.stuff.FrameBufferYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class GameView {


    /**
     * Screen size in pixels, read once at construction.
     */
    public int w;
    public int h;
    public GameController gameController;
    public OrthographicCamera orthoCam;
    public FactorYio factorModel;
    /**
     * An off-screen target the size of the screen that holds the world snapshot used during
     * transitions.
     */
    FrameBuffer frameBuffer;
    /**
     * Flipped vertically because a frame buffer's color texture is stored upside down relative to
     * SpriteBatch coordinates.
     */
    TextureRegion animationTextureRegion;
    /**
     * Zoom thresholds for moveInsideStuff; if zoomLevelOne is not below zoomLevelTwo, quality 1
     * can never be chosen.
     */
    double zoomLevelOne;
    double zoomLevelTwo;
    public int currentZoomQuality;
    public AtlasLoader atlasLoader;
    public AtlasLoader particleAtlas;
    YioGdxGame yioGdxGame;
    TextureRegion backgroundRegion;
    public TextureRegion blackCircleTexture;
    /**
     * Draws in world coordinates through orthoCam, while batchSolid is the game's shared batch and
     * is used here with screen-sized rectangles.
     */
    public SpriteBatch batchMovable;
    public SpriteBatch batchSolid;
    public TextureRegion blackPixel;
    public TextureRegion whitePixel;
    public AtlasLoader decorationAtlas;
    public AtlasLoader enemiesAtlas;
    public ShapeRenderer shapeRenderer;


    /**
     * The order matters: batchMovable must exist before createOrthoCam, because updateCam sets its
     * projection. The renderers are initialized last, after every field has been assigned.
     */
    public GameView(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        gameController = yioGdxGame.gameController;
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();
        factorModel = new FactorYio();
        frameBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        Texture colorBufferTexture = frameBuffer.getColorBufferTexture();
        animationTextureRegion = new TextureRegion(colorBufferTexture);
        animationTextureRegion.flip(false, true);

        batchMovable = new SpriteBatch();
        batchSolid = yioGdxGame.batch;
        shapeRenderer = new ShapeRenderer();

        createOrthoCam();
        loadTextures();
        initAtlas();

        GameRender.updateGameRenders(this);
        DecorationRender.initializeAllRenders(GameRender.renderPlanets);
    }


    void createOrthoCam() {
        orthoCam = new OrthographicCamera(yioGdxGame.w, yioGdxGame.h);
        // Centering on half the viewport puts world origin (0, 0) at the bottom-left corner of the
        // screen.
        orthoCam.position.set(orthoCam.viewportWidth / 2, orthoCam.viewportHeight / 2, 0);
        updateCam();
    }


    void loadTextures() {
        backgroundRegion = GraphicsYio.loadTextureRegion("game/game_background.png", true);
        blackCircleTexture = GraphicsYio.loadTextureRegion("black_circle.png", true);
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
        whitePixel = GraphicsYio.loadTextureRegion("pixels/white_pixel.png", false);
    }


    private void initAtlas() {
        atlasLoader = new AtlasLoader(
                "atlas/atlas_texture.png",
                "atlas/atlas_structure.txt", true);
        particleAtlas = new AtlasLoader(
                "game/particle_atlas/atlas_texture.png",
                "game/particle_atlas/atlas_structure.txt", false);
        decorationAtlas = new AtlasLoader(
                "game/planets/particles/atlas_texture.png",
                "game/planets/particles/atlas_structure.txt", true);
        enemiesAtlas = new AtlasLoader(
                "game/enemies/atlas_texture.png",
                "game/enemies/atlas_structure.txt", true);
    }


    /**
     * Must be called after any change to orthoCam, otherwise batchMovable keeps drawing with the
     * old matrix.
     */
    void updateCam() {
        orthoCam.update();
        batchMovable.setProjectionMatrix(orthoCam.combined);
    }


    public void defaultValues() {
        currentZoomQuality = 1;
    }


    /**
     * Starts at 0.02, just above the 0.01 cutoff in render, so the growing snapshot shows from the
     * first frame.
     */
    public void appear() {
        factorModel.setValues(0.02, 0);
        factorModel.appear(2, 1.3);
        updateAnimationTexture();
    }


    /**
     * Does nothing while the game is paused. The fade-out restarts from 1 only when the view is
     * fully shown; otherwise the factor keeps its current motion and only the snapshot is
     * refreshed.
     */
    public void destroy() {
        if (yioGdxGame.gamePaused) return;
        if (factorModel.get() >= 1) {
            factorModel.setValues(1, 0);
            factorModel.destroy(1, 5);
        }
        updateAnimationTexture();
    }


    /**
     * Clears the buffer with a stretched black pixel, then draws the world with the current
     * camera, so the snapshot matches what render would show at that moment.
     */
    public void updateAnimationTexture() {
        frameBuffer.begin();
        batchSolid.begin();
        batchSolid.draw(blackPixel, 0, 0, w, h);
        batchSolid.end();

        renderInternals();

        frameBuffer.end();
    }


    public void onPause() {
        GameRender.disposeAllTextures();
    }


    public void onResume() {
        GameRender.updateAllTextures();
    }


    /**
     * Later calls draw on top of earlier ones. Explosions appear twice: their first layer sits
     * under the links, and their second layer sits above the projectiles. The background is
     * stretched to the controller's world bounds.
     */
    void renderInternals() {
        batchMovable.begin();
        batchMovable.draw(backgroundRegion, 0, 0, gameController.boundWidth, gameController.boundHeight);

        GameRender.renderBackgroundParticles.render();
        GameRender.renderGrid.render();
        GameRender.renderBuildAreas.render();
        GameRender.renderExplosions.render();
        GameRender.renderLinks.render();
        GameRender.renderPlans.render();
        GameRender.renderEnemyLinks.render();
        GameRender.renderFriendlyLinks.render();
        GameRender.renderPlanets.render();
        GameRender.renderProjectiles.render();
        GameRender.renderExplosions.renderSecondLayer();
        GameRender.renderBullets.render();
        GameRender.renderUnits.render();
        GameRender.renderCargoDrones.render();
        GameRender.renderFriendlyDrones.render();
        GameRender.renderEnemies.render();
        GameRender.renderWorms.render();
        GameRender.renderBombingObjects.render();
        GameRender.renderMosquitoes.render();
        GameRender.renderInfoPlates.render();
        GameRender.renderBorders.render();
        GameRender.renderLongTapStuff.render();
        GameRender.renderSelection.render();
        GameRender.renderDebug.render();

        batchMovable.end();
    }


    public void render() {
        // Below 0.01 the view is treated as hidden and nothing is drawn.
        if (factorModel.get() < 0.01) return;
        if (factorModel.get() < 1) {
            renderTransitionFrame();
        } else {

            // The black fill under the world is drawn only when the controller asks for a visible
            // background.
            if(gameController.backgroundVisible){
                batchSolid.begin();
                batchSolid.draw(blackPixel, 0, 0, w, h);
                batchSolid.end();
            }

            renderInternals();
        }
    }


    /**
     * The snapshot is scaled and faded by the factor around the screen center: with w = 1080 and
     * factor 0.5, skewX = 540 and renderWidth = 270, so it is drawn from x = 270 with width 540 at
     * alpha 0.5. The batch's previous alpha is restored afterwards. w / 2 is integer division.
     */
    void renderTransitionFrame() {
        batchSolid.begin();
        Color color = batchSolid.getColor();
        float alpha = color.a;
        float skewX = w / 2;
        float skewY = h / 2;
        float renderWidth = factorModel.get() * skewX;
        float renderHeight = factorModel.get() * skewY;
        batchSolid.setColor(color.r, color.g, color.b, factorModel.get());
        batchSolid.draw(animationTextureRegion, skewX - renderWidth, skewY - renderHeight, renderWidth * 2, renderHeight * 2);
        batchSolid.setColor(color.r, color.g, color.b, alpha);
        batchSolid.end();
    }


    /**
     * A lower tracker zoom gives a higher quality number: with thresholds 0.8 and 1.3, zoom 0.5
     * gives 2, 1.0 gives 1 and 2.0 gives 0.
     */
    public void moveInsideStuff() {
        if (gameController.getTrackerZoom() < zoomLevelOne) {
            currentZoomQuality = 2;
        } else if (gameController.getTrackerZoom() < zoomLevelTwo) {
            currentZoomQuality = 1;
        } else {
            currentZoomQuality = 0;
        }
    }


    /**
     * Picks the row for groundType, which must hold at least two values: the first and second
     * thresholds.
     */
    public void setZoomLevels(double[][] data, int groundType) {
        zoomLevelOne = data[groundType][0];
        zoomLevelTwo = data[groundType][1];
    }


    public void moveFactors() {
        factorModel.move();
    }


    /**
     * Requires the factor to equal exactly 1, not just approach it.
     */
    public boolean coversAllScreen() {
        return factorModel.get() == 1;
    }


    public boolean isInMotion() {
        return factorModel.get() > 0 && factorModel.get() < 1;
    }

}
