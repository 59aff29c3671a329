/*
 * Draws enemies. The selected enemy's attack area and selection ring come first, so they lie
 * beneath the enemies. Fighters are drawn with a texture chosen by type and peacefulness, plus
 * fans for helicopters and drones. The sad robot is drawn as its legs followed by its body. Atlas
 * textures are stored at three zoom qualities and chosen on each draw.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.combat.EnemyDrone;
import yio.tro.achikaps.game.combat.EnemyFighter;
import yio.tro.achikaps.game.combat.EnemyHelicopter;
import yio.tro.achikaps.game.combat.sad_robot.EnemySadRobot;
import yio.tro.achikaps.game.combat.sad_robot.SrLeg;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderEnemies extends GameRender {

    TextureRegion blackPixel;
    TextureRegion selectionTexture;
    TextureRegion attackAreaTexture;

    Storage3xTexture enemyTexture;
    Storage3xTexture peacefulEnemyTexture;
    Storage3xTexture fatEnemyTexture;
    Storage3xTexture heliFan;
    Storage3xTexture droneTexture;
    Storage3xTexture droneFan;
    private Storage3xTexture sadRobotMain;
    private Storage3xTexture sadRobotLeg;


    @Override
    protected void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
        selectionTexture = GraphicsYio.loadTextureRegion("game/selection.png", false);
        attackAreaTexture = GraphicsYio.loadTextureRegion("game/attack_area.png", true);

        enemyTexture = getStorage3xTexture("enemy.png");
        peacefulEnemyTexture = getStorage3xTexture("enemy_peaceful.png");
        fatEnemyTexture = getStorage3xTexture("helicopter.png");
        heliFan = getStorage3xTexture("heli_fan.png");
        droneTexture = getStorage3xTexture("drone.png");
        droneFan = getStorage3xTexture("drone_fan.png");
        sadRobotMain = getStorage3xTexture("sad_robot_main.png");
        sadRobotLeg = getStorage3xTexture("sad_robot_leg.png");
    }


    /**
     * Wraps the named file from the enemies atlas as a texture stored at three zoom qualities.
     */
    private Storage3xTexture getStorage3xTexture(String gameplayFolder) {
        return new Storage3xTexture(gameView.enemiesAtlas,  gameplayFolder);
    }


    @Override
    public void render() {
        checkToRenderEnemySelection();
        for (AbstractEnemy enemy : gameController.enemiesManager.getEnemies()) {
            if (!enemy.isVisible()) continue;
            // Only EnemyFighter and EnemySadRobot instances are drawn here; an enemy of neither
            // type is passed over.
            if (enemy instanceof EnemyFighter) {
                renderUsualEnemy(enemy);
                continue;
            }
            if (enemy instanceof EnemySadRobot) {
                renderSadRobot((EnemySadRobot) enemy);
            }
        }
    }


    private void renderSadRobot(EnemySadRobot enemy) {
        // Legs are drawn before the body, so the body covers where they join.
        for (SrLeg leg : enemy.legs) {
            GraphicsYio.drawFromCenterRotated(batchMovable, sadRobotLeg.getTexture(getCurrentZoomQuality()), leg.viewCenterPosition.x, leg.viewCenterPosition.y, leg.viewRadius, leg.viewAngle);
        }
        GraphicsYio.drawFromCenterRotated(batchMovable, sadRobotMain.getTexture(getCurrentZoomQuality()), enemy, enemy.getViewAngle());
    }


    private void renderUsualEnemy(AbstractEnemy enemy) {
        GraphicsYio.drawFromCenterRotated(batchMovable, getEnemyTexture(enemy).getTexture(getCurrentZoomQuality()), enemy, enemy.getViewAngle());
        // Fans are drawn after the body, so they lie on top of it.
        if (enemy instanceof EnemyHelicopter) {
            renderHelicopterFan(enemy);
        }
        if (enemy instanceof EnemyDrone) {
            renderDroneFans(enemy);
        }
    }


    private void renderDroneFans(AbstractEnemy enemy) {
        EnemyDrone enemyDrone = (EnemyDrone) enemy;
        for (PointYio fp : enemyDrone.fanPositions) {
            // Each drone fan is sized at 0.45 of the drone's view radius; a radius of 20 gives
            // fans of radius 9.
            GraphicsYio.drawFromCenterRotated(batchMovable, droneFan.getTexture(getCurrentZoomQuality()), fp.x, fp.y, enemyDrone.viewRadius * 0.45f, enemyDrone.fanRotationAngle);
        }
    }


    private void renderHelicopterFan(AbstractEnemy enemy) {
        EnemyHelicopter helicopter = (EnemyHelicopter) enemy;
        // The helicopter fan uses the full view radius and its own fan angle, centred on the fan
        // position.
        GraphicsYio.drawFromCenterRotated(batchMovable, heliFan.getTexture(getCurrentZoomQuality()), helicopter.fanPosition.x, helicopter.fanPosition.y, helicopter.viewRadius, helicopter.fanAngle);
    }


    @Override
    public void disposeTextures() {
        blackPixel.getTexture().dispose();
        selectionTexture.getTexture().dispose();
        attackAreaTexture.getTexture().dispose();
    }


    private void checkToRenderEnemySelection() {
        AbstractEnemy selectedEnemy = gameController.enemiesManager.getSelectedEnemy();
        // With no enemy selected, neither the attack area nor the selection ring is drawn.
        if (selectedEnemy == null) return;

        // The attack-area circle, sized by the attack radius, is shown only for enemies whose
        // attack is limited.
        if (selectedEnemy.isAttackLimited()) {
            GraphicsYio.drawFromCenter(batchMovable, attackAreaTexture, selectedEnemy.viewPosition.x, selectedEnemy.viewPosition.y, selectedEnemy.getAttackRadius());
        }

        renderSelection(selectedEnemy);
    }


    private void renderSelection(AbstractEnemy enemy) {
        if (!enemy.isSelectEffectActive()) return;

        // Alpha is 1 minus the select factor, so the ring fades out as the factor grows: a factor
        // of 0.25 gives alpha 0.75, and a factor of 1 hides it.
        GraphicsYio.setBatchAlpha(batchMovable, 1 - enemy.getSelectFactor().get());
        GraphicsYio.drawFromCenter(batchMovable, selectionTexture, enemy.viewPosition.x, enemy.viewPosition.y, enemy.getSelectRadius());
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private Storage3xTexture getEnemyTexture(AbstractEnemy enemy) {
        // Peacefulness is checked first, so a peaceful helicopter or drone still gets the peaceful
        // texture.
        if (enemy.isPeaceful()) return peacefulEnemyTexture;
        if (enemy instanceof EnemyHelicopter) return fatEnemyTexture;
        if (enemy instanceof EnemyDrone) return droneTexture;
        return enemyTexture;
    }
}
