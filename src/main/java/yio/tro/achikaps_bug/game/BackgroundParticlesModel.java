/*
 * Holds 100 decorative particles spread over the game bounds. move() forwards to a RepeatYio built
 * with 4, whose performAction moves every particle.
 */
package yio.tro.achikaps_bug.game;

import java.util.ArrayList;

import yio.tro.achikaps_bug.stuff.RepeatYio;

public class BackgroundParticlesModel {

    GameController gameController;
    public ArrayList<BackgroundParticle> particles;
    RepeatYio<BackgroundParticlesModel> repeatMoveParticles;


    public BackgroundParticlesModel(GameController gameController) {
        this.gameController = gameController;
        initParticles();
        repeatMoveParticles = new RepeatYio<BackgroundParticlesModel>(this, 4) {
            @Override
            public void performAction() {
                parent.moveParticles();
            }
        };
    }


    private void initParticles() {
        particles = new ArrayList<>();
        // The count is fixed at 100; each particle's bounds come from the controller's boundWidth
        // and boundHeight as they stand at construction.
        for (int i = 0; i < 100; i++) {
            BackgroundParticle particle = new BackgroundParticle();
            particle.setBounds(0, 0, gameController.boundWidth, gameController.boundHeight);
            particles.add(particle);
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
