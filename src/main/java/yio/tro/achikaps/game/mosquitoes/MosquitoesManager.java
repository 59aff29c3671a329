/*
 * Runs the mosquito swarm through its cycle of sleeping, attacking and dying, and saves and
 * restores it. activate starts an attack and sizes the swarm. move drives spawning, flight and
 * cleanup each tick. Each mosquito calls back onMosquitoeReachedTarget when it arrives, where it
 * bites, dies in a bait or gets a new target from chooseTarget. Biobaits steer the cycle from
 * outside through setState and onBiobaitDeath, and the swarm goes back to sleeping once no
 * mosquito is alive while it is dying.
 */
package yio.tro.achikaps.game.mosquitoes;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Biobait;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Mosquito attacks. Once activated, a swarm flies in from the edges of the level and bites the
 * player's units to death. A biobait in slay mode switches the swarm to dying: every mosquito flies
 * into the closest bait and perishes there. When the last one is gone the attack counts as
 * survived and the swarm sleeps until the next activation.
 */
public class MosquitoesManager implements SavableYio, RestorableYio {

    /**
     * Ticks a mosquito waits after a bite before it can bite again; Mosquitoe.move counts this
     * down by one per call.
     */
    public static final int BITE_COOLDOWN = 300;
    /**
     * Delay handed to repeatSpawn, which adds the rest of the swarm one at a time while attacking.
     */
    public static final int SPAWN_DELAY = 40;
    public static final int MIN_SWARM_SIZE = 8;
    /**
     * Cap on the swarm size, reached at 156 living units: 8 + 156 / 3 = 60.
     */
    public static final int MAX_SWARM_SIZE = 60;
    GameController gameController;
    public ArrayList<Mosquitoe> mosquitoes;
    MmState state;
    /**
     * Number of mosquitoes this attack may spawn in all; spawnedCount counts those added so far,
     * including the third added at once.
     */
    int swarmSize;
    int spawnedCount;
    /**
     * A living unit this close to a mosquito that reaches its target can be bitten.
     */
    float biteRadius;
    RepeatYio<MosquitoesManager> repeatSpawn;
    RepeatYio<MosquitoesManager> repeatRemoveDead;
    /**
     * Scratch list reused by getRandomAliveUnit and cleared on each call.
     */
    ArrayList<Unit> tempUnits;
    PointYio tempPoint;


    public MosquitoesManager(GameController gameController) {
        this.gameController = gameController;
        mosquitoes = new ArrayList<>();
        tempUnits = new ArrayList<>();
        tempPoint = new PointYio();
        biteRadius = 0.02f * GraphicsYio.width;
        initRepeats();
        defaultValues();
    }


    private void initRepeats() {
        repeatSpawn = new RepeatYio<MosquitoesManager>(this, SPAWN_DELAY) {
            @Override
            public void performAction() {
                parent.checkToSpawnMosquitoe();
            }
        };
        // Dead mosquitoes leave the list only every so often; meanwhile counts and saves skip them
        // by checking isAlive.
        repeatRemoveDead = new RepeatYio<MosquitoesManager>(this, 30) {
            @Override
            public void performAction() {
                parent.removeDeadMosquitoes();
            }
        };
    }


    /**
     * Returns to an empty, sleeping swarm; the repeat timers are left as they are.
     */
    public void defaultValues() {
        mosquitoes.clear();
        state = MmState.sleeping;
        swarmSize = 0;
        spawnedCount = 0;
    }


    /**
     * Levels without mosquitoes in their rules start with the swarm asleep, even if a save still
     * held a swarm.
     */
    public void onEndCreation() {
        if (GameRules.mosquitoesEnabled) return;
        defaultValues();
    }


    /**
     * Starts an attack. The swarm grows with the player's population; a third of it arrives at
     * once, the rest comes in one by one.
     */
    public void activate() {
        if (!GameRules.mosquitoesEnabled) return;
        // A running attack or a dying swarm is not restarted.
        if (state != MmState.sleeping) return;

        state = MmState.attacking;
        swarmSize = computeSwarmSize();
        spawnedCount = 0;
        // Example: with 45 living units the swarm is 8 + 15 = 23, so 7 arrive now and the
        // remaining 16 follow through repeatSpawn.
        for (int i = 0; i < swarmSize / 3; i++) {
            addMosquitoe();
        }
        repeatSpawn.resetCountDown();
    }


    private int computeSwarmSize() {
        // Integer division rounds down, so 2 living units add nothing to the minimum.
        int size = MIN_SWARM_SIZE + gameController.unitsManager.numberOfUnitsAlive() / 3;
        return Math.min(MAX_SWARM_SIZE, size);
    }


    /**
     * Puts a new mosquito at a random spot on the edge of the level, heading for the player's
     * units.
     */
    public Mosquitoe addMosquitoe() {
        Mosquitoe mosquitoe = new Mosquitoe(this);
        placeOnLevelEdge(mosquitoe.position);
        mosquitoe.setViewPositionByRealPosition();
        mosquitoes.add(mosquitoe);
        // Counted here, so mosquitoes added from outside also use up the swarm's spawn budget.
        spawnedCount++;
        chooseTarget(mosquitoe);
        return mosquitoe;
    }


