/*
 * Builds the editor panel for one selected enemy: a delete button and a slider for the enemy's
 * attack radius. setEnemy must be called before create. It also gives the enemy to the shared
 * SbAttackRadius behavior, so slider changes reach that enemy. The slider runner is the attack
 * radius as a fraction of maxAttackRadius, which is the screen width. The radius panel is removed
 * unless the enemy qualifies as a fighter, which leaves only the close and delete buttons. hide
 * destroys ids 610 to 619.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.combat.EnemyDrone;
import yio.tro.achikaps.game.combat.EnemyFighter;
import yio.tro.achikaps.game.combat.EnemyHelicopter;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.slider.SbAttackRadius;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.gameplay.GamePanelSceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorEditEnemy extends GamePanelSceneYio{

    public double maxAttackRadius;
    AbstractEnemy enemy;
    private ButtonYio deleteButton;
    private SbAttackRadius sbAttackRadius;
    private SliderYio sliderRadius;


    @Override
    protected void initialization() {
        super.initialization();

        // The radius is measured against the screen width: a radius of a quarter of the width puts
        // the runner at 0.25.
        maxAttackRadius = GraphicsYio.width;
        // One behavior instance lives for the scene's lifetime, so setEnemy can re-point it before
        // each create.
        sbAttackRadius = new SbAttackRadius();
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, -0.01, 1.02, 0.16);
        base.x = 0.5f - base.width / 2f;
    }


    @Override
    public void create() {
        // Must come before initSlider, which links the slider to basePanel.
        createBaseAndCloseButton(610, 611, EditorActions.rbHideEditEnemyPanel);

        createDeleteButton();

        initSlider();
        sliderRadius.appear();

        // Values are loaded before the check below, which may destroy the slider.
        loadParams();
        checkToHideSomeButtons();
    }


    /**
     * The base panel and slider stay only for an EnemyFighter that is neither an EnemyHelicopter
     * nor an EnemyDrone.
     */
    private void checkToHideSomeButtons() {
        if (!(enemy instanceof EnemyFighter)) {
            hideBase();
        }

        if (enemy instanceof EnemyHelicopter) {
            hideBase();
        }

        if (enemy instanceof EnemyDrone) {
            hideBase();
        }
    }


    private void hideBase() {
        basePanel.destroy();
        sliderRadius.destroy();
    }


    private void loadParams() {
        // An enemy with no attack limit shows the runner at 0.
        if (!enemy.isAttackLimited()) {
            sliderRadius.setRunnerValue(0);
            sliderRadius.updateValueString();
            return;
        }

        // For example, a radius of 0.5 * width gives a ratio of 0.5.
        double ratio = enemy.getAttackRadius() / maxAttackRadius;
        sliderRadius.setRunnerValue((float) ratio);
        sliderRadius.updateValueString();
    }


    public void setEnemy(AbstractEnemy enemy) {
        this.enemy = enemy;
        sbAttackRadius.setEnemy(enemy);
    }


    private void createDeleteButton() {
        // A 0.1 square near the top-left corner, positioned 0.11 (converted to height units) below
        // the top edge.
        deleteButton = buttonFactory.getButton(generateSquare(0.01, 1d - GraphicsYio.convertToHeight(0.11d), 0.1d), 612, null);
        loadButtonOnce(deleteButton, "menu/gameplay/delete_icon.png");
        deleteButton.setReaction(EditorActions.rbDeleteSelectedEnemy);
        deleteButton.setBorder(false);
        deleteButton.setShadow(false);
        deleteButton.setAnimation(1);
        deleteButton.setTouchOffset(GraphicsYio.width * 0.05f);
    }


    private void initSlider() {
        // Built once, so the same slider and behavior are reused on every create.
        if (sliderRadius != null) return;

        sliderRadius = new SliderYio(menuControllerYio, 613);
        sliderRadius.setInternalSegmentsHidden(true);
        sliderRadius.setVerticalTouchOffset(GraphicsYio.width * 0.1f);
        sliderRadius.setSolidWidth(true);
        // Index range 0 to 100.
        sliderRadius.setValues(0.2d, 0, 100, 2);
        sliderRadius.setPos(0.05d, 0.05d, 0.9d, 0);
        sliderRadius.setBehavior(sbAttackRadius);
        sliderRadius.setTitle("attack_radius");
        sliderRadius.setLinkedButton(basePanel, 0.35);
        menuControllerYio.addElementToScene(sliderRadius);
    }


    @Override
    public void hide() {
        destroyByIndex(610, 619);
    }
}
