/*
 * A button that also holds a left-anchored bar whose width follows the next-wave timer's progress,
 * for MenuRender.renderProgressButton to draw. getButton reuses the element already registered
 * under the id, or creates and adds one. move() refreshes the bar after the base button has moved.
 */
package yio.tro.achikaps.menu.elements.gameplay;

import yio.tro.achikaps.game.combat.NextWaveTimer;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.RectangleYio;

public class ProgressButton extends ButtonYio {

    NextWaveTimer nextWaveTimer;
    RectangleYio progressRectangle;


    public ProgressButton(RectangleYio position, int id, MenuControllerYio menuControllerYio) {
        super(position, id, menuControllerYio);
        progressRectangle = new RectangleYio();
    }


    public static ProgressButton getButton(MenuControllerYio menuControllerYio, RectangleYio position, int id) {
        // The id must belong to a ProgressButton, or the cast throws.
        ProgressButton progressButton = (ProgressButton) menuControllerYio.getElementById(id);
        if (progressButton == null) {
            progressButton = new ProgressButton(position, id, menuControllerYio);
            menuControllerYio.addElementToScene(progressButton);
        }

        progressButton.setShadow(false);
        progressButton.setVisible(true);
        progressButton.appear();

        return progressButton;
    }


    @Override
    public void move() {
        // The bar reads viewPosition, so it is updated after super.move() has moved the button.
        super.move();
        updateProgressRectangle();
    }


    public void setNextWaveTimer(NextWaveTimer nextWaveTimer) {
        this.nextWaveTimer = nextWaveTimer;
    }


    public RectangleYio getProgressRectangle() {
        return progressRectangle;
    }


    private void updateProgressRectangle() {
        // Until setNextWaveTimer is called, the bar rectangle is left untouched.
        if (nextWaveTimer == null) return;

        progressRectangle.x = viewPosition.x;
        progressRectangle.y = viewPosition.y;
        // The timer factor scales the width: 0.25 on a button 400 wide gives a bar 100 wide,
        // starting at the left edge.
        progressRectangle.width = nextWaveTimer.getFactor() * viewPosition.width;
        progressRectangle.height = viewPosition.height;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderProgressButton;
    }
}