    private void placeOnLevelEdge(PointYio point) {
        float width = gameController.boundWidth;
        float height = gameController.boundHeight;
        float along = YioGdxGame.random.nextFloat();
        // Picks one of the four sides, and along is the fraction of that side's length: 0.25 on
        // side 3 gives (width, 0.25 * height).
        switch (YioGdxGame.random.nextInt(4)) {
            default:
            case 0:
                point.set(along * width, 0);
                break;
            case 1:
                point.set(along * width, height);
                break;
            case 2:
                point.set(0, along * height);
                break;
            case 3:
                point.set(width, along * height);
                break;
        }
    }


    public void setState(MmState state) {
        // Setting the same state again changes nothing and keeps the current targets.
        if (this.state == state) return;
        this.state = state;

        if (state == MmState.sleeping) {
            // Sleeping means no swarm, so all mosquitoes, alive or not, are dropped.
            mosquitoes.clear();
            return;
        }

        // Any other new state retargets every mosquito at once, so a switch to dying sends the
        // whole swarm straight to the baits.
        for (Mosquitoe mosquitoe : mosquitoes) {
            chooseTarget(mosquitoe);
        }
    }


    public boolean isSleeping() {
        return state == MmState.sleeping;
    }


    /**
     * An attack with nothing on the level to lure the swarm: no biobait at all.
     */
    public boolean isThreatening() {
        // A dying swarm never threatens, and neither does an attack with no living mosquito.
        if (state != MmState.attacking) return false;
        if (numberOfMosquitoesAlive() == 0) return false;
        return !hasAliveBiobait();
    }


    /**
     * Without another bait in slay mode the dying swarm gets its appetite back.
     */
    public void onBiobaitDeath(Biobait biobait) {
        if (state != MmState.dying) return;
        // The dying bait is excluded because it may still count as alive here. If another slaying
        // bait is left, every mosquito is sent to its closest one.
        if (findClosestSlayingBiobait(biobait, null) != null) {
            for (Mosquitoe mosquitoe : mosquitoes) {
                chooseTarget(mosquitoe);
            }
            return;
        }

        // Back to attacking: setState aims the swarm at units again, and spawning resumes until
        // swarmSize is reached.
        setState(MmState.attacking);
    }


