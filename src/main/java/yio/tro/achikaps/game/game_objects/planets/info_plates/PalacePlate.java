/*
 * Shows the palace planet's countdown as minutes and two-digit seconds on a plate above it. move()
 * advances the appear animation and a 30-step text timer. The timer rebuilds the text, its width
 * and its position from getCurrentCountDown. The plate rectangle and pedestal are recomputed only
 * while the appear animation is moving. appear() must run first to set the position that the other
 * layout methods read.
 */
package yio.tro.achikaps.game.game_objects.planets.info_plates;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.PalacePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class PalacePlate extends InfoPlate {

    private double plateWidth;
    private double plateHeight;
    private PalacePlanet palacePlanet;
    RepeatYio<PalacePlate> repeatUpdateText;
    String text;
    PointYio textPosition;
    private float textWidth;
    private double textDelta;


    public PalacePlate(Planet planet) {
        super(planet);
        // The cast needs a PalacePlanet here; any other planet type throws ClassCastException.
        this.palacePlanet = (PalacePlanet) planet;

        plateWidth = 0.14 * GraphicsYio.width;
        plateHeight = 0.036 * GraphicsYio.width;
        innerOffset = 0.0035 * GraphicsYio.width;

        textPosition = new PointYio();
        // Placeholder shown before the first update; it is measured now so textWidth is valid from
        // the start.
        text = "-:--";
        updateTextWidth();

        initRepeats();
    }


    private void initRepeats() {
        repeatUpdateText = new RepeatYio<PalacePlate>(this, 30) {
            @Override
            public void performAction() {
                ((PalacePlate)parent).updateText();
            }
        };
    }


    private void updateTextWidth() {
        textWidth = GraphicsYio.getTextWidth(Fonts.microFont, text);
    }


    @Override
    public void setOwnerFilter(GameObject ownerFilter) {

    }


    @Override
    public void setResourcePlanet(Planet resourcePlanet) {

    }


    @Override
    public void updateByResourcePlanet() {

    }


    @Override
    public void setProductionRecipe(ArrayList<Integer> minerals, int typeReady) {

    }


    @Override
    public void move() {
        moved = appearFactor.move();
        // Ticks even when the plate is still, so the countdown keeps changing.
        repeatUpdateText.move();

        if (!moved) return;

        updateViewPosition();
        updateTextPosition();
        updatePedestalPosition();
    }


    private void updateText() {
        int cd = palacePlanet.getCurrentCountDown();
        int minutesCounter = 0;
        // Divides by 60, then splits out whole minutes. For example, a countdown of 7500 gives
        // 125, which becomes 2 minutes 5 seconds, shown as "2:05".
        int secondsCounter = cd / 60;
        while (secondsCounter >= 60) {
            minutesCounter++;
            secondsCounter -= 60;
        }
        text = minutesCounter + ":" + (secondsCounter < 10 ? "0" : "") + secondsCounter;
        updateTextWidth();
        // Recentered here because a new text can have a different width.
        updateTextPosition();
    }


    private void updateTextPosition() {
        // textDelta is half the spare height, so the text sits midway inside the plate.
        textDelta = (viewPosition.height - GraphicsYio.getTextHeight(Fonts.microFont, text)) / 2;
        textPosition.y = (float) (viewPosition.y + viewPosition.height - textDelta);
        textPosition.x = viewPosition.x + (viewPosition.width / 2 - textWidth/2);
    }


    @Override
    public void appear() {
        // Restarts the grow-in from zero height each time the plate is shown.
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 2);

        initPosition();
        updateViewPosition();

        // Fills in the real countdown at once instead of waiting for the timer.
        updateText();
    }


    @Override
    protected void initPosition() {
        // Width includes padding on both sides, and the plate is centered horizontally over the
        // planet.
        position.width = (float) (plateWidth + 2 * innerOffset);

        position.x = parentPlanet.position.x - position.width / 2;
        position.y = (float) (parentPlanet.position.y + parentPlanet.getRadius() + verOffset);
        position.height = (float) (plateHeight + 2 * innerOffset);
    }


    public PointYio getTextPosition() {
        return textPosition;
    }


    public String getText() {
        return text;
    }
}
