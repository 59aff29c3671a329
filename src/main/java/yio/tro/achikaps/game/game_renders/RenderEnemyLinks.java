/*
 * Draws enemy bases. Each visible link is drawn as a textured strip from its first end, with its
 * view length and render angle, faded while it appears. Visible units are then drawn as circles on
 * top of the links, but not at zoom quality 0. The manager is read again on each render.
 */
package yio.tro.achikaps.game.game_renders;

import yio.tro.achikaps.game.combat.EnemyBaseManager;
import yio.tro.achikaps.game.combat.bases.EnemyLink;
import yio.tro.achikaps.game.combat.bases.EnemyUnit;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderEnemyLinks extends GameRender {

    private Storage3xTexture linkTexture;
    private Storage3xTexture enemyUnitTexture;
    private EnemyBaseManager enemyBaseManager;

    private float linkThickness;


    public RenderEnemyLinks() {
        // Thickness is 1% of the screen width, with a floor of 2: a width of 480 gives 4.8, while
        // a width of 150 gives 1.5, which is raised to 2.
        linkThickness = GraphicsYio.width * 0.01f;
        if (linkThickness < 2) linkThickness = 2;
    }


    @Override
    protected void loadTextures() {
        linkTexture = new Storage3xTexture(atlasLoader, "enemy_link.png");
        enemyUnitTexture = new Storage3xTexture(atlasLoader, "enemy_unit.png");
    }


    @Override
    public void render() {
        enemyBaseManager = gameController.enemiesManager.enemyBaseManager;
        for (EnemyLink enemyLink : enemyBaseManager.enemyLinks) {
            if (!enemyLink.isVisible()) continue;
            renderEnemyLink(enemyLink);
        }
        renderUnits();
    }


    private void renderUnits() {
        // At zoom quality 0 the units are not drawn and only the links show.
        if (getCurrentZoomQuality() == 0) return;

        for (EnemyUnit enemyUnit : enemyBaseManager.enemyUnits) {
            if (!enemyUnit.isVisible()) continue;
            renderEnemyUnit(enemyUnit);
        }
    }


    private void renderEnemyUnit(EnemyUnit enemyUnit) {
        GraphicsYio.drawFromCenter(batchMovable, enemyUnitTexture.getTexture(getCurrentZoomQuality()), enemyUnit.position.x, enemyUnit.position.y, enemyUnit.radius);
    }


    private void renderEnemyLink(EnemyLink link) {
        // The batch alpha is changed only while the link is still appearing; a fully shown link
        // draws without setting it.
        boolean alphered = link.appearFactor.get() < 1;
        if (alphered) {
            GraphicsYio.setBatchAlpha(batchMovable, link.appearFactor.get());
        }
        // The origin is at the left middle of the strip, so the strip rotates by renderAngle
        // around link.one and stretches along viewLength.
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
     * Nothing is disposed; both textures come from the atlas loader.
     */
    @Override
    public void disposeTextures() {

    }
}
