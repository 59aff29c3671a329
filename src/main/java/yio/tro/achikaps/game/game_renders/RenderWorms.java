/*
 * Draws each worm held by the worms manager with a worm sprite taken from the enemies atlas, in
 * the variant for the current zoom quality.
 */
package yio.tro.achikaps.game.game_renders;

import yio.tro.achikaps.game.combat.worms.Worm;
import yio.tro.achikaps.game.combat.worms.WormsManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderWorms extends GameRender{

    private Storage3xTexture wormTexture;
    private WormsManager wormsManager;


    @Override
    protected void loadTextures() {
        wormTexture = new Storage3xTexture(gameView.enemiesAtlas, "worm.png");
    }


    @Override
    public void render() {
        // The manager is read from gameController on every frame, so the field always matches the
        // controller's current manager.
        wormsManager = gameController.wormsManager;

        for (Worm worm : wormsManager.worms) {
            renderWorm(worm);
        }
    }


    private void renderWorm(Worm worm) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                wormTexture.getTexture(getCurrentZoomQuality()),
                worm
        );
    }


    @Override
    public void disposeTextures() {

    }
}
