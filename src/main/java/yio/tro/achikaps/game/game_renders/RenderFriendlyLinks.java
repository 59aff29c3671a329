/*
 * Draws friendly bases. Each visible link is drawn as a textured strip from its first end, with
 * its view length and render angle, faded while its appear factor is below 1. Units are then drawn
 * as circles over the links, skipped at zoom quality 0. The base manager is read again on every
 * render.
 */
package yio.tro.achikaps.game.game_renders;

import yio.tro.achikaps.game.friendly.FriendlyBaseManager;
import yio.tro.achikaps.game.friendly.FriendlyLink;
import yio.tro.achikaps.game.friendly.FriendlyUnit;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderFriendlyLinks extends GameRender{

    FriendlyBaseManager friendlyBaseManager;
    private Storage3xTexture linkTexture;
    Storage3xTexture unitTexture;

    private float linkThickness;


    public RenderFriendlyLinks() {
        // Thickness is 1% of the screen width, never below 2: a width of 720 gives 7.2, and a
        // width of 100 gives 1 and is raised to 2.
        linkThickness = GraphicsYio.width * 0.01f;
        if (linkThickness < 2) linkThickness = 2;
    }


    @Override
    protected void loadTextures() {
        linkTexture = new Storage3xTexture(atlasLoader, "friendly_link.png");
        unitTexture = new Storage3xTexture(atlasLoader, "friendly_unit.png");
    }


    @Override
    public void render() {
        friendlyBaseManager = gameController.friendlyBaseManager;
        for (FriendlyLink friendlyLink : friendlyBaseManager.links) {
            if (!friendlyLink.isVisible()) continue;
            renderLink(friendlyLink);
        }
        renderUnits();
    }


    private void renderUnits() {
        // At the lowest zoom quality the units are skipped and only the links remain.
        if (getCurrentZoomQuality() == 0) return;

        for (FriendlyUnit friendlyUnit : friendlyBaseManager.units) {
            if (!friendlyUnit.isVisible()) continue;
            renderSingleUnit(friendlyUnit);
        }
    }


    private void renderSingleUnit(FriendlyUnit friendlyUnit) {
        GraphicsYio.drawFromCenter(batchMovable, unitTexture.getTexture(getCurrentZoomQuality()),
                friendlyUnit.position.x, friendlyUnit.position.y, friendlyUnit.radius);
    }


    private void renderLink(FriendlyLink link) {
        // The batch alpha is touched only while the link is fading in, and it is reset right after
        // the draw.
        boolean alphered = link.appearFactor.get() < 1;
        if (alphered) {
            GraphicsYio.setBatchAlpha(batchMovable, link.appearFactor.get());
        }
        // The origin at the strip's left middle makes it rotate around link.one's view position
        // and stretch along viewLength.
        batchMovable.draw(linkTexture.getTexture(getCurrentZoomQuality()),
                link.one.viewPosition.x, link.one.viewPosition.y - linkThickness / 2,
                0, linkThickness / 2,
                link.viewLength, linkThickness,
                1, 1,
                link.renderAngle);
        if (alphered) {
            GraphicsYio.setBatchAlpha(batchMovable, 1);
        }
    }


    /**
     * Nothing is disposed; the link and unit textures come from the atlas loader.
     */
    @Override
    public void disposeTextures() {

    }
}
