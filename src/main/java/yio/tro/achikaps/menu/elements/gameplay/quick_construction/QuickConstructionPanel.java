/*
 * Slides a full-width panel up from the bottom of the screen, holding a grid of planet-type
 * buttons in three groups of three columns. Each time the panel appears, it consults
 * BuildPermissions to hide disallowed types. A press on a visible button remembers that button,
 * and a click then builds its type next to the currently selected planet. The build spot lies at a
 * fixed distance from that planet, along an angle derived from its links and planned children.
 */
package yio.tro.achikaps.menu.elements.gameplay.quick_construction;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.SampleManager;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.BuildPermissions;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class QuickConstructionPanel extends InterfaceElement {

    MenuControllerYio menuControllerYio;
    RectangleYio position;
    FactorYio appearFactor;
    PointYio currentTouch, buildPosition, sum, vector;
    float titleOffset, groupOffset, iconOffset, iconSize;
    /**
     * True only on frames where appearFactor.move reported a change; the panel, title and button
     * rectangles are recomputed only then.
     */
    private boolean factorMoved;
    public PointYio titlePosition;
    ClickDetector clickDetector;
    QcButton lastSelectedButton;
    public ArrayList<QcButton> qcButtons;
    public String title;
    public BitmapFont titleFont;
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


    private void initMetrics() {
        titleOffset = GraphicsYio.width * 0.04f;
        groupOffset = GraphicsYio.width * 0.05f;
        iconOffset = groupOffset / 10;
        // Nine icons fit across: four group gaps (both edges and between the three groups) plus
        // six icon gaps (two inside each group). With width 1000, groupOffset is 50, iconOffset is
        // 5 and iconSize is 770/9 ≈ 85.6, so the last column ends at 950, leaving 50 at the right
        // edge.
        iconSize = (GraphicsYio.width - 4 * groupOffset - 6 * iconOffset) / 9;
    }


    private void createQcButtons() {
        qcButtons = new ArrayList<>();
        // Each call gives a planet type, a column from 0 to 8 and a row from 0 to 3. Rows count
        // upward from the panel's bottom, so row 3 is the top one.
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


    private void addQcButton(int planetType, int col, int row) {
        QcButton qcButton = new QcButton(this);
        qcButton.setPlanetType(planetType);
        qcButton.setSize(iconSize);
        // columns are arranged in groups of three, separated by groupOffset
        float dx = groupOffset + col / 3 * (3 * iconSize + 2 * iconOffset + groupOffset) + (col % 3) * (iconSize + iconOffset);
        // Row 3 gives dy = 50 + 3·90.6 ≈ 321.7, so the top row ends about 407 above the panel's
        // bottom, below the title point at 510 in a 550-high panel.
        float dy = groupOffset + row * (iconSize + iconOffset);
        qcButton.setDelta(dx, dy);
        qcButtons.add(qcButton);
    }


    @Override
    public void move() {
        factorMoved = appearFactor.move();

        // The panel rectangle is updated before the buttons, because the buttons copy its corner.
        updatePosition();
        updateTitlePosition();
        moveButtons();
    }


    private void moveButtons() {
        for (QcButton qcButton : qcButtons) {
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
        position.height = position.width * 0.55f;
        // At appear 0 the top edge sits 2% of the height below the screen bottom (y = −561 for
        // height 550); at 1, y = −11.
        position.y = position.height * (-1.02f + appearFactor.get());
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
        // Visibility is reread from BuildPermissions on each appear, so permission changes take
        // effect the next time the panel opens.
        checkToDisableVisibilityOfSomeButtons();
    }


    private void checkToDisableVisibilityOfSomeButtons() {
        for (QcButton button : this.qcButtons) {
            button.visible = BuildPermissions.isAllowed(button.planetType);
        }
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        updateCurrentTouch(x, y);

        // Any press below the panel's top edge counts as touched, even on empty space between
        // buttons.
        touched = y < position.y + position.height;
        if (touched) {
            clickDetector.onTouchDown(currentTouch);

            // Reset on every press, so a press off the buttons leaves nothing to build on release.
            lastSelectedButton = null;
            for (QcButton qcButton : qcButtons) {
                if (!qcButton.visible) continue;
                if (qcButton.isTouchInside(currentTouch)) {
                    qcButton.select();
                    lastSelectedButton = qcButton;
                }
            }
        }

        return touched;
    }


    @Override
    public boolean touchDrag(int x, int y, int pointer) {
        if (touched) {
            updateCurrentTouch(x, y);

            clickDetector.onTouchDrag(currentTouch);
        }

        return touched;
    }


    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        updateCurrentTouch(x, y);

        if (touched) {
            touched = false;

            clickDetector.onTouchUp(currentTouch);
            if (clickDetector.isClicked()) {
                onClick();
            }

            // A release is consumed only when the press started on the panel.
            return true;
        }

        return false;
    }


    private void onClick() {
        // Building needs both a pressed button and a selected planet; otherwise the click does
        // nothing.
        if (lastSelectedButton == null) return;

        int planetTypeToBuild = lastSelectedButton.planetType;
        PlanetsManager planetsManager = menuControllerYio.yioGdxGame.gameController.planetsManager;
        Planet sourcePlanet = planetsManager.selectedPlanet;
        if (sourcePlanet == null) return;

        buildPosition.setBy(sourcePlanet.position);
        SampleManager sampleManager = menuControllerYio.yioGdxGame.gameController.sampleManager;
        Planet plannedPlanet = sampleManager.getSample(planetTypeToBuild);
        Planet fakePlanet = sampleManager.getSample(0);
        // The distance is the type-0 sample's radius, plus the planned type's maxBuildDistance,
        // plus twice its radius, measured from the source planet's centre.
        buildPosition.relocateRadial(
                fakePlanet.getRadius() + plannedPlanet.maxBuildDistance + plannedPlanet.getRadius() * 2,
                getSafeBuildAngle(sourcePlanet)
        );

        planetsManager.buildPlanet(buildPosition, planetTypeToBuild, sourcePlanet);
    }


    private double getSafeBuildAngle(Planet sourcePlanet) {
        sum.set(0, 0);
        for (Link link : sourcePlanet.adjoinedLinks) {
            vector.set(0, 0);
            Planet oppositePlanet = link.getOpposite(sourcePlanet);
            // Each neighbour, and each plan parented to this planet, adds a unit vector at its
            // angleTo the source planet; the sum's direction becomes the build angle.
            vector.relocateRadial(1, oppositePlanet.angleTo(sourcePlanet));
            sum.x += vector.x;
            sum.y += vector.y;
        }

        PlanetsManager planetsManager = menuControllerYio.yioGdxGame.gameController.planetsManager;
        for (PlanetPlan pp : planetsManager.planetPlans) {
            if (pp.getParentPlanet() != sourcePlanet) continue;
            vector.set(0, 0);
            vector.relocateRadial(1, pp.angleTo(sourcePlanet));
            sum.x += vector.x;
            sum.y += vector.y;
        }

        // A single link gives a sum of length exactly 1 and keeps its direction. Two links at
        // opposite angles cancel to length 0, as does having none, so a random angle is used.
        if (Yio.zeroPoint.distanceTo(sum) < 1) {
            return Yio.getRandomAngle();
        } else {
            return Yio.zeroPoint.angleTo(sum);
        }
    }


    private void updateCurrentTouch(int x, int y) {
        currentTouch.set(x, y);
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderQuickConstructionPanel;
    }


    @Override
    public boolean checkToPerformAction() {
        // Building already happens inside onClick at release, so there is no deferred action.
        return false;
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }

}
