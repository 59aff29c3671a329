package yio.tro.achikaps.menu.elements.customizable_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

/**
 * Row with one line of text, placed a little in from the left edge and centred vertically.
 * Subclasses choose the font, the height and what a tap does.
 */
public abstract class AbstractSingleLineItem extends AbstractCustomListItem {

    /**
     * Set up in initialize with the font from getTitleFont.
     */
    public RenderableTextYio title;


    @Override
    protected void initialize() {
        title = new RenderableTextYio();
        title.setFont(getTitleFont());
    }


    protected abstract BitmapFont getTitleFont();


    /**
     * May be called before the row is added to a list; the text is measured at once and placed
     * when the list lays the row out.
     */
    public void setTitle(String string) {
        title.setString(string);
        title.updateMetrics();
        // A row already in a list keeps its place but has to re-centre the new text.
        if (customizableListYio != null) {
            onPositionChanged();
        }
    }


    @Override
    protected void move() {
        moveRenderableTextByDefault(title);
    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected void onPositionChanged() {
        // The text starts 4% of the screen width in from the row's left edge; ScrollListItem
        // replaces this x when centred.
        title.delta.x = 0.04f * GraphicsYio.width;
        // delta.y points to the text top, so half the text height above the middle centres it.
        title.delta.y = (float) (getHeight() / 2 + title.height / 2);
    }


    /**
     * A long press on a plain text row does nothing unless a subclass overrides this.
     */
    @Override
    protected void onLongTapped() {

    }
}
