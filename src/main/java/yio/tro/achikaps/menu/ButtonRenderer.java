/*
 * Draws button faces into an offscreen frame buffer and turns the result into the button's texture
 * region. renderButton drives the work: beginRender clears the buffer, draws a background chosen
 * by size or id and prepares the text lines; renderButton then draws each line in black and
 * resizes the rectangle to fit; endRender cuts that area out of the buffer texture and ends the
 * buffer. The fields frameBuffer, pos and text and the static horizontalOffset carry state between
 * these steps, so they must run in that order, one button at a time.
 */
package yio.tro.achikaps.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.StringBuilder;

import java.util.ArrayList;
import java.util.StringTokenizer;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.stuff.FrameBufferYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class ButtonRenderer {

    /**
     * Static, so the left text margin is shared by all renderers; parseText and the centring step
     * in renderButton both change it.
     */
    private static float horizontalOffset;
    FrameBuffer frameBuffer;
    RectangleYio pos;
    ArrayList<String> text;
    SpriteBatch batch = new SpriteBatch();
    TextureRegion buttonBackground1 = GraphicsYio.loadTextureRegion("menu/button_background_1.png", true);
    TextureRegion buttonBackground2;
    TextureRegion buttonBackground3;
    TextureRegion bigButtonBackground;


    /**
     * Each background region is flipped vertically once here and then reused for every button.
     */
    protected ButtonRenderer() {
        buttonBackground1.flip(false, true);

        buttonBackground2 = GraphicsYio.loadTextureRegion("menu/button_background_2.png", true);
        buttonBackground2.flip(false, true);

        buttonBackground3 = GraphicsYio.loadTextureRegion("menu/button_background_3.png", true);
        buttonBackground3.flip(false, true);

        bigButtonBackground = GraphicsYio.loadTextureRegion("menu/big_button_background.png", true);
        bigButtonBackground.flip(false, true);
    }


    TextureRegion getButtonBackground(ButtonYio buttonYio) {
        // Cycles the three small backgrounds by id: id 7 gives 7 % 3 = 1, the second one. A
        // negative id gives a negative remainder, which the default branch maps to the first.
        int i = buttonYio.id % 3;

        switch (i) {
            default:
            case 0:
                return buttonBackground1;
            case 1:
                return buttonBackground2;
            case 2:
                return buttonBackground3;
        }
    }


    void beginRender(ButtonYio buttonYio, BitmapFont font, int font_size) {
        // Sets pos and text, which renderButton and endRender read afterwards.
        resetHorizontalOffset(font_size);

        frameBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(), false);
        frameBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        frameBuffer.begin();

        // The buffer is cleared to mid grey before the background is drawn.
        Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Matrix4 matrix4 = new Matrix4();

        int width = getExpectedOrthoWidth(buttonYio, font);
        // Since getExpectedOrthoWidth returns the screen width, the quotient is 1 and height
        // equals the screen height.
        int height = (width / Gdx.graphics.getWidth()) * Gdx.graphics.getHeight();


        matrix4.setToOrtho2D(0, 0, width, height);
        batch.setProjectionMatrix(matrix4);

        batch.begin();
        // Tall buttons and those forcing a grey background use the big background; the rest get
        // one of three by id.
        if (isButtonBig(buttonYio) || buttonYio.isGrayBackgroundForced()) {
            batch.draw(bigButtonBackground, 0, 0, width, height);
        } else {
            batch.draw(getButtonBackground(buttonYio), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
        batch.end();

        // Later resizing works on this new RectangleYio built from the button's position.
        pos = new RectangleYio(buttonYio.position);

        // Only text with more than one line is rewrapped; a single line is kept as it is.
        if (buttonYio.text.size() > 1) {
            text = parseText(buttonYio.text, font);
        } else {
            text = buttonYio.text;
        }
    }


    private boolean isButtonBig(ButtonYio buttonYio) {
        // Big means taller than 12% of the screen height: on a 1080-pixel screen, anything above
        // 129.6.
        return buttonYio.position.height > 0.12d * Gdx.graphics.getHeight();
    }


    private void resetHorizontalOffset(int font_size) {
        // The margin is 30% of the font size, truncated: font size 40 gives 12.
        horizontalOffset = (int) (font_size * 0.3f);
    }


    public void resetHorizontalOffset() {
        resetHorizontalOffset(Fonts.FONT_SIZE);
    }


    void endRender(ButtonYio buttonYio) {
        Texture frameBufferTexture = frameBuffer.getColorBufferTexture();
        frameBufferTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        float scale = ((FrameBufferYio) frameBuffer).scale;
        // The region starts at the texture origin and spans the scaled rectangle: a 200 by 50
        // rectangle at scale 2 gives 400 by 100.
        buttonYio.textureRegion = new TextureRegion(frameBufferTexture, (int) (pos.width * scale), (int) (pos.height * scale));
        // After the region is taken the buffer is ended and disposed; the next beginRender fetches
        // another one.
        frameBuffer.end();
        frameBuffer.dispose();
    }


    public ArrayList<String> parseText(ArrayList<String> rawText, BitmapFont font) {
        // Wraps at 99% of the screen width with the error flag off, so the current
        // horizontalOffset is kept.
        return parseText(rawText, font, 0.99d * Gdx.graphics.getWidth(), false);
    }


    /**
     * Greedy word wrap: each source line starts at a width of horizontalOffset, and tokens are
     * added until the next one would pass desiredWidth; the line is then closed and the next
     * starts at 0. With desiredWidth 100, offset 12 and tokens 40, 40 and 30 wide, the result is
     * the first two tokens (92), then the third, because 92 + 30 > 100. A token that overflows at
     * the very start of a line adds an empty line before it.
     */
    public ArrayList<String> parseText(ArrayList<String> rawText, BitmapFont font, double desiredWidth, boolean showErrorMessage) {
        // The flag only resets the margin to the default font size's value.
        if (showErrorMessage) {
            resetHorizontalOffset();
        }
        ArrayList<String> answer = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        double width = 0.0;
        double w;


        for (String sourceLine : rawText) {
            width = horizontalOffset;

            ArrayList<String> tokens = convertSourceLineToTokens(sourceLine);

            for (String token : tokens) {
                w = GraphicsYio.getTextWidth(font, token);

                if (width + w > desiredWidth) {
                    answer.add(builder.toString());
                    builder = new StringBuilder();
                    width = 0.0;
                }

                builder.append(token);
                width += w;
            }

            // Each source line closes its own output line, so an empty source line gives an empty
            // string.
            answer.add(builder.toString());
            builder = new StringBuilder();
            width = 0.0;
        }

        return answer;
    }


    private static ArrayList<String> convertSourceLineToTokens(String sourceLine) {
        ArrayList<String> tokens = new ArrayList<>();
        // Splitting on spaces drops repeated spaces; each token gets one trailing space back, so
        // every line built from tokens ends in a space.
        StringTokenizer tokenizer = new StringTokenizer(sourceLine, " ");
        while (tokenizer.hasMoreTokens()) {
            tokens.add(tokenizer.nextToken() + " ");
        }
        return tokens;
    }


    private int getExpectedOrthoWidth(ButtonYio buttonYio, BitmapFont font) {
        // Always the screen width; the button and font are not read.
        return Gdx.graphics.getWidth();
    }


    public void renderButton(ButtonYio buttonYio, BitmapFont font, int font_size) {
        beginRender(buttonYio, font, font_size);

        // The ratio is taken before pos is resized, so the width can be rebuilt from the new
        // height.
        float ratio = pos.width / pos.height;
        int textHeight = (int) (font_size * 1.2f);
        int delta = (int) (font_size * 0.35f);
        int n = text.size();

        // fix horizontal offset
        if (n == 1 && buttonYio.centerText) {
            // Centres a single line: maxWidth estimates the button width in pixels from the font
            // size and ratio. With font 40 and ratio 5 it is 270, and a text 170 wide gives an
            // offset of 50; text wider than that falls back to the default margin.
            float maxWidth = font_size * 1.35f * ratio;
            float textWidth = getTextWidth(text.get(0), font);
            horizontalOffset = (int) ((maxWidth - textWidth) * 0.5d);
            if (horizontalOffset < 0) resetHorizontalOffset(font_size);
        }

        batch.begin();
        font.setColor(0, 0, 0, 1);
        int index = 0;
        float maxWidth = 0;
        for (String line : text) {
            // Line i is drawn at y = i * textHeight + delta, so at font 40 the lines sit at 14, 62
            // and 110.
            font.draw(batch, line, horizontalOffset, index * textHeight + delta);
            float width = getTextWidth(line, font);
            if (width > maxWidth) maxWidth = width;
            index++;
        }
        batch.end();

        // Height fits the line count: two lines at font 40 give 2 * 48 + 7 = 103. Width keeps the
        // original ratio unless the widest line does not fit, in which case it becomes that line
        // plus a margin on each side.
        pos.height = text.size() * textHeight + delta / 2;
        pos.width = pos.height * ratio;
        if (maxWidth > pos.width - textHeight * 0.3f) {
            pos.width = maxWidth + horizontalOffset * 2;
        }

        endRender(buttonYio);
    }


    /**
     * Returns true, with the big background as the texture, only when the button has no text lines
     * and is big.
     */
    private boolean checkForEmptyButton(ButtonYio buttonYio) {
        if (buttonYio.text.size() > 1) return false;
        if (buttonYio.text.size() == 1) {
            if (!buttonYio.text.get(0).equals("")) return false;
            if (!buttonYio.text.get(0).equals(" ")) return false;
        }

        if (!isButtonBig(buttonYio)) return false;

        buttonYio.textureRegion = bigButtonBackground;
        return true;
    }


    private int getTextWidth(String s, BitmapFont font) {
        return (int) GraphicsYio.getTextWidth(font, s);
    }


    /**
     * Reports whether any single word plus a space is wider than 90% of the screen width; wrapText
     * then leaves the text unchanged.
     */
    private boolean hasTooLongWord(ButtonYio buttonYio, BitmapFont font) {
        for (String line : buttonYio.text) {
            StringTokenizer tokenizer = new StringTokenizer(line, " ");

            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                token += " ";

                double width = getTextWidth(token, font);

                if (width > 0.9 * getExpectedOrthoWidth(buttonYio, font)) {
                    return true;
                }
            }
        }

        return false;
    }


    private void wrapText(ButtonYio buttonYio, BitmapFont font) {
        if (hasTooLongWord(buttonYio, font)) return;

        ArrayList<String> lines = buttonYio.text;

        // More than three lines are written to the log through sayText.
        if (lines.size() > 3) {
            sayText(lines);
        }

        int w;
        StringBuffer stringBuffer;
        StringTokenizer stringTokenizer;
        ArrayList<String> smallLines = new ArrayList<>();
        String token;

        // The wrap limit is the screen width less 10% of it, for example 1080 - 108 = 972 on a
        // 1080-pixel screen.
        int maxWidth = getExpectedOrthoWidth(buttonYio, font) - (int) (Gdx.graphics.getWidth() * 0.1f);

        // Walks the lines backwards, so pieces inserted at i leave the lower indices still to be
        // visited in place.
        for (int i = lines.size() - 1; i >= 0; i--) {
            stringTokenizer = new StringTokenizer(lines.get(i), " ");
            stringBuffer = new StringBuffer();
            w = 0;

            while (stringTokenizer.hasMoreTokens()) {
                token = stringTokenizer.nextToken();
                int nextWidth = getTextWidth(token + " ", font) + w;
                if (nextWidth < maxWidth) {
                    stringBuffer.append(token + " ");
                    w = nextWidth;
                } else {
                    smallLines.add(stringBuffer.toString());
                    stringBuffer = new StringBuffer();
                    stringBuffer.append(token + " ");
                }
            }
            if (stringBuffer.length() > 0) {
                smallLines.add(stringBuffer.toString());
            }
            if (smallLines.size() > 1) {
                lines.remove(i);
                lines.addAll(i, smallLines);
            }
        }

        if (lines.size() > 3) {
            sayText(lines);
        }
    }


    private void sayText(ArrayList<String> text) {
        for (String line : text) {
            // Each line is logged with a "# " prefix, and a "----" separator follows the block.
            YioGdxGame.say("# " + line);
        }
        YioGdxGame.say("----");
    }


    public void renderButton(ButtonYio buttonYio) {
        // Uses the default button font and font size.
        renderButton(buttonYio, Fonts.buttonFont, Fonts.FONT_SIZE);
    }

}
