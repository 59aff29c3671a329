package yio.tro.achikaps.game.mosquitoes;

/**
 * State of the mosquito swarm: asleep between attacks, attacking the player's units, or dying
 * while lured into the biobaits.
 */
public enum MmState {

    /**
     * This is also the state after defaultValues and after a swarm is defeated.
     */
    sleeping,

    attacking,

    dying,

}
