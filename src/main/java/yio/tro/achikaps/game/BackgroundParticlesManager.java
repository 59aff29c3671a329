/*
 * Owns 100 background particles, each bounded by the level size and placed at random on creation.
 * Its move only advances a RepeatYio built with 4, whose action moves every particle in list
 * order.
 */
package yio.tro.achikaps.game;

import java.util.ArrayList;

import yio.tro.achikaps.stuff.RepeatYio;

public class BackgroundParticlesManager {

    public ArrayList<BackgroundParticle> particles;
    GameController gameController;
    RepeatYio<BackgroundParticlesManager> repeatMoveParticles;


    public BackgroundParticlesManager(GameController gameController) {
        this.gameController = gameController;
        initParticles();
        repeatMoveParticles = new RepeatYio<BackgroundParticlesManager>(this, 4) {
            @Override
            public void performAction() {
                parent.moveParticles();
            }
        };
    }


    private void initParticles() {
        particles = new ArrayList<BackgroundParticle>();
        for (int i = 0; i < 100; i++) {
            BackgroundParticle backgroundParticle = new BackgroundParticle();
            backgroundParticle.setBounds(0, 0, gameController.boundWidth, gameController.boundHeight);
            particles.add(backgroundParticle);
        }
    }


    public void move() {
        repeatMoveParticles.move();
    }


    private void moveParticles() {
        for (BackgroundParticle particle : particles) {
            particle.move();
        }
    }
}
