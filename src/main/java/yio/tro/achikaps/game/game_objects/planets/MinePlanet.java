/*
 * A mine building that pulls minerals out of the deposit planets lying within REACH_RADIUS of it.
 * When it is built, onBuilt walks the nearby sectors of the planet position map, keeps the
 * deposits within reach, and links to each one. Each work signal then takes one unit from every
 * deposit that still has resource while the mine has room, and creates a mineral for it. The pump
 * particles bob in and out around the rim. On a repeat, a particle is launched from a random
 * non-empty deposit and shrinks back toward the mine. Until onBuilt has run, depositPlanets is
 * empty, so hasWorkToDo is false and no particles are launched.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeMinePlanet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;

public class MinePlanet extends WorkablePlanet{

    /**
     * Both deposit lookup and tryToAddToDepositPlanets use this distance as the reach, measured
     * between planet positions.
     */
    public static final float REACH_RADIUS = GraphicsYio.width * 0.15f;
    ArrayList<DecorationParticle> pumpParticles;
    ArrayList<DepositPlanet> depositPlanets;
    RepeatYio<MinePlanet> repeatLaunchParticle;
    PosMapLooper posMapLooper;


    public MinePlanet(GameController gameController) {
        super(gameController);
        this.depositPlanets = new ArrayList<>();
        // Counts how many position-map sectors the reach spans; the extra one covers a partly
        // covered sector, e.g. a reach of 1.5 sectors gives side 2.
        double delta = REACH_RADIUS / gameController.planetsManager.posMapPlanets.sectorSize;
        int side = (int) delta + 1;
        posMapLooper = new PosMapLooper<MinePlanet>(this, side) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> objects) {
                // The looper hands over each sector's object list, and the mine filters it down to
                // the deposits within reach.
                parent.tryToAddToDepositPlanets(objects);
            }
        };
        initRepeats();
    }


    private void initRepeats() {
        repeatLaunchParticle = new RepeatYio<MinePlanet>(this, 100) {
            @Override
            public void performAction() {
                parent.launchParticle();
            }
        };
    }


    @Override
    protected void initParticles() {
        super.initParticles();
        pumpParticles = new ArrayList<>();
        // Picks three to five pump particles.
        int amount = YioGdxGame.random.nextInt(3) + 3;
        for (int i = 0; i < amount; i++) {
            DecorationParticle particle = new DecorationParticle(this);
            // A random starting value with the direction also chosen at random keeps the particles
            // out of phase, so they don't pulse together.
            particle.factorYio.setValues(YioGdxGame.random.nextDouble(), 0);
            if (YioGdxGame.random.nextBoolean()) {
                particle.factorYio.appear(0, 0.2d);
            } else {
                particle.factorYio.destroy(0, 0.2d);
            }
            Yio.addByIterator(pumpParticles, particle);
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();
        double currentAngle = Yio.getRandomAngle();
        // Spreads the pump particles evenly around a random starting angle; with 4 particles each
        // step is PI/2.
        double da = 2 * Math.PI / pumpParticles.size();
        for (DecorationParticle particle : pumpParticles) {
            particle.setRadius(0.3 * radius);
            // Places each pump particle just outside the rim, pushed out by half its own radius.
            particle.polarPosition.set(radius + particle.radius * 0.5d, currentAngle);
            currentAngle += da;
        }
    }


    public ArrayList<DecorationParticle> getPumpParticles() {
        return pumpParticles;
    }


    @Override
    protected void initType() {
        type = 3;
    }


    @Override
    public void onReceivedWorkSignal(Unit sender) {
        if (!active) return;
        // Each deposit with resource gives at most one unit per signal, so three live deposits can
        // yield three minerals from a single signal.
        for (DepositPlanet depositPlanet : depositPlanets) {
            if (depositPlanet.getResource() <= 0) continue;
            // Capacity is checked again for each deposit, so production stops as soon as the mine
            // is full, even partway through the list.
            if (!canFitMoreMinerals()) continue;

            // get mineral
            depositPlanet.decreaseResource();
            produce(depositPlanet);

            startSlowEffect();
        }
    }


    private void produce(DepositPlanet depositPlanet) {
        int mineralType = depositPlanet.getResourceMineralType();
        MineralFactory.createMineral(gameController, mineralType, this);
        // When the upgrades manager's uMetal flag is on and the mineral type is 1, a second
        // mineral is created from the same single unit taken.
        if (gameController.upgradesManager.uMetal && mineralType == 1) {
            MineralFactory.createMineral(gameController, mineralType, this);
        }
    }


    @Override
    public boolean canBeConnectedWithLink() {
        // A new link is accepted only while this planet has zero or one attached link; the links
        // made to deposits in onBuilt go through Planet.linkPlanets.
        return adjoinedLinks.size() <= 1;
    }


    @Override
    public void move() {
        super.move();
    }


    @Override
    protected void moveParticles() {
        repeatLaunchParticle.move();

        for (DecorationParticle particle : particles) {
            // The radial distance follows the factor, so as the factor falls from 1 to 0 a
            // launched particle travels from the deposit's distance into the mine's centre.
            particle.polarPosition.x = particle.factorYio.get() * particle.maxDistance;
            particle.move();
            particle.viewRadius = particle.radius;
        }

        for (DecorationParticle particle : pumpParticles) {
            particle.move();

            // When a pump particle reaches full size while still growing, it is snapped exactly to
            // 1 and turned around to shrink; the speed scales with game speed.
            if (particle.factorYio.get() == 1 && particle.factorYio.getGravity() > 0) {
                particle.factorYio.setValues(1, 0); // just in case
                particle.factorYio.destroy(0, 0.3d * getGameSpeed());
            }

            // The mirror case: when the particle is fully shrunk while still falling, it is
            // snapped to 0 and made to grow again, so the pump pulses for ever.
            if (particle.factorYio.get() == 0 && particle.factorYio.getGravity() < 0) {
                particle.factorYio.setValues(0, 0); // just in case
                particle.factorYio.appear(0, 0.3d * getGameSpeed());
            }
        }
    }


    private void launchParticle() {
        // Reuses a particle whose factor is already 0, or else creates a new one.
        DecorationParticle particle = getNextParticle();

        Planet target = getRandomWorkingDeposit();
        if (target == null) return;

        // Starts the particle at the target's distance and angle and lets destroy pull it inward.
        particle.maxDistance = (float) distanceTo(target);
        particle.polarPosition.set(particle.maxDistance, angleTo(target));
        particle.factorYio.setValues(1, 0);
        particle.factorYio.destroy(0, 0.1d);
    }


    private Planet getRandomWorkingDeposit() {
        // This guard makes sure at least one deposit has resource, so the random retry loop below
        // has something to find.
        if (!isConnectedToWorkingDeposit()) return null;

        DepositPlanet depositPlanet = null;
        // Picks deposits at random until it hits one whose resource is not 0.
        while (depositPlanet == null || depositPlanet.getResource() == 0) {
            depositPlanet = depositPlanets.get(YioGdxGame.random.nextInt(depositPlanets.size()));
        }

        return depositPlanet;
    }


    public boolean isConnectedToWorkingDeposit() {
        for (DepositPlanet depositPlanet : depositPlanets) {
            if (depositPlanet.getResource() > 0) return true;
        }

        return false;
    }


    private DecorationParticle getNextParticle() {
        for (DecorationParticle particle : particles) {
            if (particle.factorYio.get() > 0) continue;
            return particle;
        }

        DecorationParticle newParticle = new DecorationParticle(this);
        newParticle.polarPosition.set(0, 0);
        newParticle.setRadius(0.004d * GraphicsYio.width);
        Yio.addByIterator(particles, newParticle);
        return newParticle;
    }


    @Override
    public void onBuilt() {
        super.onBuilt();

        // The mine's position is turned into a sector index, and the looper uses it as the centre
        // of the sectors it scans.
        PmSectorIndex sectorIndex = new PmSectorIndex();
        gameController.planetsManager.posMapPlanets.transformCoorToIndex(position, sectorIndex);
        // The list is cleared first so that a second onBuilt call rebuilds it instead of adding
        // the same deposits again.
        depositPlanets.clear();
        posMapLooper.forNearbySectors(gameController.planetsManager.posMapPlanets, sectorIndex);

        for (DepositPlanet depositPlanet : depositPlanets) {
            depositPlanet.startEffect();
            Planet.linkPlanets(this, depositPlanet, 0);
            // The scenario gets this event once for each deposit that was linked, not once per
            // mine.
            gameController.scenario.notifyAboutEvent(9);
        }
    }


    @Override
    public void onDeath() {
        super.onDeath();
        gameController.scenario.notifyAboutEvent(16);
    }


    @Override
    public boolean hasWorkToDo() {
        // Work is done only when there is room for more minerals and the reachable deposits still
        // hold some resource in total.
        return canFitMoreMinerals() && getAvailableResource() > 0;
    }


    private void tryToAddToDepositPlanets(ArrayList<PosMapObjectYio> all) {
        for (PosMapObjectYio objectYio : all) {
            if (!(objectYio instanceof DepositPlanet)) continue;
            DepositPlanet planet = (DepositPlanet) objectYio;
            // The scanned sectors form a square around the mine, so the exact distance check cuts
            // out deposits in the corners that lie beyond the reach.
            if (distanceTo(planet) > REACH_RADIUS) continue;
            depositPlanets.add(planet);
        }
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderMineDecoration;
    }


    public ArrayList<DepositPlanet> getDepositPlanets() {
        return depositPlanets;
    }


    public int getAvailableResource() {
        // Adds up the resource left in every linked deposit; with deposits holding 5, 0 and 12 the
        // total is 17.
        int res = 0;
        for (DepositPlanet depositPlanet : depositPlanets) {
            res += depositPlanet.getResource();
        }

        return res;
    }


    @Override
    public String getTitleForTopLabel() {
        // The top label shows the name followed by the total resource still left in reach, in
        // parentheses.
        return getName() + " (" + getAvailableResource() + ")";
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeMinePlanet();
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.13f;
    }


    @Override
    protected int getMotivationalWorkMode() {
        return 0;
    }


    @Override
    public String getNameKey() {
        return "mine";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_mine";
    }


    @Override
    public boolean hasAngle() {
        return false;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean canBeMotivated() {
        return true;
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }

}
