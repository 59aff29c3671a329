/*
 * Shows a strip of planet icons that slides up from the bottom of the screen and, when one is
 * tapped, builds that planet type next to the currently selected planet. The constructor fixes the
 * icon metrics first and then lays out the buttons, because each button's offset is computed from
 * those metrics. Each frame, move recomputes the panel rectangle, the title and the button
 * positions only while the appear factor is changing, and lets button highlights fade only while
 * no touch is held. A touch that starts inside the panel picks a button on touchDown, and touchUp
 * builds only if the click detector reports a click. The build spot lies outward from the selected
 * planet, pointing away from its links and pending plans.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.quick_construction;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.game.game_objects.Link;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps_bug.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps_bug.game.game_objects.planets.SampleManager;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog.BuildPermissions;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.ClickDetector;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class QuickConstructionPanel extends InterfaceElement{

    MenuControllerYio menuControllerYio;
    /**
     * Set by each move from appearFactor.move(); when false, the layout steps skip their work and
     * keep the last computed geometry.
     */
    private boolean factorMoved;
    RectangleYio position;
    FactorYio appearFactor;
    PointYio currentTouch;
    public PointYio titlePosition;
    float titleOffset;
    float groupOffset;
    float iconSize;
    public ArrayList<QcButton> qcButtons;
    float iconOffset;
    PointYio buildPosition, sum, vector;
    public String title;
    public BitmapFont titleFont;
    /**
     * Last visible button that contained the touch on touchDown, or null; onClick reads it on
     * touchUp.
     */
    QcButton lastSelectedButton;
    ClickDetector clickDetector;
    /**
     * True from a touchDown inside the panel until the following touchUp; while true, button
     * highlights stay frozen.
     */
    boolean touched;


    public QuickConstructionPanel(MenuControllerYio menuControllerYio, int id) {
        super(id);
        this.menuControllerYio = menuControllerYio;

        position = new RectangleYio();
        appearFactor = new FactorYio();
        currentTouch = new PointYio();
        titlePosition = new PointYio();
        buildPosition = new PointYio();
        sum = new PointYio();
        vector = new PointYio();
        title = LanguagesManager.getInstance().getString("quick_construction_title");
        titleFont = Fonts.gameFont;
        lastSelectedButton = null;
        clickDetector = new ClickDetector();

        initMetrics();
        createQcButtons();
    }


    /**
     * All sizes scale with screen width, so the nine icon columns always fill the full width.
     */
    private void initMetrics() {
        titleOffset = 0.04f * GraphicsYio.width;
        groupOffset = 0.05f * GraphicsYio.width;
        iconOffset = groupOffset / 10;
        // Nine icons in three groups of three leave four group gaps (both edges and two between
        // groups) and six icon gaps (two inside each group); e.g. width 1000 gives groupOffset 50,
        // iconOffset 5 and iconSize (1000 - 200 - 30) / 9 ≈ 85.6.
        iconSize = (GraphicsYio.width - 4 * groupOffset - 6 * iconOffset) / 9;
    }


    /**
     * Places each planet type in a cell with gridX 0..8 (three groups of three columns) and gridY
     * 0..3; every cell is used once.
     */
    private void createQcButtons() {
        qcButtons = new ArrayList<>();
        addQcButton(0, 0, 3);
        addQcButton(17, 1, 3);
        addQcButton(19, 2, 3);
        addQcButton(11, 0, 2);
        addQcButton(27, 1, 2);
        addQcButton(35, 2, 2);
        addQcButton(36, 0, 1);
        addQcButton(40, 1, 1);
        addQcButton(42, 2, 1);
        addQcButton(45, 0, 0);
        addQcButton(1, 3, 3);
        addQcButton(3, 4, 3);
        addQcButton(5, 5, 3);
        addQcButton(6, 3, 2);
        addQcButton(9, 4, 2);
        addQcButton(13, 5, 2);
        addQcButton(25, 3, 1);
        addQcButton(28, 4, 1);
        addQcButton(29, 5, 1);
        addQcButton(41, 3, 0);
        addQcButton(44, 4, 0);
        addQcButton(7, 6, 3);
        addQcButton(8, 7, 3);
        addQcButton(10, 8, 3);
        addQcButton(16, 6, 2);
        addQcButton(20, 7, 2);
        addQcButton(21, 8, 2);
        addQcButton(24, 6, 1);
        addQcButton(30, 7, 1);
        addQcButton(37, 8, 1);
        addQcButton(38, 6, 0);
        addQcButton(43, 7, 0);
    }


    private void addQcButton(int planetType, int gridX, int gridY) {
        QcButton qcButton = new QcButton(this);
        qcButton.setPlanetType(planetType);
        qcButton.setSize(iconSize);
        // Integer division gridX / 3 picks the group and gridX % 3 the column inside it; e.g.
        // gridX 4 with the metrics above gives 50 + 1 * (256.7 + 10 + 50) + 1 * 90.6 ≈ 457.2.
        float deltaX = groupOffset + gridX / 3 * (3 * iconSize + 2 * iconOffset + groupOffset) + (gridX % 3) * (iconSize + iconOffset);
        float deltaY = groupOffset + gridY * (iconSize + iconOffset);
        qcButton.setDelta(deltaX, deltaY);
        qcButtons.add(qcButton);
    }


    @Override
    public void move() {
        // Must run before the layout steps, because they all read factorMoved.
        factorMoved = appearFactor.move();

        updatePosition();
        updateTitlePosition();
        moveButtons();
    }


    private void moveButtons() {
        for (QcButton qcButton : qcButtons) {
            // Frozen while touched, so a pressed button keeps its highlight until release.
            if (!touched) {
                qcButton.moveSelection();
            }
            if (factorMoved) {
                qcButton.movePosition();
            }
        }
    }


    private void updateTitlePosition() {
        if (!factorMoved) return;

        titlePosition.x = position.x + titleOffset;
        titlePosition.y = position.y + position.height - titleOffset;
    }


    private void updatePosition() {
        if (!factorMoved) return;

        position.x = 0;
        position.width = GraphicsYio.width;
        // Height is 0.55 of the width; the factor slides the panel from fully below the screen
        // (factor 0, y = -1.02 * height) to y = -0.02 * height at factor 1, so the bottom edge
        // stays just off screen.
        position.height = 0.55f * position.width;
        position.y = (appearFactor.get() - 1.02f) * position.height;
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
    public void destroy() {
        appearFactor.destroy(1, 3);
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 2);
        // Visibility is rechecked on every appear, so changes to build permissions show up the
        // next time the panel opens; hidden buttons cannot be selected in touchDown.
        checkToDisableVisibilityOfSomeButtons();
    }


    private void checkToDisableVisibilityOfSomeButtons() {
        for (QcButton qcButton : qcButtons) {
            qcButton.visible = BuildPermissions.isAllowed(qcButton.planetType);
        }
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        updateCurrentTouch(screenX, screenY);

        // A touch counts as the panel's only when it falls below the panel's top edge; other
        // touches are returned as unhandled.
        touched = screenY < position.y + position.height;

        if (touched) {
            clickDetector.onTouchDown(currentTouch);
            // Cleared on every press inside the panel, so a tap on empty panel space builds
            // nothing.
            lastSelectedButton = null;

            for (QcButton qcButton : qcButtons) {
                // If several visible buttons contain the touch, each is highlighted and the last
                // one in the list becomes the build choice.
                if (qcButton.visible && qcButton.isTouchInside(currentTouch)) {
                    qcButton.select();
                    lastSelectedButton = qcButton;
                }
            }
        }

        return touched;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        if (touched) {
            updateCurrentTouch(screenX, screenY);
            clickDetector.onTouchDrag(currentTouch);
        }

        return touched;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        boolean result = false;
        updateCurrentTouch(screenX, screenY);

        if (touched) {
            // Reset before the click check so the next frame resumes fading highlights even when
            // no build happens.
            touched = false;
            clickDetector.onTouchUp(currentTouch);

            if (clickDetector.isClicked()) {
                onClick();
            }
            result = true;
        }

        return result;
    }


    /**
     * Returns without building when no button was picked or no planet is selected.
     */
    private void onClick() {
        if (lastSelectedButton == null) return;

        int planetType = lastSelectedButton.planetType;
        PlanetsManager planetsManager = menuControllerYio.yioGdxGame.gameController.planetsManager;
        Planet targetPlanet = planetsManager.selectedPlanet;
        if (targetPlanet == null) return;

        buildPosition.setBy(targetPlanet.position);
        SampleManager sampleManager = menuControllerYio.yioGdxGame.gameController.sampleManager;
        Planet samplePlanet = sampleManager.getSample(planetType);
        Planet startPlanet = sampleManager.getSample(0);
        // Distance from the target's centre adds the radius of the type-0 sample, the new type's
        // maxBuildDistance and twice its radius.
        double distance = startPlanet.getRadius() + samplePlanet.maxBuildDistance + 2 * samplePlanet.getRadius();

        buildPosition.relocateRadial(distance, getSafeBuildAngle(targetPlanet));

        planetsManager.buildPlanet(buildPosition, planetType, targetPlanet);
    }


    /**
     * Each existing link and each plan whose parent is the target adds a unit vector pointing from
     * that neighbour toward the target, i.e. away from it; the resulting direction is where the
     * fewest neighbours sit.
     */
    private double getSafeBuildAngle(Planet targetPlanet) {
        // sum of unit vectors pointing away from existing links and plans
        sum.set(0, 0);
        for (Link adjoinedLink : targetPlanet.adjoinedLinks) {
            vector.set(0, 0);
            Planet opposite = adjoinedLink.getOpposite(targetPlanet);
            vector.relocateRadial(1, opposite.angleTo(targetPlanet));
            sum.x += vector.x;
            sum.y += vector.y;
        }
        PlanetsManager planetsManager = menuControllerYio.yioGdxGame.gameController.planetsManager;
        for (PlanetPlan planetPlan : planetsManager.planetPlans) {
            if (planetPlan.getParentPlanet() != targetPlanet) continue;
            vector.set(0, 0);
            vector.relocateRadial(1, planetPlan.angleTo(targetPlanet));
            sum.x += vector.x;
            sum.y += vector.y;
        }
        double absSum = Yio.zeroPoint.distanceTo(sum);
        // Neighbours that balance out, such as two links on opposite sides whose vectors cancel to
        // length 0, give no clear direction, so a random angle is used; with no neighbours the sum
        // is also 0.
        if (absSum < 1) return Yio.getRandomAngle();
        double answer = Yio.zeroPoint.angleTo(sum);
        return answer;
    }


    private void updateCurrentTouch(int touchX, int touchY) {
        currentTouch.set(touchX, touchY);
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderQuickConstructionPanel;
    }
}
