/*
 * A list row for one transmitter contact option, showing a localized title next to an icon.
 * setTransmitType stores the type and loads the title using the enum constant's name as the
 * language key. On each move, the title and icon are laid out relative to the row's viewPosition.
 * A click dispatches on the type to open another scene, and in most branches it also hides the
 * transmitter UI.
 */
package yio.tro.achikaps_bug.menu.elements.customizable_list;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.game.combat.EnemyBaseManager;
import yio.tro.achikaps_bug.game.friendly.FriendlyEntity;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.CircleYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RenderableTextYio;

public class TransmitListItem extends AbstractCustomListItem{

    public TransmitType transmitType;
    public RenderableTextYio title;
    public CircleYio iconPosition;


    @Override
    protected void initialize() {
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        iconPosition = new CircleYio();
    }


    @Override
    protected void move() {
        moveRenderableTextByDefault(title);
        updateIconPosition();
    }


    private void updateIconPosition() {
        // The icon radius is 30% of the row height, and the center is pushed right by one radius
        // so the circle's left edge meets the row's left edge. For example, with height 100 and x
        // 0, the radius is 30 and the center is at (30, y + 50).
        iconPosition.radius = 0.3f * viewPosition.height;
        iconPosition.center.x = viewPosition.x + iconPosition.radius;
        iconPosition.center.y = viewPosition.y + viewPosition.height / 2;
    }


    public void setTransmitType(TransmitType transmitType) {
        this.transmitType = transmitType;
        // The language key is the constant name, so enemy_base looks up "enemy_base".
        setTitle(getTitleByTransmitType());
    }


    private String getTitleByTransmitType() {
        LanguagesManager languagesManager = LanguagesManager.getInstance();
        return languagesManager.getString("" + transmitType);
    }


    public void setTitle(String title) {
        this.title.setString(title);
        // Metrics are refreshed right after the text changes, because onPositionChanged reads
        // title.height to center the text.
        this.title.updateMetrics();
    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected double getHeight() {
        // Each row is 10% of the screen height, regardless of the title length.
        return 0.1f * GraphicsYio.height;
    }


    @Override
    protected void onPositionChanged() {
        // The horizontal offset of 0.8 × height clears the icon, which spans 0.6 × height from the
        // left edge. The vertical offset is half the row height plus half the text height, e.g. 50
        // + 10 = 60 for a 100-tall row and 20-tall text.
        title.delta.x = (float) (0.8 * getHeight());
        title.delta.y = (float) (getHeight() / 2 + title.height / 2);
    }


    @Override
    protected void onClicked() {
        // Each of the four TransmitType constants has a case, so there is no default branch.
        switch (transmitType) {
            case mysterious_entity:
                onClickedMysteriousEntity();
                break;
            case enemy_base:
                onClickedEnemyBase();
                break;
            case friendly_base:
                onClickedFriendlyBase();
                break;
            case trading:
                onClickedTrading();
                break;
        }
    }


    private void onClickedTrading() {
        Scenes.transmitterUI.hide();
        Scenes.tradingUI.create();
    }


    private void onClickedEnemyBase() {
        EnemyBaseManager enemyBaseManager = getGameController().enemiesManager.enemyBaseManager;
        // Conciliation is offered only when the enemy base manager reports readiness; otherwise
        // the enemy's name is shown with a fixed reply.
        if (enemyBaseManager.isReadyToMakePeace()) {
            Scenes.transmitterUI.hide();
            Scenes.confirmConciliation.create();
        } else {
            showNotReadyToMakePeaceMessage(enemyBaseManager.getName());
        }
    }


    private void onClickedFriendlyBase() {
        FriendlyEntity firstEntity = getGameController().friendlyBaseManager.getFirstEntity();
        // With no friendly entity, this returns before hiding the transmitter, so the list stays
        // open.
        if (firstEntity == null) return;
        // The presents scene is created first and then given the entity, and only after that is
        // the transmitter hidden.
        Scenes.friendlyPresents.create();
        Scenes.friendlyPresents.setFriendlyEntity(firstEntity);
        Scenes.transmitterUI.hide();
    }


    private void onClickedMysteriousEntity() {
        Scenes.blessingsUI.create();
        Scenes.transmitterUI.hide();
    }


    private void showNotReadyToMakePeaceMessage(String name) {
        ArrayList<String> args = new ArrayList<>();
        // The message has two lines: the speaker's name followed by a colon, then the reply text.
        args.add(name + ": ");
        args.add(">:|");
        Scenes.messageDialog.createMessage(args);
        Scenes.transmitterUI.hide();
    }


    private void showTemporaryClosedMouthMessage(String name) {
        ArrayList<String> args = new ArrayList<>();
        // This builds the same two-line layout, but the second line is the localized "talk_later"
        // string.
        args.add(name + ": ");
        args.add(LanguagesManager.getInstance().getString("talk_later"));
        Scenes.messageDialog.createMessage(args);
        Scenes.transmitterUI.hide();
    }


    @Override
    protected void onLongTapped() {

    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderTransmitListItem;
    }
}
