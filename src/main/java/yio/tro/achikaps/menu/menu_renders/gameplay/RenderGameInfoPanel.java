/*
 * Draws the game info panel: shadow, background with a border, then a graph area. While the
 * appearance factor is below 0.9 only the empty graph background appears. Once the panel is nearly
 * fully shown, the mineral items, graph polyline, side covers, graph border and labels are drawn.
 * renderSecondLayer stores the panel, its view rectangle, its graph and its factor in fields, and
 * every helper reads them.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.game_info_panel.GameInfoPanel;
import yio.tro.achikaps.menu.elements.gameplay.game_info_panel.GipGraph;
import yio.tro.achikaps.menu.elements.gameplay.game_info_panel.GipItem;
import yio.tro.achikaps.menu.elements.gameplay.game_info_panel.GipLabel;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderGameInfoPanel extends MenuRender{

    private float factor;
    private GameInfoPanel gameInfoPanel;
    private RectangleYio viewPosition;
    private GipGraph gipGraph;
    private TextureRegion background;
    private TextureRegion graphBackground;
    private TextureRegion linePixel;
    private TextureRegion circle;
    /**
     * Graph line thickness is 1.2% of screen width and joint circles are 0.6 of that. On a screen
     * 1000 wide, that gives 12 and 7.2.
     */
    float graphLineThickness = GraphicsYio.width * 0.012f;
    float circleRadius = graphLineThickness * 0.6f;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/big_button_background.png", false);
        graphBackground = GraphicsYio.loadTextureRegion("menu/gameplay/game_info_panel/graph_background.png", false);
        linePixel = GraphicsYio.loadTextureRegion("menu/gameplay/game_info_panel/line.png", true);
        circle = GraphicsYio.loadTextureRegion("menu/gameplay/game_info_panel/circle.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        gameInfoPanel = (GameInfoPanel) element;
        viewPosition = gameInfoPanel.getViewPosition();
        gipGraph = gameInfoPanel.gipGraph;
        factor = gameInfoPanel.getFactor().get();

        renderShadow();
        GraphicsYio.setBatchAlpha(batch, factor);
        renderBackground();
        renderInternals();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    private void renderInternals() {
        // During the fade only the graph's backdrop is drawn. Items, lines and labels wait until
        // the factor reaches 0.9.
        if (factor < 0.9) {
            renderGraphBackground();
            return;
        }
        renderItems();
        renderGraph();
    }


    private void renderGraph() {
        renderGraphBackground();
        renderGraphLines();
        // Side covers use the panel background and are drawn after the lines, so line parts that
        // reach into the left and right cover zones are hidden. The border and labels come after,
        // so they stay visible.
        renderSideCovers();
        renderGraphBorder();
        renderLabels();
    }


    private void renderLabels() {
        for (GipLabel gipLabel : gameInfoPanel.labels) {
            // Labels use the optimized text path with the black pixel, and the factor passed in as
            // alpha.
            GraphicsYio.renderTextOptimized(batch, getBlackPixel(), gipLabel.renderableTextYio, factor);
        }
    }


    private void renderSideCovers() {
        GraphicsYio.drawByRectangle(batch, background, gipGraph.leftCover);
        GraphicsYio.drawByRectangle(batch, background, gipGraph.rightCover);
    }


    private void renderGraphBorder() {
        GraphicsYio.renderBorder(batch, getBlackPixel(), gipGraph.position);
    }


    private void renderGraphLines() {
        PointYio c;
        PointYio n;
        // Segments are drawn from the last pair back to the first, each from point i to point i +
        // 1. Joint circles go at every i except 0, and the last point is never reached as i, so
        // neither end gets a circle. With four points: segments 2-3, 1-2, 0-1 and circles at
        // points 2 and 1. With fewer than two points nothing is drawn.
        for (int i = gipGraph.vPositions.size() - 2; i >= 0; i--) {
            c = gipGraph.vPositions.get(i);
            n = gipGraph.vPositions.get(i + 1);
            GraphicsYio.drawLine(batch, linePixel, c, n, graphLineThickness);

            if (i > 0) {
                GraphicsYio.drawFromCenter(batch, circle, c.x, c.y, circleRadius);
            }
        }
    }


    private void renderGraphBackground() {
        GraphicsYio.drawByRectangle(batch, graphBackground, gipGraph.position);
    }


    private void renderItems() {
        for (GipItem item : gameInfoPanel.items) {
            // Each item's icon is its mineral's high-quality texture drawn into the item's icon
            // circle, followed by its title text at the panel factor.
            GraphicsYio.drawByCircle(batch, getIconTexture(item), item.icon);
            GraphicsYio.renderTextOptimized(batch, getBlackPixel(), item.title, factor);
        }
    }


    private TextureRegion getIconTexture(GipItem item) {
        return GameRender.renderMineral.getHqTexture(item.mineralType);
    }


    private void renderShadow() {
        // The shadow is drawn before batch alpha is set and uses the factor directly.
        renderShadow(batch, viewPosition, factor);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, viewPosition);
        GraphicsYio.renderBorder(batch, getBlackPixel(), viewPosition);
    }
}
