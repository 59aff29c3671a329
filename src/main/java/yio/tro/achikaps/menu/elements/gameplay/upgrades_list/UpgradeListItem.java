/*
 * Draws one upgrade as a row in the upgrades list and keeps it in step with that upgrade's
 * research state. Instances are pooled: reset clears per-row state, and setUpgrade binds the row
 * to an Upgrade, setting its translated title and background. Each frame, move lays out the inset
 * frame, left stripe, ready icon and progress bar from viewPosition. syncWithUpgrade then
 * recomputes the progress value, which drives the bar's fade. Clicking the row opens the upgrade's
 * detail scene for the list's science center.
 */
package yio.tro.achikaps.menu.elements.gameplay.upgrades_list;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.upgrades.Upgrade;
import yio.tro.achikaps.game.upgrades.UpgradesManager;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.menu.menu_renders.render_custom_list.AbstractRenderCustomListItem;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class UpgradeListItem extends AbstractCustomListItem implements ReusableYio{

    public RenderableTextYio title;
    public Upgrade upgrade;
    public RectangleYio internalPosition, leftLine;
    public CircleYio readyIcon;
    /**
     * Set to 3% of screen width in reset; it also sets the icon's inset from the top-right corner.
     */
    private float maxIconRadius;
    public FactorYio iconFactor;
    public RectangleYio progressBackground, progressLine;
    /**
     * Research progress from 0 to 1; reset to 0.
     */
    public double progressValue;
    public FactorYio progressAlphaFactor;
    public UpgViewBackground upgViewBackground;


    @Override
    protected void initialize() {
        title = new RenderableTextYio();
        internalPosition = new RectangleYio();
        leftLine = new RectangleYio();
        readyIcon = new CircleYio();
        iconFactor = new FactorYio();
        progressBackground = new RectangleYio();
        progressLine = new RectangleYio();
        progressAlphaFactor = new FactorYio();
    }


    @Override
    public void reset() {
        title.reset();
        title.setFont(Fonts.gameFont);
        maxIconRadius = GraphicsYio.width * 0.03f;
        internalPosition.reset();
        leftLine.reset();
        iconFactor.reset();
        progressBackground.reset();
        progressLine.reset();
        progressAlphaFactor.reset();
        progressValue = 0;
    }


    @Override
    protected void move() {
        // The internal position must be computed before the left line, which is taken from it.
        moveRenderableTextByDefault(title);
        updateInternalPosition();
        updateLeftLine();
        moveReadyIcon();
        syncWithUpgrade();
        moveProgress();
    }


    private void moveProgress() {
        progressAlphaFactor.move();
        // Layout is skipped while the bar is fully transparent.
        if (progressAlphaFactor.get() == 0) return;
        updateProgressBackground();
        updateProgressLine();
    }


    private void updateProgressLine() {
        progressLine.setBy(progressBackground);
        progressLine.width = (float) (progressValue * progressBackground.width);
    }


    private void updateProgressBackground() {
        progressBackground.width = 0.8f * viewPosition.width;
        progressBackground.height = 0.05f * viewPosition.height;
        progressBackground.x = viewPosition.x + (viewPosition.width - progressBackground.width) / 2;
        progressBackground.y = viewPosition.y + 0.2f * viewPosition.height;
    }


    private void moveReadyIcon() {
        iconFactor.move();
        if (iconFactor.get() == 0) return;
        readyIcon.radius = maxIconRadius * iconFactor.get();
        // The centre sits 2*maxIconRadius in from the right and top edges, so the icon at full
        // size (factor 1) stays inside the row.
        readyIcon.center.x = viewPosition.x + viewPosition.width - 2 * maxIconRadius;
        readyIcon.center.y = viewPosition.y + viewPosition.height - 2 * maxIconRadius;
    }


    private void updateLeftLine() {
        leftLine.setBy(internalPosition);
        // Keeps the inset frame's position and height but narrows it to a thin stripe on its left
        // edge.
        leftLine.width = 2 * GraphicsYio.borderThickness;
    }


    /**
     * Called every frame from move. Checks run in priority order: activated or researched give 1,
     * an ongoing research gives researchFactor, and anything else gives 0.
     */
    void syncWithUpgrade() {
        if (upgrade.activated) {
            setProgressValue(1);
            return;
        }

        if (upgrade.isInResearchState()) {
            setProgressValue(upgrade.researchFactor.get());
            return;
        }

        if (upgrade.researched) {
            setProgressValue(1);
        } else {
            setProgressValue(0);
        }
    }


    public void setProgressValue(double progressValue) {
        // This equality guard keeps the fade from restarting every frame when syncWithUpgrade
        // passes the same value again.
        if (this.progressValue == progressValue) return;

        this.progressValue = progressValue;

        // A full bar fades out; any other value, including 0, fades it in.
        if (progressValue == 1) {
            progressAlphaFactor.destroy(1, 0.6);
        } else {
            showProgressBar();
        }
    }


    void showProgressBar() {
        progressAlphaFactor.appear(3, 0.5);
    }


    private void updateInternalPosition() {
        internalPosition.setBy(viewPosition);
        // Shrinks by 1.5% of screen width; the same offset also sets the title's vertical
        // placement.
        internalPosition.increase(-getInternalOffset());
    }


    private float getInternalOffset() {
        return 0.015f * GraphicsYio.width;
    }


    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
        // The upgrade type's number, as a string, is the key for the translated title.
        title.setString(LanguagesManager.getInstance().getString("" + upgrade.type));
        title.updateMetrics();
        updateViewBackground();
        // Shown directly because setProgressValue reacts only to a change, and a research factor
        // still at 0 would match the initial value.
        if (upgrade.isInResearchState()) {
            showProgressBar();
        }
    }


    public void updateViewBackground() {
        upgViewBackground = getUpgradesManager().upSpecifications.getBackground(upgrade.type);
    }


    private UpgradesManager getUpgradesManager() {
        return getUpgradesUiElement().getUpgradesManager();
    }


    private UpgradesUiElement getUpgradesUiElement() {
        // Assumes the item belongs to an UpgradesUiElement; any other owning list makes this cast
        // throw ClassCastException.
        return (UpgradesUiElement) customizableListYio;
    }


    @Override
    protected double getWidth() {
        return getDefaultWidth();
    }


    @Override
    protected double getHeight() {
        return 0.12f * GraphicsYio.height;
    }


    @Override
    protected void onLongTapped() {

    }


    public void launchReadyIcon() {
        iconFactor.appear(3, 0.8);
    }


    @Override
    protected void onPositionChanged() {
        title.delta.x = 0.06f * GraphicsYio.width;
        // Example: with a screen 600 wide and 1000 high, the row is 120 high and the offset is 9.
        // That gives delta.x 36 and delta.y = 9 + (120 - 18) * 0.85 ≈ 95.7.
        title.delta.y = getInternalOffset() + (float) ((getHeight() - 2 * getInternalOffset()) * 0.85);
    }


    @Override
    protected void onClicked() {
        // The scene is created before its upgrade and science center are set; the list scene is
        // hidden afterwards.
        Scenes.aboutUpgrade.create();
        Scenes.aboutUpgrade.setUpgrade(upgrade);
        Scenes.aboutUpgrade.setScienceCenter(getUpgradesUiElement().scienceCenter);
        Scenes.upgradesUI.hide();
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRender.renderUpgradesListItem;
    }
}
