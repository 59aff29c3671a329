/*
 * Draws every registered debug text line in cyan on the solid batch. It begins and ends that batch
 * itself, so it must run outside any open batchSolid pass. The font colour is copied first and
 * restored afterwards, and the value is skipped for nameOnly lines.
 */
package yio.tro.achikaps.game.game_renders.debug_renders.debug_text;

import com.badlogic.gdx.graphics.Color;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.game_renders.GameRender;

public class DebugTextRender extends GameRender{


    @Override
    public void render() {
        batchSolid.begin();
        Color colorCache = new Color(Fonts.gameFont.getColor());
        Fonts.gameFont.setColor(Color.CYAN);
        for (DebugTextLine line : DebugTextSystem.getInstance().textLines) {
            Fonts.gameFont.draw(batchSolid, line.name, line.position.x, line.position.y);
            if (line.nameOnly) continue;
            Fonts.gameFont.draw(batchSolid, line.getValue(), line.position.x + line.nameWidth, line.position.y);
        }
        Fonts.gameFont.setColor(colorCache);
        batchSolid.end();
    }


    @Override
    public void disposeTextures() {

    }


    @Override
    protected void loadTextures() {

    }
}
