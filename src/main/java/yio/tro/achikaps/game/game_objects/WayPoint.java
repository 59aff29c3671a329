/*
 * Abstract game object that holds a planet reference in its public wayPointer field.
 */
package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.game.game_objects.planets.Planet;

public abstract class WayPoint extends GameObject{

    public Planet wayPointer;

}
