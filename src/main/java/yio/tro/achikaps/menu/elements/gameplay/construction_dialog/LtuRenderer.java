/*
 * Bakes each tab's buttons into one texture by drawing off-screen into a frame buffer. renderTab
 * runs three steps in order. beginRender sizes tabPosition from the tab's view height, opens a
 * screen-sized RGB565 buffer and fills it with the background. renderInternals draws each button's
 * texture, label, recipe costs and left border at its tab-relative position. endRender cuts a
 * tabPosition-sized region from the buffer, flips it vertically, gives it to the tab, then ends
 * and disposes the buffer. The batch and the tab field are shared by these steps.
 */
package yio.tro.achikaps.menu.elements.gameplay.construction_dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

import java.util.Map;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeCheatPrice;
import yio.tro.achikaps.stuff.FrameBufferYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class LtuRenderer {
    ConstructionDialog constructionDialog;
    private FrameBufferYio frameBuffer;
    private SpriteBatch batch;
    RectangleYio tabPosition;
    TextureRegion background;
    float textOffset;
    LtuTab tab;
    /**
     * One-pixel texture stretched along a line to draw each button's left border.
     */
    private final TextureRegion blackPixel;


    public LtuRenderer(ConstructionDialog constructionDialog) {
        this.constructionDialog = constructionDialog;
        batch = new SpriteBatch();
        textOffset = 0.035f * GraphicsYio.width;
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


    private void renderInternals() {
        batch.begin();
        BitmapFont buttonFont = constructionDialog.buttonFont;
        // Reset on every bake, then set when any button's top edge exceeds GraphicsYio.height.
        tab.corrupted = false;
        for (LtuButton b : tab.buttons) {
            RectangleYio p = b.position;
            GraphicsYio.drawByRectangle(batch, b.textureRegion, p);
            if (p.y + p.height > GraphicsYio.height) {
                tab.corrupted = true;
            }

            String text = b.getText();
            float height = GraphicsYio.getTextHeight(buttonFont, text);
            float textX = p.x + textOffset;
            // BitmapFont draws downward from y, so adding the text height centers it. Example: p.y
            // 100, p.height 50 and a text height of 20 give textY 135, so the text spans 115 to
            // 135 around the center at 125.
            float textY = p.y + (p.height - height) / 2 + height;
            buttonFont.draw(batch, text, textX, textY);

            renderRecipe(b);
            renderLeftLine(b);
        }
        batch.end();
    }


    /**
     * Costs are laid out right to left from the button's right edge, in the map's iteration order.
     * Each entry draws its amount, then its mineral icon, then moves the cursor left. Example with
     * itemHeight 15: a text 20 wide gives x2 = x1 - 20 and an icon center at x2 - 37.5. The icon
     * is drawn at x2 - 22.5, and the next x1 is x2 - 67.5.
     */
    private void renderRecipe(LtuButton b) {
        Recipe recipe = getRecipe(b);
        RectangleYio p = b.position;
        BitmapFont buttonFont = constructionDialog.buttonFont;
        float itemHeight = 0.015f * GraphicsYio.width;
        float itemSpacing = 1 * itemHeight;
        float x1 = p.x + p.width - 1 * itemSpacing;
        float centerY = p.y + p.height / 2;
        for (Map.Entry<Integer, Integer> entry : recipe.getRequestMap().entrySet()) {
            int mineralId = entry.getKey();
            String text = "" + entry.getValue();
            float textWidth = GraphicsYio.getTextWidth(buttonFont, text);
            float textHeight = GraphicsYio.getTextHeight(buttonFont, text);
            float x2 = x1 - textWidth;
            buttonFont.draw(batch, text, x2, centerY + textHeight / 2);
            float iconCenterX = (float) (x2 - (0.5 * itemSpacing + 2 * itemHeight));
            TextureRegion iconTexture = GameRender.renderMineral.getHqTexture(mineralId);
            GraphicsYio.drawFromCenter(
                    batch,
                    iconTexture,
                    iconCenterX + itemHeight,
                    centerY,
                    itemHeight
            );
            x1 = iconCenterX - 2 * itemSpacing;
        }
    }


    /**
     * With cheatSmallPrice set, every button shows a fresh RecipeCheatPrice regardless of its
     * command.
     */
    private Recipe getRecipe(LtuButton b) {
        if (GameRules.cheatSmallPrice) {
            return new RecipeCheatPrice();
        }
        return constructionDialog.getRecipe(b.command);
    }


    private void renderLeftLine(LtuButton b) {
        float thickness = GraphicsYio.borderThickness;
        RectangleYio c = b.position;
        GraphicsYio.drawLine(batch, blackPixel, c.x, c.y, c.x, c.y + c.height, 2 * thickness);
    }


    private void beginRender() {
        updateTabPosition();

        // begin buffer
        frameBuffer = FrameBufferYio.getInstance(
                Pixmap.Format.RGB565,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                false
        );
        frameBuffer.begin();

        // begin batch
        Matrix4 matrix = new Matrix4();
        int fboWidth = Gdx.graphics.getWidth();
        // The integer division yields 1 whenever the width is nonzero, so fboHeight equals the
        // screen height and one unit maps to one pixel.
        int fboHeight = fboWidth / Gdx.graphics.getWidth() * Gdx.graphics.getHeight();
        matrix.setToOrtho2D(0, 0, fboWidth, fboHeight);
        batch.setProjectionMatrix(matrix);
        batch.begin();

        // draw bg
        batch.draw(background, 0, 0, fboWidth, fboHeight);
        batch.end();
    }


    /**
     * Width and x come from the default tab position; the height comes from the tab's view, which
     * endMakingTab sized to at least the dialog height.
     */
    private void updateTabPosition() {
        tabPosition.setBy(constructionDialog.defaultTabPosition);
        tabPosition.height = tab.viewPosition.height;
    }


    /**
     * The region starts at the buffer's origin with tabPosition's size. The tab receives the same
     * region object that is flipped next, because frame buffer textures come out upside down
     * relative to batch coordinates.
     */
    private void endRender() {
        Texture texture = frameBuffer.getColorBufferTexture();
        TextureRegion trFinal = new TextureRegion(
                texture,
                (int) tabPosition.width,
                (int) tabPosition.height
        );
        tab.setTextureRegion(trFinal);
        trFinal.flip(false, true);

        frameBuffer.end();
        frameBuffer.dispose();
    }
}