    private boolean hasAliveBiobait() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!planet.isAlive()) continue;
            if (planet.isNot(35)) continue;
            return true;
        }
        return false;
    }


    private Biobait findClosestSlayingBiobait(Biobait except, PointYio from) {
        Biobait closest = null;
        // Read only after closest is set, so its start value never matters; on a tie the planet
        // met first is kept.
        double minDistance = 0;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet == except) continue;
            if (!planet.isAlive()) continue;
            if (planet.isNot(35)) continue;
            Biobait biobait = (Biobait) planet;
            if (!biobait.isInSlayMode()) continue;
            // With no point given, the first matching bait is returned, which makes the call an
            // existence check.
            if (from == null) return biobait;
            double distance = biobait.position.distanceTo(from);
            if (closest == null || distance < minDistance) {
                closest = biobait;
                minDistance = distance;
            }
        }
        return closest;
    }


    public void move() {
        // Only spawning waits for the swarm; live mosquitoes always move.
        if (state == MmState.attacking) {
            repeatSpawn.move();
        }
        // Dead mosquitoes still in the list return at once from their move.
        for (int i = 0; i < mosquitoes.size(); i++) {
            mosquitoes.get(i).move();
        }
        repeatRemoveDead.move();
        // Runs after all moves, so a bait kill in this tick can end the swarm in the same tick.
        checkForSwarmDefeat();
    }


    private void checkToSpawnMosquitoe() {
        // Once the budget is used up, the timer keeps firing but adds nothing.
        if (spawnedCount >= swarmSize) return;
        addMosquitoe();
    }


    void removeDeadMosquitoes() {
        // Backwards, so removing an entry does not shift the ones not yet visited.
        for (int i = mosquitoes.size() - 1; i >= 0; i--) {
            if (mosquitoes.get(i).isAlive()) continue;
            mosquitoes.remove(i);
        }
    }


    private void checkForSwarmDefeat() {
        if (state != MmState.dying) return;
        if (numberOfMosquitoesAlive() > 0) return;

        onSwarmDefeated();
    }


    private void onSwarmDefeated() {
        // The swarm is cleared first; then every bait, alive or not, leaves slay mode.
        setState(MmState.sleeping);
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isNot(35)) continue;
            ((Biobait) planet).disableSlayMode();
        }
        // Event 15: a mosquito attack was survived.
        gameController.scenario.notifyAboutEvent(15);
    }


    private int numberOfMosquitoesAlive() {
        int counter = 0;
        for (Mosquitoe mosquitoe : mosquitoes) {
            if (!mosquitoe.isAlive()) continue;
            counter++;
        }
        return counter;
    }


    void onMosquitoeReachedTarget(Mosquitoe mosquitoe) {
        if (state == MmState.dying) {
            Biobait biobait = findClosestSlayingBiobait(null, mosquitoe.position);
            // A dying mosquito perishes only when it touches its closest slaying bait, with the
            // centers no farther apart than the two radii together. Otherwise it falls through and
            // picks a new target, which also covers a bait that moved or a closer one that
            // appeared.
            if (biobait != null && biobait.position.distanceTo(mosquitoe.position) <= biobait.getRadius() + mosquitoe.getRadius()) {
                mosquitoe.kill();
                return;
            }
        }

        // Dying and sleeping swarms never bite.
        if (state == MmState.attacking) {
            checkToBite(mosquitoe);
        }
        // Also runs right after a bite, when the mosquito is on cooldown, so it wanders to a
        // random point instead of chasing a unit.
        chooseTarget(mosquitoe);
    }


    private void checkToBite(Mosquitoe mosquitoe) {
        if (!mosquitoe.isReadyToBite()) return;
        // Units in the editor are left alone.
        if (gameController.gameMode == GameMode.EDITOR) return;

        // Kills at most one unit per arrival, the first in list order within biteRadius; only a
        // successful bite starts the cooldown.
        for (Unit unit : gameController.unitsManager.units) {
            if (!unit.isAlive()) continue;
            if (unit.position.distanceTo(mosquitoe.position) > biteRadius) continue;
            unit.kill();
            mosquitoe.onBite();
            return;
        }
    }


    /**
     * Attacking mosquitoes go for a random living unit, or wander about the level when there is
     * none; dying ones head for the closest bait in slay mode.
     */
    private void chooseTarget(Mosquitoe mosquitoe) {
        if (state == MmState.dying) {
            Biobait biobait = findClosestSlayingBiobait(null, mosquitoe.position);
            if (biobait != null) {
                mosquitoe.setTarget(biobait.position.x, biobait.position.y);
                return;
            }
        }

        Unit unit = getRandomAliveUnit();
        // Mosquitoes on bite cooldown wander instead of chasing.
        if (unit != null && mosquitoe.isReadyToBite()) {
            mosquitoe.setTarget(unit.position.x, unit.position.y);
            return;
        }

        // A random point anywhere inside the level bounds.
        tempPoint.set(
                YioGdxGame.random.nextFloat() * gameController.boundWidth,
                YioGdxGame.random.nextFloat() * gameController.boundHeight
        );
        mosquitoe.setTarget(tempPoint.x, tempPoint.y);
    }


    private Unit getRandomAliveUnit() {
        // Without a units manager there is nothing to chase, and chooseTarget falls back to a
        // random point.
        if (gameController.unitsManager == null) return null;
        tempUnits.clear();
        for (Unit unit : gameController.unitsManager.units) {
            if (!unit.isAlive()) continue;
            tempUnits.add(unit);
        }
        if (tempUnits.size() == 0) return null;
        return tempUnits.get(YioGdxGame.random.nextInt(tempUnits.size()));
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        // Targets, speeds and bite cooldowns are not written, and only living mosquitoes are
        // saved.
        node.addChild("state", state.name());
        node.addChild("swarm_size", swarmSize);
        node.addChild("spawned_count", spawnedCount);
        NodeYio<String, String> listNode = node.addChild("list");
        for (Mosquitoe mosquitoe : mosquitoes) {
            if (!mosquitoe.isAlive()) continue;
            // The id in the child's name keeps sibling names distinct.
            mosquitoe.saveTo(listNode.addChild("mosquitoe" + mosquitoe.getId()));
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        // Resetting first means any missing key keeps its default, and a null node leaves an
        // empty, sleeping swarm.
        defaultValues();
        if (node == null) return;

        if (node.hasChild("state")) {
            // valueOf throws an exception on a name that is not an MmState constant.
            state = MmState.valueOf(node.getChild("state").getValue());
        }
        if (node.hasChild("swarm_size")) {
            swarmSize = node.getChild("swarm_size").getIntValue();
        }
        if (node.hasChild("spawned_count")) {
            spawnedCount = node.getChild("spawned_count").getIntValue();
        }
        NodeYio<String, String> listNode = node.getChild("list");
        if (listNode == null) return;
        for (NodeYio<String, String> child : listNode.getListOfChildren()) {
            // Each loaded mosquito gets a fresh random speed and wobble from its constructor and a
            // zero bite cooldown; only its position comes from the node.
            Mosquitoe mosquitoe = new Mosquitoe(this);
            mosquitoe.loadFrom(child);
            mosquitoes.add(mosquitoe);
        }
    }


    /**
     * Targets are not saved; loaded mosquitoes pick them again from the loaded level.
     */
    @Override
    public void updateReferences() {
        for (Mosquitoe mosquitoe : mosquitoes) {
            chooseTarget(mosquitoe);
        }
    }
}
