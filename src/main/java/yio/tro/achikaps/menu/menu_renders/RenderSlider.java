package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Draws a SliderYio in the second layer: the line with its segment marks, the runner, then the
 * title and value texts, all faded by the appear factor.
 */
public class RenderSlider extends MenuRender {

    private SliderYio slider;
    private TextureRegion blackCircle;
    private float alpha;
    private float lineY;


    @Override
    public void loadTextures() {
        blackCircle = GraphicsYio.loadTextureRegion("menu/slider/black_circle.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        slider = (SliderYio) element;
        // Everything fades with the appear factor.
        alpha = slider.getFactor().get();
        // The line follows viewPosition, so it moves with a linked button.
        lineY = slider.viewPosition.y;

        GraphicsYio.setBatchAlpha(batch, alpha);
        renderLine();
        renderSegments();
        renderRunner();
        renderTexts();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderLine() {
        GraphicsYio.drawLine(
                batch,
                getBlackPixel(),
                slider.viewPosition.x,
                lineY,
                slider.viewPosition.x + slider.viewPosition.width,
                lineY,
                slider.lineThickness
        );
    }


    private void renderSegments() {
        int segments = slider.getNumberOfSegments();
        // End marks are always drawn; the inner ones only when they are not hidden.
        renderMark(0);
        renderMark(segments);
        if (slider.internalSegmentsHidden) return;
        // The loop adds marks only when there is more than one segment.
        for (int i = 1; i < segments; i++) {
            renderMark(i);
        }
    }


    private void renderMark(int segmentIndex) {
        // Marks are 1.3 times the line's thickness, so they stand out from the line.
        GraphicsYio.drawFromCenter(batch, blackCircle, slider.getSegmentX(segmentIndex), lineY, 1.3 * slider.lineThickness);
    }


    private void renderRunner() {
        // The runner shrinks with alpha, so it grows in as the slider appears.
        GraphicsYio.drawFromCenter(batch, blackCircle, slider.getRunnerViewX(), lineY, slider.runnerRadius * alpha);
    }


    private void renderTexts() {
        // Text fades in more slowly than the line, so it never shows at full strength on a half
        // drawn slider.
        GraphicsYio.setFontAlpha(slider.titleFont, alpha * alpha);
        if (slider.title != null) {
            GraphicsYio.renderText(batch, slider.titleFont, slider.title, slider.titlePosition);
        }
        GraphicsYio.renderText(batch, slider.titleFont, slider.valueString, slider.valuePosition);
        // The font is shared, so its alpha goes back to 1 for other texts.
        GraphicsYio.setFontAlpha(slider.titleFont, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
