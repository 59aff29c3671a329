/*
 * A slide-in gameplay button that runs its Reaction after a tap and flashes a warning light while
 * the next-wave timer reports warning time. move() drives everything: appearFactor advances on
 * every call, and only while visible does the button animate the press fade, recompute
 * viewPosition from position and check the warning state. A touch arms the button and starts
 * selectFactor fading from 1, and checkToPerformAction fires the reaction once that fade has
 * begun. setNextWaveTimer must be called before the button moves while visible, because the
 * warning check reads the timer.
 */
package yio.tro.achikaps.menu.elements.gameplay;

import yio.tro.achikaps.game.combat.NextWaveTimer;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ActionsMenuButton extends InterfaceElement{


    FactorYio appearFactor;
    FactorYio selectFactor;
    RectangleYio position;
    RectangleYio viewPosition;
    MenuControllerYio menuControllerYio;
    boolean readyToReact;
    Reaction reaction;
    float touchOffset;
    /**
     * Set and cleared by checkToChangeWarningState from nextWaveTimer.warningTime(); while it is
     * set, moveWarning drives the light repeat and warningFactor.
     */
    boolean inWarningState;
    RepeatYio<ActionsMenuButton> repeatWarningLight;
    RepeatYio<ActionsMenuButton> repeatCheckToChangeWarningState;
    FactorYio warningFactor;
    NextWaveTimer nextWaveTimer;


    public ActionsMenuButton(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;

        appearFactor = new FactorYio();
        selectFactor = new FactorYio();
        warningFactor = new FactorYio();
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        readyToReact = false;

        initRepeats();
    }


    private void initRepeats() {
        // Each run restarts the warning flash; this repeat is moved only while inWarningState is
        // set.
        repeatWarningLight = new RepeatYio<ActionsMenuButton>(this, 60) {
            @Override
            public void performAction() {
                parent.lightUpWarning();
            }
        };

        // Moved on every visible frame whatever the warning state is, which lets it switch the
        // state on as well as off.
        repeatCheckToChangeWarningState = new RepeatYio<ActionsMenuButton>(this, 20) {
            @Override
            public void performAction() {
                parent.checkToChangeWarningState();
            }
        };
    }


    @Override
    public void move() {
        appearFactor.move();

        // Once appearFactor reaches zero, the press animation, view updates and warning checks
        // stop until the button appears again.
        if (!isVisible()) return;

        selectFactor.move();

        updateViewPosition();

        moveWarning();
    }


    private void lightUpWarning() {
        // Resetting to zero before appearing makes each repeat tick replay the flash from dark
        // instead of continuing from the current value.
        warningFactor.setValues(0, 0);
        warningFactor.appear(1, 1);
    }


    private void moveWarning() {
        repeatCheckToChangeWarningState.move();

        if (!inWarningState) return;

        repeatWarningLight.move();
        warningFactor.move();
    }


    private void checkToChangeWarningState() {
        if (!inWarningState && nextWaveTimer.warningTime()) {
            setInWarningState(true);
            return;
        }

        if (inWarningState && !nextWaveTimer.warningTime()) {
            setInWarningState(false);
        }
    }


    private void updateViewPosition() {
        viewPosition.x = position.x;
        // Lowers the drawn rectangle by the hidden fraction of its height: with height 100 and
        // appearFactor 0.4 it sits 60 below position, and at 1 it matches position.
        viewPosition.y = position.y - (1 - appearFactor.get()) * position.height;
        viewPosition.width = position.width;
        viewPosition.height = position.height;
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        return false;
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public void destroy() {
        appearFactor.setDy(0);
        appearFactor.destroy(3, 2);
    }


    @Override
    public void appear() {
        appearFactor.setDy(0);
        appearFactor.appear(2, 2);
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean checkToPerformAction() {
        // Only an armed button reacts, and only after selectFactor has dropped to 0.99 or below
        // from the 1 that touchDown set, so the press highlight shows before the action runs.
        if (!readyToReact) return false;

        if (selectFactor.get() > 0.99d) return false;

        // The reaction receives null; readyToReact is cleared afterwards so one tap produces one
        // reaction.
        reaction.perform(null);
        menuControllerYio.onButtonPressed(this);
        readyToReact = false;

        return true;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The hit test uses the animated viewPosition with touchOffset passed for both axes; taps
        // are rejected while the previous press is still fading.
        if (!isTouchInsideRectangle(screenX, screenY, viewPosition, touchOffset, touchOffset)) return false;
        if (selectFactor.get() > 0) return false;

        readyToReact = true;

        selectFactor.setValues(1, 0);
        selectFactor.destroy(1, 3);

        return true;
    }


    public boolean isSelected() {
        return selectFactor.get() > 0;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    public FactorYio getSelectFactor() {
        return selectFactor;
    }


    public void setPosition(RectangleYio newPosition) {
        position.setBy(newPosition);
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderActionsMenuButton;
    }


    public void setReaction(Reaction reaction) {
        this.reaction = reaction;
    }


    public void setTouchOffset(float touchOffset) {
        this.touchOffset = touchOffset;
    }


    public boolean isInWarningState() {
        return inWarningState;
    }


    public void setInWarningState(boolean inWarningState) {
        this.inWarningState = inWarningState;
    }


    @Override
    public void pressArtificially() {
        // Goes through touchDown at the centre of viewPosition, so the same checks apply and
        // nothing happens while a press is still fading.
        touchDown((int) (viewPosition.x + viewPosition.width / 2), (int) (viewPosition.y + viewPosition.height / 2), 0, 0);
    }


    public FactorYio getWarningFactor() {
        return warningFactor;
    }


    public void setNextWaveTimer(NextWaveTimer nextWaveTimer) {
        this.nextWaveTimer = nextWaveTimer;
    }
}
