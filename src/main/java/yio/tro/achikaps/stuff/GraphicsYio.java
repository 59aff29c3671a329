package yio.tro.achikaps.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.GameObject;

/**
 * Static helpers for loading textures and drawing on a batch. Sizes are in pixels; angles are in
 * radians, counter-clockwise, and get converted to the degrees that libGDX expects.
 * The screen size is read once, when the class is first used, so that must happen after the
 * application has started.
 */
public class GraphicsYio {


    public static float width = Gdx.graphics.getWidth();
    public static float height = Gdx.graphics.getHeight();
    /**
     * At least one pixel. For example, 0.002 * 1080 = 2.16 pixels, while screens under 500 pixels
     * wide get 1.
     */
    public static float borderThickness = Math.max(1, 0.002f * width);
    /**
     * Shared by getTextWidth and getTextHeight, so they must run on one thread. Each call replaces
     * the previous layout.
     */
    private static final GlyphLayout glyphLayout = new GlyphLayout();


    /**
     * Loads a texture from the internal files. With antialias the texture is filtered linearly,
     * otherwise it keeps the default nearest filter, which suits pixels and sharp icons.
     */
    public static TextureRegion loadTextureRegion(String name, boolean antialias) {
        // Makes a new Texture on every call, even for a name loaded before.
        Texture texture = new Texture(Gdx.files.internal(name));
        if (antialias) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        return new TextureRegion(texture);
    }


    /**
     * Changes only the alpha of the batch color, so a tint set before is kept.
     */
    public static void setBatchAlpha(Batch batch, double alpha) {
        Color color = batch.getColor();
        batch.setColor(color.r, color.g, color.b, (float) alpha);
    }


    public static void setFontAlpha(BitmapFont font, double alpha) {
        Color color = font.getColor();
        // Like setBatchAlpha, this keeps the font's tint.
        font.setColor(color.r, color.g, color.b, (float) alpha);
    }


    /**
     * Converts a fraction of the screen width to the fraction of the screen height of the same
     * length in pixels.
     */
    public static double convertToHeight(double widthFraction) {
        // Example on a 1080 by 1920 screen: 0.1 of the width is 108 pixels, which is 0.05625 of
        // the height.
        return widthFraction * width / height;
    }


    /**
     * Converts a fraction of the screen height to the fraction of the screen width of the same
     * length in pixels.
     */
    public static double convertToWidth(double heightFraction) {
        // Example on a 1080 by 1920 screen: 0.1 of the height is 192 pixels, about 0.178 of the
        // width.
        return heightFraction * height / width;
    }


    public static float getTextWidth(BitmapFont font, String text) {
        glyphLayout.setText(font, text);
        return glyphLayout.width;
    }


    public static float getTextHeight(BitmapFont font, String text) {
        glyphLayout.setText(font, text);
        return glyphLayout.height;
    }


    public static void drawByRectangle(Batch batch, TextureRegion textureRegion, RectangleYio rectangle) {
        batch.draw(textureRegion, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }


    /**
     * Draws the texture as a square with the given half side, centered on (x, y).
     */
    public static void drawFromCenter(Batch batch, TextureRegion textureRegion, double x, double y, double radius) {
        batch.draw(
                textureRegion,
                (float) (x - radius),
                (float) (y - radius),
                (float) (2 * radius),
                (float) (2 * radius)
        );
    }


    /**
     * Draws at the object's view position with its view radius.
     */
    public static void drawFromCenter(Batch batch, TextureRegion textureRegion, GameObject gameObject) {
        drawFromCenter(batch, textureRegion, gameObject.viewPosition.x, gameObject.viewPosition.y, gameObject.viewRadius);
    }


    /**
     * Like drawFromCenter, but turned by the angle around the center.
     */
    public static void drawFromCenterRotated(Batch batch, TextureRegion textureRegion, double x, double y, double radius, double angle) {
        float side = (float) (2 * radius);
        // The origin is at (radius, radius) inside the square, so the rotation turns around (x,
        // y).
        batch.draw(
                textureRegion,
                (float) (x - radius),
                (float) (y - radius),
                (float) radius,
                (float) radius,
                side,
                side,
                1,
                1,
                (float) Math.toDegrees(angle)
        );
    }


    public static void drawFromCenterRotated(Batch batch, TextureRegion textureRegion, GameObject gameObject, double angle) {
        drawFromCenterRotated(
                batch,
                textureRegion,
                gameObject.viewPosition.x,
                gameObject.viewPosition.y,
                gameObject.viewRadius,
                angle
        );
    }


    /**
     * Draws the circle's texture turned by the circle's angle.
     */
    public static void drawByCircle(Batch batch, TextureRegion textureRegion, CircleYio circle) {
        drawFromCenterRotated(batch, textureRegion, circle.center.x, circle.center.y, circle.radius, circle.angle);
    }


    /**
     * Stretches the texture into a strip of the given thickness from (x1, y1) to (x2, y2),
     * centered on that segment.
     */
    public static void drawLine(Batch batch, TextureRegion textureRegion, double x1, double y1, double x2, double y2, double thickness) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        // For example, from (0, 0) to (30, 40) the strip is 50 long.
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        float halfThickness = (float) (thickness / 2);
        // The strip starts at y1 - half. Its origin (0, half) therefore lies on the segment start,
        // so rotating by the segment's angle lays the strip along the segment.
        batch.draw(
                textureRegion,
                (float) x1,
                (float) y1 - halfThickness,
                0,
                halfThickness,
                length,
                (float) thickness,
                1,
                1,
                (float) Math.toDegrees(Math.atan2(dy, dx))
        );
    }


