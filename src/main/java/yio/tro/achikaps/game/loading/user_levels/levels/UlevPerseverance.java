/*
 * Describes one user level by overriding three methods of AbstractEncodedUserLevel, each returning
 * a fixed string. The level code joins literals into sections of the form name:entries#, with
 * comma-separated entries. Besides the sections used by simpler levels, it carries greetings and
 * production_recipes sections.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevPerseverance extends AbstractEncodedUserLevel{


    @Override
    public String getLevelCode() {
        // Here the map_name section holds the same text that getMapName returns. The trailing
        // comments number the eleven planet entries 0 to 10 in written order.
        return "achikaps_level_code#main:2#map_name:Perseverance#camera:3.76 4.5 1.85#planets:" +
                "2 3 68.6 32.9 true 999999 0," + // 0
                "2 4 62.2 38.2 true 999999 0," + // 1
                "2 5 74.1 37.8 true 999999 0," + // 2
                "2 6 67.7 43.2 true 999999 0," + // 3
                "2 7 67.0 54.5 true 999999 0," + // 4
                "2 8 72.8 49.1 true 999999 0," + // 5
                "2 9 62.2 49.1 true 999999 0," + // 6
                "2 10 66.7 60.1 true 999999 0," + // 7
                "0 0 66.5 64.8 true ," + // 8
                "0 1 66.8 62.3 true ," + // 9
                "17 2 67.2 64.9 true ," + // 10
                "#" +
                "links:0 1 0,0 2 0,#" +
                "minerals:0>1 1 1 1 1 1 1 1 1 ," +
                "1>0 0 0 0 0 0 ," +
                "#enemies:" +
                "#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-," +
                "p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-," +
                "p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-," +
                "p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-," +
                "p 44 1-1-1-13-13-,p 45 1-1-1-9-,#" +
                "recipes:nothing#" +
                "game_rules:elec true,enem false,fwn 0,wd 720,min_wd 1440,max_wd 2160,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl true,#" +
                "units:0 0,1 0,1 0,0 0,1 0," +
                "1 0,1 0,1 0,0 0,1 0," +
                "1 0,1 0,0 0,0 0,1 0," +
                "1 0,1 0,1 0,0 0,0 0," +
                "1 0,0 0,0 0,1 0,1 0," +
                "0 0,0 0,0 0,0 0,0 0," +
                "0 0,1 0,1 0,0 0,1 0," +
                "0 0,0 0,0 0,0 0,0 0," +
                "1 0,1 0,1 0,1 0,0 0," +
                "0 0,0 0,1 0,1 0,1 0,#" +
                "goals:2 18 100,#" +
                "greetings:Coins are much more expensive than ever!@#" +
                "production_recipes:meatgrinder 1 1 1 1 1," +
                "lab 4 4 4 4 4," +
                "home 5 5 5 5 5," +
                "bomb_workshop 5 5 5 5 5," +
                "drone_assembler 10 10 10 10 10," +
                "smeltery 12 12 12 12 12," +
                "garbage_factory 2 0 0," +
                "softener 16," +
                "eatery 13 13 13 13 13," +
                "cottage 17 17 17 13 13," +
                "minting_factory 17 17 17 17 17," +
                "#" +
                "" +
                "";
    }


    @Override
    public String getMapName() {
        return "Perseverance";
    }


    @Override
    public String getAuthorName() {
        return "R. Oskamp";
    }
}
