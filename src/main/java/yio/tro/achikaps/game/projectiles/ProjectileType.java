package yio.tro.achikaps.game.projectiles;

/**
 * Kinds of projectile. Each constant's name is also the name of its texture in the game atlas.
 */
public enum ProjectileType {

    /**
     * Renaming this constant means renaming its texture too.
     */
    deproblemator_projectile,

}
