/*
 * Draws every visible link between planets as a textured strip on the movable batch. The link type
 * picks the texture and base width, and a fast link is twice as wide. A thickness factor widens a
 * link further. Links not in the solid state are drawn between their two view points. Solid links
 * are drawn as a rotated rectangle from a stored view length and render angle.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderLinks extends GameRender {

    private float thickness;
    private double currentThickness;
    double linkThickness;
    double fastLinkThickness;
    private Storage3xTexture link3xTexture;
    private Storage3xTexture fastLink3xTexture;


    public RenderLinks() {
        // Base width is 1% of screen width. On a 1000-pixel-wide screen that gives 10 for normal
        // links and 20 for fast ones.
        linkThickness = 0.01 * GraphicsYio.width;
        fastLinkThickness = 2 * linkThickness;
    }


    @Override
    protected void loadTextures() {
        link3xTexture = new Storage3xTexture(atlasLoader, "link_way.png");
        fastLink3xTexture = new Storage3xTexture(atlasLoader, "link_fast.png");
    }


    @Override
    public void render() {
        for (Link link : gameController.planetsManager.links) {
            if (!link.isVisible()) continue;

            renderSingleLink(link);
        }
    }


    private void renderSingleLink(Link link) {
        if (!link.inSolidState) {
            GraphicsYio.drawLine(
                    batchMovable,
                    getLinkTexture(link),
                    link.getViewPosOne(),
                    link.getViewPosTwo(),
                    getThickness(link)
            );
        } else {
            thickness = (float) getThickness(link);
            // The strip starts at view point one and is shifted down by half the thickness. Its
            // origin sits at half the thickness, so the strip is centred on the line and rotates
            // about its starting point.
            batchMovable.draw(
                    getLinkTexture(link),
                    link.getViewPosOne().x,
                    link.getViewPosOne().y - 0.5f * thickness,
                    0,
                    0.5f * thickness,
                    link.viewLength,
                    thickness,
                    1,
                    1,
                    link.renderAngle
            );
        }
    }


    private double getThickness(Link link) {
        currentThickness = linkThickness;
        // type 1 is the fast link
        if (link.getType() == 1) currentThickness = fastLinkThickness;

        // Factor 0 returns the base width. Otherwise the width grows by 30% per unit of factor, so
        // a normal 10-pixel link at factor 1 becomes 13.
        if (link.getThicknessFactor().get() == 0) return currentThickness;

        return currentThickness * (1 + 0.3 * link.getThicknessFactor().get());
    }


    private TextureRegion getLinkTexture(Link link) {
        if (link.getType() != 1) return link3xTexture.getTexture(getCurrentZoomQuality());
        return fastLink3xTexture.getTexture(getCurrentZoomQuality());
    }


    @Override
    public void disposeTextures() {

    }
}
