/*
 * Describes a user level with an author label, a display name and one text level code, several of
 * whose sections are left empty.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

/**
 * Has no fields, and every method returns a literal, so repeated calls give identical results.
 */
public class UlevLastStand extends AbstractEncodedUserLevel{


    /**
     * Returns a fixed author label; nothing else in the class reads it.
     */
    @Override
    public String getAuthorName() {
        return "R. Quill";
    }


    /**
     * Returns the code as a constant built from '+'-joined literals, which Java folds into one
     * string at compile time.
     */
    @Override
    public String getLevelCode() {
        // The code is split by '#' into name:value sections. Minerals and enemies have nothing
        // after their colon, recipes holds the word nothing, and goals holds a single entry.
        // game_rules lists space-separated key and value pairs, each ending in a comma, and units
        // lists comma-ended pairs of numbers. Greetings holds two messages, each closed by '@'.
        return "achikaps_level_code#main:0#map_name:Editor#camera:1.18 1.5 2.05#planets:23 19 17.5 8.5 true ," +
                "23 20 12.9 11.6 true ,23 21 32.8 5.4 true ,23 22 38.0 2.0 true ,23 23 27.3 8.6 true ," +
                "23 24 22.3 11.4 true ,23 25 17.4 14.9 true ,23 26 12.5 18.2 true ,23 27 1.6 25.3 true ," +
                "23 28 7.8 21.9 true ,23 29 33.3 1.8 true ,23 30 2.2 21.8 true ,23 31 2.4 8.2 true ," +
                "23 32 12.7 2.0 true ,23 33 17.5 1.7 true ,23 34 2.3 11.4 true ,23 35 22.3 1.9 true ," +
                "23 36 2.1 14.5 true ,23 37 7.7 2.0 true ,23 38 2.0 5.0 true ,23 39 7.6 8.0 true ," +
                "23 40 12.5 5.2 true ,23 41 17.3 5.2 true ,23 42 7.9 11.4 true ,23 43 7.6 18.4 true ," +
                "23 44 27.1 5.3 true ,23 45 22.4 5.0 true ,23 46 7.5 15.2 true ,23 47 12.3 14.9 true ," +
                "23 48 22.4 8.4 true ,23 49 12.6 8.4 true ,39 50 27.1 1.9 true ,39 51 2.4 18.2 true ," +
                "39 52 17.4 11.5 true ,39 53 7.2 5.0 true ,18 54 2.0 1.2 true ,2 55 95.0 96.8 true 999999 0," +
                "2 56 85.0 96.7 true 999999 1,0 0 84.9 90.0 true ,0 1 95.0 90.0 true ,3 2 94.9 93.4 true ," +
                "3 3 85.0 93.3 true ,1 4 95.0 86.7 true ,5 5 85.1 86.6 true ,0 6 75.0 93.3 true ," +
                "9 7 75.0 96.5 true ,0 8 65.0 93.3 true ,29 9 65.0 96.7 true ,0 10 75.0 83.4 true ," +
                "6 11 70.0 90.0 true ,36 12 80.0 86.7 true 0,28 13 69.7 96.5 true ,27 14 80.5 95.2 true ," +
                "19 15 70.0 86.7 true ,0 16 90.0 80.0 true ,20 17 65.0 90.1 true ,8 18 95.0 80.0 true ," +
                "#links:16 18 0,16 5 0,16 4 0,10 16 1,10 15 0,6 14 0,6 13 0,0 1 1,1 2 0,0 3 0,1 4 0,0 5 0," +
                "0 6 1,6 7 0,6 8 1,8 9 0,6 10 1,6 11 0,10 12 0,0 12 0,8 11 0,8 17 0,3 56 0,2 55 0," +
                "#minerals:#enemies:#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-," +
                "p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-," +
                "p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 17 1-1-1-0-0-," +
                "p 16 5-5-5-1-1-1-1-,p 19 1-1-1-1-1-1-0-,p 21 5-5-5-5-5-5-5-5-5-,p 20 1-1-1-1-0-0-0-0-," +
                "p 25 9-1-1-1-1-1-1-,p 24 9-9-1-1-1-5-5-5-,p 27 1-1-1-1-1-4-4-4-,p 29 1-1-1-1-1-5-5-9-," +
                "p 28 1-1-1-1-5-5-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 38 1-1-1-1-1-15-15-," +
                "p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-," +
                "p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#recipes:nothing" +
                "#game_rules:elec false,enem true,fwn 50,wd 728,min_wd 1474,max_wd 1800,pfc 0,pd 720," +
                "min_pd 1440,max_pd 2160,compl true,#units:6 0,0 0,6 0,10 0,16 0,7 0,10 0,0 0,10 0,0 0," +
                "6 0,6 0,10 0,3 0,6 0,4 0,10 0,16 0,8 0,0 0,#goals:7 1,#greetings:Your base will be attacked " +
                "in 5 minuites.@There will be only 1 wave, but it will be very large. Defend as well as possible.@" +
                "#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 0 4,bomb_workshop 8 7 5," +
                "drone_assembler 1 7 13 13,smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1," +
                "cottage 17 17 17 13 13,minting_factory 1 1 0 13,#";
    }


    /**
     * Returns a fixed display name that is separate from the map_name section inside the level
     * code.
     */
    @Override
    public String getMapName() {
        return "Last Stand";
    }
}
