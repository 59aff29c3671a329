/*
 * List row that lets the player toggle a mineral type as a present for a FriendlyEntity. sync
 * reads from the entity whether the type is chosen and whether it is available. It then starts the
 * state indicator's appear or destroy animation and sets the absent flag. move advances that
 * animation, lays out the icon, indicator and absent text, and ticks repeatSync, which calls sync
 * again. setFriendlyEntity must run before the first move or click, because sync dereferences the
 * entity and initialize leaves it null.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.friendly.FriendlyEntity;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class PresentListItem extends AbstractCustomListItem{

    public RenderableTextYio title;
    float dim;
    public int mineralType;
    public CircleYio iconPosition;
    public CircleYio statePosition;
    public FactorYio stateFactor;
    FriendlyEntity friendlyEntity;
    public boolean chosen;
    public boolean absentActive;
    RepeatYio<PresentListItem> repeatSync;
    public RenderableTextYio absentText;


    @Override
    protected void initialize() {
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        iconPosition = new CircleYio();
        chosen = false;
        friendlyEntity = null;
        statePosition = new CircleYio();
        stateFactor = new FactorYio();
        // Layout unit tied to screen height; icon, indicator, title and absent text all offset by
        // it from the row's top or bottom.
        dim = GraphicsYio.height * 0.03f;
        absentText = new RenderableTextYio();
        absentText.setFont(Fonts.microFont);
        absentText.setString(LanguagesManager.getInstance().getString("absent_on_base"));
        absentText.updateMetrics();
        absentActive = false;

        initRepeats();
    }


    private void initRepeats() {
        // Built with the value 120; its action calls sync, so the row keeps following changes made
        // to the entity elsewhere.
        repeatSync = new RepeatYio<PresentListItem>(this, 120) {
            @Override
            public void performAction() {
                parent.sync();
            }
        };
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;

        title.setString(Mineral.getName(mineralType));
        title.updateMetrics();
    }


    @Override
    protected void move() {
        stateFactor.move();
        moveRenderableTextByDefault(title);
        updateIconPosition();
        updateStatePosition();
        updateAbsentTextPosition();
        repeatSync.move();
    }


    private void updateAbsentTextPosition() {
        // Absent text's left edge lines up with the icon's left edge; vertically it sits one dim
        // plus half its height above the row bottom.
        absentText.position.x = iconPosition.center.x - iconPosition.radius;
        absentText.position.y = viewPosition.y + dim + absentText.height / 2;
    }


    private void updateStatePosition() {
        // Radius is scaled by both this row's animation and the whole list's factor: with dim 30,
        // stateFactor 1 and list factor 0.5, the radius is 7.5.
        float factor = stateFactor.get() * customizableListYio.getFactor().get();
        statePosition.radius = 0.5f * factor * dim;
        // The indicator is inset one dim from the top-right corner, on the same horizontal line as
        // the icon.
        statePosition.center.x = viewPosition.x + viewPosition.width - dim;
        statePosition.center.y = viewPosition.y + viewPosition.height - dim;
    }


    private void updateIconPosition() {
        iconPosition.radius = 0.4f * dim;
        iconPosition.center.x = viewPosition.x + 4 * iconPosition.radius;
        // With dim 30 the icon radius is 12 and its center is 48 right of the left edge, one dim
        // below the row top.
        iconPosition.center.y = viewPosition.y + viewPosition.height - dim;
    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected double getHeight() {
        return 0.09f * GraphicsYio.height;
    }


    @Override
    protected void onLongTapped() {

    }


    @Override
    protected void onPositionChanged() {
        title.delta.x = GraphicsYio.height * 0.1f;
        // Title baseline is derived from the same height-minus-dim line used by the icon and
        // indicator, so all three share a row.
        title.delta.y = (float) (getHeight() - dim + title.height / 2);
    }


    public void sync() {
        setChosen(friendlyEntity.isPresentType(mineralType));
        applyStateFactor();
        absentActive = !friendlyEntity.isPresentTypeAvailable(mineralType);
    }


    /**
     * Chosen rows start the appear animation with arguments 3 and 2.0; unchosen rows start destroy
     * with 1 and 3.0.
     */
    private void applyStateFactor() {
        if (isChosen()) {
            stateFactor.appear(3, 2.0);
        } else {
            stateFactor.destroy(1, 3.0);
        }
    }


    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }


    public boolean isChosen() {
        return chosen;
    }


    @Override
    protected void onClicked() {
        // Syncing right after the switch updates the indicator at once, instead of waiting for
        // repeatSync.
        friendlyEntity.switchPresentType(mineralType);
        sync();
    }


    public void setFriendlyEntity(FriendlyEntity friendlyEntity) {
        this.friendlyEntity = friendlyEntity;
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderPresentListItem;
    }
}
