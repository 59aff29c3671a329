/*
 * Paints each tab into an offscreen frame buffer and gives the result to the tab as a texture
 * region. renderTab stores the tab in a shared field. beginRender then sizes tabPosition, opens a
 * screen-sized buffer, sets a pixel projection and fills the buffer with the background.
 * renderInternals draws each button's picture, label, price and left edge line. endRender cuts a
 * region the size of the tab out of the buffer's texture and hands it to the tab. All three steps
 * use the same tab, tabPosition and frameBuffer fields, so they must run in this order.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

import java.util.Map;

import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.game.recipes.Recipe;
import yio.tro.achikaps_bug.game.recipes.RecipeCheatPrice;
import yio.tro.achikaps_bug.stuff.FrameBufferYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class LtuRenderer {

    private FrameBufferYio frameBuffer;
    private SpriteBatch batch;
    ConstructionDialog constructionDialog;
    float textOffset;
    RectangleYio tabPosition;
    LtuTab tab;
    TextureRegion background;
    private final TextureRegion blackPixel;


    public LtuRenderer(ConstructionDialog constructionDialog) {
        this.constructionDialog = constructionDialog;
        batch = new SpriteBatch();

        textOffset = GraphicsYio.width * 0.035f;
        tabPosition = new RectangleYio();
        tab = null;
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
    }


    public void renderAllTabs() {
        for (LtuTab ltuTab : constructionDialog.tabs) {
            renderTab(ltuTab);
        }
    }


    public void renderTab(LtuTab ltuTab) {
        tab = ltuTab;

        beginRender();

        renderInternals();

        endRender();
    }


    /**
     * corrupted is reset before the loop and set when any button's top edge lies above the screen
     * height. The buffer is only screen-sized, so such a button falls outside it.
     */
    private void renderInternals() {
        batch.begin();
        BitmapFont font = constructionDialog.buttonFont;

        tab.corrupted = false;
        for (LtuButton button : tab.buttons) {
            RectangleYio pos = button.position;

            GraphicsYio.drawByRectangle(batch, button.textureRegion, pos);

            if (pos.y + pos.height > GraphicsYio.height) tab.corrupted = true;

            String text = button.getText();
            float textHeight = GraphicsYio.getTextHeight(font, text);
            float x = pos.x + textOffset;
            // Centres the label vertically, since the font draws downward from y. With pos.y 100,
            // height 100 and text height 30, y is 165 and the text spans 135 to 165.
            float y = pos.y + (pos.height - textHeight)/2 + textHeight;
            font.draw(batch, text, x, y);

            renderRecipe(button);

            renderLeftLine(button);
        }
        batch.end();
    }


    /**
     * Lays out the price from the right edge leftward, with one amount and one mineral icon for
     * each request entry, in the map's iteration order. On a 1000 px screen the icon radius and
     * the gap are both 15. The first amount ends 15 px inside the edge, its icon sits 7.5 px
     * further left, and the next entry starts 30 px left of that icon.
     */
    private void renderRecipe(LtuButton button) {
        Recipe recipe = getRecipe(button);
        RectangleYio pos = button.position;
        BitmapFont font = constructionDialog.buttonFont;
        float iconRadius = 0.015f * GraphicsYio.width;
        float delta = 1 * iconRadius;
        float x = pos.x + pos.width - delta;
        float y = pos.y + pos.height / 2;

        for (Map.Entry<Integer, Integer> mapEntry : recipe.getRequestMap().entrySet()) {
            int mineralType = mapEntry.getKey();
            String text = "" + mapEntry.getValue();
            float textWidth = GraphicsYio.getTextWidth(font, text);
            float textHeight = GraphicsYio.getTextHeight(font, text);
            x -= textWidth;
            font.draw(batch, text, x, y + textHeight / 2);

            x -= 0.5 * delta + 2 * iconRadius;
            TextureRegion mineralTexture = GameRender.renderMineral.getHqTexture(mineralType);
            GraphicsYio.drawFromCenter(batch, mineralTexture, x + iconRadius, y, iconRadius);

            x -= 2 * delta;
        }
    }


    /**
     * With the cheat flag set, every button shows a new RecipeCheatPrice instead of the dialog's
     * recipe for its command.
     */
    private Recipe getRecipe(LtuButton button) {
        if (GameRules.cheatSmallPrice) {
            return new RecipeCheatPrice();
        }

        return constructionDialog.getRecipe(button.command);
    }


    private void renderLeftLine(LtuButton button) {
        float b = GraphicsYio.borderThickness;
        RectangleYio viewPos = button.position;

        GraphicsYio.drawLine(batch, blackPixel, viewPos.x, viewPos.y, viewPos.x, viewPos.y + viewPos.height, 2 * b);
    }


    private void beginRender() {
        updateTabPosition();

        frameBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        frameBuffer.begin();

        Matrix4 matrix4 = new Matrix4();
        int w = Gdx.graphics.getWidth();
        // w equals the screen width, so the integer division gives 1 and h is the screen height.
        int h = w / Gdx.graphics.getWidth() * Gdx.graphics.getHeight();
        matrix4.setToOrtho2D(0, 0, w, h);
        batch.setProjectionMatrix(matrix4);

        // draw background
        batch.begin();
        batch.draw(background, 0, 0, w, h);
        batch.end();
    }


    /**
     * The width comes from the dialog's default tab rectangle, but the height comes from the tab's
     * view height, which LtuLayout may have made taller than the dialog.
     */
    private void updateTabPosition() {
        tabPosition.setBy(constructionDialog.defaultTabPosition);

        tabPosition.height = tab.viewPosition.height;
    }


    private void endRender() {
        Texture texture = frameBuffer.getColorBufferTexture();
        TextureRegion textureRegion = new TextureRegion(texture, (int) tabPosition.width, (int) tabPosition.height);
        tab.setTextureRegion(textureRegion);

        // Flipped vertically because a frame buffer texture has its origin at the bottom; without
        // the flip the tab would show upside down.
        textureRegion.flip(false, true);

        frameBuffer.end();
        frameBuffer.dispose();
    }
}
