/*
 * Defines one user-made level as constant data: a display name, an author name and an encoded
 * level string, each returned by an override of AbstractEncodedUserLevel. No state is held and
 * nothing is computed, since every getter returns a string constant, so the methods may be called
 * in any order and any number of times.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevNapapun1 extends AbstractEncodedUserLevel {

    @Override
    public String getMapName() {
        // The display name is fixed here rather than read from the level code, whose map_name
        // section is empty.
        return "Brightmoss 1";
    }


    @Override
    public String getAuthorName() {
        // The author name is a separate constant and does not appear anywhere inside the level
        // code string.
        return "brightmoss";
    }


    /**
     * The whole level, from planets and links through goals, greetings and production recipes,
     * lives in this one string, so editing the level means editing this literal while keeping its
     * section layout.
     */
    @Override
    public String getLevelCode() {
        // The literal is split across lines with + only for readability, because Java folds
        // constant concatenation into a single interned string at compile time and no string is
        // built per call. Each section begins with '#', a label and ':', and commas separate its
        // entries. Fields inside an entry are separated by spaces, and the string ends with a
        // trailing '#'.
        return "achikaps_level_code#main:2#map_name:#camera:4.43 3.52 1.73#planets:14 20 71.2 55.7 true 46,14 21 77.5 51.7 true 9," +
                "2 22 31.7 26.7 true 999999 0,2 23 82.3 20.5 true 500000 0,2 24 93.5 37.9 true 999999 0,2 25 77.2 22.1 true 999999 0," +
                "23 26 7.1 95.1 true ,14 27 13.4 60.1 true 14,14 28 17.8 62.4 true 19,14 29 15.7 50.4 true 18,14 30 13.7 22.7 true 83," +
                "14 31 81.2 13.1 true 32,14 32 85.2 45.6 true 48,14 33 93.5 58.5 true 59,14 34 95.0 73.3 true 83,14 35 94.5 78.9 true 48," +
                "14 36 76.0 79.2 true 85,14 37 66.7 69.2 true 54,14 38 40.1 80.6 true 37,14 39 68.5 74.3 true 39,14 40 74.9 89.8 true 65," +
                "14 41 23.4 79.6 true 101,14 42 54.0 26.2 true 93,14 43 41.3 38.2 true 1,14 44 46.7 31.6 true 21,14 45 39.3 36.0 true 1," +
                "14 46 45.0 56.0 true 65,14 47 46.9 35.6 true 1,14 48 61.3 50.7 true 68,14 49 63.9 41.8 true 1,14 50 67.1 49.0 true 6," +
                "14 51 62.8 47.7 true 6,14 52 58.9 43.6 true 6,14 53 57.3 48.0 true 6,0 0 70.4 36.3 true ,0 1 71.9 38.2 true ,0 2 73.2 39.9 true ," +
                "0 3 74.1 41.9 true ,0 4 74.6 44.0 true ,0 5 74.7 45.9 true ,0 6 75.0 47.9 true ,8 7 66.5 41.3 true ,8 8 64.5 38.2 true ,8 9 80.3 35.3 true ," +
                "12 10 72.8 25.1 true ,12 11 64.7 41.6 true ,12 12 82.0 38.8 true ,6 13 73.3 37.9 true ,5 14 70.9 38.5 true ,17 15 72.6 40.1 true ,19 16 75.5 39.3 true ," +
                "0 17 71.0 40.7 true ,0 18 68.2 39.8 true ,8 19 73.3 32.5 true ,#links:17 18 1,2 17 1,2 16 1,2 15 0,1 14 0,1 13 0,6 5 1,4 5 1,3 4 1,2 3 1," +
                "1 2 1,0 1 1,#minerals:2>5 5 ,3>12 5 5 ,5>0 0 0 0 0 ,6>1 1 1 1 1 1 1 1 1 ,7>0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 ," +
                "8>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 ,9>3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 ,19>5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 ," +
                "#enemies:#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-," +
                "p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-," +
                "p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-," +
                "p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-," +
                "p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#recipes:nothing#game_rules:elec false,enem true,fwn 0,wd 720,min_wd 1440," +
                "max_wd 2160,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#units:5 0,4 0,3 0,2 0,3 0,4 0,1 0,2 0,5 0,2 0,5 0,3 0,1 0,2 0,#goals:7 100,#greetings:Hi there is enemie base and waves so survieve@#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 0 4,bomb_workshop 8 7 5,drone_assembler 1 7 13 13,smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 1 1 0 13,#";
    }
}