    public static void drawLine(Batch batch, TextureRegion textureRegion, PointYio start, PointYio end, double thickness) {
        drawLine(batch, textureRegion, start.x, start.y, end.x, end.y, thickness);
    }


    /**
     * A LineYio carries no thickness of its own, so it is drawn one border thick.
     */
    public static void drawLine(Batch batch, TextureRegion textureRegion, LineYio line) {
        drawLine(batch, textureRegion, line.start, line.finish, borderThickness);
    }


    public static void renderBorder(Batch batch, TextureRegion textureRegion, RectangleYio rectangle) {
        renderBorder(batch, textureRegion, rectangle, borderThickness);
    }


    /**
     * Draws the four edges of the rectangle as strips centered on them. The horizontal strips
     * are longer by one thickness, so the corners are filled.
     */
    public static void renderBorder(Batch batch, TextureRegion textureRegion, RectangleYio rectangle, double thickness) {
        float t = (float) thickness;
        float x = rectangle.x;
        float y = rectangle.y;
        float w = rectangle.width;
        float h = rectangle.height;
        // The bottom and top strips run from x - t/2 to x + w + t/2, covering the corners. With t
        // = 2 on a 100 by 50 rectangle, they are 102 by 2 and the side strips are 2 by 48.
        batch.draw(textureRegion, x - t / 2, y - t / 2, w + t, t);
        batch.draw(textureRegion, x - t / 2, y + h - t / 2, w + t, t);
        // The side strips start at y + t/2, just above the bottom strip, so no corner pixel is
        // drawn twice and alpha does not add up there.
        batch.draw(textureRegion, x - t / 2, y + t / 2, t, h - t);
        batch.draw(textureRegion, x + w - t / 2, y + t / 2, t, h - t);
    }


    /**
     * Draws the string with its top left corner at the position, as BitmapFont does.
     */
    public static void renderText(Batch batch, BitmapFont font, String text, PointYio position) {
        font.draw(batch, text, position.x, position.y);
    }


    public static void renderText(Batch batch, RenderableTextYio renderableText) {
        renderText(batch, renderableText.font, renderableText.string, renderableText.position);
    }


    /**
     * While the text fades (alpha below 0.92) a faint rectangle over its bounds stands in for the
     * glyphs, which is much cheaper to draw. Leaves the batch alpha at the given alpha. The font
     * alpha is left to the caller.
     */
    public static void renderTextOptimized(Batch batch, TextureRegion blackPixel, RenderableTextYio renderableText, double alpha) {
        // At 0.92 and above the real glyphs are drawn. At alpha 0.5 the rectangle is drawn at
        // 0.075.
        if (alpha < 0.92) {
            setBatchAlpha(batch, alpha * 0.15);
            drawByRectangle(batch, blackPixel, renderableText.bounds);
            // Sets the alpha the caller asked for, not the one the batch had before.
            setBatchAlpha(batch, alpha);
            return;
        }

        renderText(batch, renderableText);
    }
}
