/*
 * Transmitter menu row for one TransmitType, with an icon at the left and a localized title.
 * setTransmitType must come first: it sets the title text, and a switch on a null enum throws
 * NullPointerException. onClicked routes by type. Trading, the mysterious entity and a friendly
 * base with an entity open their scene and hide the transmitter. The enemy base opens conciliation
 * only when it is ready to make peace; otherwise it shows a grumpy message and hides the
 * transmitter.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.combat.EnemyBaseManager;
import yio.tro.achikaps.game.friendly.FriendlyEntity;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class TransmitListItem extends AbstractCustomListItem{

    public RenderableTextYio title;
    public TransmitType transmitType;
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
        // The icon touches the row's left edge: at height 100 it spans 0 to 60 horizontally,
        // centered vertically.
        iconPosition.radius = 0.3f * viewPosition.height;
        iconPosition.center.x = viewPosition.x + iconPosition.radius;
        iconPosition.center.y = viewPosition.y + viewPosition.height / 2;
    }


    public void setTransmitType(TransmitType transmitType) {
        this.transmitType = transmitType;
        setTitle(getTitleByTransmitType());
    }


    /**
     * The localization key is the enum constant's name, for example "trading".
     */
    private String getTitleByTransmitType() {
        return LanguagesManager.getInstance().getString("" + transmitType);
    }


    public void setTitle(String title) {
        this.title.setString(title);
        this.title.updateMetrics();
    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected double getHeight() {
        return 0.1f * GraphicsYio.height;
    }


    @Override
    protected void onLongTapped() {

    }


    @Override
    protected void onPositionChanged() {
        // At height 100 the title starts 80 in, leaving a gap of 20 after the icon's right edge at
        // 60.
        title.delta.x = (float) (getHeight() * 0.8d);
        title.delta.y = (float) (getHeight() / 2 + title.height / 2);
    }


    @Override
    protected void onClicked() {
        switch (transmitType) {
            case enemy_base:
                onClickedEnemyBase();
                break;
            case trading:
                onClickedTrading();
                break;
            case friendly_base:
                onClickedFriendlyBase();
                break;
            case mysterious_entity:
                onClickedMysteriousEntity();
                break;
        }
    }


    private void onClickedTrading() {
        Scenes.transmitterUI.hide();
        Scenes.tradingUI.create();
    }


    private void onClickedEnemyBase() {
        // Peace readiness decides the path: conciliation confirmation if ready, otherwise the
        // base's reply message.
        EnemyBaseManager enemyBaseManager = getGameController().enemiesManager.enemyBaseManager;

        if (enemyBaseManager.isReadyToMakePeace()) {
            Scenes.transmitterUI.hide();
            Scenes.confirmConciliation.create();
        } else {
            showNotReadyToMakePeaceMessage(enemyBaseManager.getName());
        }
    }


    private void onClickedFriendlyBase() {
        FriendlyEntity entity = getGameController().friendlyBaseManager.getFirstEntity();
        // Without a friendly entity the click does nothing and the transmitter stays open.
        if (entity == null) return;

        // The presents scene is created first and only then given the entity; the transmitter is
        // hidden last.
        Scenes.friendlyPresents.create();
        Scenes.friendlyPresents.setFriendlyEntity(entity);
        Scenes.transmitterUI.hide();
    }


    private void onClickedMysteriousEntity() {
        Scenes.blessingsUI.create();
        Scenes.transmitterUI.hide();
    }


    /**
     * Two-line dialog: the enemy base's name, then an angry face. The transmitter is hidden after
     * the dialog is created.
     */
    private void showNotReadyToMakePeaceMessage(String name) {
        ArrayList<String> lines = new ArrayList<>();
        lines.add(name + ": ");
        lines.add(">:|");
        Scenes.messageDialog.createMessage(lines);
        Scenes.transmitterUI.hide();
    }


    /**
     * Same layout as the refusal message, but the second line is the localized "talk_later" text.
     */
    private void showTemporaryClosedMouthMessage(String name) {
        ArrayList<String> lines = new ArrayList<>();
        lines.add(name + ": ");
        lines.add(LanguagesManager.getInstance().getString("talk_later"));
        Scenes.messageDialog.createMessage(lines);
        Scenes.transmitterUI.hide();
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderTransmitListItem;
    }
}
