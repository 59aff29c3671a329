/*
 * A list row describing one blessing: a title plus wrapped lines of description and requirements.
 * setBlessingItem fills the title and builds the lines. While the owning list is fully shown, a
 * repeating task rebuilds them periodically so the requirements text stays current. Each move lays
 * out the title, an inner rectangle inset from viewPosition, a thin bar along its left edge and
 * the description lines, each line placed by its stored offset from that inner rectangle.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.blessings.BlessingItem;
import yio.tro.achikaps.menu.ButtonRenderer;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class BlessingListItem extends AbstractCustomListItem{


    public BlessingItem blessingItem;
    public RenderableTextYio title;
    public ArrayList<RenderableTextYio> description;
    RepeatYio<BlessingListItem> repeatUpdate;
    public ArrayList<String> descSource;
    public RectangleYio internalPosition;
    float innerOffset;
    private float horOffset, topOffset;
    public RectangleYio leftLine;


    public BlessingListItem() {
        // Only the repeat is set up here; the layout fields are created in initialize.
        initRepeats();
    }


    private void initRepeats() {
        // Rebuilding has two steps: first produce the wrapped strings, then turn them into
        // renderable lines with offsets.
        repeatUpdate = new RepeatYio<BlessingListItem>(this, 30) {
            @Override
            public void performAction() {
                BlessingListItem.this.updateDescSource();
                BlessingListItem.this.applyDescSource();
            }
        };
    }


    @Override
    protected void initialize() {
        innerOffset = 0.01f * GraphicsYio.height;
        horOffset = 0.04f * GraphicsYio.width;
        topOffset = 0.02f * GraphicsYio.width;
        internalPosition = new RectangleYio();
        leftLine = new RectangleYio();
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        description = new ArrayList<>();
        descSource = new ArrayList<>();
    }


    @Override
    protected void move() {
        moveUpdate();
        moveRenderableTextByDefault(title);
        updateInternalPosition();
        updateLeftLine();
        moveDescription();
    }


    private void moveUpdate() {
        // The periodic rebuild is paused while the list is appearing or disappearing, that is,
        // whenever its factor is below one.
        if (customizableListYio.getFactor().get() < 1) return;
        repeatUpdate.move();
    }


    private void moveDescription() {
        for (RenderableTextYio renderableTextYio : description) {
            renderableTextYio.position.x = internalPosition.x + renderableTextYio.delta.x;
            renderableTextYio.position.y = internalPosition.y + renderableTextYio.delta.y;
            renderableTextYio.updateBounds();
        }
    }


    private void updateInternalPosition() {
        internalPosition.setBy(viewPosition);
        internalPosition.increase(-innerOffset);
    }


    private void updateLeftLine() {
        leftLine.setBy(internalPosition);
        // Keeps the inner rectangle's x, y and height but narrows it to two border thicknesses,
        // giving a thin strip on its left edge.
        leftLine.width = GraphicsYio.borderThickness * 2;
    }


    public void setBlessingItem(BlessingItem blessingItem) {
        this.blessingItem = blessingItem;
        // The string form of the blessing type is used as the localization key for the title.
        setTitle(LanguagesManager.getInstance().getString("" + blessingItem.getType()));
        updateDescSource();
        applyDescSource();
    }


    private void updateDescSource() {
        descSource.clear();
        descSource.add(LanguagesManager.getInstance().getString("desc_" + blessingItem.getType()));
        descSource.add(LanguagesManager.getInstance().getString("requirement") + ": ");
        descSource.add(blessingItem.getRequirementsString());

        ButtonRenderer buttonRenderer = getGameController().yioGdxGame.menuControllerYio.buttonRenderer;
        // Wraps the three strings to the row width minus the inner inset and the horizontal
        // padding on both sides. The returned list replaces descSource, so it can hold more than
        // three lines.
        descSource = buttonRenderer.parseText(descSource,
                getDescriptionFont(),
                getWidth() - 2 * innerOffset - 2 * horOffset,
                true
        );
    }


    private void applyDescSource() {
        // Lines are recreated rather than reused, so each rebuild allocates new text objects.
        description.clear();
        for (String s : descSource) {
            addDescriptionLine(s);
        }
        updateDescriptionMetrics();
    }


    private void updateDescriptionMetrics() {
        // The first line starts below the title: e.g. row height 200, innerOffset 10, topOffset
        // 12, title height 30 and horOffset 24 give dy = 124. Each later line then moves down by
        // its own height plus topOffset.
        float dx = horOffset,
                dy = (float) (getHeight() - innerOffset - topOffset - title.height - horOffset);

        for (RenderableTextYio renderableTextYio : description) {
            renderableTextYio.delta.x = dx;
            renderableTextYio.delta.y = dy;
            dy -= renderableTextYio.height + topOffset;
        }
    }


    private void addDescriptionLine(String s) {
        RenderableTextYio renderableTextYio = new RenderableTextYio();
        renderableTextYio.setFont(getDescriptionFont());
        renderableTextYio.setString(s);
        renderableTextYio.updateMetrics();
        description.add(renderableTextYio);
    }


    private BitmapFont getDescriptionFont() {
        return Fonts.microFont;
    }


    private void setTitle(String str) {
        title.setString(str);
        title.updateMetrics();
    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected double getHeight() {
        return 0.2f * GraphicsYio.height;
    }


    @Override
    protected void onPositionChanged() {
        // Title offsets come from a rectangle at the origin with the row's size, so they are
        // relative to the row, not its screen position; move overwrites internalPosition
        // afterwards.
        internalPosition.set(0, 0, getWidth(), getHeight());
        internalPosition.increase(-innerOffset);

        title.delta.x = internalPosition.x + horOffset;
        title.delta.y = internalPosition.y + internalPosition.height - topOffset;
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderBlessingListItem;
    }


    @Override
    protected void onClicked() {

    }


    @Override
    protected void onLongTapped() {

    }

}
