/*
 * Draws the grid manager's list of lines on the movable batch with a separator texture, faded by
 * the manager's current alpha. Nothing is drawn while the grid rule is off.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.grid.GridManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.LineYio;

public class RenderGrid extends GameRender{

    private TextureRegion separatorTexture;
    private GridManager gridManager;


    @Override
    protected void loadTextures() {
        separatorTexture = GraphicsYio.loadTextureRegion("menu/separator.png", true);
    }


    @Override
    public void render() {
        if (!GameRules.gridEnabled) return;

        gridManager = gameController.gridManager;

        GraphicsYio.setBatchAlpha(batchMovable, gridManager.getCurrentAlpha());

        for (LineYio line : gridManager.visualLines) {
            GraphicsYio.drawLine(batchMovable, separatorTexture, line);
        }

        // Alpha goes back to 1 after the lines because batchMovable is shared, so draws that come
        // later stay unfaded.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    @Override
    public void disposeTextures() {
        separatorTexture.getTexture().dispose();
    }
}
