/*
 * Builds and updates a non-touchable in-game panel that shows a grid of mineral counts, a
 * scrolling graph of unemployed units and four text labels for unemployment, units, drones and
 * game time. setPosition must run before the first move(), because it creates the items, the graph
 * and the labels. It creates the graph before the labels, since the first label is placed relative
 * to the graph's delta. Each move() advances appearFactor and derives viewPosition from position,
 * and every child places itself at viewPosition plus its own delta. Items and the graph are
 * repositioned only on frames where the factor changed, while labels are repositioned on every
 * frame.
 */
package yio.tro.achikaps.menu.elements.gameplay.game_info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.cargo_drones.CargoDronesManager;
import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.game.game_objects.UnitsManager;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class GameInfoPanel extends InterfaceElement{

    RectangleYio position;
    RectangleYio viewPosition;
    FactorYio appearFactor;
    MenuControllerYio menuControllerYio;
    /**
     * Periodic driver for updateLabels, so label texts are refreshed at intervals rather than on
     * every move().
     */
    RepeatYio<GameInfoPanel> repeatUpdateLabels;
    public BitmapFont font;
    public ArrayList<GipItem> items;
    public GipGraph gipGraph;
    public ArrayList<GipLabel> labels;
    String unemploymentString;
    /**
     * Mineral types shown as items, filled by createTypes; getItemText shows "-" for any type not
     * in this array.
     */
    private int[] types;
    /**
     * True when appearFactor changed on the current move(); item and graph repositioning and the
     * visibility check are skipped when it is false.
     */
    private boolean moved;
    /**
     * Set by appear() and cleared only after the factor has moved down to zero, so the panel keeps
     * rendering while it fades out.
     */
    boolean visible;


    public GameInfoPanel(int id, MenuControllerYio menuControllerYio) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        visible = false;
        font = Fonts.gameFont;
        unemploymentString = LanguagesManager.getInstance().getString("unemployment");
        labels = new ArrayList<>();
        initRepeats();
    }


    private void initRepeats() {
        // The repeat object is built with 30 and calls updateLabels on its parent each time it
        // fires; it is advanced at the end of move().
        repeatUpdateLabels = new RepeatYio<GameInfoPanel>(this, 30) {
            @Override
            public void performAction() {
                parent.updateLabels();
            }
        };
    }


    /**
     * Lays the items out in rows of four, centred in 92% of the panel width, so each item is 23%
     * of the panel width and sits after a 4% side margin.
     */
    private void createItems() {
        createTypes();
        items = new ArrayList<>();

        float cellWidth = 0.92f * position.width;
        float itemWidth = cellWidth / 4;
        float itemHeight = 0.06f * GraphicsYio.height;
        float x = (position.width - cellWidth) / 2;
        // y starts one item height below its first-row value because the i == 0 pass adds
        // itemHeight: the first row lands at itemHeight/4, the second at 1.25 * itemHeight, and so
        // on.
        float y = -itemHeight + itemHeight / 4;
        for (int i = 0; i < types.length; i++) {
            if (i % 4 == 0) {
                x = (position.width - cellWidth) / 2;
                y += itemHeight;
            }
            GipItem item = new GipItem(this);
            item.setSize(itemWidth, itemHeight);
            item.setDelta(x, y);
            item.setMineralType(types[i]);
            items.add(item);
            x += itemWidth;
        }

        updateItemTitles();
    }


    private void createGraph() {
        gipGraph = new GipGraph(this);
        float dx = 0.04f * GraphicsYio.width;
        float w = position.width - 2 * dx;
        float h = 0.20f * GraphicsYio.height;
        gipGraph.setCoverWidth(0.90f * dx);
        gipGraph.setSize(w, h);
        // Anchors the graph to the top of the panel, leaving a gap of dx from the top edge and
        // from the left edge.
        gipGraph.setDelta(dx, position.height - dx - h);
    }


    public void updateItemTitles() {
        for (GipItem item : items) {
            item.updateText(getItemText(item.mineralType));
        }
    }


    /**
     * Returns the live mineral count only when the type is one of the displayed types; otherwise
     * it returns "-".
     */
    private String getItemText(int mineralType) {
        for (int i = 0; i < types.length; i++) {
            if (mineralType != types[i]) continue;
            return "" + menuControllerYio.yioGdxGame.gameController.countMinerals(mineralType);
        }
        return "-";
    }


    private void createTypes() {
        types = MineralType.normalMineralTypes;
    }


    /**
     * Order matters: the factor is moved first so that the moved flag and viewPosition are current
     * before the visibility check and the child repositioning read them.
     */
    @Override
    public void move() {
        moveAppearFactor();
        updateViewPosition();
        checkToCancelVisibility();
        moveItems();
        moveGraph();
        moveLabels();
        repeatUpdateLabels.move();
    }


    private void moveAppearFactor() {
        moved = appearFactor.move();
    }


    private void moveLabels() {
        for (GipLabel label : labels) {
            label.move();
        }
    }


    /**
     * updateLines runs on every frame even when the panel is still, because the graph's points
     * slide horizontally with its own factor.
     */
    private void moveGraph() {
        if (moved) gipGraph.move();
        gipGraph.updateLines();
    }


    /**
     * Records the current unemployed-unit count as the newest graph sample; updateLabels later
     * reads it back through getLastAddedValue.
     */
    public void updateGraph() {
        int n = menuControllerYio.yioGdxGame.gameController.unitsManager.numberOfUnemployedUnits();
        gipGraph.addValue(n);
    }


    /**
     * While the panel is less than half shown, every label reads "-", which skips the game
     * queries.
     */
    private void updateLabels() {
        if (appearFactor.get() < 0.5) {
            for (GipLabel label : labels) {
                label.setString("-");
            }
            return;
        }
        int numberOfUnitsAlive = menuControllerYio.yioGdxGame.gameController.unitsManager.numberOfUnitsAlive();
        double ratioOfUnemployedPeople = gipGraph.getLastAddedValue();
        // The percentage is the last graph sample over the live unit count, truncated: 3
        // unemployed of 12 alive gives 0.25, shown as "25%".
        ratioOfUnemployedPeople /= numberOfUnitsAlive;
        getLabel("unemployment").setString(unemploymentString + ": " + (int)(ratioOfUnemployedPeople * 100) + "%");
        getLabel("units").setString(getUnitsString());
        getLabel("drones").setString(getDronesString());
        getLabel("game_time").setString(getGameTimeString());
    }


    private String getDronesString() {
        CargoDronesManager cargoDronesManager = menuControllerYio.yioGdxGame.gameController.cargoDronesManager;
        int aliveDrones = cargoDronesManager.getNumberOfAliveDrones();
        int maxDronesQuantity = cargoDronesManager.getMaxDronesQuantity();
        return LanguagesManager.getInstance().getString("drones") + ": " + aliveDrones + " / " + maxDronesQuantity;
    }


    private String getGameTimeString() {
        return LanguagesManager.getInstance().getString("game_time_passed")
                + ": " + Yio.convertTime(MatchStatistics.getGameTimePassed());
    }


    private String getUnitsString() {
        UnitsManager unitsManager = menuControllerYio.yioGdxGame.gameController.unitsManager;
        if (GameRules.blessingFreedom) {
            return LanguagesManager.getInstance().getString("index_units") + ": " + unitsManager.numberOfUnitsAlive();
        }
        return LanguagesManager.getInstance().getString("index_units") + ": " + unitsManager.numberOfUnitsAlive()
                + " / " + unitsManager.getMaxUnitsNumber();
    }


    private GipLabel getLabel(String key) {
        for (GipLabel label : labels) {
            if (!label.key.equals(key)) continue;
            return label;
        }
        // An unknown key falls back to the first label, which is the unemployment label after
        // createLabels.
        return labels.get(0); // default label
    }


    public void defaultValues() {
        gipGraph.defaultValues();
    }


    private void moveItems() {
        if (!moved) return;

        for (GipItem item : items) {
            item.move();
        }
    }


    /**
     * Only clears visibility on a frame where the factor moved and ended at exactly zero, which is
     * the end of a destroy() fade.
     */
    private void checkToCancelVisibility() {
        if (!visible) return;
        if (!moved) return;

        if (appearFactor.get() == 0) {
            visible = false;
        }
    }


    private void updateViewPosition() {
        if (!moved) return;

        viewPosition.setBy(position);
        // Slides the panel up into place as it appears: at a factor of 0.5, the view is lowered by
        // 0.1 of the screen height, and at a factor of 1, it matches position.
        if (appearFactor.get() < 1) {
            viewPosition.y -= (1 - appearFactor.get()) * 0.2f * GraphicsYio.height;
        }
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public boolean isVisible() {
        return visible;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public void destroy() {
        appearFactor.destroy(2, 2);
    }


    @Override
    public void appear() {
        // The factor is reset to zero before appear so that each showing animates from fully
        // hidden, even if the panel was mid-fade.
        appearFactor.setValues(0, 0);
        appearFactor.appear(2, 2);
        visible = true;
        onAppear();
    }


    private void onAppear() {
        updateItemTitles();
        gipGraph.updateDeltas();
        // A countdown of 10 gets the labels refreshed soon after appearing instead of waiting for
        // a full repeat period.
        repeatUpdateLabels.setCountDown(10);
    }


    public void setPosition(RectangleYio newPosition) {
        position.setBy(newPosition);
        onSetPosition();
    }


    /**
     * Recreates all children from the new size, so items, graph and labels are replaced on every
     * setPosition call.
     */
    private void onSetPosition() {
        createItems();
        createGraph();
        createLabels();
    }


    private void createLabels() {
        labels.clear();

        addLabel("unemployment");
        addLabel("units");
        addLabel("drones");
        addLabel("game_time");
    }


    private void addLabel(String key) {
        GipLabel label = new GipLabel(this);
        label.setKey(key);

        label.delta.x = GraphicsYio.width * 0.04f;
        // The first label sits 3% of the screen height below the graph's bottom edge, and each
        // later label sits a further 4.5% below the previous one.
        if (labels.size() == 0) {
            label.delta.y = gipGraph.delta.y - GraphicsYio.height * 0.03f;
        } else {
            GipLabel prevLabel = labels.get(labels.size() - 1);
            label.delta.y = prevLabel.delta.y - GraphicsYio.height * 0.045f;
        }

        labels.add(label);
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderGameInfoPanel;
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    @Override
    public boolean isTouchable() {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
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
    public boolean isButton() {
        return false;
    }
}
