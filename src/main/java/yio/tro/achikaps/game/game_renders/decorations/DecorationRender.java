/*
 * Draws each building's decoration particles onto the movable batch, with one subclass per
 * decoration kind. Each subclass loads its textures from the decoration atlas while it is being
 * constructed. initializeAllRenders builds one instance of each kind and stores it in a static
 * field, so those fields stay null until it runs and are replaced by every later call. Most
 * subclasses call defaultRender, which resolves a texture for the current zoom quality and passes
 * each of the planet's particles to drawParticle.
 */
package yio.tro.achikaps.game.game_renders.decorations;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.GameView;
import yio.tro.achikaps.game.game_objects.planets.DecorationParticle;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.AtlasLoader;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public abstract class DecorationRender {

    protected AtlasLoader decorationAtlasLoader;
    protected SpriteBatch batch;
    protected GameView gameView;
    /**
     * Shared instances, one per decoration kind, assigned only by initializeAllRenders.
     */
    public static RenderFactoryDecoration renderFactoryDecoration;
    public static RenderEmptyDecoration renderEmptyDecoration;
    public static RenderDefenseDecoration renderDefenseDecoration;
    public static RenderMeatGrinderDecoration renderMeatGrinderDecoration;
    public static RenderMineDecoration renderMineDecoration;
    public static RenderStorageDecoration renderStorageDecoration;
    public static RenderFarmDecoration renderFarmDecoration;
    public static RenderLabDecoration renderLabDecoration;
    public static RenderHomeDecoration renderHomeDecoration;
    public static RenderPalaceDecoration renderPalaceDecoration;
    public static RenderLaserDecoration renderLaserDecoration;
    public static RenderPowerStationDecoration renderPowerStationDecoration;
    public static RenderWindmillDecoration renderWindmillDecoration;
    public static RenderAirportDecoration renderAirportDecoration;
    public static RenderSmelteryDecoration renderSmelteryDecoration;
    public static RenderGarbageFactoryDecoration renderGarbageFactoryDecoration;
    public static RenderPacifierDecoration renderPacifierDecoration;


    /**
     * The batch, game view and atlas are assigned before loadTextures runs, because subclasses
     * read decorationAtlasLoader there. loadTextures runs inside this super call, before any
     * subclass field initializer. A subclass field given an initializer would therefore overwrite
     * what loadTextures stored; the subclasses here declare their texture fields without one.
     */
    public DecorationRender(GameRender gameRender) {
        batch = gameRender.getBatchMovable();
        gameView = gameRender.getGameView();
        decorationAtlasLoader = gameView.decorationAtlas;
        loadTextures();
    }


    protected abstract void loadTextures();
    protected abstract void render(Planet planet);
    public static void initializeAllRenders(GameRender gameRender)
    {
        renderFactoryDecoration = new RenderFactoryDecoration(gameRender);
        renderEmptyDecoration = new RenderEmptyDecoration(gameRender);
        renderDefenseDecoration = new RenderDefenseDecoration(gameRender);
        renderMeatGrinderDecoration = new RenderMeatGrinderDecoration(gameRender);
        renderMineDecoration = new RenderMineDecoration(gameRender);
        renderStorageDecoration = new RenderStorageDecoration(gameRender);
        renderFarmDecoration = new RenderFarmDecoration(gameRender);
        renderLabDecoration = new RenderLabDecoration(gameRender);
        renderHomeDecoration = new RenderHomeDecoration(gameRender);
        renderPalaceDecoration = new RenderPalaceDecoration(gameRender);
        renderLaserDecoration = new RenderLaserDecoration(gameRender);
        renderPowerStationDecoration = new RenderPowerStationDecoration(gameRender);
        renderWindmillDecoration = new RenderWindmillDecoration(gameRender);
        renderAirportDecoration = new RenderAirportDecoration(gameRender);
        renderSmelteryDecoration = new RenderSmelteryDecoration(gameRender);
        renderGarbageFactoryDecoration = new RenderGarbageFactoryDecoration(gameRender);
        renderPacifierDecoration = new RenderPacifierDecoration(gameRender);
    }


    /**
     * Draws the texture centred on the particle's view position, sized by its view radius and
     * turned by its view angle, using the values the particle holds at this moment.
     */
    protected void drawParticle(DecorationParticle particle, TextureRegion texture)
    {
        GraphicsYio.drawFromCenterRotated(
                batch,
                texture,
                particle.viewPosition.x,
                particle.viewPosition.y,
                particle.viewRadius,
                particle.viewAngle
        );
    }


    /**
     * Resolves the texture once per call from the view's current zoom quality, so every particle
     * of this planet is drawn at the same quality.
     */
    protected void defaultRender(Planet planet, Storage3xTexture texture)
    {
        defaultRender(planet, texture.getTexture(gameView.currentZoomQuality));
    }


    protected void defaultRender(Planet planet, TextureRegion texture)
    {
        // A planet with no particles draws nothing here.
        for (DecorationParticle particle : planet.getParticles())
        {
            drawParticle(particle, texture);
        }
    }

}
