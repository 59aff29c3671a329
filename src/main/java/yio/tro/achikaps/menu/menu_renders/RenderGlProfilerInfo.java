/*
 * Draws three lines of profiler text in the top-left corner during the third pass, and advances
 * repeatUpdateInfo once for each frame it draws. The text starts offset pixels in from the top and
 * left edges, and each following line sits delta pixels lower. The printed counters are divided by
 * 60 using integer division, so the per-frame values are whole numbers.
 */
package yio.tro.achikaps.menu.menu_renders;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class RenderGlProfilerInfo extends MenuRender{

    float offset;
    float current;
    float delta;
    private int drawCallsDelta;
    private int tbDelta;
    RepeatYio<RenderGlProfilerInfo> repeatUpdateInfo;
    int lastTbValue;
    int lastDrawCallsValue;


    public RenderGlProfilerInfo() {
        // offset and delta are fixed here from GraphicsYio.width as it is when this renderer is
        // constructed, during MenuRender's static initialization. A width of 1000 gives offset 20
        // and line spacing 70, and a later change of width does not move the text.
        offset = 0.02f * GraphicsYio.width;
        delta = 0.07f * GraphicsYio.width;
        // performAction calls back into updateInfo through parent, the renderer passed as the
        // first argument.
        repeatUpdateInfo = new RepeatYio<RenderGlProfilerInfo>(this, 60) {
            @Override
            public void performAction() {
                parent.updateInfo();
            }
        };
    }


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        repeatUpdateInfo.move();

        current = GraphicsYio.height - offset;

        Fonts.gameFont.draw(batch, "texture bindings: N/A", offset, current);
        current -= delta;

        // Integer division: a delta of 125 shows as 2.
        Fonts.gameFont.draw(batch, "tb per frame: " + (tbDelta / 60), offset, current);
        current -= delta;

        Fonts.gameFont.draw(batch, "draw calls per frame: " + (drawCallsDelta / 60), offset, current);
        current -= delta;
    }


    private void updateInfo() {

    }
}
