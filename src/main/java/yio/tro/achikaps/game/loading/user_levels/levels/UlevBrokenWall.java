/*
 * Supplies a user level as one encoded text from getLevelCode, together with an author and a
 * display name. The text is a header followed by '#'-opened labeled sections (planets, links,
 * minerals, enemies, recipes, game_rules, units, goals, greetings, production recipes) whose
 * entries are comma separated and whose fields are space separated. The rules live in the
 * game_rules section, so this class writes no GameRules fields.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevBrokenWall extends AbstractEncodedUserLevel{

    @Override
    public String getAuthorName() {
        return "Borislav";
    }


    /**
     * Here main is 1, while the other encoded levels in this package use 2. The greetings section
     * is left empty, so its label runs straight into the next section. The minerals section has
     * two '>' lists, and the enemies section is empty.
     */
    @Override
    public String getLevelCode() {
        // In game_rules, min_wd 2444 and max_wd 18000 are stored as given numbers rather than
        // derived from wd 720. The units section lists five space-separated pairs, and the goals
        // section two entries.
        return "achikaps_level_code" +
                "#main:1" +
                "#map_name:Broken wall" +
                "#camera:2.1 3.0 3.95" +
                "#planets:" +
                "39 29 49.5 51.6 true ,2 30 6.0 52.4 true 999999 0,0 0 12.6 51.7 true ," +
                "0 1 21.2 65.2 true ,0 2 37.6 74.9 true ,0 3 60.7 73.8 true ," +
                "0 4 81.2 64.3 true ,0 5 87.1 47.3 true ,0 6 74.8 29.1 true ," +
                "0 7 47.0 21.5 true ,0 8 19.0 28.7 true ,0 9 14.0 41.9 true ,0 10 16.4 59.8 true ," +
                "0 11 29.7 71.3 true ,0 12 49.0 75.7 true ,0 13 72.1 70.5 true ,0 14 87.4 57.2 true ," +
                "0 15 85.2 36.7 true ,0 16 63.9 20.7 true ,0 17 30.1 23.0 true ,0 18 13.7 56.1 true ," +
                "0 19 12.2 46.0 true ,16 20 22.6 29.7 true ,16 21 16.1 51.3 true ,16 22 23.3 63.2 true ," +
                "16 23 39.0 72.7 true ,16 24 59.2 71.7 true ,16 25 79.0 62.3 true ,16 26 83.4 47.4 true ," +
                "16 27 72.1 30.6 true ,16 28 47.7 24.0 true ," +
                "#links:0 18 0,0 19 0,8 20 0,0 21 0,1 22 0,2 23 0,3 24 0," +
                "4 25 0,5 26 0,6 27 0,7 28 0," +
                "#minerals:0>1 1 1 1 1 ,19>0 0 0 ,#enemies:" +
                "#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-," +
                "p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-," +
                "p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-," +
                "p 20 1-1-1-1-0-0-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-," +
                "p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-," +
                "p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-," +
                "p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-," +
                "p 44 1-1-1-13-13-,p 45 1-1-1-9-," +
                "#recipes:nothing" +
                "#game_rules:elec false,enem true,fwn 0,wd 720,min_wd 2444,max_wd 18000,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false," +
                "#units:0 0,18 0,18 0,18 0,0 0," +
                "#goals:7 10,14 ," +
                "#greetings:" +
                "#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 0 4,bomb_workshop 8 7 5,drone_assembler 1 7 13 13," +
                "smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 1 1 0 13," +
                "# ";
    }


    /**
     * The returned name matches the map_name section text, but it is a separate literal, so both
     * must be edited to rename the level.
     */
    @Override
    public String getMapName() {
        return "Broken wall";
    }
}
