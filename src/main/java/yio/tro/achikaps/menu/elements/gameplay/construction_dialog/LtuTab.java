/*
 * One scrollable page of the construction dialog, owning its button list, its baked texture and
 * its scroll state. LtuLayout fills it through clear and addButton, then reads getScrollLimit to
 * size viewPosition; LtuRenderer stores the baked image through setTextureRegion. Touch events and
 * move are forwarded to a ScrollEngineYio, and move copies the slider position, negated, into
 * hook.y.
 */
package yio.tro.achikaps.menu.elements.gameplay.construction_dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.scroll_engine.ScrollEngineYio;

public class LtuTab {

    ConstructionDialog constructionDialog;
    public RectangleYio viewPosition;
    public TextureRegion textureRegion;
    /**
     * Only hook.y is written, with the negated slider start after each move.
     */
    public PointYio hook;
    public ArrayList<LtuButton> buttons;
    ScrollEngineYio scrollEngineYio;
    public String name;
    /**
     * Set by LtuRenderer when a button's top edge went past GraphicsYio.height during baking.
     */
    public boolean corrupted;


    public LtuTab(ConstructionDialog constructionDialog, String name) {
        this.constructionDialog = constructionDialog;
        this.name = name;
        viewPosition = new RectangleYio();
        textureRegion = null;
        hook = new PointYio();
        corrupted = false;
        buttons = new ArrayList<>();
        initScrollEngine();
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        // The slider spans the visible height above the divider. getScrollLimit reads
        // constructionDialog.ltuLayout, so that must already exist when a tab is constructed.
        scrollEngineYio.setSlider(0, constructionDialog.position.height - constructionDialog.dividerBottomOffset);
        updateScrollEngineLimits();
        scrollEngineYio.setFriction(0.05);
        scrollEngineYio.setSoftLimitOffset(GraphicsYio.width * 0.05f);
    }


    void updateScrollEngineLimits() {
        scrollEngineYio.setLimits(0, getScrollLimit());
    }


    void onTouchDown() {
        scrollEngineYio.onTouchDown();
    }


    void onTouchUp() {
        scrollEngineYio.onTouchUp();
    }


    /**
     * Top edge of the highest button, assuming every button uses buttonHeight. Example: bottoms at
     * 20, 150 and 280 with height 100 give 380. With no buttons, the result is just buttonHeight.
     */
    public float getScrollLimit() {
        float limit = 0;
        for (LtuButton b : buttons) {
            if (b.position.y > limit) {
                limit = b.position.y;
            }
        }
        return limit + constructionDialog.ltuLayout.buttonHeight;
    }


    void move() {
        scrollEngineYio.move();
        updateHook();
    }


    private void updateHook() {
        hook.y = -(float) scrollEngineYio.getSlider().a;
    }


    void resetScroll() {
        scrollEngineYio.resetToTop();
    }


    public void clear() {
        buttons.clear();
    }


    /**
     * Appended at the end, so list order matches layout order; endMakingTab relies on this to
     * treat the last element as the lowest button.
     */
    public LtuButton addButton(TextureRegion textureRegion, RectangleYio position, String command) {
        LtuButton ltuButton = new LtuButton(this);
        ltuButton.setPosition(position);
        ltuButton.setCommand(command);
        ltuButton.setTextureRegion(textureRegion);
        Yio.addToEndByIterator(buttons, ltuButton);
        return ltuButton;
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }
}
