/*
 * Supplies the user level titled Karst as one encoded text, plus its display name and author
 * string, through three overrides of AbstractEncodedUserLevel. After a leading achikaps_level_code
 * header, the level code is a run of sections. Each section is a key, a colon and a value, closed
 * by '#'. Inside most sections, commas split the entries and spaces split each entry's fields. The
 * class holds no state, so every call returns the same constant strings.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

/**
 * Holds no fields; the level's whole content lives in the literal returned by getLevelCode.
 */
public class UlevKarst extends AbstractEncodedUserLevel {


    /**
     * The concatenation only keeps the source lines readable. The pieces join into one
     * compile-time constant string with nothing added between them, so each piece must end exactly
     * where the next begins. For example, the planets section runs across several lines because
     * each of those lines ends with a comma.
     */
    @Override
    public String getLevelCode() {
        // Entries in links and minerals use values that appear as the second field of planets
        // entries. Link 3 38 0 pairs "3 3 57.8 52.4 true ," with "2 38 55.8 53.5 true 200 0", and
        // minerals entry 4>7 starts with the 4 of "17 4 62.4 47.8 true ,". Several planets entries
        // end with a space and then nothing, which leaves their last field empty. Greeting
        // sentences are each ended by '@', and that section also closes with '#'.
        return "achikaps_level_code#" +
                "main:1#" +
                "map_name:Karst#" +
                "camera:2.26 3.21 0.59#" +
                "planets:14 8 19.9 75.2 true 48,14 9 24.5 40.2 true 101,14 10 57.3 69.0 true 70,14 11 26.8 93.9 true 50," +
                "14 12 7.9 92.2 true 22,14 13 66.6 93.4 true 50,14 14 37.9 12.9 true 54,14 15 72.1 25.5 true 64," +
                "14 16 77.1 51.3 true 28,14 17 87.4 61.1 true 26,14 18 90.3 69.4 true 29,14 19 71.6 84.8 true 19," +
                "14 20 79.1 93.9 true 33,14 21 11.1 54.6 true 35,14 22 49.2 44.0 true 29,14 23 33.5 55.7 true 29," +
                "14 24 41.4 52.1 true 30,14 25 49.2 49.5 true 12,14 26 32.3 23.6 true 31,14 27 27.8 81.6 true 13," +
                "14 28 22.4 86.4 true 12,14 29 39.1 67.1 true 15,14 30 32.0 71.9 true 9,14 31 35.2 86.7 true 6," +
                "14 32 38.0 89.5 true 6,14 33 66.5 43.7 true 6,14 34 71.6 61.8 true 17,14 35 81.7 66.7 true 9," +
                "14 36 84.8 80.2 true 20,14 37 89.8 41.5 true 24,2 38 55.8 53.5 true 200 0,2 39 56.5 35.7 true 200 0," +
                "2 40 82.8 8.7 true 200 0,2 41 90.1 7.0 true 200 0,2 42 84.0 10.9 true 300 1,2 43 5.4 18.0 true 200 0," +
                "2 44 11.8 9.9 true 200 1,2 45 23.0 61.3 true 200 0,2 46 78.9 58.8 true 200 0," +
                "2 47 57.5 8.6 true 100 0,2 48 97.6 48.5 true 200 1,23 49 11.3 98.3 true ,31 50 94.7 96.0 true ," +
                "14 51 93.3 85.0 true 8," +
                "0 0 59.7 51.3 true ," +
                "0 1 65.0 51.2 true ," +
                "0 2 62.3 48.5 true ," +
                "3 3 57.8 52.4 true ," +
                "17 4 62.4 47.8 true ," +
                "12 5 5.4 65.6 true ," +
                "12 6 77.8 39.1 true ," +
                "12 7 96.4 25.0 true ," +
                "#" +
                "links:" +
                "0 1 0," +
                "1 2 0," +
                "0 2 0," +
                "0 3 0," +
                "2 4 0," +
                "3 38 0," +
                "#" +
                "minerals:0>0 ," +
                "1>7 7 ," +
                "2>0 7 ," +
                "4>7 ," +
                "#" +
                "enemies:" +
                "#" +
                "building_recipes:l 0 1-," +
                "l 1 5-1-," +
                "p 0 1-1-0-0-," +
                "p 1 1-1-1-1-0-0-," +
                "p 3 1-1-1-1-1-," +
                "p 5 0-1-1-1-," +
                "p 6 3-1-1-1-1-1-1-," +
                "p 7 0-0-0-0-0-1-," +
                "p 8 0-0-1-1-1-1-1-," +
                "p 9 4-1-1-1-1-1-," +
                "p 10 0-1-1-1-," +
                "p 11 9-9-9-3-3-3-," +
                "p 13 5-5-5-5-5-5-1-1-," +
                "p 16 5-5-5-1-1-1-1-," +
                "p 17 1-1-1-0-0-," +
                "p 19 1-1-1-1-1-1-0-," +
                "p 20 1-1-1-1-0-0-0-0-," +
                "p 21 5-5-5-5-5-5-5-5-5-," +
                "p 24 9-9-1-1-1-5-5-5-," +
                "p 25 9-1-1-1-1-1-1-," +
                "p 27 1-1-1-1-1-4-4-4-," +
                "p 28 1-1-1-1-5-5-," +
                "p 29 1-1-1-1-1-5-5-9-," +
                "p 30 13-13-13-13-13-9-9-," +
                "p 35 15-15-15-1-1-13-," +
                "p 36 1-1-1-1-1-4-3-," +
                "p 37 13-13-13-1-1-," +
                "p 38 1-1-1-1-1-15-15-," +
                "p 40 15-13-7-," +
                "p 41 13-13-1-1-16-16-," +
                "p 42 13-13-13-1-1-1-1-," +
                "p 43 13-13-13-13-13-13-," +
                "p 44 1-1-1-13-13-," +
                "p 45 1-1-1-9-," +
                "#" +
                "recipes:nothing#" +
                "game_rules:elec true,enem true,fwn 0,wd 1222,min_wd 3633,max_wd 12600,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#" +
                "units:1 0,1 0,2 0,3 0,0 0,0 0,2 0,#" +
                "goals:7 35,14 ,4 3,#" +
                "greetings:Welcome to The 'Karst'.@" +
                "Here you just have 2 simple objectives;@" +
                "Destroy the enemy base present in this area, and survive its imminent attacks.@" +
                "Though, it's not going to be that easy, since this area's landscape is mostly covered by mountains@" +
                "So you'll have less space to build.@" +
                "So, good luck.@#" +
                "production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 0 4,bomb_workshop 8 7 5,drone_assembler 1 7 13 13," +
                "smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 1 1 0 13,#";
    }


    /**
     * The returned name equals the map_name value inside getLevelCode, "Karst". Editing only one
     * of them lets the two disagree.
     */
    @Override
    public String getMapName() {
        return "Karst";
    }


    /**
     * Returns a fixed author label that appears nowhere in the level code.
     */
    @Override
    public String getAuthorName() {
        return "MapMaker";
    }
}
