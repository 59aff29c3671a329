/*
 * Integer codes for each kind of planet, kept in a planet's type field and compared directly, as
 * PlanetPlan does with PLATFORM and POWER_STATION. The codes run from 0 to 45 with no gaps or
 * repeats, so each constant names exactly one kind, and a new kind needs a number not yet used.
 */
package yio.tro.achikaps.game.game_objects.planets;

/**
 * These are plain int constants rather than an enum, so any int compiles where a type is expected
 * and code must not assume a value falls within 0 to 45.
 */
public class PlanetType {

    public final static int PLATFORM = 0;
    public final static int FACTORY = 1;
    public final static int DEPOSIT = 2;
    public final static int MINE = 3;
    public final static int INVISIBLE = 4;
    public final static int FARM = 5;
    public final static int MEATGRINDER = 6;
    public final static int HOME = 7;
    public final static int STORAGE = 8;
    public final static int LAB = 9;
    public final static int TURRET = 10;
    public final static int ALTAR = 11;
    public final static int MONUMENT = 12;
    public final static int PALACE = 13;
    public final static int OBSTACLE = 14;
    public final static int LINK = 15;
    public final static int LASER = 16;
    public final static int POWER_STATION = 17;
    public final static int ENEMY_SPAWNER = 18;
    public final static int WINDMILL = 19;
    public final static int AMMUNITION = 20;
    public final static int BIOREACTOR = 21;
    public final static int ENEMY_MACHINE_GUN = 22;
    public final static int ENEMY_PLATFORM = 23;
    public final static int AIRPORT = 24;
    public final static int BOMB_WORKSHOP = 25;
    public final static int LIMITER = 26;
    public final static int CARGO_STATION = 27;
    public final static int DRONE_ASSEMBLER = 28;
    public final static int SMELTERY = 29;
    public final static int GARBAGE_FACTORY = 30;
    public final static int FRIEND_PLATFORM = 31;
    public final static int FRIEND_FACTORY = 32;
    public final static int FRIEND_WORKSHOP = 33;
    public final static int FRIEND_TURRET = 34;
    public final static int BIOBAIT = 35;
    public final static int MOTIVATOR = 36;
    public final static int SCIENCE_CENTER = 37;
    public final static int PACIFIER = 38;
    public final static int ENEMY_LASER = 39;
    public final static int TRANSMITTER = 40;
    public final static int SOFTENER = 41;
    public final static int EATERY = 42;
    public final static int COTTAGE = 43;
    public final static int MINTING_FACTORY = 44;
    public final static int DEPROBLEMATOR = 45;

}
