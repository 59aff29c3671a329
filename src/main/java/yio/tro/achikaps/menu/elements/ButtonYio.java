/*
 * Defines a menu button that animates itself in and out, shows touch feedback and runs its
 * Reaction shortly after being pressed. Each frame move advances the appear and selection factors
 * and calls updateAnimPos, which turns position plus appearFactor into the x1..y2 frame and the
 * drawn viewPosition. A touchDown inside touchRectangle (widened by the touch offsets) calls
 * press, which plays a sound, starts the highlight and schedules the action. checkToPerformAction
 * then runs the Reaction and notifies the controller once that time has passed. Content comes from
 * either a list of text lines or a texture loaded from assets, and onPause/onResume release and
 * rebuild it.
 */
package yio.tro.achikaps.menu.elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ButtonYio extends InterfaceElement{

    /**
     * Centre of the animated frame; only the centred animations use it.
     */
    float cx,cy;
    /**
     * Half-width and half-height of the current animated frame.
     */
    float hor,ver;
    /**
     * Corners of the current animated frame, rewritten by whichever anim method animType selects.
     */
    float x1,y1,x2,y2;

    public TextureRegion textureRegion;
    public RectangleYio position;
    public MenuControllerYio menuControllerYio;
    public boolean touchable, visible;
    protected boolean hasBorder;
    public boolean selectable, centerText, renderable;
    boolean touchRectangleModified, silent, grayBackgroundForced, returningBackButton, solidOnTouch;
    String debugName;
    /**
     * Milliseconds after a press before move may clear currentlyTouched.
     */
    int touchDelay;
    protected String texturePath;
    protected boolean currentlyTouched;
    protected long lastTimeTouched;
    protected boolean needToPerformAction;
    /**
     * Clock time in milliseconds after which checkToPerformAction runs the pending reaction.
     */
    long timeToPerformAction;
    public FactorYio appearFactor, selectionFactor;
    public ArrayList<String> text; // debug name should equal to first line from this list
    public boolean hasShadow, onlyShadow;
    public float horizontalTouchOffset, verticalTouchOffset;
    public RectangleYio viewPosition, touchRectangle;
    float touchX, touchY;
    /**
     * Slide distance for animDownShort; -1 means it has not been computed yet.
     */
    float animDistance;
    /**
     * Animation index read by updateAnimPos; see the switch there for the supported values.
     */
    int animType;
    Reaction reaction;
    /**
     * Optional second button that is pressed and highlighted together with this one.
     */
    ButtonYio internalButton;


    /**
     * Starts hidden and untouchable, with a border, shadow, selection highlight and a 1000 ms
     * touch delay; setPosition also copies position into touchRectangle.
     */
    public ButtonYio(RectangleYio position, int id, MenuControllerYio menuControllerYio) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        touchable = false;
        visible = false;
        hasBorder = true;
        selectable = true;
        centerText = true;
        renderable = true;
        touchRectangleModified = false;
        silent = false;
        grayBackgroundForced = false;
        returningBackButton = false;
        solidOnTouch = false;
        debugName = "NoName";
        touchDelay = 1000;

        appearFactor = new FactorYio();
        selectionFactor = new FactorYio();
        text = new ArrayList<>();
        hasShadow = true;
        viewPosition = new RectangleYio();
        touchRectangle = new RectangleYio();
        reaction = Reaction.rbNothing;
        setPosition(position);

        texturePath = null;
        internalButton = null;
    }


    @Override
    public void move(){

        appearFactor.move();

        // The highlight only animates while the button counts as touched, so a released button
        // keeps its last selection value.
        if (currentlyTouched){
            selectionFactor.move();
        }

        // Touch state ends only when both touchDelay has passed since the press and the highlight
        // has faded to exactly 0; either alone is not enough.
        if (currentlyTouched){
            if (System.currentTimeMillis()-lastTimeTouched>touchDelay){
                if (selectionFactor.get() == 0){
                    currentlyTouched = false;
                }
            }
        }

        updateAnimPos();
    }


    /**
     * Picks the frame for the current appear value, then derives viewPosition from it. Animation
     * types not listed in the switch leave x1..y2 as they were on the previous frame. While the
     * button leans towards its shadow, the drawn rectangle moves right and down by shadowOffset
     * times the selection value: an offset of 6 at selection 0.5 moves it 3 to the right and 3
     * down.
     */
    public void updateAnimPos(){
        float animFactor = appearFactor.get();

        switch (animType){
            case 0:
                animDefault(animFactor);
                break;
            case 1:
                animUp(animFactor);
                break;
            case 2:
                animDown(animFactor);
                break;
            case 3:
                animVerFromCenter(animFactor);
                break;
            case 5:
                animFromCenter(animFactor);
                break;
            case 6:
                animCollapseDown(animFactor);
                break;
            case 7:
                animDownShort(animFactor);
                break;
            case 8:
                animNone();
                break;
            case 9:
                animLeft(animFactor);
                break;
        }

        if (!leanTowardsShadow()) viewPosition.set(x1, y1, 2*hor, 2*ver);
        else {
            float shadowOffset = getRenderSystem().shadowOffset;
            shadowOffset*=selectionFactor.get();
            viewPosition.set(x1+shadowOffset, y1-shadowOffset, 2*hor, 2*ver);
        }
    }


    /**
     * Slides in from the left: at f=0 the button sits 1.2 widths left of its place, at f=1 exactly
     * on it.
     */
    private void animLeft(float f) {
        x1 = position.x - (1-f)*(position.width*1.2f);
        x2 = x1 + position.width;
        hor = 0.5f*position.width;
        ver = 0.5f*position.height;
        y1 = position.y;
        y2 = y1 + position.height;
    }


    private void animNone() {
        x1 = position.x;
        x2 = x1 + position.width;
        hor = 0.5f*position.width;
        ver = 0.5f*position.height;
        y1 = position.y;
        y2 = y1 + position.height;
    }


    /**
     * Rises from animDistance below its place, computing the default distance (20% of screen
     * width) on first use after setAnimation.
     */
    protected void animDownShort(float f) {
        if (animDistance == -1) initAnimDistance();
        x1 = position.x;
        x2 = x1 + position.width;
        hor = 0.5f*position.width;
        ver = 0.5f*position.height;
        y1 = position.y - ((1-f)*animDistance);
        y2 = y1 + position.height;
    }


    private void initAnimDistance() {
        animDistance = 0.2f*GraphicsYio.width;
    }


    /**
     * Grows upward from below the screen: at f=0 the bottom is at -height with zero height, at f=1
     * it is position itself.
     */
    private void animCollapseDown(float f) {
        x1 = position.x;
        x2 = x1 + position.width;
        hor = 0.5f*position.width;
        ver = 0.5f*f*position.height;
        y1 = position.y + ((1-f)*((-position.height)-position.y));
        y2 = y1 + f*position.height;
    }


    /**
     * Scales up from zero size while its centre moves from the screen centre to its own centre; at
     * f=0.5 the centre sits halfway between the two.
     */
    private void animFromCenter(float f) {
        hor = (float)(f*0.5*position.width);
        ver = (float)(f*0.5*position.height);
        cx = position.x + 0.5f*position.width;
        cy = position.y + 0.5f*position.height;
        cx -= (cx-0.5f*menuControllerYio.yioGdxGame.w)*(1-f);
        cy -= (cy-0.5f*menuControllerYio.yioGdxGame.h)*(1-f);
        x1 = cx - hor;
        x2 = cx + hor;
        y1 = cy - ver;
        y2 = cy + ver;
    }


    /**
     * Keeps full size and horizontal place, moving only its centre vertically from screen
     * mid-height to its own centre.
     */
    private void animVerFromCenter(float f) {
        hor = 0.5f*position.width;
        ver = 0.5f*position.height;
        cx = position.x + 0.5f*position.width;
        cy = position.y + 0.5f*position.height;
        cy -= (cy-0.5f*menuControllerYio.yioGdxGame.h)*(1-f);
        x1 = cx - hor;
        x2 = cx + hor;
        y1 = cy - ver;
        y2 = cy + ver;
    }


    /**
     * Slides up from below: f=0 gives y1 = -height, just off the bottom; f=1 gives y1 =
     * position.y.
     */
    private void animDown(float f) {
        x1 = position.x;
        x2 = x1 + position.width;
        hor = 0.5f*position.width;
        ver = 0.5f*position.height;
        y1 = f*(position.y + position.height) - position.height;
        y2 = y1 + position.height;
    }


    /**
     * Slides down from the top: f=0 gives y1 = screen height, f=1 gives y1 = position.y.
     */
    private void animUp(float f) {
        x1 = position.x;
        x2 = x1 + position.width;
        hor = 0.5f*position.width;
        ver = 0.5f*position.height;
        y1 = position.y + ((1-f)*(menuControllerYio.yioGdxGame.h-position.y));
        y2 = y1 + position.height;
    }


    /**
     * Scales up around its own centre: for a 100x40 button at (10,20) and f=0.5, hor=25 and
     * ver=10, so x1=35, y1=30.
     */
    private void animDefault(float f) {
        hor = (float)(f*0.5*position.width);
        ver = (float)(f*0.5*position.height);
        cx = position.x + 0.5f*position.width;
        cy = position.y + 0.5f*position.height;
        x1 = cx - hor;
        x2 = cx + hor;
        y1 = cy - ver;
        y2 = cy + ver;
    }


    /**
     * Method returns TRUE if can perform this
     * @return - TRUE if can perform this
     */
    @Override
    public boolean checkToPerformAction(){
        // The flag is cleared before the reaction runs, so each press triggers at most one action;
        // it returns true once the delay has passed even if the button became untouchable
        // meanwhile and nothing ran.
        if (!needToPerformAction) return false;

        if (System.currentTimeMillis() > timeToPerformAction){
            needToPerformAction = false;
            if (touchable){
                reaction.perform(this);
                menuControllerYio.onButtonPressed(this);
            }
            return true;
        }
        return false;
    }


    @Override
    public void setTouchable(boolean touchable){
        this.touchable = touchable;
    }


    /**
     * Resets animDistance so animDownShort recomputes it; a non-instant type 7 is also registered
     * on the controller's slow-spawn list.
     */
    public void setAnimation(int type, boolean instant){
        animType = type;
        animDistance = -1; // this value tells animation to take default value (proportional screen width)
        if (instant) return;
        if (isAnimTypeForSlowSpawn(type)) menuControllerYio.addElementToSlowSpawnList(this);
    }


    /**
     * Set this button's appearance animation
     * @param type - index of animation
     */
    public void setAnimation(int type){
        setAnimation(type, false);
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        return false;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Untouchable buttons never claim the touch, so it can reach other elements.
        if (!touchable) return false;
        if (isTouched(screenX, screenY)){
            press(screenX, screenY);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Method returns TRUE if (x,y) is inside interactive zone
     * @param x
     * @param y
     * @return TRUE if (x,y) is inside interactive zone
     */
    protected boolean isTouched(int x, int y){
        return isTouchInsideRectangle(x, y, touchRectangle, horizontalTouchOffset, verticalTouchOffset);
    }


    /**
     * Simulates a tap at the centre of position, bypassing both the touchable check and the hit
     * test.
     */
    @Override
    public void pressArtificially(){
        press((int)(position.x+0.5f*position.width), (int)(position.y + 0.5f*position.height));
    }


    /**
     * Performs input press event without check to touch.
     * @param screenX
     * @param screenY
     */
    void press(int screenX, int screenY){
        // A null reaction makes the press do nothing at all, with no sound or highlight.
        if (reaction == null) return;

        currentlyTouched = true;
        lastTimeTouched = System.currentTimeMillis();
        playSound();

        if (selectable) select();

        touchX = screenX;
        touchY = screenY;
        // The game's render step is called right away, before the action is scheduled 100 ms
        // later.
        menuControllerYio.yioGdxGame.render();
        needToPerformAction = true;
        timeToPerformAction = System.currentTimeMillis() + 100;

        // The inner button gets the same coordinates and is then selected directly, so its
        // highlight shows even when it is not selectable.
        if (internalButton != null){
            internalButton.press(screenX, screenY);
            internalButton.select();
        }
    }


    /**
     * Puts the highlight at full strength and then sends it down towards zero, which move waits
     * for before clearing the touch state.
     */
    private void select() {
        selectionFactor.setValues(1,0);
        selectionFactor.destroy(1, 0.5);
    }


    private void playSound() {
        if (silent)
            return;

        if (returningBackButton) {
            SoundManagerYio.playSound(SoundManagerYio.pressButtonBack);
        } else {
            SoundManagerYio.playSound(SoundManagerYio.pressButton);
        }
    }


    @Override
    public boolean isButton() {
        return true;
    }


    /**
     * @param texturePath - path from Gdx assets directory
     */
    public void loadTexture(String texturePath){
        // Skipped when a texture region already exists; reloadTexture clears it first so loading
        // goes ahead.
        if (isRendered()) return;

        Texture texture = new Texture(Gdx.files.internal(texturePath));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.textureRegion = new TextureRegion(texture);
        setDebugNameByPath(texturePath);
        this.texturePath = texturePath;
    }


    private void setDebugNameByPath(String texturePath) {
        // Takes the file name between the last slash and the last dot, so "menu/back.png" gives
        // "back"; the path needs a dot after its last slash or substring throws.
        debugName = texturePath.substring(texturePath.lastIndexOf("/")+1, texturePath.lastIndexOf("."));
    }


    @Override
    public void destroy(){
        setTouchable(false);
        appearFactor.setDy(0);
        appearFactor.destroy(2, 2);
    }


    @Override
    public void appear(){
        // Starts from 0 with a tiny positive speed, so isVisible turns true after the first move.
        appearFactor.appear(2, 2);
        appearFactor.setValues(0, 0.001);
    }


    public void clearText(){
        text.clear();
    }


    public void setTextLine(String line){
        clearText();
        addTextLine(line);
        debugName = line;
    }


    public void setBorder(boolean hasBorder){
        this.hasBorder = hasBorder;
    }


    public boolean hasBorder(){
        return hasBorder;
    }


    @Override
    public FactorYio getFactor(){
        return appearFactor;
    }


    public ArrayList<String> getText(){
        return text;
    }


    /**
     * True when no texture was loaded, meaning the button is drawn from its text lines.
     */
    public boolean hasText(){
        return texturePath == null;
    }


    /**
     * Pads with single-space lines up to the target count: a button with one line and a target of
     * 3 gets two more; a button already at or above the target is left alone.
     */
    public void applyEmptyLinesForTarget(int lines){
        while (text.size() < lines){
            addTextLine(" ");
        }
    }


    public void addTextLine(String line){
        text.add(line);
        // Only the first line added sets debugName; addManyLines leaves it unchanged.
        if (text.size() == 1){
            debugName = line;
        }
    }


    public void addManyLines(ArrayList<String> list){
        text.addAll(list);
    }


    public void setReaction(Reaction reaction){
        this.reaction = reaction;
    }


    public boolean isSelectable() {
        return selectable;
    }


    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }


    public boolean isRenderable() {
        return renderable;
    }


    /**
     * Turning rendering off also removes border, shadow, highlight and sound; turning it back on
     * restores none of these.
     */
    public void setRenderable(boolean renderable) {
        this.renderable = renderable;
        if (!renderable){ // make it invisible to user
            setBorder(false);
            setShadow(false);
            setSelectable(false);
            setSilent(true);
        }
    }


    @Override
    public boolean isVisible(){
        // Both the visible flag and a positive appear value are required.
        if (appearFactor.get() <= 0) return false;
        if (!visible) return false;
        return true;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public MenuRender getRenderSystem(){
        return MenuRender.renderButton;
    }


    public void setTouchOffset(float offset){
        horizontalTouchOffset = offset;
        verticalTouchOffset = offset;
        // When the language file is not valid, both offsets are cut to a third: an offset of 30
        // becomes 10.
        if (!LanguagesManager.xmlFileValid) {
            horizontalTouchOffset = horizontalTouchOffset / 3;
            verticalTouchOffset = verticalTouchOffset / 3;
        }
    }


    public void setVerticalTouchOffset(float offset){
        verticalTouchOffset = offset;
    }


    public void setTouchDelay(int delay){
        touchDelay = delay;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    @Override
    public boolean isTouchable() {
        return touchable;
    }


    public MenuControllerYio getMenuControllerYio() {
        return menuControllerYio;
    }


    public boolean isCurrentlyTouched(){
        return currentlyTouched;
    }


    /**
     * Holds the highlight on: the touch flag is set and the selection factor heads towards 1
     * instead of fading.
     */
    public void stickSelection() {
        currentlyTouched = true;
        selectionFactor.setValues(1,0);
        selectionFactor.appear(1, 1);
    }


    public boolean notRendered(){
        return !isRendered();
    }


    public boolean isRendered(){
        return textureRegion != null;
    }


    public void reloadTexture(){
        resetTextureRegion();
        loadTexture(texturePath);
    }


    private void resetTextureRegion() {
        textureRegion = null;
    }


    /**
     * Any call, including setShadow(true), also makes the button solid on touch, so it stops
     * shifting towards the shadow.
     */
    public void setShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        setSolidOnTouch(true);
    }


    public void setPosition(RectangleYio position) {
        this.position = position;
        onPositionChanged();
    }


    /**
     * Copies position into the current touchRectangle; after setTouchRectangle that is the
     * caller's object, which is then overwritten.
     */
    public void onPositionChanged(){
        touchRectangle.setBy(position);
    }


    /**
     * Keeps the given object itself rather than a copy, and marks the rectangle as custom.
     */
    public void setTouchRectangle(RectangleYio touchRectangle) {
        this.touchRectangle = touchRectangle;
        touchRectangleModified = true;
    }


    public boolean isTouchRectangleModified() {
        return touchRectangleModified;
    }


    public RectangleYio getTouchRectangle() {
        return touchRectangle;
    }


    public void setCenterText(boolean centerText) {
        this.centerText = centerText;
    }


    /**
     * Drops the appear value to 0 at once, so isVisible is false immediately.
     */
    @Override
    public void forceDestroyToEnd() {
        appearFactor.setValues(0, 0);
    }


    public void setSilent(boolean silent) {
        this.silent = silent;
    }


    public void tagAsBackButton() {
        returningBackButton = true;
    }


    public boolean isReturningBackButton() {
        return returningBackButton;
    }


    @Override
    public void onPause() {
        if (textureRegion != null) textureRegion.getTexture().dispose();
    }


    /**
     * Text buttons are drawn again through the controller's button renderer; textured ones reload
     * from texturePath.
     */
    @Override
    public void onResume() {
        if (hasText()) menuControllerYio.buttonRenderer.renderButton(this);
        else {
            reloadTexture();
        }
    }


    public void setSolidOnTouch(boolean solidOnTouch) {
        this.solidOnTouch = solidOnTouch;
    }

    /**
     * True while any highlight remains, unless the button is solid on touch.
     */
    public boolean leanTowardsShadow(){
        boolean returnValue = selectionFactor.get() != 0;
        returnValue &= !solidOnTouch;
        return returnValue;
    }


    private boolean isAnimTypeForSlowSpawn(int type) {
        return type == 7;
    }


    public void setInternalButton(ButtonYio internalButton) {
        this.internalButton = internalButton;
    }


    public void setGrayBackgroundForced(boolean grayBackgroundForced) {
        this.grayBackgroundForced = grayBackgroundForced;
    }


    public boolean isGrayBackgroundForced() {
        return grayBackgroundForced;
    }


    /**
     * Produces text such as "(3) 'back', visible-true, isBack-false".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append(id);
        builder.append(") '");
        builder.append(debugName);
        builder.append("'");
        builder.append(", visible-" + isVisible());
        builder.append(", isBack-" + isReturningBackButton());
        return builder.toString();
    }
}
