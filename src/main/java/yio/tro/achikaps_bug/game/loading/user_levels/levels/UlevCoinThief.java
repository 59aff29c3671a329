/*
 * Defines another user-made level as constant strings for its title, author credit and encoded
 * level code, each returned by an AbstractEncodedUserLevel override with no state and no
 * call-order needs.
 */
package yio.tro.achikaps_bug.game.loading.user_levels.levels;

import yio.tro.achikaps_bug.game.loading.user_levels.AbstractEncodedUserLevel;

/**
 * Like UlevCaptainsStory1, this class has no fields, so its instances are interchangeable.
 */
public class UlevCoinThief extends AbstractEncodedUserLevel{

    /**
     * The title here matches the map_name section of the level code except for capitalisation
     * ("Coin thief" versus "coin thief"). Changing one does not update the other.
     */
    @Override
    public String getMapName() {
        return "Coin thief";
    }

    /**
     * Returns the author credit as a fixed literal, separate from the level code.
     */
    @Override
    public String getAuthorName() {
        return "Map Maker";
    }

    /**
     * Returns the encoded level in the same '#'-sectioned layout as UlevCaptainsStory1. It differs
     * in setting main to 2 instead of 0, naming the map in map_name, having fewer links and a
     * shorter greeting. The game_rules entries are comma-separated pairs with a space between key
     * and value, such as elec true and wd 720. Here elec is true and enem is false, the reverse of
     * the other level.
     */
    @Override
    public String getLevelCode() {
        // Unlike UlevCaptainsStory1, this string contains no Java escape sequences, so it reads
        // exactly as written. The greetings text starts with a space and ends with ";P", and its
        // parts are divided by '@' before the final '#'.
        return "achikaps_level_code#main:2#map_name:coin thief#camera:1.39 2.03 0.86#planets:2 22 18.7 24.2 true 500 0,14 23 19.9 12.8 true 27,14 24 26.4 49.6 true 70,14 25 78.0 39.7 true 41,14 26 74.3 70.1 true 28,14 27 43.9 81.1 true 42,31 28 17.5 56.3 true ,32 29 18.1 57.9 true ,34 30 15.8 57.4 true ,31 31 14.1 57.2 true ,31 32 11.7 56.3 true ,34 33 15.6 54.7 true ,32 34 13.7 53.6 true ,31 35 12.5 54.1 true ,2 36 34.8 66.3 true 500 0,2 37 60.2 37.0 true 500 0,2 38 85.6 86.4 true 5000 0,2 39 32.3 98.6 true 100000 1,14 40 74.3 66.2 true 20,14 41 78.1 67.4 true 23,14 42 80.3 71.1 true 12,14 43 82.1 69.7 true 14,14 44 81.0 65.2 true 14,14 45 82.8 67.7 true 12,14 46 50.7 79.5 true 27,14 47 50.5 83.3 true 23,14 48 47.6 85.9 true 19,14 49 43.3 86.5 true 27,14 50 41.3 89.8 true 19,14 51 38.9 88.4 true 5,31 52 37.8 89.0 true ,31 53 36.8 88.2 true ,31 54 36.5 87.2 true ,31 55 37.4 86.4 true ,31 56 38.3 86.1 true ,14 57 37.8 87.0 true 22,14 58 37.6 89.6 true 10,14 59 37.9 84.4 true 12,14 60 33.8 98.2 true 0,14 61 33.3 98.4 true 0,14 62 33.1 98.2 true 0,14 63 32.9 98.1 true 0,14 64 32.3 98.1 true 0,14 65 31.8 98.2 true 0,14 66 31.5 98.5 true 0,14 67 31.5 98.5 true 0,14 68 31.4 98.8 true 0,14 69 31.4 98.8 true 0,14 70 32.1 99.3 true 0,14 71 32.2 99.2 true 0,14 72 32.6 99.2 true 0,14 73 33.0 99.0 true 0,14 74 33.2 98.8 true 0,23 75 31.5 99.2 true ,14 76 73.5 45.1 true 22,14 77 72.3 43.0 true 10,14 78 77.9 45.7 true 14,14 79 80.8 45.0 true 13,14 80 82.7 43.8 true 6,14 81 75.9 47.3 true 14,14 82 83.4 43.2 true 8,0 0 17.3 22.2 true ,0 1 20.9 18.9 true ,0 2 26.9 17.6 true ,8 3 10.8 25.9 true ,0 4 23.1 22.2 true ,0 5 20.3 21.9 true ,0 6 24.7 20.8 true ,19 7 25.4 22.0 true ,19 8 20.9 23.2 true ,17 9 20.6 18.5 true ,0 10 24.2 25.6 true ,0 11 30.0 24.8 true ,7 12 22.0 23.0 true ,7 13 24.8 22.8 true ,8 14 14.1 55.3 true ,8 15 44.3 75.5 true ,8 16 71.4 65.6 true ,11 17 70.4 68.2 true ,44 18 38.3 87.7 false ,8 19 70.4 41.9 true ,24 20 84.1 42.8 false ,8 21 28.0 4.5 true ,#links:0 1 0,1 2 0,1 4 0,4 5 0,4 6 0,6 7 0,5 8 0,1 9 0,4 10 0,10 11 0,4 12 0,4 13 0,#minerals:0>1 0 0 ,1>1 1 1 ,2>1 7 ,3>18 18 18 ,4>5 ,6>7 ,9>7 ,14>18 18 18 18 18 18 ,15>18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 ,16>18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 ,18>18 ,19>18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 ,21>18 18 ,#enemies:#building_recipes:l 0 1-,l 1 5-1-,p 45 1-1-1-9-,p 11 9-9-9-9-9-9-9-9-,p 28 1-1-1-1-5-5-,p 37 13-13-13-1-1-,p 36 1-1-1-1-1-4-3-,p 1 1-1-1-1-0-0-,p 6 3-1-1-1-1-1-1-,p 41 13-13-1-1-16-16-,p 25 9-1-1-1-1-1-1-,p 42 13-13-13-1-1-1-1-,p 17 1-1-1-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 7 0-0-0-0-1-1-1-4-,p 16 5-5-5-1-1-1-1-,p 20 1-1-1-1-0-0-0-0-,p 8 0-0-1-1-1-1-1-,p 44 1-1-1-13-13-,p 13 5-5-5-5-5-5-1-1-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 19 1-1-1-1-1-1-0-,p 5 0-1-1-1-,p 43 13-13-13-13-13-13-,p 3 1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 0 1-1-0-0-,p 9 4-1-1-1-1-1-,p 38 1-1-1-1-1-15-15-,p 24 9-9-1-1-1-5-5-5-,p 40 15-13-7-,p 35 15-15-15-1-1-13-,p 10 0-1-1-1-,#recipes:3 3 1 4,0 4 3 5,18 6,8 7 5 10,#game_rules:elec true,enem false,fwn 0,wd 720,min_wd 1440,max_wd 2160,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#units:4 0,4 0,0 0,7 0,4 0,10 0,#goals:2 18 1,5 55,#greetings: Hi, today you have to collect almost every coin from distant landfills in order to build the right amount of units. @The map is full of surprises, good luck ;P@#";
    }
}
